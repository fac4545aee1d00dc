package com.aspose.ms.System.Collections;

import com.aspose.ms.System.Array;

/**
 * Size, enumerators and synchronization for a non-generic collection.
 */
public interface ICollection extends IEnumerable
{
	int size();

	boolean isSynchronized();

	Object getSyncRoot();

	void copyTo(Array array, int index);
}
