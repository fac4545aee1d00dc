/*
 * Produces source OR NOT destination for each pixel of the overlap between the two rasters and
 * writes it into out at the same coordinates. It uses the inherited srcColorModel, dstColorModel
 * and binaryAlpha. In binary mode, source pixels with alpha of at least 128 give an opaque result.
 * In blended mode, source pixels with nonzero alpha are composited source-over with the source's
 * alpha. In both modes, a destination whose alpha is 25 or less gets white, with opacity taken
 * from the source's average brightness instead of the logic result.
 */
package com.aspose.ms.graphics.metafile;

import java.awt.Rectangle;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class OrNotComposite extends LogicComposite {
    @Override
    public final void compose(Raster src, Raster dst, WritableRaster out) {
        int sx;
        int x;
        Rectangle xywh =
                src.getBounds()
                        .intersection(dst.getBounds());

        Object spixel = srcColorModel.getDataElements(0, null),
                dpixel = dstColorModel.getDataElements(0, null);

        int cmb;

        int maxx = xywh.x + xywh.width;
        int maxy = xywh.y + xywh.height;
        if (binaryAlpha) {
            for (x = xywh.x; x < maxx; ++x)
                for (sx = xywh.y; sx < maxy; ++sx) {
                    int s;
                    // Sources below alpha 128 are treated as absent, and out keeps whatever it
                    // held at this pixel.
                    if ((s = srcColorModel.getRGB(src.getDataElements(x, sx, spixel))) >>>
                            24 >= 128) {
                        int d;
                        if ((d = dstColorModel.getRGB(dst.getDataElements(x, sx, dpixel)))
                                >>> 24 > 25) {
                            // Example: red 0xFFFF0000 OR NOT green 0xFF00FF00 is 0xFFFF0000 |
                            // 0x00FF00FF = 0xFFFF00FF, magenta.
                            cmb = (s | ~(d)) | 0xFF000000;
                        } else {
                            // For a nearly transparent destination, inverting it would give
                            // near-full values, so the output falls back to white weighted by the
                            // mean of the source's red, green and blue.
                            cmb = (((s >> 16) & 0xFF)
                                    + ((s >> 8) & 0xFF)
                                    + (s & 0xFF)) / 3;
                            cmb = (cmb << 24) | 0x00FFFFFF;
                        }
                        out.setDataElements(x, sx,
                                dstColorModel.getDataElements(
                                        cmb,
                                        dpixel));
                    }
                }
        } else for (x = xywh.x; x < maxx; ++x) {
            for (sx = xywh.y; sx < maxy; ++sx) {
                int s, d;
                float As, Rs, Gs, Bs, Ad, Rd, Gd, Bd, Ar;

                // Alpha 0 sources are skipped, so As stays positive and the division by the
                // combined alpha is defined.
                if ((As = (s = srcColorModel.getRGB(src
                        .getDataElements(x, sx, spixel)))
                        >>> 24) == 0) {
                    continue;
                }

                if ((d = dstColorModel.getRGB(dst.getDataElements(x, sx, dpixel)))
                        >>> 24 > 25) {
                    // ~d sets the high alpha bits of cmb, but only its RGB bytes are read below.
                    cmb = (s | ~(d));

                    Ad = (d >>> 24);

                    As /= 255f;
                    Rs = (((cmb >> 16) & 0xFF)) / 255.0f * As;
                    Gs = (((cmb >> 8) & 0xFF)) / 255.0f * As;
                    Bs = (((cmb) & 0xFF)) / 255.0f * As;

                    Ad /= 255f;
                    Rd = (((d >> 16) & 0xFF)) / 255.0f * Ad;
                    Gd = (((d >> 8) & 0xFF)) / 255.0f * Ad;
                    Bd = (((d) & 0xFF)) / 255.0f * Ad;

                    // доля приёмника, не закрытая источником
                    Ar = 1.0f - As;
                    // Source-over coverage: an opaque source gives Ar = 0, so the destination
                    // weight drops out.
                    As = As + Ad * Ar;

                    // Each channel is un-premultiplied by the combined alpha, capped at 255 and
                    // packed with the alpha in the top byte.
                    s = (Math.min(255,
                            Math.round(As * 255)) << 24) +
                            (
                                    Math.min(255, Math.round(
                                            (Rs + Rd * Ar) / As *
                                                    255)) << 16)
                            + (Math.min(255, Math.round(
                            (Gs + Gd * Ar) / As *
                                    255)) << 8)
                            + (Math.min(255, Math.round(
                            (Bs + Bd * Ar) / As *
                                    255)));
                } else {
                    // почти прозрачный приёмник: белый с непрозрачностью по яркости источника
                    s = ((((s >> 16) & 0xFF)
                            + ((s >> 8) & 0xFF) + (s & 0xFF))
                            / 3) * (int) As / 255;
                    // As is still 0..255 here: a mean of 90 at source alpha 255 gives 90*255/255 =
                    // 90, so 0x5AFFFFFF.
                    s = (s << 24) | 0x00FFFFFF;
                }

                out.setDataElements(x, sx,
                        dstColorModel
                                .getDataElements(
                                        s,
                                        dpixel));
            }
        }
    }
}
