package com.aspose.ms.System.a.a;

import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.IEnumerator;

/**
 * IEnumerator&lt;T&gt; under the name 001's engines use.
 */
public interface g<T> extends IGenericEnumerator<T>, IEnumerator<T>
{
}
