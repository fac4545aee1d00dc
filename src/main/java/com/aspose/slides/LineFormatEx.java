package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The outline of a shape (a:ln in its p:spPr): its width in points and its fill. The a:ln element
 * is made when a change needs it.
 */
public class LineFormatEx
{
	private static final double EMU_PER_POINT = 12700.0;

	/** The a:ln cmpd values in the order of LineStyleEx (Single … ThickBetweenThin). */
	private static final String[] COMPOUND_NAMES = { "sng", "dbl", "thinThick", "thickThin", "tri" };

	private XmlElement spPr;

	/**
	 * The line of shape properties; with none, a line of its own (the chart code's form).
	 */
	LineFormatEx(XmlElement spPr)
	{
		this.spPr = spPr;
		if (spPr == null)
			readFormat(null);
	}

	/**
	 * A line of its own (a text portion's outline or underline).
	 */
	LineFormatEx(Object parent)
	{
		readFormat(null);
	}

	/**
	 * Takes a copy of the other's line as its own.
	 */
	void copyFrom(LineFormatEx other)
	{
		readFormat(other.getLine(false));
	}

	/**
	 * True when the line sets anything (an a:ln with attributes or children).
	 */
	boolean isDefined()
	{
		XmlElement ln = getLine(false);
		return ln != null && (ln.getAttributes().getCount() > 0 || ln.getFirstChild() != null);
	}

	/**
	 * Takes a copy of a line element (a:ln, or a table cell's a:lnL …) as the line's own (the chart
	 * code's form); none when null.
	 */
	void readFormat(XmlElement line)
	{
		PresentationEx.PartDocument document = new PresentationEx.PartDocument();
		document.loadXml("<a:spPr xmlns:a=\"" + PresentationEx.DML_NS + "\"/>");
		spPr = document.getDocumentElement();
		if (line != null)
			spPr.appendChild(copy(line, spPr, "ln"));
	}

	// the names the table cell code calls these by
	void do__3(XmlElement line) { readFormat(line); }
	boolean do__7() { return isDefined(); }
	void do__8(XmlElement shapeProperties, String name) { writeFormat(shapeProperties, name); }
	void do__2(LineFormatEx other) { copyFrom(other); }

	/**
	 * Writes the line into the shape properties as their child of that name, in place of the
	 * one they have, before their effects; a line not set removes theirs.
	 */
	void writeFormat(XmlElement shapeProperties, String name)
	{
		XmlElement old = PresentationEx.child(shapeProperties, name, PresentationEx.DML_NS);
		if (old != null)
			shapeProperties.removeChild(old);
		XmlElement ln = spPr == null ? null : PresentationEx.child(spPr, "ln", PresentationEx.DML_NS);
		if (ln == null)
			return;
		XmlElement copy = copy(ln, shapeProperties, name);
		XmlElement after = null;
		for (String following : new String[] { "effectLst", "effectDag", "scene3d", "sp3d", "extLst" })
		{
			after = PresentationEx.child(shapeProperties, following, PresentationEx.DML_NS);
			if (after != null)
				break;
		}
		if (after != null)
			shapeProperties.insertBefore(copy, after);
		else
			shapeProperties.appendChild(copy);
	}

	/**
	 * A copy of the line element, of that name, for the element (its attributes and children).
	 */
	private static XmlElement copy(XmlElement ln, XmlElement shapeProperties, String name)
	{
		String prefix = shapeProperties.getPrefixOfNamespace(PresentationEx.DML_NS);
		XmlElement copy = shapeProperties.getOwnerDocument().createElement(prefix == null || prefix.length() == 0 ? "a" : prefix, name, PresentationEx.DML_NS);
		for (int i = 0; i < ln.getAttributes().getCount(); i++)
			copy.setAttributeNode((com.aspose.ms.System.Xml.XmlAttribute) shapeProperties.getOwnerDocument().importNode(ln.getAttributes().get_Item(i), true));
		for (com.aspose.ms.System.Xml.XmlNode n = ln.getFirstChild(); n != null; n = n.getNextSibling())
			copy.appendChild(shapeProperties.getOwnerDocument().importNode(n, true));
		return copy;
	}

	/**
	 * The line element (a:ln), or null while the shape sets none; unlike the setters, reading it
	 * adds none.
	 */
	XmlElement line()
	{
		return getLine(false);
	}

	private XmlElement getLine(boolean create)
	{
		XmlElement ln = PresentationEx.child(spPr, "ln", PresentationEx.DML_NS);
		if (ln == null && create)
		{
			ln = spPr.getOwnerDocument().createElement("a", "ln", PresentationEx.DML_NS);
			// a:ln follows the fill; only effects, scene, shape 3D and extensions come after it.
			XmlElement after = null;
			for (String name : new String[] { "effectLst", "effectDag", "scene3d", "sp3d", "extLst" })
			{
				after = PresentationEx.child(spPr, name, PresentationEx.DML_NS);
				if (after != null)
					break;
			}
			if (after != null)
				spPr.insertBefore(ln, after);
			else
				spPr.appendChild(ln);
		}
		return ln;
	}

	/**
	 * The width in points; NaN when the line sets none (it comes from the style).
	 */
	public double getWidth()
	{
		XmlElement ln = getLine(false);
		String w = ln == null ? "" : ln.getAttribute("w");
		return w.length() == 0 ? Double.NaN : Long.parseLong(w) / EMU_PER_POINT;
	}

	public void setWidth(double value)
	{
		getLine(true).setAttribute("w", Long.toString(Math.round(value * EMU_PER_POINT)));
	}

	/**
	 * The compound line style (a:ln cmpd: sng, dbl, thickThin, thinThick, tri); NotDefined when the
	 * line sets none.
	 */
	public byte getStyle()
	{
		XmlElement ln = getLine(false);
		String cmpd = ln == null ? "" : ln.getAttribute("cmpd");
		for (int i = 0; i < COMPOUND_NAMES.length; i++)
		{
			if (COMPOUND_NAMES[i].equals(cmpd))
				return (byte) i;
		}
		return LineStyleEx.NotDefined;
	}

	public FillFormatEx getFillFormat()
	{
		return new FillFormatEx(getLine(true));
	}
}
