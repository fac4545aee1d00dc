/*
 * Keeps an ordered list of XMP packages and finds one by namespace URI, comparing without case and
 * returning the first match or null.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;
import com.aspose.ms.System.Collections.Generic.IGenericEnumerator;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public final class XmpPackageBaseCollection implements IGenericEnumerable<XmpPackage> {
    private final List<XmpPackage> list = new List<XmpPackage>();

    public final int getCount() {
        return list.size();
    }

    /**
     * Allows duplicates, so the same package or two packages with one URI can both sit in the
     * list. getPackage then finds the earlier one.
     */
    public final void add(XmpPackage item) {
        list.addItem(item);
    }

    public final void remove(XmpPackage item) {
        list.removeItem(item);
    }

    /**
     * Returns a new array, so changing the array leaves the collection as it was.
     */
    public final XmpPackage[] getPackages() {
        return list.toArray(new XmpPackage[0]);
    }

    public final XmpPackage getPackage(String namespaceUri) {
        Iterator<XmpPackage> iter = list.iterator();
        try {
            while (iter.hasNext()) {
                XmpPackage item = iter.next();
                // 5 = ordinal, case-insensitive comparison
                if (StringExtensions.equals(item.getNamespaceUri(), namespaceUri, (short) 5)) {
                    return item;
                }
            }

            // Returns null when no package matches, including when the list is empty.
            return null;
        } finally {
            if (Operators.is(iter, IDisposable.class)) {
                ((IDisposable) iter).dispose();
            }
        }
    }

    public final void clear() {
        list.clear();
    }

    public final IGenericEnumerator<XmpPackage> iterator() {
        return (IGenericEnumerator) list.iterator();
    }

    /**
     * Returns a non-generic enumerator over the same list as iterator().
     */
    public final IEnumerator iterator_() {
        return (IEnumerator) list.iterator();
    }
}
