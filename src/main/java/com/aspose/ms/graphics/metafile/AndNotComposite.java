/*
 * Combines source and destination rasters over their shared bounds with source AND NOT destination
 * on the ARGB values, writing into out at the same coordinates. It uses the inherited color models
 * and binaryAlpha flag. In binary mode, source pixels with alpha of at least 128 produce an opaque
 * result and other pixels leave out untouched. In blended mode, the combined color is laid over
 * the destination by source-over with the source's alpha, whatever the destination's alpha.
 */
package com.aspose.ms.graphics.metafile;

import java.awt.Rectangle;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class AndNotComposite extends LogicComposite {
    @Override
    public final void compose(Raster src, Raster dst, WritableRaster out) {
        int sx;
        int x;
        Rectangle xywh =
                src.getBounds()
                        .intersection(dst.getBounds());

        Object spixel = srcColorModel.getDataElements(0, null),
                dpixel = dstColorModel.getDataElements(0, null);

        int maxx = xywh.x + xywh.width;
        int maxy = xywh.y + xywh.height;


        if (binaryAlpha) {
            for (x = xywh.x; x < maxx; ++x)
                for (sx = xywh.y; sx < maxy; ++sx) {
                    int s;
                    if ((s = srcColorModel.getRGB(src.getDataElements(x, sx, spixel))) >>>
                            24 >= 128) {
                        int d;
                        d = dstColorModel.getRGB(dst.getDataElements(x, sx, dpixel));
                        // s & ~d keeps the source bits that are absent from the destination: red
                        // 0xFFFF0000 against green 0xFF00FF00 stays 0xFFFF0000 once the alpha is
                        // forced to 0xFF.
                        out.setDataElements(x, sx,
                                dstColorModel.getDataElements(
                                        (s & (~d)) | 0xFF000000,
                                        dpixel));
                    }
                }
        } else for (x = xywh.x; x < maxx; ++x) {
            for (sx = xywh.y; sx < maxy; ++sx) {
                int s, d;
                float As, Rs, Gs, Bs, Ad, Rd, Gd, Bd, Ar;

                // Skipping alpha-0 sources keeps As above zero, so the later division cannot be by
                // zero.
                if ((As = (s = srcColorModel.getRGB(src
                        .getDataElements(x, sx, spixel)))
                        >>> 24) == 0) {
                    continue;
                }

                d = dstColorModel.getRGB(dst.getDataElements(x, sx, dpixel));

                // As already holds the original source alpha, so the inverted alpha bits in the
                // combined value do not reach the blend.
                s = s & (~d);

                Ad = (d >>> 24);

                As /= 255.0f;
                Rs = (((s >> 16) & 0xFF)) / 255.0f * As;
                Gs = (((s >> 8) & 0xFF)) / 255.0f * As;
                Bs = (((s) & 0xFF)) / 255.0f * As;

                Ad /= 255.0f;
                Rd = (((d >> 16) & 0xFF)) / 255.0f * Ad;
                Gd = (((d >> 8) & 0xFF)) / 255.0f * Ad;
                Bd = (((d) & 0xFF)) / 255.0f * Ad;

                // доля приёмника, не закрытая источником
                Ar = 1.0f - As;
                // Ar is the share of the destination left uncovered; an opaque source makes Ar 0,
                // and the output is exactly the combined color.
                As += Ad * Ar;

                // Each channel is divided back by the new alpha, rounded and capped at 255 before
                // it is packed as ARGB.
                s = (Math.min(255,
                        Math.round(As * 255)) << 24)
                        + (Math.min(255, Math
                        .round((Rs + Rd * Ar) / As *
                                        255)) << 16)
                        + (Math.min(255, Math
                        .round((Gs + Gd * Ar) / As *
                                        255)) << 8)
                        + (Math.min(255, Math
                        .round((Bs + Bd * Ar) / As *
                                        255)));

                out.setDataElements(x, sx, dstColorModel
                        .getDataElements(
                                s, dpixel));
            }
        }
    }
}
