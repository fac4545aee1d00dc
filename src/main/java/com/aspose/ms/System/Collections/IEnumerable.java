package com.aspose.ms.System.Collections;

/**
 * A sequence that can be walked with an {@link IEnumerator}; usable in a for-each loop.
 */
public interface IEnumerable<T> extends Iterable<T>
{
	IEnumerator<T> iterator();

	/** The enumerator under the name 002's callers use. */
	default IEnumerator<T> iterator_3()
	{
		return iterator();
	}
}
