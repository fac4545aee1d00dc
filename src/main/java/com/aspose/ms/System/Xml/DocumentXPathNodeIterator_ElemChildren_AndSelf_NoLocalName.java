/*
 * Like the named variant, but it filters only on namespace. The first moveNext may yield the start
 * node itself when it is an element in the wanted namespace. After that, the inherited descendant
 * walk yields each descendant element in that namespace.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

final public class DocumentXPathNodeIterator_ElemChildren_AndSelf_NoLocalName extends DocumentXPathNodeIterator_ElemChildren_NoLocalName
{
	public DocumentXPathNodeIterator_ElemChildren_AndSelf_NoLocalName(DocumentXPathNavigator nav, String nsAtom)
	{
		super(nav, nsAtom);
	}

	public DocumentXPathNodeIterator_ElemChildren_AndSelf_NoLocalName(DocumentXPathNodeIterator_ElemChildren_AndSelf_NoLocalName other)
	{
		super(other);
	}

	public XPathNodeIterator deepClone()
	{
		return new DocumentXPathNodeIterator_ElemChildren_AndSelf_NoLocalName(this);
	}

	public boolean moveNext()
	{
		// At position 0 the navigator still sits on the start node, since the base walk has not
		// moved it. A match here is reported as position 1 without moving the navigator.
		if (getCurrentPosition() == 0)
		{
			XmlNode node = (XmlNode) ((DocumentXPathNavigator) this.getCurrent()).getUnderlyingObject();
			if (node.getNodeType() == XmlNodeType.Element && this.match(node))
			{
				this.setPosition(1);
				return true;
			}
		}
		return super.moveNext();
	}
}
