package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.lang.Operators;

// Nested pixel converters that turn raw TIFF scanline bytes into 32-bit or 64-bit colour values,
// including predictor-based variants.
public abstract class TiffCodec implements IJpegImageContainer
{
	private int width;
	private int height;

	/**
	 * Reads 8-bit RGBA with premultiplied alpha and horizontal differencing, and writes
	 * un-premultiplied 32-bit ARGB; predictor state runs across fillPixels and skipPixels calls
	 * within a line.
	 */
	private static class RgbaAssociatedConverter4FastPredictor extends RgbaAssociatedConverter4Fast
	{
		private byte predictedRed;
		private byte predictedGreen;
		private byte predictedBlue;
		private byte predictedAlpha;

		public RgbaAssociatedConverter4FastPredictor(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			byte red;
			byte green;
			byte blue;
			byte alpha;
			int i;
			int a;
			int rgb;
			int clampedBlue;
			double factor;
			int redValue;
			int greenValue;
			int blueValue;
			int clampedRed;
			int clampedGreen;

			red = this.predictedRed;
			green = this.predictedGreen;
			blue = this.predictedBlue;
			alpha = this.predictedAlpha;
			for (i = 0; i < fullPixelsCount; i++)
			{
				// Byte adds wrap modulo 256, which undoes horizontal differencing: each stored
				// byte is the difference from the same channel of the previous pixel on the line.
				alpha += data[offset + 3];
				red += data[offset];
				green += data[offset + 1];
				blue += data[offset + 2];

				factor = 0;
				// Alpha zero leaves factor at 0, so that pixel comes out with all channels 0
				// rather than dividing by zero.
				if ((alpha & 0xff) != 0)
				{
					// Un-premultiplies: a stored channel of 64 with alpha 128 gives 64 * 255/128 +
					// 0.5 = 128.0, so 128; channels bigger than alpha go past 255 and are clamped
					// below.
					factor = 255.0 / (alpha & 0xff);
				}


				redValue = Operators.castToInt32((red & 0xff) * factor + 0.5, 14);
				greenValue = Operators.castToInt32((green & 0xff) * factor + 0.5, 14);
				blueValue = Operators.castToInt32((blue & 0xff) * factor + 0.5, 14);

				clampedRed = redValue;
				clampedGreen = greenValue;
				clampedBlue = blueValue;
				if (redValue > 255)
				{
					clampedRed = 255;
				}

				if (greenValue > 255)
				{
					clampedGreen = 255;
				}

				if (blueValue > 255)
				{
					clampedBlue = 255;
				}

				a = (alpha & 0xff) << 24;
				rgb = (clampedRed << 16) | (clampedGreen << 8);
				colors32[colorsOffset[0]++] = a | rgb | (clampedBlue);

				// fixedBytesShift comes from the base class; pixels are read as alpha at +3 and
				// red, green, blue at +0..+2 within each step.
				offset += this.fixedBytesShift;
			}

			// save predicted values
			this.predictedRed = red;
			this.predictedGreen = green;
			this.predictedBlue = blue;
			this.predictedAlpha = alpha;
		}

		/**
		 * Skipped pixels must still be summed so the running prediction is right for the first
		 * pixel written after them.
		 */
		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			byte red;
			byte green;
			byte blue;
			byte alpha;

			red = this.predictedRed;
			green = this.predictedGreen;
			blue = this.predictedBlue;
			alpha = this.predictedAlpha;

			for (int i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
			{
				alpha += data[offset + 3];
				red += data[offset];
				green += data[offset + 1];
				blue += data[offset + 2];
			}

			// save predicted values
			this.predictedRed = red;
			this.predictedGreen = green;
			this.predictedBlue = blue;
			this.predictedAlpha = alpha;
		}

