/*
 * Writes images as uncompressed BMP data: a 14-byte file header, then a 40-byte info header built
 * by createHeader, then pixel rows from the bottom row up. The write entry points emit 32-bit
 * blue, green, red, alpha pixels, or 8 bytes per pixel through the lookup table when the 64-bit
 * variant is chosen. The public helpers for 1, 4, 8 and 24 bits per pixel, the color map writer
 * and the stride and size calculators can be combined by callers for other layouts. Multi-byte
 * fields go out in the stream's byte order, so the caller must set little-endian first, as the ICO
 * writer does.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.ico;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.stream.ImageOutputStream;

class BmpEncoder {

    /**
     * Maps an 8-bit component to its table value. The & 255 turns the signed byte into an index
     * from 0 to 255, so (byte) 255, which is -1, picks the last entry.
     */
    public static int as64BitColorComponent(byte colorComponent8bit) {
        return map8to64[(int) colorComponent8bit & 255];
    }

    /**
     * Lookup table for as64BitColorComponent, with one entry per unsigned byte value. Each entry
     * must fit in 16 bits, because write64bpp stores only its two low bytes.
     */
    private static final int[] map8to64 = new int[]
            {
                    0, 2, 5, 7, 10, 12, 15, 17, 20, 22, 25, 27, 30,
                    33, 36, 39, 42, 46, 50, 53, 57, 61, 66, 70, 75,
                    80, 85, 90, 95, 101, 106, 112, 118, 125, 131, 138,
                    145, 152, 159, 166, 174, 182, 190, 198, 206, 215, 224,
                    233, 242, 252, 261, 271, 281, 292, 302, 313, 324, 335,
                    347, 358, 370, 382, 395, 407, 420, 433, 446, 460, 474,
                    488, 502, 516, 531, 546, 561, 576, 592, 608, 624, 641,
                    657, 674, 691, 709, 726, 744, 762, 781, 799, 818, 838,
                    857, 877, 897, 917, 937, 958, 979, 1001, 1022, 1044, 1066,
                    1088, 1111, 1134, 1157, 1181, 1204, 1228, 1253, 1277, 1302, 1327,
                    1353, 1378, 1404, 1431, 1457, 1484, 1511, 1539, 1566, 1594, 1623,
                    1651, 1680, 1709, 1739, 1768, 1798, 1829, 1859, 1890, 1921, 1953,
                    1985, 2017, 2049, 2082, 2115, 2148, 2182, 2216, 2250, 2285, 2320,
                    2355, 2390, 2426, 2462, 2498, 2535, 2572, 2610, 2647, 2685, 2723,
                    2762, 2801, 2840, 2880, 2920, 2960, 3000, 3041, 3082, 3124, 3166,
                    3208, 3250, 3293, 3336, 3380, 3423, 3467, 3512, 3557, 3602, 3647,
                    3693, 3739, 3785, 3832, 3879, 3927, 3974, 4022, 4071, 4120, 4169,
                    4218, 4268, 4318, 4369, 4419, 4471, 4522, 4574, 4626, 4679, 4732,
                    4785, 4838, 4892, 4947, 5001, 5056, 5111, 5167, 5223, 5280, 5336,
                    5393, 5451, 5509, 5567, 5625, 5684, 5743, 5803, 5863, 5923, 5984,
                    6045, 6106, 6168, 6230, 6293, 6356, 6419, 6482, 6546, 6611, 6675,
                    6740, 6806, 6871, 6938, 7004, 7071, 7138, 7206, 7274, 7342, 7411,
                    7480, 7550, 7619, 7690, 7760, 7831, 7903, 7974, 8047, 8119, 8192
            };

    private BmpEncoder() {

    }

    /**
     * The image must be a BufferedImage, or the cast throws ClassCastException. A zero for either
     * DPI leaves both resolution fields at 0.
     */
    public static void write(RenderedImage img, int xDpi, int yDpi, ImageOutputStream os) throws IOException {
        final BufferedImage bi = (BufferedImage) img;
        write(bi, xDpi, yDpi, os, false);
    }

    /**
     * Same as write, but stores 8 bytes per pixel, with each channel passed through the lookup
     * table.
     */
    public static void write64(RenderedImage img, int xDpi, int yDpi, ImageOutputStream os) throws IOException {
        final BufferedImage bi = (BufferedImage) img;
        write(bi, xDpi, yDpi, os, true);
    }

    private static void write(final BufferedImage img, int xDpi, int yDpi, ImageOutputStream os) throws IOException {
        write(img, xDpi, yDpi, os, false);
    }

    /**
     * Order matters here. The file header needs the total size and the pixel offset, which both
     * come from the info header, and the pixels must follow the headers directly because
     * dataOffset is headerSize. For a 16 by 16 image at 32 bpp, headerSize is 14 + 40 = 54 and
     * fileSize is 54 + 64 * 16 = 1078. The image must carry alpha, because getAlphaRaster returns
     * null otherwise.
     */
    private static void write(final BufferedImage img, int xDpi, int yDpi, ImageOutputStream out, boolean is64bpp) throws IOException {

        final BmpInfoHeader ih = createHeader(img, xDpi, yDpi, is64bpp);
        final int headerSize = 14 + ih.size;
        // Four or eight bytes per pixel are already a multiple of 4, so this row length needs no
        // padding. For example, a width of 10 gives 40 bytes, or 80 bytes at 64 bpp.
        final int bytesPerLine = ih.width * (is64bpp ? 8 : 4);
        final int fileSize = headerSize + bytesPerLine * ih.height;
        writeFileHeader(fileSize, headerSize, out);
        ih.write(out);

        if (!is64bpp) {
            write32bpp(img.getRaster(), img.getAlphaRaster(), out);
        } else {
            write64bpp(img.getRaster(), img.getAlphaRaster(), out);
        }
    }

    public static BmpInfoHeader createHeader(final BufferedImage img, int xDpi, int yDpi) {
        return createHeader(img, xDpi, yDpi, false);
    }

    /**
     * Fills a 40-byte header with no compression and zero palette counts. bitCount is 64 when
     * requested, and otherwise the color model's pixel size.
     */
    public static BmpInfoHeader createHeader(final BufferedImage img, int xDpi, int yDpi, boolean is64bpp) {
        final BmpInfoHeader ret = new BmpInfoHeader();
        ret.colorsImportant = 0;
        ret.colorsUsed = 0;
        ret.compression = 0;
        ret.height = img.getHeight();
        ret.width = img.getWidth();
        ret.bitCount = is64bpp ? 64 : (short) img.getColorModel().getPixelSize();
        // 2 to the bit count, capped at 2^24 for 32 bits or more, so 8 bits give 256 and 32 bits
        // give 16777216.
        ret.numColors = 1 << (ret.bitCount >= 32 ? 24 : ret.bitCount);
        ret.imageSize = 0;

        if (xDpi != 0 && yDpi != 0) {
            // Converts dots per inch to pixels per metre. For example, 96 dpi gives 96 / 25.4 *
            // 1000 = 3779.5..., which rounds to 3780.
            ret.xpixelsPerM = Math.round(xDpi / 25.4f * 1000);
            ret.ypixelsPerM = Math.round(yDpi / 25.4f * 1000);
        }

        return ret;
    }

    /**
     * Writes one 4-byte palette entry per map slot, in blue, green, red, zero order, so a
     * 256-entry map takes 1024 bytes.
     */
    public static void writeColorMap(IndexColorModel icm, ImageOutputStream out) throws IOException {
        final int mapSize = icm.getMapSize();
        for (int i = 0; i < mapSize; i++) {
            final int rgb = icm.getRGB(i);
            final int r = (rgb >> 16) & 0xff;
            final int g = (rgb >> 8) & 0xff;
            final int b = rgb & 0xff;
            out.writeByte(b);
            out.writeByte(g);
            out.writeByte(r);
            out.writeByte(0);
        }
        out.flush();
    }

    /**
     * Writes the 14-byte file header: the BM signature, the total file size, a zero reserved field
     * and the offset where pixel data starts.
     */
    public static void writeFileHeader(int fileSize, int dataOffset, ImageOutputStream out) throws IOException {
        out.writeByte('B');
        out.writeByte('M');
        out.writeInt(fileSize);
        out.writeInt(0);
        out.writeInt(dataOffset);
    }

    /**
     * Rounds a row of bits up to whole 4-byte words. For width 10 at 24 bpp, 240 bits give 7 full
     * words and a 16-bit tail, so the stride is 7 * 4 + 4 = 32 bytes. At 1 bpp the same width
     * gives 4 bytes.
     */
    public static int calcStride(int imageWidth, int bitsPerPixel) {
        final int byte4line = imageWidth * bitsPerPixel / 32;
        final int tail = imageWidth * bitsPerPixel % 32;
        return byte4line * 4 + (tail > 0 ? 4 : 0);
    }

    public static int bytesPerLine1(int width) {
        return calcStride(width, 1);
    }

    public static int bytesPerLine4(int width) {
        return calcStride(width, 4);
    }

    public static int bytesPerLine8(int width) {
        return calcStride(width, 8);
    }

    public static int bytesPerLine24(int width) {
        return calcStride(width, 24);
    }

    /**
     * Returns the padded row size times the height. Any bpp other than 1, 4, 8, 24 or 32 leaves
     * the row size at 0, so the result is 0.
     */
    public static int getBitmapSize(int w, int h, int bpp) {
        int bytesPerLine = 0;
        switch (bpp) {
            case 1:
                bytesPerLine = bytesPerLine1(w);
                break;
            case 4:
                bytesPerLine = bytesPerLine4(w);
                break;
            case 8:
                bytesPerLine = bytesPerLine8(w);
                break;
            case 24:
                bytesPerLine = bytesPerLine24(w);
                break;
            case 32:
                bytesPerLine = w * 4; /* no dword alignment needed for 32bpp */
                break;
            default:
                break;
        }

        return bytesPerLine * h;
    }

    /**
     * Packs one bit per pixel, most significant bit first, so pixel 0 goes to bit 7 of byte 0. Any
     * nonzero sample becomes 1.
     */
    public static void write1bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int bytesPerLine = bytesPerLine1(raster.getWidth());
        final byte[] line = new byte[bytesPerLine];
        for (int y = raster.getHeight() - 1; y >= 0; y--) {
            // The buffer is reused for every row, so it is cleared first to keep the padding and
            // the previous row's bits out.
            for (int i = 0; i < bytesPerLine; i++) {
                line[i] = 0;
            }
            for (int x = 0; x < raster.getWidth(); x++) {
                final int bi = x / 8;
                final int i = x % 8;
                final int index = raster.getSample(x, y, 0);
                if (index == 0) {
                    line[bi] &= ~(1 << (7 - i)); // set to 0
                } else {
                    line[bi] |= (1 << (7 - i)); // set to 1
                }
            }
            out.write(line);
        }
        out.flush();
    }

    public static void write4bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int bytesPerLine = bytesPerLine4(width);
        final byte[] line = new byte[bytesPerLine];
        for (int y = height - 1; y >= 0; y--) {
            for (int i = 0; i < bytesPerLine; i++) {
                line[i] = 0;
            }
            for (int x = 0; x < width; x++) {
                // Packs two pixels per byte: an even x fills the high nibble and an odd x the low
                // one, so samples 3 and 5 make 0x35. This works only because the line was cleared
                // above, since bits are combined with OR.
                final int bi = x / 2;
                final int i = x % 2;
                final int index = raster.getSample(x, y, 0);
                line[bi] |= index << ((1 - i) * 4);
            }
            out.write(line);
        }
        out.flush();
    }

    public static void write8bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int bytesPerLine = bytesPerLine8(width);
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                final int index = raster.getSample(x, y, 0);
                out.writeByte(index);
            }
            // Pads each row with zeros up to the 4-byte stride. Width 5 gives a stride of 8, so 3
            // padding bytes are added.
            for (int i = width; i < bytesPerLine; i++) {
                out.writeByte(0);
            }
        }
        out.flush();
    }

    /**
     * Reads bands 0, 1 and 2 as red, green and blue, and writes them in blue, green, red order
     * before padding. Width 10 gives 30 bytes of pixels and 2 zero bytes to reach the 32-byte
     * stride.
     */
    public static void write24bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int bytesPerLine = bytesPerLine24(width);
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                final int r = raster.getSample(x, y, 0);
                final int g = raster.getSample(x, y, 1);
                final int b = raster.getSample(x, y, 2);
                out.writeByte(b);
                out.writeByte(g);
                out.writeByte(r);
            }
            for (int i = width * 3; i < bytesPerLine; i++) {
                out.writeByte(0);
            }
        }
        out.flush();
    }

    /**
     * Writes 4 bytes per pixel as blue, green, red, then alpha from band 0 of the alpha raster.
     * Rows need no padding, because each is a multiple of 4 bytes.
     */
    public static void write32bpp(Raster raster, Raster alpha, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();

        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                final int r = raster.getSample(x, y, 0);
                final int g = raster.getSample(x, y, 1);
                final int b = raster.getSample(x, y, 2);
                final int a = alpha.getSample(x, y, 0);
                out.writeByte(b);
                out.writeByte(g);
                out.writeByte(r);
                out.writeByte(a);
            }
        }
        out.flush();
    }

    /**
     * Each channel is cast to a byte, mapped through the table, and written low byte first, giving
     * 8 bytes per pixel in blue, green, red, alpha order. For example, a sample of 255 maps to
     * 8192, which is written as 0x00 then 0x20.
     */
    public static void write64bpp(Raster raster, Raster alpha, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();

        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                final int r = raster.getSample(x, y, 0);
                final int g = raster.getSample(x, y, 1);
                final int b = raster.getSample(x, y, 2);
                final int a = alpha.getSample(x, y, 0);

                final int b_ = as64BitColorComponent((byte) b);
                final int g_ = as64BitColorComponent((byte) g);
                final int r_ = as64BitColorComponent((byte) r);
                final int a_ = as64BitColorComponent((byte) a);
                out.writeByte(b_ & 0xff);
                out.writeByte(b_ >> 8 & 0xff);

                out.writeByte(g_ & 0xff);
                out.writeByte(g_ >> 8 & 0xff);

                out.writeByte(r_ & 0xff);
                out.writeByte(r_ >> 8 & 0xff);

                out.writeByte(a_ & 0xff);
                out.writeByte(a_ >> 8 & 0xff);
            }
        }
    }

}
