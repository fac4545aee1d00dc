/*
 * Holds a tag's array of unsigned 32-bit values, kept in Java longs and stored as 4 bytes each in
 * the stream. Under the inherited 4-byte size rule, writeTagValue writes a single value inline and
 * readData reads it back from the entry position. Two or more values are written by
 * writeAdditionalData and read back through the offset held in the entry.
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
 * Class for Ifd types.
 */
public final class TiffIfdType extends TiffCommonArrayType
{
	private long[] values;

	public final long[] getValues()
	{
		return this.values;
	}

	public final void setValues(long[] value)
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
		return 4;
	}

	@Override
	public int getTagType()
	{
		return 13;
	}

	public TiffIfdType(int tagId)
	{
		super(tagId & 0xffff);
	}

	@Override
	public Object getValue()
	{
		return this.values;
	}

	/**
	 * Only long[] is accepted; null clears the values, and other types throw ArgumentException.
	 */
	@Override
	public void setValue(Object value)
	{
		if ((value != null) && (!Operators.is(value, long[].class)))
		{
			throw new ArgumentException("Only uint array is supported.");
		}

		this.values = (long[]) ((value instanceof long[]) ? value : null);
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
		// Only arrays of two or more values are written here, which matches getDataSize being 0
		// for counts 0 and 1. The result is length times 4, e.g. 3 values give 12.
		if ((this.values != null) && (length > 1))
		{
			dataStream.writeULongArray(this.values);
			written = length * 4;
		}

		return written;
	}

	@Override
	protected void readData(TiffStreamReader dataStream, long position, long count)
	{
		if (count == 1)
		{
			this.values = dataStream.readULongArray(position, 1);
		}
		else
		{
			// The offset is masked to its unsigned 32-bit value before the bounds check. The read
			// is skipped, keeping the old values, when offset plus count times 4 passes the stream
			// length.
			long offsetOrValue = dataStream.readULong(position) & 0xFFFFFFFFL;
			if (offsetOrValue + count * 4 <= dataStream.getLength())
			{
				this.values = dataStream.readULongArray(offsetOrValue, count);
			}
		}
	}

	@Override
	protected TiffDataType createInstance()
	{
		return new TiffIfdType(this.getTagId());
	}

	@Override
	protected void copyInstanceData(TiffDataType clonedType)
	{
		((TiffIfdType) clonedType).values = ArrayHelper.copyUInt32(this.values);
		super.copyInstanceData(clonedType);
	}

	@Override
	protected void writeTagValue(TiffStreamWriter dataStream)
	{
		dataStream.writeULongArray(this.values);
		// Pads to the 4-byte entry: nothing is added after one value, and an empty array becomes
		// four zero bytes.
		dataStream.write(new byte[4 - this.values.length * 4]);
	}
}
