package com.aspose.ms.System.Collections;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;

import java.util.Arrays;

/**
 * A last-in first-out collection of objects. Enumeration starts at the top.
 */
public class Stack implements ICollection
{
	private Object[] items = new Object[10];
	private int count;
	private int version;
	private final Object syncRoot = new Object();

	public Stack()
	{
	}

	public void push(Object obj)
	{
		if (count == items.length)
		{
			items = Arrays.copyOf(items, items.length * 2);
		}
		items[count++] = obj;
		version++;
	}

	/**
	 * Removes and returns the top object; throws InvalidOperationException when empty.
	 */
	public Object pop()
	{
		if (count == 0)
		{
			throw new InvalidOperationException("Stack empty.");
		}
		Object obj = items[--count];
		items[count] = null;
		version++;
		return obj;
	}

	/**
	 * Returns the top object without removing it; throws InvalidOperationException when empty.
	 */
	public Object peek()
	{
		if (count == 0)
		{
			throw new InvalidOperationException("Stack empty.");
		}
		return items[count - 1];
	}

	public void clear()
	{
		Arrays.fill(items, 0, count, null);
		count = 0;
		version++;
	}

	public int size()
	{
		return count;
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
	 * The objects from top to bottom.
	 */
	public Object[] toArray()
	{
		Object[] result = new Object[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = items[count - 1 - i];
		}
		return result;
	}

	/**
	 * Copies the objects from top to bottom into the array.
	 */
	public void copyTo(Array array, int index)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}
		Object[] objs = toArray();
		for (int i = 0; i < objs.length; i++)
		{
			array.setValue(objs[i], index + i);
		}
	}

	/**
	 * A shallow copy: the new stack holds the same objects in the same order.
	 */
	public Object deepClone()
	{
		Stack copy = new Stack();
		copy.items = Arrays.copyOf(items, items.length);
		copy.count = count;
		return copy;
	}

	/**
	 * Enumerates from the top of the stack down; the stack must not change meanwhile.
	 */
	public IEnumerator iterator()
	{
		return new IEnumerator()
		{
			private final int expected = version;
			private int index = count;
			private boolean valid;

			public boolean hasNext()
			{
				if (expected != version)
				{
					throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
				}
				valid = index > 0;
				if (valid)
				{
					index--;
				}
				return valid;
			}

			public Object next()
			{
				if (!valid)
				{
					throw new InvalidOperationException("Enumeration has either not started or has already finished.");
				}
				return items[index];
			}

			public void reset()
			{
				index = count;
				valid = false;
			}

			public void remove()
			{
				throw new NotSupportedException();
			}
		};
	}
}
