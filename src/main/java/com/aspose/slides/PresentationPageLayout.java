package com.aspose.slides;

class PresentationPageLayout extends OdfElement
{
	private PlaceholderShape[] placeholders;
	static final String ELEMENT_NAME = "presentation-page-layout";
	static final String PRESENTATION_NS = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";

	public PresentationPageLayout(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public String getName()
	{
		return do__3("name", getNamespaceURI(), "");
	}

	public void setName(String name)
	{
		int_("name", getNamespaceURI(), name);
	}

	public PlaceholderShape[] getPlaceholders()
	{
		return placeholders;
	}

	/**
	 * Rebuilds the placeholders array from the presentation-namespace placeholder children after
	 * the base pass, casting each to PlaceholderShape. With no placeholders the array is empty.
	 */
	void l_()
	{
		super.l_();
		OdfElement[] nodes = do__16("placeholder", PRESENTATION_NS);
		placeholders = new PlaceholderShape[nodes.length];
		int i = 0;
		for (OdfElement node : nodes)
		{
			placeholders[i++] = (PlaceholderShape)node;
		}
	}

}
