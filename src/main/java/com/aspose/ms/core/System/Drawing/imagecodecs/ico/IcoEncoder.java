/*
 * Writes one or more images as an ICO stream: a 6-byte header, a 16-byte directory entry per
 * image, then each image's data in list order. The directory is written first, so write uses
 * entrySize to predict each entry's length and offset. writeEntry must then emit exactly that many
 * bytes for the offsets to stay correct. All multi-byte fields are little-endian.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.ico;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import javax.imageio.stream.ImageOutputStream;

/**
 * Writes images as an ICO file: each entry a 32bpp BGRA DIB followed by its AND mask (set where
 * a pixel is fully transparent).
 */
final class IcoEncoder {
    private IcoEncoder() {
    }

    static void write(RenderedImage image, ImageOutputStream out) throws IOException {
        // The cast throws ClassCastException unless the image is a BufferedImage.
        write(Collections.singletonList((BufferedImage) image), out);
    }

    static void write(List<BufferedImage> images, ImageOutputStream out) throws IOException {
        out.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        int count = images.size();
        out.writeShort(0);
        out.writeShort(1);
        out.writeShort(count);
        // Image data begins after the header and all directory entries, so two images start at 6 +
        // 32 = 38.
        int offset = 6 + 16 * count;
        for (BufferedImage img : images) {
            int w = img.getWidth(), h = img.getHeight();
            int size = entrySize(w, h);
            // The width field is one byte, so 256 or more is stored as 0.
            out.writeByte(w >= 256 ? 0 : w);
            out.writeByte(h >= 256 ? 0 : h);
            out.writeByte(0); // no palette
            out.writeByte(0);
            out.writeShort(1); // planes
            out.writeShort(32); // bit count
            out.writeInt(size);
            out.writeInt(offset);
            // Offsets accumulate in list order, which is the order the second loop writes entries.
            offset += size;
        }
        for (BufferedImage img : images) {
            writeEntry(img, out);
        }
        out.flush();
    }

    private static int entrySize(int w, int h) {
        // The 40-byte header, 4 bytes per pixel, and mask rows padded to 4-byte multiples. A 16×16
        // image gives 40 + 1024 + 64 = 1128.
        return 40 + w * 4 * h + ((w + 31) / 32) * 4 * h;
    }

    private static void writeEntry(BufferedImage img, ImageOutputStream out) throws IOException {
        int w = img.getWidth(), h = img.getHeight();
        int maskStride = ((w + 31) / 32) * 4;
        out.writeInt(40);
        out.writeInt(w);
        // The height doubles because it spans both the colour rows and the mask rows.
        out.writeInt(h * 2);
        out.writeShort(1);
        out.writeShort(32);
        out.writeInt(0); // BI_RGB
        out.writeInt(entrySize(w, h) - 40);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        int[] row = new int[w];
        byte[] mask = new byte[maskStride * h];
        // Rows go bottom-up, and the mask line index flips y the same way.
        for (int y = h - 1; y >= 0; y--) {
            img.getRGB(0, y, w, 1, row, 0, w);
            int maskLine = (h - 1 - y) * maskStride;
            for (int x = 0; x < w; x++) {
                int argb = row[x];
                out.writeByte(argb & 0xFF);
                out.writeByte((argb >> 8) & 0xFF);
                out.writeByte((argb >> 16) & 0xFF);
                out.writeByte((argb >>> 24) & 0xFF);
                if ((argb >>> 24) == 0) {
                    // Mask bits run most significant first, so x = 9 sets 0x40 in byte 1 of the
                    // line.
                    mask[maskLine + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        // The whole mask follows all pixel rows.
        out.write(mask);
    }
}
