package com.aspose.ms.System.Collections.Comparers;

/**
 * Tests two objects for equality and hashes them the same way; a hash table uses it for its keys.
 */
public interface EqualityComparer
{
	boolean equals(Object x, Object y);

	int getHashCode(Object obj);
}
