/*
 * A LONG tag over a long array; with 4-byte elements one value fits in the entry, while two (8
 * bytes) are stored outside at the offset passed to writeData.
 */
package com.aspose.ms.imaging.tiff.tags.datatypes;

import com.aspose.ms.imaging.tiff.tags.TiffTag;
import com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter;

/** LONG values (type 4), each 0..0xFFFFFFFF kept in a long. */
public class LongArrayTag extends TiffTag
{
	private long[] values;

	public LongArrayTag(int id)
	{
		super(id);
	}

	public long[] getValues()
	{
		return values;
	}

	public void setValues(long[] values)
	{
		// The array is stored by reference, not copied.
		this.values = values;
	}

	@Override
	public int getDataType()
	{
		return 4;
	}

	@Override
	public Object getValue()
	{
		return values;
	}

	@Override
	public int getCount()
	{
		return values == null ? 0 : values.length;
	}

	@Override
	protected int getElementSize()
	{
		return 4;
	}

	@Override
	protected void writeValues(TiffStreamWriter writer)
	{
		for (long value : values)
		{
			// writeLong keeps only the low 32 bits of each value.
			writer.writeLong(value);
		}
	}

	@Override
	public TiffTag deepCopy()
	{
		LongArrayTag copy = new LongArrayTag(getId());
		// Cloning keeps the copy's array apart from this tag's array.
		copy.values = values == null ? null : values.clone();
		return copy;
	}
}
