package com.aspose.slides;

/**
 * The stops of a gradient (GradientStopCollection).
 */
interface GradientStopList
{
}
