package com.aspose.slides;

/**
 * The type of ChartPointEx's dataHolder field, which nothing reads or sets.
 */
class EffectStyle
{
}
