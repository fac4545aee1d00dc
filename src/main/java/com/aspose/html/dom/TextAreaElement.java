package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A textarea element: getValue() its text, getCols() and getRows() its size in characters and lines (20 and 2 by default). */
public class TextAreaElement extends ContentState
{
	TextAreaElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public String getValue()
	{
		return ((Element) node).wholeText();
	}

	public int getCols()
	{
		return TextFieldElement.number(attribute("cols"), 20);
	}

	public int getRows()
	{
		return TextFieldElement.number(attribute("rows"), 2);
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			VisitResult result = visitor.startVisitTextarea(this);
			if (result.visitsChildren())
			{
				visitChildren(visitor, depth);
			}
			visitor.endVisitTextarea(this, result);
		}
	}
}
