package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.PathPoint;

import java.awt.geom.Point2D;

/**
 * An outline (document map) entry: its title, its nesting level (code) and the point it jumps
 * to.
 */
public class LabelNode extends Element {
    private final PathPoint anchor;
    private final int code;
    private final String label;

    public LabelNode(Point2D anchor, int code, String label) {
        this.anchor = PathPoint.fromPoint(anchor);
        this.code = code;
        this.label = label;
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitLabelNode(this);
    }

    public PathPoint getAnchor() {
        return this.anchor;
    }

    public int getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }
}
