/*
 * Walks the subtree under a start node in document order and yields each element that the
 * subclass's match accepts. It keeps its own deep clone of the navigator and moves it step by
 * step. depth counts how far below the start node the walk is, and position counts the nodes
 * yielded so far. Subclasses reuse moveNext and supply match; the AndSelf variants also use
 * setPosition to report the start node as position 1.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNavigator;
import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

abstract public class DocumentXPathNodeIterator_ElemDescendants extends XPathNodeIterator
{
	private DocumentXPathNavigator navigator;
	private int depth;
	private int position;

	public DocumentXPathNodeIterator_ElemDescendants(DocumentXPathNavigator nav)
	{
		// The navigator is cloned so that moving it never shifts the caller's navigator.
		this.navigator = (DocumentXPathNavigator) nav.deepClone();
		this.depth = 0;
		this.position = 0;
	}

	public DocumentXPathNodeIterator_ElemDescendants(DocumentXPathNodeIterator_ElemDescendants other)
	{
		this.navigator = (DocumentXPathNavigator) other.navigator.deepClone();
		this.depth = other.depth;
		this.position = other.position;
	}

	abstract protected boolean match(XmlNode node);

	public XPathNavigator getCurrent()
	{
		return this.navigator;
	}

	public int getCurrentPosition()
	{
		return this.position;
	}

	final protected void setPosition(int pos)
	{
		this.position = pos;
	}

	/**
	 * Tries first child, else next sibling, else climbs up through parents and tries their next
	 * siblings. It repeats until an element passes match. Example with start children A(B) and C:
	 * calls yield A (depth 1), B (depth 2), then C. B has no sibling, so depth drops to 1 and the
	 * walk returns to A, whose next sibling is C. The fourth call finds no sibling for C, depth
	 * reaches 0, and it returns false.
	 */
	public boolean moveNext()
	{
		do
		{
			if (navigator.moveToFirstChild())
			{
				depth++;
			}
			else
			{
				// A start node with no children has nothing to walk.
				if (depth == 0) return false;
				for (; ; )
				{
					if (!navigator.moveToNext())
					{
						depth--;
						// When the climb would reach the start node's own level, the subtree is
						// done; the walk must not go on into the start node's siblings.
						if (depth == 0) return false;
						if (!navigator.moveToParent()) return false;
					}
					else
					{
						break;
					}
				}
			}
			XmlNode node = (XmlNode) navigator.getUnderlyingObject();
			if (node.getNodeType() == XmlNodeType.Element && this.match(node))
			{
				position++;
				return true;
			}
		} while (true);
	}
}
