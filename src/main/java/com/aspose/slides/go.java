package com.aspose.slides;

/**
 * The owner of a table cell's text frame: the cell.
 */
final class go
{
	final CellEx do__2;

	go(CellEx cell)
	{
		do__2 = cell;
	}
}
