/*
 * Holds a palette of packed colours in a SortedList keyed by position, either the given list or
 * one built by PaletteFactory. Red sits in the low byte, green in the next and blue in bits 16 to
 * 23; reads unpack that layout and writes pack it.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.SortedList;
import com.aspose.slides.common.runtime.system.core.lang.boxing.util.IntFormat;
import com.aspose.slides.imaging.bitmap.Color2;

class ColorPalette2 {
    private SortedList colorIndexes;

    ColorPalette2(SortedList indexes, int startIndex, int paletteNumber) {
        // A null or empty list falls back to a built palette: paletteNumber 1 picks the primary
        // one, any other value the secondary.
        if (indexes == null || indexes.size() == 0) {
            if (paletteNumber == 1) {
                colorIndexes = PaletteFactory.createPrimaryPalette(startIndex);
            } else {
                colorIndexes = PaletteFactory.createSecondaryPalette(startIndex);
            }
        } else {
            colorIndexes = indexes;
        }
    }

    Color2 getColor(int index) {
        // The index wraps around the palette: with 8 entries, index 10 reads entry 2.
        int rgb = (Integer) colorIndexes.get_Item(IntFormat.box(index % colorIndexes.size()));
        // Example: 0x0000FF gives red 255, green 0, blue 0.
        int r = rgb & 0xff;
        int g = (rgb & 0xff00) >> 8;
        int b = (rgb & 0xff0000) >> 16;
        return Color2.fromRgb(r, g, b);
    }

    private int getIndexAt(int indexOfIndex) {
        // Positions past the end read as 0.
        if (indexOfIndex < colorIndexes.size()) {
            return (Integer) colorIndexes.get_Item(IntFormat.box(indexOfIndex));
        }
        return 0;
    }

    private void setIndexAt(int rgb, int indexOfIndex) {
        colorIndexes.set_Item(IntFormat.box(indexOfIndex), IntFormat.box(rgb));
    }

    private void setColor(Color2 value, int indexOfIndex) {
        setIndexAt(
                ((value.getR() & 255)
                        + ((value.getG() & 255) << 8)
                        + ((value.getB() & 255) << 16)),
                indexOfIndex);
    }
}
