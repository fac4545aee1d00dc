package com.aspose.slides;

/**
 * The type of ChartSeriesModel's seriesSpPr field, which nothing reads or sets (the series' shape
 * properties are its catch_).
 */
class SeriesSpPr
{
}
