package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.lang.Operators;

public class IccColorConverter extends ColorConverter
{
	/**
	 * This stays null until initializeIccColorConverter runs, and both convert overloads throw if
	 * it is still null.
	 */
	private IccCmm converter;
	/**
	 * Per-instance cache from normalized source pixel values to transformed values, used to skip
	 * repeated CMM calls for identical colors. The cache is never cleared.
	 */
	private final Dictionary<IccConvertItem, double[]> cachedConvertedItems = new Dictionary<IccConvertItem, double[]>();

	/** 
	 Initializes the converter with the source and destination ICC profiles.
	 Invalid profiles are replaced by the default CMYK (source) or RGB (destination) profile.
	 
	 @param sourceIcc The source icc.
	 @param destinationIcc The destination icc.
	 @param useBlackPointCompensation if set to <c>true</c> [use black point compensation].
	 @param useGamutCorrection if set to <c>true</c> [use gamut correction].
	 
	*/
	public final void initializeIccColorConverter(StreamContainer sourceIcc, StreamContainer destinationIcc, boolean useBlackPointCompensation, boolean useGamutCorrection)
	{
		// The source transform must be added before the destination one, because the CMM chains
		// the transforms in the order they are added.
		converter = new IccCmm(true, useBlackPointCompensation, useGamutCorrection);
		try
		{
			converter.addXform(sourceIcc.getStream());
		}
		catch (IccInvalidProfileException e)
		{
			// An invalid source profile falls back to the default CMYK profile. Any other
			// exception type still propagates.
			converter.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
		}

		try
		{
			converter.addXform(destinationIcc.getStream());
		}
		catch (IccInvalidProfileException e)
		{
			// An invalid destination profile falls back to the default RGB profile.
			converter.addXform(IccProfileHelper.getDefaultRgbProfile().getStream());
		}
	}

	/** 
	 Applies the color transformation to the whole lines
	 
	 @param data source data
	 @param offset Offset in source array
	 @param bitStart Start bit
	 @param samplesCount Source samples count
	 @param linesCount Source lines count
	 @param outputData Destination data
	 @param outputOffset Offset in destination array
	 @param destinationBytesPerLine Bytes per line in destination
	 
	*/
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		if (converter == null)
		{
			throw new ArgumentNullException("converter");
		}

		// Source and destination pixels are interleaved, with channel count taken from each
		// format. The scratch arrays are reused for every pixel.
		int srcCount = SourceFormat.getChannelsCount();
		int dstCount = DestinationFormat.getChannelsCount();
		double[] srcPix = new double[srcCount];
		double[] dstPix = new double[dstCount];

