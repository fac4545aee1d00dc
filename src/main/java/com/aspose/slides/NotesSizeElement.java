/*
 * Notes size element whose unnamespaced cx and cy attributes hold integers, converted through
 * XmlConvert on each get and set. The second constructor copies a Size into both attributes.
 */
package com.aspose.slides;

class NotesSizeElement extends XmlElement
{
	static final String ELEMENT_NAME = "notesSz";

	public NotesSizeElement(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public NotesSizeElement(bei nd, com.aspose.ms.System.Drawing.Size slideSize)
	{
		// The local name is fixed to "notesSz"; the prefix and namespace come from nd.
		super(nd.getPrefix(), "notesSz", nd.if__5, nd);
		this.setCx(slideSize.if__5());
		this.setCy(slideSize.for__3());
	}

	public int getCx()
	{
		return com.aspose.ms.System.Xml.XmlConvert.void_(char_("cx", ""));
	}

	public void setCx(int value)
	{
		for_("cx", "", com.aspose.ms.System.Xml.XmlConvert.do__13(value));
	}

	public int getCy()
	{
		return com.aspose.ms.System.Xml.XmlConvert.void_(char_("cy", ""));
	}

	public void setCy(int value)
	{
		for_("cy", "", com.aspose.ms.System.Xml.XmlConvert.do__13(value));
	}

}
