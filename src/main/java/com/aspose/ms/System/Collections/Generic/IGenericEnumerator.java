package com.aspose.ms.System.Collections.Generic;

import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.IDisposable;

/// <summary>
/// A typed enumerator: hasNext moves on, next returns the current element.
/// </summary>
/// <template name="T"/>
public interface IGenericEnumerator<T> extends IEnumerator<T>, IDisposable
{
}
