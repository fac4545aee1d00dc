package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The cells of a table row or column in order, and one more: the cell at the table's far edge,
 * whose offset closes the last cell (the right or bottom neighbour of the last cell). if__2 is the
 * row's or column's offset in the table, in points.
 */
public class CellExCollection implements ajo
{
	final TableEx do__2;
	double if__2;
	final ArrayList for_ = new ArrayList();

	CellExCollection(TableEx table)
	{
		do__2 = table;
	}

	/**
	 * The number of cells (the closing cell is not counted).
	 */
	public int size()
	{
		return for_.size() - 1;
	}

	public CellEx get_Item(int index)
	{
		return do__2(index);
	}

	CellEx do__2(int index)
	{
		return (CellEx) for_.get_Item(index);
	}

	public BaseSlideEx getSlide()
	{
		return do__2.getSlide();
	}

	public PresentationEx getPresentation()
	{
		return do__2.getSlide().getPresentation();
	}
}
