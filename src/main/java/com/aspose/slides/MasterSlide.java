package com.aspose.slides;

/**
 * A master that the slides of a presentation follow (BaseSlide takes its slides' master from
 * the presentation's components).
 */
interface MasterSlide extends SlideComponent
{
}
