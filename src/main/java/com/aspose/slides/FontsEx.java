package com.aspose.slides;

/**
 * A theme's major or minor font set: the Latin, East Asian and complex script fonts (a:latin,
 * a:ea, a:cs) and the per-script fonts (a:font), which are kept as read.
 */
public class FontsEx
{
	private FontDataEx latinFont;
	private FontDataEx eastAsianFont;
	private FontDataEx complexScriptFont;
	private final java.util.List<com.aspose.ms.System.Xml.XmlElement> scriptFonts =
			new java.util.ArrayList<com.aspose.ms.System.Xml.XmlElement>();

	FontsEx()
	{
	}

	void setLatinFont(FontDataEx value)
	{
		latinFont = value;
	}

	void setEastAsianFont(FontDataEx value)
	{
		eastAsianFont = value;
	}

	void setComplexScriptFont(FontDataEx value)
	{
		complexScriptFont = value;
	}

	/**
	 * Reads the named child of parent (a:majorFont or a:minorFont); a font that is absent stays as
	 * it was.
	 */
	void readFont(XmlElement parent, String elementName, String namespace)
	{
		XmlElement fonts = parent.getChild(elementName, namespace);
		if (fonts == null)
			return;
		XmlElement e;
		if ((e = fonts.getChild("latin", namespace)) != null)
			latinFont = new FontDataEx(e.getAttribute("typeface", ""));
		if ((e = fonts.getChild("ea", namespace)) != null)
			eastAsianFont = new FontDataEx(e.getAttribute("typeface", ""));
		if ((e = fonts.getChild("cs", namespace)) != null)
			complexScriptFont = new FontDataEx(e.getAttribute("typeface", ""));
		scriptFonts.clear();
		for (XmlElement font : fonts.findChildren("font", namespace))
			scriptFonts.add((com.aspose.ms.System.Xml.XmlElement) font.cloneNode(true));
	}

	/**
	 * Writes the set as the named child of parent, in the schema's order: latin, ea, cs (each
	 * required, an unset font as an empty typeface), then the per-script fonts.
	 */
	void writeFont(XmlElement parent, String elementName, String namespace)
	{
		XmlElement fonts = parent.getOrCreateChild(elementName, namespace);
		fonts.removeAll();
		writeTypeface(fonts, "latin", namespace, latinFont);
		writeTypeface(fonts, "ea", namespace, eastAsianFont);
		writeTypeface(fonts, "cs", namespace, complexScriptFont);
		for (com.aspose.ms.System.Xml.XmlElement font : scriptFonts)
			fonts.appendChild(fonts.getOwnerDocument().importNode(font, true));
	}

	private static void writeTypeface(XmlElement fonts, String localName, String namespace, FontDataEx font)
	{
		fonts.appendElement(localName, namespace).setAttribute("typeface", "", font == null ? "" : font.getFontName());
	}
}
