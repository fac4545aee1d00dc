package com.aspose.ms.graphics.metafile;

import java.awt.CompositeContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Paints one fixed color wherever the source is drawn, whatever the source color (the BLACKNESS
 * and WHITENESS raster operations). The source alpha blends the color over the destination, or,
 * with discrete alpha, decides whether the pixel is painted opaque.
 */
final class ColorCompositeContext implements CompositeContext {
    private final int rgb;
    private final ColorModel srcColorModel;
    private final ColorModel dstColorModel;
    private final boolean binaryAlpha;

    ColorCompositeContext(int rgb, ColorModel src, ColorModel dst, RenderingHints hints) {
        this.rgb = rgb;
        this.srcColorModel = src;
        this.dstColorModel = dst;
        this.binaryAlpha = hints != null && Boolean.TRUE.equals(hints.get(ExtState.hintKey));
    }

    @Override
    public void compose(Raster src, Raster dst, WritableRaster out) {
        Rectangle xywh = src.getBounds().intersection(dst.getBounds());
        Object spixel = srcColorModel.getDataElements(0, null);
        Object dpixel = dstColorModel.getDataElements(0, null);
        int maxx = xywh.x + xywh.width;
        int maxy = xywh.y + xywh.height;
        for (int x = xywh.x; x < maxx; ++x) {
            for (int y = xywh.y; y < maxy; ++y) {
                int as = srcColorModel.getRGB(src.getDataElements(x, y, spixel)) >>> 24;
                if (binaryAlpha) {
                    if (as >= 128) {
                        out.setDataElements(x, y, dstColorModel.getDataElements(rgb | 0xFF000000, dpixel));
                    }
                    continue;
                }
                if (as == 0) {
                    continue;
                }
                int d = dstColorModel.getRGB(dst.getDataElements(x, y, dpixel));
                // Source-over of the fixed color with the source alpha, un-premultiplied.
                float a = as / 255f;
                float ad = (d >>> 24) / 255f * (1f - a);
                float ar = a + ad;
                int r = Math.round((((rgb >> 16) & 0xFF) * a + ((d >> 16) & 0xFF) * ad) / ar);
                int g = Math.round((((rgb >> 8) & 0xFF) * a + ((d >> 8) & 0xFF) * ad) / ar);
                int b = Math.round(((rgb & 0xFF) * a + (d & 0xFF) * ad) / ar);
                int argb = (Math.min(255, Math.round(ar * 255)) << 24) | (Math.min(255, r) << 16)
                        | (Math.min(255, g) << 8) | Math.min(255, b);
                out.setDataElements(x, y, dstColorModel.getDataElements(argb, dpixel));
            }
        }
    }

    @Override
    public void dispose() {
        // Holds no resources.
    }
}
