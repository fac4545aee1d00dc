/*
 * Extends a Java2D general path with per-point type bytes, a set of marker point indexes, and
 * operations that edit, flatten and measure the path. Quadratic segments become cubics whenever a
 * path is built from another shape or has one appended, so most later work deals with move, line,
 * cubic and close segments. Editing methods such as roundCoords, transform and closeAllFigures
 * read the segment codes through a path iterator and the flat coordinates through getCoords. They
 * then call reset and replay the segments with changed coordinates or codes. The markers set is
 * shared state: getTypes sets bit 0x20 on the marked points, reverse remaps it, and reset empties
 * it, so a rebuild through reset drops the markers and sets the winding rule back to even-odd.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathData;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.core.System.Drawing.utils.FlatteningCoordRounders;
import com.aspose.ms.lang.Ref;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Point indexes used by markers and getTypes count points, not segments. A move or line is one
 * point, a quadratic two, a cubic three, and a close adds none. For example, move, line, cubic,
 * close gives five points, indexes 0 to 4.
 */
public class ExtendedGeneralPath extends GeneralPathWrapper implements Shape, ICloneable, Cloneable {
    /**
     * Same values as the java.awt.geom.Path2D winding constants, so they can be passed straight to
     * setWindingRule.
     */
    public static final int WIND_EVEN_ODD = 0;
    public static final int WIND_NON_ZERO = 1;

    /**
     * Same codes that PathIterator.currentSegment returns, so they are compared directly with its
     * result.
     */
    public static final byte SEG_MOVETO = 0;
    public static final byte SEG_LINETO = 1;
    public static final byte SEG_QUADTO = 2;
    public static final byte SEG_CUBICTO = 3;
    public static final byte SEG_CLOSE = 4;

    public static final byte SEG_MASK = 0x07;
    /**
     * Holds point indexes, not segment indexes. Each one gets bit 0x20 in getTypes. It is
     * package-visible and returned live by getMarkers.
     */
    HashSet<Integer> markers = new HashSet<Integer>();
    /**
     * Starting length of the arrays built by getTypes and getCoords.
     */
    private static final int INIT_SIZE = 20;
    /**
     * Growth cap: the arrays double in size until they pass 500 entries, then grow by 500 at a
     * time.
     */
    private static final int EXPAND_MAX = 500;



    public ExtendedGeneralPath() {
    }

    public ExtendedGeneralPath(int rule) {
        super(rule);

    }

    public ExtendedGeneralPath(int rule, int initialCapacity) {
        super(rule, initialCapacity);

    }

    /**
     * Any quadratic segments copied from the source are rebuilt as cubics straight away.
     */
    public ExtendedGeneralPath(GeneralPath s) {
        super(s);
        quad2cubic();
    }

    /**
     * The markers are copied only from another ExtendedGeneralPath; deepClone depends on this to
     * keep them. The later quad2cubic resets the path, and so clears these markers, only when a
     * quadratic segment is present.
     */
    public ExtendedGeneralPath(Shape s) {
        super(s);
        if (s instanceof ExtendedGeneralPath)
        {

            this.markers = new HashSet<Integer>(((ExtendedGeneralPath)s).markers);

        }
        quad2cubic();
    }

    /**
     * Builds one byte per point. A move or line point writes its code once, a quadratic writes 2
     * twice and a cubic writes 3 three times. A close writes no byte but sets bit 128 on the point
     * before it, and each marker index then gets bit 0x20. Example: move, line, cubic, close gives
     * 0, 1, 3, 3, 0x83.
     */
    public byte[] getTypes()
    {
        byte[] _types = new byte[INIT_SIZE];
        int i = 0;
        float[] buffer = new float[6];
        byte type;

        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone())
        {
            type = (byte)pi.currentSegment(buffer);


            // Grows before any write so that a cubic's three bytes always fit. The growth doubles
            // the array but adds no more than EXPAND_MAX at a time.
            if (i + 3 >= _types.length){
                int grow = _types.length;
                if (grow > EXPAND_MAX){
                    grow = EXPAND_MAX;
                }

                _types = Arrays.copyOf(_types, _types.length + grow);
            }

            switch (type)
            {
                case SEG_MOVETO :
                case SEG_LINETO :
                {
                    _types[i++] = type;
                    break;
                }
                case SEG_QUADTO :
                {
                    _types[i++] = type;
                    _types[i++] = type;
                    break;
                }
                case SEG_CUBICTO :
                {
                    _types[i++] = type;
                    _types[i++] = type;
                    _types[i++] = type;
                    break;
                }
                case SEG_CLOSE :
                {
                    // Flags the last point written, which ends the figure being closed.
                    _types[i-1] |= 128;
                    break;
                }
            }

            pi.next();
        }


        // Marker bits are applied after the loop, when every point byte exists. The array is then
        // cut to the i bytes actually used.
        for (Integer marker : markers) {
            _types[marker] |= 0x20;
        }

