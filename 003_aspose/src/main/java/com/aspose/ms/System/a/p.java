package com.aspose.ms.System.a;

import com.aspose.ms.System.Collections.Queue;

/**
 * Queue under the name 001's engines use.
 */
public class p extends Queue
{
	/** Enqueue. */
	public void a(Object obj)
	{
		enqueue(obj);
	}

	/** Dequeue. */
	public Object b()
	{
		return dequeue();
	}
}
