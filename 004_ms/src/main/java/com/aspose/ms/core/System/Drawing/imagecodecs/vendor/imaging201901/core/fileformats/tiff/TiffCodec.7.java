package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.lang.Operators;

public abstract class TiffCodec implements IJpegImageContainer {
	private int width;
	private int height;

	/**
	*Cmyka, 5 Fast with predictor
	**/
	private static class CmykaConverter5FastPredictor extends Converter {
	private final int fixedBytesShift;
	private byte predictedCyan;
	private byte predictedMagenta;
	private byte predictedYellow;
	private byte predictedBlack;
	private byte predictedAlpha;
	private MemoryStream iccProfile = null;
		public CmykaConverter5FastPredictor(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.iccProfile = iccProfile;
			// Bytes per pixel; for example, 40 bits per pixel gives 5. The five channel bytes sit
			// at offset..offset+4.
			fixedBytesShift = bitsPerPixel / 8;
		}

		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
				int c = predictedCyan & 0xff;
				int m = predictedMagenta & 0xff;
				int y = predictedYellow & 0xff;
				int k = predictedBlack & 0xff;
				int alpha = predictedAlpha & 0xff;

				// This check comes after the predictors are loaded but before any data is
				// consumed, so no state changes before the throw.
				if (iccProfile != null) {
					throw new NotSupportedException("Conversion CMYKA to RGBA using ICC color profile is not supported at the moment.");
				}

				for (int i = 0; i < fullPixelsCount; i++) {
					// Adds the difference to the previous value and keeps it in 0..255. For
					// example, previous 250 plus a stored 10 gives 4.
					c = (byte)((int)(data[offset] & 0xff) + c)&0xff;
					m = (byte)((int)(data[offset + 1] & 0xff) + m)&0xff;
					y = (byte)((int)(data[offset + 2] & 0xff) + y)&0xff;
					k = (byte)((int)(data[offset + 3] & 0xff) + k)&0xff;
					alpha = (byte)((int)(data[offset + 4] & 0xff) + alpha)&0xff;

					// Plain CMYK to RGB conversion. c=0, k=0 gives 255; c=100, k=50 gives
					// 155*205/255 = 124. The alpha byte is stored unchanged in the top 8 bits.
					int r = ((255 - c) * (255 - k)) / 255;
					int g = ((255 - m) * (255 - k)) / 255;
					int b = ((255 - y) * (255 - k)) / 255;
					int value = (int)((alpha << 24) | (r << 16) | (g << 8) | b);
					colors32[colorsOffset[0]++] = value;
					offset += fixedBytesShift;
				}

				// Saves the last decoded pixel so the next call on the same line continues the
				// differencing from it.
				predictedCyan = (byte)c;
				predictedMagenta = (byte)m;
				predictedYellow = (byte)y;
				predictedBlack = (byte)k;
				predictedAlpha = (byte)alpha;
		}

		@Override
		protected void onLineStarted() {
			// Differencing restarts at every line, so the first pixel of a line is stored as an
			// absolute value.
			predictedCyan = 0;
			predictedMagenta = 0;
			predictedYellow = 0;
			predictedBlack = 0;
			predictedAlpha = 0;
		}

		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int c = predictedCyan & 0xff;
			int m = predictedMagenta & 0xff;
			int y = predictedYellow & 0xff;
			int k = predictedBlack & 0xff;
			int alpha = predictedAlpha & 0xff;

			for (int i = 0; i < fullPixelsCount; i++) {
				c = (byte)((int)(data[offset] & 0xff) + c)&0xff;
				m = (byte)((int)(data[offset + 1] & 0xff) + m)&0xff;
				y = (byte)((int)(data[offset + 2] & 0xff) + y)&0xff;
				k = (byte)((int)(data[offset + 3] & 0xff) + k)&0xff;
				alpha = (byte)((int)(data[offset + 4] & 0xff) + alpha)&0xff;
				offset += fixedBytesShift;
			}

