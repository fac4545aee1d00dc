package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A table element: getCaption() its caption element, or null. */
public class TableElement extends ContentState
{
	TableElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public ContentState getCaption()
	{
		for (ContentState child : getChildNodes())
		{
			if (child.getNodeType() == 1 && child.getNodeName().equals("CAPTION"))
			{
				return child;
			}
		}
		return null;
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			VisitResult result = visitor.startVisitTable(this);
			if (result.visitsChildren())
			{
				visitChildren(visitor, depth);
			}
			visitor.endVisitTable(this);
		}
	}
}
