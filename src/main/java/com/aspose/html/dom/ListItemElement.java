/*
 * Hands an li element to a visitor: the li start call, its children one level deeper, then the li
 * end call.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A li element. */
public class ListItemElement extends ContentState
{
	ListItemElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.startVisitLi(this);
			visitChildren(visitor, depth);
			visitor.endVisitLi(this);
		}
	}
}
