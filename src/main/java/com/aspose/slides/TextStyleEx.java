package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * A master's title, body or other text style (p:titleStyle, p:bodyStyle, p:otherStyle inside
 * p:txStyles): the paragraph properties of each level, kept as read and written back.
 */
public class TextStyleEx
{
	private final BaseSlideEx master;
	private com.aspose.ms.System.Xml.XmlElement style;

	TextStyleEx(BaseSlideEx master)
	{
		this.master = master;
	}

	/**
	 * Reads the style named localName from txStyles; a missing one leaves the style empty.
	 */
	void do__3(XmlElement txStyles, String localName, String namespaceURI)
	{
		XmlElement e = txStyles.findChild(localName, namespaceURI);
		style = e == null ? null : (com.aspose.ms.System.Xml.XmlElement)e.cloneNode(true);
	}

	/**
	 * Takes a PPT master's text style (a TextMasterStyleAtom) as this style: each level's
	 * character style as the level's a:lvlNpPr/a:defRPr (its size in hundredths of a point, bold,
	 * italic); its colours are left to the theme.
	 */
	void do__5(cfi masterStyle, bem context)
	{
		XmlDocument doc = new PresentationEx.PartDocument();
		style = doc.createElement("p", "style", PresentationEx.PML_NS);
		doc.appendChild(style);
		ani.CharStyle[] levels = masterStyle.getCharStyles(null);
		for (int i = 0; i < levels.length && i < 9; i++)
		{
			if (levels[i] == null)
				continue;
			com.aspose.ms.System.Xml.XmlElement lvl = doc.createElement("a", "lvl" + (i + 1) + "pPr", PresentationEx.DML_NS);
			style.appendChild(lvl);
			com.aspose.ms.System.Xml.XmlElement defRPr = doc.createElement("a", "defRPr", PresentationEx.DML_NS);
			lvl.appendChild(defRPr);
			defRPr.setAttribute("sz", Integer.toString(levels[i].try_ * 100));
			if ((levels[i].if__2 & 1) != 0)
				defRPr.setAttribute("b", "1");
			if ((levels[i].if__2 & 2) != 0)
				defRPr.setAttribute("i", "1");
		}
	}

	/**
	 * Appends the style to txStyles as localName (an empty one when none was read).
	 */
	void if__3(XmlElement txStyles, String localName, String namespaceURI)
	{
		XmlElement e = txStyles.appendElement(localName, namespaceURI);
		if (style == null)
			return;
		for (com.aspose.ms.System.Xml.XmlNode n = style.getFirstChild(); n != null; n = n.getNextSibling())
			e.appendChild(e.getOwnerDocument().importNode(n, true));
		for (com.aspose.ms.System.Xml.XmlAttribute a : style.getAttributes())
			e.setAttribute(a.getLocalName(), a.getNamespaceURI(), a.getValue());
	}
}
