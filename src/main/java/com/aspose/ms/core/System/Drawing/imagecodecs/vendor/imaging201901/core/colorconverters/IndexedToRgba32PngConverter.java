/*
 * Precomputes, for each possible packed byte of palette indices, the RGBA bytes of every sample in
 * it, so a whole source byte expands with one lookup.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

public class IndexedToRgba32PngConverter extends IndexedToRgbConverter {
    @Override
    protected byte[][] createMap(int[] sourceEntries) {
        byte[][] map = new byte[256][];

        int destCount = destinationBytesCount * samplesPerByte;
        for (int value = 0; value < 256; value++) {
            map[value] = new byte[destCount];

            int index = 0;
            for (int sh = 0; sh < samplesPerByte; sh++) {
                // Samples are read from the high bits down: with 4-bit pixels and mask 0xF, value
                // 0x3A gives index 3, then index 10.
                int shifted = (value >> (8 - (sh + 1) * SourcePixelSize)) & sourceMask;
                int color = sourceEntries[shifted];

                byte a = (byte) (color >> 24);
                byte r = (byte) ((color >> 16) & 0xff);
                byte g = (byte) ((color >> 8) & 0xff);
                byte b = (byte) (color & 0xff);

                // ARGB entries are stored in R, G, B, A order.
                map[value][index++] = r;
                map[value][index++] = g;
                map[value][index++] = b;
                map[value][index++] = a;
            }
        }

        return map;
    }
}
