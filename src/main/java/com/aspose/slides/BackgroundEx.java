package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The background of a slide, layout or master: its p:cSld/p:bg. A p:bgPr gives the background's
 * own fill (the same fill elements a shape's p:spPr holds); a p:bgRef names a background fill
 * style of the theme.
 */
public class BackgroundEx
{
	private final XmlElement bg;

	BackgroundEx(XmlElement bg)
	{
		this.bg = bg;
	}

	/**
	 * -1 when the slide has no background of its own (it shows its master's), 0 for a theme's
	 * background style (p:bgRef), 1 for an own fill (p:bgPr).
	 */
	public int getType()
	{
		if (bg == null)
			return -1;
		return PresentationEx.child(bg, "bgPr", PresentationEx.PML_NS) != null ? 1 : 0;
	}

	/**
	 * The fill of an own background; null when the background is the master's or the theme's.
	 */
	public FillFormatEx getFillFormat()
	{
		XmlElement bgPr = bg == null ? null : PresentationEx.child(bg, "bgPr", PresentationEx.PML_NS);
		return bgPr == null ? null : new FillFormatEx(bgPr);
	}
}
