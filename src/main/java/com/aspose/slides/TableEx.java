package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

import java.util.List;

/**
 * A table: a graphic frame whose graphic data holds an a:tbl. Its columns (a:gridCol widths) and
 * rows (a:tr heights) are read into a grid of cells (a:tc), with a closing column and row at the
 * right and bottom edges; a cell merged away (hMerge/vMerge, or covered by a gridSpan/rowSpan)
 * points at the cell that covers it and keeps its own, usually empty, text. Saving writes the
 * rows back from the cells.
 */
public class TableEx extends ShapeEx
{
	private final com.aspose.slides.XmlElement table;
	private final RowExCollection rows = new RowExCollection();
	private final ColumnExCollection columns = new ColumnExCollection();
	/** False while a row's minimal height changed since the row offsets were laid out. */
	private boolean layoutValid;

	TableEx(BaseSlideEx slide, XmlElement graphicFrame)
	{
		super(slide, graphicFrame);
		table = (com.aspose.slides.XmlElement) findTable(graphicFrame);
		XmlElement grid = PresentationEx.child(table, "tblGrid", PresentationEx.DML_NS);
		double x = 0;
		if (grid != null)
		{
			for (XmlElement gridCol : PresentationEx.children(grid, "gridCol", PresentationEx.DML_NS))
			{
				columns.do__2.addItem(new ColumnEx(this, x));
				x += ((com.aspose.slides.XmlElement) gridCol).do__21("w", "", 0);
			}
		}
		columns.do__2.addItem(new ColumnEx(this, x));
		List<XmlElement> trs = PresentationEx.children(table, "tr", PresentationEx.DML_NS);
		double y = 0;
		for (XmlElement tr : trs)
		{
			RowEx row = new RowEx(this, y, ((com.aspose.slides.XmlElement) tr).do__21("h", "", 0));
			rows.do__2.addItem(row);
			y += row.getMinimalHeight();
		}
		rows.do__2.addItem(new RowEx(this, y, 0));
		for (int r = 0; r < rows.do__2.size(); r++)
		{
			for (int c = 0; c < columns.do__2.size(); c++)
				addCell(rows.get_Item(r), columns.get_Item(c), c);
		}
		for (int r = 0; r < trs.size(); r++)
		{
			List<XmlElement> tcs = PresentationEx.children(trs.get(r), "tc", PresentationEx.DML_NS);
			for (int c = 0; c < tcs.size() && c < columns.getCount(); c++)
				cell(r, c).readFrom((com.aspose.slides.XmlElement) tcs.get(c), c, r, columns.getCount(), rows.getCount());
		}
		// A cell spanning columns or rows covers the cells to its right and below (clipped to the grid).
		for (int r = 0; r < rows.getCount(); r++)
		{
			for (int c = 0; c < columns.getCount(); c++)
			{
				CellEx owner = cell(r, c);
				if (owner.mergedInto != null)
					continue;
				for (int i = 0; i < owner.rowSpan && r + i < rows.getCount(); i++)
				{
					for (int j = 0; j < owner.colSpan && c + j < columns.getCount(); j++)
					{
						if (i > 0 || j > 0)
							cell(r + i, c + j).mergedInto = owner;
					}
				}
			}
		}
	}

	private static void addCell(RowEx row, ColumnEx column, int index)
	{
		CellEx cell = new CellEx(row, column);
		row.for_.insertItem(index, cell);
		column.for_.insertItem(row.do__2.rows.do__2.indexOf(row), cell);
	}

	private CellEx cell(int row, int column)
	{
		return rows.get_Item(row).get_Item(column);
	}

	/**
	 * p:graphicFrame/a:graphic/a:graphicData/a:tbl, or null when the frame holds something else.
	 */
	static XmlElement findTable(XmlElement graphicFrame)
	{
		XmlElement graphic = PresentationEx.child(graphicFrame, "graphic", PresentationEx.DML_NS);
		XmlElement data = graphic == null ? null : PresentationEx.child(graphic, "graphicData", PresentationEx.DML_NS);
		return data == null ? null : PresentationEx.child(data, "tbl", PresentationEx.DML_NS);
	}

	public RowExCollection getRows()
	{
		return rows;
	}

