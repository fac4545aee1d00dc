/*
 * Converts pixel data in both directions between a bitmap's locked memory and a packed 32-bit ARGB
 * array, and also builds rotated or re-decoded copies of bitmaps. The fillPixels overloads lock
 * the whole bitmap for reading and decode each supported pixel format inside a rectangle. They
 * write into a row-major array whose rows are as long as the rectangle is wide, and unlock in a
 * finally block. The fillBitmap overloads go the other way, encoding each format and picking the
 * nearest palette index for indexed formats. They read existing bytes back wherever a write would
 * otherwise change pixels outside the rectangle. rotate normalises the angle and draws the source
 * onto a new canvas, while openGdiImage decodes a stream and returns a separate copy of the
 * decoded bitmap.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Runtime.InteropServices.Marshal;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.lang.Operators;

/**
 * Only static helpers and no fields, so no state is shared between calls; each call does its own
 * lockBits and unlockBits on the bitmap it receives.
 */
public class GdiHelper
{
	/**
	 * Decodes the entire bitmap, because the rectangle is (0, 0, width, height), so pixels must
	 * hold at least width * height entries.
	 */
	public static void fillPixels(com.aspose.ms.System.Drawing.Bitmap bitmap, int[] pixels)
	{
		fillPixels(bitmap, pixels, new com.aspose.ms.System.Drawing.Rectangle(0, 0,
			bitmap.getWidth(), bitmap.getHeight()));
	}

	/**
	 * Reads the pixels inside rectangle into pixels at index (y - top) * rectangle width + (x -
	 * left). The rectangle uses absolute bitmap coordinates, must lie inside the bitmap, and
	 * pixels must hold at least rectangle width * height entries.
	 */
	public static void fillPixels(com.aspose.ms.System.Drawing.Bitmap bitmap, int[] pixels,
		com.aspose.ms.System.Drawing.Rectangle rectangle)
	{
		// The lock always covers the full bitmap, never just the rectangle, so every source offset
		// below is row * stride + x * bytes per pixel in absolute coordinates.
		com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle(0,
			0, bitmap.getWidth(), bitmap.getHeight());
		// lock mode 1: read only
		com.aspose.ms.System.Drawing.Imaging.BitmapData bitmapData = bitmap.lockBits(rect
			.Clone(), 1, bitmap.getPixelFormat());
		// Stays null for non-indexed formats; only the 1, 4 and 8 bit indexed cases read it.
		int[] entries = null;

		// indexed formats carry a palette
		if ((bitmap.getPixelFormat() & 65536) == 65536)
		{
			// The palette is turned into ARGB ints once, so the indexed loops only copy entries
			// and never convert per pixel.
			Color[] colors = bitmap.getPalette().getEntries();
			entries = new int[colors.length];
			for (int i = 0; i < colors.length; i++)
			{
				entries[i] = colors[i].toArgb();
			}
		}

		try
		{
			switch (bitmap.getPixelFormat())
			{
				// Both 32-bit ARGB layouts are copied exactly as stored; premultiplied values are
				// not divided back by alpha here.
				case 2498570: // Format32bppArgb
				case 925707: // Format32bppPArgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						// Rows are addressed through the stride rather than width * 4, so any
						// padding at the end of a row is skipped.
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// One int per pixel; the byte-by-byte last-pixel path of the 24-bit
							// case shows that blue sits in the lowest byte and red in the third of
							// such a read.
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 4 +
								sourceYIndex);
							pixels[destIndex++] = value;
						}
					}
					break;

