package com.aspose.slides;

/**
 * The type of ChartSeriesModel's marker field, which nothing reads or sets (the series' marker is
 * its class_).
 */
class TextState
{
}
