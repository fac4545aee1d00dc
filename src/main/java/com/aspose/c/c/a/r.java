package com.aspose.c.c.a;

import com.aspose.ms.System.a.a_2;

/**
 * The bin table of formatted disk pages (PlcBte): the FCs where the pages' text starts, one more
 * closing the last page, and each page's number (w).
 */
public class r
{
	/** lcb: the table's size in bytes when read. */
	private final long size;
	private final a_2 fcs = new a_2();
	private final a_2 pages = new a_2();

	public r(long size)
	{
		this.size = size;
	}

	/** The FCs (Long). */
	public a_2 a()
	{
		return fcs;
	}

	/** The page numbers (w). */
	public a_2 b()
	{
		return pages;
	}

	/** Reads (lcb - 4) / 8 pages: their FCs and the closing one, then their numbers. */
	public void b(com.aspose.ms.System.d.a reader)
	{
		int count = (int)((size - 4) / 8);
		fcs.clear();
		pages.clear();
		for (int i = 0; i <= count; i++)
		{
			fcs.addItem(reader.readUInt32());
		}
		for (int i = 0; i < count; i++)
		{
			w page = new w();
			page.a = (int)(reader.readUInt32() & 0x3FFFFF);
			pages.addItem(page);
		}
	}

	/** Writes the FCs, then the page numbers. */
	public void b(com.aspose.ms.System.IO.BinaryWriter writer)
	{
		for (int i = 0; i < fcs.size(); i++)
		{
			writer.writeUInt32((Long)fcs.get_Item(i));
		}
		for (int i = 0; i < pages.size(); i++)
		{
			writer.writeUInt32(((w)pages.get_Item(i)).a);
		}
	}
}
