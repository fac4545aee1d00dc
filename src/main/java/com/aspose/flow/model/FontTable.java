package com.aspose.flow.model;

import com.aspose.flow.binary.records.PresetShapeDefinitions;
import com.aspose.h.paint.FontDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts of the document (the font table, indexed by the runs' font sprms) and the run
 * properties of the text by range.
 */
public class FontTable extends PropertyRuns<PresetShapeDefinitions>
{
	private final List<String> names = new ArrayList<String>();

	/** The index of the font family name, added when new (the text is the run's text). */
	public short indexOfFamily(String name, String text)
	{
		if (name == null || name.length() == 0)
		{
			name = "Times New Roman";
		}
		int index = names.indexOf(name);
		if (index < 0)
		{
			names.add(name);
			index = names.size() - 1;
		}
		return (short)index;
	}

	/** The index of the font's family. */
	public short indexOf(FontDescriptor font)
	{
		return indexOfFamily(font.getFamily(), "");
	}

	/** The run ending at position has the given properties. */
	public void addRunProperties(PresetShapeDefinitions properties, long position)
	{
		addAt(properties, position);
	}

	/** The run ending at position has the default properties. */
	public void addDefaultRun(long position)
	{
		addAt(null, position);
	}

	public List<String> getNames()
	{
		return names;
	}
}
