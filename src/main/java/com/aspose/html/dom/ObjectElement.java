package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** An object element: its type, data, width and height attributes; its content is the fallback. */
public class ObjectElement extends ContentState
{
	ObjectElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public String getType()
	{
		return attribute("type");
	}

	public String getData()
	{
		return attribute("data");
	}

	public String getWidthAttr()
	{
		return attribute("width");
	}

	public String getHeightAttr()
	{
		return attribute("height");
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			if (!visitor.startVisitObject(this))
			{
				visitChildren(visitor, depth);
			}
			visitor.endVisitObject(this);
		}
	}
}
