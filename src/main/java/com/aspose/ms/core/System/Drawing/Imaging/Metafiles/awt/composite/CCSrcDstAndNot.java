package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 Performs NOT (source AND destination) Raster Operation on source pixel and destination pixel.
 */
public final class CCSrcDstAndNot extends BaseCompositeContext {
    /**
     Initializes new instance of {@link com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstAndNot} class.

     @param srcColorModel   source color model.
     @param dstColorModel   destination color model.
     @param hints           rendering hints.
     */
    public CCSrcDstAndNot(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        super(srcColorModel, dstColorModel, hints);
    }

    /**
     Composes source data with destination data storing results in <code>dstOut</code>.
     All rasters must be compatible with the contexts's color models.

     @param src    Source data.
     @param dstIn  Input destination data.
     @param dstOut Output destination data. It's not allowed to use dstIn as dstOut.
     */
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle bounds = src.getBounds().intersection(dstIn.getBounds());
        Object srcArray = m_srcColorModel.getDataElements(0, null);
        Object dstArray = m_dstColorModel.getDataElements(0, null);
        int xEnd = bounds.x + bounds.width;
        int yEnd = bounds.y + bounds.height;
        int rgbSrc;
        int rgbDst;
        int alphaSrc;
        int destColor;
        int alphaDst;
        int rgbRes;
        float as, rs, gs, bs, ad, rd, gd, bd, fd, rr, gr, br, ar;

        if (m_discreteAlpha) {
            for (int x = bounds.x; x < xEnd; ++x) {
                for (int y = bounds.y; y < yEnd; ++y) {
                    rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcArray));
                    alphaSrc = (rgbSrc >> 24) & 255;

                    // Source pixels with alpha below 128 are skipped, so in discrete mode alpha
                    // acts as on or off.
                    if (alphaSrc >= 128) { // todo WhiteTransparent this is not only for discrete condition
                        rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstArray));
                        // The result is written fully opaque whatever the alpha of either input.
                        destColor = ~(rgbSrc & rgbDst);
                        dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(destColor | 0xFF000000, dstArray));
                    }
                }
            }
        } else {
            for (int x = bounds.x; x < xEnd; ++x) {
                for (int y = bounds.y; y < yEnd; ++y) {
                    rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcArray));
                    alphaSrc = (rgbSrc >> 24) & 255;

                    if (alphaSrc == 0)
                        continue;

                    rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstArray));
                    // NOT(src AND dst) takes the place of the source color, then it is blended
                    // over the destination with the source alpha.
                    destColor = ~(rgbSrc & rgbDst);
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
                    // ar is never zero here because pixels with zero source alpha were skipped.
                    ar = (as + ad * fd);
                    rr = (rs + rd * fd) / ar;
                    gr = (gs + gd * fd) / ar;
                    br = (bs + bd * fd) / ar;
                    rgbRes = (Math.min(255, Math.round(ar * 255.0f)) << 24) + (Math.min(255, Math.round(rr * 255.0f)) << 16) + (Math.min(255, Math.round(gr * 255.0f)) << 8)
                            + Math.min(255, Math.round(br * 255.0f));
                    dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstArray));
                }
            }
        }
    }
}
