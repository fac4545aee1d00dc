package com.aspose.g.k.e;

/**
 * The offset table at the head of a TrueType font file.
 */
public class p
{
	public long version;
	/** The number of tables. */
	public int a;
	public int searchRange;
	public int entrySelector;
	public int rangeShift;

	public p(long version, int numTables, int searchRange, int entrySelector, int rangeShift)
	{
		this.version = version;
		this.a = numTables;
		this.searchRange = searchRange;
		this.entrySelector = entrySelector;
		this.rangeShift = rangeShift;
	}
}
