package com.aspose.slides;

/**
 * A layout's link to its master was dropped as the links are restored from the relationships.
 */
final class alt extends axx.Change
{
	alt(LayoutSlideEx layout)
	{
		super(layout);
	}
}
