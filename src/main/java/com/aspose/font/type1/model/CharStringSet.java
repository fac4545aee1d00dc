package com.aspose.font.type1.model;

import com.aspose.font.type1.encoding.StandardEncoding;

import java.util.Set;
import java.util.TreeMap;

/**
 * A font's encoding: the glyph name at each character code.
 */
public class CharStringSet
{
	private final TreeMap<Integer, String> names = new TreeMap<Integer, String>();

	public void put(int code, String glyphName)
	{
		names.put(Integer.valueOf(code), glyphName);
	}

	/** The glyph name at a code, or null. */
	public String get(int code)
	{
		return names.get(Integer.valueOf(code));
	}

	public Set<Integer> getKeys()
	{
		return names.keySet();
	}

	public void clear()
	{
		names.clear();
	}

	/** Replaces the encoding with StandardEncoding. */
	public void loadStandardEncoding()
	{
		names.clear();
		StandardEncoding standard = new StandardEncoding();
		standard.initialize();
		for (int code = 0; code < 256; code++)
		{
			if (StandardEncoding.getStringId(code) != 0)
			{
				names.put(Integer.valueOf(code), standard.getName((char) code));
			}
		}
	}
}
