/*
 * Holds a tag's array of 64-bit floating-point values and moves it between memory and a TIFF
 * stream. Each element takes 8 bytes, so under the inherited size rule any non-empty array is too
 * large for the entry. The entry then stores an offset, writeAdditionalData writes the values, and
 * readData follows that offset back to them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.lang.Operators;

/**
 * Represents data for TIFF_TYPE_DOUBLE tag.
 */
public final class TiffDoubleType extends TiffCommonArrayType
{
	private double[] values;

	public final double[] getValues()
	{
		return this.values;
	}

	public final void setValues(double[] value)
	{
		this.values = value;
	}

	@Override
	public Array getValuesContainer()
	{
		return Array.boxing(values);
	}

	@Override
	public int getTagType()
	{
		return 12;
	}

	@Override
	public long getElementSize()
	{
		return 8;
	}

	/**
	 * Only the low 16 bits of the tag id are kept, so 0x10110 becomes 0x0110.
	 */
	public TiffDoubleType(int tagId)
	{
		super(tagId & 0xffff);
	}

	@Override
	public Object getValue()
	{
		return this.values;
	}

	/**
	 * A null value is accepted and clears the array; any other value that is not a double[] throws
	 * ArgumentException.
	 */
	@Override
	public void setValue(Object value)
	{
		if ((value != null) && (!Operators.is(value, double[].class)))
		{
			throw new ArgumentException("Only double array is supported.");
		}

		this.values = (double[]) ((value instanceof double[]) ? value : null);
	}

	@Override
	public long writeAdditionalData(TiffStreamWriter dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		// A null or empty array is written as a single 0.0, so this call still writes 8 bytes.
		// Otherwise the result is length times 8, e.g. 3 values give 24.
		double[] v = values;
		if (values == null || values.length == 0)
		{
			v = new double[]{0.0};
		}

		dataStream.writeDoubleArray(v);
		return Array.boxing(v).getLongLength() * 8;
	}

	@Override
	protected void readData(TiffStreamReader dataStream, long position, long count)
	{
		// values never fit the entry, so always read them from the offset
		long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
		// The read happens only when the whole block lies inside the stream, e.g. offset 100 with
		// count 3 needs a length of at least 124; otherwise values keep their previous state.
		if (offsetOrValue + count * 8 <= dataStream.getLength())
		{
			this.values = dataStream.readDoubleArray(offsetOrValue, count);
		}
	}

	@Override
	protected TiffDataType createInstance()
	{
		return new TiffDoubleType(this.getTagId());
	}

	@Override
	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffDoubleType) clonedType).values = ArrayHelper.copyDouble(this.values);
		super.copyInstanceData(clonedType);
	}

	@Override
	protected void writeTagValue(TiffStreamWriter dataStream)
	{
		throw new NotImplementedException("The tag value cannot fit 4 bytes.");
	}
}
