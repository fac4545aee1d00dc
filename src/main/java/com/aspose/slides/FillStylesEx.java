/*
 * Keeps an ordered list of FillFormatEx entries. Adding, inserting and removing are
 * package-private, while the count, indexed access and iteration are public.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class FillStylesEx implements IEnumerable<FillFormatEx> {
    /**
     * The list is untyped, so get_Item casts every element back to FillFormatEx.
     */
    ArrayList items = new ArrayList();

    FillStylesEx() {
    }

    public int getCount() {
        return items.size();
    }

    int addFill(FillFormatEx fill) {
        // The result is the index that addItem reports for the new entry.
        return items.addItem(fill);
    }

    void insertFill(int index, FillFormatEx fill) {
        items.insertItem(index, fill);
    }

    void removeFill(FillFormatEx fill) {
        items.removeItem(fill);
    }

    void removeFillAt(int index) {
        items.removeAt(index);
    }

    void clearFills() {
        items.clear();
    }

    public FillFormatEx get_Item(int index) {
        // Index bounds are checked by the underlying list, not here.
        return (FillFormatEx) items.get_Item(index);
    }

    public IEnumerator<FillFormatEx> iterator() {
        return items.iterator_3();
    }

    public Iterator iterator_2() {
        return this.iterator_3();
    }
}
