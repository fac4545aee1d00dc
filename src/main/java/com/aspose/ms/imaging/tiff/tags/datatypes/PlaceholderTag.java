package com.aspose.ms.imaging.tiff.tags.datatypes;

import com.aspose.ms.imaging.tiff.tags.TiffTag;
import com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter;

/** Holds a tag id in the set without a value; it is neither counted nor written. */
public class PlaceholderTag extends TiffTag
{
	public PlaceholderTag(int id)
	{
		super(id);
	}

	@Override
	public int getDataType()
	{
		return 0;
	}

	@Override
	public Object getValue()
	{
		return null;
	}

	@Override
	public int getCount()
	{
		return 0;
	}

	@Override
	protected int getElementSize()
	{
		return 0;
	}

	@Override
	protected void writeValues(TiffStreamWriter writer)
	{
	}

	@Override
	public TiffTag deepCopy()
	{
		return new PlaceholderTag(getId());
	}
}