			predictedCyan = (byte)c;
			predictedMagenta = (byte)m;
			predictedYellow = (byte)y;
			predictedBlack = (byte)k;
			predictedAlpha = (byte)alpha;
		}
	}

	/**
	*CmykAssociated, 4 Fast with predictor
	**/
	private static class CmykAssociatedConverter4FastPredictor extends CmykAssociatedConverter4Fast {
		private byte predictedCyan;
		private byte predictedMagenta;
		private byte predictedYellow;
		private byte predictedBlack;
		private byte predictedAlpha;
		private MemoryStream iccProfile = null;

		public CmykAssociatedConverter4FastPredictor(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
			super(iccProfile, bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.iccProfile = iccProfile;
		}

		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			int cyan = predictedCyan & 0xff;
			int magenta = predictedMagenta & 0xff;
			int yellow = predictedYellow & 0xff;
			int black = predictedBlack & 0xff;

			// With an ICC profile, the CMYK bytes are packed as C<<24 | M<<16 | Y<<8 | K for a
			// later profile conversion, and alpha is not read.
			if (iccProfile != null) {
				// packs the raw CMYK bytes into one int per pixel
				for (int i = 0; i < fullPixelsCount; i++) {
					cyan = (byte)((int)(data[offset] & 0xff) + cyan)&0xff;
					magenta = (byte)((int)(data[offset + 1] & 0xff) + magenta)&0xff;
					yellow = (byte)((int)(data[offset + 2] & 0xff) + yellow)&0xff;
					black = (byte)((int)(data[offset + 3] & 0xff) + black)&0xff;

					int c = cyan << 24;
					int m = magenta << 16;
					int y = yellow << 8;

					int value = c | m | y | black;
					colors32[colorsOffset[0]++] = value;

					offset += fixedBytesShift;
				}
			} else {
				int alpha = predictedAlpha & 0xff;
				// associated alpha: the color values are divided by alpha
				for (int i = 0; i < fullPixelsCount; i++) {
					cyan = (byte)((int)(data[offset] & 0xff) + cyan)&0xff;
					magenta = (byte)((int)(data[offset + 1] & 0xff) + magenta)&0xff;
					yellow = (byte)((int)(data[offset + 2] & 0xff) + yellow)&0xff;
					black = (byte)((int)(data[offset + 3] & 0xff) + black)&0xff;
					alpha = (byte)((int)(data[offset + 4] & 0xff) + alpha)&0xff;

					// Zero alpha would divide by zero, so such a pixel becomes fully transparent
					// 0.
					if (alpha == 0) {
						colors32[colorsOffset[0]++] = 0;
					} else {
						// The colors are premultiplied, so they are divided by alpha instead of
						// 255. For example, alpha=128 with c=k=0 gives 65025/128 = 508, which is
						// clamped to 255.
						int red = ((255 - cyan) * (255 - black)) / alpha;
						int green = ((255 - magenta) * (255 - black)) / alpha;
						int blue = ((255 - yellow) * (255 - black)) / alpha;

						if (red > 255) {
							red = 255;
						}
						if (green > 255) {
							green = 255;
						}
						if (blue > 255) {
							blue = 255;
						}

						int value = (int)((alpha << 24) | (red << 16) | (green << 8) | (blue));
						colors32[colorsOffset[0]++] = value;
					}

					offset += fixedBytesShift;
				}

				predictedAlpha = (byte)alpha;
			}

			predictedCyan = (byte)cyan;
			predictedMagenta = (byte)magenta;
			predictedYellow = (byte)yellow;
			predictedBlack = (byte)black;
		}

		@Override
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int cyan = predictedCyan & 0xff;
			int magenta = predictedMagenta & 0xff;
			int yellow = predictedYellow & 0xff;
			int black = predictedBlack & 0xff;
			int alpha = predictedAlpha & 0xff;

			for (int i = 0; i < fullPixelsCount; i++) {
				cyan = (byte)((int)(data[offset] & 0xff) + cyan)&0xff;
				magenta = (byte)((int)(data[offset + 1] & 0xff) + magenta)&0xff;
				yellow = (byte)((int)(data[offset + 2] & 0xff) + yellow)&0xff;
				black = (byte)((int)(data[offset + 3] & 0xff) + black)&0xff;
				alpha = (byte)((int)(data[offset + 4] & 0xff) + alpha)&0xff;
				offset += fixedBytesShift;
			}

			predictedCyan = (byte)cyan;
			predictedMagenta = (byte)magenta;
			predictedYellow = (byte)yellow;
			predictedBlack = (byte)black;
			predictedAlpha = (byte)alpha;
		}

		@Override
		protected void onLineStarted() {
			// Resets every channel at line start, the same as the non-differenced layout expects
			// for the first pixel.
			predictedBlack = 0;
			predictedCyan = 0;
			predictedMagenta = 0;
			predictedYellow = 0;
			predictedAlpha = 0;
		}
	}

	/**
	*CmykAssociated, 4, Fast
	**/
	private static class CmykAssociatedConverter4Fast extends Converter {
	protected final int fixedBytesShift;
	private MemoryStream iccProfile = null;
		public CmykAssociatedConverter4Fast(MemoryStream iccProfile, int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			fixedBytesShift = bitsPerPixel / 8;
			this.iccProfile = iccProfile;
		}

		@Override
		protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
			int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			if (iccProfile != null) {
				// packs the raw CMYK bytes into one int per pixel
				for (int i = 0; i < fullPixelsCount; i++) {
					// The alpha byte is the fifth byte of the pixel.
					int alpha = data[offset + 4] & 0xff;

					if (alpha == 0) {
						// In the ICC path a zero-alpha pixel is written as 0xff, not as packed
						// CMYK.
						colors32[colorsOffset[0]++] = 0xff;
					} else {
						double factor = 255.0 / alpha;
						int cyan = (data[offset] & 0xff) << 24;
						int magenta = (data[offset + 1] & 0xff) << 16;
						int yellow = (data[offset + 2] & 0xff) << 8;
						int black = data[offset + 3] & 0xff;

						int value = cyan | magenta | yellow | black;
						colors32[colorsOffset[0]++] = value;
					}

					offset += fixedBytesShift;
				}
			} else {
				// associated alpha: the color values are divided by alpha
				for (int i = 0; i < fullPixelsCount; i++) {
					int alpha = data[offset + 4] & 0xff;

					if (alpha == 0) {
						colors32[colorsOffset[0]++] = 0;
					} else {
						int cyan = data[offset] & 0xff;
						int magenta = data[offset + 1] & 0xff;
						int yellow = data[offset + 2] & 0xff;
						int black = data[offset + 3] & 0xff;

						int red = ((255 - cyan) * (255 - black)) / alpha;
						int green = ((255 - magenta) * (255 - black)) / alpha;
						int blue = ((255 - yellow) * (255 - black)) / alpha;

						if (red > 255) {
							red = 255;
						}
						if (green > 255) {
							green = 255;
						}
						if (blue > 255) {
							blue = 255;
						}

						int value = (int)((alpha << 24) | (red << 16) | (green << 8) | (blue));
						colors32[colorsOffset[0]++] = value;
					}

					offset += fixedBytesShift;
				}
			}
		}
	}


