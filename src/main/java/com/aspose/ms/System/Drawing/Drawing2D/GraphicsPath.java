package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.aspose.ms.System.Drawing.BasicShape;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NullReferenceException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.Drawing2D.ExtendedGeneralPath;
import com.aspose.ms.core.System.Drawing.Drawing2D.GraphicsPathConverter;
import com.aspose.ms.core.System.Drawing.Drawing2D.PointN;
import com.aspose.ms.core.System.Drawing.Drawing2D.Primitive2D;
import com.aspose.ms.core.System.Drawing.Drawing2D.WarpBilinear;
import com.aspose.ms.core.System.Drawing.Drawing2D.WarpPerspective;
import com.aspose.ms.core.System.Drawing.FontHelper;
import com.aspose.ms.core.System.Drawing.Text.layout.LineLayout;
import com.aspose.ms.core.System.Drawing.Text.layout.TextLineIterator;
import com.aspose.ms.core.System.Drawing.awt.geom.Ellipse;
import com.aspose.ms.core.System.Drawing.fontfamily.FontFamilyHelper;
import com.aspose.ms.core.System.Drawing.pathrender.PathDrawer;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>The GraphicsPath is used to set up primitive figures to create graphics objects.</p>
 */
public final class GraphicsPath extends BasicShape implements ICloneable {

    /**
     * <p>Java PathIterator segment types.</p>
     */
    public static final class JPI extends com.aspose.ms.System.Enum {
        /**
         * These values equal PathIterator.SEG_MOVETO through SEG_CLOSE, so the result of
         * currentSegment can be switched on with these names.
         */
        public static final int SegMoveTo = 0;
        public static final int SegLineTo = 1;
        public static final int SegQuadTo = 2;
        public static final int SegCubicTo = 3;
        public static final int SegClose = 4;
        static {
            com.aspose.ms.System.Enum.register(new SimpleEnum(JPI.class, Integer.class) {{
                addConstant("SegMoveTo", SegMoveTo);
                addConstant("SegLineTo", SegLineTo);
                addConstant("SegQuadTo", SegQuadTo);
                addConstant("SegCubicTo", SegCubicTo);
                addConstant("SegClose", SegClose);
            }});
        }
    }

    /**
     * it is used to track mode changes
     */
    private int _fillMode = FillMode.Alternate;

    /**
     * it is used to track figure changes
     */
    private boolean _startNewFigure = true;

    /**
     * Holds the points and types taken from the native path; it is current only while
     * hasNativeChanged is false.
     */
    private PathData pathData;




    /**
     * <p>Get internal native object (JDK specific).</p>
     *
     * @return ExtendedGeneralPath Return native GraphicsPath value.
     */
    public ExtendedGeneralPath getNativeObject() {
        // Every shape this class installs, in the constructors and in flattenFromPath, is an
        // ExtendedGeneralPath, which keeps this cast valid.
        return (ExtendedGeneralPath) getShape();
    }



    /**
     * <p>Initializes a new instance of the GraphicsPath class with the Alternate fill mode.</p>
     */
    public GraphicsPath() {
            this(FillMode.Alternate);
    }

    /**
     * <p>Initializes a new instance of the GraphicsPath class with the specified FillMode enumeration.</p>
     * <p>The fillMode is a combination of flags specifying how the paths interior is filled. The paths interior is composed of a boolean OR of subpaths.</p>
     *
     * @param fillMode FillMode enumeration Specifying how the interior is calculated.
     */
    public GraphicsPath(int fillMode) {
        // The private constructor already builds pathData from the empty path.
        this(new ExtendedGeneralPath());

        // Any other value leaves the native rule at its default but is still stored in _fillMode
        // below.
        if (fillMode == FillMode.Alternate || fillMode == FillMode.Winding) {
            getNativeObject().setWindingRule(ExtendedGeneralPath.getRuleByFillMode(fillMode));
        }

        _fillMode = fillMode;

        // Rebuilt after the winding rule is set, so the snapshot matches the configured path.
        pathData = new PathData(getNativeObject());
    }

    /**
     * Initializes a new instance of the GraphicsPath class with the Alternate fill mode.
     *
     * @param pts Array of Point structures that define the points.
     * @param types Array of bytes that specify the type of points.
     */
    public GraphicsPath(Point[] pts, byte[] types) {
        this(pts, types, FillMode.Alternate);
    }

    /**
     * Initializes a new instance of the GraphicsPath class with the Alternate fill mode.
     *
     * @param pts Array of PointF structures that define the points.
     * @param types Array of bytes that specify the type of points.
     */
    public GraphicsPath(PointF[] pts, byte[] types) {
        this(pts, types, FillMode.Alternate);
    }

    /**
     * Initializes a new instance of the GraphicsPath class with an array of points and array of point types.
     *
     * @param pts Array of Point structures that define the points.
     * @param types Array of bytes that specify the type of points.
     * @param fillMode FillMode enumeration Specifying how the interior is calculated.
     */
    public GraphicsPath(Point[] pts, byte[] types, int fillMode) {
        this(PointN.fromPoints(pts), types, fillMode);
    }

    /**
     * Initializes a new instance of the GraphicsPath class with an array of points and array of point types.
     *
     * @param pts Array of PointF structures that define the points.
     * @param types Array of bytes that specify the type of point.
     * @param fillMode FillMode enumeration Specifying how the interior is calculated.
     */
    public GraphicsPath(PointF[] pts, byte[] types, int fillMode) {
        this(PointN.fromPointFs(pts), types, fillMode);
    }

    /**
     * Used by the public array constructors and by addPie. setPath validates the arrays and may
     * rewrite types[0].
     */
    GraphicsPath(PointN[] pts, byte[] types, int fillMode) {
        this(new ExtendedGeneralPath());
        getNativeObject().setWindingRule(ExtendedGeneralPath.getRuleByFillMode(fillMode));
        setPath(pts, types);

        pathData = new PathData(getNativeObject());
    }

    /**
     * (inner)
     */
    private GraphicsPath(ExtendedGeneralPath nativePath) {
        super(nativePath);

        pathData = new PathData(nativePath);
    }

    /**
     * (inner)
     */
    private GraphicsPath(GeneralPath nativePath) {
        // The native shape wraps the given GeneralPath, while pathData is read from the
        // GeneralPath itself.
        super(new ExtendedGeneralPath(nativePath));

        pathData = new PathData(nativePath);
    }



    /**
     * Creates an exact copy of this GraphicsPath class.
     *
     * @return Object This GraphicsPath class.
     */
    @Override
    public Object deepClone() {
        // The private constructor builds a fresh pathData from the cloned native path. The flags
        // are copied, so a pending new figure carries over.
        GraphicsPath graphicsPath = new GraphicsPath((ExtendedGeneralPath) getNativeObject().deepClone());
        graphicsPath.hasNativeChanged = this.hasNativeChanged;
        graphicsPath._fillMode = this._fillMode;
        graphicsPath._startNewFigure = this._startNewFigure;
        return graphicsPath;
    }

    /**
     * Gets the fill mode of this GraphicsPath.
     *
     * @return FillMode enumeration that specifies how the curves in this path are filled.
     */
    public int getFillMode() {
        // When the native rule and _fillMode differ, _fillMode wins. Only when they agree is the
        // native rule mapped to a FillMode value, and any other rule value is returned as it is.
        int wr = getNativeObject().getWindingRule();
        if (wr != _fillMode) {
            return _fillMode;
        }
        if (wr == PathIterator.WIND_EVEN_ODD) {
            return FillMode.Alternate;
        }
        if (wr == PathIterator.WIND_NON_ZERO) {
            return FillMode.Winding;
        }
        return wr;
    }
    /**
     * Sets the fill mode of this GraphicsPath.
     *
     * @param value FillMode enumeration that specifies how the curves in this path are filled.
     */
    public void setFillMode(int value) {
        // Values outside Alternate..Winding throw and leave the path unchanged.
        if (value >= FillMode.Alternate && value <= FillMode.Winding) {
            getNativeObject().setWindingRule(ExtendedGeneralPath.getRuleByFillMode(value));
            _fillMode = value;
            return;
        }
        throw new InvalidEnumArgumentException("value");
    }

    /**
     * <p>Gets the points and types of the path.</p>
     *
     * @return PathData This property retrieves a copy of the points in a path.
     */
    public PathData getPathData() {
        // The cached snapshot is refreshed only after a change. Every method that alters the
        // native path must set hasNativeChanged, or this keeps returning the old points. Callers
        // get a deepClone of the cache.
        if (hasNativeChanged) {
            pathData = new PathData(getNativeObject());
            hasNativeChanged = false;
        }

        return (PathData) pathData.deepClone();
    }

    /**
     * <p>Gets the points in the path.</p>
     * <p>Access denied for empty path.</p>
     *
     * @return PointF[] Returns a PointF array of the points in the path.
     */
    public PointF[] getPathPoints() {
        // An empty path throws here, while getPointCount returns 0.
        if (getPointCount() < 1) {
            throw new ArgumentException("Parameter is invalid");
        }
        return getPathData().getPoints();
    }

    /**
     * <p>Gets an array that specifies the point type for each point in the currently selected path.</p>
     * <p>Access denied for empty path.</p>
     *
     * @return byte[] An array of point type value for the points in the path.
     */
    public byte[] getPathTypes() {
        // Takes the snapshot twice, once for the check and once for the result.
        if (getPathData().getTypes().length < 1) {
            throw new ArgumentException("Parameter is invalid");
        }
        return getPathData().getTypes();
    }

    /**
     * <p>Gets the number of points in the path.</p>
     *
     * @return int The number of points in the path.
     */
    public int getPointCount() {
        // Refreshes the snapshot first if the native path has changed.
        return getPathData().getPoints().length;
    }


