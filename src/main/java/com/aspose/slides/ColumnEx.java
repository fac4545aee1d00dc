package com.aspose.slides;

/**
 * A table column: its cells from the top row down. if__2 holds the column's left offset.
 */
public final class ColumnEx extends CellExCollection
{
	ColumnEx(TableEx table, double offset)
	{
		super(table);
		this.if__2 = offset;
	}

	/**
	 * The width in points: the next column's offset minus this one's.
	 */
	public double getWidth()
	{
		int index = do__2.getColumns().do__2.indexOf(this);
		return ((ColumnEx) do__2.getColumns().do__2.get_Item(index + 1)).if__2 - this.if__2;
	}

	/**
	 * The top offset of the cell in that row.
	 */
	double for_(int row)
	{
		return do__2(row).getOffsetY();
	}

	/**
	 * Binary search for the first cell whose top offset is at least value, or -1 if there is none.
	 */
	int do__3(double value)
	{
		int left = 0;
		int right = size() + 1;
		while (left < right)
		{
			int middle = (left + right) / 2;
			if (for_(middle) < value)
				left = middle + 1;
			else
				right = middle;
		}
		return left <= size() && for_(left) >= value ? left : -1;
	}

	/**
	 * The exclusive end row of the cell in that row; a merged cell counts from its owning cell.
	 */
	int if__2(int row)
	{
		CellEx cell = do__2(row);
		if (cell.getMergedInto() != null)
		{
			cell = cell.getMergedInto();
			row = do__3(cell.getOffsetY());
		}
		return row + cell.getRowSpan();
	}
}
