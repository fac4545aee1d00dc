package com.aspose.slides;

/**
 * The owner of a table cell's text frame: the cell.
 */
final class go
{
	final CellEx cell;

	go(CellEx cell)
	{
		this.cell = cell;
	}
}