private static class CielabConverter3 extends Converter {
	private final IChannelExtractor extractor;
	private double[] xyz;
	public CielabConverter3(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea, IChannelExtractor extractor) {
		super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		this.extractor = extractor;
	}

	@Override
	protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int[] colors32 = (int[]) Operators.cast(colors, int[].class);
		for (int i = 0; i < fullPixelsCount; i++) {
			// The one-element array lets the extractor return the advanced offset.
			int[] referenceToOffset = new int[]{offset};
			byte[] channels = extractor.extractChannels(data, referenceToOffset);
			offset = referenceToOffset[0];
			// Scales L from 0..255 to 0..100 with the 0.5 added for rounding. For example, 255
			// gives 100.5, which becomes 100.
			channels[0] = Operators.castToByte(0.5 + (100.0 * (channels[0] & 0xff) / 255.0), 14);
			byte[] signed = new byte[channels.length];
			// a and b are passed on as signed bytes, so a stored 0xF0 is read as -16.
			Buffer.blockCopy(channels, 0, signed, 0, channels.length);
			int color = cielab2Rgb(signed[0], signed[1], signed[2]);
			colors32[colorsOffset[0]++] = color;
		}
	}

	@Override
	protected void onLineStarted() {
		// Clears the extractor's per-line state so each line starts fresh.
		extractor.clear();
	}

	@Override
	protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
		extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
	}

	private int cielab2Rgb(double L, double A, double Br) {
		// The XYZ result goes through the xyz field, so this call must come before xyz2Rgb reads
		// it.
		cielab2Xyz(L, A, Br);
		return xyz2Rgb(xyz[0], xyz[1], xyz[2]);
	}

	private void cielab2Xyz(double L, double A, double Br) {
		double varY;
		double varX;
		double varZ;

		varY = (L + 16.0) / 116.0;
		varX = A / 500.0 + varY;
		varZ = varY - Br / 200.0;

		// Inverse of the Lab companding. Above the 0.008856 cube threshold the cube is used; below
		// it, the linear segment with slope 7.787 is used.
		if (msMath.pow(varY, 3.0) > 0.008856) {
			varY = msMath.pow(varY, 3.0);
		} else {
			varY = (varY - 16.0 / 116.0) / 7.787;
		}
		if (msMath.pow(varX, 3.0) > 0.008856) {
			varX = msMath.pow(varX, 3.0);
		} else {
			varX = (varX - 16.0 / 116.0) / 7.787;
		}
		if (msMath.pow(varZ, 3.0) > 0.008856) {
			varZ = msMath.pow(varZ, 3.0);
		} else {
			varZ = (varZ - 16.0 / 116.0) / 7.787;
		}

		double refX = 95.047; // Observer= 2°, Illuminant= D65
		double refY = 100.000;
		double refZ = 108.883;

		double x = refX * varX;
		double y = refY * varY;
		double z = refZ * varZ;

		xyz = new double[]{x, y, z};
	}

	private int xyz2Rgb(double x, double y, double z) {
		double varR;
		double varG;
		double varB;

		double varXx = x / 100.0;
		double varYy = y / 100.0;
		double varZz = z / 100.0;

		// Linear XYZ to linear sRGB matrix, applied after X, Y and Z are scaled from 0..100 to
		// 0..1.
		varR = (3.2406 * varXx) + (-1.5372 * varYy) + (-0.4986 * varZz);
		varG = (-0.9689 * varXx) + (1.8758 * varYy) + (0.0415 * varZz);
		varB = (0.0557 * varXx) + (-0.2040 * varYy) + (1.0570 * varZz);

		// sRGB gamma: a linear segment at or below 0.0031308, and a 1/2.4 power above it.
		if (varR > 0.0031308) {
			varR = (1.055 * msMath.pow(varR, (1 / 2.4))) - 0.055;
		} else {
			varR = 12.92 * varR;
		}

		if (varG > 0.0031308) {
			varG = (1.055 * msMath.pow(varG, (1 / 2.4))) - 0.055;
		} else {
			varG = 12.92 * varG;
		}

		if (varB > 0.0031308) {
			varB = (1.055 * msMath.pow(varB, (1 / 2.4))) - 0.055;
		} else {
			varB = 12.92 * varB;
		}

		double r = varR * 255.0;
		double g = varG * 255.0;
		double b = varB * 255.0;

		// Out-of-gamut results are clamped to 0..255 before the integer cast.
		if (r >= 255) {
			r = 255;
		}
		if (g >= 255) {
			g = 255;
		}
		if (b >= 255) {
			b = 255;
		}
		if (r < 0) {
			r = 0;
		}
		if (g < 0) {
			g = 0;
		}
		if (b < 0) {
			b = 0;
		}

		int red = Operators.castToInt32(r, 14) << 16;
		int green = Operators.castToInt32(g, 14) << 8;
		int blue = Operators.castToInt32(b, 14);

		// The output is always fully opaque.
		int value = (int)(0xff000000 | red | green | blue);
		return value;
	}
}

