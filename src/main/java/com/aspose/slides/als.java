package com.aspose.slides;

/**
 * A layout joined its master (setMasterSlide).
 */
final class als extends axx.Change
{
	als(LayoutSlideEx layout)
	{
		super(layout);
	}
}
