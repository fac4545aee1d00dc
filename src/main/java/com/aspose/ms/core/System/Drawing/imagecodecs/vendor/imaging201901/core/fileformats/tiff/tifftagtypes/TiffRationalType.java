/*
 * Holds a tag's array of TiffRational values, each 8 bytes in the stream, so any non-empty array
 * is too large for the 4-byte entry and goes to the additional-data area. The entry stores an
 * offset, writeAdditionalData writes the values with writeRationalArray, and readData follows the
 * offset back with readRationalArray. Cloning runs createInstance first, then copyInstanceData,
 * which copies the array with the local copy helper before the base class copies its own fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.lang.Operators;

/**
 * Represents data for TIFF_TYPE_RATIONAL tag.
 */
public final class TiffRationalType extends TiffCommonArrayType
{

	private TiffRational[] values;
	public final TiffRational[] getValues()
	{
		return this.values;
	}

	public final void setValues(TiffRational[] value)
	{
		this.values = value;
	}

	@Override
	public Array getValuesContainer()
	{
		return Array.boxing(values);
	}

	@Override
	public long getElementSize()
	{
		return 8;
	}

	@Override
	public int getTagType()
	{
		return 5;
	}

	public TiffRationalType(int tagId)
	{
		super(tagId & 0xffff);
	}

	@Override
	public Object getValue()
	{
		return this.values;
	}

	/**
	 * A null value clears the array; anything other than a TiffRational[] throws
	 * ArgumentException.
	 */
	@Override
	public void setValue(Object value)
	{
		if ((value != null) && (!Operators.is(value, TiffRational[].class)))
		{
			throw new ArgumentException("Only TiffRational array is supported.");
		}

		this.values = (TiffRational[]) ((value instanceof TiffRational[]) ? value : null);
	}

	@Override
	public long writeAdditionalData(TiffStreamWriter dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		// A null or empty array is replaced by one TiffRational from the no-argument constructor,
		// so 8 bytes are still written. Otherwise the result is length times 8, e.g. 2 values give
		// 16.
		TiffRational[] v = this.values;
		if (this.values == null || this.values.length == 0)
		{
			v = new TiffRational[]{new TiffRational()};
		}

		dataStream.writeRationalArray(v);
		return Array.boxing(v).getLongLength() * 8;
	}

	@Override
	protected void readData(TiffStreamReader dataStream, long position, long count)
	{
		// values never fit the entry, so always read them from the offset
		long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
		// The read is skipped, leaving values unchanged, unless offset plus count times 8 fits
		// within the stream length.
		if (offsetOrValue + count * 8 <= dataStream.getLength())
		{
			this.values = dataStream.readRationalArray(offsetOrValue, count);
		}
	}

	@Override
	protected TiffDataType createInstance()
	{
		return new TiffRationalType(this.getTagId());
	}

	@Override
	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffRationalType) clonedType).values = copy(this.values);
		super.copyInstanceData(clonedType);
	}

	@Override
	protected void writeTagValue(TiffStreamWriter dataStream)
	{
		throw new NotImplementedException("The tag value cannot fit 4 bytes.");
	}

	/**
	 * Makes a new array of the same length that holds the same element references, so the clone
	 * and the source share their TiffRational objects. A null source gives null.
	 */
	private static TiffRational[] copy(TiffRational[] source)
	{
		TiffRational[] destination = null;
		if (source != null)
		{
			{
				destination = new TiffRational[source.length];
				long i = 0;
				while ((i & 0xFFFFFFFFL) < source.length)
				{
					destination[(int) i] = source[(int) i];
					i++;
				}
			}
		}

		return destination;
	}
}
