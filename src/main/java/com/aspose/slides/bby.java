package com.aspose.slides;

/**
 * The XML document of a package part whose elements are made through the part's name table
 * (x_()), so that the part keeps the elements it reads or adds in its fields: the document
 * properties parts.
 */
abstract class bby extends bon
{
	bby(bdj pkg)
	{
		super(null, pkg);
	}

	/**
	 * The table of the part's element classes.
	 */
	protected abstract cie x_();

	/**
	 * Makes a new part's XML declaration and root element.
	 */
	abstract void Y_();

	@Override
	public com.aspose.ms.System.Xml.XmlElement createElement(String prefix, String localName, String namespaceURI)
	{
		return x_().do__7(prefix == null ? "" : prefix, localName, namespaceURI == null ? "" : namespaceURI, this);
	}
}
