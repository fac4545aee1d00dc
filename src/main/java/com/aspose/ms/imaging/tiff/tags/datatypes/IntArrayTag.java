/*
 * A SHORT tag over an int array; the TiffTag base uses its count and 2-byte element size to place
 * the values: two values (4 bytes) sit in the entry, three (6 bytes, already even) go outside.
 */
package com.aspose.ms.imaging.tiff.tags.datatypes;

import com.aspose.ms.imaging.tiff.tags.TiffTag;
import com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter;

/** SHORT values (type 3), each 0..65535 kept in an int. */
public class IntArrayTag extends TiffTag
{
	private int[] values;

	public IntArrayTag(int id)
	{
		super(id);
	}

	public int[] getValues()
	{
		return values;
	}

	public void setValues(int[] values)
	{
		// The array is kept as given, not copied, so later changes to it show in the tag.
		this.values = values;
	}

	@Override
	public int getDataType()
	{
		return 3;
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
		return 2;
	}

	@Override
	protected void writeValues(TiffStreamWriter writer)
	{
		for (int value : values)
		{
			// The cast keeps only the low 16 bits of each value.
			writer.writeShort((short) value);
		}
	}

	@Override
	public TiffTag deepCopy()
	{
		IntArrayTag copy = new IntArrayTag(getId());
		// Cloning keeps the copy's values apart from this tag's array.
		copy.values = values == null ? null : values.clone();
		return copy;
	}
}
