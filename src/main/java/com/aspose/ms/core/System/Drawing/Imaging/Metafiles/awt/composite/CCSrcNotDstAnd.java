/*
 * Applies the raster operation (NOT source) AND destination to the RGB channels of each covered
 * pixel. Pixels with zero source alpha are skipped. With the discrete-alpha flag from the base
 * context, the result is written fully opaque. Otherwise it is blended over the destination by the
 * source alpha with the "source over" formula, using channels normalised to 0..1.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Raster operation (NOT source) AND destination (R2_MASKNOTPEN): the RGB result is blended over the destination with the source alpha;
 * with discrete alpha it is written opaque.
 */
public final class CCSrcNotDstAnd extends BaseCompositeContext {
    public CCSrcNotDstAnd(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        super(srcColorModel, dstColorModel, hints);
    }

    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        // Only the overlap of source and destination rasters is processed; skipped pixels are not
        // written to dstOut.
        Rectangle bounds = src.getBounds().intersection(dstIn.getBounds());
        // Reusable pixel buffers, so reading and writing pixels allocates nothing per pixel.
        Object srcArray = m_srcColorModel.getDataElements(0, null);
        Object dstArray = m_dstColorModel.getDataElements(0, null);
        int xEnd = bounds.x + bounds.width;
        int yEnd = bounds.y + bounds.height;
        for (int x = bounds.x; x < xEnd; ++x) {
            for (int y = bounds.y; y < yEnd; ++y) {
                int rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcArray));
                int alphaSrc = (rgbSrc >> 24) & 255;
                // Skipping transparent source pixels also guarantees ar > 0 in the division below.
                if (alphaSrc == 0) {
                    continue;
                }
                int rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstArray));
                // The mask drops alpha, so only colour bits take part. Example: source green
                // 0x00FF00 and destination 0x808080 give ~src RGB 0xFF00FF, ANDed to 0x800080.
                int destColor = (~rgbSrc & rgbDst) & 0x00FFFFFF;
                if (m_discreteAlpha) {
                    // Discrete alpha ignores both alphas and stores the operation result with
                    // alpha 255.
                    dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(destColor | 0xFF000000, dstArray));
                    continue;
                }
                int alphaDst = (rgbDst >> 24) & 255;
                float as = alphaSrc / 255.0f;
                float ad = alphaDst / 255.0f;
                float fd = 1.0f - as;
                // Example: source alpha 128 (as ≈ 0.502) over an opaque destination gives ar = 1.
                // An operation green of 0 and a destination green of 128 give (0 +
                // 128/255·0.498)·255 ≈ 64.
                float ar = as + ad * fd;
                float rr = (((destColor >> 16) & 255) / 255.0f * as + ((rgbDst >> 16) & 255) / 255.0f * ad * fd) / ar;
                float gr = (((destColor >> 8) & 255) / 255.0f * as + ((rgbDst >> 8) & 255) / 255.0f * ad * fd) / ar;
                float br = ((destColor & 255) / 255.0f * as + (rgbDst & 255) / 255.0f * ad * fd) / ar;
                // Channels are scaled back from 0..1 to 0..255; min only trims rounding overshoot.
                int rgbRes = (Math.min(255, Math.round(ar * 255.0f)) << 24) + (Math.min(255, Math.round(rr * 255.0f)) << 16)
                        + (Math.min(255, Math.round(gr * 255.0f)) << 8) + Math.min(255, Math.round(br * 255.0f));
                dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstArray));
            }
        }
    }
}
