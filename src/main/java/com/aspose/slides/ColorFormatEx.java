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
	 * A colour of its own (a text portion's highlight colour), held like a scheme slot's.
	 */
	ColorFormatEx(PortionFormatEx owner)
	{
		this.fill = null;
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
	 * Reads a colour held right in node (an animation point's p:clrVal), as a scheme slot is read;
	 * the flag is not read here.
	 */
	void do__7(XmlElement node, boolean flag)
	{
		slot = (XmlElement) node.cloneNode(true);
	}

	/**
	 * Writes the colour element into node itself when name is null (an animation point's
	 * p:clrVal), else into node's new child name (in ns) as if__3 does; the flag is not read here.
	 */
	void do__16(XmlElement node, String name, String ns, boolean flag)
	{
		if (name != null)
		{
			if__3(node, name, ns);
			return;
		}
		XmlElement color = findColor();
		if (color != null)
			node.appendChild(node.getOwnerDocument().importNode(color, true));
	}

	// Duotone's name for do__16 (the colour written right into node)
	void do__15(XmlElement node, String name, boolean flag) { do__16(node, name, PresentationEx.DML_NS, flag); }

	/**
	 * The colour as the slide shows it: an srgbClr's. The other forms need the theme or the system,
	 * which the model does not resolve: they (and no colour) throw NotSupportedException.
	 */
	com.aspose.ms.System.Drawing.Color for__2(BaseSlideEx slide, jj bounds)
	{
		java.awt.Color c = getColor();
		if (c == null)
			throw new com.aspose.ms.System.NotSupportedException("Only an RGB (srgbClr) colour is resolved.");
		return com.aspose.ms.System.Drawing.Color.fromArgb(c.getRGB());
	}

	/**
	 * Hue (degrees, 0 to 360), saturation and luminance (0 to 1) of an RGB colour with channels
	 * from 0 to 1, into h[0], s[0], l[0].
	 */
	static void do__20(float r, float g, float b, float[] h, float[] s, float[] l)
	{
		float max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b)), d = max - min;
		l[0] = (max + min) / 2;
		s[0] = d == 0 ? 0 : d / (1 - Math.abs(2 * l[0] - 1));
		h[0] = d == 0 ? 0 : max == r ? 60 * (((g - b) / d + 6) % 6) : max == g ? 60 * ((b - r) / d + 2) : 60 * ((r - g) / d + 4);
	}

	/**
	 * The RGB colour (channels from 0 to 1) of a hue in degrees and a saturation and luminance from
	 * 0 to 1.
	 */
	static jj do__19(float h, float s, float l)
	{
		float c = (1 - Math.abs(2 * l - 1)) * s, sector = (h % 360 + 360) % 360 / 60, x = c * (1 - Math.abs(sector % 2 - 1)), m = l - c / 2;
		int i = (int) sector;
		float r = i == 0 || i == 5 ? c : i == 1 || i == 4 ? x : 0;
		float g = i == 1 || i == 2 ? c : i == 0 || i == 3 ? x : 0;
		float b = i == 3 || i == 4 ? c : i == 2 || i == 5 ? x : 0;
		return new jj(r + m, g + m, b + m);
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

	/**
	 * Takes a copy of the source's colour (none when it has none).
	 */
	void copyFrom(ColorFormatEx source)
	{
		XmlElement color = source.findColor();
		if (fill == null)
		{
			XmlElement from = source.holder();
			slot = from == null ? null : (XmlElement) from.cloneNode(true);
			return;
		}
		if (color == null)
		{
			setColorType(ColorTypeEx.NotDefined);
			return;
		}
		fill.setFillType(FillTypeEx.Solid);
		replaceColor((XmlElement) fill.getSolidFill().getOwnerDocument().importNode(color, true));
	}

	/** The a:schemeClr val of each SchemeColorEx value (Background1 … Light2). */
	private static final String[] SCHEME_NAMES = { "bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3",
			"accent4", "accent5", "accent6", "hlink", "folHlink", "phClr", "dk1", "lt1", "dk2", "lt2" };

	/**
	 * Makes the colour a scheme colour (a SchemeColorEx value).
	 */
	void setSchemeColor(int value)
	{
		setNamedColor("schemeClr", SCHEME_NAMES[value]);
	}

	/**
	 * Makes the colour a preset colour (a PresetColorEx value; its name with a small first letter,
	 * as a:prstClr names it).
	 */
	void setPresetColor(int value)
	{
		String name = com.aspose.ms.System.Enum.getName(PresetColorEx.class, value);
		setNamedColor("prstClr", Character.toLowerCase(name.charAt(0)) + name.substring(1));
	}

	private void setNamedColor(String kind, String val)
	{
		if (fill != null)
			fill.setFillType(FillTypeEx.Solid);
		else if (slot == null)
			slot = new com.aspose.ms.System.Xml.XmlDocument().createElement("a", "clr", PresentationEx.DML_NS);
		XmlElement color = holder().getOwnerDocument().createElement("a", kind, PresentationEx.DML_NS);
		color.setAttribute("val", val);
		replaceColor(color);
	}

	private void replaceColor(XmlElement color)
	{
		XmlElement old = findColor();
		if (old != null)
			holder().removeChild(old);
		holder().appendChild(color);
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
	 * Makes the colour element one of this type (an empty one, in place of the one there was);
	 * NotDefined removes it. Only a solid fill holds a colour: without one nothing is set.
	 */
	public void setColorType(int value)
	{
		XmlElement solidFill = holder();
		if (solidFill == null || value == getColorType())
			return;
		XmlElement old = findColor();
		if (old != null)
			solidFill.removeChild(old);
		for (int i = 0; i < COLOR_TYPES.length; i++)
		{
			if (COLOR_TYPES[i] == value)
				solidFill.appendChild(solidFill.getOwnerDocument().createElement("a", COLOR_NAMES[i], PresentationEx.DML_NS));
		}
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
