/*
 * Takes the calls of a path walk and splits the path into sub-paths at each moveTo. For each
 * sub-path it keeps a GeneralPath, the straight segments from lineTo and close, and a closed flag,
 * in three lists that grow together so index i always refers to the same sub-path. A sub-path
 * counts as closed after closePath, or when a lineTo, quadTo or curveTo ends exactly on its start
 * point. The next drawing call after that opens a new sub-path at the same start.
 */
package com.aspose.ms.core.System.Drawing.stroke2.adjust;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.core.System.Drawing.math.LineSegment;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

class CapPathSplitter implements PathConsumer {

    private List<GeneralPath> subPaths = new ArrayList<GeneralPath>();
    private List<List<LineSegment>> subPathsSegments = new ArrayList<List<LineSegment>>();
    private List<Boolean> closedFlags = new ArrayList<Boolean>();

    private float sx, sy;
    private float cx, cy;
    private GeneralPath currSubPath;

    /**
     * Builds a new list of converted paths on each call; the segment and flag getters return the
     * live lists.
     */
    public List<GraphicsPath> getSubPaths() {
        List<GraphicsPath> result = new ArrayList<GraphicsPath>(subPaths.size());
        for (GeneralPath subPath : subPaths) {
            result.add(GraphicsPath.fromJava(subPath));
        }
        return result;
    }

    public List<List<LineSegment>> getSubPathsSegments() {
        return subPathsSegments;
    }

    public List<Boolean> getClosedFlags() {
        return closedFlags;
    }

    /**
     * After a closure, drawing resumes in a fresh sub-path that starts at the closed one's start
     * point.
     */
    private GeneralPath currPath() {
        if (currSubPath == null)
            startNewSubPath(sx, sy);
        return currSubPath;
    }

    private void setClosedCurrSubPath() {
        closedFlags.set(closedFlags.size() - 1, true);
        currSubPath = null;
    }

    private void startNewSubPath(float x, float y) {
        GeneralPath newSubPath = new GeneralPath();
        newSubPath.moveTo(x, y);
        subPaths.add(newSubPath);
        subPathsSegments.add(new ArrayList<LineSegment>());
        closedFlags.add(false);
        currSubPath = newSubPath;
        sx = x;
        sy = y;
        cx = x;
        cy = y;
    }

    public void moveTo(float x, float y) {
        startNewSubPath(x, y);
    }

    public void lineTo(float x, float y) {
        currPath().lineTo(x, y);
        subPathsSegments.get(subPathsSegments.size() - 1).add(new LineSegment(cx, cy, x, y));
        cx = x;
        cy = y;

        // Exact float equality: ending at (1e-7, 0) on a path that started at (0, 0) does not
        // close it.
        if (x == sx && y == sy)
            setClosedCurrSubPath();
    }

    /**
     * No segment is recorded for quadratic or cubic pieces, so callers flatten the path first when
     * they need complete segments.
     */
    public void quadTo(float x1, float y1, float x2, float y2) {
        currPath().quadTo(x1, y1, x2, y2);
        cx = x2;
        cy = y2;

        if (x2 == sx && y2 == sy)
            setClosedCurrSubPath();
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3,
                        float y3) {
        currPath().curveTo(x1, y1, x2, y2, x3, y3);
        cx = x3;
        cy = y3;

        if (x3 == sx && y3 == sy)
            setClosedCurrSubPath();
    }

    public void closePath() {
        // Closing a sub-path that is already closed still appends a segment from the current point
        // to the start, which has zero length when the sub-path ended on its start; with no
        // sub-paths at all, nothing happens.
        if (currSubPath == null) {
            if (subPaths.isEmpty() == false) {
                subPaths.get(subPaths.size() - 1).closePath();
                subPathsSegments.get(subPathsSegments.size() - 1).add(new LineSegment(cx, cy, sx, sy));
            }
        } else {
            currPath().closePath();
            subPathsSegments.get(subPathsSegments.size() - 1).add(new LineSegment(cx, cy, sx, sy));
            setClosedCurrSubPath();
        }
    }

    public void pathDone() {
    }
}
