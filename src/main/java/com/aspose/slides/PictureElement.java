/*
 * Picture shape element with typed access to its nvPicPr, spPr and txBody children, each fetched
 * through byte__3 in this element's namespace and cast. It also exposes a useBgFill flag stored as
 * an unnamespaced integer attribute.
 */
package com.aspose.slides;

class PictureElement extends XmlElement
{
	static final String ELEMENT_NAME = "pic";

	public PictureElement(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	public bfe if__23()
	{
		return (bfe)byte__3("nvPicPr", getNamespaceURI());
	}

	public ShapeProperties2 getShapeProperties()
	{
		return (ShapeProperties2)byte__3("spPr", getNamespaceURI());
	}

	public bfs getTextBody()
	{
		return (bfs)byte__3("txBody", getNamespaceURI());
	}

	public boolean isUseBackgroundFill()
	{
		// Any nonzero attribute value reads as true; the setter writes only 1 or 0.
		return do__14("useBgFill", "", 0) != 0;
	}

	public void setUseBackgroundFill(boolean value)
	{
		do__15("useBgFill", "", value ? 1 : 0, 0);
	}

}
