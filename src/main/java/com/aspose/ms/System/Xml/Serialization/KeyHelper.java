package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Text.msStringBuilder;

/**
 * Appends fields to a mapping cache key: a field only shows when it differs from its default.
 */
final class KeyHelper
{
	private KeyHelper()
	{
	}

	static void addField(msStringBuilder sb, int n, boolean val)
	{
		addField(sb, n, val, false);
	}

	static void addField(msStringBuilder sb, int n, boolean val, boolean def)
	{
		if (val != def)
			sb.append(Integer.toString(n)).append("|");
	}

	static void addField(msStringBuilder sb, int n, int val, int def)
	{
		if (val != def)
			sb.append(Integer.toString(n)).append(Integer.toString(val)).append("|");
	}

	/** Strings carry their length, so "a|b" and two fields "a", "b" give different keys. */
	static void addField(msStringBuilder sb, int n, String val)
	{
		if (val != null && val.length() > 0)
			sb.append(Integer.toString(n)).append(Integer.toString(val.length())).append("|").append(val);
	}
}