				case 139273: // Format32bppRgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 4 +
								sourceYIndex);
							// The fourth byte of this format is not treated as alpha, so it is
							// overwritten with 255 to make the pixel opaque.
							value |= 0xFF000000;
							pixels[destIndex++] = value;
						}
					}
					break;

				case 137224: // Format24bppRgb
				{
					// the last pixel of the buffer cannot be read as a 32-bit value
					boolean doesLastPixelOverflow = bitmapData.getStride() % 3 == 0;
					// A stride divisible by 3 means a row has no padding after its last pixel.
					// With a stride of 12 (4 pixels) the last pixel starts at byte 9, and a 4-byte
					// read there would reach byte 12, past the end of the final row.
					int bottom = rectangle.getBottom();
					boolean checkLastPixel = false;

					// Only the final row's last pixel is at risk, and only when the rectangle
					// reaches both the bottom and right edges; that row is then dropped from the
					// main loop and handled separately below.
					if (doesLastPixelOverflow && bottom == bitmap.getHeight() && rectangle
						.getRight() == bitmap.getWidth())
					{
						checkLastPixel = true;
						bottom--;
					}

					for (int j = rectangle.getTop(); j < bottom; j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// Reads 4 bytes from the pixel's start; the extra top byte belongs to
							// the next pixel or to padding and is discarded by the alpha mask.
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 3 +
								sourceYIndex);
							value |= 0xFF000000;
							pixels[destIndex++] = value;
						}
					}

					// Finishes the row excluded above: every pixel except the final one still uses
					// 4-byte reads, and the final one is read as three single bytes.
					if (checkLastPixel)
					{
						int destYIndex = (bottom - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = bottom * bitmapData.getStride();
						int destIndex = destYIndex;
						int lastX = rectangle.getRight() - 1;

						for (int i = rectangle.getLeft(); i < lastX; i++)
						{
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 3 +
								sourceYIndex);
							value |= 0xFF000000;
							pixels[destIndex++] = value;
						}
						// lastX becomes the byte offset of the final pixel, at 3 bytes per pixel.
						lastX *= 3;
						byte r = Marshal.readByte(bitmapData.getScan0(), lastX +
							sourceYIndex + 2);
						byte g = Marshal.readByte(bitmapData.getScan0(), lastX +
							sourceYIndex + 1);
						byte b = Marshal.readByte(bitmapData.getScan0(), lastX + sourceYIndex);
						// Blue at offset 0, green at 1 and red at 2, the same order the 4-byte
						// reads produce, with alpha forced to 255.
						int value = 0xFF000000 | ((r & 255) << 16) | ((g & 255) <<
							8) | (b & 255);
						pixels[destIndex] = value;
					}
					break;
				}

				case 397319: // Format16bppArgb1555
				{
					// 8.2258 is 255/31, so the 5-bit range 0..31 is stretched over 0..255 before
					// the +0.5 and the cast; a field of 16 gives 131.6 + 0.5.
					double ConversionRatio = 8.225806451612902;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							short s = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex);
							// Only the top bit carries alpha, so each pixel comes out either fully
							// transparent (0) or fully opaque (255).
							int alfa = (s & 32768) == 0 ? 0 : 255;
							// Red is bits 10-14, green 5-9 and blue 0-4; masking with 31 also
							// removes the sign bits that shifting a negative short brings in.
							int red = Operators.castToInt32(((s >> 10) & 31) * ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32(((s >> 5) & 31) * ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((s & 31) * ConversionRatio + 0.5, 14);
							int value = (alfa << 24) | (red << 16) | (green << 8) |
								blue;
							pixels[destIndex++] = value;
						}
					}
					break;
				}

				case 1052676: // Format16bppGrayScale
				{
					// 257 is 65535/255, so dividing maps the 16-bit range onto 0..255; for example
					// 32896 / 257 = 128.0.
					double ConversionRatio = 257.0;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// The & 65535 undoes the sign extension of readInt16, so stored values
							// above 32767 stay positive instead of turning negative.
							int gray16 = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex) & 65535;
							int gray = Operators.castToInt32((gray16 & 65535) / ConversionRatio + 0.5, 14);
							// The single gray level is copied into red, green and blue, with alpha
							// always opaque.
							int value = 0xFF000000 | (gray << 16) | (gray << 8) |
								gray;
							pixels[destIndex++] = value;
						}
					}
					break;
				}

				case 135173: // Format16bppRgb555
				{
					double ConversionRatio = 8.225806451612902;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							short s = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex);
							int red = Operators.castToInt32(((s >> 10) & 31) * ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32(((s >> 5) & 31) * ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((s & 31) * ConversionRatio + 0.5, 14);
							int value = 0xFF000000 | (red << 16) | (green << 8) |
								blue;
							pixels[destIndex++] = value;
						}
					}
					break;
				}

				case 135174: // Format16bppRgb565
				{
					// 4.0476 is 255/63, used for the 6-bit green field; red and blue keep the
					// 5-bit factor 255/31.
					double ConversionRatio5 = 8.225806451612902;
					double ConversionRatio6 = 4.047619047619048;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							short s = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex);
							// Red is the top 5 bits (11-15), green the 6 bits 5-10 and blue the
							// low 5 bits.
							int red = Operators.castToInt32(((s >> 11) & 31) * ConversionRatio5 + 0.5, 14);
							int green = Operators.castToInt32(((s >> 5) & 63) * ConversionRatio6 + 0.5, 14);
							int blue = Operators.castToInt32((s & 31) * ConversionRatio5 + 0.5, 14);
							int value = 0xFF000000 | (red << 16) | (green << 8) |
								blue;
							pixels[destIndex++] = value;
						}
					}
					break;
				}

				case 3424269: // Format64bppArgb
				case 1851406: // Format64bppPArgb
				{
					// Each 16-bit channel is brought to 8 bits by dividing by 257; 65535 / 257 =
					// 255, then + 0.5 before the cast.
					double ConversionRatio = 257.0;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// Within the 8-byte pixel, blue is at byte 0, green at 2, red at 4 and
							// alpha at 6, each read as an unsigned 16-bit value.
							int alfa = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex + 6) & 65535) / ConversionRatio + 0.5, 14);
							int red = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex + 4) & 65535) / ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex + 2) & 65535) / ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex) & 65535) / ConversionRatio + 0.5, 14);
							int value = alfa << 24 | red << 16 | green << 8 | blue;
							pixels[destIndex++] = value;
						}
					}
					break;
				}

				case 1060876: // Format48bppRgb
				{
					double ConversionRatio = 257.0;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// Same as the 64-bit case without alpha: 6 bytes per pixel with blue
							// at 0, green at 2 and red at 4, and alpha forced opaque.
							int red = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 6 + sourceYIndex + 4) & 65535) / ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 6 + sourceYIndex + 2) & 65535) / ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 6 + sourceYIndex) & 65535) / ConversionRatio + 0.5, 14);
							int value = 0xFF000000 | (red << 16) | (green << 8) | blue;
							pixels[destIndex++] = value;
						}
					}
					break;
				}

				case 196865: // Format1bppIndexed
				{
					// Byte offset of the 4-byte word that holds the left pixel, at 32 pixels per
					// word; left 40 gives word 1 at byte 4.
					int sourceXIndex = rectangle.getLeft() / 32 * 4;
					// Byte index counted from the row start, not from the word; shiftIndex later
					// picks that byte's bits inside the loaded int.
					int startingByteIndex = rectangle.getLeft() / 8;
					// The leftmost pixel of a byte is its bit 7, so left 10 starts at bit 5 of
					// byte 1.
					int startingBitIndex = 7 - (rectangle.getLeft() % 8);
					// The end position is that of pixel right itself, which is excluded; right 13
					// ends at byte 1, bit 2.
					int endingByteIndex = rectangle.getRight() / 8;
					int endingBitIndex = 7 - (rectangle.getRight() % 8);

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = j * bitmapData.getStride();
						// b holds the current 4-byte word, and byte k of that word lies at bits 8k
						// to 8k + 7 of the int.
						int b = Marshal.readInt32(bitmapData.getScan0(), sourceXIndex +
							sourceYIndex);
						int byteIndex = startingByteIndex;
						int bitIndex = startingBitIndex;
						int shiftIndex = (byteIndex % 4) * 8;
						int destIndex = (j - rectangle.getTop()) * rectangle.getWidth();

						// Walks bit positions from left to right instead of counting pixels; the
						// row ends when the (byteIndex, bitIndex) pair reaches the end position.
						while (byteIndex != endingByteIndex || bitIndex != endingBitIndex)
						{
							// shiftIndex + bitIndex is this pixel's bit inside the word; the
							// single bit selects one of the first two palette entries.
							int index = b >> (shiftIndex + bitIndex);
							index &= 1;
							int color = entries[index];
							pixels[destIndex++] = color;
							bitIndex--;

							// Crossing a byte boundary restarts at bit 7 of the next byte, and
							// shiftIndex wraps to 0 when that byte begins a new word.
							if (bitIndex < 0)
							{
								bitIndex = 7;
								byteIndex++;
								shiftIndex = (byteIndex % 4) * 8;

								// A new word is loaded only when the new position is not already
								// the end, so no word past the last needed byte is read.
								if (shiftIndex == 0 && (bitIndex != endingBitIndex || byteIndex !=
									endingByteIndex))
								{
									// byteIndex is a multiple of 4 here, so this reads the word
									// that starts at the new byte.
									b = Marshal.readInt32(bitmapData.getScan0(), byteIndex + sourceYIndex
										);
								}
							}
						}
					}
					break;
				}

				case 197634: // Format4bppIndexed
				{
					// Eight 4-bit pixels fit in a word; left 10 gives word 1 at byte 4.
					int sourceXIndex = rectangle.getLeft() / 8 * 4;
					int startingByteIndex = rectangle.getLeft() / 2;
					// Even pixels sit in the high nibble (bit 4) and odd pixels in the low nibble
					// (bit 0) of their byte.
					int startingBitIndex = 4 - (rectangle.getLeft() % 2) * 4;
					int endingByteIndex = rectangle.getRight() / 2;
					// End position for the excluded pixel right; right 5 gives byte 2, bit 0.
					int endingBitIndex = 4 - (rectangle.getRight() % 2) * 4;

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = j * bitmapData.getStride();
						int b = Marshal.readInt32(bitmapData.getScan0(), sourceXIndex +
							sourceYIndex);
						int byteIndex = startingByteIndex;
						int bitIndex = startingBitIndex;
						int shiftIndex = (byteIndex % 4) * 8;
						int destIndex = (j - rectangle.getTop()) * rectangle.getWidth();

						while (byteIndex != endingByteIndex || bitIndex != endingBitIndex)
						{
							int index = b >> (shiftIndex + bitIndex);
							// The 4 bits give an index from 0 to 15, so the palette needs an entry
							// for every index that occurs in the data.
							index &= 15;
							int color = entries[index];
							pixels[destIndex++] = color;
							// Steps from the high nibble (4) to the low nibble (0); going below 0
							// moves on to the next byte's high nibble.
							bitIndex -= 4;

							if (bitIndex < 0)
							{
								bitIndex = 4;
								byteIndex++;
								shiftIndex = (byteIndex % 4) * 8;

								if (shiftIndex == 0 && (bitIndex != endingBitIndex || byteIndex !=
									endingByteIndex))
								{
									b = Marshal.readInt32(bitmapData.getScan0(), byteIndex + sourceYIndex
										);
								}
							}
						}
					}
					break;
				}

				case 198659: // Format8bppIndexed
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// Java bytes are signed, so & 255 turns a stored 200, read as -56,
							// back into index 200.
							byte index = Marshal.readByte(bitmapData.getScan0(), i + sourceYIndex);
							pixels[destIndex++] = entries[index & 255];
						}
					}
					break;

				// Any other pixel format leaves pixels exactly as it was.
				default:
					break;
			}
		}
		finally
		{
			// Runs even when a read inside the switch throws, so such a failure does not leave the
			// bitmap locked.
			bitmap.unlockBits(bitmapData);
		}
	}

	/**
	 * Color[] form of fillPixels, with the same lock, offsets and per-format decoding. Each result
	 * is built with Color.fromArgb and written through CloneTo into the element already at that
	 * array position, not assigned to the slot.
	 */
	static void fillPixels(com.aspose.ms.System.Drawing.Bitmap bitmap, Color[] pixels,
		com.aspose.ms.System.Drawing.Rectangle rectangle)
	{
		com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle(0,
			0, bitmap.getWidth(), bitmap.getHeight());
		// lock mode 1: read only
		com.aspose.ms.System.Drawing.Imaging.BitmapData bitmapData = bitmap.lockBits(
			rect.Clone(), 1, bitmap.getPixelFormat
			());
		// Palette kept as Color objects, because the indexed cases copy an entry straight into the
		// output element.
		Color[] entries = null;

		// indexed formats carry a palette
		if ((bitmap.getPixelFormat() & 65536) == 65536)
		{
			// Read only for indexed formats, which the 65536 flag test identifies.
			entries = bitmap.getPalette().getEntries();
		}

		try
		{
			switch (bitmap.getPixelFormat())
			{
				case 2498570: // Format32bppArgb
				case 925707: // Format32bppPArgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						// destIndex advances in the loop header here, because the CloneTo write no
						// longer carries destIndex++.
						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 4 +
								sourceYIndex);
							// The int is stored as read, so premultiplied data keeps its
							// premultiplied channels.
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;

				case 139273: // Format32bppRgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 4 +
								sourceYIndex);
							value |= 0xFF000000;
							// Alpha is forced to 255 as in the int[] version, since this format's
							// fourth byte is not used as alpha.
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;

				case 137224: // Format24bppRgb
				{
					// the last pixel of the buffer cannot be read as a 32-bit value
					boolean doesLastPixelOverflow = bitmapData.getStride() % 3 == 0;
					// Same last-pixel guard as the int[] version: a stride divisible by 3 leaves
					// no byte after the final pixel for a 4-byte read.
					int bottom = rectangle.getBottom();
					boolean checkLastPixel = false;

					if (doesLastPixelOverflow && bottom == bitmap.getHeight() && rectangle
						.getRight() == bitmap.getWidth())
					{
						checkLastPixel = true;
						bottom--;
					}

					for (int j = rectangle.getTop(); j < bottom; j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							// Reads 4 bytes per 3-byte pixel; the surplus top byte is replaced by
							// the 0xFF000000 alpha.
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 3 +
								sourceYIndex);
							value |= 0xFF000000;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}

					if (checkLastPixel)
					{
						int destYIndex = (bottom - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = bottom * bitmapData.getStride();
						int destIndex = destYIndex;
						int lastX = rectangle.getRight() - 1;

						// The last row again stops one pixel early; the final pixel is assembled
						// from three single-byte reads below.
						for (int i = rectangle.getLeft(); i < lastX; i++, destIndex++)
						{
							int value = Marshal.readInt32(bitmapData.getScan0(), i * 3 +
								sourceYIndex);
							value |= 0xFF000000;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
						lastX *= 3;
						byte r = Marshal.readByte(bitmapData.getScan0(), lastX +
							sourceYIndex + 2);
						byte g = Marshal.readByte(bitmapData.getScan0(), lastX +
							sourceYIndex + 1);
						byte b = Marshal.readByte(bitmapData.getScan0(), lastX + sourceYIndex);
						int value = 0xFF000000 | ((r & 255) << 16) | ((g & 255) <<
							8) | (b & 255);
						Color.fromArgb(value).CloneTo(pixels[destIndex]);
					}
					break;
				}

				case 397319: // Format16bppArgb1555
				{
					double ConversionRatio = 8.225806451612902;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							short s = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex);
							// Alpha is binary in this format: a set top bit gives 255, a clear one
							// gives 0.
							int alfa = (s & 32768) == 0 ? 0 : 255;
							// Bits 10-14 hold red, 5-9 green and 0-4 blue, each scaled by 255/31
							// and rounded with the +0.5.
							int red = Operators.castToInt32(((s >> 10) & 31) * ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32(((s >> 5) & 31) * ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((s & 31) * ConversionRatio + 0.5, 14);
							int value = (alfa << 24) | (red << 16) | (green << 8) |
								blue;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;
				}

				case 1052676: // Format16bppGrayScale
				{
					double ConversionRatio = 257.0;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							int gray16 = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex) & 65535;
							// Dividing by 257 maps 0..65535 onto 0..255 before rounding; the gray
							// level then fills all three colour channels.
							int gray = Operators.castToInt32((gray16 & 65535) / ConversionRatio + 0.5, 14);
							int value = 0xFF000000 | (gray << 16) | (gray << 8) |
								gray;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;
				}

				case 135173: // Format16bppRgb555
				{
					double ConversionRatio = 8.225806451612902;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							short s = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex);
							// No alpha bit in this format: the top bit is ignored and every pixel
							// is opaque.
							int red = Operators.castToInt32(((s >> 10) & 31) * ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32(((s >> 5) & 31) * ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((s & 31) * ConversionRatio + 0.5, 14);
							int value = 0xFF000000 | (red << 16) | (green << 8) |
								blue;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;
				}

				case 135174: // Format16bppRgb565
				{
					double ConversionRatio5 = 8.225806451612902;
					double ConversionRatio6 = 4.047619047619048;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							short s = Marshal.readInt16(bitmapData.getScan0(), i * 2 +
								sourceYIndex);
							// 5-6-5 split: red uses bits 11-15, green the 6 bits 5-10 and blue
							// bits 0-4.
							int red = Operators.castToInt32(((s >> 11) & 31) * ConversionRatio5 + 0.5, 14);
							int green = Operators.castToInt32(((s >> 5) & 63) * ConversionRatio6 + 0.5, 14);
							int blue = Operators.castToInt32((s & 31) * ConversionRatio5 + 0.5, 14);
							int value = 0xFF000000 | (red << 16) | (green << 8) |
								blue;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;
				}

				case 3424269: // Format64bppArgb
				case 1851406: // Format64bppPArgb
				{
					double ConversionRatio = 257.0;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							// Alpha is at byte 6 of the 8-byte pixel, and all four channels are
							// scaled from 16 to 8 bits by dividing by 257.
							int alfa = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex + 6) & 65535) / ConversionRatio + 0.5, 14);
							int red = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex + 4) & 65535) / ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex + 2) & 65535) / ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 8 + sourceYIndex) & 65535) / ConversionRatio + 0.5, 14);
							int value = alfa << 24 | red << 16 | green << 8 | blue;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;
				}

				case 1060876: // Format48bppRgb
				{
					double ConversionRatio = 257.0;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							// Six bytes per pixel with red at offset 4 and blue at 0; the result
							// is always opaque.
							int red = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 6 + sourceYIndex + 4) & 65535) / ConversionRatio + 0.5, 14);
							int green = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 6 + sourceYIndex + 2) & 65535) / ConversionRatio + 0.5, 14);
							int blue = Operators.castToInt32((Marshal.readInt16(bitmapData.getScan0(
								), i * 6 + sourceYIndex) & 65535) / ConversionRatio + 0.5, 14);
							int value = 0xFF000000 | (red << 16) | (green << 8) | blue;
							Color.fromArgb(value).CloneTo(pixels[destIndex]);
						}
					}
					break;
				}

				case 196865: // Format1bppIndexed
				{
					// 1-bit layout as in the int[] version: word offset of the left pixel, then
					// the byte and bit where the row starts and ends.
					int sourceXIndex = rectangle.getLeft() / 32 * 4;
					int startingByteIndex = rectangle.getLeft() / 8;
					int startingBitIndex = 7 - (rectangle.getLeft() % 8);
					int endingByteIndex = rectangle.getRight() / 8;
					int endingBitIndex = 7 - (rectangle.getRight() % 8);

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = j * bitmapData.getStride();
						int b = Marshal.readInt32(bitmapData.getScan0(), sourceXIndex +
							sourceYIndex);
						int byteIndex = startingByteIndex;
						int bitIndex = startingBitIndex;
						int shiftIndex = (byteIndex % 4) * 8;
						int destIndex = (j - rectangle.getTop()) * rectangle.getWidth();

						while (byteIndex != endingByteIndex || bitIndex != endingBitIndex)
						{
							// Selects this pixel's bit from the loaded word, so index is 0 or 1
							// and entries needs at least two colors.
							int index = b >> (shiftIndex + bitIndex);
							index &= 1;
							entries[index].CloneTo(pixels[destIndex++]);
							bitIndex--;

							if (bitIndex < 0)
							{
								bitIndex = 7;
								byteIndex++;
								shiftIndex = (byteIndex % 4) * 8;

								// Skips loading a word when the new position already equals the
								// end, so reading stops at the end position.
								if (shiftIndex == 0 && (bitIndex != endingBitIndex || byteIndex !=
									endingByteIndex))
								{
									b = Marshal.readInt32(bitmapData.getScan0(), byteIndex + sourceYIndex
										);
								}
							}
						}
					}
					break;
				}

				case 197634: // Format4bppIndexed
				{
					// 4-bit layout: 8 pixels per word and 2 per byte, with even pixels in the high
					// nibble.
					int sourceXIndex = rectangle.getLeft() / 8 * 4;
					int startingByteIndex = rectangle.getLeft() / 2;
					int startingBitIndex = 4 - (rectangle.getLeft() % 2) * 4;
					int endingByteIndex = rectangle.getRight() / 2;
					int endingBitIndex = 4 - (rectangle.getRight() % 2) * 4;

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = j * bitmapData.getStride();
						int b = Marshal.readInt32(bitmapData.getScan0(), sourceXIndex +
							sourceYIndex);
						int byteIndex = startingByteIndex;
						int bitIndex = startingBitIndex;
						int shiftIndex = (byteIndex % 4) * 8;
						int destIndex = (j - rectangle.getTop()) * rectangle.getWidth();

						while (byteIndex != endingByteIndex || bitIndex != endingBitIndex)
						{
							int index = b >> (shiftIndex + bitIndex);
							index &= 15;
							// index is from 0 to 15; the palette needs an entry for each value
							// found in the data.
							entries[index].CloneTo(pixels[destIndex++]);
							bitIndex -= 4;

							if (bitIndex < 0)
							{
								bitIndex = 4;
								byteIndex++;
								shiftIndex = (byteIndex % 4) * 8;

								if (shiftIndex == 0 && (bitIndex != endingBitIndex || byteIndex !=
									endingByteIndex))
								{
									// Loads the next word once shiftIndex wraps to 0, unless the
									// end position has been reached.
									b = Marshal.readInt32(bitmapData.getScan0(), byteIndex + sourceYIndex
										);
								}
							}
						}
					}
					break;
				}

				case 198659: // Format8bppIndexed
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int destYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int sourceYIndex = j * bitmapData.getStride();
						int destIndex = destYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++, destIndex++)
						{
							byte index = Marshal.readByte(bitmapData.getScan0(), i + sourceYIndex);
							// The & 255 makes the signed byte a palette index from 0 to 255.
							entries[index & 255].CloneTo(pixels[destIndex]);
						}
					}
					break;

				default:
					break;
			}
		}
		finally
		{
			bitmap.unlockBits(bitmapData);
		}
	}

	/**
	 * Writes pixels, packed as fillPixels produces them, into the bitmap at absolute coordinates
	 * inside rectangle. palette is used only by the indexed formats, to find the nearest entry for
	 * each colour; this method does not change the bitmap's own palette.
	 */
	public static void fillBitmap(com.aspose.ms.System.Drawing.Bitmap bitmap, int[] pixels,
		com.aspose.ms.System.Drawing.Rectangle rectangle, IColorPalette palette)
	{
		com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle(0,
			0, bitmap.getWidth(), bitmap.getHeight());
		// lock mode 2: write only, 3: read and write
		int lockMode = 2;

		// 24bpp and partially covered 1bpp/4bpp words must keep the existing data
		if (bitmap.getPixelFormat() == 137224 || bitmap.getPixelFormat
			() == 196865 && (rectangle.getLeft() % 32 != 0 || 
			(rectangle.getRight() % 32 != 0 && rectangle.getRight() < bitmap.getWidth()))
			 || bitmap.getPixelFormat() == 197634 && (rectangle.getLeft
			() % 8 != 0 || (rectangle.getRight() % 8 != 0 && rectangle.getRight() < bitmap.
			getWidth())))
		{
			// 24-bit writes read the neighbouring byte back. An indexed word that the rectangle
			// covers only in part must also keep its other pixels, so these cases need read-write.
			// For 1bpp, left 40 or right 50 in a wider bitmap forces mode 3, while right equal to
			// the bitmap width does not, because the bits past the width belong to no pixel.
			lockMode = 3;
		}

		// The whole bitmap is locked here as well, so destination offsets are row * stride + x *
		// bytes per pixel.
		com.aspose.ms.System.Drawing.Imaging.BitmapData bitmapData = bitmap.lockBits(rect
			.Clone(), lockMode, bitmap.getPixelFormat());

		try
		{
			switch (bitmap.getPixelFormat())
			{
				case 2498570: // Format32bppArgb
				case 925707: // Format32bppPArgb
				case 139273: // Format32bppRgb
					// All three 32-bit formats store the int unchanged, so for Format32bppRgb the
					// alpha byte is written as given, and nothing is premultiplied here.
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						// Offset of this row in the packed source: rectangle width per row,
						// counted from the rectangle's top.
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int value = pixels[sourceIndex++];
							Marshal.writeInt32(bitmapData.getScan0(), i * 4 + destYIndex, value);
						}
					}
					break;

				case 137224: // Format24bppRgb
				{
					// the last pixel of the buffer cannot be written as a 32-bit value
					boolean doesLastPixelOverflow = bitmapData.getStride() % 3 == 0;
					// A stride divisible by 3 leaves no padding after the final pixel, so a 4-byte
					// write there would go past the end of the buffer.
					int bottom = rectangle.getBottom();
					boolean checkLastPixel = false;

					if (doesLastPixelOverflow && bottom == bitmap.getHeight() && rectangle
						.getRight() == bitmap.getWidth())
					{
						checkLastPixel = true;
						bottom--;
					}

					for (int j = rectangle.getTop(); j < bottom; j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// Pixel i starts 3 bytes per pixel into the row; the 4-byte write also
							// covers the first byte of pixel i + 1.
							int index = i * 3 + destYIndex;
							int value = pixels[sourceIndex++];
							int color = (value & 0xFFFFFF);
							// keep the byte that belongs to the next pixel
							byte nextByte = Marshal.readByte(bitmapData.getScan0(), index + 3);
							// The saved byte goes into bits 24-31, so the 4-byte write leaves the
							// next pixel's blue unchanged; this is why 24-bit always locks
							// read-write.
							color |= (nextByte & 0xFF) << 24;
							Marshal.writeInt32(bitmapData.getScan0(), index, color);
						}
					}

					// Final row of the buffer: every pixel except the last uses the 4-byte write,
					// and the last is written as three single bytes.
					if (checkLastPixel)
					{
						int sourceYIndex = (bottom - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = bottom * bitmapData.getStride();
						int sourceIndex = sourceYIndex;
						int lastX = rectangle.getRight() - 1;

						for (int i = rectangle.getLeft(); i < lastX; i++)
						{
							int index = i * 3 + destYIndex;
							int value = pixels[sourceIndex++];
							int color = (value & 0xFFFFFF);
							byte nextByte = Marshal.readByte(bitmapData.getScan0(), index + 3);
							color |= (nextByte & 0xFF) << 24;
							Marshal.writeInt32(bitmapData.getScan0(), index, color);
						}
						int colorLast = pixels[sourceIndex];
						byte r = (byte)((colorLast >> 16) & 255);
						byte g = (byte)((colorLast >> 8) & 255);
						byte b = (byte)(colorLast & 255);
						int indexLast = (lastX * 3 + destYIndex);
						// Blue first, then green, then red, the same byte order the 4-byte path
						// produces.
						Marshal.writeByte(bitmapData.getScan0(), indexLast++, b);
						Marshal.writeByte(bitmapData.getScan0(), indexLast++, g);
						Marshal.writeByte(bitmapData.getScan0(), indexLast, r);
					}
					break;
				}

				case 397319: // Format16bppArgb1555
				{
					// 0.12157 is 31/255, so 255 * 0.12157 = 31.0 and the 8-bit range shrinks onto
					// 0..31 before the +0.5 and the cast.
					double ConversionRatio = 0.1215686274509804;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++];
							// >>> keeps alpha unsigned, and any nonzero alpha sets the top bit, so
							// even alpha 1 is stored as opaque.
							int alfa = pixel >>> 24;
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							int value = 0;
							value |= alfa == 0 ? 0 : 32768;
							// Red goes to bits 10-14, green to 5-9 and blue to 0-4, matching the
							// layout the read side expects.
							value |= (Operators.castToInt32((r * ConversionRatio) + 0.5, 14)) << 10;
							value |= (Operators.castToInt32((g * ConversionRatio) + 0.5, 14)) << 5;
							value |= Operators.castToInt32((b * ConversionRatio) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , (short)value);
						}
					}
					break;
				}

				case 1052676: // Format16bppGrayScale
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++];
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							// Weighted luminance (the weights sum to 1.0) scaled to 16 bits by
							// 257: white gives 255 * 257 = 65535 and black gives 0.
							short value = Operators.castToInt16(((r * 0.299 +
								g * 0.587 + b * 0.114) * 257) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , value);
						}
					}
					break;

				case 135173: // Format16bppRgb555
				{
					double ConversionRatio = 0.1215686274509804;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++];
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							int value = 0;
							// Same 5-5-5 encoding as 1555 but with the top bit left 0, since this
							// format has no alpha.
							value |= (Operators.castToInt32((r * ConversionRatio) + 0.5, 14)) << 10;
							value |= (Operators.castToInt32((g * ConversionRatio) + 0.5, 14)) << 5;
							value |= Operators.castToInt32((b * ConversionRatio) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , (short)value);
						}
					}
					break;
				}

				case 135174: // Format16bppRgb565
				{
					double ConversionRatio5 = 0.1215686274509804;
					// 0.24706 is 63/255, so green fills the 6-bit range 0..63; red and blue use
					// 31/255.
					double ConversionRatio6 = 0.2470588235294117;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++];
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							int value = 0;
							// Red goes to bits 11-15, green to 5-10 and blue to 0-4.
							value |= (Operators.castToInt32((r * ConversionRatio5) + 0.5, 14)) << 11;
							value |= (Operators.castToInt32((g * ConversionRatio6) + 0.5, 14)) << 5;
							value |= Operators.castToInt32((b * ConversionRatio5) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , (short)value);
						}
					}
					break;
				}

				case 3424269: // Format64bppArgb
				case 1851406: // Format64bppPArgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++];
							int alfa = pixel >>> 24;
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							// Each 8-bit channel times 257 fills 16 bits exactly (255 becomes
							// 65535); alpha goes in the top 16 bits and blue in the low 16.
							long value = (((long)alfa) * 257) << 48 | ((long)r * 257) << 32 |
								((long)g * 257) << 16 | ((long)b * 257);
							Marshal.writeInt64(bitmapData.getScan0(), i * 8 + destYIndex
                                , value);
						}
					}
					break;

				case 1060876: // Format48bppRgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++];
							// Same offsets as the read side: blue at 0, green at 2 and red at 4,
							// each written as channel * 257.
							int index = i * 6 + destYIndex;
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							Marshal.writeInt16(bitmapData.getScan0(), index, (short)((b * 257)
								));
							Marshal.writeInt16(bitmapData.getScan0(), index + 2, (short)((g *
								257)));
							Marshal.writeInt16(bitmapData.getScan0(), index + 4, (short)((r *
								257)));
						}
					}
					break;

				case 196865: // Format1bppIndexed
				{
					// These masks mark the existing bits to keep; they stay 0 when the lock is
					// write-only, so rows then start from all-zero bits.
					int leftMask = 0;
					int rightMask = 0;
					int centerMask = 0;
					boolean needLeftMask = false;
					boolean needRightMask = false;
					// setting initial bitmap data 
					if (lockMode == 3)
					{
						// Pixel offsets inside the first and last 32-pixel words; 0 means the
						// rectangle edge falls on a word boundary.
						int maskBitStart = rectangle.getLeft() % 32;
						int maskBitEnd = rectangle.getRight() % 32;

						if (maskBitStart != 0)
						{
							// Marks the pixels before left, with pixel 0 as bit 31; left 3 gives
							// ~0x1FFFFFFF = 0xE0000000.
							leftMask = ~((1 << (32 - maskBitStart)) - 1);
							// Byte swap from the bit-31-first mask to memory order, where byte 0
							// (pixels 0-7) is the int's lowest byte; 0xE0000000 becomes
							// 0x000000E0, the top 3 bits of byte 0, which are pixels 0-2.
							int correctInt = (leftMask << 24) | ((leftMask & 65280) << 8
								) | ((leftMask & 16711680) >> 8) | ((leftMask >> 24) & 255);
							leftMask = correctInt;
						}

						if (maskBitEnd != 0)
						{
							// Marks the pixels from right to the word's end; right 5 gives
							// 0x07FFFFFF, which swaps to 0xFFFFFF07 (pixels 5-7 of byte 0 plus
							// bytes 1-3).
							rightMask = (1 << (32 - maskBitEnd)) - 1;
							int correctInt = (rightMask << 24) | ((rightMask & 65280) <<
								8) | ((rightMask & 16711680) >> 8) | ((rightMask >> 24) & 255);
							rightMask = correctInt;
						}

						// When the whole rectangle row lies inside one word, both outer parts of
						// that word must be kept at once.
						if ((rectangle.getRight() - 1) / 32 == rectangle.getLeft() / 
							32)
						{
							centerMask = (leftMask | rightMask);
						}

						needLeftMask = leftMask != 0;

						// The right part is kept only when pixels exist after right; at the bitmap
						// edge those bits are written as zero.
						if (bitmap.getWidth() - rectangle.getRight() > 0 && rightMask !=
							0)
						{
							needRightMask = true;
						}
					}

					// Built once per call and reused for the nearest-colour lookup of every pixel.
					com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						paletteHash = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						(palette);
					// Bit offset, inside the int, of the byte that holds the left pixel; left 10
					// gives byte 1, bit 8.
					int startingLeftEndIndex = rectangle.getLeft() % 32 / 8 * 8;
					// Bit of the left pixel itself: 8 + 7 - 2 = 13 for left 10, which is bit 5 of
					// byte 1.
					int startingLeftIndex = startingLeftEndIndex + 7 - (rectangle.getLeft() %
						8);
					// Byte offsets of the words holding left and right; right 50 gives word 1 at
					// byte 4.
					int leftIntIndex = rectangle.getLeft() / 32 * 4;
					int rightIntIndex = rectangle.getRight() / 32 * 4;
					// When right is a multiple of 32, the last word is completed and written
					// inside the loop, and no tail write follows.
					boolean requiresRightPadding = rectangle.getRight() % 32 != 0;

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						// Accumulates the current word; it is seeded with the kept outside bits
						// when the row's first word is only partly covered.
						int b = 0;

						// Only the row's first word takes the left or combined mask; every later
						// word is written fully from new pixels.
						if (centerMask != 0 || needLeftMask)
						{
							b = Marshal.readInt32(bitmapData.getScan0(), leftIntIndex + destYIndex
								);

							if (centerMask != 0)
							{
								b &= centerMask;
							}
							else
							{
								b &= leftMask;
							}
						}
						// index shifting
						int leftBitIndex = startingLeftIndex;
						// Lowest bit of the byte being filled; once leftBitIndex drops below it,
						// the byte is full.
						int rightBitIndex = startingLeftEndIndex;
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// accumulating index
							int colorIndex = paletteHash.getNearestColorIndex(pixels[sourceIndex++]);
							// Only the low bit is kept, so an index above 1 cannot spill into a
							// neighbouring pixel's bit.
							colorIndex &= 1;
							// Places the bit, then moves one pixel right, which is one bit lower
							// within the byte.
							colorIndex <<= leftBitIndex--;
							b |= colorIndex;

							// Past the byte's lowest bit: move to the next byte, or after byte 3
							// (bits 24-31) write the finished word and start an empty one.
							if (leftBitIndex < rightBitIndex)
							{
								if (rightBitIndex == 24)
								{
									// i is the last pixel of its word here, so i / 32 * 4 is that
									// word's byte offset within the row.
									Marshal.writeInt32(bitmapData.getScan0(), i / 32 * 4 + destYIndex
										, b);
									b = 0;
									rightBitIndex = 0;
									leftBitIndex = 7;
								}
								else
								{
									rightBitIndex += 8;
									leftBitIndex = rightBitIndex + 7;
								}
							}
						}

						// A word the row filled only partly is still pending in b; it is written
						// now, merged with the existing bits after right where they must be kept.
						if (requiresRightPadding)
						{
							int intIndex = rightIntIndex + destYIndex;

							if (needRightMask)
							{
								int lastInt = Marshal.readInt32(bitmapData.getScan0(), intIndex
									) & rightMask;
								b |= lastInt;
							}
							// updating last position bit indexed
							Marshal.writeInt32(bitmapData.getScan0(), intIndex, b);
						}
					}
					break;
				}

				case 197634: // Format4bppIndexed
				{
					int leftMask = 0;
					int rightMask = 0;
					int centerMask = 0;
					boolean needLeftMask = false;
					boolean needRightMask = false;
					// setting initial bitmap data 
					if (lockMode == 3)
					{
						// Eight pixels per word, so the partial-word tests use % 8 and each pixel
						// covers 4 bits of a mask.
						int maskBitStart = rectangle.getLeft() % 8;
						int maskBitEnd = rectangle.getRight() % 8;

						if (maskBitStart != 0)
						{
							// left 3: ~((1 << 20) - 1) = 0xFFF00000, which swaps to 0x0000F0FF:
							// byte 0 (pixels 0 and 1) and the high nibble of byte 1 (pixel 2).
							leftMask = ~((1 << (32 - (maskBitStart * 4))) - 1);
							int correctInt = (leftMask << 24) | ((leftMask & 65280) << 8
								) | ((leftMask & 16711680) >> 8) | ((leftMask >> 24) & 255);
							leftMask = correctInt;
						}

						if (maskBitEnd != 0)
						{
							// right 5: (1 << 12) - 1 = 0x00000FFF, which swaps to 0xFF0F0000,
							// keeping the low nibble of byte 2 (pixel 5) and byte 3 (pixels 6 and
							// 7).
							rightMask = (1 << (32 - (maskBitEnd * 4))) - 1;
							int correctInt = (rightMask << 24) | ((rightMask & 65280) << 
								8) | ((rightMask & 16711680) >> 8) | ((rightMask >> 24) & 255);
							rightMask = correctInt;
						}

						// A row that lies wholly inside one 8-pixel word combines both masks so
						// pixels on either side survive.
						if ((rectangle.getRight() - 1) / 8 == rectangle.getLeft() / 8)
						{
							centerMask = (leftMask | rightMask);
						}

						needLeftMask = leftMask != 0;

						if (bitmap.getWidth() - rectangle.getRight() > 0 && rightMask !=
							0)
						{
							needRightMask = true;
						}
					}

					com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						paletteHash = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						(palette);
					// left 3: byte 1 starts at bit 8, and pixel 3, being odd, is that byte's low
					// nibble, so the start bit is 8 + 0.
					int startingLeftEndIndex = rectangle.getLeft() % 8 / 2 * 8;
					int startingLeftIndex = startingLeftEndIndex + (1 - rectangle.getLeft() %
						2) * 4;
					// Word offsets at 8 pixels per word; right 5 gives the word at byte 0, which
					// is written after the loop.
					int leftIntIndex = rectangle.getLeft() / 8 * 4;
					int rightIntIndex = rectangle.getRight() / 8 * 4;
					boolean requiresRightPadding = rectangle.getRight() % 8 != 0;

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int b = 0;

						// Seeds b from memory only when the first word is partly covered;
						// otherwise the row starts from zero bits.
						if (centerMask != 0 || needLeftMask)
						{
							b = Marshal.readInt32(bitmapData.getScan0(), leftIntIndex + destYIndex
								);

							if (centerMask != 0)
							{
								b &= centerMask;
							}
							else
							{
								b &= leftMask;
							}
						}
						// index shifting
						int leftBitIndex = startingLeftIndex;
						int rightBitIndex = startingLeftEndIndex;
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// accumulating index
							int colorIndex = paletteHash.getNearestColorIndex(pixels[sourceIndex++]);
							// Four bits per index; a value above 15 is cut to its low nibble so it
							// cannot overwrite the neighbouring pixel.
							colorIndex &= 15;
							colorIndex <<= leftBitIndex;
							b |= colorIndex;
							leftBitIndex -= 4;

							// Both nibbles of the byte are done: either move to the next byte's
							// high nibble, or after byte 3 write out the full word.
							if (leftBitIndex < rightBitIndex)
							{
								if (rightBitIndex == 24)
								{
									// i / 8 * 4 is the byte offset of the word that pixel i
									// completes.
									Marshal.writeInt32(bitmapData.getScan0(), i / 8 * 4 + destYIndex
										, b);
									b = 0;
									leftBitIndex = 4;
									rightBitIndex = 0;
								}
								else
								{
									rightBitIndex += 8;
									// leftBitIndex points at the high nibble of the next byte.
									leftBitIndex = rightBitIndex + 4;
								}
							}
						}

						if (requiresRightPadding)
						{
							// Tail word offset for a right edge inside a word; existing bits after
							// right are merged only when needRightMask is set.
							int intIndex = rightIntIndex + destYIndex;

							if (needRightMask)
							{
								int lastInt = Marshal.readInt32(bitmapData.getScan0(), intIndex
									) & rightMask;
								b |= lastInt;
							}
							// updating last position bit indexed
							Marshal.writeInt32(bitmapData.getScan0(), intIndex, b);
						}
					}
					break;
				}

				case 198659: // Format8bppIndexed
				{
					// One lookup table per call, shared by every pixel of every row.
					com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						paletteHash = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						(palette);

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// The nearest index is cast to a byte, so only its low 8 bits are
							// stored.
							byte index = (byte)paletteHash.getNearestColorIndex(pixels[sourceIndex++]);
							Marshal.writeByte(bitmapData.getScan0(), i + destYIndex, index
								);
						}
					}
					break;
				}

				default:
					break;
			}
		}
		finally
		{
			bitmap.unlockBits(bitmapData);
		}
	}

	/**
	 * Color[] form of fillBitmap: each element is converted with toArgb and then goes through the
	 * same lock-mode choice, per-format encoding, masks and palette matching as the int[] version.
	 */
	static void fillBitmap(com.aspose.ms.System.Drawing.Bitmap bitmap, Color[] pixels,
		com.aspose.ms.System.Drawing.Rectangle rectangle, IColorPalette palette)
	{
		com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle(0,
			0, bitmap.getWidth(), bitmap.getHeight());
		// lock mode 2: write only, 3: read and write
		int lockMode = 2;

		// 24bpp and partially covered 1bpp/4bpp words must keep the existing data
		if (bitmap.getPixelFormat() == 137224 || bitmap.getPixelFormat
			() == 196865 && (rectangle.getLeft() % 32 != 0 || 
			(rectangle.getRight() % 32 != 0 && rectangle.getRight() < bitmap.getWidth())) || bitmap.getPixelFormat
			() == 197634 && (rectangle.getLeft() % 8 != 0 || (rectangle
			.getRight() % 8 != 0 && rectangle.getRight() < bitmap.getWidth())))
		{
			// Read-write lock for 24-bit and for indexed words covered only in part, since those
			// paths read existing bytes before writing.
			lockMode = 3;
		}

		com.aspose.ms.System.Drawing.Imaging.BitmapData bitmapData = bitmap.lockBits(rect
			.Clone(), lockMode, bitmap.getPixelFormat());

		try
		{
			switch (bitmap.getPixelFormat())
			{
				case 2498570: // Format32bppArgb
				case 925707: // Format32bppPArgb
				case 139273: // Format32bppRgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// Color converted to 0xAARRGGBB and stored unchanged for all three
							// 32-bit formats.
							int value = pixels[sourceIndex++].toArgb();
							Marshal.writeInt32(bitmapData.getScan0(), i * 4 + destYIndex, value);
						}
					}
					break;

				case 137224: // Format24bppRgb
				{
					// the last pixel of the buffer cannot be written as a 32-bit value
					boolean doesLastPixelOverflow = bitmapData.getStride() % 3 == 0;
					// Same end-of-buffer guard as the int[] version: without row padding, the
					// final pixel cannot take a 4-byte write.
					int bottom = rectangle.getBottom();
					boolean checkLastPixel = false;

					if (doesLastPixelOverflow && bottom == bitmap.getHeight() && rectangle
						.getRight() == bitmap.getWidth())
					{
						checkLastPixel = true;
						bottom--;
					}

					for (int j = rectangle.getTop(); j < bottom; j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int index = i * 3 + destYIndex;
							int value = pixels[sourceIndex++].toArgb();
							int color = (value & 0xFFFFFF);
							// keep the byte that belongs to the next pixel
							byte nextByte = Marshal.readByte(bitmapData.getScan0(), index + 3);
							// The neighbouring pixel's first byte goes back into the top 8 bits,
							// so the 4-byte write leaves it as it was.
							color |= (nextByte & 255) << 24;
							Marshal.writeInt32(bitmapData.getScan0(), index, color);
						}
					}

					if (checkLastPixel)
					{
						int sourceYIndex = (bottom - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = bottom * bitmapData.getStride();
						int sourceIndex = sourceYIndex;
						int lastX = rectangle.getRight() - 1;

						for (int i = rectangle.getLeft(); i < lastX; i++)
						{
							int index = i * 3 + destYIndex;
							int value = pixels[sourceIndex++].toArgb();
							int color = (value & 0xFFFFFF);
							byte nextByte = Marshal.readByte(bitmapData.getScan0(), index + 3);
							color |= (nextByte & 255) << 24;
							Marshal.writeInt32(bitmapData.getScan0(), index, color);
						}
						// The final pixel of the buffer is split into three single-byte writes,
						// blue first.
						int colorLast = pixels[sourceIndex].toArgb();
						byte r = (byte)((colorLast >> 16) & 255);
						byte g = (byte)((colorLast >> 8) & 255);
						byte b = (byte)(colorLast & 255);
						int indexLast = (lastX * 3 + destYIndex);
						Marshal.writeByte(bitmapData.getScan0(), indexLast++, b);
						Marshal.writeByte(bitmapData.getScan0(), indexLast++, g);
						Marshal.writeByte(bitmapData.getScan0(), indexLast, r);
					}
					break;
				}

				case 397319: // Format16bppArgb1555
				{
					double ConversionRatio = 0.1215686274509804;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++].toArgb();
							// Unsigned alpha; any nonzero value sets the 1555 top bit.
							int alfa = pixel >>> 24;
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							int value = 0;
							value |= alfa == 0 ? 0 : 32768;
							value |= (Operators.castToInt32((r * ConversionRatio) + 0.5, 14)) << 10;
							value |= (Operators.castToInt32((g * ConversionRatio) + 0.5, 14)) << 5;
							value |= Operators.castToInt32((b * ConversionRatio) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , (short)value);
						}
					}
					break;
				}

				case 1052676: // Format16bppGrayScale
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++].toArgb();
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							// Luminance weights summing to 1.0, scaled by 257 so 8-bit white
							// becomes 16-bit 65535.
							short value = Operators.castToInt16(((r * 0.299 +
								g * 0.587 + b * 0.114) * 257) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , value);
						}
					}
					break;

				case 135173: // Format16bppRgb555
				{
					double ConversionRatio = 0.1215686274509804;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++].toArgb();
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							int value = 0;
							value |= (Operators.castToInt32((r * ConversionRatio) + 0.5, 14)) << 10;
							value |= (Operators.castToInt32((g * ConversionRatio) + 0.5, 14)) << 5;
							value |= Operators.castToInt32((b * ConversionRatio) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , (short)value);
						}
					}
					break;
				}

				case 135174: // Format16bppRgb565
				{
					double ConversionRatio = 0.1215686274509804;
					// 63/255 maps green onto 6 bits; red and blue use 31/255 for 5 bits.
					double ConversionRatio6 = 0.2470588235294117;
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++].toArgb();
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							int value = 0;
							value |= (Operators.castToInt32((r * ConversionRatio) + 0.5, 14)) << 11;
							value |= (Operators.castToInt32((g * ConversionRatio6) + 0.5, 14)) << 5;
							value |= Operators.castToInt32((b * ConversionRatio) + 0.5, 14);
							Marshal.writeInt16(bitmapData.getScan0(), i * 2 + destYIndex
                                , (short)value);
						}
					}
					break;
				}

				case 3424269: // Format64bppArgb
				case 1851406: // Format64bppPArgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++].toArgb();
							int alfa = pixel >>> 24;
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							// Every channel is widened by * 257 (0xAB becomes 0xABAB), with alpha
							// in the top 16 bits.
							long value = (((long)alfa) * 257) << 48 | ((long)r * 257) << 32 |
								((long)g * 257) << 16 | ((long)b * 257);
							Marshal.writeInt64(bitmapData.getScan0(), i * 8 + destYIndex
                                , value);
						}
					}
					break;

				case 1060876: // Format48bppRgb
					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							int pixel = pixels[sourceIndex++].toArgb();
							// Six bytes per pixel: blue at 0, green at 2 and red at 4, matching
							// the 48-bit read side.
							int index = i * 6 + destYIndex;
							int r = (pixel >> 16) & 255;
							int g = (pixel >> 8) & 255;
							int b = pixel & 255;
							Marshal.writeInt16(bitmapData.getScan0(), index, (short)((b * 257)
								));
							Marshal.writeInt16(bitmapData.getScan0(), index + 2, (short)((g *
								257)));
							Marshal.writeInt16(bitmapData.getScan0(), index + 4, (short)((r *
								257)));
						}
					}
					break;

				case 196865: // Format1bppIndexed
				{
					int leftMask = 0;
					int rightMask = 0;
					int centerMask = 0;
					boolean needLeftMask = false;
					boolean needRightMask = false;
					// setting initial bitmap data 
					if (lockMode == 3)
					{
						// Mask setup as in the int[] 1bpp case: left 3 keeps 0x000000E0 and right
						// 5 keeps 0xFFFFFF07 of the existing word.
						int maskBitStart = rectangle.getLeft() % 32;
						int maskBitEnd = rectangle.getRight() % 32;

						if (maskBitStart != 0)
						{
							leftMask = ~((1 << (32 - maskBitStart)) - 1);
							int correctInt = (leftMask << 24) | ((leftMask & 65280) << 8
								) | ((leftMask & 16711680) >> 8) | ((leftMask >> 24) & 255);
							leftMask = correctInt;
						}

						if (maskBitEnd != 0)
						{
							rightMask = (1 << (32 - maskBitEnd)) - 1;
							int correctInt = (rightMask << 24) | ((rightMask & 65280) <<
								8) | ((rightMask & 16711680) >> 8) | ((rightMask >> 24) & 255);
							rightMask = correctInt;
						}

						if ((rectangle.getRight() - 1) / 32 == rectangle.getLeft() / 
							32)
						{
							centerMask = (leftMask | rightMask);
						}

						needLeftMask = leftMask != 0;

						if (bitmap.getWidth() - rectangle.getRight() > 0 && rightMask !=
							0)
						{
							needRightMask = true;
						}
					}

					com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						paletteHash = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						(palette);
					// Start byte and bit of the left pixel inside its word; left 10 gives bit 13.
					int startingLeftEndIndex = rectangle.getLeft() % 32 / 8 * 8;
					int startingLeftIndex = startingLeftEndIndex + 7 - (rectangle.getLeft() %
						8);
					int leftIntIndex = rectangle.getLeft() / 32 * 4;
					int rightIntIndex = rectangle.getRight() / 32 * 4;
					boolean requiresRightPadding = rectangle.getRight() % 32 != 0;

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int b = 0;

						// The first word of each row is pre-loaded and masked only when pixels
						// outside the rectangle share it.
						if (centerMask != 0 || needLeftMask)
						{
							b = Marshal.readInt32(bitmapData.getScan0(), leftIntIndex + destYIndex
								);

							if (centerMask != 0)
							{
								b &= centerMask;
							}
							else
							{
								b &= leftMask;
							}
						}
						// index shifting
						int leftBitIndex = startingLeftIndex;
						int rightBitIndex = startingLeftEndIndex;
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// accumulating index
							int colorIndex = paletteHash.getNearestColorIndex(pixels[sourceIndex++]
								.toArgb());
							// Low bit only, placed at leftBitIndex, which then moves one pixel
							// right.
							colorIndex &= 1;
							colorIndex <<= leftBitIndex--;
							b |= colorIndex;

							if (leftBitIndex < rightBitIndex)
							{
								if (rightBitIndex == 24)
								{
									// Writes the completed word that ends at pixel i.
									Marshal.writeInt32(bitmapData.getScan0(), i / 32 * 4 + destYIndex
										, b);
									b = 0;
									rightBitIndex = 0;
									leftBitIndex = 7;
								}
								else
								{
									rightBitIndex += 8;
									leftBitIndex = rightBitIndex + 7;
								}
							}
						}

						// The unfinished last word is flushed here; when right is a multiple of
						// 32, nothing is pending.
						if (requiresRightPadding)
						{
							int intIndex = rightIntIndex + destYIndex;

							if (needRightMask)
							{
								int lastInt = Marshal.readInt32(bitmapData.getScan0(), intIndex
									) & rightMask;
								b |= lastInt;
							}
							// updating last position bit indexed
							Marshal.writeInt32(bitmapData.getScan0(), intIndex, b);
						}
					}
					break;
				}

				case 197634: // Format4bppIndexed
				{
					int leftMask = 0;
					int rightMask = 0;
					int centerMask = 0;
					boolean needLeftMask = false;
					boolean needRightMask = false;
					// setting initial bitmap data 
					if (lockMode == 3)
					{
						// 4-bit masks: each pixel offset counts 4 bits, so left 3 covers 12 bits.
						int maskBitStart = rectangle.getLeft() % 8;
						int maskBitEnd = rectangle.getRight() % 8;

						if (maskBitStart != 0)
						{
							leftMask = ~((1 << (32 - (maskBitStart * 4))) - 1);
							int correctInt = (leftMask << 24) | ((leftMask & 65280) << 8
								) | ((leftMask & 16711680) >> 8) | ((leftMask >> 24) & 255);
							leftMask = correctInt;
						}

						if (maskBitEnd != 0)
						{
							rightMask = (1 << (32 - (maskBitEnd * 4))) - 1;
							int correctInt = (rightMask << 24) | ((rightMask & 65280) << 
								8) | ((rightMask & 16711680) >> 8) | ((rightMask >> 24) & 255);
							rightMask = correctInt;
						}

						if ((rectangle.getRight() - 1) / 8 == rectangle.getLeft() / 8)
						{
							centerMask = (leftMask | rightMask);
						}

						needLeftMask = leftMask != 0;

						if (bitmap.getWidth() - rectangle.getRight() > 0 && rightMask !=
							0)
						{
							needRightMask = true;
						}
					}

					com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						paletteHash = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						(palette);
					// Byte start bit and nibble of the left pixel: even pixels begin at the high
					// nibble, odd ones at the low nibble.
					int startingLeftEndIndex = rectangle.getLeft() % 8 / 2 * 8;
					int startingLeftIndex = startingLeftEndIndex + (1 - rectangle.getLeft() %
						2) * 4;
					int leftIntIndex = rectangle.getLeft() / 8 * 4;
					int rightIntIndex = rectangle.getRight() / 8 * 4;
					boolean requiresRightPadding = rectangle.getRight() % 8 != 0;

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int b = 0;

						if (centerMask != 0 || needLeftMask)
						{
							b = Marshal.readInt32(bitmapData.getScan0(), leftIntIndex + destYIndex
								);

							if (centerMask != 0)
							{
								b &= centerMask;
							}
							else
							{
								b &= leftMask;
							}
						}
						// index shifting
						int leftBitIndex = startingLeftIndex;
						int rightBitIndex = startingLeftEndIndex;
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// accumulating index
							int colorIndex = paletteHash.getNearestColorIndex(pixels[sourceIndex++]
								.toArgb());
							// Index cut to 4 bits, then shifted into its nibble.
							colorIndex &= 15;
							colorIndex <<= leftBitIndex;
							b |= colorIndex;
							leftBitIndex -= 4;

							if (leftBitIndex < rightBitIndex)
							{
								if (rightBitIndex == 24)
								{
									// i / 8 * 4 addresses the word that pixel i fills last.
									Marshal.writeInt32(bitmapData.getScan0(), i / 8 * 4 + destYIndex
										, b);
									b = 0;
									leftBitIndex = 4;
									rightBitIndex = 0;
								}
								else
								{
									rightBitIndex += 8;
									leftBitIndex = rightBitIndex + 4;
								}
							}
						}

						// Partial final word merged with kept bits only if pixels exist beyond
						// right.
						if (requiresRightPadding)
						{
							int intIndex = rightIntIndex + destYIndex;

							if (needRightMask)
							{
								int lastInt = Marshal.readInt32(bitmapData.getScan0(), intIndex
									) & rightMask;
								b |= lastInt;
							}
							// updating last position bit indexed
							Marshal.writeInt32(bitmapData.getScan0(), intIndex, b);
						}
					}
					break;
				}

				case 198659: // Format8bppIndexed
				{
					com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						paletteHash = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash
						(palette);

					for (int j = rectangle.getTop(); j < rectangle.getBottom(); j++)
					{
						int sourceYIndex = (j - rectangle.getTop()) * rectangle.getWidth();
						int destYIndex = j * bitmapData.getStride();
						int sourceIndex = sourceYIndex;

						for (int i = rectangle.getLeft(); i < rectangle.getRight(); i++)
						{
							// The palette index found for the colour is truncated to a byte and
							// stored one byte per pixel.
							byte index = (byte)paletteHash.getNearestColorIndex(pixels[sourceIndex++].toArgb());
							Marshal.writeByte(bitmapData.getScan0(), i + destYIndex, index
								);
						}
					}
					break;
				}

				default:
					break;
			}
		}
		finally
		{
			bitmap.unlockBits(bitmapData);
		}
	}

	/**
	 * Returns image itself when the normalised angle is 0, otherwise a new bitmap the caller must
	 * dispose. Uncovered canvas areas are filled with backgroundColor.
	 */
	static com.aspose.ms.System.Drawing.Bitmap rotate(com.aspose.ms.System.Drawing.Bitmap
		 image, float angle, boolean resizeProportionally,
		 Color backgroundColor)
	{
		// Brings the angle into [0, 360), so a -90 rotation is treated as 270.
		angle = modAngle(angle);

		// After modAngle the angle is never negative, so this test catches only 0.
		if (angle < Float.MIN_VALUE)
		{
			return image;
		}
		com.aspose.ms.System.Drawing.Bitmap newBitmap = null;

		try
		{
			if (resizeProportionally)
			{
				// The canvas grows to the rotated image's bounding box; otherwise it keeps the
				// source size and the rotated corners are clipped.
				com.aspose.ms.System.Drawing.Size newSize = getNewSize(image.getWidth(), 
					image.getHeight(), angle).Clone();
				newBitmap = new com.aspose.ms.System.Drawing.Bitmap(newSize.getWidth(
					), newSize.getHeight());
			}
			else
			{
				newBitmap = new com.aspose.ms.System.Drawing.Bitmap(image.getWidth(), 
					image.getHeight());
			}

			com.aspose.ms.System.Drawing.Graphics gfx = com.aspose.ms.System.Drawing.Graphics
				.fromImage(newBitmap);

			try
			{
				gfx.clear(backgroundColor.Clone());
				// Moves the origin to the canvas centre, rotates there, then shifts back by half
				// the source size, so the source centre lands on the canvas centre.
				gfx.translateTransform(newBitmap.getWidth() / 2f, (newBitmap
					.getHeight() / 2f));
				gfx.rotateTransform(angle);
				gfx.translateTransform(-(float)image.getWidth() / 2.0f, -(float)image.getHeight
					() / 2.0f);
				// interpolation mode 7: high quality bicubic
				gfx.setInterpolationMode(7);
				// Drawn at (0, 0) in source space; the transforms above place and rotate it.
				gfx.drawImage(image, new com.aspose.ms.System.Drawing.Point(0, 0));
			}
			finally
			{
				if (gfx != null)
					gfx.dispose();
			}
			return newBitmap;
		}
		catch (RuntimeException e)
		{
			// The partly built result is disposed before rethrowing, so a failed rotation returns
			// nothing.
			if (newBitmap != null)
				newBitmap.dispose();
			throw e;
		}
	}

	/**
	 * Returns a new blank bitmap of width by height pixels.
	 */
	static com.aspose.ms.System.Drawing.Bitmap createGdiImage(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer
		 streamContainer, int width, int height, ImageFormat imageFormat)
	{
		com.aspose.ms.System.Drawing.Bitmap bitmap = new com.aspose.ms.System.Drawing.Bitmap
			(width, height);
		return bitmap;
	}

	static com.aspose.ms.System.Drawing.Bitmap openGdiImage(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer
		 streamContainer)
	{
		// Rewinds first, because the container's stream may already have been read past its start.
		streamContainer.seekBegin();

		com.aspose.ms.System.Drawing.Bitmap bitmap = new com.aspose.ms.System.Drawing.Bitmap
			(streamContainer.getStream());
		com.aspose.ms.System.Drawing.Bitmap newBitmap;

		try
		{
			// The decoded bitmap is copied into a new one of the same size, and only the copy is
			// returned; the decoded one is disposed in the outer finally.
			newBitmap = new com.aspose.ms.System.Drawing.Bitmap(bitmap.getWidth(), bitmap
				.getHeight());

			try
			{
				// Copies the source's horizontal and vertical resolution onto the new bitmap.
				newBitmap.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution
					());

				com.aspose.ms.System.Drawing.Graphics graphics = com.aspose.ms.System.Drawing.Graphics
					.fromImage(newBitmap);

				try
				{
					// The same rectangle serves as source and destination, so pixels are copied
					// one to one without scaling.
					com.aspose.ms.System.Drawing.Rectangle rect = new com.aspose.ms.System.Drawing.Rectangle
						(0, 0, bitmap.getWidth(), bitmap.getHeight());
					// graphics unit 2: pixel
					graphics.drawImage(bitmap, rect.Clone(), rect.Clone(), 
						2);
				}
				finally
				{
					if (graphics != null)
					{
						graphics.dispose();
					}
				}
			}
			catch (RuntimeException e)
			{
				// The copy is disposed before rethrowing, so a failed copy leaks no bitmap.
				newBitmap.dispose();
				throw e;
			}
		}
		finally
		{
			if (bitmap != null)
			{
				bitmap.dispose();
			}
		}
		return newBitmap;
	}

	static com.aspose.ms.System.Drawing.Bitmap getNativeBitmap(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image
		 image)
	{
		// The caller owns the returned copy and must dispose it.
		com.aspose.ms.System.Drawing.Bitmap gdiImage = openGdiImage(image
			.getDataStreamContainer());
		return gdiImage;
	}

	/**
	 * Adds or subtracts whole turns until the angle is in [0, 360): -450 becomes -90 and then 270;
	 * 725 becomes 365 and then 5.
	 */
	private static float modAngle(float angle)
	{
		if (angle < 0)
		{
			do 
			{
				angle += 360;
			}
			while (angle < 0);
		}
		else
		{
			if (angle >= 360)
			{
				do 
				{
					angle -= 360;
				}
				while (angle >= 360);
			}
		}
		return angle;
	}

	/**
	 * Folds an angle in [0, 360) into [0, 90] with the same absolute sine and cosine, which is all
	 * the bounding box depends on: 200 gives 160 and then 20, and 120 gives 60.
	 */
	private static float to1Quarter(float angle)
	{
		float rotateAngle;
		if (angle <= 180)
		{
			rotateAngle = angle;
		}
		else
		{
			rotateAngle = 360 - angle;
		}
		if (rotateAngle > 90)
		{
			rotateAngle = 180 - rotateAngle;
		}
		return rotateAngle;
	}

	/**
	 * Bounding box of a width by height rectangle rotated by angle. For 100 by 50 at 30 degrees,
	 * width is 100 * 0.866 + 50 * 0.5 = 111.6 and height is 100 * 0.5 + 50 * 0.866 = 93.3 before
	 * the int conversion.
	 */
	private static com.aspose.ms.System.Drawing.Size getNewSize(int width, int height,
		 float angle)
	{
		// convert degrees to radians
		angle = to1Quarter(angle);
		// Degrees to radians, after folding into [0, 90] so both sine and cosine are non-negative.
		angle = (float)(angle * Math.PI / 180);
		int newHeight = Operators.castToInt32((msMath.abs(width * msMath.sin(angle) + height *
			msMath.cos(angle)))
			, 14);
		int newWidth = Operators.castToInt32((msMath.abs(width * msMath.cos(angle) + height
			 * msMath.sin(angle)))
			, 14);
		return new com.aspose.ms.System.Drawing.Size(newWidth, newHeight);
	}
}