/**
 * CIELab converter for whole-byte pixels at a fixed stride, read directly from data.
 */
private static class CielabConverter3Fast extends Converter {
	protected final int fixedBytesShift;
	private double[] xyz;
	public CielabConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
		super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		fixedBytesShift = bitsPerPixel / 8;
	}

	@Override
	protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int[] colors32 = (int[]) Operators.cast(colors, int[].class);
		for (int i = 0; i < fullPixelsCount; i++) {
			// Writes the scaled L back into the source buffer, so the caller's data is changed in
			// place.
			data[offset] = Operators.castToByte(0.5 + (100.0 * (data[offset] & 0xff) / 255.0), 14);
			// a and b stay signed bytes, in the range -128..127.
			byte[] signed = new byte[]{data[offset], data[offset + 1], data[offset + 2]};
			int count = signed.length;
			byte[] temp = new byte[count];
			Buffer.blockCopy(signed, 0, temp, 0, count);
			signed = temp;
			int color = cielab2Rgb(signed[0], signed[1], signed[2]);
			colors32[colorsOffset[0]++] = color;

			offset += fixedBytesShift;
		}
	}

	protected int cielab2Rgb(double L, double A, double Br) {
		cielab2Xyz(L, A, Br);
		return xyz2Rgb(xyz[0], xyz[1], xyz[2]);
	}

	private void cielab2Xyz(double l, double a, double br) {
		double varY;
		double varX;
		double varZ;

		varY = (l + 16.0) / 116.0;
		varX = (a / 500.0) + varY;
		varZ = varY - (br / 200.0);

		if (msMath.pow(varY, 3.0) > 0.008856) {
			varY = msMath.pow(varY, 3.0);
		} else {
			varY = (varY - 16.0 / 116.0f) / 7.787;
		}
		if (msMath.pow(varX, 3.0) > 0.008856) {
			varX = msMath.pow(varX, 3.0);
		} else {
			varX = (varX - 16.0 / 116.0f) / 7.787;
		}
		if (msMath.pow(varZ, 3.0) > 0.008856) {
			varZ = msMath.pow(varZ, 3.0);
		} else {
			varZ = (varZ - 16.0 / 116.0f) / 7.787;
		}

		double refX = 95.047; // Observer= 2°, Illuminant= D65
		double refY = 100.000;
		double refZ = 108.883;

		double x = refX * varX;
		double y = refY * varY;
		double z = refZ * varZ;

		xyz = new double[]{x, y, z};
	}

	private int xyz2Rgb(double X, double Y, double Z) {
		double varR;
		double varG;
		double varB;

		double varXx = X / 100.0;
		double varYy = Y / 100.0;
		double varZz = Z / 100.0;

		varR = (3.2406 * varXx) + (-1.5372 * varYy) + (-0.4986 * varZz);
		varG = (-0.9689 * varXx) + (1.8758 * varYy) + (0.0415 * varZz);
		varB = (0.0557 * varXx) + (-0.2040 * varYy) + (1.0570 * varZz);

		if (varR > 0.0031308) {
			varR = (1.055 * msMath.pow(varR, (1 / 2.4))) - 0.055;
		} else {
			varR = 12.92 * varR;
		}

		if (varG > 0.0031308) {
			varG = (1.055 * msMath.pow(varG, (1 / 2.4))) - 0.055;
		} else {
			varG = 12.92 * varG;
		}

		if (varB > 0.0031308) {
			varB = (1.055 * msMath.pow(varB, (1 / 2.4))) - 0.055;
		} else {
			varB = 12.92 * varB;
		}

		double r = varR * 255.0;
		double g = varG * 255.0;
		double b = varB * 255.0;

		if (r >= 255) {
			r = 255;
		}
		if (g >= 255) {
			g = 255;
		}
		if (b >= 255) {
			b = 255;
		}
		if (r < 0) {
			r = 0;
		}
		if (g < 0) {
			g = 0;
		}
		if (b < 0) {
			b = 0;
		}

		int red = Operators.castToInt32(r, 14) << 16;
		int green = Operators.castToInt32(g, 14) << 8;
		int blue = Operators.castToInt32(b, 14);

		int value = (int)(0xff000000 | red | green | blue);
		return value;
	}
}

