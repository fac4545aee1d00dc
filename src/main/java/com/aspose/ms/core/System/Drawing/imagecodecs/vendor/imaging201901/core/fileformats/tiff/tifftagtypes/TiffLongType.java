/*
 * Holds the values of one TIFF LONG tag as a long array and moves them to and from a TIFF stream.
 * A single value lives inline in the 4-byte entry field, which writeTagValue fills; two or more
 * live elsewhere, written by writeAdditionalData and located on read through the offset stored in
 * that field.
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
 * The TIFF LONG type: unsigned 32-bit values, held in Java longs.
 */
public final class TiffLongType extends TiffCommonArrayType
{
	private long[] values;

	public TiffLongType(int tagId)
	{
		// Only the low 16 bits are kept, so 0x10100 becomes tag 0x0100; values stays null until it
		// is set or read.
		super(tagId & 0xffff);
	}

	public final long[] getValues()
	{
		return values;
	}

	public final void setValues(long[] value)
	{
		values = value;
	}

	public Array getValuesContainer()
	{
		return Array.boxing(values);
	}

	public long getElementSize()
	{
		return 4;
	}

	public int getTagType()
	{
		// TIFF LONG
		return 4;
	}

	public Object getValue()
	{
		return values;
	}

	public void setValue(Object value)
	{
		// Null is accepted and clears the values; any other type than long[] throws before the
		// field changes.
		if (value != null && !Operators.is(value, long[].class))
		{
			throw new ArgumentException("Only uint array is supported.");
		}

		values = Operators.as(value, long[].class);
	}

	/**
	 * Writes the values that do not fit the 4-byte entry field (two or more).
	 */
	public long writeAdditionalData(TiffStreamWriter dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException("dataStream");
		}

		long written = 0;
		// A single value fits the inline field, so nothing is written here for it: 3 values give
		// 12 bytes, while 1 value or null gives 0.
		long length = (values != null) ? Array.boxing(values).getLongLength() : 0;
		if (values != null && length > 1)
		{
			dataStream.writeULongArray(values);
			written = length * 4;
		}

		return written;
	}

	protected void readData(TiffStreamReader dataStream, long position, long count)
	{
		// With one value the entry field holds the value itself, so it is read straight from
		// position.
		if (count == 1)
		{
			values = dataStream.readULongArray(position, 1);
		}
		else
		{
			// Otherwise the field holds a 32-bit offset, masked so offsets above 0x7FFFFFFF stay
			// positive.
			long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
			// The array is read only when it ends inside the stream, for example offset 100 with
			// count 3 needs a length of at least 112; otherwise values keeps its previous content.
			if (offsetOrValue + count * 4 <= dataStream.getLength())
			{
				values = dataStream.readULongArray(offsetOrValue, count);
			}
		}
	}

	protected TiffDataType createInstance()
	{
		return new TiffLongType(getTagId());
	}

	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffLongType) clonedType).values = ArrayHelper.copyUInt32(values);
		// This class fills in its own array first, then the base class copies the data it holds.
		super.copyInstanceData(clonedType);
	}

	protected void writeTagValue(TiffStreamWriter dataStream)
	{
		dataStream.writeULongArray(values);
		// Pads the 4-byte inline field after the values: one value needs 4 - 4 = 0 padding bytes,
		// an empty array gets 4 zero bytes.
		dataStream.write(new byte[(int) (4 - Array.boxing(values).getLongLength() * 4)]);
	}
}
