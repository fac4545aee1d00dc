package com.aspose.slides;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The cells of a chart series' name, values or categories, in order.
 */
public class ChartCellCollection implements Iterable<ChartDataCell>
{
	private final ArrayList<ChartDataCell> cells = new ArrayList<ChartDataCell>();

	void add(ChartDataCell cell)
	{
		cells.add(cell);
	}

	public int getCount()
	{
		return cells.size();
	}

	public ChartDataCell get_Item(int index)
	{
		return cells.get(index);
	}

	public Iterator<ChartDataCell> iterator()
	{
		return cells.iterator();
	}
}
