package com.aspose.h.f.recording;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.h.paint.BrushValue;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.Matrix2;
import com.aspose.h.paint.PenValue;

/**
 * Collects the bounds of the drawing operations of a metafile.
 * IMPORTANT: This class is for WMF only!
 * Only drawing operations are accepted. Path operations throw.
*/
public final class MetafileBoundsCalculator extends GraphicsBase
{
    private MetafileContext context;

    /**
     * Bounds start inverted, with min at Float.MAX_VALUE and max at -Float.MAX_VALUE, so the first
     * expandBounds call replaces all four. While nothing has been added, minX > maxX and minY >
     * maxY. -Float.MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float, not
     * the most negative one.
     */
    float minX = Float.MAX_VALUE;
    float minY = Float.MAX_VALUE;
    float maxX = -Float.MAX_VALUE;
    float maxY = -Float.MAX_VALUE;

    MetafileBoundsCalculator(MetafileContext context)
    {
        this.context = context;
    }

    /** 
     Adds the bounds of a string drawn at the specified point.
 
     @param p Destination point.
     @param str String to be drawn.
    */
    @Override
    final void showText(PointF p, String str)
    {
        addTextBounds(p.copy(), str);
    }

    /** 
     Adds the bounds of a string outline drawn at the specified point.
 
     @param p Destination point.
     @param str String to be drawn.
    */
    @Override
    final void showTextOutline(PointF p, String str)
    {
        addTextBounds(p.copy(), str);
    }

    /**
     * Only the single point pt is added, widened by half the pen width; the brush plays no part.
     */
    @Override
    final void fillPathWithPaint(PointF pt, ColorValue brush)
    {
        addPoint(pt.copy(), getPenHalfWidth());
    }

    /** 
     Adds the line segment from the current point to the specified point.
 
     @param pt Destination point.
    */
    @Override
    final void lineTo(PointF pt)
    {
        float halfPen = getPenHalfWidth();

        // The segment starts at context.currentPoint, which this method reads but does not update.
        // Copies of that object and of pt go into the array passed to addPoints.
        addPoints(new PointF[] { context.currentPoint.copy(), pt.copy() }, halfPen);
    }

    /** 
     Adds the bounds of a clipping rectangle.
 
     @param rect Rectangle.
    */
    @Override
    final void appendClippedShape(RectangleF rect)
    {
        addRectBounds(rect.copy());
    }

    /** 
     Adds the bounds of a filled rectangle.
 
     @param rect Rectangle.
    */
    @Override
    final void fillRectangle(RectangleF rect)
    {
        addRectBounds(rect.copy());
    }

    /** 
     Adds the bounds of a rectangle outline.
 
     @param rect Rectangle.
    */
    @Override
    final void drawRectangleOutline(RectangleF rect)
    {
        addRectBounds(rect.copy());
    }

    /** 
     Adds the bounds of a shape.
 
     @param leftPath First shape.
     @param leftPen Pen of the first shape.
     @param leftBrush Brush of the first shape.
    */
    @Override
	final void drawShapes(MetafileRecord leftPath, PenValue leftPen, BrushValue leftBrush)
    {
        // Only the record's precomputed bounds are used. The pen and brush arguments are ignored,
        // and the border comes from the context pen.
        addRectBounds(leftPath.bounds.copy());
    }

    @Override
    final void drawLines(PointF[] vec)
    {
        float halfPen = getPenHalfWidth();

        addPoints(vec, halfPen);
    }

    /** 
     Adds the points that define a curve.
 
     @param vec Points that define the curve.
    */
    @Override
    final void drawCurves(PointF[] vec)
    {
        float halfPen = getPenHalfWidth();
        addPoints(vec, halfPen);
    }

    @Override
    final void drawPolylines(PointF[][] vec)
    {
        float halfPen = getPenHalfWidth();
        addPathPoints(vec, halfPen);
    }

    /** 
     Adds the vertices of a filled polygon.
 
     @param vec Vertices of the polygon to fill.
    */
    @Override
    final void fillPolygon(PointF[] vec)
    {
        float halfPen = getPenHalfWidth();
        addPoints(vec, halfPen);
    }

    @Override
    final void fillPolyPolygons(PointF[][] vec)
    {
        float halfPen = getPenHalfWidth();
        addPathPoints(vec, halfPen);
    }

    /** 
     Adds the bounds of an arc of an ellipse.
 
     @param rect Bounding rectangle of the ellipse.
     @param start Start point.
     @param end End point.
    */
    @Override
    final void drawArcSegment(RectangleF rect, PointF start, PointF end)
    {
        addCurveBounds(rect.copy(), start.copy(), end.copy());
    }

