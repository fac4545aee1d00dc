package com.aspose.slides;

/**
 * An effect that hands out its effective values, as the slide shows them, as read-only data.
 */
interface ail
{
	EffectDataEx getReadonly(BaseSlideEx slide, jj bounds);
}
