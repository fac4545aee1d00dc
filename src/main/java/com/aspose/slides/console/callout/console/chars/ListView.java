/*
 * Presents a movable window over an ArrayList, given by a start offset and a length, with indexes
 * counted from that start. advance moves the start forward and retreat pulls the end back, both
 * clamped so the window stays inside the list; copy gives a separate window over the same shared
 * list.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionConverter;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionInfo;

public class ListView implements Cloneable
{
    private ArrayList items;
    private int length;
    private int offset;

    public ListView(ArrayList aArray) {
        if (null == aArray) throw new ArgumentNullException("array");
        this.items = aArray;
        // The offset must be set before the length, because setLength clamps offset plus length
        // against the list size.
        this.setOffset(0);
        this.setLength(aArray.size());
    }

    public Object getItem(int aN) {
        if (aN < 0 || aN >= this.getLength()) throw new ArgumentOutOfRangeException("index");
        return items.get_Item(this.getOffset() + aN);
    }

    public void advance(int aN) {
        this.setOffset(getOffset() + aN);
    }
    
    public void retreat(int aN) {
        // The start stays put while the end moves back; for offset 2 and length 5, retreat(2)
        // leaves length 3, and retreating past the start leaves an empty window.
        this.seekTo(getEnd() - aN);
    }

    public ListView copy() {
        // The clone copies offset and length but shares the items list, so changes to the list
        // show in both views.
        return (ListView) this.copyView();
    }
    
    public Object first() {
        return this.getItem(0);
    }

    public boolean isNonEmpty() {
        return getLength() > 0;
    }

    public Object last() {
        return this.getItem(getLength() - 1);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int newOffset) {
        int end = getEnd();
        // The end stays fixed and the new start is capped at it: for offset 2 and length 5 (end
        // 7), setOffset(5) gives length 2, and setOffset(10) gives offset 7 with length 0.
        offset = newOffset <= getEnd() ? newOffset : getEnd();
        setLength(end - offset);
    }
    
    public int getEnd() {
        return offset + getLength();
    }
    
    public void seekTo(int pos) {
        if (pos < getOffset()) {
            setLength(0);
        } else {
            setLength(pos - offset);
        }
    }

    public int getLength() {
        return length;
    }
    
    public void setLength(int newLength) {
        if (getOffset() + newLength > getItems().size()) {
            length = getItems().size() - getOffset();
        } else {
            length = newLength;
        }
    }

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList aArray) {
        this.items = aArray;
    }

    protected Object copyView() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            ExceptionInfo wrapped = ExceptionConverter.wrap(e);
            IllegalStateException error = new IllegalStateException(wrapped.getMessage());
            wrapped.attachTo(error);
            throw error;
        }
    }
}
