package com.aspose.slides;

/**
 * A slide, master or notes page of a presentation, as the presentation keeps it by its id.
 */
interface SlideComponent
{
    long getSlideId();
}
