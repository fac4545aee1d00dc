package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** An img element: its src, width and height attributes. */
public class ImageElement extends ContentState
{
	ImageElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public String getSrc()
	{
		return attribute("src");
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
			visitor.visitImg(this);
		}
	}
}
