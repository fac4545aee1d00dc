/*
 * Splits a path's outline into pieces that fan out from a center point, one piece per outline
 * segment. The flattened variant makes triangles from consecutive points. The other variant uses
 * Patch so that Bézier segments keep curved edges. Both join the last point back to the first so
 * the fan closes.
 */
package com.aspose.ms.core.System.Drawing.pathrender.fill.pgb;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.PathData;
import com.aspose.ms.System.Drawing.PointF;

import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a path into patches
 */
public class PatchBuilder {

    private static final float EPS = 1e-5f;

    public static List<Shape> buildPatchesForFlattenedPath(GraphicsPath path, PointF centerPt) {
        PathData pathData = path.getPathData();
        PointF[] pathPoints = pathData.getPoints();
        List<Shape> patches = new ArrayList<Shape>();

        for (int surroundInd = 0; surroundInd < pathPoints.length; surroundInd++) {
            // The last point wraps to index 0, so a 4-point path yields 4 triangles, the last
            // covering edge 3->0.
            int nextSurroundInd = surroundInd < pathPoints.length - 1 ? surroundInd + 1 : 0;
            PointF currSurroundPt = pathPoints[surroundInd];
            PointF nextSurroundPt = pathPoints[nextSurroundInd];

            Shape tri = new Triangle(centerPt, currSurroundPt, nextSurroundPt);
            patches.add(tri);
        }
        return patches;
    }

    public static List<Shape> buildPatchesForNotFlattenedPath(GraphicsPath path, PointF centerPt) {
        PathData pathData = path.getPathData();
        PointF[] pathPoints = pathData.getPoints();
        byte[] types = pathData.getTypes();
        List<Shape> patches = new ArrayList<Shape>();

        for (int surroundInd = 0; surroundInd < pathPoints.length; /* special */) {
            int nextSurroundInd = surroundInd + 1;
            if (nextSurroundInd > pathPoints.length - 1) {
                nextSurroundInd = 0;
            }

            // Type bits 0x03 mark a Bézier point, so the segment spans three points and the end
            // index jumps to the curve's end; for example, start 0 with point 1 a Bézier point
            // gives end 3.
            if ((types[nextSurroundInd] & 0xFF & 0x03) == 0x03) {
                nextSurroundInd += 2;
            }
            Shape patch = new Patch(centerPt, pathPoints, surroundInd, nextSurroundInd);
            patches.add(patch);

            // An end index of 0 means the closing segment from the last point was just added, so
            // stepping by one ends the loop; otherwise the next segment starts where this one
            // ended.
            if (nextSurroundInd == 0) {
                surroundInd++;
            } else {
                surroundInd = nextSurroundInd;
            }

        }
        return patches;
    }
}
