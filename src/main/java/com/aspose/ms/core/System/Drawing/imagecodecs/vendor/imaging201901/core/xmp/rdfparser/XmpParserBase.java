package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

/**
 * Base of the XMP parsers: gives them the XML helper that reads processing instruction attributes.
 */
abstract class XmpParserBase
{
	protected final IXmlHelper xmlHelper = new XmlHelper();
}
