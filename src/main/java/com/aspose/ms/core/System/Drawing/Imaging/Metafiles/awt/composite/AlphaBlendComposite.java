/*
 * Composites the pixels of an EMF alpha-blend record onto a destination. The constructor reads the
 * constant alpha and the source-alpha flag from the record once. createContext gives a per-drawing
 * context, and its compose method mixes each covered pixel by the usual "source over" formula. The
 * weight comes from the constant alpha, multiplied by the pixel's own alpha when the flag is set.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfAlphaBlendRecord;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * The blend of an EMR_ALPHABLEND record: the source, weighted by the constant alpha (and by its
 * own alpha when the format is AC_SRC_ALPHA), is drawn over the destination.
 */
public class AlphaBlendComposite implements Composite {
    /**
     * Constant alpha masked to the low 8 bits, so it lies in 0..255.
     */
    private final int constantAlpha;
    private final boolean useSourceAlpha;

    public AlphaBlendComposite(EmfAlphaBlendRecord record) {
        this.constantAlpha = record.getSrcConstantAlpha() & 0xFF;
        // True when the record's format has the AC_SRC_ALPHA bit, so each source pixel's alpha
        // further scales the constant alpha.
        this.useSourceAlpha = (record.getAlphaFormat() & EmfAlphaBlendRecord.AC_SRC_ALPHA) != 0;
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        return new Context(srcColorModel, dstColorModel, hints);
    }

    /**
     * Holds no state of its own; each compose call reads the two fields of the enclosing
     * composite.
     */
    private final class Context extends BaseCompositeContext {
        Context(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
            super(srcColorModel, dstColorModel, hints);
        }

        public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
            // Only the overlap of source and destination is visited; dstOut pixels outside it are
            // not written.
            Rectangle bounds = src.getBounds().intersection(dstIn.getBounds());
            // One pixel buffer per model, reused for every getDataElements call, so the loop
            // allocates no buffer per pixel.
            Object srcArray = m_srcColorModel.getDataElements(0, null);
            Object dstArray = m_dstColorModel.getDataElements(0, null);
            int xEnd = bounds.x + bounds.width;
            int yEnd = bounds.y + bounds.height;
            for (int x = bounds.x; x < xEnd; ++x) {
                for (int y = bounds.y; y < yEnd; ++y) {
                    int rgbSrc = m_srcColorModel.getRGB(src.getDataElements(x, y, srcArray));
                    // Example: constant alpha 128 with an opaque source and the flag set gives as
                    // = 128/255 ≈ 0.502.
                    float as = constantAlpha / 255.0f;
                    if (useSourceAlpha) {
                        as *= ((rgbSrc >> 24) & 255) / 255.0f;
                    }
                    // Fully transparent sources leave dstOut untouched, and the skip keeps ar >=
                    // as > 0 below, so the divisions never see zero.
                    if (as <= 0) {
                        continue;
                    }
                    int rgbDst = m_dstColorModel.getRGB(dstIn.getDataElements(x, y, dstArray));
                    float ad = ((rgbDst >> 24) & 255) / 255.0f;
                    float fd = 1.0f - as;
                    // Colour channels stay in 0..255, so the result needs no rescaling. With as ≈
                    // 0.502 over an opaque destination (ad = 1), ar = 1. Source red 200 and
                    // destination red 100 give (200·0.502 + 100·0.498) / 1 ≈ 150.
                    float ar = as + ad * fd;
                    float rr = (((rgbSrc >> 16) & 255) * as + ((rgbDst >> 16) & 255) * ad * fd) / ar;
                    float gr = (((rgbSrc >> 8) & 255) * as + ((rgbDst >> 8) & 255) * ad * fd) / ar;
                    float br = ((rgbSrc & 255) * as + (rgbDst & 255) * ad * fd) / ar;
                    // min(255, …) only trims rounding overshoot; the channel values are never
                    // negative, and the fields do not overlap, so adding them packs ARGB.
                    int rgbRes = (Math.min(255, Math.round(ar * 255.0f)) << 24) + (Math.min(255, Math.round(rr)) << 16)
                            + (Math.min(255, Math.round(gr)) << 8) + Math.min(255, Math.round(br));
                    dstOut.setDataElements(x, y, m_dstColorModel.getDataElements(rgbRes, dstArray));
                }
            }
        }
    }
}
