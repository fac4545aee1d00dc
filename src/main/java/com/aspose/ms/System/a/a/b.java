/*
 * Gives a Dictionary the short member names its callers use. b, d, f(key) and h set, read, test
 * and remove a value by key. f() wraps the dictionary's value collection as an f, and every
 * enumerator that f hands out is a g that passes each step to the collection's own enumerator.
 */
package com.aspose.ms.System.a.a;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

/**
 * Dictionary&lt;TKey, TValue&gt; under the name 001's engines use; the members they call hand on to
 * Dictionary's.
 */
public class b<TKey, TValue> extends Dictionary<TKey, TValue>
{
	/** this[key] = value. */
	public void b(TKey key, TValue value)
	{
		set_Item(key, value);
	}

	/** this[key]. */
	public TValue d(TKey key)
	{
		return get_Item(key);
	}

	/** ContainsKey. */
	public boolean f(TKey key)
	{
		return containsKey(key);
	}

	/** Remove. */
	public boolean h(TKey key)
	{
		return removeItemByKey(key);
	}

	/** Values. */
	public f<TValue> f()
	{
		// The value collection is fetched once, when f() is called, and every enumerator made
		// later reads from it.
		final ValueCollection<TKey, TValue> values = getValues();
		return new f<TValue>()
		{
			public g<TValue> c_4()
			{
				// Each call opens a fresh inner enumerator, so two loops over the same f keep
				// separate positions.
				final IGenericEnumerator<TValue> inner = values.iterator();
				return new g<TValue>()
				{
					public boolean hasNext()
					{
						return inner.hasNext();
					}

					public TValue next()
					{
						return inner.next();
					}

					public void reset()
					{
						inner.reset();
					}

					public void dispose()
					{
						inner.dispose();
					}
				};
			}

			// The non-generic and the java.lang.Iterable routes both return c_4(), so every kind
			// of loop walks the values the same way.
			public IEnumerator iterator_2()
			{
				return c_4();
			}

			public Iterator<TValue> iterator()
			{
				return c_4();
			}
		};
	}
}
