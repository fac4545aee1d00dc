package com.aspose.slides;

/**
 * The plus or minus error bars of a chart series: their values (c:plus / c:minus), none when the
 * series has no such bars.
 */
class ua
{
	ChartSeriesEx series;
	SeriesValues values;

	ua(ChartSeriesEx series)
	{
		this.series = series;
	}

	ua(ChartSeriesEx series, SeriesValues values)
	{
		this.series = series;
		this.values = values;
	}
}
