/*
 * Maps each ARGB32 pixel in place to its nearest palette color, with no error diffusion, then
 * forwards the whole rectangle to the final loader. Results are cached by input color in a
 * dictionary that lasts across calls, so a repeated color skips the palette search.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.dithering;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

public class ThreshholdDithering extends DitheringBase {
    private final IPartialArgb32PixelLoader finalProcessor;
    private final int[] entries;
    /**
     * Keyed by the original ARGB value; holds the color after switchColor.
     */
    private final Dictionary<Integer, Integer> dictionary = new Dictionary<Integer, Integer>();

    public ThreshholdDithering(int width, int height, final com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle desiredRectangle, int bits, final IPartialArgb32PixelLoader finalProcessor, boolean skipEmptyColor, int colorToSkip, int substituteColor) {
        super(width, height, bits, desiredRectangle.Clone(), finalProcessor, skipEmptyColor, colorToSkip, substituteColor, null);

        this.finalProcessor = finalProcessor;
        // Entries are read from the base class's Palette; this constructor passes null as the
        // palette argument.
        this.entries = this.Palette.getArgb32Entries();
    }

    @Override
    public void process(final com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
        int width = pixelsRectangle.getWidth();
        int height = pixelsRectangle.getHeight();
        int total = width * height;

        for (int i = 0; i < total; ++i) {
            int argb = pixels[i];
            // With SkipEmptyColor set, skip-colored pixels are left unchanged and are not cached.
            if (!this.SkipEmptyColor || argb != this.ColorToSkipArgb) {
                if (this.dictionary.containsKey(argb)) {
                    pixels[i] = this.dictionary.get_Item(argb);
                } else {
                    int newPixelArgb = this.entries[this.PaletteHash.getNearestColorIndex(pixels[i])];
                    int lastMappedColor = this.switchColor(newPixelArgb);
                    pixels[i] = lastMappedColor;
                    this.dictionary.set_Item(argb, lastMappedColor);
                }
            }
        }

        // The caller's array has been modified in place before it is passed on.
        this.finalProcessor.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
    }
}
