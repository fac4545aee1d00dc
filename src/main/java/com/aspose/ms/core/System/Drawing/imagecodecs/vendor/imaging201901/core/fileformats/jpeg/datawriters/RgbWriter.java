package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/**
 * Class for writing rgb image data
 * 
 */
public class RgbWriter extends JpegDataWriter {
	/**
	 * Instantiates a new RGB image writer.
	 *
	 * @param rawDataAccumulator
	 *            Reference to an instance of a raw data accumulator
	 */
	public RgbWriter(IPartialRawDataLoader rawDataAccumulator) {
		dataLoader = rawDataAccumulator;
		// Output is 24-bit RGB, three bytes per pixel.
		targetPixelSettings = PixelDataFormat.getRgb24BppPng();
	}

	/**
	 * Copies RGB bytes to the output unchanged.
	 * 
	 * @param data
	 *            source RGB bytes
	 * @param outputpixels
	 *            destination RGB bytes
	 */
	@Override
	protected void convert(byte[] data, byte[] outputpixels) {
		// outputpixels must be at least data.length long, or arraycopy throws.
		System.arraycopy(data, 0, outputpixels, 0, data.length);
	}

	@Override
	protected byte[] convert(int[] argbPixels) {
		// Alpha is dropped; R, G, B are written in that order.
		byte[] outputPixels = new byte[argbPixels.length * 3];
		int dataIdx = 0;
		for (int i = 0; i < argbPixels.length; i++) {
			int argb = argbPixels[i];
			outputPixels[dataIdx++] = (byte) ((argb >> 16) & 0xFF);
			outputPixels[dataIdx++] = (byte) ((argb >> 8) & 0xFF);
			outputPixels[dataIdx++] = (byte) ((argb >> 0) & 0xFF);
		}
		return outputPixels;
	}
}
