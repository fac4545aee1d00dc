package com.aspose.slides;

/**
 * A layout left its master (setMasterSlide).
 */
final class alr extends axx.Change
{
	alr(LayoutSlideEx layout)
	{
		super(layout);
	}
}
