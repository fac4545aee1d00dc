/*
 * An iterator that never yields a node. moveNext always returns false, and position and count are
 * always 0. It still keeps a navigator clone so getCurrent returns a navigator positioned where
 * the iterator was created.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Xml.XPath.XPathNavigator;
import com.aspose.ms.System.Xml.XPath.XPathNodeIterator;

final public class DocumentXPathNodeIterator_Empty extends XPathNodeIterator
{
	private XPathNavigator navigator;

	public DocumentXPathNodeIterator_Empty(DocumentXPathNavigator nav)
	{
		// A clone, so the caller moving its own navigator leaves getCurrent unchanged.
		this.navigator = nav.deepClone();
	}

	public DocumentXPathNodeIterator_Empty(DocumentXPathNodeIterator_Empty other)
	{
		this.navigator = other.navigator.deepClone();
	}

	public XPathNodeIterator deepClone()
	{
		return new DocumentXPathNodeIterator_Empty(this);
	}

	public boolean moveNext()
	{
		return false;
	}

	public XPathNavigator getCurrent()
	{
		return this.navigator;
	}

	public int getCurrentPosition()
	{
		return 0;
	}

	public int getCount()
	{
		return 0;
	}
}
