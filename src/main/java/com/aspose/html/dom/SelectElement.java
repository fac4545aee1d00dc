package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A select element: getSize() the rows it shows (1 by default); its options are its children. */
public class SelectElement extends ContentState
{
	SelectElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public int getSize()
	{
		return TextFieldElement.number(attribute("size"), 1);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			VisitResult result = visitor.startVisitSelect(this);
			if (result.visitsChildren())
			{
				visitChildren(visitor, depth);
			}
			visitor.endVisitSelect(this, result);
		}
	}
}