    /** 
     Adds the bounds of an ellipse.
 
     @param rect Bounding rectangle.
    */
    @Override
    final void drawEllipse(RectangleF rect)
    {
        addRectBounds(rect.copy());
    }

    /** 
     Adds the bounds of a filled pie segment of an ellipse.
 
     @param rect Bounding rectangle.
     @param start Start point.
     @param end End point.
    */
    @Override
    final void fillPieSegment(RectangleF rect, PointF start, PointF end)
    {
        addCurveBounds(rect.copy(), start.copy(), end.copy());
    }

    /** 
     Adds the bounds of a chord segment of an ellipse.
 
     @param rect Bounding rectangle of the ellipse.
     @param start Start point.
     @param end End point.
    */
    @Override
    final void drawChordSegment(RectangleF rect, PointF start, PointF end)
    {
        addCurveBounds(rect.copy(), start.copy(), end.copy());
    }

    /** 
     Adds the bounds of a rounded rectangle.
 
     @param rect Bounding rectangle.
     @param roundness Size of the rounded corners.
    */
    @Override
    final void drawRoundedRectangle(RectangleF rect, SizeF roundness)
    {
        addRectBounds(rect.copy());
    }

    /** 
     Adds the bounds of an image.
 
     @param rect Destination rectangle.
     @param image Image.
    */
    @Override
    final void drawImage(RectangleF rect, byte[] image)
    {
        addRectBounds(rect.copy());
    }

    @Override
    final void drawTransformedImage(RectangleF rect, Matrix2 transform, byte[] image)
    {
        failNotWmf();
    }

    @Override
    final void flushPath()
    {
        failNotWmf();
    }

    @Override
    final void beginPath()
    {
        failNotWmf();
    }

    @Override
    final void endPath()
    {
        failNotWmf();
    }

    @Override
    final void closePath()
    {
        failNotWmf();
    }

    @Override
    final void setFillBrush()
    {
        failNotWmf();
    }

    @Override
    final void setStrokePen()
    {
        failNotWmf();
    }

    @Override
    final void setFillAndStrokePaint()
    {
        failNotWmf();
    }

    @Override
    final void closeAndAppendPath()
    {
        failNotWmf();
    }

    @Override
    final void finishPath()
    {
        failNotWmf();
    }

    /**
     * Unlike the other path operations, this does nothing instead of throwing, so it may be called
     * during WMF scanning.
     */
    @Override
    public final void commitPendingPath(boolean removeLast)
    {
    }

    /**
     * Always throws. Every operation this WMF-only calculator rejects comes here, including
     * transformed images.
     */
    private static void failNotWmf()
    {
        throw new UnsupportedOperationError("Metafile size scanning is expected to be used for WMF only.");
    }

    private void addTextBounds(PointF location, String text)
    {
        FontMetrics2 fm = context.fontMetrics;
        SizeF txtSize = fm.measureString(text).copy();
        // Character spacing is added once per character. A measured width of 50 with spacing 2 and
        // 10 characters gives 70; the height is unchanged.
        SizeF explicitSize = new SizeF(txtSize.getWidth() + fm.getCharacterSpacing() * text.length(), txtSize.getHeight());
        PointF[] srcAndDst = HtmlWeb.createArrayWithInitialization(PointF.class, 1);
        location.copyTo(srcAndDst[0]);
        // srcAndDst carries the location in and the text origin out. The transform is built from
        // the explicit size and the current alignment, and the origin it returns replaces
        // location.
        Matrix2 transform = fm.createTextTransform(srcAndDst, explicitSize.copy(), fm.getTextAlignment());
        srcAndDst[0].copyTo(location);
        // Corners of the text box
        PointF[] srcs = HtmlWeb.createArrayWithInitialization(PointF.class, 4);
        srcs[0] = new PointF(location.getX(), location.getY());
        srcs[1] = new PointF(location.getX() + explicitSize.getWidth(), location.getY());
        srcs[2] = new PointF(location.getX(), location.getY() + explicitSize.getHeight());
        srcs[3] = new PointF(location.getX() + explicitSize.getWidth(), location.getY() + explicitSize.getHeight());
        // All four corners are transformed because, under rotation or shear, any corner can become
        // an extreme.
        transform.transformPoints(srcs);
        // Text gets no pen border; showText and showTextOutline are measured the same way.
        float border = 0;
        for (PointF pt : srcs)
        {
            expandBounds(pt.copy(), border);
        }
    }

    /**
     * Only the corners (x, y) and (x + width, y + height) are transformed and added, each widened
     * by half the pen width. Ellipses, rounded rectangles, images, fills and clip rectangles all
     * come through here.
     */
    private void addRectBounds(RectangleF rect)
    {
        float halfPen = getPenHalfWidth();
        addPoints(
                new PointF[]{
                        new PointF(rect.getX(), rect.getY()), 
                        new PointF(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight())
                }, 
                halfPen);
    }

