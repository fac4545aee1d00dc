package com.aspose.slides.chars.console;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;

/// <summary>
/// Enumerator implementation for an indexed list.
/// </summary>
class IndexedListEnumerator implements Enumerator
{
	/**
	 * Positions startIndex..endIndex are read, both inclusive. A currentIndex one below startIndex
	 * means enumeration has not started.
	 */
	private final Array collection;
	private int startIndex;
	private int currentIndex;
	private int endIndex;
	private boolean ended;

	/**
	 * Copies the position and shares the same list, so a clone continues from the same element.
	 */
	private IndexedListEnumerator(IndexedListEnumerator parent)
	{
		this.collection = parent.collection;
		this.startIndex = parent.startIndex;
		this.currentIndex = parent.currentIndex;
		this.endIndex = parent.endIndex;
		this.ended = parent.ended;
	}

	/**
	 Creates a new enumerator for the given list, reading 'count'
	 objects from index 'first' onwards.
	 */
	public IndexedListEnumerator(Array list, int first, int count)
	{
		this.collection = list;
		startIndex = first;
		// The end is inclusive: first 2 and count 3 cover 2, 3 and 4. A count of 0 leaves the end
		// below the start, so the enumerator is empty from the start.
		endIndex = first + count - 1;
		reset();
	}

	/// <summary>
	/// Checks whether or not the current state of the enumerator is valid.
	/// </summary>
	/// <remarks>
	/// This can be invalid if hasNext() hasn't been called, or if it has
	/// returned false.
	/// </remarks>
	private void checkState()
	{
		if (currentIndex < startIndex)
		{
			throw new InvalidOperationException("Enumeration has not started.");
		}
		if (ended)
		{
			throw new InvalidOperationException("Enumeration has already ended");

		}
	}

	/// <summary>
	/// Retrieves the current value of the enumerator
	/// </summary>
	/// <remarks>
	/// This may cause an exception to be thrown, as per the interface description.
	/// </remarks>
	/// 
	public Object next()
	{
		checkState();
		// Does not advance. hasNext must have returned true first.
		return collection.get(currentIndex);
	}

	/// <summary>
	/// Sets the current value of the enumerator to the newValue object.
	/// </summary>
	/// <remarks>
	/// This may cause an exception to be thrown, as per the interface description.
	/// </remarks>
	public void setCurrent(Object newValue)
	{
		checkState();
		collection.set(newValue, currentIndex);
	}

	/// <summary>
	/// Moves currentIndex forward and sets ended if no more values are
	/// to be read.
	/// </summary>
	private void advance()
	{
		currentIndex++;
		// We end the enumeration if our current index is beyond the end index.
		ended = (currentIndex > endIndex);
	}

	public boolean hasNext()
	{
		// Once ended, further calls neither advance nor throw.
		if (ended)
		{
			return false;
		}
		advance();
		return !ended;
	}

	public void reset()
	{
		currentIndex = startIndex - 1;
		ended = startIndex > endIndex;
	}

	public Object deepClone()
	{
		return cloneChecked();
	}

	/// <throws>IllegalStateException</throws>
	protected Object cloneChecked()
	{
		try
		{
			return this.clone();
		}
		catch (final CloneNotSupportedException ex)
		{
			final com.aspose.slides.runtime.runtime.console.console.console.support.runtime.ExceptionInfo info = com.aspose.slides.runtime.runtime.console.console.console.support.runtime.ExceptionHelper.getInfo(ex);
			final IllegalStateException ise = new IllegalStateException(info.getMessage());
			info.applyTo(ise);
			throw ise;
		}
	}


	protected Object clone() throws CloneNotSupportedException
	{
		return new IndexedListEnumerator(this);
	}

	/**
	 * Always throws, because the view has a fixed size.
	 */
	public void remove()
	{
		throw new NotSupportedException2("Collection was of a fixed size.");
	}
}
