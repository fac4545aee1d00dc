/*
 * Hands an hr element to a visitor as a single visitHr call, with no end call and no children
 * visited.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** An hr element. */
public class HorizontalRuleElement extends ContentState
{
	HorizontalRuleElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.visitHr(this);
		}
	}
}
