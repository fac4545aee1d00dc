package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.codecs.writers;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffByteConverterWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters.RawCmykColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Summary Raw color converters for the TIFF writers.
 **/
public class MsTiffByteConverterWriter
{
	/**
	 * Gets the color converter.
	 * 
	 * @param options         The options.
	 * @param width           The width.
	 * @param height          The height.
	 * @param rowsPerStrip    The rows per strip.
	 * @param rawDataSettings The raw data settings of the source data.
	 * @return The color converter.
	 */
	public static TiffByteConverterWriter.TiffColorConverter getRawColorConverter(TiffOptions options, int width,
			int height, int rowsPerStrip, RawDataSettings rawDataSettings)
	{
		// photometric 5 = separated (CMYK)
		if (options.getPhotometric() == 5
				&& (PixelDataFormat.op_Equality(rawDataSettings.getPixelDataFormat(), PixelDataFormat.getCmyka())
						|| PixelDataFormat.op_Equality(rawDataSettings.getPixelDataFormat(), PixelDataFormat.getCmyk())))
		{
			// CMYK and CMYKA source data both go to the same raw CMYK converter; the photometric
			// value alone is not enough, the source pixel format must match as well.
			return new RawCmykColorConverter(options, width, height, rowsPerStrip, rawDataSettings);
		}
		// photometric 2 = RGB
		else if (options.getPhotometric() == 2
				&& PixelDataFormat.op_Equality(rawDataSettings.getPixelDataFormat(), PixelDataFormat.getRgb(16)))
		{
			// Only 16-bit-per-channel RGB source data is accepted here; 8-bit RGB raw data with
			// photometric 2 falls through to the exception.
			return new MsRgb48BppConverter(options, width, height, rowsPerStrip);
		}
		else
		{
			// Any other pairing of photometric value and source pixel format is rejected rather
			// than converted.
			throw new NotSupportedException("Color format not supported of the raw loader");
		}
	}

	/**
	 * Summary 48 BPP RGB valued converter.
	 **/
	public static class MsRgb48BppConverter extends TiffByteConverterWriter.Rgb48BppConverter
	{
		/**
		 * Initializes a new instance of the <see cref="MsRgb48BppConverter"/> class.
		 * 
		 * @param options      The options.
		 * @param width        The width.
		 * @param height       The height.
		 * @param rowsPerStrip The rows per strip.
		 */
		public MsRgb48BppConverter(TiffOptions options, int width, int height, int rowsPerStrip)
		{
			super(options, width, height, rowsPerStrip);
		}

		/**
		 * Converts the specified input buffer.
		 * 
		 * @param inputBuffer The input buffer.
		 * @param inIndex     The start index in the input buffer.
		 * @param length      The length.
		 */
		@Override
		protected void convert(int[] inputBuffer, int inIndex, int length)
		{
			byte[] buffer = this.buffer;
			int bufIndex = this.bufferIndex;

			// for every pixel
			for (int x = 0; x < length; ++x)
			{
				int argb = inputBuffer[inIndex++];

				// Each channel is taken as the low 8 bits of its ARGB field; alpha is dropped.
				int r = (argb >> 16) & 0xff;
				int g = (argb >> 8) & 0xff;
				int b = (argb & 0xff);

				// Each 8-bit channel becomes a 16-bit sample of two bytes, the channel value first
				// and a zero byte second, so a pixel takes 6 bytes. For example red 0xC8 is
				// written as C8 00.
				buffer[bufIndex + 0] = (byte) (r);
				buffer[bufIndex + 1] = (byte) (0);
				//
				buffer[bufIndex + 2] = (byte) (g);
				buffer[bufIndex + 3] = (byte) (0);
				//
				buffer[bufIndex + 4] = (byte) (b);
				buffer[bufIndex + 5] = (byte) (0);
				// The buffer must have room for 6 * length bytes from the current index; no bounds
				// check is made here.
				bufIndex += 6;
			}

			// move to next position
			this.bufferIndex = bufIndex;
		}

		/**
		 * Converts the specified input buffer.
		 * 
		 * @param inputBuffer     The input buffer.
		 * @param byteArrayOffset The start offset in pixels.
		 * @param length          The length.
		 */
		@Override
		protected void convert(byte[] inputBuffer, int byteArrayOffset, int length)
		{
			// byteArrayOffset counts pixels, not bytes, so it is multiplied by 6 to give the
			// source byte position. For example offset 10 starts copying at byte 60.
			byte[] buffer = this.buffer;
			int bufIndex = this.bufferIndex;
			int bytesPerPixel = 6;

			// copy the pixels as they are
			System.arraycopy(inputBuffer, byteArrayOffset * bytesPerPixel, buffer, bufIndex, length * bytesPerPixel);

			// move to next position
			this.bufferIndex = bufIndex + length * bytesPerPixel;
		}
	}
}
