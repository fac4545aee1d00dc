package com.aspose.font.convert;

import com.aspose.g.FontDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A TrueType font's tables as bytes: read from the font file, or written from the tables of a font
 * built in memory.
 */
class FontDataSourceImpl implements FontDataSource
{
	private final TrueTypeFont font;

	FontDataSourceImpl(TrueTypeFont font)
	{
		this.font = font;
	}

	@Override
	public List<String> getTableTags()
	{
		List<String> tags = new ArrayList<String>();
		for (com.aspose.g.k.e.u table : font.getTables().getTables())
			tags.add(table.getTag());
		return tags;
	}

	@Override
	public byte[] getTableData(String tag)
	{
		for (com.aspose.g.k.e.u table : font.getTables().getTables())
		{
			if (table.getTag().equals(tag))
			{
				byte[][] out = { null };
				table.readData(out, new long[] { 0 }, new long[] { 0 });
				return out[0];
			}
		}
		return null;
	}
}
