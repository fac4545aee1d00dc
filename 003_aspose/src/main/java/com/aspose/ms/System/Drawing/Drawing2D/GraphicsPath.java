package com.aspose.ms.System.Drawing.Drawing2D;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.System.IDisposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * GraphicsPath class. The GraphicsPath class provides a series of graphics primitives that define a graphical path.
 */
public class GraphicsPath implements IDisposable {

    private Path nativePath = new Path();
    /**
     * Null until the first segment is added; then it holds the end of the most recent segment.
     */
    private float[] lastPoint = null;
    /**
     * Capacity grows in steps of 20; pointCount tells how many entries are real.
     */
    private PointF[] pathPoints = new PointF[20];
    private byte[] pathTypes = new byte[20];
    private boolean hasText;
    private String string;
    private String fontFamily;
    private int fontStyle;
    private float emSize;
    private PointF textOrigin;
    private int pointCount;
    private boolean newFigure = true;
    private StringFormat stringFormat;

    /**
     * Initializes a new instance of the GraphicsPath class using the given points and types arrays.
     *
     * @param pts   The points.
     * @param types The types.
     */
    public GraphicsPath(PointF[] pts, byte[] types) {
        this(pts, types, 0);
    }

    /**
     * Initializes a new instance of the GraphicsPath class using the given points, types and fill mode.
     *
     * @param pts      The points.
     * @param types    The types.
     * @param fillmode The fillmode.
     */
    public GraphicsPath(PointF[] pts, byte[] types, int fillmode) {
        // The handler map is static, so every constructor replaces the one shared map. Each
        // handler works only on the path passed in, so a path keeps working after another path
        // replaces the map.
        segmentHandlers = new HashMap<Integer, SegmentHandler>() {{
            put(0, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                    graphicsPath.nativePath.moveTo(pts[i].getX(), pts[i].getY());
                    // The caller's arrays become this path's storage by reference, so later
                    // changes to them show up here.
                    graphicsPath.setPoints(pts);
                    graphicsPath.setPathTypes(types);
                }
            });
            put(1, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                    graphicsPath.nativePath.lineTo(pts[i].getX(), pts[i].getY());
                    graphicsPath.setPoints(pts);
                    graphicsPath.setPathTypes(types);
                }
            });
            // Type 2 is accepted but adds nothing to the path.
            put(2, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                }
            });
            put(3, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                    // A cubic needs this point and the next two, all of type 3. If any is missing,
                    // the empty call adds nothing. For types {0,3,3,3}, at i=1 this draws from
                    // pts[0] through pts[1] and pts[2] to pts[3]. The loop then skips i=2 and i=3.
                    if (!startsCubic(pts, types, i)) {
                        graphicsPath.processPoints(new PointF[0], new byte[0]);
                        return;
                    }
                    float x11 = pts[i].getX();
                    float y11 = pts[i].getY();
                    float x22 = pts[++i].getX();
                    float y22 = pts[i].getY();
                    float x32 = pts[++i].getX();
                    float y32 = pts[i].getY();
                    graphicsPath.nativePath.cubicTo(x11, y11, x22, y22, x32, y32);
                    graphicsPath.setPoints(pts);
                    graphicsPath.setPathTypes(types);
                }
            });
        }};
        // The fill mode is set before processing; ordinal 0 maps to EVEN_ODD.
        setFillMode(fillmode);
        processPoints(pts, types);
        pointCount = pts.length;
    }

    /**
     * Initializes a new instance of the GraphicsPath class
     */
    public GraphicsPath() {
        segmentHandlers = new HashMap<Integer, SegmentHandler>() {{
            put(0, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                    graphicsPath.nativePath.moveTo(pts[i].getX(), pts[i].getY());
                    graphicsPath.setPoints(pts);
                    graphicsPath.setPathTypes(types);
                }
            });
            put(1, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                    graphicsPath.nativePath.lineTo(pts[i].getX(), pts[i].getY());
                    graphicsPath.setPoints(pts);
                    graphicsPath.setPathTypes(types);
                }
            });
            // Type 2 is accepted but adds nothing to the path.
            put(2, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                }
            });
            put(3, new SegmentHandler() {
                @Override
                public final void handle(PointF[] pts, byte[] types, int i, GraphicsPath graphicsPath) {
                    // Same lookahead rule as the other constructor: type 3 at i needs types 3 at
                    // i+1 and i+2.
                    if (!startsCubic(pts, types, i)) {
                        graphicsPath.processPoints(new PointF[0], new byte[0]);
                        return;
                    }
                    float x11 = pts[i].getX();
                    float y11 = pts[i].getY();
                    float x22 = pts[++i].getX();
                    float y22 = pts[i].getY();
                    float x32 = pts[++i].getX();
                    float y32 = pts[i].getY();
                    graphicsPath.nativePath.cubicTo(x11, y11, x22, y22, x32, y32);
                    graphicsPath.setPoints(pts);
                    graphicsPath.setPathTypes(types);
                }
            });
        }};
        setFillMode(0);
        // Slots past the point count are filled with empty points so getCoordinates never reads a
        // null entry.
        for (int i = _getPointCount(); i < pathPoints.length; i++) {
            pathPoints[i] = new PointF();
        }
    }

    public GraphicsPath(Path graphicsPath, PointF[] arr, byte[] types) {
        // The point and type arrays are parsed into a new Path and then replaced by the given
        // Path. Only the arrays, their length as pointCount and types[0] normalisation carry over.
        this(arr, types, 0);
        nativePath = graphicsPath;
    }


    /**
     * Disposes the GraphicsPath.
     */
    @Override
    public void dispose() {
        // Path.close() ends the current contour; it does not free the Path. Text fields other than
        // the string and font family are left as they were.
        nativePath.close();
        lastPoint = null;
        textOrigin = null;
        stringFormat = null;
        string = null;
        fontFamily = null;
        pathPoints = new PointF[20];
        pathTypes = new byte[20];
        pointCount = 0;
    }

    /**
     * Gets the bounds.
     *
     * @return The bounds.
     */
    public RectangleF getBounds() {
        RectF bounds = new RectF();
        nativePath.computeBounds(bounds, true);
        // computeBounds with exact=true measures curve extents, not just control points.
        return new RectangleF(Math.min(bounds.left, bounds.right), Math.min(bounds.top, bounds.bottom), bounds.width(), bounds.height());
    }

    /**
     * Adds an ellipse to the current path.
     *
     * @param x      The x coordinate of the upper-left corner of the bounding rectangle that defines the ellipse.
     * @param y      The y coordinate of the upper-left corner of the bounding rectangle  that defines the ellipse.
     * @param width  The width of the bounding rectangle that defines the ellipse.
     * @param height The height of the bounding rectangle that defines the ellipse.
     */
    public void addEllipse(int x, int y, int width, int height) {
        addEllipse((float) x, (float) y, (float) width, (float) height);
    }

    /**
     * Adds an ellipse to the current path.
     *
     * @param x      The x coordinate of the upper-left corner of the bounding rectangle that defines the ellipse.
     * @param y      The y coordinate of the upper-left corner of the bounding rectangle  that defines the ellipse.
     * @param width  The width of the bounding rectangle that defines the ellipse.
     * @param height The height of the bounding rectangle that defines the ellipse.
     */
    public void addEllipse(float x, float y, float width, float height) {
        // The ellipse starts a new figure at the top-left corner before the oval starts.
        startFigure();
        moveTo(x, y);
        RectF rectangle = new RectF(x, y, x + width, y + height);
        // addOval adds its own closed contour. The arrays record only the bottom-right corner, so
        // they do not trace the ellipse.
        nativePath.addOval(rectangle, Path.Direction.CW);
        if (lastPoint == null) {
            lastPoint = new float[2];
        }

        lastPoint[0] = rectangle.right;
        lastPoint[1] = rectangle.bottom;
        addPoint((byte) 1, new PointF(rectangle.right, rectangle.bottom));
        newFigure = false;
    }

    public PointF[] getPathPoints() {
        // Returns the backing array, whose length is its capacity; only the first _getPointCount()
        // entries are real points.
        return pathPoints;
    }

    public byte[] getPathTypes() {
        return pathTypes;
    }

    public void setPoints(PointF[] points) {
        pathPoints = points;
    }

    private void addPoint(byte type, PointF point) {
        PointF[] temp;
        if ((temp = this.pathPoints) == null) {
            temp = new PointF[20];
        }

        // Capacity grows in steps of 20: a full 20-slot array becomes 40.
        if (this.pointCount >= temp.length) {
            PointF[] newPoints = new PointF[temp.length + 20];

            for (int it = 0; it < this.pathPoints.length; ++it) {
                newPoints[it] = this.pathPoints[it];
            }

            temp = newPoints;
        }

        temp[this.pointCount] = point;
        this.pathPoints = temp;

        // Starts one past pointCount because the new point sits at index pointCount until the
        // increment below.
        for (int it = this._getPointCount() + 1; it < this.pathPoints.length; ++it) {
            pathPoints[it] = new PointF();
        }

        byte[] temp1;
        if ((temp1 = this.pathTypes) == null) {
            temp1 = new byte[20];
        }

        if (this.pointCount >= temp1.length) {
            byte[] newTypes = new byte[temp1.length + 20];

            for (int it = 0; it < this.pathTypes.length; ++it) {
                newTypes[it] = this.pathTypes[it];
            }

            temp1 = newTypes;
        }

        temp1[this.pointCount] = type;
        this.pathTypes = temp1;
        pointCount++;
    }

    /**
     * Adds a text string to this path.
     *
     * @param s      Specifies a text string to add to this path.
     * @param family Specifies the name of the font family of the string.
     * @param style  Specifies a FontStyle enumeration that represents the style of the string. The font style applies to all characters in the string.
     * @param emSize Specifies the em size of the string. The em size applies to all characters in the string.
     * @param layout The origin of the string.
     * @param format The text layout information.
     */
    public void addString(String s, String family, int style, float emSize, PointF layout, StringFormat format) {
        hasText = true;
        string = s;
        fontFamily = family;
        fontStyle = style;
        this.emSize = emSize;
        textOrigin = layout;
        stringFormat = format;
    }

    /**
     * Adds a string to a graphics path.
     *
     * @param graphics Graphics object.
     * @param brush    Brush object.
     */
    public void addStringToGraphics(Graphics graphics, Brush brush) {
        if (hasText) {
            Font font = new Font(fontFamily, emSize, fontStyle);
            graphics.drawString(string, font, brush, textOrigin, stringFormat);
        }
    }

    /**
     * Adds a Bézier spline to the current figure.
     *
     * @param pt1 The starting point of the spline.
     * @param pt2 The first control point for the spline.
     * @param pt3 The second control point for the spline.
     * @param pt4 The endpoint of the spline.
     */
    public void addBezier(PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    /**
     * Adds a Bézier spline to the current figure.
     *
     * @param x1 The x-coordinate of the start point.
     * @param y1 The y-coordinate of the start point.
     * @param x2 The x-coordinate of the first control point.
     * @param y2 The y-coordinate of the first control point.
     * @param x3 The x-coordinate of the second control point.
     * @param y3 The y-coordinate of the second control point.
     * @param x4 The x-coordinate of the end point.
     * @param y4 The y-coordinate of the end point.
     */
    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        moveTo(x1, y1);
        nativePath.cubicTo(x2, y2, x3, y3, x4, y4);
        // Only the two control points and the end are recorded; the start is recorded by moveTo
        // when it moves or connects.
        addPoint((byte) 3, new PointF(x2, y2));
        addPoint((byte) 3, new PointF(x3, y3));
        addPoint((byte) 3, new PointF(x4, y4));
        if (lastPoint == null) {
            lastPoint = new float[2];
        }

        lastPoint[0] = x4;
        lastPoint[1] = y4;
        newFigure = false;
    }

    /**
     * Adds a line from the point to the current figure.
     *
     * @param pt1 The starting point of the line.
     * @param pt2 The endpoint of the line.
     */
    public void addLine(PointF pt1, PointF pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    /**
     * Adds a line from the point to the current figure.
     *
     * @param pt1 The starting point of the line.
     * @param pt2 The endpoint of the line.
     */
    public void addLine(Point pt1, Point pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    /**
     * Adds a line from the point to the current figure.
     *
     * @param x1 The x-coordinate of the starting point of the line.
     * @param y1 The y-coordinate of the starting point of the line.
     * @param x2 The x-coordinate of the endpoint of the line.
     * @param y2 The y-coordinate of the endpoint of the line.
     */
    public void addLine(float x1, float y1, float x2, float y2) {
        moveTo(x1, y1);
        nativePath.lineTo(x2, y2);
        addPoint((byte) 1, new PointF(x2, y2));
        if (lastPoint == null) {
            lastPoint = new float[2];
        }

        lastPoint[0] = x2;
        lastPoint[1] = y2;
        newFigure = false;
    }

    private void moveTo(float x, float y) {
        // A move starts a figure when nothing has been drawn yet or startFigure was called.
        if (lastPoint == null || newFigure) {
            nativePath.moveTo(x, y);
            addPoint((byte) 0, new PointF(x, y));
        } else {
            // Otherwise the figure is joined with a line, unless the start is within 0.001 of the
            // last end on both axes. From (10,10), a start at (10.0005,10) adds no point.
            if (Math.abs(lastPoint[0] - x) > 0.001F || Math.abs(lastPoint[1] - y) > 0.001F) {
                nativePath.lineTo(x, y);
                addPoint((byte) 1, new PointF(x, y));
            }
        }
    }

    /**
     * Adds the specified path to this path.
     *
     * @param addingPath The path to add.
     * @param connect    Not used.
     */
    public void addPath(GraphicsPath addingPath, boolean connect) {
        // The other path's native geometry is appended, and its counted points and types are
        // copied into this path's arrays. The connect flag is ignored.
        nativePath.addPath(addingPath.toAndroid());
        PointF[] addingPoints = addingPath.getPathPoints();
        byte[] addingTypes = addingPath.getPathTypes();
        for (int i = 0; i < addingPath._getPointCount(); i++) {
            addPoint(addingTypes[i], addingPoints[i]);
        }
    }

    /**
     * Closes all open figures in the path.
     * Closes each open figure in the path and connects each endpoint with a straight line.
     */
    public void closeAllFigures() {
        byte[] types;
        if (getPathTypes() != null && getPathTypes().length > 0) {
            types = getPathTypes();
            // The close flag 0x80 goes on the point before each figure start among the counted
            // points.
            for (int i = 1; i < _getPointCount(); i++) {
                if ((types[i]) == 0) {
                    types[i - 1] = (byte) ((types[i - 1]) | 0x80);
                }
            }

            // With zero or one point, nothing is flagged and the native path is not closed.
            if (_getPointCount() <= 1) {
                return;
            }

            if (pointCount == 0) {
                pathTypes[pointCount++] = (byte) 0x80;
            } else if (pointCount > 0) {
                pathTypes[pointCount - 1] = (byte) ((pathTypes[pointCount - 1]) | 0x80);
            }

            // Android closes only the current contour here; earlier figures are closed only
            // through their type flags.
            nativePath.close();
        }
    }

    /**
     * Gets the number of elements in the path data points array.
     *
     * @return The number of points.
     */
    public int _getPointCount() {
        return pointCount;
    }

    /**
     * Returns if this GraphicsPath is empty.
     *
     * @return returns true or false depending on whether the GraphicsPath is empty.
     */
    public boolean isEmpty() {
        // Emptiness follows the native path, so text stored by addString alone leaves the path
        // empty.
        return nativePath == null || nativePath.isEmpty();
    }

    /**
     * Sets fill mode of path.
     *
     * @param fillModeOrdinal The fill mode.
     */
    public void setFillMode(int fillModeOrdinal) {
        // Values other than 0 and 1 leave the fill type unchanged.
        switch (fillModeOrdinal) {
            case 0:
                nativePath.setFillType(Path.FillType.EVEN_ODD);
                break;
            case 1:
                nativePath.setFillType(Path.FillType.WINDING);
                break;
        }
    }

    /**
     * Get copy of the current GraphicsPath.
     *
     * @return cloned GraphicsPath
     */
    public GraphicsPath deepClone() {
        // The native Path and the point and type arrays are copied. pointCount is set afterward
        // because the constructor counts the whole capacity.
        GraphicsPath result = new GraphicsPath(new Path(nativePath), getPathPoints().clone(), getPathTypes().clone());
        result.pointCount = pointCount;
        return result;
    }

    public PathData getPathData() {
        return new PathData(Arrays.copyOf(getPathPoints(), _getPointCount()), Arrays.copyOf(getPathTypes(), _getPointCount()));
    }

    /**
     * Applies a transform matrix to this path.
     *
     * @param matrix The matrix that specifies the transform to be applied to the current path.
     */
    public void transform(Matrix matrix) {
        android.graphics.Matrix androidMatrix = matrix.toAndroid();
        float[] cords = getCoordinates();
        // The last argument counts points, not floats. With 3 points and capacity 20, the first 6
        // of 40 floats are mapped and the placeholder slots stay as they were.
        androidMatrix.mapPoints(cords, 0, cords, 0, _getPointCount());
        nativePath.transform(androidMatrix);
        // The rebuilt array keeps the full capacity length, and the types array is left as it was.
        pathPoints = new PointF[cords.length / 2];
        for (int i = 0, j = 0; j < cords.length; j += 2) {
            pathPoints[i] = new PointF(cords[j], cords[j + 1]);
            i++;
        }
        if (getPathPoints() != null) {
            getPathTypes();
        }
    }

    /**
     * Indicates whether the specified point is contained within this path.
     *
     * @param x The x-coordinate of the point.
     * @param y The y-coordinate of the point.
     * @return true if the point is contained within this path.
     */
    public boolean isVisible(float x, float y) {
        Region region = new Region();
        RectangleF bounds = getBounds();
        // Bounds are cut to whole numbers for the clip region, so fractional edges can fall
        // outside.
        region.setPath(nativePath, new Region((int) bounds.getLeft(), (int) bounds.getTop(), (int) bounds.getRight(), (int) bounds.getBottom()));
        // The tested point is truncated too: (2.9, 3.7) is checked as (2, 3).
        return region.contains((int) x, (int) y);
    }

    public int getFillMode() {
        Path.FillType fillMode = nativePath.getFillType();
        if (fillMode == null) {
            return -1;
        }

        // INVERSE fill types have no ordinal here and report -1.
        if (fillMode.equals(Path.FillType.EVEN_ODD)) {
            return 0;
        } else
            return fillMode.equals(Path.FillType.WINDING) ? 1 : -1;
    }

    public Path toAndroid() {
        return nativePath;
    }

    /**
     * Starts a new figure; the next added segment begins with a move instead of a connecting line.
     */
    public void startFigure() {
        newFigure = true;
    }

    /**
     * Flatten the path.
     */
    public void flatten() {
        GeneralPathIterator pi = new GeneralPathIterator(deepClone());
        // Curves are replaced by segments from the iterator using a flatness of 0.25.
        JFlatteningPathIterator iter = new JFlatteningPathIterator(pi, 0.25);
        GraphicsPath p = new GraphicsPath();
        float[] coords = new float[6];
        float lastX = 0f;
        float lastY = 0f;
        while (!iter.isDone()) {
            int type = iter.currentSegment(coords);
            switch (type & 7) {
                case 0:
                    p.moveTo(coords[0], coords[1]);
                    lastX = coords[0];
                    lastY = coords[1];
                    break;
                case 1:
                    p.nativePath.lineTo(coords[0], coords[1]);
                    p.addPoint((byte) 1, new PointF(coords[0], coords[1]));
                    lastX = coords[0];
                    lastY = coords[1];
                    break;
                case 2: {
                    float c1x = lastX;
                    float c1y = lastY;
                    // A quadratic control point is moved two thirds of the way from the start
                    // toward it. Start (0,0) and control (3,6) give (2,4).
                    float c2x = c1x + 2.0f / 3.0f * (coords[0] - c1x);
                    float c2y = c1y + 2.0f / 3.0f * (coords[1] - c1y);
                    float ex = coords[2];
                    float ey = coords[3];
                    p.nativePath.cubicTo(lastX, lastY, c1x, c1y, c2x, c2y);
                    p.addPoint((byte) 3, new PointF(lastX, lastY));
                    p.addPoint((byte) 3, new PointF(c1x, c1y));
                    p.addPoint((byte) 3, new PointF(c2x, c2y));
                    lastX = ex;
                    lastY = ey;
                    break;
                }
                case 3:
                    p.addPoint((byte) 3, new PointF(coords[0], coords[1]));
                    p.addPoint((byte) 3, new PointF(coords[2], coords[3]));
                    p.addPoint((byte) 3, new PointF(coords[4], coords[5]));
                    lastX = coords[4];
                    lastY = coords[5];
                    break;
            }
            // A close (4), or the piece that closes a figure (129, a line with the close flag),
            // closes the flattened figure.
            if (((type & 0x80) != 0 || type == 4) && p.pointCount > 0) {
                p.nativePath.close();
                p.pathTypes[p.pointCount - 1] = (byte) (p.pathTypes[p.pointCount - 1] | 0x80);
            }

            iter.next();
        }

        // dispose resets the arrays and count, and the native path is cleared, before the
        // flattened points are loaded back in.
        dispose();
        nativePath.reset();
        processPoints(p.getPathPoints(), p.getPathTypes());
        // processPoints does not set the count, so it is copied from the flattened path.
        pointCount = p.pointCount;
    }

    /**
     * Handles one point type when points and types are added to a path.
     */
    interface SegmentHandler {
        /**
         * Handle the path segment.
         *
         * @param pts          The points.
         * @param types        The types points of segments.
         * @param startIndex   The start index of the current path segment.
         * @param graphicsPath The path that receives the segment.
         */
        void handle(PointF[] pts, byte[] types, int startIndex, GraphicsPath graphicsPath);
    }

    /**
     * Segment handlers keyed by point type.
     */
    private static Map<Integer, SegmentHandler> segmentHandlers;

    /**
     * True where the two points after i are also of type 3, so that a type 3 at i starts a whole
     * cubic: the type 3 handler draws it, and processPoints then steps past its other two points.
     */
    private static boolean startsCubic(PointF[] pts, byte[] types, int i) {
        return i + 2 < pts.length && (types[i + 1] & 0xFF & 7) == 3 && (types[i + 2] & 0xFF & 7) == 3;
    }

    private void processPoints(PointF[] pts, byte[] types) {
        // Both arrays must be non-null and the same length. Empty arrays pass the checks and add
        // nothing.
        if (pts == null) {
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        }

        if (types == null) {
            throw new ArgumentNullException("Value of 'types' cannot be null");
        }

        if (pts.length != types.length) {
            throw new ArgumentException("Value of 'pts.length' must be equal to 'types.length'");
        }

        // The first point must start a figure. A leading type that is not 0 is overwritten with 0
        // in the caller's array, which also drops any flags on it.
        if (types.length > 0 && (types[0] & 0xFF & 7) != 0) {
            types[0] = 0;
        }

        for (int i = 0; i < pts.length; i++) {
            // The low three bits select the handler; values with no handler are skipped.
            int typeByte = types[i] & 0xFF & 7;
            if (segmentHandlers.containsKey(typeByte)) {
                segmentHandlers.get(typeByte).handle(pts, types, i, this);
            }
            if (typeByte == 3 && startsCubic(pts, types, i)) {
                i += 2;
            }

            // The 0x80 flag closes the figure after this point's segment is added.
            if ((types[i] & 0xFF & 0x80) != 0) {
                nativePath.close();
                setPoints(pts);
                setPathTypes(types);
            }

            // Bit 4 also closes the figure. It lies within the low three bits, so types 4 to 7
            // both skip the handlers and close.
            if ((types[i] & 0xFF & 4) != 0) {
                setPoints(pts);
                setPathTypes(types);
                nativePath.close();
            }

            if (i == pts.length - 1 && pts.length == types.length - 1) {
                if ((types[i + 1] & 0xFF & 0x80) != 0) {
                    nativePath.close();
                    setPoints(pts);
                    setPathTypes(types);
                }

                if ((types[i + 1] & 0xFF & 4) != 0) {
                    nativePath.close();
                    setPoints(pts);
                    setPathTypes(types);
                }

                if ((types[i] & 0xFF & 0x20) != 0) {
                    setPoints(pts);
                    setPathTypes(types);
                    nativePath.set(nativePath);
                }
            }
        }
    }

    private void setPathTypes(byte[] pathTypes) {
        this.pathTypes = pathTypes;
    }

    protected final float[] getCoordinates() {
        // Coordinates are interleaved: point i goes to 2i (x) and 2i+1 (y), covering the whole
        // capacity, not just the counted points.
        float[] coords = new float[pathPoints.length << 1];
        for (int i = 0; i < pathPoints.length; i++) {
            coords[i << 1] = pathPoints[i].getX();
            coords[(i << 1) + 1] = pathPoints[i].getY();
        }

        return coords;
    }

}
