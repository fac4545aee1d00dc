package com.aspose.slides;

/**
 * The extLst of a header/footer (hf) element, kept from load to save.
 */
class HeaderFooterExtensions
{
	private ExtensionList extensions;

	/**
	 * Keeps the extLst child of element, or none when it has none.
	 */
	void load(XmlElement element)
	{
		XmlElement e = element.findChild("extLst", element.getNamespaceURI());
		extensions = e == null ? null : new ExtensionList(e);
	}

	boolean isEmpty()
	{
		return extensions == null;
	}

	void save(XmlElement parent)
	{
		if (extensions != null)
		{
			extensions.writeTo(parent);
		}
	}

	void reset()
	{
		extensions = null;
	}
}
