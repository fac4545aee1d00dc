/*
 * Keeps an append-only list of registry items keyed by the GuidFormatter form of an entry name, so
 * each distinct key gets one index that stays fixed and that getItem later resolves.
 */
package com.aspose.slides;

import com.aspose.ms.System.StringHelper;
import com.aspose.slides.io.fileattributes.GuidFormatter;

class ItemRegistry {
	private RegistryItem[] items = new RegistryItem[0];

	public RegistryItem getItem(int index) {
		return items[index];
	}

	int intern(PackageEntry entry) {
		String type = GuidFormatter.format(entry.name);

		for (int i = 0; i < items.length; i++) {
			if (StringHelper.areEqual(items[i].getKey(), type))
				return i;
		}

		// When no key matches, the array is copied into one a slot longer and the new item goes
		// last, so earlier indices stay valid.
		RegistryItem[] array = new RegistryItem[items.length + 1];

		for (int i = 0; i < items.length; i++)
			array[i] = items[i];

		array[array.length - 1] = new RegistryItem(type, entry.name);
		items = array;

		return items.length - 1;
	}
}
