package com.aspose.imaging.internal.generic;

/**
 * Tests two objects for equality and hashes them consistently (the non-generic comparer that
 * collections.ComparatorAdapter serves).
 */
public interface IEqualityComparer
{
	boolean areEqual(Object x, Object y);

	int getHashCode(Object obj);
}
