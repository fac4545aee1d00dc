package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A first-in first-out collection of objects. Enumeration starts at the head.
 */
public class Queue implements ICollection
{
	private final ArrayDeque<Object> items = new ArrayDeque<Object>();
	private int version;
	private final Object syncRoot = new Object();

	public Queue()
	{
	}

	/**
	 * ArrayDeque takes no null, so null is kept as this marker.
	 */
	private static final Object NULL = new Object();

	public void enqueue(Object obj)
	{
		items.addLast(obj == null ? NULL : obj);
		version++;
	}

	/**
	 * Removes and returns the head object; throws InvalidOperationException when empty.
	 */
	public Object dequeue()
	{
		if (items.isEmpty())
		{
			throw new InvalidOperationException("Queue empty.");
		}
		version++;
		Object obj = items.removeFirst();
		return obj == NULL ? null : obj;
	}

	/**
	 * Returns the head object without removing it; throws InvalidOperationException when empty.
	 */
	public Object peek()
	{
		if (items.isEmpty())
		{
			throw new InvalidOperationException("Queue empty.");
		}
		Object obj = items.peekFirst();
		return obj == NULL ? null : obj;
	}

	public void clear()
	{
		items.clear();
		version++;
	}

	public int size()
	{
		return items.size();
	}

	public boolean isSynchronized()
	{
		return false;
	}

	public Object getSyncRoot()
	{
		return syncRoot;
	}

	/**
	 * The objects from head to tail; the array is the given one when it is long enough.
	 */
	public Object[] toArray(Object[] array)
	{
		Object[] result = array != null && array.length >= items.size() ? array : new Object[items.size()];
		int i = 0;
		for (Object obj : items)
		{
			result[i++] = obj == NULL ? null : obj;
		}
		return result;
	}

	public void copyTo(Array array, int index)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		for (Object obj : items)
		{
			array.setValue(obj == NULL ? null : obj, index++);
		}
	}

	/**
	 * Enumerates from head to tail; the queue must not change meanwhile.
	 */
	public IEnumerator iterator()
	{
		return new IEnumerator()
		{
			private final int expected = version;
			private Iterator<Object> it = items.iterator();
			private Object current;
			private boolean valid;

			public boolean hasNext()
			{
				if (expected != version)
				{
					throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
				}
				valid = it.hasNext();
				current = valid ? it.next() : null;
				return valid;
			}

			public Object next()
			{
				if (!valid)
				{
					throw new InvalidOperationException("Enumeration has either not started or has already finished.");
				}
				return current == NULL ? null : current;
			}

			public void reset()
			{
				it = items.iterator();
				valid = false;
			}

			public void remove()
			{
				throw new NotSupportedException();
			}
		};
	}
}
