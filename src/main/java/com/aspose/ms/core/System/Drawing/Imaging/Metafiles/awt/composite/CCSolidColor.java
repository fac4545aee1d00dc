/*
 * Paints a fixed color through the source's alpha. The source pixel's own color is ignored; its
 * alpha acts as coverage and blends m_rgb over the destination with a premultiplied source-over
 * formula. Pixels outside the overlap of the src and dstIn bounds, and fully transparent source
 * pixels, are not written to dstOut.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public final class CCSolidColor extends BaseCompositeContext {
    /**
     * Packed 0xRRGGBB color; any alpha bits are masked off and never used.
     */
    private int m_rgb;

    public CCSolidColor(int rgb, ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        super(srcColorModel, dstColorModel, hints);
        m_rgb = rgb;
    }

    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle bounds = src.getBounds().intersection(dstIn.getBounds());
        // One-pixel buffers allocated once and reused for every read and write in the loops.
        Object srcArray = m_srcColorModel.getDataElements(0, null);
        Object dstArray = m_dstColorModel.getDataElements(0, null);
        int xEnd = bounds.x + bounds.width;
        int yEnd = bounds.y + bounds.height;
        int rgbSrc, alphaSrc, alphaDst;
        float as, rs, gs, bs, ad, rd, gd, bd, fd, rr, gr, br, ar;
        int destColor;
        int rgbDst;
        int rgbRes;

        for (int x = bounds.x; x < xEnd; ++x) {
            for (int y = bounds.y; y < yEnd; ++y) {
                rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcArray));

                // todo BLENDSOURCEPIXEL
                alphaSrc = (rgbSrc >> 24) & 255;

                // Skipping here also keeps ar above zero for the divisions below, since as is then
                // positive.
                if (alphaSrc == 0)
                    continue;

                rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstArray));

                destColor = m_rgb;
                alphaDst = (rgbDst >> 24) & 255;

                as = alphaSrc / 255.0f;
                rs = ((destColor & 0x00FF0000) >> 16) / 255.0f * as;
                gs = ((destColor & 0x0000FF00) >> 8) / 255.0f * as;
                bs = (destColor & 0x000000FF) / 255.0f * as;
                ad = alphaDst / 255.0f;
                rd = ((rgbDst & 0x00FF0000) >> 16) / 255.0f * ad;
                gd = ((rgbDst & 0x0000FF00) >> 8) / 255.0f * ad;
                bd = (rgbDst & 0x000000FF) / 255.0f * ad;
                fd = 1.0f - as;
                // Worked case: m_rgb 0xFF0000, source alpha 128 and an opaque white destination
                // give as 0.502, fd 0.498 and ar 1. Red comes out as 1 and green and blue as
                // 0.498, stored as 0xFFFF7F7F.
                ar = (as + ad * fd);
                rr = (rs + rd * fd) / ar;
                gr = (gs + gd * fd) / ar;
                br = (bs + bd * fd) / ar;
                // Math.min clamps float rounding that could push a channel past 255 into the next
                // byte.
                rgbRes = (Math.min(255, Math.round(ar * 255.0f)) << 24) + (Math.min(255, Math.round(rr * 255.0f)) << 16) + (Math.min(255, Math.round(gr * 255.0f)) << 8)
                        + Math.min(255, Math.round(br * 255.0f));
                dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstArray));
            }
        }
    }
}
