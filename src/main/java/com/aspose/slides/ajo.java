package com.aspose.slides;

/**
 * A part of the presentation model that knows the slide and the presentation it belongs to.
 */
interface ajo
{
	BaseSlideEx getSlide();

	PresentationEx getPresentation();
}
