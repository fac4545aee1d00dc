/*
 * Combines each source pixel's inverted RGB with the destination by bitwise AND, over the overlap
 * of both rasters, so destination bits survive only where source bits are zero. With alphaAware
 * set, source alpha acts as a 128 cutoff and results are opaque. Otherwise source alpha weights a
 * source-over blend of the AND result. Where destination alpha is 25 or less, the pixel becomes
 * black with alpha equal to the source's average brightness.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class ThresholdBlend extends BlendContext
{
    public ThresholdBlend(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints)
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
                    // Below 128 the source pixel is skipped and dstOut is not written there.
                    if (srcAlpha < 128) {
                        continue;
                    }
                    int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstPixel));
                    int dstAlpha = dstRgb >> 24 & 0xFF;
                    int result;
                    if (dstAlpha > 25) {

                        // A white source yields 0 and so opaque black; a black source keeps the
                        // destination RGB unchanged.
                        result = ~srcRgb & dstRgb;

                        result |= 0xFF000000;
                    } else {
                        // nearly transparent destination: alpha taken from the source's average brightness
                        result = 0;
                        // 255 - (~avg & 0xFF) is avg itself, so a white source gives opaque black
                        // and a black source gives alpha 0.
                        result |= (255 - (0xFF & ~((((srcRgb & 0xFF0000) >> 16) + ((srcRgb & 0xFF00) >> 8) + (srcRgb & 0xFF)) / 3))) << 24;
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

                        int masked = ~srcRgb & dstRgb;

                        // outA stays above zero because srcAlpha is nonzero, and Math.min keeps
                        // each channel within its byte.
                        float srcA = srcAlpha / 255.0F;
                        float srcR = ((masked & 0xFF0000) >> 16) / 255.0F * srcA;
                        float srcG = ((masked & 0xFF00) >> 8) / 255.0F * srcA;
                        float srcB = (masked & 0xFF) / 255.0F * srcA;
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
                        int result = 0;
                        // The shift binds last, so the alpha is avg * srcAlpha / 255; a white
                        // source at alpha 128 gives 0x80000000.
                        result |= (255 - (0xFF & ~((((srcRgb & 0xFF0000) >> 16) + ((srcRgb & 0xFF00) >> 8) + (srcRgb & 0xFF)) / 3))) * srcAlpha / 255 << 24;
                        dstOut.setDataElements(x, y, dstModel.getDataElements(result, dstPixel));
                    }
                }
            }
        }
    }
}
