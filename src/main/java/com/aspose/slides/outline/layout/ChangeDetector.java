/*
 * Checks whether the paths in a geometry list join into one continuous outline: each new path must
 * start where the previous one ended, and the last end must equal the very first start. The
 * callbacks share startPoint, prevPoint and endPoint, so they rely on the visitor calling onEnter
 * before any element and onExit after all of them.
 */
package com.aspose.slides.outline.layout;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;

public class ChangeDetector extends ElementVisitor {
    private PathPoint startPoint = new PathPoint();
    private PathPoint prevPoint = new PathPoint();
    private PathPoint endPoint = new PathPoint();
    private boolean moved;
    private boolean pendingMove;
    private boolean allEqual = true;

    private ChangeDetector() {
    }

    public static boolean isUnchanged(GeometryList geometry) {
        ChangeDetector detector = new ChangeDetector();
        geometry.accept(detector);
        // An empty list counts as unchanged whatever the flags say.
        return detector.allEqual || geometry.isEmpty();
    }

    @Override
    public void onEnter(GeometryList geometry) {
        moved = true;
    }

    @Override
    public void onNewPath(PathNode node) {
        pendingMove = true;
    }

    @Override
    public void processSegments(PathSegments segments) {
        // An empty segment list returns before clearing moved or pendingMove, so those flags carry
        // over to the next element.
        if (segments.getItems().size() <= 0) {
            return;
        } else if (moved) {
            segments.getItems().get_Item(0).copyTo(startPoint);
            startPoint.copyTo(prevPoint);
        }
        if (pendingMove && !moved) {
            segments.getItems().get_Item(0).copyTo(prevPoint);
            // E.g. a path ending at (5,0) followed by one starting at (5,0) keeps allEqual true; a
            // start at (6,0) makes it false for good.
            allEqual = allEqual & endPoint.equals(prevPoint.getPointData());
        }
        moved = false;
        pendingMove = false;
        segments.getItems().get_Item(segments.getItems().size() - 1).copyTo(endPoint);

    }

    @Override
    public void processShape(PathGeometry shape) {
        if (moved) {
            shape.getNode().getStartPoint().copyTo(startPoint);
            startPoint.copyTo(prevPoint);
        }
        if (pendingMove && !moved) {
            shape.getNode().getStartPoint().copyTo(prevPoint);
            allEqual = allEqual & endPoint.equals(prevPoint.getPointData());
        }

        moved = false;
        pendingMove = false;
        shape.getNode().getEndPoint().copyTo(endPoint);

    }

    @Override
    public void onEndPath(PathNode node) {
        if (node.isClosed()) {
            // A closed path ends back at its own start, which prevPoint holds, so that point is
            // what the next path or onExit compares against.
            prevPoint.copyTo(endPoint);
        }
    }

    @Override
    public void onExit(GeometryList geometry) {
        allEqual = allEqual & endPoint.equals(startPoint.getPointData());
    }
}
