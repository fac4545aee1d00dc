package com.aspose.imaging.internal.dwgmodel;

/** The values read after the DWG file header: the table record and where its data starts. */
public class DwgHeaderValues
{
	/** The table record. */
	private DwgTableRecord tableRecord;
	/** Stream position of the table data. */
	private long tableOffset;

	public DwgTableRecord getTableRecord()
	{
		return this.tableRecord;
	}

	public void setTableRecord(DwgTableRecord value)
	{
		this.tableRecord = value;
	}

	public long getTableOffset()
	{
		return this.tableOffset;
	}

	public void setTableOffset(long value)
	{
		this.tableOffset = value;
	}
}
