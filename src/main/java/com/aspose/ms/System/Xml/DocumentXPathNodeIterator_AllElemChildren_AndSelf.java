/*
 * Yields the navigator's own starting node first, if it is an element accepted by the inherited
 * match, then continues with the superclass traversal. deepClone copies the iterator through the
 * copy constructor, so a clone resumes from the same point.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

final public class DocumentXPathNodeIterator_AllElemChildren_AndSelf extends DocumentXPathNodeIterator_AllElemChildren
{
	public DocumentXPathNodeIterator_AllElemChildren_AndSelf(DocumentXPathNavigator nav)
	{
		super(nav);
	}

	public DocumentXPathNodeIterator_AllElemChildren_AndSelf(DocumentXPathNodeIterator_AllElemChildren_AndSelf other)
	{
		super(other);
	}

	public XPathNodeIterator deepClone()
	{
		return new DocumentXPathNodeIterator_AllElemChildren_AndSelf(this);
	}

	public boolean moveNext()
	{
		// Position 0 means nothing has been yielded yet, so the start node is tested only on the
		// first call. Setting the position to 1 lets the next call skip this check and delegate to
		// super.moveNext.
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
