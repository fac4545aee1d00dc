package com.aspose.slides;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The series of a chart, group by group in the order of the plot area.
 */
public class ChartSeriesExCollection implements Iterable<ChartSeriesEx>
{
	private final ArrayList<ChartSeriesEx> series = new ArrayList<ChartSeriesEx>();

	void add(ChartSeriesEx s)
	{
		series.add(s);
	}

	public int getCount()
	{
		return series.size();
	}

	public ChartSeriesEx get_Item(int index)
	{
		return series.get(index);
	}

	public Iterator<ChartSeriesEx> iterator()
	{
		return series.iterator();
	}
}
