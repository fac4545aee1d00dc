/*
 * Adds the start node itself in front of the name-and-namespace filtered walk inherited from
 * DocumentXPathNodeIterator_ElemChildren. The first moveNext tests the navigator's current node
 * with the same match, and later calls fall through to the inherited descendant traversal.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

final public class DocumentXPathNodeIterator_ElemChildren_AndSelf extends DocumentXPathNodeIterator_ElemChildren
{
	public DocumentXPathNodeIterator_ElemChildren_AndSelf(DocumentXPathNavigator nav, String localNameAtom, String nsAtom)
	{
		super(nav, localNameAtom, nsAtom);
	}

	public DocumentXPathNodeIterator_ElemChildren_AndSelf(DocumentXPathNodeIterator_ElemChildren_AndSelf other)
	{
		super(other);
	}

	public XPathNodeIterator deepClone()
	{
		return new DocumentXPathNodeIterator_ElemChildren_AndSelf(this);
	}

	public boolean moveNext()
	{
		// Only on the first call, while position is still 0, the start node is checked; if it
		// matches, position becomes 1 and the inherited walk runs from the next call.
		if (getCurrentPosition() == 0)
		{
			XmlNode node = (XmlNode) (((DocumentXPathNavigator) this.getCurrent()).getUnderlyingObject());
			if (node.getNodeType() == XmlNodeType.Element && this.match(node))
			{
				this.setPosition(1);
				return true;
			}
		}
		return super.moveNext();
	}
}
