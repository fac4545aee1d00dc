/*
 * Holds LineFormatEx entries in an ArrayList with the same shape as LineFormatsEx: a public count,
 * indexed reading and iteration, and mutation only from within the package.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

/// Collection of line formats.
public class LineStylesEx implements IEnumerable<LineFormatEx> {

    ArrayList items;

    LineStylesEx() {
        this.items = new ArrayList();
    }

    public int getCount() {
        return this.items.size();
    }

    int add(LineFormatEx format) {
        return this.items.addItem(format);
    }

    void insert(int index, LineFormatEx format) {
        this.items.insertItem(index, format);
    }

    void remove(LineFormatEx format) {
        this.items.removeItem(format);
    }

    void removeAt(int index) {
        this.items.removeAt(index);
    }

    void clear() {
        this.items.clear();
    }

    /**
     * The typed add and insert accept only LineFormatEx, so the cast holds for items that were
     * added through them.
     */
    public LineFormatEx get_Item(int index) {
        return (LineFormatEx) this.items.get_Item(index);
    }


    /**
     * iterator_2 delegates here, so both iteration entry points walk the same list.
     */
    public IEnumerator<LineFormatEx> iterator_3() {
        return this.items.iterator_3();
    }  public Iterator iterator_2() {return iterator_3();}

}
