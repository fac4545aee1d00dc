/*
 * Wraps one DrawingML a:p element as a paragraph. Binding scans the element's DML children and
 * makes a portion for each r, fld or br, and getText joins the portion texts in order.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A paragraph (a:p): its runs, line breaks and fields as portions.
 */
public class ParagraphEx
{
	private TextFrameEx textFrame;
	private final PortionExCollection portions = new PortionExCollection(this);
	private XmlElement element;
	private final ParagraphFormatEx paragraphFormat = new ParagraphFormatEx();

	ParagraphEx(TextFrameEx textFrame, XmlElement p)
	{
		// The format links back to this paragraph first, so that it can reach the slide through
		// the text frame.
		paragraphFormat.paragraph = this;
		bind(textFrame, p);
	}

	/**
	 * An empty paragraph (a:p) of its own, to be added to a frame.
	 */
	ParagraphEx()
	{
		paragraphFormat.paragraph = this;
		// A standalone document holds the new a:p. With no frame bound yet,
		// ParagraphExCollection.add later imports it into a frame's body and rebinds the
		// paragraph.
		PresentationEx.PartDocument document = new PresentationEx.PartDocument();
		document.loadXml("<a:p xmlns:a=\"" + PresentationEx.DML_NS + "\"/>");
		bind(null, document.getDocumentElement());
	}

	void bind(TextFrameEx textFrame, XmlElement p)
	{
		this.textFrame = textFrame;
		element = p;
		// Clearing first lets bind run again, as add does, without keeping portions from the
		// element bound before.
		portions.clear();
		for (XmlElement e : PresentationEx.children(p, null, PresentationEx.DML_NS))
		{
			String kind = e.getLocalName();
			if ("r".equals(kind) || "fld".equals(kind) || "br".equals(kind))
				portions.addRead(new PortionEx(this, e));
		}
	}

	TextFrameEx getTextFrame()
	{
		return textFrame;
	}

	XmlElement element()
	{
		return element;
	}

	public ParagraphFormatEx getParagraphFormat()
	{
		return paragraphFormat;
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
