/*
 * Turns RGB pixels into inverted CMYK bytes for a JPEG encoder, filling both convert hooks of
 * JpegDataWriter. One hook reads packed 3-byte RGB into a caller's buffer; the other reads ARGB
 * ints and returns a new array. When both ICC profile streams are given, the constructor builds an
 * IccCmm chain and both hooks go through it; otherwise a fixed formula derives K from the
 * brightest channel. Either path writes 4 bytes per pixel as 255·(1−ink), so zero ink becomes 255.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccInvalidPixelDimensionExeption;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/**
 * Class for writing cmyk image
 * 
 */
public class CmykWriter extends JpegDataWriter {
	/**
	 * Null unless the constructor got both profile streams; whether it is set picks the ICC or the
	 * formula path in both convert overloads.
	 */
	private IccCmm iccConverter;

	/**
	 * Instantiates a new cmyk writer.
	 *
	 * @param rawDataAccumulator
	 *            Reference to an instance of a raw data accumulator
	 * @param rgbStream
	 *            RGB ICC profile stream, or null
	 * @param cmykStream
	 *            CMYK ICC profile stream, or null
	 */
	public CmykWriter(IPartialRawDataLoader rawDataAccumulator, Stream rgbStream, Stream cmykStream) {
		// Fills the fields inherited from JpegDataWriter: the source of raw data, and CMYK as the
		// target format.
		dataLoader = rawDataAccumulator;
		targetPixelSettings = PixelDataFormat.getCmyk();
		// If either stream is null, no converter is built and every conversion uses the formula.
		if (rgbStream != null && cmykStream != null) {
			iccConverter = new IccCmm();
			try {
				// The RGB profile is added before the CMYK one; apply later takes 3 RGB inputs and
				// yields 4 CMYK outputs.
				iccConverter.addXform(rgbStream);
			} catch (IccInvalidProfileException e) {
				// An invalid RGB profile falls back to the default RGB profile instead of failing.
				// Other exception types, and any error from the fallback, still propagate.
				iccConverter.addXform(IccProfileHelper.getDefaultRgbProfile().getStream());
			}
			try {
				iccConverter.addXform(cmykStream);
			} catch (IccInvalidProfileException e) {
				// Same fallback, using the default CMYK profile.
				iccConverter.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
			}
		}
	}

	/**
	 * Converts RGB bytes to inverted CMYK bytes. If ICC profiles are specified
	 * then the ICC color conversion is performed, otherwise a simple formula
	 * is used.
	 * 
	 * @param data
	 *            source RGB bytes
	 * @param outputPixels
	 *            destination CMYK bytes
	 */
	@Override
	protected void convert(byte[] data, byte[] outputPixels) {
		if (iccConverter != null) {
			convertRgbToCmyk(data, outputPixels, iccConverter);
		} else {
			convertRgbToCmyk(data, outputPixels);
		}
	}

	/**
	 * Same choice as the byte overload. The alpha byte of each int is ignored, and the result
	 * holds 4 bytes per pixel.
	 */
	@Override
	protected byte[] convert(int[] argbPixels) {
		if (iccConverter != null) {
			return convertRgbToCmyk(argbPixels, iccConverter);
		} else {
			return convertRgbToCmyk(argbPixels);
		}
	}