        return Arrays.copyOf(_types, i);
    }

    /**
     * Keeps the exact segment sequence but puts every coordinate at 0. The codes are collected
     * first because reset empties the path being iterated.
     */
    public void setCoordsToZero(){

        List<Byte> nativeList = new ArrayList<Byte>();
        float[] buffer = new float[6];
        byte type;

        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone())
        {
            type = (byte)pi.currentSegment(buffer);
            nativeList.add(type);
            pi.next();
        }

        // This reset is the override, so the markers are cleared and the winding rule becomes
        // even-odd.
        reset();

        for (int i = 0; i < nativeList.size(); i++) {
            byte t = nativeList.get(i);
            switch (t){
                case SEG_MOVETO:
                {
                    moveTo(0, 0);
                    break;
                }
                case SEG_LINETO:
                {
                    lineTo(0, 0);
                    break;
                }
                case SEG_QUADTO:
                {
                    quadTo(0, 0, 0, 0);
                    break;
                }
                case SEG_CUBICTO:
                {
                    curveTo(0, 0, 0, 0, 0, 0);
                    break;
                }
                case SEG_CLOSE:
                {
                    closePath();
                    break;
                }
            }
        }


    }

    /**
     * Same rebuild as setCoordsToZero, but every coordinate is set to NaN; the markers and winding
     * rule are lost the same way.
     */
    public void setCoordsToNaN(){

        List<Byte> nativeList = new ArrayList<Byte>();
        float[] buffer = new float[6];
        byte type;

        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone())
        {
            type = (byte)pi.currentSegment(buffer);
            nativeList.add(type);
            pi.next();
        }

        reset();

        for (int i = 0; i < nativeList.size(); i++) {
            byte t = nativeList.get(i);
            switch (t){
                case SEG_MOVETO:
                {
                    moveTo(Float.NaN, Float.NaN);
                    break;
                }
                case SEG_LINETO:
                {
                    lineTo(Float.NaN, Float.NaN);
                    break;
                }
                case SEG_QUADTO:
                {
                    quadTo(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
                    break;
                }
                case SEG_CUBICTO:
                {
                    curveTo(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN);
                    break;
                }
                case SEG_CLOSE:
                {
                    closePath();
                    break;
                }
            }
        }



    }

    /**
     * Rounds every coordinate with Math.round, which rounds half up: 2.5 becomes 3 and -2.5
     * becomes -2. The segment structure is kept.
     */
    public void roundCoords()
    {

        List<Byte> nativeList = new ArrayList<Byte>();
        // Coordinates must be read before reset, which empties the path they come from.
        float[] coords = getCoords();
        float[] buffer = new float[6];
        byte type;

        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone())
        {
            type = (byte)pi.currentSegment(buffer);
            nativeList.add(type);
            pi.next();
        }

        reset();

        int index = 0;
        for (int i = 0; i < nativeList.size(); i++) {
            byte t = nativeList.get(i);
            switch (t){
                case SEG_MOVETO:
                {
                    // Java evaluates the arguments left to right, so each index++ pair reads x and
                    // then y in getCoords order.
                    moveTo((float)Math.round(coords[index++]), (float)Math.round(coords[index++]));
                    break;
                }
                case SEG_LINETO:
                {
                    lineTo((float)Math.round(coords[index++]), (float)Math.round(coords[index++]));
                    break;
                }
                case SEG_QUADTO:
                {
                    quadTo((float)Math.round(coords[index++]), (float)Math.round(coords[index++]), (float)Math.round(coords[index++]), (float)Math.round(coords[index++]));
                    break;
                }
                case SEG_CUBICTO:
                {
                    curveTo((float)Math.round(coords[index++]), (float)Math.round(coords[index++]), (float)Math.round(coords[index++]), (float)Math.round(coords[index++]),
                            (float)Math.round(coords[index++]), (float)Math.round(coords[index++]));
                    break;
                }
                case SEG_CLOSE:
                {
                    closePath();
                    break;
                }
            }
        }
    }

    /**
     * Flattens the path into x,y pairs in iteration order: one pair per move or line, two per
     * quadratic, three per cubic, none per close. Example: move(1,2), line(3,4), close gives 1, 2,
     * 3, 4.
     */
    public float[] getCoords() {
        float[] buffer = new float[6];
        float[] _coords = new float[INIT_SIZE];
        byte type;

        int i = 0;
        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone()) {
            type = (byte) pi.currentSegment(buffer);

            // Checks for room for a cubic's six floats before the switch writes anything.
            if (i + 6 >= _coords.length) {
                int grow = _coords.length;
                if (grow > EXPAND_MAX) {
                    grow = EXPAND_MAX;
                }

                _coords = Arrays.copyOf(_coords, _coords.length + grow);
            }

            switch (type) {
                case SEG_MOVETO:
                case SEG_LINETO: {
                    _coords[i++] = buffer[0];
                    _coords[i++] = buffer[1];
                    break;
                }
                case SEG_QUADTO: {
                    _coords[i++] = buffer[0];
                    _coords[i++] = buffer[1];
                    _coords[i++] = buffer[2];
                    _coords[i++] = buffer[3];
                    break;
                }
                case SEG_CUBICTO: {
                    _coords[i++] = buffer[0];
                    _coords[i++] = buffer[1];
                    _coords[i++] = buffer[2];
                    _coords[i++] = buffer[3];
                    _coords[i++] = buffer[4];
                    _coords[i++] = buffer[5];
                    break;
                }
            }

            pi.next();
        }

        return Arrays.copyOf(_coords,i);
    }

    /**
     * Gives the same count as getTypes().length without building the byte array. Example: move
     * plus cubic gives 4.
     */
    public int getTypesCount()
    {
        int count = 0;
        byte type;

        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone())
        {
            type = (byte)pi.currentSegment(new float[6]);
            switch (type)
            {
                case SEG_MOVETO :
                case SEG_LINETO :
                {
                    count++;
                    break;
                }
                case SEG_QUADTO :
                {
                    count+=2;
                    break;
                }
                case SEG_CUBICTO :
                {
                    count+=3;
                    break;
                }
                case SEG_CLOSE :
                {
                    break;
                }
            }

            pi.next();
        }

        return count;
    }

    /**
     * Counts floats, which is twice the number of points.
     */
    public int getCoordsCount() {
        return getCoords().length;
    }


    /**
     * An empty path counts as closed. Otherwise only the final segment is checked, so a path
     * ending in a close segment returns true.
     */
    public boolean getLastFigureClosed()
    {
        byte type = -1;

        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone())
        {
            type = (byte)pi.currentSegment(new float[6]);

            pi.next();
        }
        // -1 is left only when the iterator gave no segment at all.
        if (type == -1) {
            return true;
        }
        return type == SEG_CLOSE;
    }

    public int getPointCount()
    {
        return getCoordsCount() / 2;
    }

    public PathData getPathData()
    {
        return new PathData(this);
    }

    /**
     * Joins the new shape to the current figure only when that figure is still open. An empty path
     * counts as closed, so nothing is joined.
     */
    public void append(Shape s)
    {
        append(s, !getLastFigureClosed());
    }

    public void append(Shape s, boolean connect) {
        // The appended shape may bring quadratic segments. They are converted afterwards, and that
        // reset clears the markers when any are found.
        super.append(s, connect);
        quad2cubic();
    }

    @Override
    public Object deepClone(){
        // The copy constructor copies the markers set, so the clone carries the same marker
        // indexes.
        return new ExtendedGeneralPath(this);
    }



