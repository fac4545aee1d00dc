package com.aspose.ms.System.Collections;

import java.util.Iterator;

/**
 * Enumerator of a sequence. hasNext moves to the next element and next returns the current one;
 * reset moves back before the first element.
 */
public interface IEnumerator<T> extends Iterator<T>
{
	void reset();
}
