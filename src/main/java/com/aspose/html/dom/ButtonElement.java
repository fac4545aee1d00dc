package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A button (a button element, or an input of type submit, button or reset): getCaption() the text on it. */
public class ButtonElement extends ContentState
{
	ButtonElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	/** The button text: a button element's text, an input's value (Submit/Reset by default for those types). */
	public String getCaption()
	{
		if (((Element) node).normalName().equals("button"))
		{
			return ((Element) node).text();
		}
		String value = attribute("value");
		if (value == null)
		{
			String type = node.attr("type").toLowerCase(java.util.Locale.ROOT);
			return type.equals("submit") ? "Submit" : type.equals("reset") ? "Reset" : "";
		}
		return value;
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.visitButton(this);
		}
	}
}
