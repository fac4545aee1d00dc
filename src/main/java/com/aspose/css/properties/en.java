package com.aspose.css.properties;

import com.aspose.a.a.d;
import com.aspose.b.a.d.b.am;

import java.util.ArrayList;

/**
 * An @font-face rule: the family it names, its src list, font-style and font-weight.
 */
public class en
{
	private final String family;
	private final Sources sources = new Sources();
	private final dj style;
	private final am weight;

	public en(String family, dj style, am weight)
	{
		this.family = family;
		this.style = style;
		this.weight = weight;
	}

	/** font-family. */
	public String a()
	{
		return family;
	}

	/** The src list. */
	public Sources e_()
	{
		return sources;
	}

	/** font-style. */
	public dj f_()
	{
		return style;
	}

	/** font-weight. */
	public am g_()
	{
		return weight;
	}

	/** The sources of a rule. */
	public static final class Sources extends ArrayList<d>
	{
		/** Count. */
		public int b()
		{
			return size();
		}
	}
}
