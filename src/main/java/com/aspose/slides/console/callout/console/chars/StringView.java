/*
 * Presents a movable window over a string, given by a start offset and a length, with character
 * indexes counted from that start. The start is never moved past the end, and the end is cut back
 * to the string's length. copy returns a second window over the same string with its own offset
 * and length.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionConverter;
import com.aspose.slides.internal.core.lang.support.base.runtime.helpers.ExceptionInfo;

public class StringView implements Cloneable
{
    private String text;
    private int length;
    private int offset;

    public StringView(String aStr) {
        if (null == aStr) throw new ArgumentNullException("str");
        this.text = aStr;
        this.setOffset(0);
        this.setLength(aStr.length());
    }

    @Override
    public String toString() {
        // Returns only the characters inside the window, starting at offset and taking the current
        // length.
        return StringHelper.substring(text, offset, length);
    }

    public char charAt(int aN) {
        // The index is checked against the window, not the whole string, so on an empty window
        // charAt(0), first and last all throw.
        if (aN < 0 || aN >= this.getLength()) throw new ArgumentOutOfRangeException("index");
        return text.charAt(this.getOffset() + aN);
    }

    public void advance(int aN) {
        this.setOffset(getOffset() + aN);
    }

    public void retreat(int aN) {
        this.seekTo(getEnd() - aN);
    }

    public StringView copy() {
        return (StringView) this.copyView();
    }
    
    public char first() {
        return this.charAt(0);
    }

    public boolean isNonEmpty() {
        return getLength() > 0;
    }

    public char last() {
        return this.charAt(getLength() - 1);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int newOffset) {
        int end = getEnd();
        offset = newOffset <= getEnd() ? newOffset : getEnd();
        setLength(end - offset);
    }
    
    public int getEnd() {
        return offset + getLength();
    }
    
    /**
     * Sets the end of the window to pos; a pos before the start empties the window, and one past
     * the string is cut back by setLength, so for text of length 10 and offset 3, seekTo(20) gives
     * length 7.
     */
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
        if (getOffset() + newLength > getText().length()) {
            length = getText().length() - getOffset();
        } else {
            length = newLength;
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String aStr) {
        this.text = aStr;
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
