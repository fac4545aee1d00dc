package com.aspose.ms.System.Collections;

/**
 * Enumerator over the entries of a non-generic dictionary.
 */
public interface IDictionaryEnumerator extends IEnumerator
{
	Object getKey();

	Object getValue();

	DictionaryEntry getEntry();
}
