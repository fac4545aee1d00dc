package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A paragraph (a:p): its runs, line breaks and fields as portions.
 */
public class ParagraphEx
{
	private final TextFrameEx textFrame;
	private final PortionExCollection portions = new PortionExCollection();

	ParagraphEx(TextFrameEx textFrame, XmlElement p)
	{
		this.textFrame = textFrame;
		for (XmlElement e : PresentationEx.children(p, null, PresentationEx.DML_NS))
		{
			String kind = e.getLocalName();
			if ("r".equals(kind) || "fld".equals(kind) || "br".equals(kind))
				portions.add(new PortionEx(this, e));
		}
	}

	public PortionExCollection getPortions()
	{
		return portions;
	}

	public String getText()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < portions.getCount(); i++)
			sb.append(portions.get_Item(i).getText());
		return sb.toString();
	}
}
