package com.aspose.slides.callout;

import com.aspose.ms.System.Drawing.SizeF;

/**
 * A page: its size, the paper tray it prints from (kind) and the elements drawn on it.
 */
public class ShapeNode extends Node {
    private final SizeF location;
    private final int kind;

    public ShapeNode(float width, float height) {
        this(new SizeF(width, height), 0);
    }

    public ShapeNode(SizeF size, int kind) {
        this.location = size.copy();
        this.kind = kind;
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitShape(this);
        super.accept(visitor);
        visitor.leaveShape(this);
    }

    public SizeF getLocation() {
        return this.location;
    }

    public float getWidth() {
        return this.location.getWidth();
    }

    public float getHeight() {
        return this.location.getHeight();
    }

    public int getKind() {
        return this.kind;
    }

    public void appendElements(Element[] elements) {
        for (Element element : elements) {
            add(element);
        }
    }

    /** appendElements, under the name 002's exporters (bbu) call. */
    public void do__6(Element[] elements) {
        appendElements(elements);
    }
}
