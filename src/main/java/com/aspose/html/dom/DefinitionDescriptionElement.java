/*
 * Hands a dd element to a visitor: the dd start call, its children in document order, then the dd
 * end call.
 */
package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A dd element. */
public class DefinitionDescriptionElement extends ContentState
{
	DefinitionDescriptionElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		// A dd with display none makes neither call and its children are not visited.
		if (isVisible())
		{
			visitor.startVisitDd(this);
			visitChildren(visitor, depth);
			visitor.endVisitDd(this);
		}
	}
}
