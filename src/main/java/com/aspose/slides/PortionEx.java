package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A run of text with one character format (a:r, a:fld; a:br is a vertical tab). Format values
 * the run doesn't set read as unset: -1 for the tri-state flags, NaN for the height, null for
 * the font.
 */
public class PortionEx
{
	private ParagraphEx paragraph;
	private XmlElement run;
	private String text;
	private byte fontBold = -1;
	private byte fontItalic = -1;
	private float fontHeight = Float.NaN;
	private FontDataEx latinFont;

	PortionEx(ParagraphEx paragraph, XmlElement run)
	{
		bind(paragraph, run);
	}

	/**
	 * An empty run (a:r with an empty a:t) of its own, to be added to a paragraph.
	 */
	PortionEx()
	{
		PresentationEx.PartDocument document = new PresentationEx.PartDocument();
		document.loadXml("<a:r xmlns:a=\"" + PresentationEx.DML_NS + "\"><a:t></a:t></a:r>");
		bind(null, document.getDocumentElement());
	}

	XmlElement run()
	{
		return run;
	}

	void bind(ParagraphEx paragraph, XmlElement run)
	{
		this.paragraph = paragraph;
		this.run = run;
		fontBold = -1;
		fontItalic = -1;
		fontHeight = Float.NaN;
		latinFont = null;
		if ("br".equals(run.getLocalName()))
			text = "\u000b";
		else
		{
			XmlElement t = PresentationEx.child(run, "t", PresentationEx.DML_NS);
			text = t == null ? "" : t.getInnerText();
		}
		XmlElement rPr = PresentationEx.child(run, "rPr", PresentationEx.DML_NS);
		if (rPr != null)
		{
			fontBold = triState(rPr.getAttribute("b"));
			fontItalic = triState(rPr.getAttribute("i"));
			String sz = rPr.getAttribute("sz");
			if (sz.length() > 0)
				fontHeight = Integer.parseInt(sz) / 100f;
			XmlElement latin = PresentationEx.child(rPr, "latin", PresentationEx.DML_NS);
			if (latin != null)
				latinFont = new FontDataEx(latin.getAttribute("typeface"));
		}
	}

	/**
	 * xsd:boolean: "1"/"true" is 1, "0"/"false" is 0, absent is -1.
	 */
	private static byte triState(String value)
	{
		if (value.length() == 0)
			return -1;
		return (byte) ("1".equals(value) || "true".equals(value) ? 1 : 0);
	}

	public String getText()
	{
		return text;
	}

	/**
	 * Changes the run's text (its a:t), which the saved presentation keeps. A line break has no
	 * text to change.
	 */
	public void setText(String value)
	{
		XmlElement t = PresentationEx.child(run, "t", PresentationEx.DML_NS);
		if (t == null)
			throw new com.aspose.ms.System.InvalidOperationException("A line break has no text.");
		t.setInnerText(value);
		text = value;
	}

	public byte getFontBold()
	{
		return fontBold;
	}

	public byte getFontItalic()
	{
		return fontItalic;
	}

	public float getFontHeight()
	{
		return fontHeight;
	}

	public FontDataEx getLatinFont()
	{
		return latinFont;
	}
}
