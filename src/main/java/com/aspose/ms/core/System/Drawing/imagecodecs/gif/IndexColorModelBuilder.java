/*
 * Builds an AWT IndexColorModel for one decoded GIF frame. The frame's local palette is used, or
 * else the image's global one, and the transparent index comes from a map keyed by frame index.
 * buildPaletteData fills a PaletteData with 256-entry red, green and blue tables, and
 * buildColorModel turns it into the color model. Palette alpha is not copied.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

import java.awt.image.IndexColorModel;
import java.util.Map;

public class IndexColorModelBuilder {
    private final GifImage gifImage;
    private final List<GifFrameBlock> frames;
    /**
     * Maps frame index to transparent palette index; frames without a key get -1.
     */
    private final Map<Integer, Integer> transparentColorIndexes;

    IndexColorModelBuilder(GifImage gifImage, List<GifFrameBlock> frames, Map<Integer, Integer> transparentColorIndexes) {
        this.gifImage = gifImage;
        this.frames = frames;
        this.transparentColorIndexes = transparentColorIndexes;
    }

    public IndexColorModel buildColorModel(int imageIndex) {
        PaletteData paletteData = buildPaletteData(imageIndex);
        return new IndexColorModel(paletteData.bits, paletteData.lutLength, paletteData.redLUT, paletteData.greenLUT,
                paletteData.blueLUT, paletteData.transparentInd);
    }

    public PaletteData buildPaletteData(int imageIndex) {
        IColorPalette palette = null;

        GifFrameBlock frameBlock = frames.get_Item(imageIndex);

        // prefer the frame's local palette, fall back to the global one
        if (frameBlock.getPalette() != null)
            palette = frameBlock.getPalette();
        else
            palette = gifImage.getPalette();

        // A frame with neither a local nor a global palette is rejected here.
        if (palette == null)
            throw new IllegalArgumentException("palette == null");

        // The tables are 256 long whatever the palette size, so indexes past the palette's count
        // map to black.
        int length = 256;
        byte[] r = new byte[length];
        byte[] g = new byte[length];
        byte[] b = new byte[length];

        for (int i = 0; i < palette.getEntriesCount(); i++) {
            int color = palette.getArgb32Color(i);
            r[i] = (byte) ((color >> 16) & 0xFF);
            g[i] = (byte) ((color >> 8) & 0xFF);
            b[i] = (byte) ((color >> 0) & 0xFF);
        }

        int bits = 0;
        if (length == 2) {
            bits = 1;
        } else if (length == 4) {
            bits = 2;
        } else if (length == 8 || length == 16) {
            bits = 4;
        } else {
            bits = 8;
        }

        // containsKey is checked first, so get is only unboxed for frames that have an entry.
        boolean hasTransparent = transparentColorIndexes.containsKey(imageIndex);

        PaletteData result = new PaletteData();
        result.transparentInd = hasTransparent ? transparentColorIndexes.get(imageIndex) : -1;
        result.redLUT = r;
        result.greenLUT = g;
        result.blueLUT = b;
        result.lutLength = length;
        result.bits = bits;
        return result;
    }
}
