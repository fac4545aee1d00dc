/*
 * Composites by inverting each source pixel's RGB and drawing it over the destination with
 * source-over alpha blending. Only the area where the source and destination rasters overlap is
 * processed, and results are written to dstOut through the destination color model.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class InvertedBlend extends BlendContext
{
    public InvertedBlend(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
    {
        super(srcColorModel, dstColorModel, hints);
    }

    public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
    {
        Rectangle area = src.getBounds().intersection(dstIn.getBounds());
        // One element buffer per model is reused for every pixel read and write.
        Object srcPixel = srcModel.getDataElements(0, (Object) null);
        Object dstPixel = dstModel.getDataElements(0, (Object) null);
        int maxX = area.x + area.width;
        int maxY = area.y + area.height;
        for (int x = area.x; x < maxX; ++x) {
            for (int y = area.y; y < maxY; ++y) {
                int srcRgb = srcModel.getRGB(src.getDataElements(x, y, srcPixel));
                int srcAlpha = srcRgb >> 24 & 0xFF;
                // A fully transparent source pixel leaves dstOut unwritten there; skipping it also
                // keeps outA above zero below.
                if (srcAlpha == 0) {
                    continue;
                }
                int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstPixel));

                // the inverted source color is drawn over the destination
                int inverted = ~srcRgb;

                int dstAlpha = dstRgb >> 24 & 0xFF;
                float srcA = srcAlpha / 255.0F;
                float srcR = ((inverted & 0xFF0000) >> 16) / 255.0F * srcA;
                float srcG = ((inverted & 0xFF00) >> 8) / 255.0F * srcA;
                float srcB = (inverted & 0xFF) / 255.0F * srcA;
                float dstA = dstAlpha / 255.0F;
                float dstR = ((dstRgb & 0xFF0000) >> 16) / 255.0F * dstA;
                float dstG = ((dstRgb & 0xFF00) >> 8) / 255.0F * dstA;
                float dstB = (dstRgb & 0xFF) / 255.0F * dstA;
                float remaining = 1.0F - srcA;

                // Premultiplied channels are blended as src + dst * (1 - srcA), then divided by
                // outA. A white source at alpha 128 over opaque white gives inverted RGB 0, outA 1
                // and channels round(0.498 * 255) = 127, so the result is 0xFF7F7F7F.
                float outA = srcA + dstA * remaining;
                // Math.min caps each rounded channel at 255, so adding the shifted parts cannot
                // carry into the next byte.
                int result = (Math.min(255, Math.round(outA * 255.0F)) << 24)
                        + (Math.min(255, Math.round((srcR + dstR * remaining) / outA * 255.0F)) << 16)
                        + (Math.min(255, Math.round((srcG + dstG * remaining) / outA * 255.0F)) << 8)
                        + Math.min(255, Math.round((srcB + dstB * remaining) / outA * 255.0F));
                dstOut.setDataElements(x, y, dstModel.getDataElements(result, dstPixel));
            }
        }
    }
}
