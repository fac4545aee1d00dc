/*
 * Picks and builds the ColorConverter that turns a rectangle of source pixel rows from one pixel
 * layout into another. getConverter tries a caller-supplied custom converter first, then a raw
 * byte copy when both layouts match. Otherwise it dispatches on the source pixel format code, then
 * on the destination format code and the bit depths. Pairs that no branch handles throw
 * NotImplementedException. canFastCopyData and its helper canPerformFastCopy decide whether bytes
 * may be copied unchanged; for palette data this means every usable source palette entry must
 * resolve to the same index in the destination palette. The class keeps no state, and each call
 * creates a new converter from its arguments.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IIndexedColorConverter;

/**
 * All members are static and there are no fields, so calls share nothing; every branch hands the
 * chosen converter the same width, height, lineSize, rectangle and destinationLineSize that
 * getConverter received.
 */
public class ColorConverterFactory
{
	/// <summary>
	/// Gets the converter.
	/// </summary>
	/// <param name="width">The width.</param>
	/// <param name="height">The height.</param>
	/// <param name="lineSize">Size of the line.</param>
	/// <param name="sourceFormat">The source format.</param>
	/// <param name="desiredRectangle">The desired rectangle.</param>
	/// <param name="sourceColorPalette">Color palette of source data</param>
	/// <param name="destinationFormat">The destination format.</param>
	/// <param name="destinationLineSize">Size of the destination line.</param>
	/// <param name="destColorPalette">Color palette of destination data</param>
	/// <param name="dithering">The dithering.</param>
	/// <param name="indexedConverter">The indexed converter.</param>
	/// <param name="customColorConverter">The custom color converter.</param>
	/// <param name="fallbackIndex">Index of the fallback.</param>
	/// <returns>Generated converter</returns>
	/// <exception cref="NotImplementedException"></exception>
	/// <exception cref="ArgumentOutOfRangeException">fallbackIndex;Cannot use fallback index since the index value is out of range for the  + destinationFormat +  format.</exception>
	/// <exception cref="ArgumentNullException">sourcePalette;The source palette must exist for bits count &lt;= 8.</exception>
	/// <exception cref="ArgumentNullException">destinationColorPalette;The destination palette must exist for bits count &lt;= 8.</exception>
	public static ColorConverter getConverter(int width, int height, int lineSize, 
			// AS IS (both palette and pixel format are needed for indexed conversion!!)
			IColorPalette sourceColorPalette,
			PixelDataFormat sourceFormat, 
			Rectangle desiredRectangle,
			// TO
			IColorPalette destColorPalette,
			PixelDataFormat destinationFormat, 
			int destinationLineSize,
			// settings
			int dithering,
			IIndexedColorConverter indexedConverter,
			IColorConverter customColorConverter, 
			int fallbackIndex)
	{
		// pixel formats: 0 grayscale, 1 BGR, 2 RGBA, 3 YCbCr, 4 CMYK, 5 YCCK
		ColorConverter converter;
		// The two bit depths are read once and reused by both fast-copy checks and by the BGR
		// branch. There a destination depth of 8 or less also triggers the fallback-index range
		// check.
		int sourceBitCount = sourceFormat.getBitsPerPixel();
		int destBitsCount = destinationFormat.getBitsPerPixel();
		// The custom converter takes priority over every format rule: with dithering value 2 and a
		// non-null customColorConverter it is used even when both formats are identical. With
		// value 2 and a null custom converter, control falls through. canFastCopyData then returns
		// false for value 2, so a real conversion converter is chosen instead of a plain copy.
		if (dithering == 2 && customColorConverter != null)
		{
			converter =
					new CustomColorConverter(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, customColorConverter);
		}
		else if ((sourceFormat.getPixelFormat() == destinationFormat.getPixelFormat()) &&
				canFastCopyData(sourceColorPalette, destColorPalette, dithering, sourceBitCount, destBitsCount))
		{
			// This branch needs equal pixel format codes and a true result from canFastCopyData.
			// Because && short-circuits, the palette checks, and the ArgumentNullException they
			// can raise, run here only when the codes match. For example, two 24-bit BGR formats
			// copy raw bytes with any dithering value except 2. With value 1 that holds because
			// canPerformFastCopy compares palettes only at 8 bits or less.
			converter = new FastColorConverter(width, height, lineSize, desiredRectangle.Clone(), destinationLineSize, sourceFormat);
		}
		else if (sourceFormat.getPixelFormat() == 0)
		{
			// Grayscale sources. The CMYK and 16-bit grayscale destinations are matched before the
			// source depth is examined, so any grayscale depth reaches them. The BGR, RGBA and
			// YCbCr targets after them need an 8-bit source, and 16-bit sources go to the nested
			// block. A 1-bit or 4-bit grayscale source bound for 24-bit BGR therefore ends in the
			// NotImplementedException of the inner else.
			if (destinationFormat.getPixelFormat() == 4)
			{
				converter = new GrayscaleToCMYKColorConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 0 && destinationFormat.getBitsPerPixel() == 16)
			{
				// bpp=16
				converter = new GrayscaleToGrayscaleAlphaConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 3 && sourceFormat.getBitsPerPixel() == 8)
			{
				converter = new GrayscaleToYCbCrColorConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if ((destinationFormat.getBitsPerPixel() == 24) && (destinationFormat.getPixelFormat() == 1) && (sourceFormat.getBitsPerPixel() == 8))
			{
				// BGR, bpp = 24
				converter = new GrayscaleToRgb24Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(),
						destinationFormat,
						destinationLineSize);
			}
			else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getPixelFormat() == 1 && sourceFormat.getBitsPerPixel() == 8)
			{
				converter = new GrayscaleToRgb32Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 2 && destinationFormat.getBitsPerPixel() == 32 && sourceFormat.getBitsPerPixel() == 8)
			{
				// bpp=32
				converter = new GrayscaleToRgba32PngConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (sourceFormat.getBitsPerPixel() == 16)
			{
				// Only 16-bit grayscale sources get here. A YCbCr destination is matched on format
				// code alone; every other target needs an exact pairing of format code and depth,
				// checked in the order shown.
				if (destinationFormat.getPixelFormat() == 3)
				{
					converter = new GrayscaleAlphaToYCbCrConverter(
							width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
				}
				else if (destinationFormat.getBitsPerPixel() == 24 && destinationFormat.getPixelFormat() == 1)
				{
					// bpp=24
					converter = new GrayScaleAlphaToBgr24Converter(
							width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
				}
				else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getPixelFormat() == 1)
				{
					// bpp=32
					converter = new GrayscaleAlphaToBgr32Converter(
							width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
				}
				else if (destinationFormat.getBitsPerPixel() == 16 && destinationFormat.getPixelFormat() == 1)
				{
					converter = new GrayScaleAlphaToBgr16Converter(
							width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					// bpp=16
				}
				else if (destinationFormat.getPixelFormat() == 2 && destinationFormat.getBitsPerPixel() == 32)
				{
					// bpp=32

					converter = new GrayScaleAlphaToRgba32PngConverter(
							width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
				}
				else if (destinationFormat.getPixelFormat() == 2 && destinationFormat.getBitsPerPixel() == 24)
				{
					converter = new GrayscaleAlphaToRgb24PngConverter(
							width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					// bpp=24
				}
				else if (destinationFormat.getBitsPerPixel() == 8)
				{
					// Any 8-bit destination not caught above lands here, whatever its format code.
					// For example, 16-bit grayscale to 8-bit grayscale arrives here because the
					// differing depths already made the fast copy return false.
					converter = new GrayscaleAlphaToGrayscaleConverter(
							width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					// bpp=8
				}
				else
				{
					throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
							new Object[]{sourceFormat, destinationFormat}));
				}
			}
			else
			{
				throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
						new Object[]{sourceFormat, destinationFormat}));
			}
		}
		else if (sourceFormat.getPixelFormat() == 3)
		{
			// YCbCr sources. A CMYK destination is matched on format code alone. An 8-bit
			// destination that is neither grayscale nor caught earlier, such as 8-bit BGR, falls
			// to the palette-based converter, which also receives destColorPalette and
			// fallbackIndex.
			if (destinationFormat.getBitsPerPixel() == 24 && destinationFormat.getPixelFormat() == 2)
			{
				// bpp=24
				converter = new YCbCrToRgb24PngConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getPixelFormat() == 2)
			{
				converter = new YCbCrToRgba32PngConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
				// bpp=32
			}
			else if (destinationFormat.getBitsPerPixel() == 24 && destinationFormat.getPixelFormat() == 1)
			{
				// bpp=24
				converter = new YCbCrToRgb24Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getBitsPerPixel() == 16 && destinationFormat.getPixelFormat() == 1)
			{
				// bpp=16
				converter = new YCbCrToRgb16Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getBitsPerPixel() == 32 && destinationFormat.getPixelFormat() == 1)
			{
				// bpp=32
				converter = new YCbCrToRgb32Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 4)
			{
				converter = new YcbCrToCMYKColorConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 0 && destinationFormat.getBitsPerPixel() == 8)
			{
				// bpp=8
				converter = new YCbCrToGrayscaleColorConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 0 && destinationFormat.getBitsPerPixel() == 16)
			{
				// bpp=16
				converter = new YCbCrToGrayscaleAlphaConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getBitsPerPixel() == 8)
			{
				// bpp=8
				converter = new YCbCrToIndexedConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destColorPalette, fallbackIndex);
			}
			else
			{
				// A YCbCr destination whose depth is not 8 reaches this throw when the fast copy
				// was declined, since no branch above tests for format code 3.
				throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
						new Object[]{sourceFormat, destinationFormat}));
			}
		}
		else if (sourceFormat.getPixelFormat() == 4)
		{
			// CMYK sources. Every target except YCbCr is an exact pairing of format code and
			// depth. A CMYK-to-CMYK pair that the fast copy turned down, because the depths differ
			// or dithering is 2, finds no branch and throws below.
			if (destinationFormat.getPixelFormat() == 1 && destinationFormat.getBitsPerPixel() == 24)
			{
				// bpp=24
				converter = new CmykToRgb24Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 1 && destinationFormat.getBitsPerPixel() == 16)
			{
				// bpp=16
				converter = new CmykToRgb16Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 1 && destinationFormat.getBitsPerPixel() == 32)
			{
				// bpp=32
				converter = new CmykToRgb32Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 2 && destinationFormat.getBitsPerPixel() == 32)
			{
				// bpp=32
				converter = new CmykToRgba32PngConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 2 && destinationFormat.getBitsPerPixel() == 24)
			{
				// bpp=24
				converter = new CmykToRgb24PngConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 0 && destinationFormat.getBitsPerPixel() == 16)
			{
				// bpp=16
				converter = new CmykToGrayscaleAlphaConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 0 && destinationFormat.getBitsPerPixel() == 8)
			{
				// bpp=8
				converter = new CmykToGrayscaleConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 3)
			{
				converter = new CMYKToYCbCrConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else
			{
				throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
						new Object[]{sourceFormat, destinationFormat}));
			}
		}
		else if (sourceFormat.getPixelFormat() == 0)
		{
			if ((destinationFormat.getPixelFormat() == 1 || destinationFormat.getPixelFormat() == 2) && destinationFormat.getBitsPerPixel() == 24)
			{
				converter = new GrayscaleToRgb24Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
				// bpp=24
			}
			else if ((destinationFormat.getPixelFormat() == 1 || destinationFormat.getPixelFormat() == 2) && destinationFormat.getBitsPerPixel() == 32)
			{
				// bpp=32
				converter = new GrayscaleToRgb32Converter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else if (destinationFormat.getPixelFormat() == 3)
			{
				converter = new GrayscaleToYCbCrColorConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else
			{
				throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
						new Object[]{sourceFormat, destinationFormat}));
			}
		}
		else if (sourceFormat.getPixelFormat() == 5)
		{
			// YCCK sources can only become CMYK, at any destination depth; every other target
			// throws.
			if (destinationFormat.getPixelFormat() == 4)
			{
				converter = new YcckToCmykConverter(
						width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
			}
			else
			{
				throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
						new Object[]{sourceFormat, destinationFormat}));
			}
		}
		else if (sourceFormat.getPixelFormat() == 2)
		{
			// RGBA sources use nested switches on source depth, destination format code and
			// destination depth. Only source depths 24 and 32 are handled. Each case either
			// assigns converter before its break or throws, so converter is set whenever the
			// switch completes.
			switch (sourceFormat.getBitsPerPixel())
			{
				case 24:
					switch (destinationFormat.getPixelFormat())
					{
						case 0:
							switch (destinationFormat.getBitsPerPixel())
							{
								case 8:
									// Grayscale output from 24-bit RGBA accepts only depths 8 and
									// 16; the converter is chosen by depth.
									converter = new Rgb24PngToGrayscaleConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								case 16:
									converter = new Rgb24PngToGrayscaleAlphaConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								default:
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						case 1:
							switch (destinationFormat.getBitsPerPixel())
							{
								case 16:
									converter = new Rgb24PngToRgb16Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								case 24:
									// bpp=24
									converter = new Rgb24PngToRgb24Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								case 32:
									converter = new Rgb24PngToRgb32Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								default:
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						// Only a 32-bit RGBA destination is built here. A 24-bit to 24-bit RGBA
						// pair is served only by the earlier fast copy, so with dithering 2 and no
						// custom converter it reaches the default and throws.
						case 2:
							switch (destinationFormat.getBitsPerPixel())
							{
								case 32:
									converter = new Rgb24PngToRgba32PngConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								default:
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						case 3:
							// YCbCr and CMYK destinations ignore destination depth and are picked
							// by format code alone.
							converter = new Rgb24PngToYCbCrColorConverter(
												width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
							break;
						case 4:
							converter = new Rgb24PngToCMYKColorConverter(
											width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
							break;
						default:
							throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
										new Object[]{sourceFormat, destinationFormat}));
					}
					break;
				case 32:
					switch (destinationFormat.getPixelFormat())
					{
						case 0:
							switch (destinationFormat.getBitsPerPixel())
							{
								case 8:
									converter = new Rgba32PngToGrayScaleConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								case 16:
									converter = new Rgba32PngToGrayScaleAlphaConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								default:
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						case 1:
							switch (destinationFormat.getBitsPerPixel())
							{
								case 8:
									// A 32-bit RGBA source bound for 8-bit BGR goes through a
									// palette: this converter receives destColorPalette and
									// fallbackIndex. Other depths under 16, such as 4-bit BGR, hit
									// the default and throw.
									converter = new Rgba32PngToIndexedConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destColorPalette, fallbackIndex);
									break;
								case 16:
									converter = new Rgba32PngToRgb16Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								case 24:
									converter = new Rgba32PngToRgb24Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								case 32:
									converter = new Rgba32PngToRgb32Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								default:
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						case 2:
							switch (destinationFormat.getBitsPerPixel())
							{
								case 24:
									// Only a 24-bit RGBA destination is handled here; 32-bit RGBA
									// to 32-bit RGBA is left to the fast copy.
									converter = new Rgba32PngToRgb24PngConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
									break;
								default:
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
							}
							break;
						case 3:
							converter = new Rgba32PngToYCbCrColorConverter(
											width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
							break;
						case 4:
							converter = new Rgba32PngToCMYKColorConverter(
											width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
							break;
						default:
							throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																		 new Object[]{sourceFormat, destinationFormat}));
					}
					break;
				default:
					throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																new Object[]{sourceFormat, destinationFormat}));
			}
		}
		else if (sourceFormat.getPixelFormat() == 1)
		{
			// canFastCopyData is called again here for every destination format, not only BGR.
			// With dithering value 1, a BGR source or destination of 8 bits or less that lacks its
			// palette therefore raises ArgumentNullException even when the two format codes
			// differ.
			boolean copyData = canFastCopyData(sourceColorPalette, destColorPalette, dithering, sourceBitCount, destBitsCount);
			if (copyData && destinationFormat.getPixelFormat() == 1)
			{
				// Raw copy is used only when the fast-copy test passes and the destination is also
				// BGR.
				converter = new FastColorConverter(width, height, lineSize, desiredRectangle.Clone(), destinationLineSize, sourceFormat);
			}
			else
			{
				// the fallback index has to fit into the destination index range
				if (dithering != 2 && destBitsCount <= 8)
				{
					// The allowed fallback range is 2 to the power of the destination depth. A
					// 4-bit destination gives 16, so fallbackIndex 16 throws and 15 passes; an
					// 8-bit destination gives 256. The check runs only when dithering is not 2,
					// and it applies to every destination format of 8 bits or less, including
					// 8-bit grayscale.
					int outlierRange = (int)msMath.pow(2, destBitsCount);
					if (fallbackIndex >= outlierRange)
					{
						throw new ArgumentOutOfRangeException("fallbackIndex",
								StringExtensions.concat(new Object[]{"Cannot use fallback index since the index value is out of range for the ",
								destinationFormat, " format."}));
					}
				}

				// 16-bit BGR sources are chosen by destination depth alone. Depths of 8 or less go
				// to the palette converter with destColorPalette and fallbackIndex, 24 gets its
				// own converter, and every other depth falls to the last branch.
				if (sourceBitCount == 16) // bpp=16
				{
					if (destBitsCount <= 8)
					{
						converter = new Rgb16ToIndexedConverter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destColorPalette, fallbackIndex);
					}
					else if (destBitsCount == 24)
					{
						// bpp=24
						converter = new Rgb16ToRgb24Converter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					}
					else
					{
						converter = new Rgb16ToRgb32Converter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					}
				}
				else if (sourceBitCount == 24) // bpp=24
				{
					// Here the depth tests also require a BGR destination; other format codes go
					// to the switch below. For example, 24-bit BGR to 8-bit grayscale fails the
					// first test on format code and then gets Rgb24ToGrayscaleConverter, which is
					// used for any grayscale depth. RGBA needs 24 or 32 bits.
					if (destBitsCount <= 8 && destinationFormat.getPixelFormat() == 1)
					{
						converter = new Rgb24ToIndexedConverter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destColorPalette, fallbackIndex);
					}
					else if (destBitsCount == 16 && destinationFormat.getPixelFormat() == 1)
					{
						// bpp=16
						converter = new Rgb24ToRgb16Converter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					}
					else if (destBitsCount == 32 && destinationFormat.getPixelFormat() == 1)
					{
						// bpp=32
						converter = new Rgb24ToRgb32Converter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					}
					else
					{
						switch (destinationFormat.getPixelFormat())
						{
							case 0:
								converter = new Rgb24ToGrayscaleConverter(
												width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								break;
							case 2:
								if (destinationFormat.getBitsPerPixel() == 24)
								{
									converter = new Rgb24ToRgb24PngConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								}
								else if (destinationFormat.getBitsPerPixel() == 32)
								{
									converter = new Rgb24ToRgba32PngConverter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								}
								else
								{
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
								}
								break;
							case 3:
								converter = new Rgb24ToYCbCrColorConverter(
												width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								break;
							case 4:
								converter = new Rgb24ToCMYKColorConverter(
												width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								break;
							default:
								throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
											new Object[]{sourceFormat, destinationFormat}));
						}
					}
				}
				else if (sourceBitCount == 32) // bpp=32
				{
					// Same layout as the 24-bit block. For RGBA destinations, the converters built
					// are the ones named for RGBA sources, given this 32-bit BGR source format and
					// its line size.
					if (destBitsCount <= 8 && destinationFormat.getPixelFormat() == 1)
					{
						converter = new Rgb32ToIndexedConverter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, destColorPalette, fallbackIndex);
					}
					else if (destBitsCount == 16 && destinationFormat.getPixelFormat() == 1)
					{
						// bpp=16
						converter = new Rgb32ToRgb16Converter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					}
					else if (destBitsCount == 24 && destinationFormat.getPixelFormat() == 1)
					{
						// bpp=24
						converter = new Rgb32ToRgb24Converter(
								width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
					}
					else
					{
						switch (destinationFormat.getPixelFormat())
						{
							case 0:
								converter = new Rgb32ToGrayscaleConverter(
												width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								break;
							case 2:
								if (destinationFormat.getBitsPerPixel() == 24)
								{
									converter = new Rgba32PngToRgb24Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								}
								else if (destinationFormat.getBitsPerPixel() == 32)
								{
									converter = new Rgba32PngToRgb32Converter(
													width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								}
								else
								{
									throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																				 new Object[]{sourceFormat, destinationFormat}));
								}
								break;
							case 3:
								converter = new Rgb32ToYCbCrColorConverter(
												width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								break;
							case 4:
								converter = new Rgb32ToCmykConverter(
												width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
								break;
							default:
								throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																			 new Object[]{sourceFormat, destinationFormat}));
						}
					}
				}
				else if (sourceBitCount == destBitsCount)
				{
					// Remaining BGR sources have depths other than 16, 24 and 32 and are handled
					// with palettes. The tests run in a fixed order: equal depths, then a narrower
					// destination, then widening with both sides at 8 bits or less, and finally
					// expansion to direct colour. Equal depths land here when the fast copy was
					// declined, for instance because the palettes map differently or dithering is
					// 2. For example, 8 to 8 bits comes here, 8 to 4 bits goes to the lowering
					// converter, and 1 to 4 bits goes to the DiffBits converter.
					converter = new MapColorConverter(
							width, height, lineSize, sourceColorPalette, sourceFormat, desiredRectangle.Clone(), destinationLineSize, destColorPalette, dithering, indexedConverter,
							fallbackIndex);
				}
				else if (sourceBitCount > destBitsCount)
				{
					// Narrowing needs destinationFormat as well as both palettes, dithering and
					// indexedConverter; for example an 8-bit source written to a 4-bit
					// destination.
					converter = new MapColorConverterDiffBitsLowering(
							width, height, lineSize, sourceColorPalette, sourceFormat, desiredRectangle.Clone(), destinationLineSize, destColorPalette, destinationFormat, dithering, indexedConverter,
							fallbackIndex);
				}
				else if (sourceBitCount <= 8 && destBitsCount <= 8)
				{
					// Widening between palette depths, such as 1-bit to 4-bit or 4-bit to 8-bit,
					// keeps both palettes and the dithering settings.
					converter = new MapColorConverterDiffBits(
							width, height, lineSize, sourceColorPalette, sourceFormat, desiredRectangle.Clone(), destinationLineSize, destColorPalette, destinationFormat, dithering, indexedConverter,
							fallbackIndex);
				}
				else
				{
					// The destination is deeper than 8 bits and deeper than the source, so indices
					// are expanded to direct colour. Only sourceColorPalette is passed, and
					// destination depth then format code pick the converter. For example, 4-bit to
					// 24-bit BGR gives IndexedToRgb24Converter, and 8-bit to 32-bit RGBA gives
					// IndexedToRgba32PngConverter.
					if (destBitsCount == 16)
					{
						switch (destinationFormat.getPixelFormat())
						{
							// For a 16-bit destination only grayscale and BGR format codes are
							// supported.
							case 0:
								converter = new IndexedToGrayscaleConverter(
										width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourceColorPalette);
								break;
							case 1:
								converter = new IndexedToRgb16Converter(
										width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourceColorPalette);
								break;
							default:
								throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																			 new Object[]{sourceFormat, destinationFormat}));
						}
					}
					else if (destBitsCount == 24)
					{
						switch (destinationFormat.getPixelFormat())
						{
							case 1:
								converter = new IndexedToRgb24Converter(
										width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourceColorPalette);
								break;
							case 2:
								converter = new IndexedToRgb24PngConverter(
										width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourceColorPalette);
								break;
							default:
								throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																			 new Object[]{sourceFormat, destinationFormat}));
						}
					}
					else
					{
						// Every destination depth above 8 other than 16 and 24 is served by the
						// 32-bit converters, for BGR or RGBA format codes.
						switch (destinationFormat.getPixelFormat())
						{
							case 1:
								converter = new IndexedToRgb32Converter(
										width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourceColorPalette);
								break;
							case 2:
								converter = new IndexedToRgba32PngConverter(
										width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourceColorPalette);
								break;
							default:
								throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.",
																			 new Object[]{sourceFormat, destinationFormat}));
						}
					}
				}
			}
		}
		else
		{
			// Any source format code not handled by the branches above ends here.
			throw new NotImplementedException(StringExtensions.format("Cannot perform conversion from{0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
		}
		// Each path either assigns converter or throws, which Java's definite-assignment rule
		// enforces, so a null is never returned from a completed branch.
		return converter;
	}

    /**
     * Decides whether raw bytes can be copied for formats whose codes the caller has already found
     * equal; the codes themselves are not compared here. With dithering value 1, both palettes are
     * required at 8 bits or less and the decision goes to canPerformFastCopy. Any other value
     * allows the copy only when the depths match and the value is not 2.
     */
    private static boolean canFastCopyData(
		IColorPalette sourcePalette,
		IColorPalette destinationColorPalette,
		int dithering,
		int sourceBitCount,
		int destBitsCount)
    {
        boolean fastCopy;
        // For example, dithering 1 with an 8-bit source and a null sourcePalette throws before any
        // comparison. Dithering other than 1 or 2 with two 8-bit formats returns true without
        // looking at the palettes at all.
        if (dithering == 1)
        {
            if (sourceBitCount <= 8 && sourcePalette == null)
            {
                throw new ArgumentNullException("sourcePalette", "The source palette must exist for bits count <= 8.");
            }

            // The destination palette is checked separately, so a 24-bit source to an 8-bit
            // destination still needs destinationColorPalette.
            if (destBitsCount <= 8 && destinationColorPalette == null)
            {
                throw new ArgumentNullException("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
            }

            // if the same palette is used fast copy can be used
            fastCopy = canPerformFastCopy(
				sourcePalette, destinationColorPalette, sourceBitCount, destBitsCount);
        }
        else
        {
            // input output raw format is the same...
            fastCopy = sourceBitCount == destBitsCount && dithering != 2;
        }

        return fastCopy;
    }

    /// <summary>
    /// if the same palette is used fast copy can be used
    /// </summary>
    /// <param name="sourcePalette">The source palette.</param>
    /// <param name="destinationPalette">The destination palette.</param>
    /// <param name="sourcePixelSize">Size of the source pixel.</param>
    /// <param name="destPixelSize">Size of the destination pixel.</param>
    /// <returns><c>true</c> if same palette is used; otherwise, <c>false</c>.</returns>
    private static boolean canPerformFastCopy(
		IColorPalette sourcePalette,
		IColorPalette destinationPalette,
		int sourcePixelSize,
		int destPixelSize)
    {
        // Unequal depths give false at once. Equal depths above 8 bits give true without touching
        // either palette, so for example 24 to 24 bits passes with dithering 1.
        boolean fastCopy = sourcePixelSize == destPixelSize;
        if (fastCopy && sourcePixelSize <= 8)
        {
            // The same palette object needs no entry comparison.
            fastCopy = ObjectExtensions.referenceEquals(sourcePalette, destinationPalette);
            if (!fastCopy)
            {
                // Start from true; the result becomes false only through the length test or the
                // first entry that maps to a different index.
                fastCopy = true;
                int[] sarray = sourcePalette.getArgb32Entries();
                int[] darray = destinationPalette.getArgb32Entries();
                // Only the first 2 to the power of bits entries can be addressed by a pixel. A
                // 4-bit source palette with 20 entries is treated as 16 long, and one with 10
                // entries as 10 long.
                int maxSourceLength = (int)msMath.pow(2, sourcePixelSize);
                int maxDestLength = (int)msMath.pow(2, destPixelSize);
                int sourceLength = msMath.min(sarray.length, maxSourceLength);
                int destLength = msMath.min(darray.length, maxDestLength);

                // The destination must offer at least as many usable entries as the source,
                // otherwise some source index would have no slot.
                if (destLength >= sourceLength)
                {
                    // Since destLength is at least sourceLength here, count equals sourceLength,
                    // so every usable source entry is checked.
                    int count = msMath.min(sourceLength, destLength);
                    for (int index = 0; index < count; index++)
                    {
                        int color = sarray[index];

                        // Each source colour, looked up in the destination palette, must come back
                        // as its own index. If entry 3 returns any other index, copying the byte
                        // unchanged would show a different colour.
                        if (destinationPalette.getNearestColorIndex(color) != index)
                        {
                            // Returning false sends equal-depth palette data to a mapping
                            // converter instead of a raw copy.
                            return false;
                        }
                    }
                }
                else
                {
                    // A shorter usable destination palette rules out a raw copy.
                    fastCopy = false;
                }
            }
        }

        return fastCopy;
    }
}
