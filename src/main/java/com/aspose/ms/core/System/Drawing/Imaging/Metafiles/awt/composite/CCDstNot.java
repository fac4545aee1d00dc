package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 Performs DSTINVERT Raster Operation on source pixel and destination pixel.
 */
public final class CCDstNot extends BaseCompositeContext {
    /**
     Initializes new instance of {@link com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCDstNot} class.

     @param srcColorModel   source color model.
     @param dstColorModel   destination color model.
     @param hints           rendering hints.
     */
    public CCDstNot(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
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
        // Only the overlap of source and destination is processed; pixels outside it are never
        // written.
        Rectangle bounds = src.getBounds().intersection(dstIn.getBounds());
        // These reusable buffers hold one pixel so the loops allocate nothing per pixel.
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

                alphaSrc = (rgbSrc >> 24) & 255;

                // A fully transparent source pixel leaves dstOut untouched at that position.
                if (alphaSrc == 0)
                    continue;

                rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstArray));

                // The inverted destination takes the place of the source color; the source
                // supplies only its alpha.
                destColor = ~rgbDst;
                alphaDst = (rgbDst >> 24) & 255;

                as = alphaSrc / 255.0f;
                // Each channel is premultiplied by the source alpha before the source-over blend.
                rs = ((destColor & 0x00FF0000) >> 16) / 255.0f * as;
                gs = ((destColor & 0x0000FF00) >> 8) / 255.0f * as;
                bs = (destColor & 0x000000FF) / 255.0f * as;
                ad = alphaDst / 255.0f;
                rd = ((rgbDst & 0x00FF0000) >> 16) / 255.0f * ad;
                gd = ((rgbDst & 0x0000FF00) >> 8) / 255.0f * ad;
                bd = (rgbDst & 0x000000FF) / 255.0f * ad;
                fd = 1.0f - as;
                ar = (as + ad * fd);
                // ar is above zero here because alphaSrc is nonzero, so the division is safe.
                rr = (rs + rd * fd) / ar;
                gr = (gs + gd * fd) / ar;
                br = (bs + bd * fd) / ar;
                // Each channel is clamped to 255 so rounding cannot carry into the next byte, e.g.
                // 255.4 stays 255.
                rgbRes = (Math.min(255, Math.round(ar * 255.0f)) << 24) + (Math.min(255, Math.round(rr * 255.0f)) << 16) + (Math.min(255, Math.round(gr * 255.0f)) << 8)
                        + Math.min(255, Math.round(br * 255.0f));
                dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstArray));
            }
        }
    }
}
