/*
 * Forward iterator over an ArrayList by index; next starts at 0, so getIndex returns -1 before the
 * first call to next.
 */
package com.aspose.layout;

import com.aspose.ms.System.Collections.ArrayList;

/** An ElementIterator over an ArrayList, from its first element. */
public class ListElementIterator implements ElementIterator
{
	private final ArrayList list;

	private int next;

	public ListElementIterator(ArrayList list)
	{
		this.list = list;
	}

	public boolean hasNext()
	{
		return next < list.size();
	}

	public Object next()
	{
		return list.get_Item(next++);
	}

	public int getIndex()
	{
		return next - 1;
	}
}
