/*
 * Reads an icon container and decodes every entry it lists. read parses the little-endian header
 * and directory, then seeks to each entry relative to where the stream started and passes its
 * bytes to decodeEntry. decodeEntry hands PNG data to ImageIO. Otherwise it parses a
 * BITMAPINFOHEADER, the palette, the bottom-up colour rows and the 1-bit AND mask into a
 * TYPE_INT_ARGB image.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.ico;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;

/**
 * Decodes the images of an ICO (or CUR) file in directory order: PNG entries through ImageIO,
 * DIB entries (1, 4, 8, 24 or 32 bpp with their AND mask) into 32bpp ARGB images.
 */
final class IcoDecoder {
    private IcoDecoder() {
    }

    static List<BufferedImage> read(ImageInputStream in) throws IOException {
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        // Entry offsets count from the start of the icon data, so that position is kept.
        long start = in.getStreamPosition();
        in.readUnsignedShort(); // reserved
        int type = in.readUnsignedShort();
        int count = in.readUnsignedShort();
        if (type != 1 && type != 2) {
            throw new IOException("Invalid icon file: type " + type);
        }
        // The whole directory is read before any entry, because entries are reached by seeking. A
        // count of 0 gives an empty list.
        long[] offsets = new long[count];
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            // Each directory entry is 16 bytes: the 8 skipped here, then the data size and the
            // offset.
            in.skipBytes(8); // width, height, colors, reserved, planes/hotspot, bit count/hotspot
            sizes[i] = (int) in.readUnsignedInt();
            offsets[i] = in.readUnsignedInt();
        }
        List<BufferedImage> images = new ArrayList<BufferedImage>(count);
        for (int i = 0; i < count; i++) {
            in.seek(start + offsets[i]);
            byte[] data = new byte[sizes[i]];
            in.readFully(data);
            images.add(decodeEntry(data));
        }
        return images;
    }

    private static BufferedImage decodeEntry(byte[] d) throws IOException {
        // Entries that begin with the PNG signature are PNG data; all others are read as a DIB.
        if (d.length >= 8 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            BufferedImage png = ImageIO.read(new ByteArrayInputStream(d));
            if (png == null) {
                throw new IOException("Invalid PNG icon entry");
            }
            return png;
        }
        int headerSize = readInt(d, 0);
        int width = readInt(d, 4);
        // The stored height covers both the colour rows and the mask, so 64 gives 32. A negative
        // height is treated like a positive one, and rows are still read bottom-up.
        int height = Math.abs(readInt(d, 8)) / 2; // the XOR image and the AND mask
        int bpp = readShort(d, 14);
        int colorsUsed = readInt(d, 32);
        // Only 1 to 8 bpp have a palette: colorsUsed entries, or 1 << bpp when it is 0. For
        // example, 4 bpp gives 16.
        int paletteSize = bpp <= 8 ? (colorsUsed != 0 ? colorsUsed : 1 << bpp) : 0;
        int pos = headerSize;
        int[] palette = new int[paletteSize];
        for (int i = 0; i < paletteSize; i++, pos += 4) {
            // Palette entries are stored B, G, R, reserved. Alpha is set opaque here, and the mask
            // decides transparency later.
            palette[i] = 0xFF000000 | (d[pos + 2] & 0xFF) << 16 | (d[pos + 1] & 0xFF) << 8 | (d[pos] & 0xFF);
        }
        // Rows are padded to whole 4-byte words. For example, width 10 at 24 bpp is 240 bits, and
        // (240 + 31) / 32 = 8 words, or 32 bytes. The mask row for width 10 is 4 bytes.
        int stride = ((width * bpp + 31) / 32) * 4;
        int maskStride = ((width + 31) / 32) * 4;
        int maskPos = pos + stride * height;
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        boolean anyAlpha = false;
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            // Stored rows run bottom-up, so image row 0 is the last one in the data.
            int line = pos + (height - 1 - y) * stride;
            for (int x = 0; x < width; x++) {
                int argb;
                switch (bpp) {
                    case 1:
                        argb = palette[(d[line + x / 8] >> (7 - x % 8)) & 1];
                        break;
                    case 4:
                        argb = palette[(d[line + x / 2] >> (x % 2 == 0 ? 4 : 0)) & 0xF];
                        break;
                    case 8:
                        argb = palette[d[line + x] & 0xFF];
                        break;
                    case 24:
                        argb = 0xFF000000 | (d[line + x * 3 + 2] & 0xFF) << 16 | (d[line + x * 3 + 1] & 0xFF) << 8
                            | (d[line + x * 3] & 0xFF);
                        break;
                    case 32:
                        argb = (d[line + x * 4 + 3] & 0xFF) << 24 | (d[line + x * 4 + 2] & 0xFF) << 16
                            | (d[line + x * 4 + 1] & 0xFF) << 8 | (d[line + x * 4] & 0xFF);
                        // Records whether any pixel has non-zero alpha; an all-zero alpha channel
                        // counts as absent.
                        anyAlpha |= (argb >>> 24) != 0;
                        break;
                    default:
                        throw new IOException("Unsupported icon bit count " + bpp);
                }
                row[x] = argb;
            }
            img.setRGB(0, y, width, 1, row, 0, width);
        }
        // Without an alpha channel (or with one that is all zero) the AND mask tells the
        // transparent pixels.
        if (bpp < 32 || !anyAlpha) {
            for (int y = 0; y < height; y++) {
                int line = maskPos + (height - 1 - y) * maskStride;
                for (int x = 0; x < width; x++) {
                    // A set mask bit clears the alpha, and a clear bit makes the pixel opaque.
                    // Mask bytes past the end of the data count as opaque.
                    boolean transparent = line + x / 8 < d.length && ((d[line + x / 8] >> (7 - x % 8)) & 1) != 0;
                    int argb = img.getRGB(x, y);
                    img.setRGB(x, y, transparent ? argb & 0x00FFFFFF : argb | 0xFF000000);
                }
            }
        }
        return img;
    }

    /**
     * Little-endian signed 32-bit value at p.
     */
    private static int readInt(byte[] d, int p) {
        return (d[p] & 0xFF) | (d[p + 1] & 0xFF) << 8 | (d[p + 2] & 0xFF) << 16 | (d[p + 3] & 0xFF) << 24;
    }

    /**
     * Little-endian unsigned 16-bit value at p.
     */
    private static int readShort(byte[] d, int p) {
        return (d[p] & 0xFF) | (d[p + 1] & 0xFF) << 8;
    }
}
