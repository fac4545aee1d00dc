package com.aspose.slides.callout;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * Straight lines through a list of points.
 */
public class PathSegments extends Element {
    private final List<PathPoint> points = new List<PathPoint>();

    public void accept(ElementVisitor visitor) {
        visitor.visitPathSegments(this);
    }

    /**
     * The live list of points; callers add to it directly.
     */
    public List<PathPoint> getPoints() {
        return this.points;
    }

    public List<PathPoint> getItems() {
        return this.points;
    }
}