    /**
     * Covers arcs, pies and chords with the two end points plus each ellipse axis extreme that the
     * quadrant pair places between them.
     */
    private void addCurveBounds(RectangleF rect, PointF start, PointF end)
    {
        float halfPen = getPenHalfWidth();
        // End points of the curve, then the axis extremes of the ellipse passed between them.

        addPoints(new PointF[]{start.copy(), end.copy()}, halfPen);

        // a and b are opposite corners of the ellipse's bounding rectangle and c is its centre.
        // For rect (0,0,100,50), a = (0,0), b = (100,50) and c = (50,25). Each candidate extreme
        // takes one coordinate from a or b and the other from c.
        PointF a = new PointF(rect.getX(), rect.getY());
        PointF b = new PointF(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight());
        PointF c = new PointF((a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2);

        // start and end are made relative to c, so getQuadrant treats the centre as the origin.
        // These points are still untransformed; addPoint applies the transform later.
        final PointF relStart = new PointF(start.getX() - c.getX(), start.getY() - c.getY());
        final PointF relEnd = new PointF(end.getX() - c.getX(), end.getY() - c.getY());

        final int startQ = getQuadrant(relStart.copy());
        final int endQ = getQuadrant(relEnd.copy());
        // The number of axis extremes added is the number of quadrant boundaries passed when
        // counting up from startQ to endQ, wrapping from 4 to 1. The next quadrant (1 to 2) adds
        // one, two quadrants on (1 to 3) adds two, and three quadrants on (1 to 4) adds three.
        switch(startQ)
        {
            case 1:
                switch(endQ)
                {
                    case 1:
                        // Both ends in the same quadrant: the curve may still pass all four axis extremes.
                        if(!(relEnd.getX() < relStart.getX()
                                && relEnd.getY() < relStart.getY()))
                        {
                            addPoint(new PointF(b.getX(), c.getY()), halfPen);
                            addPoint(new PointF(c.getX(), b.getY()), halfPen);
                            addPoint(new PointF(a.getX(), c.getY()), halfPen);
                            addPoint(new PointF(c.getX(), a.getY()), halfPen);
                        }
                        break;
                    case 2:
                        addPoint(new PointF(c.getX(), a.getY()), halfPen);
                        break;
                    case 3:
                        addPoint(new PointF(a.getX(), c.getY()), halfPen);
                        addPoint(new PointF(c.getX(), a.getY()), halfPen);
                        break;
                    case 4:
                        addPoint(new PointF(c.getX(), b.getY()), halfPen);
                        addPoint(new PointF(a.getX(), c.getY()), halfPen);
                        addPoint(new PointF(c.getX(), a.getY()), halfPen);
                        break;
                    default:
                        throw new UnsupportedOperationError("Unknown quarter.");
                }
                break;
            case 2:
                switch(endQ)
                {
                    case 1:
                        addPoint(new PointF(b.getX(), c.getY()), halfPen);
                        addPoint(new PointF(c.getX(), b.getY()), halfPen);
                        addPoint(new PointF(a.getX(), c.getY()), halfPen);
                        break;
                    case 2:
                        // Both ends in the same quadrant: the curve may still pass all four axis extremes.
                        if(!(relEnd.getX() < relStart.getX()
                                && relEnd.getY() > relStart.getY()))
                        {
                            addPoint(new PointF(c.getX(), a.getY()), halfPen);
                            addPoint(new PointF(b.getX(), c.getY()), halfPen);
                            addPoint(new PointF(c.getX(), b.getY()), halfPen);
                            addPoint(new PointF(a.getX(), c.getY()), halfPen);
                        }
                        break;
                    case 3:
                        addPoint(new PointF(a.getX(), c.getY()), halfPen);
                        break;
                    case 4:
                        addPoint(new PointF(c.getX(), b.getY()), halfPen);
                        addPoint(new PointF(a.getX(), c.getY()), halfPen);
                        break;
                    default:
                        throw new UnsupportedOperationError("Unknown quarter.");
                }
                break;
            case 3:
                switch(endQ)
                {
                    case 1:
                        addPoint(new PointF(b.getX(), c.getY()), halfPen);
                        addPoint(new PointF(c.getX(), b.getY()), halfPen);
                        break;
                    case 2:
                        addPoint(new PointF(c.getX(), a.getY()), halfPen);
                        addPoint(new PointF(b.getX(), c.getY()), halfPen);
                        addPoint(new PointF(c.getX(), b.getY()), halfPen);
                        break;
                    case 3:
                        // Both ends in the same quadrant: the curve may still pass all four axis extremes.
                        if(!(relEnd.getX() > relStart.getX()
                                && relEnd.getY() > relStart.getY()))
                        {
                            addPoint(new PointF(a.getX(), c.getY()), halfPen);
                            addPoint(new PointF(c.getX(), a.getY()), halfPen);
                            addPoint(new PointF(b.getX(), c.getY()), halfPen);
                            addPoint(new PointF(c.getX(), b.getY()), halfPen);
                        }
                        break;
                    case 4:
                        addPoint(new PointF(c.getX(), b.getY()), halfPen);
                        break;
                    default:
                        throw new UnsupportedOperationError("Unknown quarter.");
                }
                break;
            case 4:
                switch(endQ)
                {
                    case 1:
                        addPoint(new PointF(b.getX(), c.getY()), halfPen);
                        break;
                    case 2:
                        addPoint(new PointF(c.getX(), a.getY()), halfPen);
                        addPoint(new PointF(b.getX(), c.getY()), halfPen);
                        break;
                    case 3:
                        addPoint(new PointF(a.getX(), c.getY()), halfPen);
                        addPoint(new PointF(c.getX(), a.getY()), halfPen);
                        addPoint(new PointF(b.getX(), c.getY()), halfPen);
                        break;
                    case 4:
                        // Both ends in the same quadrant: the curve may still pass all four axis extremes.
                        if(!(relEnd.getX() > relStart.getX()
                                && relEnd.getY() < relStart.getY()))
                        {
                            addPoint(new PointF(c.getX(), b.getY()), halfPen);
                            addPoint(new PointF(a.getX(), c.getY()), halfPen);
                            addPoint(new PointF(c.getX(), a.getY()), halfPen);
                            addPoint(new PointF(b.getX(), c.getY()), halfPen);
                        }
                        break;
                    default:
                        throw new UnsupportedOperationError("Unknown quarter.");
                }
                break;
            default:
                throw new UnsupportedOperationError("Unknown quarter.");
        }
    }

    /**
     * Classifies a point relative to the ellipse centre, numbering the quadrants counter-clockwise
     * on screen (y down), the way the arcs run, and each half-axis belongs to exactly one
     * quadrant. For example (5,0) gives 1, (0,-5) gives 2, (-5,0) gives 3, and both (0,5) and the
     * centre (0,0) give 4.
     */
    private static int getQuadrant(PointF pt)
    {
        if(pt.getX() > 0 && pt.getY() <= 0)
        {
            return 1;
        }
        else if(pt.getX() <= 0 && pt.getY() < 0)
        {
            return 2;
        }
        else if(pt.getX() < 0 && pt.getY() >= 0)
        {
            return 3;
        }
        return 4;
    }

    /**
     * Half the current pen width is the border added around each stroked point. A pen of width 3
     * gives 1.5, and no pen gives 0.
     */
    private float getPenHalfWidth()
    {
        PenValue activePen = context.fontMetrics.getPen();
        return activePen != null ? activePen.getWidth() / 2 : 0;
    }

    /**
     * p is copied into a one-element array for transformPoints, and the result is copied back into
     * p before the bounds are grown.
     */
    private void addPoint(PointF p, float border)
    {
        PointF[] points = HtmlWeb.createArrayWithInitialization(PointF.class, 1);
        p.copyTo(points[0]);
        context.fontMetrics.getTransform().transformPoints(points);
        points[0].copyTo(p);
        expandBounds(p.copy(), border);
    }

    /**
     * The caller's array is passed straight to transformPoints with no copy, unlike addPoint,
     * which works on a temporary array. Every point is widened by border on both sides.
     */
    private void addPoints(PointF[] points, float border)
    {
        context.fontMetrics.getTransform().transformPoints(points);
        for (PointF pt : points)
        {
            expandBounds(pt.copy(), border);
        }
    }

    /**
     * Each sub-array is added separately; an empty outer or inner array adds nothing.
     */
    private void addPathPoints(PointF[][] points, float border)
    {
        for (PointF[] pline : points)
        {
            addPoints(pline, border);
        }
    }

    /**
     * Grows the bounds to cover a square of side 2 * border around the point. (10,20) with border
     * 1.5 extends them to at least 8.5..11.5 in x and 18.5..21.5 in y.
     */
    private void expandBounds(PointF locationF, float border)
    {
        minX = Math.min(minX, locationF.getX() - border);
        minY = Math.min(minY, locationF.getY() - border);
        maxX = Math.max(maxX, locationF.getX() + border);
        maxY = Math.max(maxY, locationF.getY() + border);
    }

}
