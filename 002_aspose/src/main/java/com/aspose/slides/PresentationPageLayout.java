package com.aspose.slides;

class PresentationPageLayout extends OdfElement
{
	private ayj[] placeholders;
	static final String ELEMENT_NAME = "presentation-page-layout";
	static final String PRESENTATION_NS = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";

	public PresentationPageLayout(String prefix, String localName, String namespaceURI, com.aspose.slides.pa2137a2a.pbdb106a0.pd8700cbd.ma document)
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

	public ayj[] getPlaceholders()
	{
		return placeholders;
	}

	/**
	 * Rebuilds the placeholders array from the presentation-namespace placeholder children after
	 * the base pass, casting each to ayj. With no placeholders the array is empty.
	 */
	void l_()
	{
		super.l_();
		OdfElement[] nodes = do__16("placeholder", PRESENTATION_NS);
		placeholders = new ayj[nodes.length];
		int i = 0;
		for (OdfElement node : nodes)
		{
			placeholders[i++] = (ayj)node;
		}
	}

}
