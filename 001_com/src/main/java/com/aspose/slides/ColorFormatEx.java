package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;

/**
 * The colour of a solid fill: the colour element inside a:solidFill (srgbClr, scrgbClr, hslClr,
 * schemeClr, sysClr or prstClr).
 */
public class ColorFormatEx
{
	private static final String[] COLOR_NAMES = { "srgbClr", "scrgbClr", "hslClr", "schemeClr", "sysClr", "prstClr" };
	private static final int[] COLOR_TYPES = { ColorTypeEx.RGB, ColorTypeEx.RGBPercentage, ColorTypeEx.HSL,
			ColorTypeEx.Scheme, ColorTypeEx.System, ColorTypeEx.Preset };

	private final FillFormatEx fill;

	/** A colour scheme's slot (a:dk1 … a:folHlink) holds its colour element in here; null for a fill's colour. */
	private XmlElement slot;

	ColorFormatEx(FillFormatEx fill)
	{
		this.fill = fill;
	}

	/**
	 * One slot of a colour scheme: read with do__6, written with if__3.
	 */
	ColorFormatEx(ColorSchemeEx scheme)
	{
		this.fill = null;
	}

	/** The element holding the colour element: the fill's a:solidFill, or the scheme slot's copy. */
	private XmlElement holder()
	{
		return fill != null ? fill.getSolidFill() : slot;
	}

	/**
	 * Reads the scheme slot: a copy of node's child name (in ns), or none when node has none.
	 */
	void do__6(XmlElement node, String name, String ns)
	{
		slot = null;
		for (XmlNode n = node.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof XmlElement && name.equals(n.getLocalName()) && ns.equals(n.getNamespaceURI()))
				slot = (XmlElement) n.cloneNode(true);
		}
	}

	/**
	 * Writes the scheme slot as node's child name (in ns) holding the colour element.
	 */
	void if__3(XmlElement node, String name, String ns)
	{
		XmlElement e = node.getOwnerDocument().createElement("a", name, ns);
		XmlElement color = findColor();
		if (color != null)
			e.appendChild(node.getOwnerDocument().importNode(color, true));
		node.appendChild(e);
	}

	/**
	 * Sets this colour to c (as an srgbClr; the alpha is not kept).
	 */
	void do__18(com.aspose.ms.System.Drawing.Color c)
	{
		setColor(new java.awt.Color(c.getR(), c.getG(), c.getB()));
	}

	/**
	 * Takes the scheme slot's colour of source (a copy).
	 */
	void do__4(ColorFormatEx source)
	{
		slot = source.slot == null ? null : (XmlElement) source.slot.cloneNode(true);
	}

	private XmlElement findColor()
	{
		XmlElement solidFill = holder();
		if (solidFill == null)
			return null;
		for (XmlNode n = solidFill.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof XmlElement)
				return (XmlElement) n;
		}
		return null;
	}

	public int getColorType()
	{
		XmlElement color = findColor();
		if (color != null)
		{
			for (int i = 0; i < COLOR_NAMES.length; i++)
			{
				if (COLOR_NAMES[i].equals(color.getLocalName()))
					return COLOR_TYPES[i];
			}
		}
		return ColorTypeEx.NotDefined;
	}

	/**
	 * The RGB colour of an srgbClr (its val, rrggbb); null for the other colour forms, whose value
	 * needs the theme or the system.
	 */
	public java.awt.Color getColor()
	{
		XmlElement color = findColor();
		if (color == null || !"srgbClr".equals(color.getLocalName()))
			return null;
		return new java.awt.Color(Integer.parseInt(color.getAttribute("val"), 16));
	}

	/**
	 * Makes the fill solid (if it isn't) with this RGB colour as an srgbClr, replacing the colour
	 * element there was.
	 */
	public void setColor(java.awt.Color value)
	{
		if (fill != null)
			fill.setFillType(FillTypeEx.Solid);
		else if (slot == null)
			slot = new com.aspose.ms.System.Xml.XmlDocument().createElement("a", "clr", PresentationEx.DML_NS);
		XmlElement solidFill = holder();
		XmlElement old = findColor();
		if (old != null)
			solidFill.removeChild(old);
		XmlElement srgb = solidFill.getOwnerDocument().createElement("a", "srgbClr", PresentationEx.DML_NS);
		srgb.setAttribute("val", String.format("%06X", value.getRGB() & 0xFFFFFF));
		solidFill.appendChild(srgb);
	}
}
