/*
 * Shared state and geometry helpers for line cap painters. The constructor snapshots the builder's
 * first and last sub-paths and clones the four points, so a painter works on its own copies.
 * findIntersection finds where a cap segment meets the polyline formed by stroke item check
 * points. It returns a count of consumed items of the kind removeFirstItems and removeLastItems
 * take.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeItem;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeItems;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.SubPath;

import java.util.Iterator;

public abstract class AbstractCapPainter implements LineCapPainter
{
    protected float lineWidth;
    protected StrokeBuilder strokeBuilder;
    protected SubPath firstSubPathCopy;
    protected SubPath lastSubPathCopy;
    protected PointF startPoint;
    protected PointF secondPoint;
    protected PointF currentPoint;
    protected PointF prevCurrentPoint;

    /**
     * Result of a search: the crossing point, or null when none was found, plus how many items
     * were consumed before it.
     */
    protected static class IntersectionInfo
    {
        private PointF intersectedPoint;
        private int iterationsCount;

        public IntersectionInfo(PointF intersectedPoint, int iterationsCount)
        {
            this.intersectedPoint = intersectedPoint;
            this.iterationsCount = iterationsCount;
        }

        public PointF getIntersectedPoint()
        {
            return intersectedPoint;
        }

        public int getIterationsCount()
        {
            return iterationsCount;
        }
    }

    protected AbstractCapPainter(
            float lineWidth,
            StrokeBuilder strokeBuilder,
            PointF startPoint,
            PointF secondPoint,
            PointF currentPoint,
            PointF prevCurrentPoint)
    {
        this.lineWidth = lineWidth;
        this.strokeBuilder = strokeBuilder;
        // These are copies, so removing items from them does not touch the lists inside the
        // builder's own sub-paths.
        this.firstSubPathCopy = strokeBuilder.firstSubPath().getCopy();
        this.lastSubPathCopy = strokeBuilder.lastSubPath().getCopy();
        this.startPoint = startPoint.Clone();
        this.secondPoint = secondPoint.Clone();
        this.currentPoint = currentPoint.Clone();
        this.prevCurrentPoint = prevCurrentPoint.Clone();
    }

    /**
     * Pairs each non-null check point with the previous non-null one and intersects that segment
     * with startPoint-endPoint, stopping at the first crossing. Items whose check point is null
     * are still counted but form no segment.
     */
    protected IntersectionInfo findIntersection(PointF startPoint, PointF endPoint, Iterator<StrokeItem> itemIterator)
    {
        PointF intersectedPoint = null;
        int iterations = 0;
        PointF lastPoint = null;
        while (intersectedPoint == null && itemIterator.hasNext())
        {
            iterations++;
            StrokeItem strokeItem = itemIterator.next();
            PointF checkPoint = strokeItem.getCheckPoint();
            if (checkPoint != null)
            {
                if (lastPoint != null)
                {
                    intersectedPoint = intersect(
                            startPoint,
                            endPoint,
                            lastPoint, checkPoint);
                }
                lastPoint = checkPoint;
            }
        }
        // On a hit, the last item read (the one whose check point closes the crossing segment) is
        // left out of the count. With items A, B and C and a crossing between B and C, the loop
        // runs 3 times and 2 is returned. On a miss, the count is every item read.
        return new IntersectionInfo(
                intersectedPoint,
                intersectedPoint == null
                        ? iterations
                        : iterations - 1);
    }

    protected void removeFirstItems(StrokeItems items, int iterations)
    {
        removeItems(items.forwardIterator(), iterations);
    }

    protected void removeLastItems(StrokeItems items, int iterations)
    {
        removeItems(items.backwardIterator(), iterations);
    }

    /**
     * Stops early when the iterator runs out, so a count larger than the sequence simply empties
     * it. The iterator's own remove keeps removal valid during the walk.
     */
    private void removeItems(Iterator<StrokeItem> itemIterator, int iterations)
    {
        for (int ind = 0; itemIterator.hasNext() && ind < iterations; ind++)
        {
            itemIterator.next();
            itemIterator.remove();
        }
    }

    /**
     * Scales v to length destLen while keeping its direction; for example, (3, 4) scaled to 10
     * gives (6, 8). v must be non-zero, because a zero length divides by zero and yields infinite
     * or NaN components.
     */
    public static PointF normalizeTo(PointF v, float destLen)
    {
        float sizeSq = v.getX() * v.getX() + v.getY() * v.getY();
        float scaleFactor = destLen / (float)Math.sqrt(sizeSq);
        return new PointF(v.getX() * scaleFactor, v.getY() * scaleFactor);
    }

    /**
     * Solves a1 + ta*(a2-a1) = b1 + tb*(b2-b1) with Cramer's rule, where d is the shared
     * determinant. Example: (0,0)-(2,0) and (1,-1)-(1,1) give d = -4, ta = tb = 0.5 and the point
     * (1, 0).
     */
    public static PointF intersect(PointF a1, PointF a2, PointF b1, PointF b2)
    {
        float d = (a1.getX() - a2.getX()) * (b2.getY() - b1.getY()) - (a1.getY() - a2.getY()) * (b2.getX() - b1.getX());
        float da = (a1.getX() - b1.getX()) * (b2.getY() - b1.getY()) - (a1.getY() - b1.getY()) * (b2.getX() - b1.getX());
        float db = (a1.getX() - a2.getX()) * (a1.getY() - b1.getY()) - (a1.getY() - a2.getY()) * (a1.getX() - b1.getX());
        // A near-zero determinant means the segments are parallel or collinear, and such segments
        // are reported as not crossing.
        if (Math.abs(d) < 0.0001)
        {
            return null;
        }
        float ta = da / d;
        float tb = db / d;
        // Both parameters must lie in [0, 1] inclusive, so segments that only touch at an end
        // point still count as crossing.
        if (0 <= ta && ta <= 1 && 0 <= tb && tb <= 1)
        {
            return new PointF(a1.getX() + ta * (a2.getX() - a1.getX()), a1.getY() + ta * (a2.getY() - a1.getY()));
        }
        else
        {
            return null;
        }
    }

    /**
     * Swaps the coordinates in place through setters, so every holder of either reference sees the
     * change. The temporary copy keeps p1's old values.
     */
    protected void swapPointValues(PointF p1, PointF p2)
    {
        PointF t = new PointF(p1.getX(), p1.getY());
        p1.setX(p2.getX());
        p1.setY(p2.getY());
        p2.setX(t.getX());
        p2.setY(t.getY());
    }

}
