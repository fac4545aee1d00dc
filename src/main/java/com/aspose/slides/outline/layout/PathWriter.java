/*
 * Replays a geometry list as drawing commands on a PointData target: one absolute moveTo per path,
 * then lineBy and curveBy steps given as integer offsets from the target's current position. The
 * callbacks share pendingStart, set by onNewPath and cleared by the first segment or shape of that
 * path, and lastPoint, the path's start, which onEndPath draws back to when the path is closed.
 */
package com.aspose.slides.outline.layout;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.util.StringHelper;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.callout.PointTriple;

public class PathWriter extends ElementVisitor {
    private PathPoint lastPoint;
    private boolean pendingStart;
    private final PointData writer;

    {
        lastPoint = PathPoint.EMPTY.getPointData();
    }

    public PathWriter(EmfArcRecord dc) {
        this(new PointData(dc));
    }

    public PathWriter(PointData dc) {
        writer = dc;
    }

    public void accept(GeometryList geometry) {
        geometry.accept(this);
    }

    @Override
    public void onNewPath(PathNode node) {
        pendingStart = true;

    }

    @Override
    public void onEndPath(PathNode node) {
        if (node.isClosed()) {
            closeFigure();
        }

    }

    @Override
    public void processSegments(PathSegments segments) {
        if (segments.getItems().size() <= 0) {
            return;
        }
        if (pendingStart) {
            segments.getItems().get_Item(0).copyTo(lastPoint);
            moveTo(lastPoint.getPointData());
            pendingStart = false;
        }

        // The loop starts again at index 0; lineTo drops the first point when it rounds to the
        // writer's current position.
        for (int i = 0; i < segments.getItems().size(); i++) {
            lineTo(segments.getItems().get_Item(i).getPointData().getPointData());
        }
    }

    @Override
    public void processShape(PathGeometry shape) {
        if (pendingStart) {
            shape.getNode().getStartPoint().copyTo(lastPoint);
            moveTo(lastPoint.getPointData());
            pendingStart = false;
        } else {
            // A shape that is not first in its path is joined to the pen position with a straight
            // line before its curves.
            lineTo(shape.getNode().getStartPoint().getPointData());
        }
        for (PointTriple triple : shape.getNode().getCurves()) {
            curveTo(triple.getSecondPoint().getPointData(), triple.getThirdPoint().getPointData());
        }

    }

    private void moveTo(PathPoint moveTo) {
        writer.moveTo(StringHelper.roundToInt(moveTo.getX()), StringHelper.roundToInt(moveTo.getY()));
    }

    private void lineTo(PathPoint lineData) {
        int diffX = StringHelper.roundToInt(lineData.getX()) - writer.getX();
        int diffY = StringHelper.roundToInt(lineData.getY()) - writer.getY();

        if (diffX == 0 && diffY == 0)
            return;

        writer.lineBy(diffX, diffY);
    }

    private void curveTo(PathPoint ctrl1, PathPoint ctrl2) {
        // The first control offset is from the current position, the second from the first control
        // point; e.g. pen (10,10) with controls (12,16) and (20,15) gives curveBy(2, 6, 8, -1).
        int x1 = StringHelper.roundToInt(ctrl1.getX()) - writer.getX();
        int y1 = StringHelper.roundToInt(ctrl1.getY()) - writer.getY();
        int x2 = StringHelper.roundToInt(ctrl2.getX()) - StringHelper.roundToInt(ctrl1.getX());
        int y2 = StringHelper.roundToInt(ctrl2.getY()) - StringHelper.roundToInt(ctrl1.getY());
        writer.curveBy(x1, y1, x2, y2);
    }

    private void closeFigure() {
        int diffX = StringHelper.roundToInt(lastPoint.getX()) - writer.getX();
        int diffY = StringHelper.roundToInt(lastPoint.getY()) - writer.getY();

        // Unlike lineTo, this issues the step even when the offset is zero.
        writer.lineBy(diffX, diffY);
    }
}
