/*
 * Visits a visible a element with startVisitA, then its children one level deeper, then endVisitA;
 * getHref gives the href attribute, or null when it is absent.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** An a element: getHref() its link target. */
public class AnchorElement extends ContentState
{
	AnchorElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public String getHref()
	{
		return attribute("href");
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.startVisitA(this);
			visitChildren(visitor, depth);
			visitor.endVisitA(this);
		}
	}
}
