/*
 * Exposes the records held by the base source as Items, by index and by iteration, casting each
 * record to Item on access. The three enumeration entry points all return a new ItemEnumerator
 * over the same record collection.
 */
package com.aspose.i.collections.items;

import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.lang.TagValueCast;

import java.util.Iterator;

public final class ItemList extends ItemSource implements IGenericEnumerable<Item> {
	public final Item getItem(int index) {
		// An index outside 0 to size minus one returns the cast of null instead of throwing; with
		// three records, index 3 or -1 takes this path.
		if (index < 0 || index >= getRecords().size()) {
			return TagValueCast.cast(null, Item.class);
		}
		return TagValueCast.cast(getRecords().get(index), Item.class);
	}

	public final IGenericEnumerator<Item> getGenericEnumerator() {
		return new ItemEnumerator(getRecords());
	}

	public final IEnumerator getEnumerator() {
		return getGenericEnumerator();
	}

	@Override
	public final IGenericEnumerator<Item> iterator() {
		return getGenericEnumerator();
	}

	/**
	 * Position, reset and dispose all pass through to the wrapped record enumerator; only next
	 * adds the cast to Item, and remove always throws.
	 */
	static final class ItemEnumerator implements IGenericEnumerator<Item> {
		public ItemEnumerator(IGenericEnumerable<Record> records) {
			recordEnumerator = records.iterator();
		}

		@Override
		public final void dispose() {
			recordEnumerator.dispose();
		}

		@Override
		public final boolean hasNext() {
			return recordEnumerator.hasNext();
		}

		@Override
		public final void reset() {
			recordEnumerator.reset();
		}

		@Override
		public final void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public final Item next() {
			return TagValueCast.cast(recordEnumerator.next(), Item.class);
		}

		private IGenericEnumerator<Record> recordEnumerator;
	}
}
