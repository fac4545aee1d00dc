/*
 * Computes the axis-aligned bounding box of a geometry list by visiting it and widening a running
 * min/max over every point it yields; computeBounds makes a fresh calculator per call, so no state
 * carries over between calls.
 */
package com.aspose.slides.outline.layout;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathSegments;

public class BoundsCalculator extends ElementVisitor {
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;
    /**
     * False until the first point seeds all four extremes; without it the zero defaults would stay
     * inside every box.
     */
    private boolean hasPoint;

    private BoundsCalculator() {
    }

    public static Rect computeBounds(GeometryList geometry) {
        BoundsCalculator calculator = new BoundsCalculator();
        geometry.accept(calculator);
        // Returns x, y, width and height; e.g. points (1,5) and (4,2) give (1,2,3,3). With no
        // points every field stays 0, giving an empty box at the origin.
        return new Rect(calculator.minX, calculator.minY, calculator.maxX - calculator.minX,
                calculator.maxY - calculator.minY);
    }

    @Override
    public void processSegments(PathSegments segments) {
        for (int i = 0; i < segments.getItems().size(); i++) {
            includePoint(segments.getItems().get_Item(i).getPointData().getPointData());
        }
    }

    @Override
    public void processShape(PathGeometry shape) {
        // Control points count too, so for curves the box covers the whole control polygon and can
        // be wider than the drawn curve.
        includePoint(shape.getNode().getStartPoint().getPointData());
        includePoint(shape.getNode().getControlPoint1().getPointData());
        includePoint(shape.getNode().getControlPoint2().getPointData());
        includePoint(shape.getNode().getEndPoint().getPointData());
    }

    private void includePoint(PathPoint point) {
        if (!hasPoint) {
            minX = maxX = point.getX();
            minY = maxY = point.getY();
            hasPoint = true;
        }
        if (point.getX() > maxX) {
            maxX = point.getX();
        }
        if (point.getY() > maxY) {
            maxY = point.getY();
        }
        if (point.getX() < minX) {
            minX = point.getX();
        }
        if (point.getY() < minY) {
            minY = point.getY();
        }
    }
}
