package com.aspose.g.k.glyph;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The tables of a TrueType font, by tag.
 */
public class TableDirectory
{
	/** The offset table that heads the font file (version, number of tables, search fields). */
	public com.aspose.g.k.e.p a;

	public HeadTable head;
	public NameTable name;
	public MaxpTable maxp;
	public com.aspose.g.k.e.e glyf;
	public LocaTable loca;
	public CmapTable cmap;
	public HheaTable hhea;
	public HmtxTable hmtx;
	public PostTable post;
	public KernTable kern;
	public CffTable cff;
	public CvtTable cvt;
	public FpgmTable fpgm;
	public PrepTable prep;
	public Os2Table os2;

	/** The tags of the tables held, in the order they were added. */
	public final ArrayList tableTags = new ArrayList();

	/** Adds a table in its place. */
	public void add(com.aspose.g.k.e.u table)
	{
		table.H = this;
		if (table instanceof HeadTable) head = (HeadTable) table;
		else if (table instanceof NameTable) name = (NameTable) table;
		else if (table instanceof MaxpTable) maxp = (MaxpTable) table;
		else if (table instanceof com.aspose.g.k.e.e) glyf = (com.aspose.g.k.e.e) table;
		else if (table instanceof LocaTable) loca = (LocaTable) table;
		else if (table instanceof CmapTable) cmap = (CmapTable) table;
		else if (table instanceof HheaTable) hhea = (HheaTable) table;
		else if (table instanceof HmtxTable) hmtx = (HmtxTable) table;
		else if (table instanceof PostTable) post = (PostTable) table;
		else if (table instanceof KernTable) kern = (KernTable) table;
		else if (table instanceof CffTable) cff = (CffTable) table;
		else if (table instanceof CvtTable) cvt = (CvtTable) table;
		else if (table instanceof FpgmTable) fpgm = (FpgmTable) table;
		else if (table instanceof PrepTable) prep = (PrepTable) table;
		else if (table instanceof Os2Table) os2 = (Os2Table) table;
		tableTags.addItem(table.getTag());
	}

	/** The tables held, in the order of their tags. */
	public java.util.List<com.aspose.g.k.e.u> getTables()
	{
		java.util.List<com.aspose.g.k.e.u> list = new java.util.ArrayList<com.aspose.g.k.e.u>();
		for (com.aspose.g.k.e.u t : new com.aspose.g.k.e.u[] { head, name, maxp, glyf, loca, cmap, hhea, hmtx, post, kern, cff, cvt, fpgm, prep, os2 })
			if (t != null)
				list.add(t);
		list.sort((x, y) -> x.getTag().compareTo(y.getTag()));
		return list;
	}
}
