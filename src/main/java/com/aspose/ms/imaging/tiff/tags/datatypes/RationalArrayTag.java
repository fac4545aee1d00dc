/*
 * A RATIONAL tag over TiffRational values; each takes 8 bytes, so any non-empty tag exceeds the
 * 4-byte entry and its values always go outside, e.g. two values need 16 bytes at the data offset.
 */
package com.aspose.ms.imaging.tiff.tags.datatypes;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.imaging.tiff.tags.TiffTag;
import com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter;

/** RATIONAL values (type 5): numerator and denominator, each a LONG. */
public class RationalArrayTag extends TiffTag
{
	private TiffRational[] values;

	public RationalArrayTag(int id)
	{
		super(id);
	}

	public TiffRational[] getValues()
	{
		return values;
	}

	public void setValues(TiffRational[] values)
	{
		this.values = values;
	}

	@Override
	public int getDataType()
	{
		return 5;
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
		// Numerator and denominator are 4 bytes each.
		return 8;
	}

	@Override
	protected void writeValues(TiffStreamWriter writer)
	{
		for (TiffRational value : values)
		{
			// Numerator first, then denominator, each a 4-byte LONG.
			writer.writeLong(value.getNominator());
			writer.writeLong(value.getDenominator());
		}
	}

	@Override
	public TiffTag deepCopy()
	{
		RationalArrayTag copy = new RationalArrayTag(getId());
		// clone copies only the array; both tags share the same TiffRational objects.
		copy.values = values == null ? null : values.clone();
		return copy;
	}
}
