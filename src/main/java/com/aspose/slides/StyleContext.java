package com.aspose.slides;

/**
 * What a text format belongs to (a paragraph format for a portion format), asked for the slide
 * and presentation the format stands in.
 */
interface StyleContext
{
	BaseSlideEx getSlide();

	PresentationEx getPresentation();
}
