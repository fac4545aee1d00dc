/*
 * Hands an ol element to a visitor, so its children's visits fall between the ol start and end
 * calls.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A ol element. */
public class OrderedListElement extends ContentState
{
	OrderedListElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		// Nothing is called for a list with display none.
		if (isVisible())
		{
			visitor.startVisitOl(this);
			visitChildren(visitor, depth);
			visitor.endVisitOl(this);
		}
	}
}
