package com.aspose.ms.System.a;

import com.aspose.ms.System.Collections.IEnumerator;

/**
 * IEnumerator under the name 001's engines use.
 */
public interface m<T> extends IEnumerator<T>
{
}
