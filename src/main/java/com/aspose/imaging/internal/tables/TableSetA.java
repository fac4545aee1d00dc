/*
 * Exposes four fixed byte tables with constant counts of 156 entries and 39 rows, and reports
 * itself as not extended.
 */
package com.aspose.imaging.internal.tables;

public final class TableSetA extends TableSet
{
	private final byte[][] firstTable;
	private final byte[][] secondTable;
	private final byte[][] thirdTable;
	private final byte[][] fourthTable;

	public TableSetA()
	{
		// The fields keep the DATA arrays themselves, not copies, so the getters return arrays
		// shared by all instances.
		this.firstTable = TableA1.DATA;
		this.secondTable = TableA2.DATA;
		this.thirdTable = TableA3.DATA;
		this.fourthTable = TableA4.DATA;
	}

	@Override
	public boolean isExtended() {
		return false;
	}

	@Override
	public int getEntryCount() {
		return 156;
	}

	@Override
	public int getRowCount() {
		return 39;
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
