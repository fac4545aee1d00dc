/*
 * Decides whether a shape's outline is a single closed axis-aligned rectangle. It walks the path
 * iterator and records the move-to point and each edge's end in a shared context. Every edge must
 * be horizontal or vertical within a tolerance, and it must alternate direction with the previous
 * edge. After exactly four edges, the path must end back at its start.
 */
package com.aspose.ms.core.System.Drawing.math;

import java.awt.Shape;
import java.awt.geom.PathIterator;

public class FigureUtils {
    /**
     * Index 0 holds the move-to point and indexes 1 to 4 hold the end of each edge, so edgeNum
     * also indexes the last vertex. isLastVert records the previous edge's direction.
     */
    private static class SingleAlignedContext {
        int edgeNum;
        boolean isLastVert;
        double[] x;
        double[] y;

        SingleAlignedContext() {
            edgeNum = 0;
            isLastVert = false;
            x = new double[5];
            y = new double[5];
        }
    }

    public static boolean isSingleAlignedRect(Shape shape) {
        final double EPS = 0.01;

        SingleAlignedContext ctx = new SingleAlignedContext();

        PathIterator pi = shape.getPathIterator(null);
        final double[] coords = new double[3 * 2]; // shape.getPathIterator routine supports only
        // segments where 0, 1, 2 or 3 double points are provided
        while (!pi.isDone()) {
            switch (pi.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    // A move-to after any edge begins a second subpath, which rules out a single
                    // rectangle.
                    if (ctx.edgeNum > 0) {
                        return false;
                    }
                    ctx.x[0] = coords[0];
                    ctx.y[0] = coords[1];

                    break;
                case PathIterator.SEG_LINETO:
                    if (!processLineToForIsAlignedRect(coords[0], coords[1], ctx, EPS)) {
                        return false;
                    }
                    break;
                case PathIterator.SEG_CLOSE:
                    // The close adds a final edge back to the start unless the last vertex already
                    // equals the start (per MathUtils.isEqual). This way, closing a path that is
                    // already explicitly closed does not count an extra edge.
                    if ((ctx.edgeNum <= 0
                          || !MathUtils.isEqual(ctx.x[ctx.edgeNum], ctx.y[ctx.edgeNum],
                                                ctx.x[0], ctx.y[0], EPS))
                        && !processLineToForIsAlignedRect(ctx.x[0], ctx.y[0], ctx, EPS)) {
                        return false;
                    }
                    break;
                case PathIterator.SEG_QUADTO:
                case PathIterator.SEG_CUBICTO:
                    return false;
            }

            pi.next();
        }

        // For example, a move to (0,0), lines to (10,0), (10,5) and (0,5), and a close give
        // horizontal, vertical, horizontal and vertical edges ending at (0,0). That yields edgeNum
        // 4 and true.
        if (ctx.edgeNum == 4) {
            return  MathUtils.isEqual(ctx.x[ctx.edgeNum], ctx.y[ctx.edgeNum], ctx.x[0], ctx.y[0], EPS);
        } else {
            return false;
        }
    }

    private static boolean processLineToForIsAlignedRect(double x,
                                                  double y,
                                                   SingleAlignedContext ctx,
                                                  final double EPS) {
        ctx.edgeNum++;
        // The arrays hold five points, so a fifth edge is rejected before anything is written past
        // them.
        if (ctx.edgeNum >= 5) {
            return false;
        }

        ctx.x[ctx.edgeNum] = x;
        ctx.y[ctx.edgeNum] = y;

        boolean isVert = isVertical(ctx.x[ctx.edgeNum], ctx.y[ctx.edgeNum],
                                    ctx.x[ctx.edgeNum - 1], ctx.y[ctx.edgeNum - 1], EPS);
        boolean isHoriz = isHorizontal(ctx.x[ctx.edgeNum], ctx.y[ctx.edgeNum],
                                       ctx.x[ctx.edgeNum - 1], ctx.y[ctx.edgeNum - 1], EPS);

        if (!isVert && !isHoriz) {
            return false;
        } else {
            // A zero-length edge reads as both vertical and horizontal, so here it counts as
            // vertical.
            if (ctx.edgeNum > 1 && isVert == ctx.isLastVert) {
                return false;
            }

            ctx.isLastVert = isVert;

            return true;
        }
    }

    private static boolean isVertical(double x1, double y1, double x2, double y2, final double eps) {
        return Math.abs(x1 - x2) <= eps;
    }

    private static boolean isHorizontal(double x1, double y1, double x2, double y2, final double eps) {
        return Math.abs(y1 - y2) <= eps;
    }
}
