package com.aspose.slides;

/**
 * A layout was linked to its master as the links are restored from the relationships.
 */
final class alu extends axx.Change
{
	alu(LayoutSlideEx layout)
	{
		super(layout);
	}
}
