package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.PathPoint;

import java.awt.geom.Point2D;

/**
 * A named destination (bookmark) at a point of the page.
 */
public class ElementInfo extends Element {
    private final PathPoint origin;
    private final String name;

    public ElementInfo(Point2D origin, String name) {
        this.origin = PathPoint.fromPoint(origin);
        this.name = name;
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitElementInfo(this);
    }

    public PathPoint getOrigin() {
        return this.origin;
    }

    public PathPoint getPosition() {
        return this.origin;
    }

    public String getName() {
        return this.name;
    }

    public String getText() {
        return this.name;
    }

    // The members under the names the PDF page writer calls: the point, the name, and whether
    // the destination stays out of the outline (the scene marks none so).
    public PathPoint getElement() {
        return this.origin;
    }

    public String getSlot() {
        return this.name;
    }

    public boolean isHidden() {
        return false;
    }
}
