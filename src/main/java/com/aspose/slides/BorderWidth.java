package com.aspose.slides;

/**
 * A style:border-line-width value of a double border: the widths of the inner line, of the space
 * between the lines and of the outer line, read in centimetres from the attribute of that name.
 */
class BorderWidth
{
	static final String STYLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

	private double inner = Double.NaN;
	private double spacing = Double.NaN;
	private double outer = Double.NaN;

	/**
	 * An absent or malformed attribute leaves the three widths NaN.
	 */
	BorderWidth(OdfElement element, String attributeName)
	{
		String s = element.readAttribute(attributeName, STYLE_NAMESPACE);
		if (s == null)
		{
			return;
		}
		String[] parts = s.trim().split("\\s+");
		if (parts.length == 3)
		{
			inner = element.parseLength(parts[0]);
			spacing = element.parseLength(parts[1]);
			outer = element.parseLength(parts[2]);
		}
	}
}
