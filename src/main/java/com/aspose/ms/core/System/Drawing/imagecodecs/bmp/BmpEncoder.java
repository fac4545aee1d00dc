/*
 * Writes BufferedImage pixels as uncompressed BMP data. The public write and write64 entry points
 * build a header with createHeader, write the 14-byte file header and the info header, then emit
 * the rows with write32bpp or write64bpp, so one call produces a complete file with no palette.
 * The other public helpers only produce pieces: stride math, a color map, and 1, 4, 8 and 24 bpp
 * row writers, leaving headers and palettes to the caller. Every row writer emits the bottom row
 * first. Header integers follow the stream's byte order setting, while write64bpp splits its
 * samples into bytes itself, low byte first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.io.IOException;

import javax.imageio.stream.ImageOutputStream;

public class BmpEncoder {

    /**
     * Read only through as64BitColorComponent and indexed by an unsigned 8-bit component.
     */
    private static final int [] map8to64 = { 0, 2, 5, 7, 10, 12, 15, 17, 20, 22, 25, 27, 30, 33, 36, 39, 42, 46,
            50, 53, 57, 61, 66, 70, 75, 80, 85, 90, 95, 101, 106, 112, 118, 125, 131, 138, 145, 152, 159, 166,
            174, 182, 190, 198, 206, 215, 224, 233, 242, 252, 261, 271, 281, 292, 302, 313, 324, 335, 347, 358,
            370, 382, 395, 407, 420, 433, 446, 460, 474, 488, 502, 516, 531, 546, 561, 576, 592, 608, 624, 641,
            657, 674, 691, 709, 726, 744, 762, 781, 799, 818, 838, 857, 877, 897, 917, 937, 958, 979, 1001, 1022,
            1044, 1066, 1088, 1111, 1134, 1157, 1181, 1204, 1228, 1253, 1277, 1302, 1327, 1353, 1378, 1404, 1431,
            1457, 1484, 1511, 1539, 1566, 1594, 1623, 1651, 1680, 1709, 1739, 1768, 1798, 1829, 1859, 1890, 1921,
            1953, 1985, 2017, 2049, 2082, 2115, 2148, 2182, 2216, 2250, 2285, 2320, 2355, 2390, 2426, 2462, 2498,
            2535, 2572, 2610, 2647, 2685, 2723, 2762, 2801, 2840, 2880, 2920, 2960, 3000, 3041, 3082, 3124, 3166,
            3208, 3250, 3293, 3336, 3380, 3423, 3467, 3512, 3557, 3602, 3647, 3693, 3739, 3785, 3832, 3879, 3927,
            3974, 4022, 4071, 4120, 4169, 4218, 4268, 4318, 4369, 4419, 4471, 4522, 4574, 4626, 4679, 4732, 4785,
            4838, 4892, 4947, 5001, 5056, 5111, 5167, 5223, 5280, 5336, 5393, 5451, 5509, 5567, 5625, 5684, 5743,
            5803, 5863, 5923, 5984, 6045, 6106, 6168, 6230, 6293, 6356, 6419, 6482, 6546, 6611, 6675, 6740, 6806,
            6871, 6938, 7004, 7071, 7138, 7206, 7274, 7342, 7411, 7480, 7550, 7619, 7690, 7760, 7831, 7903, 7974,
            8047, 8119, 8192 };

    /**
     * Masking with 0xFF turns the signed byte into an index from 0 to 255, so byte -1 reads the
     * entry at index 255 and does not throw.
     */
    public static int as64BitColorComponent(byte colorComponent8bit) { return map8to64[colorComponent8bit & 0xFF]; }

    /**
     * Only static methods are offered, and the private constructor keeps instances from being
     * made.
     */
    private BmpEncoder() {
    }

    public static void write(RenderedImage img, int xDpi, int yDpi, ImageOutputStream os) throws IOException {
        // The cast throws ClassCastException for any RenderedImage that is not a BufferedImage.
        BufferedImage bi = (BufferedImage) img;
        write(bi, xDpi, yDpi, os, false);
    }

    public static void write64(RenderedImage img, int xDpi, int yDpi, ImageOutputStream os) throws IOException {
        // Same cast as write; the true flag selects the 64 bpp header and the raw raster path.
        BufferedImage bi = (BufferedImage) img;
        write(bi, xDpi, yDpi, os, true);
    }

    private static void write(BufferedImage img, int xDpi, int yDpi, ImageOutputStream os) throws IOException {
        write(img, xDpi, yDpi, os, false);
    }

    /**
     * The data offset written into the file header equals the combined header size, so pixel rows
     * start right after the info header, with no palette in between.
     */
    private static void write(BufferedImage img, int xDpi, int yDpi, ImageOutputStream out, boolean is64bpp)
    throws IOException {
        BmpInfoHeader ih = createHeader(img, xDpi, yDpi, is64bpp);
        // write32bpp emits 4 bytes per pixel whatever the source depth, and numColors is set to
        // match so the two fields agree.
        if (!is64bpp) {
            ih.bitsPerPixel = 32;
            ih.numColors = 1 << 24;
        }
        // The 14-byte file header plus the info header size, 40 from the BmpInfoHeader
        // constructor, gives an offset of 54.
        final int headerSize = 14 + (int) ih.size;
        final int bytesPerLine = ih.width * (is64bpp ? 8 : 4); // rgba format
        // Width 10 at 32 bpp gives 40 bytes per row, and with height 3 the file size is 54 + 120 =
        // 174. Rows at 4 or 8 bytes per pixel are already multiples of 4, so no padding enters the
        // sum.
        final int fileSize = headerSize + bytesPerLine * ih.height;

        writeFileHeader(fileSize, headerSize, out);
        ih.write(out);

        // write32bpp reads pixels through getRGB, so any image type works, while write64bpp reads
        // raw raster samples and needs at least four bands.
        if (!is64bpp)
            write32bpp(img, out);
        else
            write64bpp(img.getRaster(), out);
    }

    public static BmpInfoHeader createHeader(BufferedImage img, int xDpi, int yDpi) {
        return createHeader(img, xDpi, yDpi, false);
    }

    /**
     * Keeps size 40 and planes 1 from the constructor; colorsUsed, colorsImportant and compression
     * set to 0 describe an uncompressed image with no stated palette count.
     */
    public static BmpInfoHeader createHeader(BufferedImage img, int xDpi, int yDpi, boolean is64bpp) {
        BmpInfoHeader ret = new BmpInfoHeader();
        ret.colorsImportant = 0;
        ret.colorsUsed = 0;
        ret.compression = 0;

        ret.height = img.getHeight();
        ret.width = img.getWidth();

        // Without the 64 bpp flag the depth comes from the color model; write() then declares the
        // 32 bpp of the rows it writes.
        ret.bitsPerPixel = is64bpp ? 64 : (int) (short) img.getColorModel().getPixelSize();
        // An 8 bpp model gives 1 << 8 = 256 colors; 32 bpp and above are capped at 1 << 24.
        ret.numColors = 1 << (ret.bitsPerPixel >= 32 ? 24 : ret.bitsPerPixel);
        ret.imageSize = 0; // not checked anyway

        // Both DPI values must be nonzero, otherwise the resolution stays 0 from the constructor.
        // For example, 96 / 25.4 * 1000 = 3779.5, which rounds to 3780 pixels per meter.
        if (xDpi != 0 && yDpi != 0) {
            ret.xpixelsPerM = Math.round(xDpi / 25.4f * 1000);
            ret.ypixelsPerM = Math.round(yDpi / 25.4f * 1000);
        }

        return ret;
    }

    /**
     * Each entry becomes four bytes in B, G, R, 0 order, so a 256-entry map takes 1024 bytes; the
     * alpha that getRGB returns is dropped.
     */
    public static void writeColorMap(IndexColorModel icm, ImageOutputStream out)
    throws IOException {
        final int mapSize = icm.getMapSize();
        for (int i = 0; i < mapSize; ++i) {
            int rgb = icm.getRGB(i);
            final int r = (rgb >> 16) & 0xff;
            final int g = (rgb >> 8) & 0xff;
            final int b = rgb & 0xff;
            out.writeByte(b);
            out.writeByte(g);
            out.writeByte(r);
            out.writeByte(0); // reserved
        }

        out.flush();
    }

    /**
     * Writes 'B', 'M' and then three ints, 14 bytes in total; writeInt follows the stream's byte
     * order setting, which the caller controls.
     */
    public static void writeFileHeader(int fileSize, int dataOffset, ImageOutputStream out)
    throws IOException {
        // write out file header (14 bytes)
        out.writeByte('B');
        out.writeByte('M');
        out.writeInt(fileSize);
        out.writeInt(0);        // reserved
        out.writeInt(dataOffset);       // data offset
    }

    /**
     * Rounds the row's bit count up to whole 32-bit words and returns the size in bytes. Width 10
     * at 24 bpp is 240 bits, which is 7 full words plus 16 leftover bits, so the result is 7 * 4 +
     * 4 = 32 bytes. A width of 0 gives 0.
     */
    public static int calcStride(int imageWidth, int bitsPerPixel) {
        final int byte4line = (imageWidth * bitsPerPixel) / 32;
        final int tail = (imageWidth * bitsPerPixel) % 32;
        return (byte4line * 4) + ((tail > 0) ? 4 : 0);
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
     * Only 1, 4, 8, 24 and 32 bpp are handled; any other depth leaves bytesPerLine at 0, so the
     * result is 0. The 32 bpp case needs no padding because each pixel already fills 4 bytes.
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
                bytesPerLine = w * 4; // rgba format
                break;
        }
        int ret = bytesPerLine * h;
            return ret;
    }

    /**
     * Packs one bit per pixel, with the leftmost pixel in the high bit, starting from the bottom
     * row; any nonzero sample in band 0 sets the bit.
     */
    public static void write1bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int bytesPerLine = bytesPerLine1(raster.getWidth());
        byte [] line = new byte[bytesPerLine];

        for (int y = raster.getHeight() - 1; y >= 0; --y) {
            // write line
            for (int i = 0; i < bytesPerLine; ++i)
                line[i] = 0;

            // The row buffer is reused, so it is zeroed first and padding bytes past the last
            // pixel stay 0. Pixel 9 lands in byte 9 / 8 = 1 with mask 1 << (7 - 1) = 0x40.
            for (int x = 0; x < raster.getWidth(); ++x) {
                int bi = x / 8;
                int i = x % 8;
                int index = raster.getSample(x, y, 0);

                if (index == 0)
                    line[bi] &= ~(1 << (7 - i));
                else
                    line[bi] |= (1 << (7 - i));
            }

            out.write(line);
        }

        out.flush();
    }

    /**
     * Packs two pixels per byte, with the even x in the high nibble, bottom row first.
     */
    public static void write4bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();

        final int bytesPerLine = bytesPerLine4(width);
        byte [] line = new byte[bytesPerLine];

        for (int y = height - 1; y >= 0; --y) {
            // write line
            for (int i = 0; i < bytesPerLine; ++i)
                line[i] = 0;

            for (int x = 0; x < width; ++x) {
                int bi = x / 2;
                int i = x % 2;

                int index = raster.getSample(x, y, 0);

                // OR-ing relies on this row's buffer having been zeroed. Pixel 3 with index 5 goes
                // to byte 1 with shift (1 - 1) * 4 = 0, so it lands in the low nibble.
                line[bi] |= (index << ((1 - i) * 4));
            }

            out.write(line);
        }

        out.flush();
    }

    /**
     * Writes one byte per pixel straight to the stream, bottom row first, then pads the row to its
     * 4-byte stride.
     */
    public static void write8bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();

        final int bytesPerLine = bytesPerLine8(width);

        // Width 5 gives a stride of 8, so each row ends with 3 zero bytes.
        for (int y = height - 1; y >= 0; --y) {
            for (int x = 0; x < width; ++x) {
                int index = raster.getSample(x, y, 0);
                out.writeByte(index);
            }

            // pad to 4 bytes
            for (int bi = width; bi < bytesPerLine; ++bi)
                out.writeByte(0);
        }

        out.flush();
    }

    /**
     * Bands 0, 1 and 2 are taken as red, green and blue and written in B, G, R order. Width 5
     * gives 15 data bytes, padded to a stride of 16.
     */
    public static void write24bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();
        final int bytesPerLine = bytesPerLine24(width);

        for (int y = height - 1; y >= 0; --y) {
            for (int x = 0; x < width; ++x) {
                final int r = raster.getSample(x, y, 0);
                final int g = raster.getSample(x, y, 1);
                final int b = raster.getSample(x, y, 2);

                out.writeByte(b);
                out.writeByte(g);
                out.writeByte(r);
            }

            // pad to 4 bytes
            for (int bi = width * 3; bi < bytesPerLine; ++bi)
                out.writeByte(0);
        }

        out.flush();
    }

    /**
     * getRGB converts each pixel to default ARGB, so the source color model does not matter; the
     * bytes go out as B, G, R, A.
     */
    public static void write32bpp(BufferedImage img, ImageOutputStream out) throws IOException {
        final int width = img.getWidth();
        final int height = img.getHeight();

        for (int y = height - 1; y >= 0; --y) {
            for (int x = 0; x < width; ++x) {
                int rgb = img.getRGB(x, y);
                final int a = (rgb >> 24) & 0xff;
                final int r = (rgb >> 16) & 0xff;
                final int g = (rgb >> 8) & 0xff;
                final int b = (rgb >> 0) & 0xff;

                out.writeByte(b);
                out.writeByte(g);
                out.writeByte(r);
                out.writeByte(a);
            }

            // This implementation does not add padding, as 32 is always divisible by 4.
        }
    }

    /**
     * Reads bands 0 to 3 as red, green, blue and alpha, and writes each sample as two bytes, low
     * byte first, in B, G, R, A order, 8 bytes per pixel. A sample of 0x1234 is written as 0x34,
     * 0x12; the masks drop any bits above 16.
     */
    public static void write64bpp(Raster raster, ImageOutputStream out) throws IOException {
        final int width = raster.getWidth();
        final int height = raster.getHeight();

        for (int y = height - 1; y >= 0; --y) {
            for (int x = 0; x < width; ++x) {
                final int r = raster.getSample(x, y, 0);
                final int g = raster.getSample(x, y, 1);
                final int b = raster.getSample(x, y, 2);
                final int a = raster.getSample(x, y, 3);

                out.writeByte(b & 0xFF);
                out.writeByte((b >> 8) & 0xFF);

                out.writeByte(g & 0xFF);
                out.writeByte((g >> 8) & 0xFF);

                out.writeByte(r & 0xFF);
                out.writeByte((r >> 8) & 0xFF);

                out.writeByte(a & 0xFF);
                out.writeByte((a >> 8) & 0xFF);
            }

            // This implementation does not add padding, as 64 is always divisible by 4.
        }
    }
}
