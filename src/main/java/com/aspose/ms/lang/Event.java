package com.aspose.ms.lang;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A C# event: the handlers added with {@link #add} and not yet removed, in the order they were added.
 * A subclass builds the delegate that raises the event by calling each entry of {@link #invocationList}.
 */
public abstract class Event<T>
{
	/** The subscribed handlers; safe to walk while handlers are added or removed. */
	protected final List<T> invocationList = new CopyOnWriteArrayList<T>();

	/** C# {@code +=}; a null handler is ignored. */
	public void add(T handler)
	{
		if (handler != null)
			invocationList.add(handler);
	}

	/** C# {@code -=}: removes the last subscription of the handler. */
	public void remove(T handler)
	{
		int i = invocationList.lastIndexOf(handler);
		if (i >= 0)
			invocationList.remove(i);
	}
}
