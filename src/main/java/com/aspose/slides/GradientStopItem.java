package com.aspose.slides;

/**
 * A stop of a gradient (GradientStop), as its collection hands it out.
 */
interface GradientStopItem
{
}
