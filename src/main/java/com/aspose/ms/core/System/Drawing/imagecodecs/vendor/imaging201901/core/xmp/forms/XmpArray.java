/*
 * Keeps an ordered list of XMP elements for an array or alternative, with add, remove, clear,
 * count and array export; its element type is fixed to Array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.forms;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;

/// Array or alternative of structured and unstructured elements
class XmpArray extends XmpElementBase {
	private final List<XmpElementBase> items = new List<XmpElementBase>();

	public XmpArray() {
		super(XmpElementType.Array);
	}

	/**
	 * Null elements are rejected, but duplicates are not checked, so the same element can appear
	 * several times.
	 */
	public final void addItem(XmpElementBase element) {
		if (element == null) {
			throw new ArgumentNullException("element");
		}

		items.addItem(element);
	}

	/**
	 * Returns false without changing the list when the element is absent; when present, only one
	 * occurrence is removed.
	 */
	public final boolean remove(XmpElementBase element) {
		if (items.containsItem(element)) {
			return items.removeItem(element);
		}

		return false;
	}

	public final void clear() {
		items.clear();
	}

	public final XmpElementBase[] getElements() {
		return items.toArray(new XmpElementBase[0]);
	}

	public final int getCount() {
		return items.size();
	}
}
