/*
 * Holds the 40-byte bitmap info header in memory, reads it from an image stream and writes it
 * back. Fields are read and written in the same order: size, width, height, planes, bit count,
 * compression, image size, the two resolutions, colors used and colors important. numColors is
 * never read or written; it is derived from the bit count when reading and set by the encoder when
 * building a header. Reading can byte-swap each value with shortBack and intBack, while writing
 * uses the stream's own byte order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.ico;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

class BmpInfoHeader {
    public int size;
    public int width;
    public int height;
    public short planes;
    public short bitCount;
    public int compression;
    public int imageSize;
    public int xpixelsPerM;
    public int ypixelsPerM;
    public int colorsUsed;
    public int colorsImportant;
    public int numColors;

    /**
     * The defaults give a 40-byte header with one plane; every other field starts at zero.
     */
    public BmpInfoHeader() {
        size = 40;
        width = 0;
        height = 0;
        planes = 1;
        bitCount = 0;
        numColors = 0;
        compression = 0;
        imageSize = 0;
        xpixelsPerM = 0;
        ypixelsPerM = 0;
        colorsUsed = 0;
        colorsImportant = 0;
    }

    /**
     * Copies all twelve fields into a new header, so changes to the copy leave this one untouched.
     */
    BmpInfoHeader deepClone() {
        final BmpInfoHeader new_bih = new BmpInfoHeader();
        new_bih.bitCount = bitCount;
        new_bih.planes = planes;
        new_bih.colorsImportant = colorsImportant;
        new_bih.colorsUsed = colorsUsed;
        new_bih.compression = compression;
        new_bih.imageSize = imageSize;
        new_bih.numColors = numColors;
        new_bih.height = height;
        new_bih.width = width;
        new_bih.size = size;
        new_bih.xpixelsPerM = xpixelsPerM;
        new_bih.ypixelsPerM = ypixelsPerM;
        return new_bih;
    }

    /**
     * Reads the size field first, then the rest through init, all in the stream's byte order.
     */
    public BmpInfoHeader(ImageInputStream in) throws IOException {
        size = in.readInt();
        init(in, size);
    }

    /**
     * When littleEndian is true, each value is byte-swapped after readInt, on top of the stream's
     * own byte order.
     */
    public BmpInfoHeader(ImageInputStream in, boolean littleEndian) throws IOException {
        if (littleEndian) {
            size = intBack(in.readInt());
            initBack(in, size);
        } else {
            size = in.readInt();
            init(in, size);
        }
    }

    /**
     * For callers that have already consumed the size field and pass it in.
     */
    public BmpInfoHeader(ImageInputStream in, int infoSize) throws IOException {
        init(in, infoSize);
    }

    public BmpInfoHeader(ImageInputStream in, int infoSize, boolean littleEndian) throws IOException {
        if (littleEndian) {
            initBack(in, infoSize);
        } else {
            init(in, infoSize);
        }
    }

    /**
     * Width and height are stored as magnitudes, so a negative height, which BMP uses for top-down
     * rows, loses its sign. numColors is 2 to the bit count, so 4 bits give 16, while for 32 bits
     * the double 2^32 narrows to Integer.MAX_VALUE.
     */
    protected void init(ImageInputStream in, int infoSize) throws IOException {
        size = infoSize;
        width = Math.abs(in.readInt());
        height = Math.abs(in.readInt());
        planes = in.readShort();
        bitCount = in.readShort();
        numColors = (int) Math.pow(2, bitCount);
        compression = in.readInt();
        imageSize = in.readInt();
        xpixelsPerM = in.readInt();
        ypixelsPerM = in.readInt();
        colorsUsed = in.readInt();
        colorsImportant = in.readInt();
    }

    protected void initBack(ImageInputStream in, int infoSize) throws IOException {
        size = infoSize;
        width = Math.abs(intBack(in.readInt()));
        height = Math.abs(intBack(in.readInt()));
        planes = shortBack(in.readShort());
        bitCount = shortBack(in.readShort());
        numColors = (int) Math.pow(2, bitCount);
        compression = intBack(in.readInt());
        imageSize = intBack(in.readInt());
        xpixelsPerM = intBack(in.readInt());
        ypixelsPerM = intBack(in.readInt());
        colorsUsed = intBack(in.readInt());
        colorsImportant = intBack(in.readInt());
    }

    /**
     * Writes exactly 40 bytes. intWBack and shortWBack return their input unchanged, so the
     * stream's byte order decides the layout.
     */
    public void write(ImageOutputStream out) throws IOException {
        out.writeInt(intWBack(size));
        out.writeInt(intWBack(width));
        out.writeInt(intWBack(height));
        out.writeShort(shortWBack(planes));
        out.writeShort(shortWBack(bitCount));
        out.writeInt(intWBack(compression));
        out.writeInt(intWBack(imageSize));
        out.writeInt(intWBack(xpixelsPerM));
        out.writeInt(intWBack(ypixelsPerM));
        out.writeInt(intWBack(colorsUsed));
        out.writeInt(intWBack(colorsImportant));
    }

    /**
     * Swaps the two bytes, so 0x1234 becomes 0x3412.
     */
    public static short shortBack(short src) {
        return (short) ((src & 0xff) << 8 | (src >> 8) & 0xff);
    }

    /**
     * Reverses the four bytes, so 0x11223344 becomes 0x44332211.
     */
    public static int intBack(int src) {
        return (src & 0xff) << 24 | (src & 0xff00) << 8 | (src >> 8) & 0xff00 | (src >> 24) & 0xff;
    }

    public static int shortWBack(int src) {
        return src;
    }

    public static int intWBack(int src) {
        return src;
    }
}
