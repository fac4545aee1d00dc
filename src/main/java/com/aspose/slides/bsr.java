package com.aspose.slides;

/**
 * A series model whose data points ChartSeriesEx does not load. No group reader makes one yet.
 */
class bsr extends ChartSeriesModel
{
}
