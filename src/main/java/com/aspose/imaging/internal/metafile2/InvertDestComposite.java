/*
 * Wherever the source pixel has any alpha, paints the destination's own inverted color over it,
 * using the source alpha and a source-over blend.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

// blends the inverted destination over the destination with the source alpha
final class InvertDestComposite extends CompositeContextBase {

	public InvertDestComposite(ColorModel srcCM, ColorModel destCM, RenderingHints rh) {
		super(srcCM, destCM, rh);
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
		Rectangle r = src.getBounds();
		r = r.intersection(dstIn.getBounds());

		Object input = srcModel.getDataElements(0, null);
		Object output = dstModel.getDataElements(0, null);

		int xfrom = r.x;
		int xto = r.x + r.width;
		int yfrom = r.y;
		int yto = r.y + r.height;
		// Only the overlap of the source and destination bounds is visited, and pixels with zero
		// source alpha are never written to dstOut.
		for (int x = xfrom; x < xto; ++x) {
			for (int y = yfrom; y < yto; ++y) {
				int sp = srcModel.getRGB(src.getDataElements(x, y, input));
				int sa = (sp >> 24) & 0xff;
				if (sa == 0) {
					continue;
				}
				int dp = dstModel.getRGB(dstIn.getDataElements(x, y, output));
				// Inverting the whole ARGB word also flips the alpha byte, but only the RGB bytes
				// of dpt are used as the source color.
				int dpt = ~dp;
				int da = (dp >> 24) & 0xff;
				float sa0 = sa / 255.0F;
				float sr = ((dpt & 0x00ff0000) >> 16) / 255.0F * sa0;
				float sg = ((dpt & 0x0000ff00) >> 8) / 255.0F * sa0;
				float sb = (dpt & 0x000000ff) / 255.0F * sa0;
				float da0 = da / 255.0F;
				float dr = ((dp & 0x00ff0000) >> 16) / 255.0F * da0;
				float dg = ((dp & 0x0000ff00) >> 8) / 255.0F * da0;
				float db = (dp & 0x000000ff) / 255.0F * da0;
				float dsa0 = 1.0F - sa0;
				// Channels are premultiplied, blended source-over, then divided by the result
				// alpha, which is at least sa0 and so never zero. For example, opaque white under
				// source alpha 128 gives resa 255 and each channel round(0.498 * 255) = 127.
				float resa0 = sa0 + da0 * dsa0;
				int resa = Math.min(255, Math.round(resa0 * 255.0F));
				int resr = Math.min(255, Math.round((sr + dr * dsa0) / resa0 * 255.0F));
				int resg = Math.min(255, Math.round((sg + dg * dsa0) / resa0 * 255.0F));
				int resb = Math.min(255, Math.round((sb + db * dsa0) / resa0 * 255.0F));
				dpt = (resa << 24) + (resr << 16) + (resg << 8) + resb;

				dstOut.setDataElements(x, y, dstModel.getDataElements(dpt, output));
			}
		}
	}
}
