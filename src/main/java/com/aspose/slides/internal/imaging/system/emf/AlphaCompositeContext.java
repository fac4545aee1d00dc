/*
 * Composites a source raster onto a destination pixel by pixel using the source-over rule. Each
 * pixel uses the source pixel's alpha together with the inverse of the destination's colour, so
 * covered pixels shift toward their negative. The colour models come from BlendContext, and
 * compose reads and writes every pixel through them as packed ARGB.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class AlphaCompositeContext extends BlendContext {
	public AlphaCompositeContext(ColorModel srcCM, ColorModel dstCM, RenderingHints hints) {
		super(srcCM, dstCM, hints);
	}

	@Override
	public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
		// Only the overlap of the source and destination bounds is visited, and pixels of dstOut
		// outside that overlap are not written.
		Rectangle rect = src.getBounds().intersection(dstIn.getBounds());
		// These scratch arrays are passed into every getDataElements call, so no buffer is
		// allocated for each pixel.
		Object dataIn = srcColorModel.getDataElements(0, null);
		Object dataOut = dstColorModel.getDataElements(0, null);
		int maxX = rect.x + rect.width;
		int maxY = rect.y + rect.height;
		for (int x = rect.x; x < maxX; x++) {
			for (int y = rect.y; y < maxY; y++) {
				int rgbIn = srcColorModel.getRGB(src.getDataElements(x, y, dataIn));
				int alphaIn = 0xff & (rgbIn >> 24);
				// A fully transparent source pixel is skipped, and dstOut is not written at that
				// pixel.
				if (alphaIn == 0)
					continue;
				int rgbOut = dstColorModel.getRGB(dstIn.getDataElements(x, y, dataOut));
				// the source contributes only its alpha; its colour is the inverted destination
				int inverseOut = ~rgbOut;
				int alphaOut = 0xff & (rgbOut >> 24);
				// The colour channels are premultiplied by their alpha before they are blended.
				float fAlphaIn = alphaIn / 255f;
				float rIn = fAlphaIn * ((0xff & (inverseOut >> 16)) / 255f);
				float gIn = fAlphaIn * ((0xff & (inverseOut >> 8)) / 255f);
				float bIn = fAlphaIn * ((0xff & inverseOut) / 255f);
				float fAlphaOut = alphaOut / 255f;
				float rOut = fAlphaOut * ((0xff & (rgbOut >> 16)) / 255f);
				float gOut = fAlphaOut * ((0xff & (rgbOut >> 8)) / 255f);
				float bOut = fAlphaOut * ((0xff & rgbOut) / 255f);
				float invSrcAlpha = 1f - fAlphaIn;
				// This is source-over alpha: a source alpha of 128 (0.502) over an opaque
				// destination gives 0.502 + 1 × 0.498 = 1, which is stored as 255.
				float alpha = fAlphaIn + fAlphaOut * invSrcAlpha;
				int alpha8 = Math.min(0xff, Math.round(alpha * 255f));
				// Dividing by the combined alpha undoes the premultiplication; the combined alpha
				// is above zero here because the source alpha is.
				int r8 = Math.min(0xff, Math.round(((rIn + rOut * invSrcAlpha) / alpha) * 255f));
				int g8 = Math.min(0xff, Math.round(((gIn + gOut * invSrcAlpha) / alpha) * 255f));
				int b8 = Math.min(0xff, Math.round(((bIn + bOut * invSrcAlpha) / alpha) * 255f));
				dstOut
						.setDataElements(x, y, dstColorModel.getDataElements(
								(alpha8 << 24) + (r8 << 16) + (g8 << 8) + b8, dataOut));
			}
		}
	}
}