	/**
	 * outputPixels must hold 4 bytes for each 3 input bytes: 6 RGB bytes (2 pixels) fill 8 output
	 * bytes.
	 */
	private void convertRgbToCmyk(byte[] data, byte[] outputPixels, IccCmm converter) {
		int pixIdx = 0;
		// The loop reads three bytes per pixel, so data must hold whole triples.
		if (data.length % 3 != 0) {
			// A length such as 10 fails here, before any output byte is written.
			throw new IccInvalidPixelDimensionExeption();
		}
		// Allocated once and reused for every pixel; apply writes its result into res.
		double[] src = new double[3];
		double[] res = new double[4];
		for (int i = 0; i < data.length; i += 3) {
			// & 0xff turns the signed byte into 0..255 before scaling to 0..1; without it, 200
			// would read as -56.
			src[0] = (double) (data[i] & 0xff) / (double) 255;
			src[1] = (double) (data[i + 1] & 0xff) / (double) 255;
			src[2] = (double) (data[i + 2] & 0xff) / (double) 255;
			converter.apply(src, res);
			double c = res[0];
			double m = res[1];
			double y = res[2];
			double k = res[3];
			// Stored inverted: ink 0 gives 255 and ink 1 gives 0. clamp keeps results outside 0..1
			// from wrapping in the cast: c = -0.1 gives 280.5, which is clamped to 255. The cast
			// truncates, so 127.9 becomes 127.
			outputPixels[pixIdx++] = (byte) clamp((1 - c) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - m) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - y) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - k) * 255, 0, 255);
		}
	}

	private byte[] convertRgbToCmyk(int[] pixels, IccCmm converter) {
		int pixIdx = 0;
		double c, m, y, k;
		byte[] outputPixels = new byte[pixels.length * 4];
		double[] src = new double[3];
		double[] res = new double[4];
		for (int i = 0; i < pixels.length; i++) {

			int argb = pixels[i];
			// Bits 16–23 are red, 8–15 green and 0–7 blue; bits 24–31 are dropped.
			byte r = (byte) ((argb >> 16) & 0xFF);
			byte g = (byte) ((argb >> 8) & 0xFF);
			byte b = (byte) ((argb >> 0) & 0xFF);

			// The byte is signed again after the cast, so it is re-masked to get 0..255.
			src[0] = (double) (((int) r) & 0xff) / (double) 255;
			src[1] = (double) (((int) g) & 0xff) / (double) 255;
			src[2] = (double) (((int) b) & 0xff) / (double) 255;
			converter.apply(src, res);
			c = res[0];
			m = res[1];
			y = res[2];
			k = res[3];
			outputPixels[pixIdx++] = (byte) clamp((1 - c) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - m) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - y) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - k) * 255, 0, 255);
		}
		return outputPixels;
	}

	/**
	 * Takes K as one minus the brightest channel and scales the remaining difference into C, M and
	 * Y. Pure blue (0,0,255) gives k=0, c=1, m=1, y=0, and so bytes 0,0,255,255.
	 */
	private void convertRgbToCmyk(byte[] data, byte[] outputPixels) {
		int pixIdx = 0;
		double r, g, b, c, m, y, k;
		for (int i = 0; i < data.length; i += 3) {
			r = (double) (data[i] & 0xff) / (double) 255;
			g = (double) (data[i + 1] & 0xff) / (double) 255;
			b = (double) (data[i + 2] & 0xff) / (double) 255;
			k = 1 - msMath.max(b, msMath.max(r, g));
			c = 0;
			m = 0;
			y = 0;
			// When k is near 1, 1−k would be a near-zero divisor, so C, M and Y are set to 0
			// instead. The smallest nonzero channel is 1/255 ≈ 0.0039, so only exact black (0,0,0)
			// takes this branch, giving bytes 255,255,255,0.
			if (msMath.abs(k - 1) < 1e-3) {
				c = 0;
				m = 0;
				y = 0;
			} else {
				// Because k comes from the largest channel, 1−r−k is never negative, so c stays in
				// 0..1 up to rounding.
				c = (1 - r - k) / (1 - k);
				m = (1 - g - k) / (1 - k);
				y = (1 - b - k) / (1 - k);
			}
			outputPixels[pixIdx++] = (byte) clamp((1 - c) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - m) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - y) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - k) * 255, 0, 255);
		}
	}

	/**
	 * Same formula as the byte-array overload, applied to ARGB ints with alpha ignored; it returns
	 * a new array of 4 bytes per pixel.
	 */
	private byte[] convertRgbToCmyk(int[] pixels) {
		double r, g, b, c, m, y, k;
		int pixIdx = 0;
		byte[] outputPixels = new byte[pixels.length * 4];
		for (int i = 0; i < pixels.length; i++) {
			int argb = pixels[i];
			byte rb = (byte) ((argb >> 16) & 0xFF);
			byte gb = (byte) ((argb >> 8) & 0xFF);
			byte bb = (byte) ((argb >> 0) & 0xFF);
			r = (double) (((int) rb) & 0xff) / (double) 255;
			g = (double) (((int) gb) & 0xff) / (double) 255;
			b = (double) (((int) bb) & 0xff) / (double) 255;
			k = 1 - msMath.max(b, msMath.max(r, g));
			c = 0;
			m = 0;
			y = 0;
			if (msMath.abs(k - 1) < 1e-3) {
				c = 0;
				m = 0;
				y = 0;
			} else {
				c = (1 - r - k) / (1 - k);
				m = (1 - g - k) / (1 - k);
				y = (1 - b - k) / (1 - k);
			}
			outputPixels[pixIdx++] = (byte) clamp((1 - c) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - m) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - y) * 255, 0, 255);
			outputPixels[pixIdx++] = (byte) clamp((1 - k) * 255, 0, 255);
		}
		return outputPixels;
	}

	/**
	 * A NaN value fails both tests and is returned as is; the caller's (byte) cast then turns it
	 * into 0.
	 */
	private static double clamp(double value, double min, double max) {
		return (value < min) ? min : (value > max) ? max : value;
	}
}
