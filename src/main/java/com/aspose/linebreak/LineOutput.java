/*
 * Holds the elements to be broken into lines in insertion order, and lets callers read them back
 * by index or count them.
 */
package com.aspose.linebreak;

import com.aspose.ms.System.Collections.ArrayList;

/** The element list that a LineBreaker breaks into lines. */
public class LineOutput
{
	private final ArrayList elements = new ArrayList();

	public LineOutput()
	{
	}

	public final LineOutput add(Element element)
	{
		elements.addItem(element);
		// Returns this so calls can be chained.
		return this;
	}

	public final Element getElement(int index)
	{
		return (Element) elements.get_Item(index);
	}

	public final int size()
	{
		return elements.size();
	}
}
