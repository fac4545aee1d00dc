package com.aspose.html.dom;

import org.jsoup.nodes.Element;

/** An input of type radio: getCaption() its value, isChecked() whether it is checked. */
public class RadioElement extends ContentState
{
	RadioElement(PageElement page, Element element, ContentState parent)
	{
		super(page, element, parent);
	}

	public String getCaption()
	{
		return attribute("value");
	}

	public boolean isChecked()
	{
		return node.hasAttr("checked");
	}

	@Override
	public void accept(Matrix2 visitor, int depth)
	{
		if (isVisible())
		{
			visitor.visitRadio(this);
		}
	}
}
