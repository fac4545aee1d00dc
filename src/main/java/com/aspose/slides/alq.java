package com.aspose.slides;

/**
 * A layout read from a PPT slide joined its master.
 */
final class alq extends axx.Change
{
	alq(LayoutSlideEx layout)
	{
		super(layout);
	}
}
