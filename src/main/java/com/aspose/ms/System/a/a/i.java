package com.aspose.ms.System.a.a;

/**
 * IList&lt;T&gt; under the name 001's engines use: b() is Count, b(index) the item.
 */
public interface i<T>
{
	int b();

	T b(int index);
}
