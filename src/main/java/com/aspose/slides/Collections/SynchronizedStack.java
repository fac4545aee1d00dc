/*
 * Presents a Stack that performs each operation on a wrapped Stack while holding a lock on that
 * wrapped stack object. The lock is taken on the stack object itself, while getSyncRoot reports
 * the wrapped stack's sync root. Enumeration builds a StackEnumerator over the wrapped stack, so
 * its version checks follow changes made to that stack.
 */
package com.aspose.slides.Collections;

import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Array;

class SynchronizedStack extends Stack {
	private Stack stack;

	SynchronizedStack(Stack stack)
	{
		this.stack = stack;
	}

	public int size()
	{
		synchronized (stack)
		{
			return stack.size();
		}
	}

	public boolean isSynchronized()
	{
		// This reports true regardless of the wrapped stack.
		return true;
	}

	public Object getSyncRoot()
	{
		return stack.getSyncRoot();
	}

	public void clear()
	{
		synchronized (stack)
		{
			stack.clear();
		}
	}

	public Object deepClone()
	{
		synchronized (stack)
		{
			// The clone of the wrapped stack is passed through sync before it is returned.
			return sync((Stack) stack.deepClone());
		}
	}

	public boolean contains(Object obj)
	{
		synchronized (stack)
		{
			return stack.contains(obj);
		}
	}

	@Override
	public void copyTo(Array array, int index)
	{
		synchronized (stack)
		{
			stack.copyTo(array, index);
		}
	}

	@Override
	public IEnumerator iterator_3()
	{
		synchronized (stack)
		{
			// Only creating the enumerator is locked. Walking it afterwards is not, and it throws
			// if the wrapped stack changes.
			return new StackEnumerator(stack);
		}
	}

	public <T> T[] toArray(T[] array) {
		synchronized(stack) {
			return stack.toArray(array);
		}
	}

	@Override public Object peek()
	{
		synchronized (stack)
		{
			return stack.peek();
		}
	}

        @Override public Object pop()
	{
		synchronized (stack)
		{
			return stack.pop();
		}
	}

        @Override public void push(Object obj)
	{
		synchronized (stack)
		{
			stack.push(obj);
		}
	}

	/**
	 * Routing through iterator_3 gives Java-style iteration the same enumerator.
	 */
	public java.util.Iterator iterator_2(){return iterator_3();}
}
