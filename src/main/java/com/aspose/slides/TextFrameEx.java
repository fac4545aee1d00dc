package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The text body of a shape or table cell: its paragraphs.
 */
public class TextFrameEx
{
	/** The frame's owner (the chart code sets it, also as options and chart). */
	Object parent;
	Object options;
	ChartEx chart;
	private final ParagraphExCollection paragraphs = new ParagraphExCollection(this);
	/** The text body the frame stands for (a:txBody, or a chart's c:rich / c:txPr). */
	private XmlElement body;

	TextFrameEx(Object parent, XmlElement txBody)
	{
		this.parent = parent;
		bind(txBody);
	}

	/**
	 * An empty frame (a:bodyPr, a:lstStyle, no paragraph) of its own, as the chart code makes one
	 * to read a text element into or to fill.
	 */
	TextFrameEx(Object parent)
	{
		this.parent = parent;
		PresentationEx.PartDocument document = new PresentationEx.PartDocument();
		document.loadXml("<a:txBody xmlns:a=\"" + PresentationEx.DML_NS + "\"><a:bodyPr/><a:lstStyle/></a:txBody>");
		bind(document.getDocumentElement());
	}

	private void bind(XmlElement txBody)
	{
		body = txBody;
		paragraphs.clear();
		for (XmlElement p : PresentationEx.children(txBody, "p", PresentationEx.DML_NS))
			paragraphs.addRead(new ParagraphEx(this, p));
	}

	XmlElement body()
	{
		return body;
	}

	/**
	 * Reads the text body held by the named child of the element (a chart's c:rich, c:txPr);
	 * without such a child the frame is left as it is.
	 */
	void readXml(XmlElement parent, String localName, String namespace)
	{
		XmlElement child = PresentationEx.child(parent, localName, namespace);
		if (child != null)
			bind((XmlElement) child.cloneNode(true));
	}

	/**
	 * Writes the frame's text body as a new child of that name of the element.
	 */
	void writeXml(XmlElement parent, String localName, String namespace)
	{
		String prefix = parent.getPrefixOfNamespace(namespace);
		XmlElement child = parent.getOwnerDocument().createElement(prefix, localName, namespace);
		for (com.aspose.ms.System.Xml.XmlNode n = body.getFirstChild(); n != null; n = n.getNextSibling())
			child.appendChild(parent.getOwnerDocument().importNode(n, true));
		parent.appendChild(child);
	}

	// the names the chart code calls these by
	void readTextBody(XmlElement parent, String localName, String namespace) { readXml(parent, localName, namespace); }
	void readFrom(XmlElement parent, String localName, String namespace) { readXml(parent, localName, namespace); }
	void readElement(XmlElement parent, String localName, String namespace) { readXml(parent, localName, namespace); }
	void readChildElement(XmlElement parent, String localName, String namespace) { readXml(parent, localName, namespace); }
	void parseElement(XmlElement parent, String localName, String namespace) { readXml(parent, localName, namespace); }
	void writeTextBody(XmlElement parent, String localName, String namespace) { writeXml(parent, localName, namespace); }
	void writeTo(XmlElement parent, String localName, String namespace) { writeXml(parent, localName, namespace); }
	void writeElement(XmlElement parent, String localName, String namespace) { writeXml(parent, localName, namespace); }
	void writeChildElement(XmlElement parent, String localName, String namespace) { writeXml(parent, localName, namespace); }
	// the names the table cell code calls these by
	void do__14(XmlElement parent, String localName, String namespace) { readXml(parent, localName, namespace); }
	void if__2(XmlElement parent, String localName, String namespace) { writeXml(parent, localName, namespace); }
	void do__23(String text) { setText(text); }
	void do__16(TextFrameEx source) { bind((XmlElement) source.body.cloneNode(true)); }
	/** A table cell's frame: its cell. */
	go throws_;
	/** The a:bodyPr / a:tcPr vert values in the order of TextVerticalTypeEx. */
	static final AttributeNameList default_ = new AttributeNameList(new String[] { "horz", "vert", "vert270", "wordArtVert", "eaVert", "mongolianVert", "wordArtVertRtl" });
	/** The anchor values in the order of TextAnchorTypeEx. */
	static final AttributeNameList boolean_ = new AttributeNameList(new String[] { "t", "ctr", "b", "just", "dist" });

	public ParagraphExCollection getParagraphs()
	{
		return paragraphs;
	}

	/**
	 * Replaces the paragraphs by one holding the text in a run (none when the text is empty).
	 */
	public void setText(String text)
	{
		for (XmlElement p : PresentationEx.children(body, "p", PresentationEx.DML_NS))
			body.removeChild(p);
		XmlElement p = (XmlElement) body.appendChild(body.getOwnerDocument().createElement("a", "p", PresentationEx.DML_NS));
		if (text.length() > 0)
		{
			XmlElement r = (XmlElement) p.appendChild(body.getOwnerDocument().createElement("a", "r", PresentationEx.DML_NS));
			r.appendChild(body.getOwnerDocument().createElement("a", "t", PresentationEx.DML_NS)).setInnerText(text);
		}
		bind(body);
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
