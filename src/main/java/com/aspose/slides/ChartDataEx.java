package com.aspose.slides;

/**
 * A chart's data: its series and their categories (those of the first series).
 */
public class ChartDataEx
{
	private final ChartSeriesExCollection series = new ChartSeriesExCollection();
	private final ChartCellCollection categories = new ChartCellCollection();

	public ChartSeriesExCollection getSeries()
	{
		return series;
	}

	public ChartCellCollection getCategories()
	{
		return categories;
	}
}
