/*
 * A visible br gets one visitBr call: no end call, and its children are never visited.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A br element. */
public class BreakElement extends ContentState
{
	BreakElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.visitBr(this);
		}
	}
}
