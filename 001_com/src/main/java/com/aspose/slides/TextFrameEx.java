package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The text body of a shape or table cell: its paragraphs.
 */
public class TextFrameEx
{
	private final Object parent;
	private final ParagraphExCollection paragraphs = new ParagraphExCollection();

	TextFrameEx(Object parent, XmlElement txBody)
	{
		this.parent = parent;
		for (XmlElement p : PresentationEx.children(txBody, "p", PresentationEx.DML_NS))
			paragraphs.add(new ParagraphEx(this, p));
	}

	public ParagraphExCollection getParagraphs()
	{
		return paragraphs;
	}

	/**
	 * The paragraphs' text joined by carriage returns.
	 */
	public String getText()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < paragraphs.getCount(); i++)
		{
			if (i > 0)
				sb.append('\r');
			sb.append(paragraphs.get_Item(i).getText());
		}
		return sb.toString();
	}
}
