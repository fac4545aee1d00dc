/*
 * Holds the line and fill formatting for one chart series. Both formats are tied to the owner of
 * the series' parent chart. They start empty, or are loaded from the shape properties of an up-bar
 * or down-bar source.
 */
package com.aspose.slides;

class ChartSeriesFormats
{
    private ChartSeriesEx chartSeries;
    private LineFormatEx lineFormat;
    private FillFormatEx fillFormat;

    /**
     * Both formats are created at once, so the getters never return null after this constructor.
     */
    ChartSeriesFormats(ChartSeriesEx chartSeries)
    {
        this.chartSeries = chartSeries;
        this.lineFormat = new LineFormatEx(this.chartSeries.parentChart.owner);
        this.fillFormat = new FillFormatEx(this.chartSeries.parentChart.owner);
    }

    /**
     * If the source has no shape properties, lineFormat and fillFormat stay null until a setter is
     * called.
     */
    ChartSeriesFormats(ChartSeriesEx chartSeries, UpBars source)
    {
        this.chartSeries = chartSeries;
        if(source.shapeProperties != null)
            initFormats(source.shapeProperties);
    }

    ChartSeriesFormats(ChartSeriesEx chartSeries, DownBars source)
    {
        this.chartSeries = chartSeries;
        if(source.shapeProperties != null)
            initFormats(source.shapeProperties);
    }

    /**
     * Builds each format against the chart owner, then loads it from the same shape properties. A
     * new object is created each time rather than reusing an old one.
     */
    private void initFormats(ChartShapeProperties chartShapeProps)
    {
        lineFormat = new LineFormatEx(chartSeries.parentChart.owner);
        lineFormat.loadFrom(chartShapeProps);
        fillFormat = new FillFormatEx(chartSeries.parentChart.owner);
        fillFormat.loadFrom(chartShapeProps);
    }

    FillFormatEx getFillFormat()
    {
        return fillFormat;
    }

    void setFillFormat(FillFormatEx value)
    {
        fillFormat = value;
    }

    LineFormatEx getLineFormat()
    {
        return lineFormat;
    }

    void setLineFormat(LineFormatEx value)
    {
        lineFormat = value;
    }
}
