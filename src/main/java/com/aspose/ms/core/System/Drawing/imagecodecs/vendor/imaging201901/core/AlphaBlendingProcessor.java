/*
 * Flattens 32-bit ARGB pixels onto a fixed background colour, then hands them to the next loader
 * in the chain. Each process call rewrites the caller's pixel array in place so that every pixel
 * leaves with alpha 255. It then passes that same array, with copies of the rectangle and points,
 * to finalPixelLoader. The memory needs reported are those of the wrapped loader only, since
 * blending makes no extra buffers.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoaderInfo;
import com.aspose.ms.lang.Operators;

public class AlphaBlendingProcessor implements IPartialArgb32PixelLoader, IPartialArgb32PixelLoaderInfo {
    private final byte br;
    private final byte bg;
    private final byte bb;

    private final IPartialArgb32PixelLoader finalPixelLoader;

    public AlphaBlendingProcessor(int backgroundColor, IPartialArgb32PixelLoader finalPixelLoader) {
        int argb = backgroundColor;
        // Only the RGB bytes of the background are kept; its alpha is ignored.
        this.br = (byte) ((argb >> 16) & 0xFF); //r
        this.bg = (byte) ((argb >> 8) & 0xFF); //g
        this.bb = (byte) (argb & 0xFF); //b

        this.finalPixelLoader = finalPixelLoader;
    }

    @Override
    public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            byte a = (byte) ((argb >> 24) & 0xFF); //a
            byte r = (byte) ((argb >> 16) & 0xFF); //r
            byte g = (byte) ((argb >> 8) & 0xFF); //g
            byte b = (byte) (argb & 0xFF); //b

            // Opaque pixels are left untouched; fully transparent ones take the background colour
            // exactly.
            if ((a & 0xFF) < 0xFF) {
                if ((a & 0xFF) == 0) {
                    r = br;
                    g = bg;
                    b = bb;
                } else {
                    // Each channel is c*a/255 + bg*(255-a)/255 with integer division, so the sum
                    // never exceeds 255; for example a=128 and r=200 over br=255 gives 100 + 127 =
                    // 227.
                    r = (byte) ((r & 0xFF) * (a & 0xFF) / 255 + (br & 0xFF) * (255 - (a & 0xFF)) / 255);
                    g = (byte) ((g & 0xFF) * (a & 0xFF) / 255 + (bg & 0xFF) * (255 - (a & 0xFF)) / 255);
                    b = (byte) ((b & 0xFF) * (a & 0xFF) / 255 + (bb & 0xFF) * (255 - (a & 0xFF)) / 255);
                }

                pixels[i] = (255 << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
            }
        }

        finalPixelLoader.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
    }

    @Override
    public final long getRequiredAmountOfMemory(long pixelsCount) {
        long requiredAmountOfMemory = 0;
        // Yields 0 when the wrapped loader does not implement IPartialArgb32PixelLoaderInfo.
        IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(finalPixelLoader, IPartialArgb32PixelLoaderInfo.class);
        if (loaderInfo != null)
            requiredAmountOfMemory += loaderInfo.getRequiredAmountOfMemory(pixelsCount);
        return requiredAmountOfMemory;
    }

    public final IPartialArgb32PixelLoader getFinalProcessor() {
        return finalPixelLoader;
    }
}
