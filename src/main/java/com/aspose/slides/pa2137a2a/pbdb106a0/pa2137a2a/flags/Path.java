/*
 * Wraps one runtime GraphicsPath and converts between the renderer's Rect and PathPoint types and
 * the runtime's RectangleF and PointF. The add methods append shapes to the wrapped path.
 * getPoints and getTypes read the finished path back as two parallel arrays, one entry per point.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * The slides renderer's path: the runtime's {@link GraphicsPath} taken with the renderer's point and
 * rectangle types.
 */
public class Path {
    private final GraphicsPath path;

    public Path() {
        path = new GraphicsPath();
    }

    /**
     * The points and types arrays pair up index by index. Each PathPoint is first copied into a
     * new PointF, and the runtime path is then built from those copies.
     */
    public Path(PathPoint[] points, byte[] types) {
        PointF[] pts = new PointF[points.length];
        for (int i = 0; i < points.length; i++)
            pts[i] = new PointF(points[i].getX(), points[i].getY());
        path = new GraphicsPath(pts, types);
    }

    public void addEllipse(Rect rect) {
        path.addEllipse(new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    /**
     * The arc lies on the ellipse inscribed in rect; addArc below does the same from separate
     * coordinates.
     */
    public void addArcInRect(Rect rect, float startAngle, float sweepAngle) {
        path.addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        path.addArc(x, y, width, height, startAngle, sweepAngle);
    }

    public void addPie(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        path.addPie(x, y, width, height, startAngle, sweepAngle);
    }

    public void addLine(float x1, float y1, float x2, float y2) {
        path.addLine(x1, y1, x2, y2);
    }

    public int getPointCount() {
        return path.getPointCount();
    }

    /**
     * Builds new PathPoint objects on every call, so changing the returned points leaves the path
     * itself unchanged.
     */
    public PathPoint[] getPoints() {
        PointF[] pts = path.getPathPoints();
        PathPoint[] points = new PathPoint[pts.length];
        for (int i = 0; i < pts.length; i++)
            points[i] = new PathPoint(pts[i].getX(), pts[i].getY());
        return points;
    }

    /** The point types of the runtime path (0 start, 1 line, 3 Bezier; 0x80 closes the figure). */
    public byte[] getTypes() {
        return path.getPathTypes();
    }

    /** The runtime path holds no native resources. */
    public void dispose() {
    }
}
