/*
 * Keeps a chart series' trend lines in a list in the order they were added, and lookups by index
 * and iteration read that same list.
 */
package com.aspose.slides;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The trend lines of a chart series.
 */
public class TrendlineExCollection implements Iterable<TrendlineEx>
{
	private final ArrayList<TrendlineEx> trendlines = new ArrayList<TrendlineEx>();

	public int add(TrendlineEx trendline)
	{
		trendlines.add(trendline);
		// Returns the new line's index, for example 2 after two earlier adds.
		return trendlines.size() - 1;
	}

	public int getCount()
	{
		return trendlines.size();
	}

	public TrendlineEx get_Item(int index)
	{
		return trendlines.get(index);
	}

	public Iterator<TrendlineEx> iterator()
	{
		return trendlines.iterator();
	}
}
