/*
 * Exposes the embeddedFont children of this element as an indexed list. Each accessor queries the
 * children again on every call, so counts and indexes follow the current XML rather than a cached
 * copy.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.IEnumerable;

class EmbeddedFontList extends XmlElement implements IEnumerable<com.aspose.ms.System.Xml.XmlNode>
{
	static final String ELEMENT_NAME = "embeddedFontLst";

	public EmbeddedFontList(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public EmbeddedFont getEmbeddedFont(int index)
	{
		// An index outside 0 to count-1 throws from the array access. The cast requires the child
		// to have been created as an EmbeddedFont.
		return (EmbeddedFont)try__5("embeddedFont", getNamespaceURI())[index];
	}

	public void setEmbeddedFont(int index, EmbeddedFont font)
	{
		// The node to replace is found by the same index lookup, so the new font takes the old
		// one's position.
		replaceChild(font, try__5("embeddedFont", getNamespaceURI())[index]);
	}

	public int getCount()
	{
		return try__5("embeddedFont", getNamespaceURI()).length;
	}

	/**
	 * The embeddedFont children in their current order.
	 */
	@SuppressWarnings("unchecked")
	public com.aspose.ms.System.Collections.IEnumerator<com.aspose.ms.System.Xml.XmlNode> iterator()
	{
		// Copies the children into a fresh list, so the iterator is a snapshot that later changes
		// to the XML do not affect.
		com.aspose.ms.System.Collections.ArrayList fonts = new com.aspose.ms.System.Collections.ArrayList();
		for (XmlElement font : try__5("embeddedFont", getNamespaceURI()))
		{
			fonts.addItem(font);
		}
		return fonts.iterator();
	}

}
