/*
 * Limits another enumerator to a sub-range. It skips a fixed number of leading items on every
 * reset, then yields at most limit further items. next passes straight to the source, and hasNext
 * counts the items taken and stops at the limit. A clone shares the source enumerator.
 */
package com.aspose.slides.Collections;

import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.ICloneable;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionInfo;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionConverter;

final class RangeEnumerator implements IEnumerator, ICloneable, Cloneable {

	private int skipCount;
	private int index = 0;
	private int limit;
	private IEnumerator source;

	private RangeEnumerator() { }

	public RangeEnumerator(final IEnumerator aSource, final int skip, final int aLimit) {
		skipCount = skip;
		limit = aLimit;
		source = aSource;
		// Running reset here applies the skip before the first hasNext, and also rewinds the
		// source.
		reset();
	}

        @Override
	public Object deepClone() {
		return cloneOrFail();
	}

        @Override
	public Object next() {
		return source.next();
	}

        @Override
	public boolean hasNext() {
		// Example: skip 2 and limit 3 over six items. reset consumes items 0 and 1, hasNext then
		// yields items 2, 3 and 4, and the fourth call sees index 3 >= 3 and returns false without
		// touching the source.
		if (index >= limit) return false;
		index++;
		return source.hasNext();
	}

        @Override
	public void reset() {
		index = 0;
		source.reset();
		// The results of these calls are ignored. If the source has fewer than skipCount items, it
		// is simply exhausted, and later hasNext calls return whatever the source returns.
		for (int i = 0; i < skipCount; i++) {
			source.hasNext();
		}
	}

	protected Object cloneOrFail() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			ExceptionInfo info = ExceptionConverter.wrap(e);
			IllegalStateException ise = new IllegalStateException(info.getMessage());
			info.applyTo(ise);
			throw ise;
		}
	}

	protected Object clone() throws CloneNotSupportedException {
		final RangeEnumerator clone = new RangeEnumerator();

		clone.skipCount = skipCount;
		clone.index     = index;
		clone.limit     = limit;
		// The source is shared, not copied, so advancing either enumerator also moves the other.
		clone.source    = source;

		return clone;
	}

        @Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
