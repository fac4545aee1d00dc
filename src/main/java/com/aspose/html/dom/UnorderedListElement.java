package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A ul element. */
public class UnorderedListElement extends ContentState
{
	UnorderedListElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.startVisitUl(this);
			visitChildren(visitor, depth);
			visitor.endVisitUl(this);
		}
	}
}
