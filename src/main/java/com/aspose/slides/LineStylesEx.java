/*
 * Same structure as LineFormatsEx: an ordered, package-mutable list of LineFormatEx entries in an
 * untyped ArrayList, exposed read-only through count, index lookup and iteration.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class LineStylesEx implements IEnumerable<LineFormatEx> {
    ArrayList items = new ArrayList();

    LineStylesEx() {
    }

    public int getCount() {
        return items.size();
    }

    int add(LineFormatEx lineFormat) {
        return items.addItem(lineFormat);
    }

    void insert(int index, LineFormatEx lineFormat) {
        items.insertItem(index, lineFormat);
    }

    void remove(LineFormatEx lineFormat) {
        items.removeItem(lineFormat);
    }

    void removeAt(int index) {
        items.removeAt(index);
    }

    void clear() {
        items.clear();
    }

    /**
     * Casting back is safe since only LineFormatEx values are ever added or inserted.
     */
    public LineFormatEx get_Item(int index) {
        return (LineFormatEx) items.get_Item(index);
    }

    public IEnumerator<LineFormatEx> iterator() {
        return items.iterator_3();
    }

    /**
     * Gives the same entries through a raw java.util.Iterator.
     */
    public Iterator iterator_2() {
        return iterator_3();
    }
}
