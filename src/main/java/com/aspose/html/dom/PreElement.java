package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A pre element. */
public class PreElement extends ContentState
{
	PreElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.startVisitPre(this);
			visitChildren(visitor, depth);
			visitor.endVisitPre(this);
		}
	}
}
