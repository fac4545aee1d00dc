/*
 * Collects a stroke outline as two sides per subpath: a front side kept in drawing order and a
 * back side emitted in reverse. Both are written to a StrokePathConsumer when pathEnd or a
 * subclass flushes them. Add calls append StrokeItems to the last SubPath, creating it on demand,
 * and addClose starts a fresh one. pathEnd builds start and end cap painters that receive this
 * builder, lets them initialize and adjust while the collected subpaths are still present, and
 * then alternates flushing with cap painting. Each flush paints front items forward and back items
 * backward, closes each non-empty subpath and empties the list.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.StrokePathConsumer;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap.LineCapPainter;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap.LineCapPainterFactory;

import java.awt.geom.IllegalPathStateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractStrokeBuilder implements StrokeBuilder
{
    /**
     * Only passed on to the cap painters; the builder itself never offsets points by it.
     */
    private final float lineWidth;

    protected final StrokePathConsumer out;

    /**
     * Cap style codes handed unchanged to LineCapPainterFactory: startCap and endCap select the
     * painter for each end, and dashCap is passed to both.
     */
    protected final int startCap;
    protected final int endCap;
    protected final int dashCap;

    /**
     * Ordered subpaths. The last one receives new items, and every flush clears the list.
     */
    protected final List<SubPath> subPaths = new ArrayList<SubPath>();

    protected AbstractStrokeBuilder(float lineWidth, StrokePathConsumer out, int startCap, int endCap, int dashCap)
    {
        this.lineWidth = lineWidth;
        this.out = out;
        this.startCap = startCap;
        this.endCap = endCap;
        this.dashCap = dashCap;
    }

    @Override
    public void addFrontFirstMoveTo(float x, float y)
    {
        // Inserts at the head of the first subpath's front list. firstSubPath does not create a
        // subpath, so on an empty list get(0) throws IndexOutOfBoundsException.
        firstSubPath().addFirstFrontItem(StrokeItem.createMoveToItem(x, y));
    }

    @Override
    public void addBackFirstLineTo(float x, float y)
    {
        firstSubPath().addFirstBackItem(StrokeItem.createLineToItem(x, y));
    }

    @Override
    public void addFrontMoveTo(float x, float y)
    {
        currentSubPath().addLastFrontItem(StrokeItem.createMoveToItem(x, y));
    }

    @Override
    public void addFrontLineTo(float x, float y)
    {
        currentSubPath().addLastFrontItem(StrokeItem.createLineToItem(x, y));
    }

    @Override
    public void addFrontQuadTo(float x0, float y0, float x1, float y1, float x2, float y2)
    {
        // The start point (x0, y0) is dropped because the front side is already positioned there;
        // only the control and end points are stored.
        currentSubPath().addLastFrontItem(StrokeItem.createQuadToItem(x1, y1, x2, y2));
    }

    @Override
    public void addFrontCubicTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3)
    {
        currentSubPath().addLastFrontItem(StrokeItem.createCurveToItem(x1, y1, x2, y2, x3, y3));
    }

    @Override
    public void addBackLineTo(float x, float y)
    {
        currentSubPath().addLastBackItem(StrokeItem.createLineToItem(x, y));
    }

    @Override
    public void addBackQuadTo(float x0, float y0, float x1, float y1, float x2, float y2)
    {
        // Stored reversed, with control (x1, y1) first and the segment's start (x0, y0) as the
        // endpoint. Painted in reverse list order, it traces the segment from its end back to (x0,
        // y0).
        currentSubPath().addLastBackItem(StrokeItem.createQuadToItem(x1, y1, x0, y0));
    }

    @Override
    public void addBackCubicTo(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3)
    {
        // Same reversal for cubics: the controls swap order and (x0, y0) becomes the endpoint,
        // while (x3, y3) is dropped as the point the reversed curve starts from.
        currentSubPath().addLastBackItem(StrokeItem.createCurveToItem(x2, y2, x1, y1, x0, y0));
    }

    @Override
    public void addClose()
    {
        // Emits nothing yet; the finished subpath keeps its items and receives out.close() at the
        // next flush.
        addNewSubPath();
    }

    @Override
    public void pathEnd(PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint, PointF startMPoint, PointF currentMPoint)
    {
        // Nothing collected means no caps and no output.
        if (subPaths.isEmpty())
        {
            return;
        }

        LineCapPainter startLineCapPainter = LineCapPainterFactory.create(lineWidth, true, startCap, dashCap, this, startPoint, secondPoint, currentPoint, prevCurrentPoint, startMPoint, currentMPoint);
        LineCapPainter endLineCapPainter = LineCapPainterFactory.create(lineWidth, false, endCap, dashCap, this, startPoint, secondPoint, currentPoint, prevCurrentPoint, startMPoint, currentMPoint);

        // Both painters initialize and adjust before the first flush, while the collected items
        // are still in subPaths.
        startLineCapPainter.initialize();
        endLineCapPainter.initialize();

        startLineCapPainter.adjustCurve();
        endLineCapPainter.adjustCurve();

        // Each flush empties subPaths, so the second and third flushes emit only items added since
        // the previous one, which keeps the start cap's output ahead of the end cap's.
        paintFrontAndBackCurve();

        startLineCapPainter.paintCap();

        paintFrontAndBackCurve();

        endLineCapPainter.paintCap();

        paintFrontAndBackCurve();
    }

    @Override
    public SubPath firstSubPath()
    {
        return subPaths.get(0);
    }

    @Override
    public SubPath lastSubPath()
    {
        return subPaths.get(subPaths.size() - 1);
    }

    protected SubPath currentSubPath()
    {
        if (subPaths.isEmpty())
        {
            addNewSubPath();
        }

        return subPaths.get(subPaths.size() - 1);
    }

    protected void addNewSubPath()
    {
        subPaths.add(new SubPath());
    }

    protected void paintFrontAndBackCurve()
    {
        for (SubPath subPath : subPaths)
        {
            // Measured before painting because the painters remove items as they iterate, which
            // would leave both sizes at zero afterwards; an empty subpath gets no close.
            boolean needCloseSubPath = subPath.getFrontItems().size() > 0 || subPath.getBackItems().size() > 0;

            paintFrontCurve(subPath);
            paintBackCurve(subPath);

            if (needCloseSubPath)
            {
                out.close();
            }
        }

        subPaths.clear();
    }

    protected void paintFrontCurve(SubPath subPath)
    {
        Iterator<StrokeItem> frontForwardIterator = subPath.getFrontItems().forwardIterator();
        while (frontForwardIterator.hasNext())
        {
            StrokeItem item = frontForwardIterator.next();
            item.paint(out);
            // Removing each item as it goes leaves the front list empty, so a later flush cannot
            // paint the same item twice.
            frontForwardIterator.remove();
        }
    }

    protected void paintBackCurve(SubPath subPath)
    {
        Iterator<StrokeItem> backIter = subPath.getBackItems().backwardIterator();
        while (backIter.hasNext())
        {
            StrokeItem item = backIter.next();
            try
            {
                item.paint(out);
            }
            catch (IllegalPathStateException e){
                // No current point yet: start one at the item's coordinates, then paint the item itself
                int type = item.getType();
                item.setType(StrokeItem.TYPE_MOVE_TO);
                item.paint(out);
                item.setType(type);
                item.paint(out);
            }
            // Removed after the fallback as well, so a completed call leaves the back list empty.
            backIter.remove();
        }
    }

}
