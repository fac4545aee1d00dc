/*
 * Filters the base class's element walk down to elements whose local name and namespace URI equal
 * the two stored atoms. The base moveNext visits every descendant of the start node and asks match
 * about each element, so this class only supplies the test and clone support.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

public class DocumentXPathNodeIterator_ElemChildren extends DocumentXPathNodeIterator_ElemDescendants
{
	/**
	 * The name and namespace to compare against, kept by the copy constructor so a clone filters
	 * the same way.
	 */
	protected String localNameAtom;
	protected String nsAtom;

	public DocumentXPathNodeIterator_ElemChildren(DocumentXPathNavigator nav, String localNameAtom, String nsAtom)
	{
		super(nav);
		this.localNameAtom = localNameAtom;
		this.nsAtom = nsAtom;
	}

	public DocumentXPathNodeIterator_ElemChildren(DocumentXPathNodeIterator_ElemChildren other)
	{
		super(other);
		this.localNameAtom = other.localNameAtom;
		this.nsAtom = other.nsAtom;
	}

	public XPathNodeIterator deepClone()
	{
		return new DocumentXPathNodeIterator_ElemChildren(this);
	}

	/**
	 * Both Ref.equal checks must pass; if either differs the base walk skips the node and moves
	 * on.
	 */
	protected boolean match(XmlNode node)
	{
		return (Ref.equal(node.getLocalName(), localNameAtom) && Ref.equal(node.getNamespaceURI(), nsAtom));
	}
}