		/**
		 * The prediction restarts at zero at the start of each line, so the first pixel's stored
		 * bytes are its real values.
		 */
		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * Reads 16-bit-per-channel RGBA with premultiplied alpha and horizontal differencing, and
	 * writes 64-bit values with 16 bits per channel.
	 */
	private static class RgbaAssociatedConverter4FastPredictor64 extends Converter
	{
		private final int fixedBytesShift;
		private final boolean useLittleEndian;
		private int predictedRed;
		private int predictedGreen;
		private int predictedBlue;
		private int predictedAlpha;

		public RgbaAssociatedConverter4FastPredictor64(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea, int byteOrder)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.fixedBytesShift = bitsPerPixel / 8;
			// 0x4949 is the TIFF "II" byte-order mark for little-endian; any other value is read
			// as big-endian.
			this.useLittleEndian = byteOrder == 0x4949;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			long[] colors64 = (long[]) Operators.cast(colors, long[].class);
			int i;

			long blueBits;
			long greenBits;
			long redBits;
			long alphaBits;
			long argb;

			int temp;
			int resultBlue;
			int resultGreen;
			int resultRed;
			float factor = 0;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int alpha = predictedAlpha;
			boolean le = this.useLittleEndian;
			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++)
				{
					// Each sample is a 16-bit delta added to the previous pixel's value and masked
					// to 0xffff, so the sum wraps the way an unsigned 16-bit counter does, e.g.
					// 0xFFF0 + 0x0020 gives 0x0010.
					r = (((data[offset + 1] & 0xff) << 8) | (data[offset] & 0xff)) + r & 0xffff;
					g = (((data[offset + 3] & 0xff) << 8) | (data[offset + 2] & 0xff)) + g & 0xffff;
					b = (((data[offset + 5] & 0xff) << 8) | (data[offset + 4] & 0xff)) + b & 0xffff;
					alpha = (((data[offset + 7] & 0xff) << 8) | (data[offset + 6] & 0xff)) + alpha & 0xffff;


					// With alpha zero the accumulated colour values go out unchanged instead of
					// being divided.
					if (alpha != 0)
					{
						// Un-premultiplies against the 16-bit full scale, e.g. channel 16384 with
						// alpha 32768 gives 32768; results over 65535 are clamped.
						factor = 65535f / alpha;
						resultBlue = Operators.castToInt32(b * factor + 0.5, 14);
						resultGreen = Operators.castToInt32(g * factor + 0.5, 14);
						resultRed = Operators.castToInt32(r * factor + 0.5, 14);
						if ((resultBlue) > 65535)
						{
							temp = 65535;
							resultBlue = temp;
						}

						if ((resultGreen) > 65535)
						{
							temp = 65535;
							resultGreen = temp;
						}

						if ((resultRed) > 65535)
						{
							temp = 65535;
							resultRed = temp;
						}
					}
					else
					{
						resultBlue = b;
						resultGreen = g;
						resultRed = r;
					}

					// Packs the 64-bit value as 16-bit fields: alpha in bits 48-63, red 32-47,
					// green 16-31, blue 0-15.
					blueBits = (resultBlue);
					greenBits = (long) (resultGreen) << 16;
					redBits = (long) (resultRed) << 32;
					alphaBits = (long) alpha << 48;
					argb = (alphaBits | redBits | greenBits);
					colors64[colorsOffset[0]++] = argb | blueBits;

					offset += this.fixedBytesShift;
				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++)
				{
					r = ((((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff)) + r & 0xffff);
					g = ((((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff)) + g & 0xffff);
					b = ((((data[offset + 4] & 0xff) << 8) | (data[offset + 5] & 0xff)) + b & 0xffff);
					alpha = ((((data[offset + 6] & 0xff) << 8) | (data[offset + 7] & 0xff)) + alpha & 0xffff);


					if (alpha != 0)
					{
						factor = 65535f / alpha;
						resultBlue = Operators.castToInt32(b * factor + 0.5, 14);
						resultGreen = Operators.castToInt32(g * factor + 0.5, 14);
						resultRed = Operators.castToInt32(r * factor + 0.5, 14);

						if ((resultBlue) > 65535)
						{
							temp = 65535;
							resultBlue = temp;
						}

						if ((resultGreen) > 65535)
						{
							temp = 65535;
							resultGreen = temp;
						}

						if ((resultRed) > 65535)
						{
							temp = 65535;
							resultRed = temp;
						}
					}
					else
					{
						resultBlue = b;
						resultGreen = g;
						resultRed = r;
					}

					blueBits = (resultBlue);
					greenBits = (long) (resultGreen) << 16;
					redBits = (long) (resultRed) << 32;
					alphaBits = (long) alpha << 48;
					argb = (alphaBits | redBits | greenBits);
					colors64[colorsOffset[0]++] = argb | blueBits;

					offset += this.fixedBytesShift;
				}
			}

			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = alpha;
		}

		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			short r16;
			short g16;
			short b16;
			short a16;
			boolean le = this.useLittleEndian;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int a = predictedAlpha;

