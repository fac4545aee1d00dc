package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** A text input: getValue() its text, getSize() its width in characters (20 by default). */
public class TextFieldElement extends ContentState
{
	TextFieldElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public String getValue()
	{
		return attribute("value");
	}

	public int getSize()
	{
		return number(attribute("size"), 20);
	}

	static int number(String text, int fallback)
	{
		try
		{
			int value = text == null ? fallback : Integer.parseInt(text.trim());
			return value > 0 ? value : fallback;
		}
		catch (NumberFormatException ex)
		{
			return fallback;
		}
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.visitTextField(this);
		}
	}
}
