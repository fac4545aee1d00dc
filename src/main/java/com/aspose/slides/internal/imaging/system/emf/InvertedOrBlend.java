/*
 * Combines each source pixel's inverted RGB with the destination by bitwise OR, over the overlap
 * of both rasters. With alphaAware set, source alpha acts as a 128 cutoff and results are opaque.
 * Otherwise source alpha weights a source-over blend of the OR result. In both modes, a
 * destination with alpha 25 or less is replaced by white whose alpha comes from the source's
 * inverted brightness.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class InvertedOrBlend extends BlendContext
{
    public InvertedOrBlend(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
    {
        super(srcColorModel, dstColorModel, hints);
    }

    public void compose(Raster src, Raster dstIn, WritableRaster dstOut)
    {
        Rectangle area = src.getBounds().intersection(dstIn.getBounds());
        Object srcPixel = srcModel.getDataElements(0, (Object) null);
        Object dstPixel = dstModel.getDataElements(0, (Object) null);
        int maxX = area.x + area.width;
        int maxY = area.y + area.height;
        if (alphaAware) {
            for (int x = area.x; x < maxX; ++x) {
                for (int y = area.y; y < maxY; ++y) {
                    int srcRgb = srcModel.getRGB(src.getDataElements(x, y, srcPixel));
                    int srcAlpha = srcRgb >> 24 & 0xFF;
                    // Source pixels with alpha below 128 leave dstOut unwritten; those at 128 and
                    // above count as fully present.
                    if (srcAlpha < 128) {
                        continue;
                    }
                    int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstPixel));
                    int dstAlpha = dstRgb >> 24 & 0xFF;
                    int result;
                    if (dstAlpha > 25) {

                        // Green 0xFF00FF00 inverts to RGB 0xFF00FF; ORed with opaque black it
                        // gives magenta, which is then forced opaque.
                        result = ~srcRgb | dstRgb;

                        result |= 0xFF000000;
                    } else {
                        // nearly transparent destination: white with alpha from the inverted average brightness
                        result = 0xFFFFFF;
                        // The three channels are averaged, and ~avg & 0xFF equals 255 - avg, so a
                        // black source gives opaque white and a white source gives alpha 0.
                        result |= (0xFF & ~((((srcRgb & 0xFF0000) >> 16) + ((srcRgb & 0xFF00) >> 8) + (srcRgb & 0xFF)) / 3)) << 24;
                    }
                    dstOut.setDataElements(x, y, dstModel.getDataElements(result, dstPixel));
                }
            }
        } else {
            for (int x = area.x; x < maxX; ++x) {
                for (int y = area.y; y < maxY; ++y) {
                    int srcRgb = srcModel.getRGB(src.getDataElements(x, y, srcPixel));
                    int srcAlpha = srcRgb >> 24 & 0xFF;
                    // In this mode any nonzero source alpha takes part.
                    if (srcAlpha == 0) {
                        continue;
                    }
                    int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstPixel));
                    int dstAlpha = dstRgb >> 24 & 0xFF;
                    if (dstAlpha > 25) {

                        int combined = ~srcRgb | dstRgb;

                        // The OR result is blended over the destination with the source's own
                        // alpha. outA stays above zero because srcAlpha is nonzero.
                        float srcA = srcAlpha / 255.0F;
                        float srcR = ((combined & 0xFF0000) >> 16) / 255.0F * srcA;
                        float srcG = ((combined & 0xFF00) >> 8) / 255.0F * srcA;
                        float srcB = (combined & 0xFF) / 255.0F * srcA;
                        float dstA = dstAlpha / 255.0F;
                        float dstR = ((dstRgb & 0xFF0000) >> 16) / 255.0F * dstA;
                        float dstG = ((dstRgb & 0xFF00) >> 8) / 255.0F * dstA;
                        float dstB = (dstRgb & 0xFF) / 255.0F * dstA;
                        float remaining = 1.0F - srcA;

                        float outA = srcA + dstA * remaining;
                        int result = (Math.min(255, Math.round(outA * 255.0F)) << 24)
                                + (Math.min(255, Math.round((srcR + dstR * remaining) / outA * 255.0F)) << 16)
                                + (Math.min(255, Math.round((srcG + dstG * remaining) / outA * 255.0F)) << 8)
                                + Math.min(255, Math.round((srcB + dstB * remaining) / outA * 255.0F));
                        dstOut.setDataElements(x, y, dstModel.getDataElements(result, dstPixel));
                    } else {
                        int result = 0xFFFFFF;
                        // The shift binds last, so the alpha is (255 - avg) * srcAlpha / 255; a
                        // black source at alpha 128 gives 0x80FFFFFF.
                        result |= (0xFF & ~((((srcRgb & 0xFF0000) >> 16) + ((srcRgb & 0xFF00) >> 8) + (srcRgb & 0xFF)) / 3)) * srcAlpha / 255 << 24;
                        dstOut.setDataElements(x, y, dstModel.getDataElements(result, dstPixel));
                    }
                }
            }
        }
    }
}
