package com.aspose.slides;

/**
 * A position of a table's grid: the cell that covers it (the position's own cell, or the cell
 * merged over it).
 */
final class btp
{
	final CellEx cell;

	btp(CellEx cell)
	{
		this.cell = cell;
	}
}
