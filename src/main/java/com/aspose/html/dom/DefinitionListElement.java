/*
 * Hands a dl element to a visitor, so its children's visits fall between the dl start and end
 * calls.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A dl element. */
public class DefinitionListElement extends ContentState
{
	DefinitionListElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.startVisitDl(this);
			// Each dt or dd child calls its own visitor methods here.
			visitChildren(visitor, depth);
			visitor.endVisitDl(this);
		}
	}
}
