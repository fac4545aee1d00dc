package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/**
 * Class for writing grayscale image data
 * 
 */
public class GrayscaleWriter extends JpegDataWriter {
	/**
	 * Table entries are fixed point with 16 fractional bits.
	 */
	private static final int Scalebits = 16;
	private static final int BCbOff = 256 * 5;
	private static final int BCrOff = 256 * 7;
	private static final int ByOff = 256 * 2;
	/**
	 * 128 in the same fixed point, adding the chroma offset to Cb.
	 */
	private static final int CbcrOffset = 128 << Scalebits;
	private static final int GCbOff = 256 * 4;
	private static final int GCrOff = 256 * 6;
	private static final int GyOff = 256 * 1;
	/**
	 * Half of one unit, 0.5 in fixed point, added once so that >> Scalebits rounds.
	 */
	private static final int Half = 1 << (Scalebits - 1);
	private static final int RCbOff = 256 * 3;
	private static final int RyOff = 256 * 0;
	/**
	 * Eight 256-entry slices, one per coefficient; the *Off constants select each slice.
	 */
	private static final int TableSize = 256 * 8;
	private static final int[] RgbYccTable;

	static {
		int[] rgbYccTable = new int[TableSize];
		// i is the actual input pixel value, in the range 0..MaxSample
		for (int i = 0; i <= JpegConstants.MaxSample; i++) {
			rgbYccTable[i + RyOff] = fix(0.299) * i;
			rgbYccTable[i + GyOff] = fix(0.587) * i;
			// The rounding half is folded into the blue slice only, so it is added once per pixel.
			rgbYccTable[i + ByOff] = fix(0.114) * i + Half;
			// Only the Y slices are read in this class; the chroma slices are filled but unused
			// here.
			rgbYccTable[i + RCbOff] = -fix(0.16874) * i;
			rgbYccTable[i + GCbOff] = -fix(0.33126) * i;
			rgbYccTable[i + BCbOff] = fix(0.5) * i + CbcrOffset + Half - 1;
			rgbYccTable[i + GCrOff] = -fix(0.41869) * i;
			rgbYccTable[i + BCrOff] = -fix(0.08131) * i;
		}
		RgbYccTable = rgbYccTable;
	}

	/**
	 * Instantiates a new grey scale writer.
	 *
	 * @param rawDataAccumulator
	 *            Reference to an instance of a raw data accumulator
	 */
	public GrayscaleWriter(IPartialRawDataLoader rawDataAccumulator) {
		dataLoader = rawDataAccumulator;
		targetPixelSettings = PixelDataFormat.getGrayscale();
	}

	/**
	 * Converts RGB pixels to grayscale
	 * 
	 * @param data
	 *            source RGB bytes
	 * @param outputpixels
	 *            destination grayscale bytes
	 */
	@Override
	protected void convert(byte[] data, byte[] outputpixels) {
		int pixIdx = 0;
		/*
		 * Convert to grayscale using the luminance part of the RGB to YCbCr
		 * table
		 */
		byte r, g, b;
		int[] rgbYccTable = RgbYccTable;
		for (int i = 0; i < data.length; i += 3) {
			r = data[i];
			g = data[i + 1];
			b = data[i + 2];
			// Y = 0.299R + 0.587G + 0.114B; for white, 255 * 65536 + 32768 >> 16 = 255, so the
			// byte never overflows.
			outputpixels[pixIdx++] = (byte) ((rgbYccTable[((int) r & 0xff) + RyOff]
					+ rgbYccTable[((int) g & 0xff) + GyOff] + rgbYccTable[((int) b & 0xff) + ByOff]) >> Scalebits);
		}
	}

	@Override
	protected byte[] convert(int[] argbPixels) {
		int pixIdx = 0;
		/*
		 * Convert to grayscale using the luminance part of the RGB to YCbCr
		 * table
		 */
		byte[] outputpixels = new byte[argbPixels.length];
		int[] rgbYccTable = RgbYccTable;
		for (int i = 0; i < argbPixels.length; i++) {
			byte r, g, b;
			int argb = argbPixels[i];
			r = (byte) ((argb >> 16) & 0xFF);
			g = (byte) ((argb >> 8) & 0xFF);
			b = (byte) ((argb >> 0) & 0xFF);
			outputpixels[pixIdx++] = (byte) ((rgbYccTable[((int) r & 0xff) + RyOff]
					+ rgbYccTable[((int) g & 0xff) + GyOff] + rgbYccTable[((int) b & 0xff) + ByOff]) >> Scalebits);
		}
		return outputpixels;
	}

	/**
	 * Creates fixed point number from double
	 * 
	 * @param x
	 *            value to convert
	 * @return value scaled by 2^16 and rounded
	 */
	private static int fix(double x) {
		// fix(0.299) = (int)(19595.264 + 0.5) = 19595.
		return (int) ((x) * 65536.0 + .5);
	}
}