    /**
     * <p>Adds an arc to the current figure.</p>
     *
     * @param rect The bounding rectangle that defines the ellipse from which the arc is drawn.
     * @param startAngle Starting angle (in degrees) from the x-axis to the starting point of the arc.
     * @param sweepAngle Value between -360 and 360 degrees.
     */
    public void addArc(Rectangle rect, float startAngle, float sweepAngle) {
        addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    /**
     * <p>Adds an arc to the current figure.</p>
     *
     * @param rect The bounding rectangle that defines the ellipse from which the arc is drawn.
     * @param startAngle Starting angle (in degrees) from the x-axis to the starting point of the arc.
     * @param sweepAngle Value between -360 and 360 degrees.
     */
    public void addArc(RectangleF rect, float startAngle, float sweepAngle) {
        addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    /**
     * <p>Adds an arc to the current figure.</p>
     *
     * @param x The x-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse from which the arc is drawn.
     * @param y The y-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse from which the arc is drawn.
     * @param width Width of the rectangle that defines the ellipse from which the arc is drawn.
     * @param height Height of the rectangle that defines the ellipse from which the arc is drawn.
     * @param startAngle Starting angle (in degrees) from the x-axis to the starting point of the arc.
     * @param sweepAngle Value between -360 and 360 degrees.
     */
    public void addArc(int x, int y, int width, int height, float startAngle, float sweepAngle) {
        addArc((float)x, (float)y, (float)width, (float)height, startAngle, sweepAngle);
    }

    /**
     * <p>Adds an arc to the current figure.</p>
     *
     * @param x The x-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse from which the arc is drawn.
     * @param y The y-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse from which the arc is drawn.
     * @param width Width of the rectangle that defines the ellipse from which the arc is drawn.
     * @param height Height of the rectangle that defines the ellipse from which the arc is drawn.
     * @param startAngle Starting angle (in degrees) from the x-axis to the starting point of the arc.
     * @param sweepAngle Value between -360 and 360 degrees.
     */
    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // The arc is built separately, then appended. connect is true unless a new figure was
        // pending, and the pending flag is cleared either way.
        GraphicsPath resultPath = createArc(x, y, width, height, startAngle, sweepAngle, false);

        getNativeObject().append(resultPath, !getAndChange_startNewFigure());

        // ensure = last point in arc = start point of next figure in various magic cases
        if (width != height && (startAngle == 270 || startAngle == 90) && sweepAngle == 90) {
            // Appends a zero-length cubic whose control and end points all equal the last point.
            // This adds three points without changing the shape.
            PointF lastPt = getNativeObject().getLastPoint();
            if (lastPt != null)
                getNativeObject().curveTo(lastPt.getX(), lastPt.getY(), lastPt.getX(), lastPt.getY(), lastPt.getX(), lastPt.getY());
        }

        hasNativeChanged = true;
    }

    static double convertArcAngle(double sqrd1Tod2, double angle) {
        double angleRad = Math.toRadians(angle);
        double tan = Math.tan(angleRad);
        double cosx = 1 / Math.sqrt(sqrd1Tod2 * (tan * tan) + 1);
        double xRad = Math.acos(cosx);
        double x = Math.toDegrees(xRad);
        // q counts whole quarter turns of |angle|, and q & 3 picks the quadrant within one turn.
        // For example, 200 gives q = 2, so x becomes 180 + x.
        int q = Math.abs((int) angle) / 90;
        switch (q & 3) {
            case 1:
                x = 180 - x;
                break;
            case 2:
                x = 180 + x;
                break;
            case 3:
                x = 360 - x;
                break;
            default:
                break;
        }
        if (angle < 0)
            x = -x;
        // Integer division keeps only whole turns and keeps the sign, so -450 adds -360.
        x += (int) angle / 360 * 360;
        return x;
    }

    /**
     * <p>Adds a Bezier spline to the current figure.</p>
     *
     * @param pt1 A Point structure that represents the starting point of the curve.
     * @param pt2 A Point structure that represents the first control point for the curve.
     * @param pt3 A Point structure that represents the second control point for the curve.
     * @param pt4 A Point structure that represents the ending point of the curve.
     */
    public void addBezier(Point pt1, Point pt2, Point pt3, Point pt4) {
        addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    /**
     * <p>Adds a Bezier spline to the current figure.</p>
     *
     * @param pt1 A Point structure that represents the starting point of the curve.
     * @param pt2 A Point structure that represents the first control point for the curve.
     * @param pt3 A Point structure that represents the second control point for the curve.
     * @param pt4 A Point structure that represents the ending point of the curve.
     */
    public void addBezier(PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    /**
     * <p>Adds a Bezier spline to the current figure.</p>
     *
     * @param x1 The x-coordinate of the starting point of the curve.
     * @param y1 The y-coordinate of the starting point of the curve.
     * @param x2 The x-coordinate of the first control point of the curve.
     * @param y2 The y-coordinate of the first control point of the curve.
     * @param x3 The x-coordinate of the second control point of the curve.
     * @param y3 The y-coordinate of the second control point of the curve.
     * @param x4 The x-coordinate of the ending point of the curve.
     * @param y4 The y-coordinate of the ending point of the curve.
     */
    public void addBezier(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        addBezier((float)x1, (float)y1, (float)x2, (float)y2, (float)x3, (float)y3, (float)x4, (float)y4);
    }

    /**
     * <p>Adds a Bezier spline to the current figure.</p>
     *
     * @param x1 The x-coordinate of the starting point of the curve.
     * @param y1 The y-coordinate of the starting point of the curve.
     * @param x2 The x-coordinate of the first control point of the curve.
     * @param y2 The y-coordinate of the first control point of the curve.
     * @param x3 The x-coordinate of the second control point of the curve.
     * @param y3 The y-coordinate of the second control point of the curve.
     * @param x4 The x-coordinate of the ending point of the curve.
     * @param y4 The y-coordinate of the ending point of the curve.
     */
    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        CubicCurve2D cc = new CubicCurve2D.Float(x1, y1, x2, y2, x3, y3, x4, y4);

        // connect is false only when a new figure is pending, and the flag is cleared in either
        // case.
        getNativeObject().append(cc, !getAndChange_startNewFigure());

        hasNativeChanged = true;
    }

    /**
     * Needs 4 + 3k points with k >= 0: 4 points make one curve, 7 make two, and 5 throw. The first
     * curve goes through addBezier, so it honours a pending new figure. Each later curveTo starts
     * from the previous end point.
     */
    private void addBeziers(PointN[] pts) {
        if (pts == null)
            throw new ArgumentNullException("points");

        if (pts.length < 4 || pts.length % 3 != 1)
            throw new ArgumentException("points");

        // the first bezier takes 4 points, each following one takes 3 more
        addBezier(pts[0].getX().floatValue(), pts[0].getY().floatValue(), pts[1].getX().floatValue(), pts[1].getY().floatValue(),
                pts[2].getX().floatValue(), pts[2].getY().floatValue(), pts[3].getX().floatValue(), pts[3].getY().floatValue());

        for (int i = 4; i < pts.length; i += 3) {
            getNativeObject().curveTo(pts[i].getX().floatValue(), pts[i].getY().floatValue(),
                    pts[i + 1].getX().floatValue(), pts[i + 1].getY().floatValue(),
                    pts[i + 2].getX().floatValue(), pts[i + 2].getY().floatValue());
        }
    }

    /**
     * <p>Adds a sequence of connected Bezier splines to the current figure.</p>
     *
     * @param pts Array that contains the control points for the Bezier splines.
     */
    public void addBeziers(Point[] pts) {
        addBeziers(PointN.fromPoints(pts));
    }

    /**
     * <p>Adds a sequence of connected Bezier splines to the current figure.</p>
     *
     * @param pts Array that contains the control points for the Bezier splines.
     */
    public void addBeziers(PointF[] pts) {
        addBeziers(PointN.fromPointFs(pts));
    }

    /**
     * <p>Adds an ellipse to the current path.</p>
     *
     * @param x The x-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse.
     * @param y The y-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse.
     * @param width Width of the bounding rectangle that defines the ellipse.
     * @param height Height of the bounding rectangle that defines the ellipse.
     */
    public void addEllipse(float x, float y, float width, float height) {
        Ellipse e = new Ellipse(x, y, width, height);
        // The ellipse never connects to the current figure, and setting the flag afterwards keeps
        // the next element from connecting to it.
        getNativeObject().append(e, false);
        _startNewFigure = true;

        hasNativeChanged = true;
    }

    /**
     * <p>Adds an ellipse to the current path.</p>
     *
     * @param r RectangleF structure that bounds the ellipse.
     */
    public void addEllipse(RectangleF r) {
        addEllipse(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * <p>Adds an ellipse to the current path.</p>
     *
     * @param r Rectangle structure that bounds the ellipse to add.
     */
    public void addEllipse(Rectangle r) {
        addEllipse(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * <p>Adds an ellipse to the current path.</p>
     *
     * @param x The x-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse.
     * @param y The y-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse.
     * @param width Width of the bounding rectangle that defines the ellipse.
     * @param height Height of the bounding rectangle that defines the ellipse.
     */
    public void addEllipse(int x, int y, int width, int height) {
        addEllipse((float)x, (float)y, (float)width, (float)height);
    }

    /**
     * <p>Adds a line segment to this path.</p>
     *
     * @param x1 The x-coordinate of the starting point of the line.
     * @param y1 The y-coordinate of the starting point of the line.
     * @param x2 The x-coordinate of the endpoint of the line.
     * @param y2 The y-coordinate of the endpoint of the line.
     */
    public void addLine(float x1, float y1, float x2, float y2) {
        Line2D l = new Line2D.Float(x1, y1, x2, y2);
        getNativeObject().append(l, !getAndChange_startNewFigure());

        hasNativeChanged = true;
    }

    /**
     * <p>Adds a line segment to this path.</p>
     *
     * @param a Point that represents the starting point.
     * @param b Point that represents the endpoint.
     */
    public void addLine(Point a, Point b) {
        addLine(a.getX(), a.getY(), b.getX(), b.getY());
    }

    /**
     * <p>Adds a line segment to this path.</p>
     *
     * @param a PointF that represents the starting point.
     * @param b PointF that represents the endpoint.
     */
    public void addLine(PointF a, PointF b) {
        addLine(a.getX(), a.getY(), b.getX(), b.getY());
    }

    /**
     * <p>Adds a line segment to this path.</p>
     *
     * @param x1 The x-coordinate of the starting point of the line.
     * @param y1 The y-coordinate of the starting point of the line.
     * @param x2 The x-coordinate of the endpoint of the line.
     * @param y2 The y-coordinate of the endpoint of the line.
     */
    public void addLine(int x1, int y1, int x2, int y2) {
        addLine((float)x1, (float)y1, (float)x2, (float)y2);
    }

    /**
     * A null array throws ArgumentNullException and an empty one throws ArgumentException.
     */
    private void addLines(PointN[] points) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }
        if (points.length == 0) {
            throw new ArgumentException("Value of 'points' cannot be empty");
        }

        // Starts a new figure when one is pending or the last figure is closed. Otherwise the
        // first point joins the current figure by a line, which is skipped when the first point
        // equals the last point.
        if (getAndChange_startNewFigure() || getNativeObject().getLastFigureClosed()) {
            getNativeObject().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());
        } else {
            if (points[0].getX().floatValue() != getLastPoint().getX() || points[0].getY().floatValue() != getLastPoint().getY())
                getNativeObject().lineTo(points[0].getX().floatValue(), points[0].getY().floatValue());
        }
        for (int i = 1; i < points.length; i++) {
            getNativeObject().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
        }

        hasNativeChanged = true;
    }

    /**
     * <p>Adds a series of connected line segments to this path.</p>
     *
     * @param points Array that represent the points.
     */
    public void addLines(Point[] points) {
        addLines(PointN.fromPoints(points));
    }

    /**
     * <p>Adds a series of connected line segments to this path.</p>
     *
     * @param points Array that represent the points.
     */
    public void addLines(PointF[] points) {
        addLines(PointN.fromPointFs(points));
    }

    /**
     * it is used to add pies
     */
    public void addPie(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // Builds the pie through createArc in PIE mode, then reorders its points so the figure
        // starts at the last point createArc produced. Only the points shift by one; the types
        // array stays in place, apart from the rewrites at index 1 and at the last index.
        GraphicsPath resultPath = createArc(x, y, width, height, startAngle, sweepAngle, true);

        PointF[] pts = resultPath.getPathPoints();
        byte[] types = resultPath.getPathTypes();

        // as there are at least sensible 2 points, ignore really odd cases of very shallow empty pies

        PointF tmp = pts[pts.length - 1];
        // Rotates the points right by one. The former last point moves to index 0, every other
        // point moves up one, and the former second-to-last point ends at the last index.
        for (int i = types.length - 1; i >= 1; i--)
            pts[i] = pts[i - 1];
        pts[0] = tmp;
        types[1] = PathPointType.Line;

        // close path
        types[types.length - 1] = -125;

        // Fires for start 0 together with a sweep of 0, 360, 720 and so on. The first, second and
        // last points get the vertical middle truncated to an integer; y 10 with height 25 gives
        // 22.
        if (startAngle == 0 && sweepAngle % 360 == 0) {
            pts[0].setY((int) (y + height / 2)); // center point
            pts[1].setY(pts[0].getY());
            pts[pts.length - 1].setY(pts[0].getY());
        }

        // The pie is appended as its own figure, and setting the flag afterwards makes the next
        // element start a new one.
        getNativeObject().append((new GraphicsPath(pts, types)).getNativeObject(), false);
        _startNewFigure = true;

        hasNativeChanged = true;
    }

    /**
     * Builds a standalone path for an arc or pie on the ellipse bounded by x, y, width and height.
     * Angles go through convertArcAngle and are negated, because Arc2D counts angles
     * counterclockwise while these arguments are clockwise on screen.
     */
    private static GraphicsPath createArc(float x, float y, float width, float height, float startAngle, float sweepAngle, boolean isPie) {
        // the arc is added as a few curves of at most 90 degrees each

        GraphicsPath resultArc = new GraphicsPath();

        double d1Tod2 = width / height;
        double sqrd1Tod2 = d1Tod2 * d1Tod2;
        double start = convertArcAngle(sqrd1Tod2, startAngle);
        // extent is the converted end minus the converted start. On a circle, start 30 with sweep
        // 200 gives start 30 and extent 200.
        double extent = convertArcAngle(sqrd1Tod2, startAngle + sweepAngle) - start;
        // A sweep of a full turn or more is clamped to exactly 360 and its figure is closed below,
        // so larger sweeps never wind around a second time.
        boolean is360 = (extent >= 360.0);
        extent = Math.min(extent, 360.0);

        double maxAngleStep = 90;
        // Zero and negative extents also take this branch and become a single Arc2D.
        if (extent <= maxAngleStep) {
            Shape shape = new Arc2D.Double(x, y, width, height, -start, -extent, isPie ? Arc2D.PIE : Arc2D.OPEN);

            resultArc.getNativeObject().append(shape, false);
        } else {
            boolean isFirstCurve = true;
            // Each pass emits 90 degrees, and the remainder goes last as the only piece drawn as
            // PIE. Extent 200 gives 90, 90, 20, and extent 360 gives four pieces of 90.
            while (extent > maxAngleStep) {
                appendArcSubComponent(resultArc, new Arc2D.Double(x, y, width, height, -start, -maxAngleStep, Arc2D.OPEN), isFirstCurve);
                isFirstCurve = false;
                start += maxAngleStep;
                extent -= maxAngleStep;
            }
            appendArcSubComponent(resultArc, new Arc2D.Double(x, y, width, height, -start, -extent, isPie ? Arc2D.PIE : Arc2D.OPEN), isFirstCurve);
        }

        if (is360)
            resultArc.closeFigure();

        resultArc.hasNativeChanged = true;
        return resultArc;
    }

    /**
     * Copies the segments of one arc piece into resultArc. Only the first piece keeps its moveTo,
     * so later pieces continue the same subpath from the previous end instead of opening new
     * figures.
     */
    private static void appendArcSubComponent(GraphicsPath resultArc, Shape arcComponent, boolean isFirstCurve) {
        PathIterator pi = arcComponent.getPathIterator(null);
        double[] coords = new double[6];

        while (!pi.isDone()) {
            switch (pi.currentSegment(coords)) {
                case JPI.SegMoveTo:
                    if (isFirstCurve)
                        resultArc.getNativeObject().moveTo(coords[0], coords[1]);
                    break;
                case JPI.SegLineTo:
                    resultArc.getNativeObject().lineTo(coords[0], coords[1]);
                    break;
                case JPI.SegQuadTo:
                    resultArc.getNativeObject().quadTo(coords[0], coords[1], coords[2], coords[3]);
                    break;
                case JPI.SegCubicTo:
                    resultArc.getNativeObject().curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                    break;
                case JPI.SegClose:
                    resultArc.getNativeObject().closePath();
                    break;
                default:
                    break;
            }
            pi.next();
        }

        resultArc.hasNativeChanged = true;
    }

    /**
     * <p>Adds the outline of a pie shape to this path.</p>
     *
     * @param rect The bounding rectangle that defines the ellipse from which the pie shape comes.
     * @param startAngle Starting angle (in degrees) for the pie section measured clockwise from the x axis.
     * @param sweepAngle Angle (in degrees) measured clockwise from the startAngle parameter to the end of the pie section.
     */
    public void addPie(Rectangle rect, float startAngle, float sweepAngle) {
        addPie((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight(), startAngle, sweepAngle);
    }

    /**
     * <p>Adds the outline of a pie shape to this path.</p>
     *
     * @param x The x-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse from which the pie shape comes.
     * @param y The y-coordinate of the upper-left corner of the bounding rectangle that defines the ellipse from which the pie shape comes.
     * @param width Width of the bounding rectangle that defines the ellipse from which the pie shape comes.
     * @param height Height of the bounding rectangle that defines the ellipse from which the pie shape comes.
     * @param startAngle Starting angle (in degrees) for the pie section measured clockwise from the x axis.
     * @param sweepAngle Angle (in degrees) measured clockwise from the startAngle parameter to the end of the pie section.
     */
    public void addPie(int x, int y, int width, int height, float startAngle, float sweepAngle) {
        addPie((float)x, (float)y, (float)width, (float)height, startAngle, sweepAngle);
    }

    /**
     * Needs at least 3 points. The polygon always opens with its own moveTo and is closed,
     * whatever the pending flag says, and the next element starts a new figure.
     */
    private void addPolygon(PointN[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        if (points.length < 3) {
            throw new ArgumentException("Invalid parameter used.");
        }

        getNativeObject().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());

        // A final point equal to the first is dropped when there are more than 3 points, since
        // closePath draws that edge. A square passed as 5 points gives one moveTo, 3 lineTo calls
        // and a close.
        for (int i = 1; i < points.length; i++) {
            // If points are closed then we omit closing point
            if (points.length <= 3 || i != (points.length - 1) || !points[i].equals(points[0]))
                getNativeObject().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
        }
        getNativeObject().closePath();
        _startNewFigure = true;

        hasNativeChanged = true;
    }

    /**
     * <p>Adds a polygon to this path.</p>
     *
     * @param points Array that represents the vertices of the polygon.
     */
    public void addPolygon(Point[] points) {
        addPolygon(PointN.fromPoints(points));
    }

    /**
     * <p>Adds a polygon to this path.</p>
     *
     * @param points Array that represents the vertices of the polygon.
     */
    public void addPolygon(PointF[] points) {
        addPolygon(PointN.fromPointFs(points));
    }

    /**
     * <p>Adds a rectangle to this path. Nothing is added unless width and height are positive.</p>
     *
     * @param x The x-coordinate of the upper-left corner of the rectangle.
     * @param y The y-coordinate of the upper-left corner of the rectangle.
     * @param w Width of the rectangle.
     * @param h Height of the rectangle.
     */
    public void addRectangle(float x, float y, float w, float h) {
        // A zero or negative width or height adds nothing and leaves the new-figure flag as it
        // was. Otherwise the corners go (x,y), (x+w,y), (x+w,y+h), (x,y+h).
        if (w > 0 && h > 0) {
            getNativeObject().moveTo(x, y);
            getNativeObject().lineTo(x + w, y);
            getNativeObject().lineTo(x + w, y + h);
            getNativeObject().lineTo(x, y + h);
            getNativeObject().closePath();
            _startNewFigure = true;

            hasNativeChanged = true;
        }
    }

    /**
     * <p>Adds a rectangle to this path.</p>
     *
     * @param rect RectangleF structure that represents the rectangle to add.
     */
    public void addRectangle(RectangleF rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * <p>Adds a rectangle to this path.</p>
     *
     * @param rect Rectangle structure that represents the rectangle to add.
     */
    public void addRectangle(Rectangle rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * <p>Adds a series of rectangles to this path.</p>
     *
     * @param rects Array that represents the rectangles to add.
     */
    public void addRectangles(Rectangle[] rects) {
        if (rects == null) {
            throw new ArgumentNullException("Value of 'rects' cannot be null");
        }
        if (rects.length == 0) {
            throw new ArgumentException("Value of 'rects' cannot be empty");
        }
        // Rectangles of non-positive size are skipped without an error; only a null or empty array
        // throws.
        for (Rectangle rect : rects) {
            addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }
    }

    /**
     * <p>Adds a series of rectangles to this path.</p>
     *
     * @param rects Array that represents the rectangles to add.
     */
    public void addRectangles(RectangleF[] rects) {
        if (rects == null) {
            throw new ArgumentNullException("Value of 'rects' cannot be null");
        }
        if (rects.length == 0) {
            throw new ArgumentException("Value of 'rects' cannot be empty");
        }
        for (RectangleF rect : rects) {
            addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }
    }

    /**
     * <p>Adds the specified GraphicsPath to this path.</p>
     *
     * @param addingPath GraphicsPath to add to this path.
     * @param connect true to connect the first figure of the added path with the last figure of this path; otherwise, false.
     */
    public void addPath(GraphicsPath addingPath, boolean connect) {
        if (addingPath == null) {
            throw new ArgumentNullException("Value of 'addingPath' cannot be null");
        }
        // Connection is refused when a new figure is pending, when this path's last figure is
        // closed, or when the added path's last figure is closed. The pending flag is consumed
        // before the other tests run.
        if (getAndChange_startNewFigure() || getNativeObject().getLastFigureClosed() || addingPath.getNativeObject().getLastFigureClosed()) {
            connect = false;
        }
        getNativeObject().append(addingPath.getNativeObject(), connect);
        hasNativeChanged = true;
    }

    /**
     * <p>Gets the last point in the PathPoints array of this GraphicsPath.</p>
     *
     * @return PointF A PointF structure that represents the last point in this GraphicsPath.
     */
    public PointF getLastPoint() {
        return getNativeObject().getLastPoint();
    }



    /**
     * <p>Empties the Points and Types arrays.</p>
     */
    public void reset() {
        // Only the native path is cleared; _fillMode and _startNewFigure keep their values.
        getNativeObject().reset();
        hasNativeChanged = true;
    }

    /**
     * <p>Gets the bounding rectangle of the path.</p>
     *
     * @return RectangleF rectangle that bounds the path.
     */
    public RectangleF getBounds_() {
        return getBounds(null, null);
    }

    /**
     * <p>Gets the bounding rectangle of the path.</p>
     *
     * @param matrix optional Matrix object that represents a geometric transform to apply to the path before the bounding rectangle is calculated.
     * @return RectangleF rectangle that bounds the path.
     */
    public RectangleF getBounds(Matrix matrix) {
        return getBounds(matrix, null);
    }

    /**
     * <p>Gets the bounding rectangle of the path.</p>
     *
     * @param matrix optional Matrix object that represents a geometric transform to apply to the path before the bounding rectangle is calculated.
     * @param pen optional Pen object that acts on the path when the bounds are being calculated.
     * @return RectangleF rectangle that bounds the path.
     */
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        // Bounds come from all path points, Bezier control points included, so they can exceed the
        // drawn curve. An empty path returns RectangleF.Empty whatever the matrix and pen.
        PointF[] pathPoints = getPathData().getPoints();
        if (pathPoints.length > 0) {
            float left = pathPoints[0].getX();
            float top = pathPoints[0].getY();
            float right = left;
            float bottom = top;

            for (int i = 1; i < pathPoints.length; i++) {
                if (pathPoints[i].getX() < left)
                    left = pathPoints[i].getX();

                if (pathPoints[i].getY() < top)
                    top = pathPoints[i].getY();

                if (pathPoints[i].getX() > right)
                    right = pathPoints[i].getX();

                if (pathPoints[i].getY() > bottom)
                    bottom = pathPoints[i].getY();
            }

            if (pen != null) {
                // A pen widens each side by half its width, with at least 0.5: width 4 adds 2, and
                // width 0.3 adds 0.5.
                float penWidth = pen.getWidth();
                float width = Math.max(penWidth, 1);

                float halfw = width / 2;
                left -= halfw;
                top -= halfw;
                right += halfw;
                bottom += halfw;
            }

            // The matrix transforms the rectangle already computed, not the points, so under
            // rotation the result is the box around the rotated rectangle.
            if (matrix != null && !matrix.isIdentity()) {
                Rectangle2D.Float rect = new Rectangle2D.Float(left, top, right - left, bottom - top);
                Rectangle2D bounds = matrix.getNativeObject().createTransformedShape(rect).getBounds2D();
                return new RectangleF((float) bounds.getX(), (float) bounds.getY(), (float) bounds.getWidth(), (float) bounds.getHeight());
            }

            return RectangleF.fromLTRB(left, top, right, bottom);

        } else {
            return RectangleF.Empty.Clone();
        }
    }

    /**
     * <p>Applies a transform matrix to this GraphicsPath.</p>
     *
     * @param matrix Matrix object that represents a geometric transform to apply to this GraphicsPath.
     */
    public void transform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix");
        }
        getNativeObject().transform(matrix.getNativeObject());
        hasNativeChanged = true;
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param point Point to test.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(Point point) {
        return isVisible(point.getX(), point.getY(), null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param point Point to test.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(PointF point) {
        return isVisible(point.getX(), point.getY(), null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(int x, int y) {
        return isVisible(x, y, null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(float x, float y) {
        return isVisible(x, y, null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param pt Point to test.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(Point pt, Graphics graphics) {
        return isVisible(pt.getX(), pt.getY(), graphics);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param pt Point to test.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(PointF pt, Graphics graphics) {
        return isVisible(pt.getX(), pt.getY(), graphics);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(int x, int y, Graphics graphics) {
        // graphics is not used
        return isVisible((float)x, (float)y, (Graphics) null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath.</p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath; otherwise, false.
     */
    public boolean isVisible(float x, float y, Graphics graphics) {
        // The point is rounded to integers before the test, so (2.4, 3.6) is tested as (2, 4).
        // graphics takes no part.
        return getNativeObject().contains(Math.round(x), Math.round(y));
    }

    /**
     * <p>Reverses the order of points in the PathPoints array of this GraphicsPath object.</p>
     */
    public void reverse() {
        getNativeObject().reverse();
        hasNativeChanged = true;
    }

    /**
     * <p>Adds a closed cardinal spline to this path.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     */
    public void addClosedCurve(Point[] points) {
        addClosedCurve(points, 0.5f);
    }

    /**
     * <p>Adds a closed cardinal spline to this path.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     */
    public void addClosedCurve(PointF[] points) {
        addClosedCurve(points, 0.5f);
    }

    /**
     * Needs at least 3 points. The array is written from the end backwards as the wrap-around
     * sequence [p(n-1), p0, p1, ..., p(n-1), p0, p1], which is (n+3) pairs. addCurve then draws n
     * cubics p0→p1, ..., p(n-1)→p0, with tangents that carry across the join. For A, B, C the
     * array is [C, A, B, C, A, B], giving A→B, B→C and C→A. The figure always starts fresh
     * (connect false) and is closed, so the next element starts a new figure.
     */
    private void addClosedCurve(PointN[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }

        if (points.length < 3) {
            throw new ArgumentException("Value of 'points' is not valid");
        }

        // avoid array copying while creating new PointN object with
        // reversed current 'points' array for the beginning and ending
        int length = (points.length + 3) * 2;

        float[] pts = new float[length];
        length--;
        pts[length] = points[1].getY().floatValue();
        length--;
        pts[length] = points[1].getX().floatValue();
        length--;
        pts[length] = points[0].getY().floatValue();
        length--;
        pts[length] = points[0].getX().floatValue();

        for (int i = points.length - 1; i >= 0; i--) {
            length--;
            pts[length] = points[i].getY().floatValue();
            length--;
            pts[length] = points[i].getX().floatValue();
        }

        length--;
        pts[length] = points[points.length - 1].getY().floatValue();
        length--;
        pts[length] = points[points.length - 1].getX().floatValue();

        // add curve and close it
        addCurve(pts, false, tension);

        closeFigure();

        hasNativeChanged = true;
    }

    /**
     * <p>Adds a closed cardinal spline to this path.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     * @param tension Float value that determines where the control points are placed. A value of 0 is the same as calling addLines(PointF[]).
     */
    public void addClosedCurve(Point[] points, float tension) {
        addClosedCurve(PointN.fromPoints(points), tension);
    }

    /**
     * <p>Adds a closed cardinal spline to this path.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     * @param tension Float value that determines where the control points are placed. A value of 0 is the same as calling addLines(PointF[]).
     */
    public void addClosedCurve(PointF[] points, float tension) {
        addClosedCurve(PointN.fromPointFs(points), tension);
    }

    /**
     * <p>Adds a cardinal spline to the current figure.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     */
    public void addCurve(Point[] points) {
        addCurve(points, 0.5f);
    }

    /**
     * <p>Adds a cardinal spline to the current figure.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     */
    public void addCurve(PointF[] points) {
        addCurve(points, 0.5f);
    }

    private void addCurve(PointN[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }

        addCurve(points, 0, points.length - 1, tension);
    }

    /**
     * <p>Adds a cardinal spline to the current figure.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     * @param tension Float value that determines where the control points are placed. A value of 0 is the same as calling addLines(PointF[]).
     */
    public void addCurve(Point[] points, float tension) {
        addCurve(PointN.fromPoints(points), tension);
    }

    /**
     * <p>Adds a cardinal spline to the current figure.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     * @param tension Float value that determines where the control points are placed. A value of 0 is the same as calling addLines(PointF[]).
     */
    public void addCurve(PointF[] points, float tension) {
        addCurve(PointN.fromPointFs(points), tension);
    }

    /**
     * Requires at least 2 points, at least one segment, offset >= 0, and offset + numberOfSegments
     * at most the last index. With 4 points, offset 1 and 1 segment pass, while offset 1 with 3
     * segments throws.
     */
    private void addCurve(PointN[] points, int offset, int numberOfSegments, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }

        if (points.length < 2) {
            throw new ArgumentException("Value of 'points' is not valid");
        }

        if (numberOfSegments <= 0) {
            throw new ArgumentException("Value of 'numberOfSegments' is not valid");
        }

        if (offset < 0) {
            throw new ArgumentException("Value of 'offset' is not valid");
        }

        if (offset + numberOfSegments >= points.length) {
            throw new ArgumentException("Value of 'offset' or 'numberOfSegments' is not valid");
        }


        // The float array holds the anchors plus one neighbour before and one after, so
        // (numberOfSegments + 3) pairs in all.
        int nPoints = numberOfSegments + 1;
        int length = nPoints * 2 + 4;
        float[] pts = new float[length];

        // The array is filled backwards from lastP. With points p0..p3, offset 1 and 1 segment, it
        // becomes [p0, p1, p2, p3], and the curve runs from p1 to p2 with p0 and p3 shaping the
        // tangents.
        int lastP = offset + nPoints;

        // start with last Point

        if (lastP == points.length) {
            // The curve ends at the array end, so there is no real next neighbour and the last
            // point is written twice. With offset 0 and 3 segments over p0..p3, the result is [p0,
            // p0, p1, p2, p3, p3].
            lastP--;
            length--;
            pts[length] = points[lastP].getY().floatValue();
            length--;
            pts[length] = points[lastP].getX().floatValue();
        }

        while ((length > 0) && (lastP >= 0)) {
            length--;
            pts[length] = points[lastP].getY().floatValue();
            length--;
            pts[length] = points[lastP].getX().floatValue();
            lastP--;
        }

        // complete the first segment
        if (length > 0) {
            // Reached only when the backward fill ran out of points, which means offset 0. p0 then
            // stands in as its own previous neighbour.
            pts[1] = points[0].getY().floatValue();
            pts[0] = points[0].getX().floatValue();
        }

        // Connects to the current figure only when no new figure is pending and the last figure is
        // open.
        addCurve(pts, !getAndChange_startNewFigure() && !getNativeObject().getLastFigureClosed(), tension);
    }

    /**
     * <p>Adds a cardinal spline to the current figure.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     * @param offset The index of the element in the points array to use as the starting point.
     * @param numberOfSegments The number of segments to use in the curve.
     * @param tension Float value that determines where the control points are placed. A value of 0 is the same as calling addLines(PointF[]).
     */
    public void addCurve(Point[] points, int offset, int numberOfSegments, float tension) {
        addCurve(PointN.fromPoints(points), offset, numberOfSegments, tension);
    }

    /**
     * <p>Adds a cardinal spline to the current figure.</p>
     *
     * @param points Array that represents the control points for the cardinal spline.
     * @param offset The index of the element in the points array to use as the starting point.
     * @param numberOfSegments The number of segments to use in the curve.
     * @param tension Float value that determines where the control points are placed. A value of 0 is the same as calling addLines(PointF[]).
     */
    public void addCurve(PointF[] points, int offset, int numberOfSegments, float tension) {
        addCurve(PointN.fromPointFs(points), offset, numberOfSegments, tension);
    }

    /**
     * pts holds x,y pairs. The first and last pairs are neighbours only, used for the end
     * tangents, and the curve runs through the pairs between them with one cubic per gap. Dividing
     * tension by 3 gives the distance factor for the Bezier control points: tension 0.5 gives
     * 0.1667. With neighbours (0,0) and (6,0), the control point then sits 1 unit from the anchor
     * along x. Tension 0 puts the control points on the anchors, which gives straight segments.
     */
    private void addCurve(float[] pts, boolean connect, float tension) {
        // here we assume pts has enough elements
        // this is not used directly in public methods -
        // it's just a common part for other addCurve() methods
        tension /= 3f;

        // draw lines to the 2 first elements
        if (connect) {
            // A connecting line is drawn from the current last point to the curve start only when
            // the two differ, so no zero-length segment is added.
            if (pts[2] != getLastPoint().getX() || pts[3] != getLastPoint().getY())
                getNativeObject().lineTo(pts[2], pts[3]);
        } else {
            getNativeObject().moveTo(pts[2], pts[3]);
        }

        // The start tangent uses pair 0, before the first anchor, and pair 2, after it.
        float dx = pts[4] - pts[0];
        float dy = pts[5] - pts[1];

        float sx = pts[2] + tension * dx;
        float sy = pts[3] + tension * dy;

        // Each pass needs the current anchor and its next neighbour, so the loop stops two pairs
        // before the end. Four pairs (8 floats) give total 4 and one pass, which draws one cubic
        // from pair 1 to pair 2.
        int total = pts.length - 4;
        int cur_offset;

        for (int ioffset = 2; ioffset < total; ioffset += 2) {
            cur_offset = ioffset;

            // previous, current and next points
            int pX = cur_offset++;
            int pY = cur_offset++;
            int X = cur_offset++;
            int Y = cur_offset++;
            int nX = cur_offset++;
            int nY = cur_offset++;

            // The tangent at the current anchor is the next neighbour minus the previous one. It
            // sets both the end control of this cubic and the start control of the next.
            dx = pts[nX] - pts[pX];
            dy = pts[nY] - pts[pY];

            float rx = pts[X] - tension * dx;
            float ry = pts[Y] - tension * dy;

            // draw from last start anchor point to current end anchor point using current control points
            getNativeObject().curveTo(sx, sy, rx, ry, pts[X], pts[Y]);

            // calc the next start anchor point
            sx = pts[X] + tension * dx;
            sy = pts[Y] + tension * dy;
        }

        hasNativeChanged = true;
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param origin Point that represents the upper-left corner of the text string.
     * @param format StringFormat object that represents formatting information for the string.
     */
    public void addString(String s, FontFamily family, int style, float emSize, Point origin, StringFormat format) {
        // The Point overloads pass infinite width and height, so the layout rectangle is
        // unbounded.
        addString(s, family, emSize, style, 2, origin.getX(), origin.getY(),
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format);
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param origin Point that represents the upper-left corner of the text string.
     * @param format StringFormat object that represents formatting information for the string.
     */
    public void addString(String s, FontFamily family, int style, float emSize, PointF origin, StringFormat format) {
        addString(s, family, emSize, style, 2, origin.getX(), origin.getY(),
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format);
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param layoutRect Rectangle structure that represents the rectangle that bounds the text.
     * @param format StringFormat object that represents formatting information for the string.
     */
    public void addString(String s, FontFamily family, int style, float emSize, Rectangle layoutRect, StringFormat format) {
        addString(s, family, emSize, style, 2, layoutRect.getX(), layoutRect.getY(),
                layoutRect.getWidth(), layoutRect.getHeight(), format);
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param layoutRect RectangleF structure that represents the rectangle that bounds the text.
     * @param format StringFormat object that represents formatting information for the string.
     */
    public void addString(String s, FontFamily family, int style, float emSize, RectangleF layoutRect, StringFormat format) {
        addString(s, family, emSize, style, 2, layoutRect.getX(), layoutRect.getY(),
                layoutRect.getWidth(), layoutRect.getHeight(), format);
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param origin Point that represents the upper-left corner of the text string.
     * @param format StringFormat object that represents formatting information for the string.
     * @param isReplacedFontFromOutside Whether FontFamily was replaced from other font. It's optional parameter. It is used in methods that receive FontFamily object and which can change font from outside.
     */
    public void addString(String s, FontFamily family, int style, float emSize, Point origin,
                          StringFormat format, boolean isReplacedFontFromOutside) {
        addString(s, family, emSize, style, 2, origin.getX(), origin.getY(),
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format, isReplacedFontFromOutside);
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param origin Point that represents the upper-left corner of the text string.
     * @param format StringFormat object that represents formatting information for the string.
     * @param isReplacedFontFromOutside Whether FontFamily was replaced from other font. It's optional parameter. It is used in methods that receive FontFamily object and which can change font from outside.
     */
    public void addString(String s, FontFamily family, int style, float emSize, PointF origin,
                          StringFormat format, boolean isReplacedFontFromOutside) {
        addString(s, family, emSize, style, 2, origin.getX(), origin.getY(),
                Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format, isReplacedFontFromOutside);
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param layoutRect Rectangle structure that represents the rectangle that bounds the text.
     * @param format StringFormat object that represents formatting information for the string.
     * @param isReplacedFontFromOutside Whether FontFamily was replaced from other font. It's optional parameter. It is used in methods that receive FontFamily object and which can change font from outside.
     */
    public void addString(String s, FontFamily family, int style, float emSize, Rectangle layoutRect,
                          StringFormat format, boolean isReplacedFontFromOutside) {
        addString(s, family, emSize, style, 2, layoutRect.getX(), layoutRect.getY(),
                layoutRect.getWidth(), layoutRect.getHeight(), format, isReplacedFontFromOutside);
    }

    /**
     * <p>Adds a text string to this path.</p>
     *
     * @param s String that represents the text to add.
     * @param family FontFamily object that represents the font family for the text.
     * @param style FontStyle object that represents the style of the text.
     * @param emSize Size of the font, measured in the page coordinates.
     * @param layoutRect RectangleF structure that represents the rectangle that bounds the text.
     * @param format StringFormat object that represents formatting information for the string.
     * @param isReplacedFontFromOutside Whether FontFamily was replaced from other font. It's optional parameter. It is used in methods that receive FontFamily object and which can change font from outside.
     */
    public void addString(String s, FontFamily family, int style, float emSize, RectangleF layoutRect,
                          StringFormat format, boolean isReplacedFontFromOutside) {
        addString(s, family, emSize, style, 2, layoutRect.getX(), layoutRect.getY(),
                layoutRect.getWidth(), layoutRect.getHeight(), format, isReplacedFontFromOutside);
    }

    private void addString(String s, FontFamily family, float emSize, int style, int gunit, float x, float y,
                           float width, float height, StringFormat format) {
        addString(s, family, emSize, style, gunit, x, y, width, height, format, false);
    }

    private void addString(String s, FontFamily family, float emSize, int style, int gunit, float x, float y,
                           float width, float height, StringFormat format, boolean isReplacedFontFromOutside) {
        // A null s throws NullReferenceException, while a null family throws ArgumentException.
        if (s == null) {
            throw new NullReferenceException("Value of 's' cannot be null");
        }
        if (family == null) {
            throw new ArgumentException("Value of 'family' cannot be null");
        }

        // zero chars can't go into font rendering, so they are cut out
        s = s.replaceAll("\0", "");

        Font origFont = null;
        Font font = null;

        // A non-positive size is replaced by 0.0001 instead of failing, and both branches then
        // apply the same font helpers. origFont keeps the font from before the non-Latin
        // substitution.
        if (emSize <= 0.0f) {
            font = new Font(family, 0.0001f, style, gunit);
            origFont = font;

            s = FontFamilyHelper.processPictorialFontIfNeeded(font.getName(), s);
            s = FontFamilyHelper.getStringWithTriplex(font, s);
            font = FontFamilyHelper.getFontForNonLatinText(font, s);
        } else {
            font = new Font(family, emSize, style, gunit);
            origFont = font;

            s = FontFamilyHelper.processPictorialFontIfNeeded(font.getName(), s);
            s = FontFamilyHelper.getStringWithTriplex(font, s);
            font = FontFamilyHelper.getFontForNonLatinText(font, s);
        }

        font = FontHelper.correctFontStyleIfNeeded(font, format, 4);

        // Text is laid out into a separate path, then copied into this one between markers.
        GraphicsPath gp = new GraphicsPath();
        gp.addStringPure(null, font, origFont, s, x, y, width, height, format);

        addStringPureWithCorrection(gp);
    }

    private void addStringPure(GraphicsPath forcedPath, Font font, Font origFont, String s, float x, float y, float width, float height,
                               StringFormat format)
    {
        addStringPure(false, forcedPath, font, origFont, s, x, y, width, height, format);
    }

    /**
     * Adds text outlines to this path, or to a new path when addToReturnedPath is true, and
     * returns the path that received them. A non-null forcedPath is added instead of the laid-out
     * lines and still gets the line alignment transform.
     */
    private GraphicsPath addStringPure(boolean addToReturnedPath, GraphicsPath forcedPath, Font font, Font origFont, String s, float x, float y,
                                       float width, float height, StringFormat format) {

        GraphicsPath gp = addToReturnedPath ? new GraphicsPath() : this;

        // Uses the identity transform with antialiasing and fractional metrics on.
        FontRenderContext frc = new FontRenderContext(null, true, true);

        TextLineIterator iter = new TextLineIterator(null, s, font, origFont, frc, format, width, height, false);

        // markers are set starting from the current types count
        int typesCount = gp.getNativeObject().getTypesCount();
        int coordsCount = typesCount * 2;

        // coordsCount counts two floats per type entry. A marker is placed at the current end only
        // when the path already has content, so there is never a marker at index 0.
        if (coordsCount > 0) {
            gp.getNativeObject().setMarkers(typesCount);
        }

        if (forcedPath == null) {
            // Italic fonts whose native italic angle is 0 take the alternate outline, unless the
            // family is italic-only.
            boolean alter = font.getItalic() && font.getNativeObject().getItalicAngle() == 0.0f && !FontFamilyHelper.isItalicOnly(font.getFontFamily());

            LineLayout layout = iter.nextLine();
            while (layout != null) {
                Shape sh = alter ? layout.getAlterOutline(x, y, font) : layout.getOutline(x, y);
                gp.getNativeObject().append(sh, false);
                layout = iter.nextLine();
            }
        } else {
            gp.addPath(forcedPath, false);
        }

        gp.setMarkers();

        // apply the line alignment transform to the newly added coordinates
        AffineTransform lineAlignT = iter.calcLineAlignmentTransform();
        if (lineAlignT != null) {
            // Only coordinates from coordsCount on are transformed, so content added before this
            // call keeps its position.
            gp.getNativeObject().transform(lineAlignT, coordsCount, gp.getNativeObject().getCoordsCount() - coordsCount);
        }

        gp.hasNativeChanged = true;

        return gp;
    }

    /**
     * Marks the current end when the path is not empty. It then copies forcedPath through a fresh
     * temporary path, adds it without connecting and marks the new end, so the added text sits
     * between markers.
     */
    private void addStringPureWithCorrection(GraphicsPath forcedPath) {
        GraphicsPath gp = new GraphicsPath();
        int typesCount = getNativeObject().getTypesCount();
        int coordsCount = typesCount * 2;
        if (coordsCount > 0) {
            getNativeObject().setMarkers(typesCount);
        }
        gp.addPath(forcedPath, false);
        addPath(gp, false);
        setMarkers();
    }

    /**
     * <p>Clears all markers from the path.</p>
     */
    public void clearMarkers() {
        getNativeObject().clearMarkers();
    }

    /**
     * <p>Closes all open figures in this path and starts a new figure. It closes each open figure by connecting a line from its endpoint to its starting point.</p>
     */
    public void closeAllFigures() {
        // An empty path is left as is, and the flag is not touched.
        if (getPointCount() < 1) {
            return;
        }
        ExtendedGeneralPath extendedGeneralPath = getNativeObject();
        extendedGeneralPath.closeAllFigures();
        // Closes the last figure as well when closeAllFigures left it open.
        if (!extendedGeneralPath.getLastFigureClosed()) {
            extendedGeneralPath.closePath();
        }
        _startNewFigure = true;

        hasNativeChanged = true;
    }

    /**
     * <p>Closes the current figure and starts a new figure. If the current figure contains a sequence of connected lines and curves, the method closes the loop by connecting a line from the endpoint to the starting point.</p>
     */
    public void closeFigure() {
        // A fresh snapshot decides whether there is anything to close; on an empty path only the
        // flag is set.
        byte[] types = new PathData(getNativeObject()).getTypes();
        if (types.length > 0)
            getNativeObject().closePath();
        _startNewFigure = true;

        hasNativeChanged = true;
    }

    /**
     * <p>Replaces this GraphicsPath with curves flattened to line segments. Uses standard flatness</p>
     */
    public void flatten() {
        flatten(null, 0.25f);
    }

    /**
     * <p>Replaces this GraphicsPath with curves flattened to line segments. Uses standard flatness</p>
     *
     * @param matrix optional Matrix object that represents a transformation matrix to apply to the path before flattening occurs.
     */
    public void flatten(Matrix matrix) {
        flatten(matrix, 0.25f);
    }

    /**
     * <p>Replaces this GraphicsPath with curves flattened to line segments.</p>
     *
     * @param matrix optional Matrix object that represents a transformation matrix to apply to the path before flattening occurs.
     * @param flatness maximum distance between the curve and its flattened approximation; larger values make a coarse approximation
     */
    public void flatten(Matrix matrix, float flatness) {
        AffineTransform tr = null;
        if (matrix != null)
            tr = matrix.getNativeObject();
        // A path without curves only gets the matrix applied and returns here.
        if (!getNativeObject().hasCurve()) {
            if (tr != null) {
                getNativeObject().transform(tr);
                hasNativeChanged = true;
            }
            return;
        }
        flattenFromPath(getNativeObject().getPathIterator(tr, flatness));

        hasNativeChanged = true;
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param point Point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(Point point, Pen pen) {
        return isOutlineVisible(point.getX(), point.getY(), pen, null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param point Point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(PointF point, Pen pen) {
        return isOutlineVisible(point.getX(), point.getY(), pen, null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(int x, int y, Pen pen) {
        return isOutlineVisible(x, y, pen, null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(float x, float y, Pen pen) {
        return isOutlineVisible(x, y, pen, null);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param pt Point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(Point pt, Pen pen, Graphics graphics) {
        return isOutlineVisible(pt.getX(), pt.getY(), pen, graphics);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param pt Point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(PointF pt, Pen pen, Graphics graphics) {
        return isOutlineVisible(pt.getX(), pt.getY(), pen, graphics);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(int x, int y, Pen pen, Graphics graphics) {
        return isOutlineVisible((float)x, (float)y, pen, graphics);
    }

    /**
     * <p>Indicates whether the specified point is contained within this GraphicsPath object when drawn using the specified Pen object. </p>
     *
     * @param x The x-coordinate of the point to test.
     * @param y The y-coordinate of the point to test.
     * @param pen Pen object that would draw this GraphicsPath.
     * @param graphics Graphics object that defines a world-coordinates-to-device-coordinates transformation.
     * @return boolean true if the point is contained in this GraphicsPath object; otherwise, false.
     */
    public boolean isOutlineVisible(float x, float y, Pen pen, Graphics graphics) {
        // A null pen throws before the helper runs; graphics may be null.
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }

        return gdipIsOutlineVisiblePathPoint(this, x, y, pen, graphics);
    }

    /**
     * <p>Places a marker at the current position in the path.</p>
     */
    public void setMarkers() {
        getNativeObject().setMarkers();
    }

    /**
     * <p>Starts a new figure without closing the current figure. All subsequent points added to the path are added to this new figure.</p>
     */
    public void startFigure() {
        // Only sets the flag. The current figure stays open, and the next element that reads the
        // flag starts the new one.
        _startNewFigure = true;
    }

    /**
     * <p>Applies a perspective warp transform to the path.</p>
     *
     * @param destPoints Array that defines a parallelogram to which the rectangular srcRect parameter is transformed.
     * @param srcRect RectangleF structure that defines the rectangle that is transformed to the parallelogram defined by the destPoints parameter.
     */
    public void warp(PointF[] destPoints, RectangleF srcRect) {
        warp(destPoints, srcRect.Clone(), null, WarpMode.Perspective, 0.25f);
    }

    /**
     * <p>Applies a perspective warp transform to the path.</p>
     *
     * @param destPoints Array that defines a parallelogram to which the rectangular srcRect parameter is transformed.
     * @param srcRect RectangleF structure that defines the rectangle that is transformed to the parallelogram defined by the destPoints parameter.
     * @param matrix optional Matrix object that represents a transformation matrix to apply to the path.
     */
    public void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix) {
        warp(destPoints, srcRect.Clone(), matrix, WarpMode.Perspective, 0.25f);
    }

    /**
     * <p>Applies a warp transform to the path.</p>
     *
     * @param destPoints Array that defines a parallelogram to which the rectangular srcRect parameter is transformed.
     * @param srcRect RectangleF structure that defines the rectangle that is transformed to the parallelogram defined by the destPoints parameter.
     * @param matrix optional Matrix object that represents a transformation matrix to apply to the path.
     * @param warpMode WarpMode enumeration that specifies whether the warp transform is bilinear or perspective.
     */
    public void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix, int warpMode) {
        warp(destPoints, srcRect.Clone(), matrix, warpMode, 0.25f);
    }

    /**
     * <p>Applies a warp transform to the path.</p>
     *
     * @param destPoints Array that defines a parallelogram to which the rectangular srcRect parameter is transformed.
     * @param srcRect RectangleF structure that defines the rectangle that is transformed to the parallelogram defined by the destPoints parameter.
     * @param matrix optional Matrix object that represents a transformation matrix to apply to the path after flattening occurs.
     * @param warpMode optional WarpMode enumeration that specifies whether the warp transform is bilinear or perspective.
     * @param flatness flatness used for the final flattening; values outside [0; 1] are replaced by 0.5
     */
    public void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix, int warpMode, float flatness) {
        // Exits in this order: null or empty destPoints throw, and an empty path is left alone. An
        // unknown mode or a one-point path is cleared. A negative srcRect size keeps the points
        // but marks the snapshot stale, and an empty srcRect turns every coordinate into NaN.
        // Fewer than 3 destPoints zero every coordinate and then apply matrix. The warp itself
        // runs only after all of these.
        if (destPoints == null)
            throw new ArgumentNullException("destPoints");

        if (destPoints.length < 1)
            throw new ArgumentException("destPoints");

        int pointCount = getPointCount();
        if (pointCount == 0)
            return;

        if ((warpMode != WarpMode.Perspective && warpMode != WarpMode.Bilinear) || pointCount == 1) {
            reset();
            return;
        }

        if (srcRect.getWidth() < 0 || srcRect.getHeight() < 0) {
            hasNativeChanged = true;
            return;
        }

        if (srcRect.isEmpty()) {
            getNativeObject().setCoordsToNaN();
            hasNativeChanged = true;
            return;
        }

        if (destPoints.length < 3) {
            getNativeObject().setCoordsToZero();
            if (matrix != null)
                transform(matrix);

            hasNativeChanged = true;
            return;
        }

        PointF[] par = destPoints;
        // destPoints has at least 3 entries here, so the parallelogram always comes from its first
        // three points, and any further points are ignored.
        if (destPoints.length >= 3)
            par = Primitive2D.formParallelogramByNetPoints(destPoints[0], destPoints[1], destPoints[2]);

        // could be non-parallelogram
        par = Primitive2D.normalizeParallelogram(par[0], par[1], par[2], par[3]);

        double parWidth = Primitive2D.linelen(par[0], par[1]); // == bottom
        double parHeight = Primitive2D.linelen(par[1], par[2]); // == right
        double horizAngle = Primitive2D.lineAngle(par[0], par[1]);
        double vertAngle = Primitive2D.lineAngle(par[0], par[3]);

        // a zero width or height of the bounds is replaced by 1
        RectangleF bounds = new RectangleF((float) getShape().getBounds2D().getX(), (float) getShape().getBounds2D().getY(),
                (float) getShape().getBounds2D().getWidth() == 0 ? 1 : (float) getShape().getBounds2D().getWidth(), (float) getShape().getBounds2D().getHeight() == 0 ? 1 : (float) getShape().getBounds2D().getHeight()).Clone();

        GraphicsPath bgp = new GraphicsPath();
        bgp.addRectangle(bounds);

        Matrix bm = new Matrix();

        // Scales and shifts the rectangle of the path bounds so that bgp ends up covering srcRect.
        // With bounds (10,10,50,20) and srcRect (0,0,100,100), kx 0.5 and ky 0.2 scale it to
        // (20,50,100,100). The translations by (-20,-50) and (0,0) then give (0,0,100,100).
        double kx = bounds.getWidth() / srcRect.getWidth();
        double ky = bounds.getHeight() / srcRect.getHeight();
        bm.scale((float) (1 / kx), (float) (1 / ky));

        bgp.transform(bm);

        Matrix tm = new Matrix();
        tm.translate(-(float) (bounds.getX() * (float) 1 / kx), -(float) (bounds.getY() * (float) 1 / ky));
        tm.translate(-(-srcRect.getX() * (float) 1), -(-srcRect.getY() * (float) 1));

        bgp.transform(tm);

        PointF[] cur_pts = getPathPoints();

        // In perspective mode, each point is mapped from bgp's bounds into the parallelogram, and
        // the path is rebuilt with its existing types. It is then flattened with matrix applied
        // during flattening. Flatness outside [0, 1] becomes 0.5.
        if (warpMode == WarpMode.Perspective) {
            for (int i = 0; i < cur_pts.length; i++)
                cur_pts[i] = WarpPerspective.getTransformedCoords(bgp.getBounds_(), par[0], parWidth, parHeight, horizAngle, vertAngle, cur_pts[i]);

            setPath(cur_pts, getPathTypes());
            flatten(matrix, (flatness < 0 || flatness > 1) ? 0.5f : flatness);

        } else {
            // In bilinear mode, points go through WarpBilinear from bgp's bounds to the four
            // parallelogram corners. matrix is applied as a transform before flattening, and the
            // flattening itself uses an identity matrix.
            cur_pts = getPathPoints();

            // create warpBilinear helper at source rectangle (bgp)
            WarpBilinear wb = new WarpBilinear(bgp.getBounds_().getLeft(), bgp.getBounds_().getTop(), bgp.getBounds_().getRight(), bgp.getBounds_().getBottom(),
                    new float[]{par[0].getX(), par[0].getY(), par[1].getX(), par[1].getY(), par[2].getX(), par[2].getY(), par[3].getX(), par[3].getY()});

            for (int i = 0; i < cur_pts.length; i++)
                cur_pts[i] = wb.transform(cur_pts[i]);

            setPath(cur_pts, getPathTypes());

            if (matrix != null)
                transform(matrix);

            flatten(new Matrix(), (flatness < 0 || flatness > 1) ? 0.5f : flatness); // apply after matrix
        }

        hasNativeChanged = true;
    }

    /**
     * <p>Replaces the path with curves that enclose the area that is filled when the path is drawn by the specified pen. A larger flatness value results in better performance but lower-quality flattening.</p>
     *
     * @param pen Pen that specifies the width wanted.
     */
    public void widen(Pen pen) {
        widen(pen, null);
    }

    /**
     * <p>Replaces the path with curves that enclose the area that is filled when the path is drawn by the specified pen. A larger flatness value results in better performance but lower-quality flattening.</p>
     *
     * @param pen Pen that specifies the width wanted.
     * @param matrix optional Matrix object that represents a transformation matrix to apply to the path before widening occurs.
     */
    public void widen(Pen pen, Matrix matrix) {
        widen(pen, matrix, 2.0f / 3.0f);
    }

    /**
     * <p>Replaces the path with curves that enclose the area that is filled when the path is drawn by the specified pen. A larger flatness value results in better performance but lower-quality flattening.</p>
     *
     * @param pen Pen that specifies the width wanted.
     * @param matrix optional Matrix object that represents a transformation matrix to apply to the path before widening occurs.
     * @param flatness value that controls the flatness - larger values give better performance but lower quality.
     */
    public void widen(Pen pen, Matrix matrix, float flatness) {
        // A null pen throws, an empty path returns unchanged, and a path of exactly one point
        // throws OutOfMemoryException.
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }

        if (getPointCount() == 0)
            return;

        if (getPointCount() <= 1)
            throw new OutOfMemoryException("Path count must be greater than 1");

        PathDrawer.widenPath(this, pen, matrix, flatness);

        hasNativeChanged = true;
    }




    /**
     * Reads and clears the new-figure flag. Each add method that calls it consumes the flag, so
     * only the first element added after startFigure, closeFigure or a closed shape starts a
     * figure, and later ones connect to it. Callers test it first in their conditions, so the flag
     * is cleared even when a later test would decide alone.
     */
    private boolean getAndChange_startNewFigure() {
        boolean res = _startNewFigure;
        _startNewFigure = false;
        return res;
    }

    /**
     * The flattened iterator is copied into a new ExtendedGeneralPath, which replaces the current
     * shape.
     */
    private void flattenFromPath(PathIterator pi) {
        ExtendedGeneralPath newPath = new ExtendedGeneralPath();
        newPath.append(pi, false);
        setShape(newPath);
    }

    /**
     * (inner) tests whether the point lies on the stroked outline of the path.
     */
    private static boolean gdipIsOutlineVisiblePathPoint(GraphicsPath path, float x, float y, Pen pen, Graphics graphics) {
        // Draws the path with the pen onto graphics, or onto a 1x1 bitmap when graphics is null.
        // It then tests the point against the stroked outline of the path. A given graphics keeps
        // what was drawn, and its saved state is restored afterwards.
        int CAIRO_FORMAT_A1 = 3;
        int CAIRO_ANTIALIAS_NONE = 1;
        float CAIRO_AA_OFFSET_Y = 0.5f;
        boolean ret = true;
        Graphics g = null;
        int page_unit = 2;
        if (path != null && pen != null) {
            GraphicsState orig = null;
            if (graphics != null) {
                g = graphics;
                orig = graphics.save();
                page_unit = g.getPageUnit();
            } else {
                g = Graphics.fromImage(new Bitmap(1, 1));
            }

            // the page unit is switched to pixel and restored afterwards
            g.setPageUnit(2);

            // The test stroke is half a unit thinner than the pen, so width 3 is tested against a
            // 2.5-wide outline.
            Pen p = new Pen(pen.getBrush(), pen.getWidth() - CAIRO_AA_OFFSET_Y);

            g.drawPath(p, path);

            // The Pen is used as a java.awt.Stroke on the untransformed native path. The point is
            // rounded to integers, as in isVisible.
            Shape sh = ((java.awt.Stroke) p).createStrokedShape(GraphicsPathConverter.extendedToNative(path.getNativeObject()));
            ret = sh.contains(Math.round(x), Math.round(y));

            if (graphics != null) {
                graphics.restore(orig);

                g.setPageUnit(page_unit);
            }

            return ret;
        } else
            throw new ArgumentNullException();
    }

    void setPath(PointF[] pts, byte[] types) {
        setPath(PointN.fromPointFs(pts), types);
    }

    /**
     * Rebuilds the native path from parallel point and type arrays. A null pts throws
     * ArgumentNullException, a null types throws NullReferenceException, and unequal lengths throw
     * ArgumentException.
     */
    private void setPath(PointN[] pts, byte[] types) {
        if (pts == null) {
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        }

        if (types == null) {
            throw new NullReferenceException("Value of 'types' cannot be null");
        }

        if (pts.length != types.length) {
            throw new ArgumentException("Value of 'pts.length' must be equal to 'types.length'");
        }

        getNativeObject().reset();

        // The first entry always becomes a moveTo. A nonzero type there is overwritten with Start
        // in the caller's own types array.
        if (types.length > 0 && (types[0] & 0xFF & PathPointType.PathTypeMask) != 0)
            types[0] = PathPointType.Start;

        for (int i = 0; i < pts.length; i++) {
            // Only the bits under the type mask select the segment; the flag bits are read
            // separately below.
            int tp = types[i] & 0xFF & PathPointType.PathTypeMask;
            switch (tp) {
                case PathPointType.Start:
                    getNativeObject().moveTo(pts[i].getX().floatValue(), pts[i].getY().floatValue());
                    break;
                case PathPointType.Line:
                    getNativeObject().lineTo(pts[i].getX().floatValue(), pts[i].getY().floatValue());
                    break;
                case PathPointType.Bezier: // incorrect data clears the path
                    float x1, y1, x2, y2, x3, y3;

                    // Bezier entries must come in runs of three. The index advances past the two
                    // extra points, so the close and marker tests below read the flags of the
                    // third point. A shorter run clears the whole path through the recursive call
                    // with empty arrays.
                    if (i + 2 < pts.length &&
                            (types[i + 1] & 0xFF & PathPointType.PathTypeMask) == PathPointType.Bezier &&
                            (types[i + 2] & 0xFF & PathPointType.PathTypeMask) == PathPointType.Bezier) {
                        x1 = pts[i].getX().floatValue();
                        y1 = pts[i].getY().floatValue();
                        x2 = pts[++i].getX().floatValue();
                        y2 = pts[i].getY().floatValue();
                        x3 = pts[++i].getX().floatValue();
                        y3 = pts[i].getY().floatValue();
                        getNativeObject().curveTo(x1, y1, x2, y2, x3, y3);
                    } else {
                        // just invalidate path
                        setPath(new PointF[0], new byte[0]);
                        hasNativeChanged = true;
                        return;
                    }
                    break;
                // Any other type value adds no segment, but its flag bits are still honoured
                // below.
                default: // incorrect data as well
                    break;
            }

            // Either close test closes the current subpath, so a point with both bits set calls
            // closePath twice.
            if ((types[i] & 0xFF & PathPointType.CloseSubpath) != 0)
                getNativeObject().closePath();

            if ((types[i] & 0xFF & 4) != 0)
                getNativeObject().closePath();

            if (i == pts.length - 1 && pts.length == types.length - 1) {
                if ((types[i + 1] & 0xFF & PathPointType.CloseSubpath) != 0)
                    getNativeObject().closePath();

                if ((types[i + 1] & 0xFF & 4) != 0)
                    getNativeObject().closePath();
            }

            // Bit 0x20 places a marker after this point's segment.
            if ((types[i] & 0xFF & 0x20) != 0)
                setMarkers();
        }

        hasNativeChanged = true;
    }




    /**
     * Splits the path into its subpaths.
     *
     * @param onlyClosedSubpathes not supported; true throws NotImplementedException
     * @return GraphicsPath[] path1, path2, ...
     */
    public GraphicsPath[] splitIntoSubpathes(boolean onlyClosedSubpathes) {
        // Fewer than 2 points, or a single Start entry, return a one-element array holding a
        // clone. onlyClosedSubpathes is not checked on these paths, so it does not throw there.
        if (getNativeObject().getPointCount() < 2)
            return new GraphicsPath[]{(GraphicsPath) deepClone()};

        byte[] types = getPathTypes();
        int[] start_indexes = new int[types.length];
        int subpath_cnt = 0;
        // Only entries exactly equal to Start begin a subpath; an entry carrying extra flag bits
        // is not counted.
        for (int i = 0; i < types.length; i++)
            if (types[i] == PathPointType.Start)
                start_indexes[subpath_cnt++] = i;

        if (subpath_cnt == 1)
            return new GraphicsPath[]{(GraphicsPath) deepClone()};

        PointF[] pts = getPathPoints();

        List<GraphicsPath> list = new ArrayList<GraphicsPath>();

        for (int sub = 0; sub < subpath_cnt; sub++) {
            // The last subpath runs to the end of the arrays, and each other one ends where the
            // next Start begins.
            int sub_point_cnt = (sub == subpath_cnt - 1 ? types.length : start_indexes[sub + 1]) - start_indexes[sub];
            byte[] new_types = new byte[sub_point_cnt];
            PointF[] new_pts = new PointF[sub_point_cnt];

            for (int j = 0; j < sub_point_cnt; j++) {
                // Points are cloned, so the subpaths share no point objects with this path's
                // snapshot.
                new_pts[j] = pts[start_indexes[sub] + j].Clone();
                new_types[j] = types[start_indexes[sub] + j];
            }

            GraphicsPath new_sub = new GraphicsPath(new_pts, new_types);

            if (onlyClosedSubpathes) {
                throw new NotImplementedException();
            }

            list.add(new_sub);
        }

        return list.toArray(new GraphicsPath[list.size()]);
    }

    /**
     * True when the last figure is open, or when some Start follows a point without the close bit,
     * which means an earlier figure was left open.
     */
    public boolean hasNotClosedSubPathes() {
        if (!getNativeObject().getLastFigureClosed())
            return true;

        byte[] types = getPathTypes();
        for (int i = 1; i < types.length; i++)
            if (types[i] == PathPointType.Start && (types[i - 1] & PathPointType.CloseSubpath) == 0)
                return true;

        return false;
    }

    public boolean hasClosedSubPathes() {
        // Checked first because getPathTypes throws on an empty path.
        if (getPointCount() == 0)
            return false;

        if (getNativeObject().getLastFigureClosed())
            return true;

        byte[] types = getPathTypes();
        for (byte type : types)
            if ((type & PathPointType.CloseSubpath) != 0)
                return true;

        return false;
    }

    /**
     * False whenever the last figure is open. Otherwise it turns true once a closed figure has
     * three consecutive points for which belongToLine, with tolerance 0.499, is false. Figures
     * lying along a line do not count.
     */
    boolean hasAreaFigures() {
        if (!getNativeObject().getLastFigureClosed())
            return false;

        byte[] types = getPathTypes();
        PointF[] pts = getPathPoints();

        int figure_start_i = 0; // start index of the current figure

        for (int i = 0; i < types.length; i++)
            if ((types[i] & PathPointType.CloseSubpath) != 0)
            {
                // A difference of at least 2 means the figure holds at least 3 points.
                if (i - figure_start_i >= 2) {
                    for (int fi = figure_start_i; fi + 2 <= i; fi++)
                        if (!Primitive2D.belongToLine(pts[fi], pts[fi + 1], pts[fi + 2], 0.499f)) {
                            return true;
                        }
                }

                figure_start_i = i + 1; // new close figure next
            }

        return false;
    }



    // conversions between GraphicsPath and java2d shapes
    public static Shape toJava(GraphicsPath path) {
        // null maps to null; otherwise this returns the shape held inside the native wrapper.
        if (path == null) {
            return null;
        }
        return path.getNativeObject().getNativeObject();
    }

    public static GraphicsPath fromJava(Object path) {
        if (path == null) {
            return null;
        }
        // GeneralPath is tested before Shape because a GeneralPath is also a Shape. Any other
        // object gives null.
        if (path instanceof GeneralPath) {
            return new GraphicsPath((GeneralPath) path);
        }
        if (path instanceof Shape) {
            return new GraphicsPath(new ExtendedGeneralPath((Shape) path));
        }
        return null;
    }





}
