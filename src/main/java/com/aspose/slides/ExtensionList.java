package com.aspose.slides;

/**
 * An extLst element (the extensions that later versions of the format add to an element), kept
 * as read so that it is written back unchanged.
 */
class ExtensionList
{
	private com.aspose.ms.System.Xml.XmlElement extLst;

	/**
	 * No extLst (yet): writes nothing.
	 */
	ExtensionList()
	{
	}

	/**
	 * Keeps a copy of the extLst element e.
	 */
	ExtensionList(com.aspose.ms.System.Xml.XmlElement e)
	{
		// Given the element that holds the extLst (a slide layout's root), its extLst child is kept.
		if ("extLst".equals(e.getLocalName()))
			extLst = (com.aspose.ms.System.Xml.XmlElement) e.cloneNode(true);
		else
			readContent(e);
	}

	/**
	 * Appends the kept extLst as the last child of parent.
	 */
	void writeTo(com.aspose.ms.System.Xml.XmlElement parent)
	{
		if (extLst != null)
			parent.appendChild(parent.getOwnerDocument().importNode(extLst, true));
	}

	/**
	 * Keeps a copy of parent's extLst child, or none when it has none.
	 */
	void readContent(com.aspose.ms.System.Xml.XmlElement parent)
	{
		extLst = null;
		for (com.aspose.ms.System.Xml.XmlNode n = parent.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof com.aspose.ms.System.Xml.XmlElement && "extLst".equals(n.getLocalName())
					&& parent.getNamespaceURI().equals(n.getNamespaceURI()))
				extLst = (com.aspose.ms.System.Xml.XmlElement) n.cloneNode(true);
		}
	}

	void writeContent(com.aspose.ms.System.Xml.XmlElement parent)
	{
		writeTo(parent);
	}

	// the name the slides code calls it by
	void do__2(com.aspose.ms.System.Xml.XmlElement parent) { writeTo(parent); }
	void if__3(com.aspose.ms.System.Xml.XmlElement parent) { writeTo(parent); }
	void do__4(com.aspose.ms.System.Xml.XmlElement parent) { readContent(parent); }
	/** Takes a copy of source's extLst. */
	void do__7(ExtensionList source) { extLst = source.extLst == null ? null : (com.aspose.ms.System.Xml.XmlElement) source.extLst.cloneNode(true); }
}
