/*
 * Enumerates a window of an ArrayList, from a start index for a fixed count of items. hasNext
 * moves the position forward and caches the element there, and next returns that cached element.
 * The list's version is read once at construction, and hasNext throws if the list has been
 * modified since then. reset returns to the position before the first item, and a clone copies the
 * position while sharing the same list.
 */
package com.aspose.slides.Collections;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.ICloneable;
import com.aspose.slides.internal.internal.console.console.console.lang.internal.ExceptionInfo;
import com.aspose.slides.internal.internal.console.console.console.lang.internal.ExceptionInfoFactory;

final class ArrayListEnumerator implements IEnumerator, ICloneable, Cloneable {

	private ArrayList list;
	private int       index;
	private int       start;
	private int       count;
	private int       version;
	private Object    current;

	private ArrayListEnumerator() {

	}

	public ArrayListEnumerator(final ArrayList aList) {
		this(aList, 0, aList.size());
	}

	@Override
	public Object deepClone() {
		return cloneOrFail();
	}


	public ArrayListEnumerator(final ArrayList aList, final int anIndex, final int aCount) {
		list = aList;
		start = anIndex;
		count = aCount;
		// The position starts one before start, so the first hasNext lands exactly on start.
		index = start - 1;
		current = null;
		// hasNext compares against this snapshot, and reset does not refresh it.
		version = ArrayList.getVersion(list);
	}

	@Override
	public Object next() {
		// The only position rejected here is the one before the first item. After hasNext has
		// returned false, current still holds the last element read.
		if (index == start - 1) {
			throw new IllegalStateException("Enumerator unusable (Reset pending, or past end of array.");
		} else {
			return current;
		}
	}

	@Override
	public boolean hasNext() {
		if (ArrayList.getVersion(list) != version) {
			throw new IllegalStateException("List has changed.");
		} else {
			// Example: with start 2 and count 3, index takes the values 2, 3 and 4, and each
			// returns true. At 5, 5-2 is 3, which is not below 3, so hasNext returns false. Every
			// later call keeps incrementing index.
			index++;
			if (index - start < count) {
				current = list.get_Item(index);
				return true;
			}
			return false;
		}
	}

	@Override
	public void reset() {
		current = null;
		index = start - 1;
	}

	protected Object cloneOrFail() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			ExceptionInfo info = ExceptionInfoFactory.create(e);
			IllegalStateException ise = new IllegalStateException(info.getMessage());
			info.applyTo(ise);
			throw ise;
		}
	}

	protected Object clone() throws CloneNotSupportedException {
		// The clone gets its own position but reads the same list, so a change to that list
		// invalidates both enumerators.
		final ArrayListEnumerator clone = new ArrayListEnumerator();

		clone.current = current;
		clone.list   = list;
		clone.index   = index;
		clone.start   = start;
		clone.count   = count;
		clone.version = version;

		return clone;
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
