/*
 * Hands a dt element to a visitor: the dt start call, its children in document order, then the dt
 * end call.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A dt element. */
public class DefinitionTermElement extends ContentState
{
	DefinitionTermElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.startVisitDt(this);
			visitChildren(visitor, depth);
			visitor.endVisitDt(this);
		}
	}
}
