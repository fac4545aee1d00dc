/*
 * Wraps an ODF master-page element. The style name, page layout name and presentation use-*-name
 * values are stored as attributes. The resolved DrawingStyle and PageLayout objects are held in
 * fields that only the setters fill. Setting a style or layout also writes its name attribute, but
 * reading a name never fills the field.
 */
package com.aspose.slides;

class MasterPage extends OdfElement
{
	/**
	 * Null until setStyle is called; it is not resolved from the style-name attribute here.
	 */
	private DrawingStyle style;
	private PageLayout pageLayout;
	static final String ELEMENT_NAME = "master-page";
	static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
	static final String DRAWING_NS = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	static final String PRESENTATION_NS = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";

	public MasterPage(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public String getStyleName()
	{
		return char_("style-name", DRAWING_NS);
	}

	public DrawingStyle getStyle()
	{
		return style;
	}

	public void setStyle(DrawingStyle style)
	{
		this.style = style;
		// style must be non-null, because its name is read to write the attribute.
		int_("style-name", DRAWING_NS, style.getName());
	}

	public String getPageLayoutName()
	{
		return do__3("page-layout-name", STYLE_NS, "");
	}

	public PageLayout getPageLayout()
	{
		return pageLayout;
	}

	public void setPageLayout(PageLayout pageLayout)
	{
		this.pageLayout = pageLayout;
		// pageLayout must be non-null; its name becomes the page-layout-name attribute.
		int_("page-layout-name", STYLE_NS, pageLayout.getName());
	}

	public String getUseDateTimeName()
	{
		return char_("use-date-time-name", PRESENTATION_NS);
	}

	public void setUseDateTimeName(String value)
	{
		int_("use-date-time-name", PRESENTATION_NS, value);
	}

	public String getUseFooterName()
	{
		return char_("use-footer-name", PRESENTATION_NS);
	}

	public void setUseFooterName(String value)
	{
		int_("use-footer-name", PRESENTATION_NS, value);
	}

	public String getUseHeaderName()
	{
		return char_("use-header-name", PRESENTATION_NS);
	}

	public void setUseHeaderName(String value)
	{
		int_("use-header-name", PRESENTATION_NS, value);
	}

}
