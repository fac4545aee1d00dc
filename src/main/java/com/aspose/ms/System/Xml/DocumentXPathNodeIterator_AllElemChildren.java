/*
 * An ElemDescendants iterator whose match accepts element nodes only. deepClone goes through the
 * copy constructor, which passes the original to the base class.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

/**
 * Every element below the start node, in document order.
 */
public class DocumentXPathNodeIterator_AllElemChildren extends DocumentXPathNodeIterator_ElemDescendants
{
	public DocumentXPathNodeIterator_AllElemChildren(DocumentXPathNavigator nav)
	{
		super(nav);
	}

	public DocumentXPathNodeIterator_AllElemChildren(DocumentXPathNodeIterator_AllElemChildren other)
	{
		super(other);
	}

	public XPathNodeIterator deepClone()
	{
		return new DocumentXPathNodeIterator_AllElemChildren(this);
	}

	protected boolean match(XmlNode node)
	{
		return node.getNodeType() == XmlNodeType.Element;
	}
}
