package com.aspose.imaging.internal.dwgmodel;

import com.aspose.imaging.internal.collections.DwgHandleMap;

/** A DWG table: its object header, its bounding box and its entries (block records). */
public class DwgTableRecord extends DwgRecord
{
	/** Object header of the table. */
	private final DwgObjectHeader header = new DwgObjectHeader();
	/** Bounding box. */
	private final DwgBox box = new DwgBox();
	/** Entries ({@link DwgBlockRecord}). */
	private final DwgHandleMap entries = new DwgHandleMap();

	public DwgObjectHeader getHeader()
	{
		return this.header;
	}

	public DwgBox getBox()
	{
		return this.box;
	}

	public DwgHandleMap getEntries()
	{
		return this.entries;
	}
}
