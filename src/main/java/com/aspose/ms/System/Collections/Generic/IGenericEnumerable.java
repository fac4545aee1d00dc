package com.aspose.ms.System.Collections.Generic;

import com.aspose.ms.System.Collections.IEnumerable;

/// <summary>
/// A typed sequence; usable in a for-each loop.
/// </summary>
/// <template name="T"/>
public interface IGenericEnumerable<T> extends IEnumerable<T>
{
	IGenericEnumerator<T> iterator();
}
