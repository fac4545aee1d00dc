package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** An img element: its src, width and height attributes. */
public class ImageElement extends ContentState
{
	ImageElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	/** The src attribute ("" when the element has none, as the DOM's src reflects it). */
	public String getSrc()
	{
		String src = attribute("src");
		return src == null ? "" : src;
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
