package com.aspose.cache;

import com.aspose.c.c.a.SttbfFfn;
import com.aspose.c.c.a.Sttb;
import com.aspose.c.c.a.g;
import com.aspose.ms.System.StringExtensions;

/**
 * The tables that run properties refer to by index: the font table (a) and the table of
 * revision authors (b); c and d keep the last font name found and its index.
 */
public class h
{
	public final SttbfFfn a = new SttbfFfn();
	public final Sttb b = new Sttb();
	public String c;
	public int d;

	/** Whether the name is the one found last (its index is d). */
	public boolean a(String name)
	{
		return c != null && StringExtensions.equals(c, name);
	}

	/** The index of the descriptor's font family in the font table, added when new. */
	public int a(com.aspose.h.b.c descriptor)
	{
		String name = descriptor.getFamily();
		for (int i = 0; i < a.a.size(); i++)
		{
			if (StringExtensions.equals(((g)a.a.get_Item(i)).c, name))
			{
				return i;
			}
		}
		g font = new g();
		font.a = 400;
		font.b = new byte[24];
		font.c = name;
		return a.a.addItem(font);
	}
}
