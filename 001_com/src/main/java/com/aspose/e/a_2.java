package com.aspose.e;

import java.util.Iterator;
import java.util.List;

/**
 * Iterates a list of areas (k_2).
 */
public class a_2 implements k_2
{
	private final Iterator iterator;

	public a_2(List list)
	{
		this.iterator = list.iterator();
	}

	public boolean b()
	{
		return iterator.hasNext();
	}

	public Object c()
	{
		return iterator.next();
	}
}