		int srcOffset = offset;
		int dstOffset = outputOffset;
		for (int y = 0; y < linesCount; y++)
		{
			int srcIndex = srcOffset;
			int dstIndex = dstOffset;
			for (int x = 0; x < samplesCount; x++)
			{
				for (int k = 0; k < srcCount; k++)
				{
					// Each byte is normalized to 0..1. For example, byte 255 becomes 1.0.
					srcPix[k] = (data[srcIndex++] & 0xff) / 255D;
				}

				apply(srcPix, dstPix);
				for (int k = 0; k < dstCount; k++)
				{
					// Scales back to 0..255. The cast does no clamping, so the CMM output is
					// relied on to stay within 0..1.
					outputData[dstIndex++] = Operators.castToByte(dstPix[k] * 255D, 14);
				}
			}
			// The source advances by LineSize per row, which may differ from the destination
			// stride.
			srcOffset += LineSize;
			dstOffset += destinationBytesPerLine;
		}
	}

	/** 
	 Applies the color transformation to the parts of lines
	 
	 @param rectangle Source data bounds
	 @param data source data
	 @param offset Offset in source array
	 @param bitStart Start bit
	 @param samplesCount Source samples count
	 @param linesCount Source lines count
	 @param outputData Destination data
	 @param outputOffset Offset in destination array
	 @param destinationBytesPerLine Bytes per line in destination
	 @param widthBuffer Bytes per line in source
	 
	*/
	@Override
	protected void convert(Rectangle rectangle, byte[][] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine, int widthBuffer)
	{
		if (converter == null)
		{
			throw new ArgumentNullException("The converter is null");
		}

		int srcCount = SourceFormat.getChannelsCount();
		int dstCount = DestinationFormat.getChannelsCount();
		double[] srcPix = new double[srcCount];
		double[] dstPix = new double[dstCount];

		int srcOffset = offset;
		int dstOffset = outputOffset;

		for (int y = 0; y < linesCount; y++)
		{
			int dstIndex = dstOffset;
			for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
			{
				// Source here is planar: data[k] holds channel k, and the same index is used
				// across all planes.
				int srcIndex = srcOffset + x;
				for (int k = 0; k < srcCount; k++)
				{
					// Each channel is read from its own plane at the same pixel position.
					srcPix[k] = (data[k][srcIndex] & 0xff) / 255D;
				}
				apply(srcPix, dstPix);
				for (int k = 0; k < dstCount; k++)
				{
					outputData[dstIndex++] = Operators.castToByte(dstPix[k] * 255D, 14);
				}
			}

			srcOffset += widthBuffer;
			dstOffset += destinationBytesPerLine;
		}
	}

	/** 
	 Applies the specified source pixel.
	 
	 @param srcPixel The source pixel.
	 @param dstPixel The destination pixel.
	 
	*/
	protected final void apply(double[] srcPixel, double[] dstPixel)
	{
		// The key copies srcPixel, so reusing the scratch array does not alter cached keys.
		IccConvertItem convertItem = new IccConvertItem(srcPixel);
		double[] cachedDestPixels = null;
		double[][] referenceToCachedDestPixels = new double[][] {cachedDestPixels};
		// The one-element array acts as an out parameter for tryGetValue.
		boolean found = cachedConvertedItems.tryGetValue(convertItem, referenceToCachedDestPixels);
		cachedDestPixels = referenceToCachedDestPixels[0];
		if (found)
		{
			// The byte count is length times the size code 14 element, matching the byte-based
			// blockCopy for a double array.
			Buffer.blockCopy(cachedDestPixels, 0, dstPixel, 0, cachedDestPixels.length * Operators.sizeof(14));
		}
		else
		{
			converter.apply(srcPixel, dstPixel);
			// A copy is stored because dstPixel is reused by the caller.
			cachedConvertedItems.set_Item(convertItem, ArrayHelper.copyDouble(dstPixel));
		}
	}

	/**
	 * Hash key wrapping a copied pixel value array, compared element by element.
	 */
	static class IccConvertItem
	{
		private double[] srcPixels;

		public IccConvertItem(double[] srcPixels)
		{
			this.srcPixels = ArrayHelper.copyDouble(srcPixels);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
			{
				return true;
			}
			if (obj == null || ObjectExtensions.getType(this) != ObjectExtensions.getType(obj))
			{
				return false;
			}
			IccConvertItem that = (IccConvertItem)obj;
			return equalsArray(this.srcPixels, that.srcPixels);
		}

		@Override
		public int hashCode()
		{
			return getArrayHashCode(srcPixels);
		}

		public static int getArrayHashCode(double[] array)
		{
			if (array == null)
			{
				return 0;
			}
			else
			{
				int hashCode = 1;
				for (int ind = 0; ind < array.length; ind++)
				{
					// Uses the usual 31-multiplier array hash over the per-double hashes.
					hashCode = 31 * hashCode + DoubleExtensions.getHashCode(array[ind]);
				}
				return hashCode;
			}
		}

		public static boolean equalsArray(double[] array1, double[] array2)
		{
			if (array1 == array2)
			{
				return true;
			}
			if ((array1 == null) || (array2 == null) || (array1.length != array2.length))
			{
				return false;
			}

			for (int i = 0; i < array1.length; i++)
			{
				// Elements are compared through their hash codes rather than with ==. Values whose
				// hashes collide are treated as equal, so the cache could return another color's
				// result.
				if (DoubleExtensions.getHashCode(array1[i]) != DoubleExtensions.getHashCode(array2[i]))
				{
					return false;
				}
			}
			return true;
		}
	}
}