/**
 * Differenced CIELab decoding. The channels are summed modulo 256 on the raw bytes before L is
 * scaled to 0..100.
 */
private static class CielabConverter3FastPredictor extends CielabConverter3Fast {
	private byte predictedL;
	private byte predictedA;
	private byte predictedBr;
	public CielabConverter3FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea) {
		super(bitsPerPixel, width, height, fullDesiredArea.Clone());
	}

	@Override
	protected void fillPixels(Object colors, int[] colorsOffset, byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int[] colors32 = (int[]) Operators.cast(colors, int[].class);
		int l = predictedL & 0xff;
		byte a = predictedA;
		byte br = predictedBr;

		for (int i = 0; i < fullPixelsCount; i++) {
			// L is accumulated on its unscaled 0..255 value. Scaling happens only afterwards, so
			// the stored L keeps the raw sum.
			l = (byte)((int)(data[offset] & 0xff) + l)&0xff;
			byte newL = Operators.castToByte(0.5 + (100.0 * l / 255.0), 14);
			// a and b wrap as signed bytes. For example, 100 plus a stored 50 gives 150, which is
			// -106.
			a = (byte)((int)(data[offset + 1] & 0xff) + (a & 0xff));
			br = (byte)((int)(data[offset + 2] & 0xff) + (br & 0xff));

			byte[] signed = new byte[3];
			Buffer.blockCopy(new byte[]{newL, a, br}, 0, signed, 0, 3);
			int color = super.cielab2Rgb(signed[0], signed[1], signed[2]);
			colors32[colorsOffset[0]++] = color;

			offset += fixedBytesShift;
		}

		// Saves the raw sums so the next call on the line continues from them.
		predictedL = (byte)l;
		predictedA = a;
		predictedBr = br;
	}

	@Override
	protected void onLineStarted() {
		// Differencing restarts at the start of each line.
		predictedL = 0;
		predictedA = 0;
		predictedBr = 0;
	}

	@Override
	protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount) {
		int l = predictedL & 0xff;
		int a = predictedA & 0xff;
		int br = predictedBr & 0xff;

		for (int i = 0; i < fullPixelsCount; i++) {
			l = (byte)((int)(data[offset] & 0xff) + l)&0xff;
			a = (byte)((int)(data[offset + 1] & 0xff) + a)&0xff;
			br = (byte)((int)(data[offset + 2] & 0xff) + br)&0xff;
			offset += fixedBytesShift;
		}

		predictedL = (byte)l;
		predictedA = (byte)a;
		predictedBr = (byte)br;
	}
}
}
