package com.aspose.ms.System.Collections.Generic;

/// <summary>
/// Tests two values of a type for equality and hashes them consistently.
/// </summary>
/// <template name="T"/>
public interface IGenericEqualityComparer<T>
{
	boolean equals(T x, T y);

	int getHashCode(T obj);
}