			int i;

			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{

					// The (short) cast gives a signed delta, but the masked sum below is the same
					// as with the unsigned value, since only the low 16 bits are kept.
					r16 = (short) (((data[offset + 1] & 0xff) << 8) | (data[offset] & 0xff));
					g16 = (short) (((data[offset + 3] & 0xff) << 8) | (data[offset + 2] & 0xff));
					b16 = (short) (((data[offset + 5] & 0xff) << 8) | (data[offset + 4] & 0xff));
					a16 = (short) (((data[offset + 7] & 0xff) << 8) | (data[offset + 6] & 0xff));

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;

				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{

					r16 = (short) (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
					g16 = (short) (((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff));
					b16 = (short) (((data[offset + 4] & 0xff) << 8) | (data[offset + 5] & 0xff));
					a16 = (short) (((data[offset + 6] & 0xff) << 8) | (data[offset + 7] & 0xff));

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;

				}
			}
			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = a;
		}

		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * Same input as the 64-bit converter, but un-premultiplies at 16 bits first and then scales
	 * each channel down to 8 bits for 32-bit ARGB output.
	 */
	private static class RgbaAssociatedConverter4FastPredictor64To32Bpp extends Converter
	{
		private final int fixedBytesShift;
		private final boolean useLittleEndian;
		private int predictedRed;
		private int predictedGreen;
		private int predictedBlue;
		private int predictedAlpha;

		public RgbaAssociatedConverter4FastPredictor64To32Bpp(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea, int byteOrder)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.fixedBytesShift = bitsPerPixel / 8;
			this.useLittleEndian = byteOrder == 0x4949;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			int resultBlue;
			int resultGreen;
			int resultRed;
			int a;
			int i;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int alpha = predictedAlpha;
			boolean le = this.useLittleEndian;
			float factor = 0;

			// scales a 16-bit channel value down to 8 bits
			float factor16To8Bit = 0.0038910506F;

			for (i = 0; i < fullPixelsCount; i++)
			{
				if (le)
				{
					r = ((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff) + r & 0xffff;
					g = ((data[offset + 3] & 0xff) << 8) + (data[offset + 2] & 0xff) + g & 0xffff;
					b = ((data[offset + 5] & 0xff) << 8) + (data[offset + 4] & 0xff) + b & 0xffff;
					alpha = ((data[offset + 7] & 0xff) << 8) + (data[offset + 6] & 0xff) + alpha & 0xffff;
				}
				else
				{
					r = (((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff) + r & 0xffff);
					g = (((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff) + g & 0xffff);
					b = (((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff) + b & 0xffff);
					alpha = (((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff) + alpha & 0xffff);
				}

				if (alpha != 0)
				{
					factor = 65535f / alpha;
					resultBlue = Operators.castToInt32(b * factor + 0.5, 14);
					resultGreen = Operators.castToInt32(g * factor + 0.5, 14);
					resultRed = Operators.castToInt32(r * factor + 0.5, 14);
				}
				else
				{
					resultBlue = b;
					resultGreen = g;
					resultRed = r;
				}
				// When alpha is zero the un-premultiplied values are used as stored, so factor
				// keeps its value from an earlier pixel but is not applied; only the 16-to-8-bit
				// scale runs here.
				resultBlue = Operators.castToInt32(resultBlue * factor16To8Bit + 0.5f, 13);
				resultGreen = Operators.castToInt32(resultGreen * factor16To8Bit + 0.5f, 13);
				resultRed = Operators.castToInt32(resultRed * factor16To8Bit + 0.5f, 13);

				a = Operators.castToInt32(alpha * factor16To8Bit + 0.5f, 13);

				if (resultBlue > 255)
				{
					resultBlue = 255;
				}

				if (resultGreen > 255)
				{
					resultGreen = 255;
				}

				if (resultRed > 255)
				{
					resultRed = 255;
				}

				if (a > 255)
				{
					a = 255;
				}

				colors32[colorsOffset[0]++] = a << 24 | resultRed << 16 | resultGreen << 8 | resultBlue;

				offset += this.fixedBytesShift;
			}

			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = alpha;
		}

		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			int r16;
			int g16;
			int b16;
			int a16;
			boolean le = this.useLittleEndian;
			int b = predictedBlue;
			int g = predictedGreen;
			int r = predictedRed;
			int a = predictedAlpha;

			int i;
			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					r16 = ((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff);
					g16 = ((data[offset + 3] & 0xff) << 8) + (data[offset + 2] & 0xff);
					b16 = ((data[offset + 5] & 0xff) << 8) + (data[offset + 4] & 0xff);
					a16 = ((data[offset + 7] & 0xff) << 8) + (data[offset + 6] & 0xff);

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;
				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					r16 = ((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff);
					g16 = ((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff);
					b16 = ((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff);
					a16 = ((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff);

					r = r + r16 & 0xffff;
					g = g + g16 & 0xffff;
					b = b + b16 & 0xffff;
					a = a + a16 & 0xffff;
				}
			}
			// save predicted values
			this.predictedRed = r;
			this.predictedGreen = g;
			this.predictedBlue = b;
			this.predictedAlpha = a;
		}

		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * Reads 16-bit-per-channel RGBA with differencing and no premultiplied alpha; each accumulated
	 * channel, alpha too, is just scaled down to 8 bits.
	 */
	private static class RgbaConverter4FastPredictor64To32Bpp extends Converter
	{
		private final int fixedBytesShift;
		private final boolean useLittleEndian;
		private int predictedRed;
		private int predictedGreen;
		private int predictedBlue;
		private int predictedAlpha;

		public RgbaConverter4FastPredictor64To32Bpp(int bitsPerPixel, int width, int height,
			Rectangle fullDesiredArea, int byteOrder)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.fixedBytesShift = bitsPerPixel / 8;
			this.useLittleEndian = byteOrder == 0x4949;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			int i;
			int resultBlue;
			int resultGreen;
			int resultRed;
			int a;
			int predictedBlue = this.predictedBlue;
			int predictedGreen = this.predictedGreen;
			int predictedRed = this.predictedRed;
			int predictedAlpha = this.predictedAlpha;
			boolean le = this.useLittleEndian;

			// scales a 16-bit channel value down to 8 bits
			float factor16To8Bit = 0.0038910506F;

			if (le)
			{

				for (i = 0; i < fullPixelsCount; i++)
				{
					predictedRed =
						((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff) + predictedRed &
							0xffff;
					predictedGreen = ((data[offset + 3] & 0xff) << 8) +
						(data[offset + 2] & 0xff) + predictedGreen & 0xffff;
					predictedBlue = ((data[offset + 5] & 0xff) << 8) +
						(data[offset + 4] & 0xff) + predictedBlue & 0xffff;
					predictedAlpha = ((data[offset + 7] & 0xff) << 8) +
						(data[offset + 6] & 0xff) + predictedAlpha & 0xffff;

					resultBlue = Operators.castToInt32(predictedBlue * factor16To8Bit + 0.5f, 13);
					resultGreen = Operators.castToInt32(predictedGreen * factor16To8Bit + 0.5f, 13);
					resultRed = Operators.castToInt32(predictedRed * factor16To8Bit + 0.5f, 13);
					a = Operators.castToInt32(predictedAlpha * factor16To8Bit + 0.5f, 13);

					if (resultBlue > 255)
						resultBlue = 255;
					if (resultGreen > 255)
						resultGreen = 255;
					if (resultRed > 255)
						resultRed = 255;
					if (a > 255)
						a = 255;

					colors32[colorsOffset[0]++] = a << (24) | resultRed << (16) | resultGreen << 8 |
						resultBlue;

					offset += this.fixedBytesShift;
				}
			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++)
				{
					predictedRed = (((data[offset] & 0xff) << 8) +
						(data[offset + 1] & 0xff) + predictedRed & 0xffff);
					predictedGreen =
						(((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff) +
							predictedGreen &
							0xffff);
					predictedBlue =
						(((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff) + predictedBlue &
							0xffff);
					predictedAlpha =
						(((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff) + predictedAlpha &
							0xffff);

					resultBlue = Operators.castToInt32(predictedBlue * factor16To8Bit + 0.5f, 13);
					resultGreen = Operators.castToInt32(predictedGreen * factor16To8Bit + 0.5f, 13);
					resultRed = Operators.castToInt32(predictedRed * factor16To8Bit + 0.5f, 13);
					a = Operators.castToInt32(predictedAlpha * factor16To8Bit + 0.5f, 13);

					if (resultBlue > 255)
						resultBlue = 255;
					if (resultGreen > 255)
						resultGreen = 255;
					if (resultRed > 255)
						resultRed = 255;
					if (a > 255)
						a = 255;

					colors32[colorsOffset[0]++] = a << (24) | resultRed << (16) | resultGreen << 8 |
						resultBlue;

					offset += this.fixedBytesShift;
				}
			}

			// save predicted values
			this.predictedRed = predictedRed;
			this.predictedGreen = predictedGreen;
			this.predictedBlue = predictedBlue;
			this.predictedAlpha = predictedAlpha;
		}

		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			int redShort;
			int greenShort;
			int blueShort;
			int alphaShort;
			boolean le = this.useLittleEndian;
			int predictedBlue = this.predictedBlue;
			int predictedGreen = this.predictedGreen;
			int predictedRed = this.predictedRed;
			int predictedAlpha = this.predictedAlpha;

			int i;

			if (le)
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					redShort = ((data[offset + 1] & 0xff) << 8) + (data[offset] & 0xff);
					greenShort = ((data[offset + 3] & 0xff) << 8) + (data[offset + 2] & 0xff);
					blueShort = ((data[offset + 5] & 0xff) << 8) + (data[offset + 4] & 0xff);
					alphaShort = ((data[offset + 7] & 0xff) << 8) + (data[offset + 6] & 0xff);


					predictedRed = predictedRed + redShort & 0xffff;
					predictedGreen = predictedGreen + greenShort & 0xffff;
					predictedBlue = predictedBlue + blueShort & 0xffff;
					predictedAlpha = predictedAlpha + alphaShort & 0xffff;

				}

			}
			else
			{
				for (i = 0; i < fullPixelsCount; i++, offset += this.fixedBytesShift)
				{
					redShort = ((data[offset] & 0xff) << 8) + (data[offset + 1] & 0xff);
					greenShort = ((data[offset + 2] & 0xff) << 8) + (data[offset + 3] & 0xff);
					blueShort = ((data[offset + 4] & 0xff) << 8) + (data[offset + 5] & 0xff);
					alphaShort = ((data[offset + 6] & 0xff) << 8) + (data[offset + 7] & 0xff);


					predictedRed = predictedRed + redShort & 0xffff;
					predictedGreen = predictedGreen + greenShort & 0xffff;
					predictedBlue = predictedBlue + blueShort & 0xffff;
					predictedAlpha = predictedAlpha + alphaShort & 0xffff;


				}
			}
			// save predicted values
			this.predictedRed = predictedRed;
			this.predictedGreen = predictedGreen;
			this.predictedBlue = predictedBlue;
			this.predictedAlpha = predictedAlpha;
		}

		@Override
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	/**
	 * Reads premultiplied RGBA through a channel extractor that gives 8-bit channels at any source
	 * bit depth; the extractor moves the offset forward itself.
	 */
	private static class RgbaAssociatedConverter4 extends Converter
	{
		private final double associatedAlphaRatio;
		private final IChannelExtractor extractor;

		public RgbaAssociatedConverter4(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
			IChannelExtractor extractor)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.extractor = extractor;
			// Largest value of the alpha channel's bit depth, e.g. 8 bits gives 255.
			this.associatedAlphaRatio = (1 << (extractor.getChannelBits()[3] & 0xffff)) - 1;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// The one-element array holds the offset the extractor advances, which is then
				// read back for the next pixel.
				int[] referenceToOffset = {offset};
				byte[] bytes = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];
				byte alpha = bytes[3];
				// alpha value is 0 - so we just write a zero pixel
				// without any division
				if ((alpha & 0xff) == 0)
				{
					colors32[colorsOffset[0]++] = 0;
				}
				else
				{
					// convert to 32 bits per pixel, 8 bits per channel
					byte alpha8Bit = alpha;
					// Un-premultiplies to 8 bits, e.g. red 100 with alpha 200 gives 100 * 1.275 +
					// 0.5 = 128.0, so 128.
					float y = 255f / (alpha8Bit & 0xff);
					int red = Operators.castToInt32((bytes[0] & 0xff) * y + 0.5f, 13);
					int green = Operators.castToInt32((bytes[1] & 0xff) * y + 0.5f, 13);
					int blue = Operators.castToInt32((bytes[2] & 0xff) * y + 0.5f, 13);

					if (red > 255)
					{
						red = 255;
					}

					if (green > 255)
					{
						green = 255;
					}

					if (blue > 255)
					{
						blue = 255;
					}

					if ((alpha8Bit & 0xff) > 255)
					{
						alpha8Bit = (byte) 255;
					}

					int alpha32 = (alpha8Bit & 0xff) << 24;
					int red32 = (red) << 16;
					int green32 = (green) << 8;
					int blue32 = blue;
					colors32[colorsOffset[0]++] = (alpha32 | red32 | green32 | blue32);
				}
			}
		}

		@Override
		protected void onLineStarted()
		{
			// Clears the extractor's per-line state so no leftover bits or values carry over from
			// the line before.
			this.extractor.clear();
		}

		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}
	}

	/**
	 * Reads 8-bit RGB and writes opaque 32-bit ARGB; any bytes past the first three of each pixel
	 * (for example an extra sample) are skipped by fixedBytesShift.
	 */
	private static class RgbConverter3Fast extends Converter
	{
		private final int fixedBytesShift;

		public RgbConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			fixedBytesShift = bitsPerPixel / 8;
		}


		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart,
			int fullPixelsCount)
		{
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int redPart = (data[offset] & 0xff) << 16;
				int greenPart = (data[offset + 1] & 0xff) << 8;
				int bluePart = (0xff & data[offset + 2]);
				int alphaAndRed = ((255 << 24) | redPart);
				int value = alphaAndRed | greenPart | bluePart;
				colors32[colorsOffset[0]++] = value;
				offset += this.fixedBytesShift;
			}
		}
	}
}
