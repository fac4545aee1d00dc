/*
 * Holds a tag's array of 32-bit floats and reads or writes it through a TIFF stream. One float
 * fills the 4-byte entry exactly, so writeTagValue stores a single value inline and readData reads
 * it at the entry position. Two or more floats go to the additional-data area, and the entry holds
 * their offset. The length > 1 test in writeAdditionalData and the count == 1 test in readData
 * both follow the inherited rule of 4 bytes per element.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.lang.Operators;

/**
 * Represents data for TIFF_TYPE_FLOAT tag.
 */
public final class TiffFloatType extends TiffCommonArrayType
{
	private float[] values;

	public final float[] getValues()
	{
		return this.values;
	}

	public final void setValues(float[] value)
	{
		this.values = value;
	}

	@Override
	public long getElementSize()
	{
		return 4;
	}

	@Override
	public Array getValuesContainer()
	{
		return Array.boxing(values);
	}

	@Override
	public int getTagType()
	{
		return 11;
	}

	/**
	 * Only the low 16 bits of the tag id are kept.
	 */
	public TiffFloatType(int tagId)
	{
		super(tagId & 0xffff);
	}

	@Override
	public Object getValue()
	{
		return this.values;
	}

	/**
	 * A null value clears the array; any other value that is not a float[] throws
	 * ArgumentException.
	 */
	@Override
	public void setValue(Object value)
	{
		if ((value != null) && (!Operators.is(value, float[].class)))
		{
			throw new ArgumentException("Only float array is supported.");
		}

		this.values = (float[]) ((value instanceof float[]) ? value : null);
	}

	@Override
	public long writeAdditionalData(TiffStreamWriter dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		long written = 0;
		long length = (this.values != null) ? Array.boxing(this.values).getLongLength() : 0;
		if ((this.values != null) && (length > 1))
		{
			dataStream.writeFloatArray(this.values);
			written = length * 4;
		}

		return written;
	}

	@Override
	protected void readData(TiffStreamReader dataStream, long position, long count)
	{
		if (count == 1)
		{
			this.values = dataStream.readFloatArray(position, 1);
		}
		else
		{
			long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
			// The block is read only if it ends within the stream, e.g. offset 200 with 5 floats
			// needs a length of at least 220; otherwise values are left as they were.
			if (offsetOrValue + count * 4 <= dataStream.getLength())
			{
				this.values = dataStream.readFloatArray(offsetOrValue, count);
			}
		}
	}

	@Override
	protected TiffDataType createInstance()
	{
		return new TiffFloatType(this.getTagId());
	}

	@Override
	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffFloatType) clonedType).values = ArrayHelper.copySingle(this.values);
		super.copyInstanceData(clonedType);
	}

	@Override
	protected void writeTagValue(TiffStreamWriter dataStream)
	{
		// Pads the entry value out to 4 bytes: one float needs no padding, and an empty array is
		// written as four zero bytes.
		dataStream.writeFloatArray(this.values);
		dataStream.write(new byte[4 - this.values.length * 4]);
	}
}
