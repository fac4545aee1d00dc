package com.aspose.ms.System.a.a;

import com.aspose.ms.System.Collections.IEnumerator;

/**
 * IEnumerable&lt;T&gt; under the name 001's engines use: c_4() is GetEnumerator, iterator_2() the
 * non-generic one.
 */
public interface f<T> extends Iterable<T>
{
	g<T> c_4();

	IEnumerator iterator_2();
}
