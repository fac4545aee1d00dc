/*
 * Filters the base descendant walk to elements whose namespace URI equals nsAtom, whatever their
 * local name. The base class does the traversal and position counting; this class only decides
 * which elements count.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

public class DocumentXPathNodeIterator_ElemChildren_NoLocalName extends DocumentXPathNodeIterator_ElemDescendants
{
	private String nsAtom;

	public DocumentXPathNodeIterator_ElemChildren_NoLocalName(DocumentXPathNavigator nav, String nsAtom)
	{
		super(nav);
		this.nsAtom = nsAtom;
	}

	public DocumentXPathNodeIterator_ElemChildren_NoLocalName(DocumentXPathNodeIterator_ElemChildren_NoLocalName other)
	{
		super(other);
		this.nsAtom = other.nsAtom;
	}

	public XPathNodeIterator deepClone()
	{
		return new DocumentXPathNodeIterator_ElemChildren_NoLocalName(this);
	}

	/**
	 * Local name is ignored; only the namespace URI is compared through Ref.equal.
	 */
	protected boolean match(XmlNode node)
	{
		return Ref.equal(node.getNamespaceURI(), nsAtom);
	}
}
