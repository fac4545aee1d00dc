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

	ColorFormatEx(FillFormatEx fill)
	{
		this.fill = fill;
	}

	private XmlElement findColor()
	{
		XmlElement solidFill = fill.getSolidFill();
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
		fill.setFillType(FillTypeEx.Solid);
		XmlElement solidFill = fill.getSolidFill();
		XmlElement old = findColor();
		if (old != null)
			solidFill.removeChild(old);
		XmlElement srgb = solidFill.getOwnerDocument().createElement("a", "srgbClr", PresentationEx.DML_NS);
		srgb.setAttribute("val", String.format("%06X", value.getRGB() & 0xFFFFFF));
		solidFill.appendChild(srgb);
	}
}
