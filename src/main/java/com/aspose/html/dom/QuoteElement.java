package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A q element. */
public class QuoteElement extends ContentState
{
	QuoteElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.startVisitQ(this);
			visitChildren(visitor, depth);
			visitor.endVisitQ(this);
		}
	}
}
