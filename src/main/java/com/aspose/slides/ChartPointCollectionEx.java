package com.aspose.slides;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The data points of a chart series that have their own settings (c:dPt).
 */
public class ChartPointCollectionEx implements Iterable<ChartPointEx>
{
	private final ArrayList<ChartPointEx> points = new ArrayList<ChartPointEx>();

	void add(ChartPointEx point)
	{
		points.add(point);
	}

	public int getCount()
	{
		return points.size();
	}

	public ChartPointEx get_Item(int index)
	{
		return points.get(index);
	}

	public Iterator<ChartPointEx> iterator()
	{
		return points.iterator();
	}
}
