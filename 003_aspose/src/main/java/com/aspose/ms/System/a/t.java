package com.aspose.ms.System.a;

import com.aspose.ms.System.Collections.Stack;

/**
 * Stack under the name 001's engines use.
 */
public class t extends Stack
{
	/** Clear. */
	public void a()
	{
		clear();
	}

	/** Peek. */
	public Object b()
	{
		return peek();
	}

	/** Push. */
	public void b(Object obj)
	{
		push(obj);
	}

	/** Pop. */
	public Object c()
	{
		return pop();
	}
}
