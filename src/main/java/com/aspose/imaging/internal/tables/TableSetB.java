/*
 * Exposes four fixed byte tables with constant counts of 126 entries and 32 rows, and reports
 * itself as not extended.
 */
package com.aspose.imaging.internal.tables;

public final class TableSetB extends TableSet
{
	public final byte[][] firstTable;
	/**
	 * Unlike the other three, this is a static field. All four reference the DATA arrays
	 * themselves, so the getters hand out shared arrays.
	 */
	private static final byte[][] secondTable = TableB2.DATA;
	private final byte[][] thirdTable;
	private final byte[][] fourthTable;
	
	public TableSetB()
	{
		this.firstTable = TableB1.DATA;
		this.thirdTable = TableB3.DATA;
		this.fourthTable = TableB4.DATA;
	}

	@Override
	public boolean isExtended() {
		return false;
	}

	@Override
	public int getEntryCount() {
		return 126;
	}

	@Override
	public int getRowCount() {
		return 32;
	}

	@Override
	public byte[][] getFirstTable() {
		return firstTable;
	}

	@Override
	public byte[][] getSecondTable() {
		return secondTable;
	}

	@Override
	public byte[][] getThirdTable() {
		return thirdTable;
	}

	@Override
	public byte[][] getFourthTable() {
		return fourthTable;
	}
}