	public ColumnExCollection getColumns()
	{
		return columns;
	}

	int getColumnCount()
	{
		return columns.getCount();
	}

	int getRowCount()
	{
		return rows.getCount();
	}

	/**
	 * The text frame of the cell in this column and row.
	 */
	TextFrameEx getCellTextFrame(int column, int row)
	{
		return cell(row, column).getTextFrame();
	}

	/**
	 * Lays the rows out again when a minimal height changed: each row starts where the one above
	 * ends.
	 */
	void do__6()
	{
		if (layoutValid)
			return;
		double y = 0;
		for (int r = 0; r < rows.do__2.size(); r++)
		{
			rows.get_Item(r).if__2 = y;
			y += rows.get_Item(r).getMinimalHeight();
		}
		layoutValid = true;
	}

	void void_()
	{
		layoutValid = false;
	}

	/**
	 * Inserts an empty row of that minimal height before the row at index; its cells merge with
	 * nothing until the caller links them. It starts where the row at index started.
	 */
	void do__17(int index, double minimalHeight)
	{
		RowEx row = new RowEx(this, rows.get_Item(index).if__2, minimalHeight);
		rows.do__2.insertItem(index, row);
		for (int c = 0; c < columns.do__2.size(); c++)
			addCell(row, columns.get_Item(c), c);
	}

	/**
	 * The index of the column that starts at x (points from the table's left). Where x falls
	 * inside a column, that column is split there first: the cells of its right part continue the
	 * cells of its left part (their owners span one column more).
	 */
	int do__24(double x)
	{
		RowEx first = rows.get_Item(0);
		int index = first.findIndex(x);
		// within half an EMU x is taken to be the column's edge
		if (index >= 0 && first.columnOffset(index) - x < 0.5 / 12700)
			return index;
		ColumnEx column = new ColumnEx(this, x);
		columns.do__2.insertItem(index, column);
		for (int r = 0; r < rows.do__2.size(); r++)
		{
			RowEx row = rows.get_Item(r);
			addCell(row, column, index);
			if (r == rows.getCount())
				continue;
			CellEx left = row.get_Item(index - 1);
			CellEx owner = left.mergedInto == null ? left : left.mergedInto;
			if (owner.getRow() == row)
				owner.colSpan++;
			row.get_Item(index).mergedInto = owner;
		}
		return index;
	}

	/**
	 * The grid of cell positions, row by row, each naming the cell that covers it.
	 */
	btp[][] this_()
	{
		btp[][] grid = new btp[rows.getCount()][columns.getCount()];
		for (int r = 0; r < grid.length; r++)
		{
			for (int c = 0; c < grid[r].length; c++)
			{
				CellEx cell = cell(r, c);
				grid[r][c] = new btp(cell.getMergedInto() == null ? cell : cell.getMergedInto());
			}
		}
		return grid;
	}

	/**
	 * Writes the columns' widths into a:tblGrid and the rows (a:tr, with their minimal heights)
	 * with their cells into a:tbl, in place of the rows it holds.
	 */
	void writeTable()
	{
		do__6();
		XmlElement grid = PresentationEx.child(table, "tblGrid", PresentationEx.DML_NS);
		List<XmlElement> gridCols = PresentationEx.children(grid, "gridCol", PresentationEx.DML_NS);
		for (int c = 0; c < columns.getCount(); c++)
		{
			XmlElement gridCol = c < gridCols.size() ? gridCols.get(c) : ((com.aspose.slides.XmlElement) grid).do__3("gridCol", PresentationEx.DML_NS);
			gridCol.setAttribute("w", Long.toString(Math.round(columns.get_Item(c).getWidth() * 12700)));
		}
		for (XmlElement tr : PresentationEx.children(table, "tr", PresentationEx.DML_NS))
			table.removeChild(tr);
		for (int r = 0; r < rows.getCount(); r++)
		{
			com.aspose.slides.XmlElement tr = table.do__3("tr", PresentationEx.DML_NS);
			tr.setAttribute("h", Long.toString(Math.round(rows.get_Item(r).getMinimalHeight() * 12700)));
			for (int c = 0; c < columns.getCount(); c++)
				cell(r, c).writeTo(tr, "tc", PresentationEx.DML_NS);
		}
	}
}