// Flattens a cubic Bezier curve into line end points by recursive subdivision,
// controlled by the flatness parameter. Returns false when the recursion depth
// limit is reached.

    static boolean nr_curve_flatten(
            float x0, float y0, float x1, float y1,
            float x2, float y2, float x3, float y3,
            float flatness, int level, List<PointF> points)
    {

        // The flatness value is compared with squared lengths, so it acts as the square of the
        // allowed distance. The 25 used by the bounds code allows 5 units.
        boolean nosubdivide = false;
        boolean subdivide = false;
        float dx1_0 = x1 - x0;
        float dy1_0 = y1 - y0;
        float dx2_0 = x2 - x0;
        float dy2_0 = y2 - y0;
        float dx3_0 = x3 - x0;
        float dy3_0 = y3 - y0;
        float dx2_3 = x3 - x2;
        float dy2_3 = y3 - y2;


        float f2 = flatness;
        float d3_0_2 = dx3_0 * dx3_0 + dy3_0 * dy3_0;
        // Short chord: the piece is accepted only if both control points also lie within the
        // tolerance of the start. Otherwise it is split, since a tiny chord can still bulge far
        // out.
        if (d3_0_2 < f2)
        {
            float d1_0_2 = dx1_0 * dx1_0 + dy1_0 * dy1_0;
            float d2_0_2 = dx2_0 * dx2_0 + dy2_0 * dy2_0;


            if (d1_0_2 < f2 && d2_0_2 < f2)
            {
                nosubdivide = true;
            }
            else
            {
                subdivide = true;
            }
        }

        if (!nosubdivide && !subdivide)
        {
            // The t values are cross products with the chord. t squared greater than flatness
            // times the chord length squared means a control point lies more than the square root
            // of flatness off the chord line. The s and v values are dot products that test
            // whether a control point projects before the start or beyond the end.
            float f2_q = f2 * d3_0_2;
            float s1_q = dx1_0 * dx3_0 + dy1_0 * dy3_0;
            float t1_q = dy1_0 * dx3_0 - dx1_0 * dy3_0;
            float s2_q = dx2_0 * dx3_0 + dy2_0 * dy3_0;
            float t2_q = dy2_0 * dx3_0 - dx2_0 * dy3_0;
            float v2_q = dx2_3 * dx3_0 + dy2_3 * dy3_0;
            if (t1_q * t1_q > f2_q)
            {
                subdivide = true;
            }
            else if (t2_q * t2_q > f2_q)
            {
                subdivide = true;
            }
            else if (s1_q < 0.0 && s1_q * s1_q > f2_q)
            {
                subdivide = true;
            }
            else if (v2_q < 0.0 && v2_q * v2_q > f2_q)
            {
                subdivide = true;
            }
            else if (s1_q >= s2_q)
            {
                subdivide = true;
            }
            else
            {
                nosubdivide = true;
            }
        }

        // Only the end point is added, because the start of each piece is the previous point
        // already emitted. The output list therefore holds line end points.
        if (nosubdivide)
        {
            points.add(new PointF(x3, y3));
            return true;
        }

        // Splitting happens at levels 0 to 14 only, so one curve yields at most 2^15 = 32768
        // points before the call fails.
        if (level >= 15)
        {
            return false;
        }

        // Subdivide curve
        float x00t = (x0 + x1) * 0.5f;
        float y00t = (y0 + y1) * 0.5f;
        // De Casteljau split at t = 0.5: xttt,yttt is the curve point in the middle. For P0(0,0),
        // P1(0,4), P2(4,4), P3(4,0) the tt points are (1,3) and (3,3), and the middle point is
        // (2,3).
        float x0tt = (x0 + 2 * x1 + x2) * 0.25f;
        float y0tt = (y0 + 2 * y1 + y2) * 0.25f;
        float x1tt = (x1 + 2 * x2 + x3) * 0.25f;
        float y1tt = (y1 + 2 * y2 + y3) * 0.25f;
        float x11t = (x2 + x3) * 0.5f;
        float y11t = (y2 + y3) * 0.5f;
        float xttt = (x0tt + x1tt) * 0.5f;
        float yttt = (y0tt + y1tt) * 0.5f;

        // The left half runs first so the points come out in path order. A depth failure in either
        // half stops the whole curve.
        if (!nr_curve_flatten(x0, y0, x00t, y00t, x0tt, y0tt, xttt, yttt, flatness, level + 1, points))
        {
            return false;
        }

        if (!nr_curve_flatten(xttt, yttt, x1tt, y1tt, x11t, y11t, x3, y3, flatness, level + 1, points))
        {
            return false;
        }

        return true;
    }

    /**
     * The index is the point index of a cubic's first control point. The point before it is the
     * curve start, so the index must be above 0 and two more points must follow. Example: with 4
     * points and a cubic at 1, the test 1 + 2 < 4 holds. Flattened points are added with line type
     * 1.
     */
    private static boolean gdip_convert_bezier_to_lines(float[] coords, int index, float flatness,
                                                        List<PointF> flat_points, List<Byte> flat_types)
    {

        if (index > 0 && index + 2 < coords.length / 2)
        {
            PointF start = new PointF(coords[(index-1) * 2], coords[(index-1) * 2 + 1]);
            PointF first = new PointF(coords[(index) * 2], coords[(index) * 2 + 1]);
            PointF second = new PointF(coords[(index+1) * 2], coords[(index+1) * 2 + 1]);
            PointF end = new PointF(coords[(index+2) * 2], coords[(index+2) * 2 + 1]);

            List<PointF> points = new ArrayList<PointF>();

            boolean bStatus = nr_curve_flatten(start.getX(), start.getY(), first.getX(), first.getY(),
                    second.getX(), second.getY(), end.getX(), end.getY(), flatness, 0, points);

            // A failed flatten leaves the caller's lists unchanged, because points are copied only
            // after success.
            if (!bStatus)
            {
                points.clear();
                return false;
            }

            // Each flattened point becomes a plain line (type 1); the caller puts the close and
            // marker bits of the curve's end point on the last one.
            byte type = 1;


            if (points.size() > 0)
            {
                flat_points.add(points.get(0));
                flat_types.add(type);
            }


            for (int i = 1; i < points.size(); i++)
            {
                PointF pt = points.get(i);
                flat_points.add(pt);
                flat_types.add(type);
            }

            points.clear();
            return true;
        }
        return false;
    }


    /**
     * Replaces each cubic with straight lines, keeping other points with their type bytes. Returns
     * true on every path through the code. When flattening fails, the whole path becomes a move
     * and three lines, all at (0,0).
     */
    public boolean gdipFlattenPath(Matrix matrix, float flatness)
    {
        byte type;

        List<PointF> points = new ArrayList<PointF>();
        List<Byte> types = new ArrayList<Byte>();

        /* with a matrix, the path is transformed first */
        if (matrix != null)
        {
            // The matrix is applied to this path itself. The bounds code calls this method on a
            // clone for that reason.
            transform(matrix.getNativeObject());
        }

        // Quadratics were already turned into cubics, so a path with no cubic has nothing to
        // flatten and is left as it is, apart from the matrix.
        if (!hasCurve())
        {
            return true;
        }

        float[] coords = getCoords();
        byte[] allTypes = getTypes();
        // The loop counts points, and getTypes yields one byte per point in the same order as
        // getCoords, so allTypes[i] describes coordinate pair i.
        for (int i = 0; i < coords.length / 2; i++)
        {
            PointF point = new PointF(coords[i * 2], coords[i * 2 + 1]);
            type = allTypes[i];
            // Masking with 3 drops the close and marker bits, so a closed cubic end byte 0x83
            // still matches 3.
            if ((type & 3) == SEG_CUBICTO)
            {
                // A negative flatness is used as its magnitude.
                if (!gdip_convert_bezier_to_lines(coords, i, Math.abs(flatness), points, types))
                {
                    //Discard any points flattened so far and replace them with a degenerate path.
                    PointF pt = new PointF(0, 0);
                    points = new ArrayList<PointF>();
                    types = new ArrayList<Byte>();


                    type = 0;
                    points.add(pt);
                    types.add(type);

                    type = 1;
                    points.add(pt);
                    types.add(type);

                    points.add(pt);
                    types.add(type);

                    points.add(pt);
                    types.add(type);

                    break;
                }
                // The last flattened line keeps the close bit (with its marker bit) of the curve's
                // end point.
                if (!types.isEmpty() && (allTypes[i + 2] & 0x80) != 0)
                    types.set(types.size() - 1, (byte) ((allTypes[i + 2] & 0xA0) | 1));
                // Together with the loop's own increment this skips the curve's other two points,
                // which the flattening already covered.
                i = i + 2;
            }
            else
            {
                points.add(point);
                types.add(type);
            }
        }

        // reset also clears the markers set. The replayed bytes keep their 0x20 bits only inside
        // this method, so the path has no markers afterwards.
        reset();


        for (int i = 0; i < types.size(); i++)
        {
            // The byte is widened without sign because the close bit makes it negative. Move takes
            // 0 or 0x20, line takes 1 or 0x21, line-then-close takes 0x81 or 0xA1, and any other
            // value throws.
            int t = types.get(i) & 0xFF;
            switch (t)
            {
                case 0:
                case 1 << 5:
                {
                    moveTo(points.get(i).getX(), points.get(i).getY());
                    break;
                }

                case 1:
                case (1 << 5) | 1:
                {
                    lineTo(points.get(i).getX(), points.get(i).getY());
                    break;
                }

                case (1 << 7) | (1 << 5) | 1:
                {
                    lineTo(points.get(i).getX(), points.get(i).getY());
                    closePath();
                    break;
                }
                case (1 << 7) | 1:
                {
                    lineTo(points.get(i).getX(), points.get(i).getY());
                    closePath();
                    break;
                }
                case SEG_CLOSE:
                {
                    closePath();
                    break;
                }

                default:
                    throw new IllegalStateException("Invalid path point type=" + t);
            }
        }

        return true;
    }



    /**
     * Reports only cubic segments and stops at the first one, so a path holding a quadratic added
     * since the last conversion returns false.
     */
    public boolean hasCurve()
    {
        byte type;

        PathIterator pi = this.getPathIterator(null);
        while (!pi.isDone())
        {
            type = (byte)pi.currentSegment(new float[6]);

            if (type == SEG_CUBICTO)
            {
                return true;
            }

            pi.next();
        }

        return false;
    }


    /**
     * Writes the result into boundsRef.value and returns false only when that rectangle is null.
     * An empty path gives a zero rectangle. Otherwise a flattened clone is measured and widened by
     * the pen. Example: points (1,2) and (5,8) with pen width 3 give x -0.5, y 0.5, width 7,
     * height 9.
     */
    public boolean gdipGetPathWorldBounds(Ref<RectangleF> boundsRef, Matrix matrix, Pen pen)
    {

        RectangleF bounds = boundsRef.value;
        float width;

        float halfw;
        PointF points;
        ExtendedGeneralPath workpath = null;

        if (bounds == null) {
            return false;
        }

        /* check for empty path */
        if (getPathIterator(null).isDone()) {
            bounds.setX(0);
            bounds.setY(0);
            bounds.setWidth(0);
            bounds.setHeight(0);
            return true;
        }

        // Working on a clone leaves this path untransformed and unflattened.
        workpath = (ExtendedGeneralPath)this.deepClone();

        boolean bStatus = workpath.gdipFlattenPath(matrix, 25f);
        if (bStatus)
        {
            float[] coords = workpath.getCoords();
            points = new PointF(coords[0], coords[1]);
            bounds.setX(points.getX());
            bounds.setY( points.getY());

            // A single point gives zero size, and the method returns before any pen widening.
            if (workpath.getPointCount() == 1)
            {
                bounds.setWidth(0);
                bounds.setHeight(0);
                return true;
            }

            bounds.setWidth((points.getX()));
            bounds.setHeight((points.getY()));

            for (int i = 1; i < coords.length / 2; i++)
            {
                points = new PointF(coords[i * 2], coords[i * 2 + 1]);

                if (points.getX() < bounds.getX())
                {
                    bounds.setX(points.getX());
                }
                if (points.getY() < bounds.getY())
                {
                    bounds.setY(points.getY());
                }

                if (points.getX() > bounds.getWidth())
                {
                    bounds.setWidth(points.getX());
                }

                if (points.getY() > bounds.getHeight())
                {
                    bounds.setHeight(points.getY());
                }
            }

            bounds.setWidth(bounds.getWidth() - bounds.getX());
            bounds.setHeight( bounds.getHeight() - bounds.getY());

            if (pen != null)
            {
                // Pens thinner than 1 still widen the box by 1. Half the width goes on each side,
                // so the size grows by the full width.
                width = pen.getWidth() < 1.0f ? 1.0f : pen.getWidth();
                halfw = width / 2;
                bounds.setX(bounds.getX() - halfw);
                bounds.setY( bounds.getY() - halfw);
                bounds.setWidth( bounds.getWidth() + width);
                bounds.setHeight( bounds.getHeight() + width);
            }
        }

        return true;
    }

    /**
     * The integer form casts each float, which cuts toward zero: -0.5 becomes 0 and 7.9 becomes 7.
     */
    public boolean gdipGetPathWorldBoundsI(Ref<Rectangle> boundsRef, Matrix matrix, Pen pen)
    {

        RectangleF rect = new RectangleF();
        ExtendedGeneralPath path = this;
        Rectangle bounds = boundsRef.value;

        if (path == null || bounds == null) {
            return false;
        }

        if (!path.gdipGetPathWorldBounds(new Ref<com.aspose.ms.System.Drawing.RectangleF>(rect), matrix, pen)){
            return false;

        }

        bounds.setX((int)rect.getX());
        bounds.setY((int)rect.getY());
        bounds.setWidth((int)rect.getWidth());
        bounds.setHeight((int)rect.getHeight());
        return true;
    }


    /**
     * Curves are flattened in three stages: the iterator's coordinates are rounded, the result is
     * flattened with JFlatteningPathIterator, and the flattened shape is rounded again. The
     * transform is applied first, by the one-argument getPathIterator.
     */
    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        Shape initialRoundedShape = FlatteningCoordRounders.initialRound(getPathIterator(at), flatness);
        JFlatteningPathIterator flatteningPathIter = new JFlatteningPathIterator(initialRoundedShape.getPathIterator(null), flatness);
        Shape finalShape = FlatteningCoordRounders.resultantRound(flatteningPathIter, flatness);
        return finalShape.getPathIterator(null);
    }

    /**
     * Besides emptying the path, this also forces even-odd winding and clears the markers, so
     * every method that rebuilds through it loses both.
     */
    public void reset() {
        super.reset();
        setWindingRule(getRuleByFillMode(ExtendedGeneralPath.WIND_EVEN_ODD));
        markers.clear();
    }

    /**
     * Maps 0 and 1 to themselves and returns any other value unchanged.
     */
    public static int getRuleByFillMode(int fillMode) {
        if (fillMode == ExtendedGeneralPath.WIND_EVEN_ODD) {
            return ExtendedGeneralPath.WIND_EVEN_ODD;
        } else if (fillMode == ExtendedGeneralPath.WIND_NON_ZERO) {
            return ExtendedGeneralPath.WIND_NON_ZERO;
        }
        return fillMode;
    }

    /**
     * Transforms a deep copy, so this path is left as it is. A null transform returns a plain
     * copy.
     */
    public Shape createTransformedShape(AffineTransform at) {
        ExtendedGeneralPath gp = (ExtendedGeneralPath)deepClone();
        if (at != null) {
            gp.transform(at);
        }
        return gp;
    }

    /**
     * startCoord is an index into the flat getCoords array, and numCoords/2 points are
     * transformed. Example: startCoord 2 with numCoords 4 moves points 1 and 2, which are floats 2
     * to 5. The path is then rebuilt through reset.
     */
    public void transform(AffineTransform at, int startCoord, int numCoords)
    {

        float[] _coords = getCoords();
        byte type;

        List<Byte> types = new ArrayList<Byte>();

        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            type = (byte) pi.currentSegment(new float[6]);
            types.add(type);
            pi.next();
        }

        at.transform(_coords, startCoord, _coords, startCoord, numCoords/2);
        reset();

        int i = 0;
        // The coordinates are consumed in the same order getCoords produced them, so each segment
        // gets back its own, possibly transformed, points.
        for (Byte t : types) {
            switch (t){
                case SEG_MOVETO:
                {
                    moveTo(_coords[i++], _coords[i++]);
                    break;
                }
                case SEG_LINETO:
                {
                    lineTo(_coords[i++], _coords[i++]);
                    break;
                }
                case SEG_QUADTO:
                {
                    quadTo(_coords[i++], _coords[i++], _coords[i++], _coords[i++]);
                    break;
                }
                case SEG_CUBICTO:
                {
                    curveTo(_coords[i++], _coords[i++], _coords[i++], _coords[i++], _coords[i++], _coords[i++]);
                    break;
                }
                case SEG_CLOSE:
                {
                    closePath();
                    break;
                }
                default: throw new IllegalStateException("Invalid path point type=" + t);
            }
        }
    }

    /**
     * Marks the point that is currently last. Example: a move plus a cubic has 4 points, so index
     * 3 is marked.
     */
    public void setMarkers()
    {
        int typesCount = getTypesCount();
        setMarkers(typesCount);
    }

    public void setMarkers(int typesCount) {
        // A count of 0 or less adds nothing.
        if (typesCount > 0) {
            markers.add(typesCount-1);

        }
    }

    public void clearMarkers() {
        markers.clear();
    }

    /**
     * True when the path is empty or its last point carries the close bit 128.
     */
    public boolean isNewFigure()
    {

        byte[] types = getTypes();
        if (types.length == 0)
        {
            return true;
        }

        return ((types[types.length - 1] & 0xff) & 0x80) == 128;
    }

    /**
     * Adds a close segment before each move that does not already follow one, and one at the end.
     * For example, move, line, move, line becomes move, line, close, move, line, close. A figure
     * that is only a move also gets a close. The coordinates are replayed as they were, since
     * close segments take none.
     */
    public void closeAllFigures()
    {
        byte type;

        float[] coords = getCoords();

        List<Byte> types = new ArrayList<Byte>();

        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            type = (byte) pi.currentSegment(new float[6]);
            types.add(type);
            pi.next();
        }

        // Inserting at i moves the MOVETO to i+1, where the check sees SEG_CLOSE before it and
        // skips it. The size also grows, so the loop reaches the end. The last figure is closed
        // after the loop.
        for (int i = 1; i < types.size(); i++) {
            if (types.get(i) == SEG_MOVETO && types.get(i-1) != SEG_CLOSE) {
                types.add(i, SEG_CLOSE);
            }
        }
        if (!types.isEmpty() && types.get(types.size() - 1) != SEG_CLOSE) {
            types.add(SEG_CLOSE);
        }

        reset();
        int idx = 0;
        for (int i = 0; i < types.size(); i++) {
            byte t = types.get(i);
            switch (t){
                case SEG_MOVETO:
                {
                    moveTo(coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_LINETO:
                {
                    lineTo(coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_QUADTO:
                {
                    quadTo(coords[idx++], coords[idx++], coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_CUBICTO:
                {
                    curveTo(coords[idx++], coords[idx++], coords[idx++], coords[idx++], coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_CLOSE:
                {
                    closePath();
                    break;
                }
            }
        }




    }

    public void clear()
    {
        markers.clear();
        reset();
    }

    /**
     * Reverses the point order and the figure order. Example: move P0, line P1, line P2, close
     * becomes move P2, line P1, line P0, close. Quadratic and cubic segments keep their codes but
     * take the reversed points.
     */
    public void reverse()
    {

        float[] coords = getCoords();

        int i = 0, ix, iy, rix, riy, max;
        max = coords.length / 2;

        // The loop swaps the x,y pair at float ix with the pair at length - 2 - ix while ix is
        // below half the float count. With 4 points, pairs 0 and 3 and then 1 and 2 are swapped.
        while (i < max) {
            ix = i++;
            iy = i++;
            rix = coords.length - (i );
            riy = rix + 1;

            float tmpx = coords[ix];
            float tmpy = coords[iy];
            coords[ix] = coords[rix];
            coords[iy] = coords[riy];
            coords[rix] = tmpx;
            coords[riy] = tmpy;
        }


        byte type;

        // Read before the path is cleared; only its length, the point count, is used for the
        // marker remap.
        byte[] allTypes = getTypes();


        List<Byte> nativeList = new ArrayList<Byte>();
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            type = (byte) pi.currentSegment(new float[6]);
            nativeList.add(type);
            pi.next();
        }


        // Calls the inherited reset rather than the override, which would clear the markers still
        // needed below.
        super.reset();


        byte origType ;
        List<Byte> revertedTypes = new ArrayList<Byte>(nativeList.size());

        boolean addClose = false;
        boolean isStarted = false;

        for (int i1 = nativeList.size() - 1; i1 >= 0; i1--)
        {
            origType = nativeList.get(i1);

            // Seen from the end, a close starts a reversed figure at its last point, and the close
            // is written again when that figure's move is reached.
            if (origType == SEG_CLOSE)
            {
                revertedTypes.add(SEG_MOVETO);
                isStarted = true;
                addClose = true;
            }
            else if (origType == SEG_LINETO || origType == SEG_CUBICTO || origType == SEG_QUADTO)
            {
                // An open figure gets a new move at its last point. The original move is then
                // dropped, because its point is consumed by the figure's final segment.
                if (!isStarted) {
                    revertedTypes.add(SEG_MOVETO);
                    isStarted = true;
                    revertedTypes.add(origType);
                }
                else {
                    revertedTypes.add(origType);
                }
            }
            else if (origType == SEG_MOVETO)
            {
                if (addClose)
                {
                    revertedTypes.add(SEG_CLOSE);
                    addClose = false;
                    isStarted = false;
                }
                else if (isStarted)
                {
                    isStarted = false;
                }
                else
                {
                    // A move that ends no figure, such as a lone move, stays a move.
                    revertedTypes.add(SEG_MOVETO);
                }
            }
        }


        int idx = 0;
        for (int i1 = 0; i1 < revertedTypes.size(); i1++) {
            byte t = revertedTypes.get(i1);
            switch (t) {
                case SEG_MOVETO: {
                    moveTo(coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_LINETO: {
                    lineTo(coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_QUADTO: {
                    quadTo(coords[idx++], coords[idx++], coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_CUBICTO: {
                    curveTo(coords[idx++], coords[idx++], coords[idx++], coords[idx++], coords[idx++], coords[idx++]);
                    break;
                }
                case SEG_CLOSE: {
                    closePath();
                    break;
                }
            }
        }


        HashSet<Integer> newMarkers = new HashSet<Integer>();

        // Each marker m goes to (pointCount - 2) - m and is kept only when that is above 0. With 4
        // points, marker 1 stays 1 and marker 3 is dropped.
        for (Integer marker : markers) {
            int newIndex = (allTypes.length - 1) - (marker + 1);
            if (newIndex <= allTypes.length - 1 && newIndex > 0) {
                newMarkers.add(newIndex);
            }
        }

        markers = newMarkers;
    }

    /**
     * A close adds no coordinates, so the last pair is the last point written. An empty path
     * throws ArgumentException.
     */
    public PointF getLastPoint() {

        float[] coords = getCoords();
        if (coords.length == 0) {
            throw new ArgumentException("Invalid parameter used.");
        }
        return new PointF(coords[coords.length - 2], coords[coords.length - 1]);
    }

    protected Object memberwiseClone() {
        return this.clone();
    }

    /**
     * Returns the raw segment codes, one per segment and with no flag bits. The instance getTypes
     * works per point instead.
     */
    public static List<Byte> getTypes(Shape s)
    {
        byte type;

        List<Byte> nativeList = new ArrayList<Byte>();

        PathIterator pi = s.getPathIterator(null);
        while (!pi.isDone()) {
            type = (byte) pi.currentSegment(new float[6]);
            nativeList.add(type);
            pi.next();
        }

        return nativeList;
    }


    /**
     * Does nothing, and keeps the markers, unless some segment is quadratic. Otherwise the whole
     * path is rebuilt through reset.
     */
    private void quad2cubic() {

        byte type;
        List<Byte> nativeList = new ArrayList<Byte>();
        boolean done = true;
        PathIterator pi = getPathIterator(null);
        while (!pi.isDone()) {
            type = (byte)pi.currentSegment(new float[6]);
            nativeList.add(type);
            if (type == SEG_QUADTO) {
                done = false;
            }
            pi.next();
        }

        if (done) {
            return;
        }

        float[] coords = getCoords();
        reset();


        float x, y, x0, y0, x1, y1, x2, y2, x3, y3;
        // x,y change only at a move, so they hold the start point of the current figure.
        x = 0; y = 0;
        int coordsIdx = 0;
        for (int typeIdx = 0; typeIdx < nativeList.size(); typeIdx++) {
            byte t = nativeList.get(typeIdx);
            switch (t){
                case SEG_MOVETO:
                {
                    x=coords[coordsIdx++];
                    y=coords[coordsIdx++];
                    moveTo(x, y);
                    break;
                }
                case SEG_LINETO:
                {
                    float toX = coords[coordsIdx++];
                    float toY = coords[coordsIdx++];

                    // A line back to the figure's start is dropped. Unless it directly follows the
                    // move or comes just before a close, it is replaced by a close. Example:
                    // move(0,0), line(5,0), line(0,0) becomes move, line, close.
                    if (toX != x || toY != y) {
                        lineTo(toX, toY);
                    }
                    else {
                        if (typeIdx > 0 && nativeList.get(typeIdx-1) != SEG_MOVETO) {
                            if (typeIdx + 1 >= nativeList.size() || nativeList.get(typeIdx+1) != SEG_CLOSE) {
                                closePath();
                            }
                        }
                    }
                    break;
                }
                case SEG_QUADTO:
                {
                    // Quadratic to cubic: the first cubic control point lies 2/3 of the way
                    // from the start point to the quadratic control point, the second one
                    // 2/3 of the way from the end point to it.
                    boolean afterClose = typeIdx > 0 && nativeList.get(typeIdx - 1) == SEG_CLOSE;
                    // The start is the previous coordinate pair, except after a close, where the
                    // current point is the figure's start.
                    x0 = afterClose ? x : coords[coordsIdx - 2];
                    y0 = afterClose ? y : coords[coordsIdx - 1];

                    x1 = coords[coordsIdx++];
                    y1 = coords[coordsIdx++];

                    x3 = coords[coordsIdx++];
                    y3 = coords[coordsIdx++];

                    x1 = x0 + 2.0f/3.0f*(x1-x0);
                    y1 = y0 + 2.0f/3.0f*(y1-y0);

                    // The control points differ by one third of the chord. Example: P0(0,0),
                    // Q(3,3), P3(6,0) give C1(2,2) and C2(4,2), the same as P3 plus two thirds of
                    // (Q minus P3).
                    x2 = x1 + 1.0f/3.0f*(x3-x0);
                    y2 = y1 + 1.0f/3.0f*(y3-y0);

                    curveTo(x1, y1, x2, y2, x3, y3);

                    break;
                }
                case SEG_CUBICTO:
                {
                    float xn = coords[coordsIdx++];
                    float yn = coords[coordsIdx++];
                    curveTo(xn, yn, coords[coordsIdx++], coords[coordsIdx++], coords[coordsIdx++], coords[coordsIdx++]);
                    break;
                }
                case SEG_CLOSE:
                {
                    closePath();
                    break;
                }
            }
        }

    }


    /**
     * Returns the live set, so changes to it alter what getTypes reports.
     */
    public HashSet<Integer> getMarkers() {
        return markers;
    }
}
