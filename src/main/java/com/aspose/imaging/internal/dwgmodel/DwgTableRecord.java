package com.aspose.imaging.internal.dwgmodel;

import com.aspose.ms.System.Collections.ArrayList;

/** A DWG table: its object header, its bounding box and its entries (block records). */
public class DwgTableRecord extends DwgRecord
{
	/** Object header of the table. */
	private final DwgObjectHeader header = new DwgObjectHeader();
	/** Bounding box. */
	private final DwgBox box = new DwgBox();
	/** Entries ({@link DwgBlockRecord}). */
	private final ArrayList entries = new ArrayList();

	public DwgObjectHeader getHeader()
	{
		return this.header;
	}

	public DwgBox getBox()
	{
		return this.box;
	}

	public ArrayList getEntries()
	{
		return this.entries;
	}
}
