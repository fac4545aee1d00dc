package com.aspose.ms.System.Collections;

import com.aspose.ms.System.Array;

/**
 * Size, enumerators and synchronization for a non-generic collection (T: the element type a
 * typed implementer enumerates).
 */
public interface ICollection<T> extends IEnumerable<T>
{
	int size();

	boolean isSynchronized();

	Object getSyncRoot();

	void copyTo(Array array, int index);
}
