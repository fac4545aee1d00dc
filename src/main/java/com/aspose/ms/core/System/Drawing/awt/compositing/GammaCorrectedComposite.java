package com.aspose.ms.core.System.Drawing.awt.compositing;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps an AWT composite and blends non-opaque source pixels in gamma-corrected space.
 */
public class GammaCorrectedComposite implements Composite {

	/** the awt composite */
	private Composite awtComposite;

	/**
	 * Create a new GammaCorrectedComposite
	 *
	 * @param awtComposite the awt composite
	 */
	public GammaCorrectedComposite(Composite awtComposite) {
		this.awtComposite = awtComposite;
	}

	@Override
	public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
		return new Context(awtComposite.createContext(srcColorModel, dstColorModel, hints), srcColorModel, dstColorModel, hints);
	}

	private static class Context implements CompositeContext {

		private CompositeContext awtCtx;
		private ColorModel srcColorModel;
		private ColorModel dstColorModel;
		private RenderingHints hints;

		public Context(CompositeContext awtCtx, ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
			this.awtCtx = awtCtx;
			this.srcColorModel = srcColorModel;
			this.dstColorModel = dstColorModel;
			this.hints = hints;
		}

		@Override
		public void dispose() {
			//do nothing
		}

		@Override
		public void compose(Raster srcOrigin, Raster dstInOrigin, WritableRaster dstOut) {
			// Working copies of the source and destination are filled below with pre-corrected
			// pixels, so the caller's rasters are never modified.
			WritableRaster src = srcOrigin.createCompatibleWritableRaster();
			WritableRaster dstIn = dstInOrigin.createCompatibleWritableRaster();
			// Only the overlap of both rasters is read and written; pixels outside it are left
			// untouched in dstOut.
			Rectangle bounds = src.getBounds().intersection(dstIn.getBounds());

			// Reusable one-pixel buffers; getDataElements and setDataElements write into them, so
			// no array is allocated per pixel.
			Object srcArray = srcColorModel.getDataElements(0, null); // get single pixel
			Object dstArray = dstColorModel.getDataElements(0, null);

			int xEnd = bounds.x + bounds.width, yEnd = bounds.y + bounds.height;
			int w = xEnd - bounds.x, h = yEnd - bounds.y;
			// The key x + y * w marks pixels whose source alpha is 255; those skip correction on
			// both the way in and the way out.
			Map<Integer, Boolean> opaqueTbl = new HashMap<>();

			//process input data and fill src and dstIn rasters
			for (int x = bounds.x; x < xEnd; x++) {
				for (int y = bounds.y; y < yEnd; y++) {
					int rgbSrc = srcColorModel.getRGB(srcOrigin.getDataElements(x, y, srcArray));
					int rgbDst = dstColorModel.getRGB(dstInOrigin.getDataElements(x, y, dstArray));

					int rgbSrcA = (rgbSrc >> 24) & 0xff;
					int rgbDstA = (rgbDst >> 24) & 0xff;

					// With an opaque source the blend result comes from the source alone, so gamma
					// round-tripping would only add rounding error.
					if (rgbSrcA == 255) { //skip gamma correction if input pixel is already opaque
						opaqueTbl.put(x + y * w, true);
					} else {
						// Source and destination go through the 2.2 table together so the wrapped
						// composite blends both in the same space.
						rgbSrc = GammaCorrector.GAMMA_LUT.gammaCorrection(rgbSrc);
						rgbDst = GammaCorrector.GAMMA_LUT.gammaCorrection(rgbDst);
					}

					src.setDataElements(x, y, srcColorModel.getDataElements(rgbSrc, srcArray));
					dstIn.setDataElements(x, y, dstColorModel.getDataElements(rgbDst, dstArray));
				}
			}

			// The wrapped AWT composite does the blending on the corrected copies; this class only
			// adds the gamma steps around it.
			awtCtx.compose(src, dstIn, dstOut); //blend (alpha, xor, if any other composite)

			//need correction?
			if (opaqueTbl.size() == (w * h)) {
				return;
			}

			//fix gamma for resulted pixels that not opaque in source
			for (int x = bounds.x; x < xEnd; x++) {
				for (int y = bounds.y; y < yEnd; y++) {
					if (!opaqueTbl.containsKey(x + y * w)) {
						int rgbDst = dstColorModel.getRGB(dstOut.getDataElements(x, y, dstArray));
						// Applies the 1/2.2 table, the inverse of the one used on input, to move
						// blended pixels back to the original space.
						rgbDst = GammaCorrector.INV_GAMMA_LUT.gammaCorrection(rgbDst);
						dstOut.setDataElements(x, y, dstColorModel.getDataElements(rgbDst, dstArray));
					}
				}
			}
		}
	}

	public static class GammaCorrector {

		private static final double GAMMA = 2.2;
		private static final double INV_GAMMA = 1 / GAMMA;
		private static final GammaCorrector GAMMA_LUT = new GammaCorrector(GAMMA); // LUT for gamma correction
		private static final GammaCorrector INV_GAMMA_LUT = new GammaCorrector(INV_GAMMA); // LUT for inverted gamma correction

		private int[] table;

		/**
		 * Creates a new GammaCorrector
		 *
		 * @param gamma the desired value of gamma
		 */
		private GammaCorrector(double gamma) {
			table = buildGammaTable(gamma); // build lookup table with specific gamma coefficient
		}

		/**
		 * Builds a 256-entry lookup table mapping each channel value through the given gamma.
		 */
		private int[] buildGammaTable(double gamma) {
			final int TABLE_SIZE = 256;
			final double COLORS = 255d;

			int[] table = new int[TABLE_SIZE];
			for (int i = 0; i < table.length; i++) {
				// Maps i to 255 * (i/255)^gamma, rounded. With gamma 2.2, 128 maps to 56; with
				// 1/2.2, 56 maps back to about 128.
				table[i] = (int) Math.round(COLORS * Math.pow(i / COLORS, gamma));
			}

			return table;
		}

		public int gammaCorrection(int rgb) {
			// alpha is kept as is, color channels go through the table
			int a = (rgb >> 24) & 0xff;
			int r = table[(rgb >> 16) & 0xff]; // red channel
			int g = table[(rgb >> 8) & 0xff]; // green channel
			int b = table[(rgb >> 0) & 0xff]; // blue channel
			return (a << 24) | (r << 16) | (g << 8) | b; // assemble final value
		}
	}
}
