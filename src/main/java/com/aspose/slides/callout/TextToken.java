package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.Rect;

/**
 * A hyperlink over an active rect. Mode 0 links to the text (a URI, or a named destination when
 * escaped); mode 1 is a jump of the given type (weight), with index the target page or -1.
 */
public class TextToken {
    private final Rect origin = new Rect();
    private final int mode;
    private final int weight;
    private final int index;
    private final String text;
    private final boolean escaped;

    public TextToken(Rect activeRect, String target) {
        this(activeRect, target, false);
    }

    public TextToken(Rect activeRect, String target, boolean escaped) {
        activeRect.copyTo(this.origin);
        this.mode = 0;
        this.weight = 0;
        this.index = -1;
        this.text = target;
        this.escaped = escaped;
    }

    public TextToken(Rect activeRect, int jumpType) {
        activeRect.copyTo(this.origin);
        this.mode = 1;
        this.weight = jumpType;
        this.index = -1;
        this.text = null;
        this.escaped = false;
    }

    public Rect getOrigin() {
        return this.origin;
    }

    public int getMode() {
        return this.mode;
    }

    public int getWeight() {
        return this.weight;
    }

    public int getIndex() {
        return this.index;
    }

    public String getText() {
        return this.text;
    }

    public boolean isEscaped() {
        return this.escaped;
    }
}
