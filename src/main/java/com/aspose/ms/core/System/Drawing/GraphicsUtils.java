/*
 * Static graphics helpers: float comparison with a tolerance and rounding, unit conversion through
 * inches, page-unit scaling transforms, gamma correction, recognition and rounding of rectangle
 * and clip shapes, and font file lookup. Headless state, screen size and system DPI are cached in
 * static fields. Each is filled on first use and then reused. Conversions first turn a value into
 * inches and then into the target unit. The codes 0, 1 and 2 go through a DPI; the others use
 * fixed units per inch. The overloads without a DPI use the cached system Y DPI.
 */
package com.aspose.ms.core.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericDictionary;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.core.System.Drawing.Drawing2D.ExtendedGeneralPath;
import com.aspose.ms.core.System.Drawing.Drawing2D.Primitive2D;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GraphicsUtils {

    /**
     * Three-state cache for isHeadless: 0 means not yet checked, 1 means a display is available, 2
     * means headless.
     */
    private static int _isHeadless;

    // System DPI, lazily taken from a 1x1 bitmap's graphics; 0 means not yet initialised.
    private static float defDpiX = 0f;
    private static float defDpiY = 0f;

    /**
     * True for the three unit codes that the conversions below scale by a DPI rather than by a
     * fixed number of units per inch.
     */
    public static boolean unitPixelOrDisplay(int gu) {
        return gu == 1
                || gu == 2
                || gu == 0;
    }

    /**
     * Uses a wider tolerance of 0.03, so compareDpi(96.02f, 96f) gives 0 and compareDpi(96.05f,
     * 96f) gives 1.
     */
    public static int compareDpi(float first, float second) {
        return compareFloat(first, second, 0.03f);
    }

    public static int compareFloat(double first, double second) {
        return compareFloat(first, second, 0.005f);
    }

    /**
     * Returns 0 when the values differ by less than diff, otherwise -1 or 1 from the sign of the
     * difference. With diff 0.005, 1.0 against 1.004 gives 0 and 1.0 against 1.01 gives -1. A NaN
     * difference fails the tolerance test, but the int cast of signum(NaN) still yields 0.
     */
    public static int compareFloat(double first, double second, float diff) {
        double sub = first - second;
        return Math.abs(sub) < diff ? 0 : (int) Math.signum(sub);
    }

    public static float roundFloat(double value) {
        return roundFloat(value, 8);
    }

    /**
     * Rounds half up to the given number of decimals, for example 1.2345678 with 2 digits gives
     * 1.23. Values outside 1..8 digits, or with a magnitude of 1e7 or more, are only cast to
     * float. That keeps value*scale below 1e15, well inside the long range of Math.round.
     */
    public static float roundFloat(double value, int digits) {
        double ret = value;
        if (digits > 0 && digits <= 8 && Math.abs(value) < 10e6) {
            double scale = (long) Math.pow(10, digits);
            ret = Math.round(ret * scale) / scale;
        }
        return (float) ret;
    }

    /**
     * Fixed at 96 and never reassigned in this class; it is independent of the cached system DPI
     * below.
     */
    private static int _defaultScreenResolution = 96;

    public static int getDefaultScreenResolution() {
        return _defaultScreenResolution;
    }

    private static Size _defaultScreenSize = null;

    /**
     * Computed once and cached. In a headless environment a fixed 800x600 is used instead of
     * asking the toolkit, which could not report a screen.
     */
    public static Size getScreenSize() {
        if (_defaultScreenSize == null) {
            if (isHeadless()) {
                _defaultScreenSize = new Size(800, 600);
            } else {
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                _defaultScreenSize = new Size(dim.width, dim.height);
            }
        }
        return _defaultScreenSize;
    }

    //Lazy check of headless for headless environment
    public static boolean isHeadless() {
        // GraphicsEnvironment can report a display while the default toolkit still fails to load.
        // That AWTError is caught and treated as headless rather than passed on to the caller.
        if (_isHeadless == 0) {
            boolean isHeadless = GraphicsEnvironment.isHeadless();
            if (!isHeadless) {
                try {
                    Toolkit.getDefaultToolkit();
                } catch (java.awt.AWTError e) {
                    isHeadless = true;
                }
            }
            _isHeadless = isHeadless ? 2 : 1;
        }
        return _isHeadless > 1;
    }

    /**
     * Converts through inches, with the graphics' X DPI for codes 0, 1 and 2 in both steps. For
     * example, 96 in code 2 at 96 DPI is 1 inch, which gives 72 in code 3. Equal codes return the
     * value before any check, so an invalid code only throws ArgumentException when src and dest
     * differ.
     */
    public static float convertUnits(Graphics g, float value, int src, int dest) {
        if (src == dest)
            return value;
        double inchs = 0;
        double result = 0;
        // step 1: all in inchs
        switch (src) {
            case 0:
            case 2:
                inchs = value / g.getDpiX();
                break;
            case 1:
                inchs = value / g.getDpiX();
                break;
            case 3:
                // Code 3 has 72 units per inch, code 5 has 300 and code 6 has 25.4.
                inchs = value / 72f;
                break;
            case 4:
                inchs = value;
                break;
            case 5:
                inchs = value / (float) 300;
                break;
            case 6:
                inchs = value / 25.4f;
                break;
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        // step 2: convert from inch to dst
        switch (dest) {
            case 0:
            case 2:
                result = inchs * g.getDpiX();
                break;
            case 1:
                result = inchs * g.getDpiX();
                break;
            case 3:
                result = inchs * (double) 72;
                break;
            case 4:
                result = inchs;
                break;
            case 5:
                result = inchs * (double) 300;
                break;
            case 6:
                result = inchs * (double) (25.4f);
                break;
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        return (float) result;
    }

    /**
     * Converts a value from one graphics unit to another graphics unit.
     *
     * @param fromUnit The values <code>GraphicsUnit</code> to convert from.
     * @param toUnit   The values <code>GraphicsUnit</code> to convert to.
     * @param value    The value which need to be converted.
     * @param dpiFrom  The resolution used for the source unit.
     * @param dpiTo    The resolution used for the target unit.
     * @return The converted value.
     */
    public static double unitConversion(int fromUnit, int toUnit, double value, float dpiFrom, float dpiTo) {
        // The shortcut applies only when both codes are DPI-based and the two DPIs are equal, such
        // as code 0 to code 2 at 96/96. Same-code pairs among 3..6 still take the inch round trip.
        // With code 2 to code 2, from 96 to 192 DPI, 10 becomes 10/96 inch and then 20.
        if (unitPixelOrDisplay(fromUnit) && unitPixelOrDisplay(toUnit) && dpiFrom == dpiTo) {
            return value;
        }
        double inchs;
        // step 1: all in inchs
        switch (fromUnit) {
            case 0:
            case 2:
                inchs = value / dpiFrom;
                break;
            case 1:
                inchs = value / dpiFrom;
                break;
            case 3:
                inchs = value / 72.0f;
                break;
            case 4:
                inchs = value;
                break;
            case 5:
                inchs = value / 300.0f;
                break;
            case 6:
                inchs = value / 25.4f;
                break;
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        double result;
        // step 2: convert from inch to dst
        switch (toUnit) {
            case 0:
            case 2:
                result = inchs * dpiTo;
                break;
            case 1:
                result = inchs * dpiTo;
                break;
            case 3:
                result = inchs * 72.0f;
                break;
            case 4:
                result = inchs;
                break;
            case 5:
                result = inchs * 300.0f;
                break;
            case 6:
                result = inchs * 25.4f;
                break;
            default:
                throw new ArgumentException("Invalid GraphicsUnit");
        }
        return result;
    }

    public static double unitConversion(int fromUnit, int toUnit, double value) {
        // Passes the system Y DPI as both source and target, so DPI-based to DPI-based conversions
        // here never rescale and the system X DPI is ignored.
        return unitConversion(fromUnit, toUnit, value, getSystemDpiY(), getSystemDpiY());
    }

    /**
     * Each of x, y, width and height is converted on its own at system DPI, so the rectangle keeps
     * its shape and is only rescaled.
     */
    public static RectangleF getScaledRectangle(int fromUnit, int toUnit, RectangleF srcRect) {
        return new RectangleF((float) unitConversion(fromUnit, toUnit, srcRect.getX()),
                (float) unitConversion(fromUnit, toUnit, srcRect.getY()),
                (float) unitConversion(fromUnit, toUnit, srcRect.getWidth()),
                (float) unitConversion(fromUnit, toUnit, srcRect.getHeight()));
    }

    /**
     * Return scale ratio related to "1 pixel" of the fromUnit.
     *
     * @param fromUnit - source unit
     * @param toUnit   - target unit
     * @param newDpi   - target resolution
     * @return scale ratio
     */
    public static float getScaleRatio(int fromUnit, int toUnit, float newDpi) {
        double ratio = 1;
        // Same unit, a DPI differing from the system Y DPI and a target other than code 2: the
        // ratio is the DPI ratio, so 192 against 96 gives 2. Same-unit requests with target code 2
        // stay at 1.
        if (fromUnit == toUnit && newDpi != getSystemDpiY() && toUnit != 2) {
            ratio = newDpi / getSystemDpiY();
        } else if (fromUnit != toUnit && !(fromUnit == 1 && toUnit == 2)
                && !(toUnit == 1 && fromUnit == 2)) {
            // Different units other than the 1/2 pair: one fromUnit is converted to inches, then
            // multiplied by the new DPI. Code 3 with newDpi 144 gives 1/72 * 144 = 2. The pair 1/2
            // falls through with ratio 1.
            ratio = GraphicsUtils.unitConversion(fromUnit, 4, ratio) * newDpi;
        }
        return (float) ratio;
    }

    /**
     * Both DPI fields are filled together from the graphics of one 1x1 bitmap. Whichever getter
     * runs first also primes the other, but each getter tests only its own field.
     */
    public static float getSystemDpiX() {
        if (defDpiX == 0) {
            Bitmap bmp = new Bitmap(1, 1);
            Graphics g = Graphics.fromImage(bmp);
            defDpiX = g.getDpiX();
            defDpiY = g.getDpiY();
        }
        return defDpiX;
    }

    public static float getSystemDpiY() {
        if (defDpiY == 0) {
            Bitmap bmp = new Bitmap(1, 1);
            Graphics g = Graphics.fromImage(bmp);
            defDpiX = g.getDpiX();
            defDpiY = g.getDpiY();
        }
        return defDpiY;
    }

    /**
     * Scales each axis by target over source DPI in float arithmetic, so width 100 going from 96
     * to 192 becomes 200. A zero source DPI gives an infinite or NaN size rather than an
     * exception.
     */
    public static SizeF convertDpi(SizeF value, float dpiXFrom, float dpiYFrom, float dpiXTo, float dpiYTo) {
        return new SizeF(value.getWidth() * dpiXTo / dpiXFrom, value.getHeight() * dpiYTo / dpiYFrom);
    }

    /**
     * Returns final transformation such as concatenation of scaling transformation for calculate page unit and other.
     *
     * @param transform - last transformation
     * @param pageUnit  - page unit
     * @param pageScale - page scale
     * @return final AffineTransform
     */
    public static AffineTransform getFinalTransform(AffineTransform transform, int pageUnit, float pageScale) {
        // Any page unit other than code 1 is turned into a uniform scale: pageScale converted to
        // code 2 at system DPI, such as 96 for code 4 with scale 1 at 96 DPI.
        AffineTransform t = null;
        if (pageUnit != 1) {
            double scale = GraphicsUtils.unitConversion(pageUnit, 2, pageScale);
            // Float.MIN_VALUE is about 1.4e-45, so any scale not exactly 1 produces a scale
            // transform.
            if (Math.abs(scale - 1) > Float.MIN_VALUE) {
                t = AffineTransform.getScaleInstance(scale, scale);
            }
        }
        if (t != null) {
            // concatenate makes the incoming transform apply first and the page scale after it,
            // mutating only the new scale instance. Without a scale the caller's own transform
            // object is returned, not a copy.
            t.concatenate(transform);
        }
        else {
            t = transform;
        }
        return t;
    }

    // Gamma correction of a color component: 255 * (c / 255) ^ gamma
    public static int calcGammaCorrection(byte colorComponent, double gammaValue) {
        // The mask reads the byte as 0..255. With gamma 2.2, 128 becomes 255 * (128/255)^2.2,
        // about 55.97, so 56. Inputs 0 and 255 are unchanged for any positive gamma.
        return (int) (Math.round(255.0 * Math.pow((colorComponent & 0xFF) / 255.0, gammaValue)) & 0xFF);
    }

    public static int calcGammaCorrection(int colorArgb) {
        // -1 is the sentinel that selects the default gamma of 2.2 in the overload below.
        return calcGammaCorrection(colorArgb, -1);
    }

    /**
     * All four channels are corrected, alpha included. Fully opaque 255 and fully transparent 0
     * keep their values because 1 and 0 raised to a positive gamma are unchanged.
     */
    public static int calcGammaCorrection(int colorArgb, double gammaValue) {
        if (gammaValue == -1) {
            gammaValue = 2.2;
        }
        // Each channel is shifted down and narrowed to a byte; the byte overload masks it back to
        // 0..255 before the power.
        int gcA = calcGammaCorrection((byte) (colorArgb >> 24 & 0xFF), gammaValue);
        int gcR = calcGammaCorrection((byte) (colorArgb >> 16 & 0xFF), gammaValue);
        int gcG = calcGammaCorrection((byte) (colorArgb >> 8 & 0xFF), gammaValue);
        int gcB = calcGammaCorrection((byte) (colorArgb >> 0 & 0xFF), gammaValue);
        // The corrected channels are packed back in ARGB order, alpha highest.
        return (gcB | gcG << 8 | gcR << 16 | gcA << 24);
    }

    /**
     * Returns scale transformation by page unit and page scale.
     *
     * @param graphics - MS Graphics
     * @return scale transformation
     */
    public static AffineTransform calculateNativeScaleTransform(Graphics graphics) {
        //It is necessary calculate scale transform by page unit and page scale.
        float ratio = (float) GraphicsUtils.unitConversion(graphics.getPageUnit(), 1, 1);
        // ratio is one page unit in system-DPI pixels, so 96 for code 4 at 96 DPI. The page scale
        // is applied only when the page unit isn't code 1, giving 48 for a scale of 0.5. Code 1
        // yields 1 through the early return in unitConversion.
        if (graphics.getPageUnit() != 1) {
            ratio *= graphics.getPageScale();
        }
        float scaleX = ratio;
        float scaleY = ratio;
        // Units with a fixed size per inch also follow the graphics' own DPI relative to the
        // system DPI, per axis. A 300 DPI graphics on a 96 DPI system scales by 3.125.
        if (!GraphicsUtils.unitPixelOrDisplay(graphics.getPageUnit())) {
            if (graphics.getDpiX() != GraphicsUtils.getSystemDpiX() || graphics.getDpiY() != GraphicsUtils.getSystemDpiY()) {
                scaleX *= graphics.getDpiX() / GraphicsUtils.getSystemDpiX();
                scaleY *= graphics.getDpiY() / GraphicsUtils.getSystemDpiY();
            }
        }
        return AffineTransform.getScaleInstance(scaleX, scaleY);
    }

    /**
     * Probes the four diagonal neighbours at distance 1, in the order (-1,-1), (-1,+1), (+1,+1),
     * (+1,-1), and the first inside the clip picks the rounding. A coordinate whose probe was at
     * -1 is raised with ceil; one probed at +1 is rounded. When no neighbour is inside, the same
     * point instance is returned.
     */
    private static PointF roundClipPoint(PointF point, Area clip) {
        if (clip.contains(point.getX() - 1, point.getY() - 1)) {
            return new PointF((float) Math.ceil(point.getX()), (float) Math.ceil(point.getY()));
        }
        if (clip.contains(point.getX() - 1, point.getY() + 1)) {
            return new PointF((float) Math.ceil(point.getX()), (float) Math.round(point.getY()));
        }
        if (clip.contains(point.getX() + 1, point.getY() + 1)) {
            return new PointF((float) Math.round(point.getX()), (float) Math.round(point.getY()));
        }
        if (clip.contains(point.getX() + 1, point.getY() - 1)) {
            return new PointF((float) Math.round(point.getX()), (float) Math.ceil(point.getY()));
        }
        return point;
    }

    /**
     * The clip is ignored: both coordinates are raised with ceil.
     */
    private static PointF roundClipPoint1(PointF point, Area clip) {
        return new PointF((float) Math.ceil(point.getX()), (float) Math.ceil(point.getY()));
    }

    /**
     * Reduces a polygon that forms an axis-aligned rectangle to a Rectangle2D.Double and returns
     * any other shape unchanged. This includes empty paths, curves, closes before four points and
     * open paths of fewer than four points.
     */
    public static Shape asRectangle(Shape s) {
        if (s == null) return null;
        Point2D.Double[] points = new Point2D.Double[4];
        int i = 0;
        boolean exit = false;
        PathIterator pi = s.getPathIterator(null);
        if (pi.isDone()) return s;
        while (!pi.isDone()) {
            double[] coords = new double[6];
            byte type = (byte) pi.currentSegment(coords);
            switch (type) {
                case PathIterator.SEG_MOVETO:
                case PathIterator.SEG_LINETO:
                    if (i < 4) {
                        points[i++] = new Point2D.Double(coords[0], coords[1]);
                    } else {
                        Point2D.Double p = new Point2D.Double(coords[0], coords[1]);
                        // The index stops at 4, so i % 4 is always 0 and every point after the
                        // fourth must equal the first. A path closing back with lineto(first)
                        // still qualifies.
                        if (!p.equals(points[i % points.length])) {
                            // on 5-th point does not find 1-th
                            // it is not rectangle
                            exit = true;
                        }
                    }
                    break;
                case PathIterator.SEG_CUBICTO:
                case PathIterator.SEG_QUADTO:
                    // curves are not supported
                    exit = true;
                    break;
                case PathIterator.SEG_CLOSE:
                    if (i < 4) {
                        // it has less than four points
                        exit = true;
                    }
                    break;
                default:
            }
            if (exit) return s;
            pi.next();
        }
        if (i < 4) {
            // an open path with less than four points is not a rectangle
            return s;
        }
        // The loop moves (x, y) to each corner that is no larger in both coordinates within 1e-7.
        // Once the corner holding both minima is reached, nothing later replaces it. For (10,0),
        // (10,5), (0,5), (0,0) it ends at (0,0).
        double x = points[0].getX();
        double y = points[0].getY();
        double w = 0, h=0;
        // align X and Y
        int j0 = 0;
        for (int j = 0; j < 4; j++) {
            if (points[j].getX() - x <= 1e-7 && points[j].getY() - y <= 1e-7) {
                x = points[j].getX();
                y = points[j].getY();
            }
        }
        // Point 1 shares one axis with one neighbour and the other axis with the other, so the
        // larger difference is the side length. With p0=(10,0), p1=(10,5), p2=(0,5) this gives
        // w=10 and h=5.
        w = Math.max(Math.abs(points[1].getX() - points[0].getX()), Math.abs(points[1].getX() - points[2].getX()));
        h = Math.max(Math.abs(points[1].getY() - points[0].getY()), Math.abs(points[1].getY() - points[2].getY()));

        // check that lens of opposite sides are equals
        if (Primitive2D.linelen(points[0].getX(), points[0].getY(), points[2].getX(), points[2].getY()) !=
                Primitive2D.linelen(points[1].getX(), points[1].getY(), points[3].getX(), points[3].getY()) ||
                // check right angles between sides
                (points[0].getX() != points[1].getX() && points[0].getY() != points[1].getY()) ||
                (points[1].getX() != points[2].getX() && points[1].getY() != points[2].getY()) ||
                (points[2].getX() != points[3].getX() && points[2].getY() != points[3].getY())) {
            // Taken when the diagonals 0-2 and 1-3 differ in length under exact comparison, or
            // when side 0-1, 1-2 or 2-3 is neither vertical nor horizontal. Rotated rectangles
            // therefore stay general shapes.
            return s;
        }

        return new Rectangle2D.Double(x, y, w, h);
    }

    /**
     * A rotated transform leaves sloped sides, so only transforms that keep the result
     * axis-aligned collapse it to a rectangle.
     */
    public static Shape createTransformedShape(Shape s, AffineTransform t) {
        return asRectangle(t.createTransformedShape(s));
    }

    /**
     * Snaps a clip to hundredths. Rectangles are rebuilt from rounded edges; other non-empty paths
     * have every point rounded while keeping their segment types. Null returns null, and an empty
     * path comes back as the same shape.
     */
    public static Shape roundClipArea(Shape area) {
        if (area == null) {
            return null;
        }
        Shape rect = asRectangle(area);
        if (rect instanceof Rectangle2D) {
            // An integer Rectangle already lies on whole units and is returned as is.
            if (rect instanceof Rectangle) {
                return (Rectangle) rect;
            }

            Rectangle2D bounds2D = rect.getBounds2D();
            // Left/top and right/bottom edges are rounded separately, and the size is the
            // difference, so edges land on hundredths. For example, x=0.004 and w=1.004 give
            // x=0.0, right 1.01 and w=1.01 (subject to float error).
            float x = Math.round(bounds2D.getX() * 100) / 100f;
            float y = Math.round(bounds2D.getY() * 100) / 100f;
            float w = Math.round((bounds2D.getX() + bounds2D.getWidth()) * 100) / 100f - x;
            float h = Math.round((bounds2D.getY() + bounds2D.getHeight()) * 100) / 100f - y;
            return new Rectangle2D.Float(x, y, w, h);
        } else {
            GraphicsPath path = GraphicsPath.fromJava(area);
            // The empty check uses the original shape's iterator; an empty area skips the rebuild
            // and is returned unchanged.
            if (!area.getPathIterator(null).isDone()) {
                PointF[] newPoints;
                PointF[] pathPoints = path.getPathPoints();
                byte[] pathTypes = path.getPathTypes();
                newPoints = new PointF[pathPoints.length];
                for (int i = 0; i < pathPoints.length; i++) {
                    newPoints[i] = new PointF(Math.round(pathPoints[i].getX() * 100) / 100f, Math.round(pathPoints[i].getY() * 100) / 100f);
                }
                ExtendedGeneralPath nativeObject = new GraphicsPath(newPoints, pathTypes).getNativeObject();
                return nativeObject;
            } else
                return area;
        }
    }

    /**
     * True only when the nested native path reports a current point, that is once a segment has
     * been started.
     */
    public static boolean isNotEmptyPath(GraphicsPath gp) {
        return gp.getNativeObject().getNativeObject().getCurrentPoint() != null;
    }

    /**
     * Gets new fonts path by comparing existing path's names with list of new one.
     *
     * @param existingFileNames already known font file paths
     * @return font file paths not contained in existingFileNames
     */
    public static Dictionary<String, String> getAllFontsFromGraphicsEnvironment(IGenericDictionary<String, String> existingFileNames) {
        // Only fonts whose file path resolves to a non-empty string are considered. Each path is
        // used as both key and value, and paths already present in existingFileNames are skipped.
        // The given dictionary itself is only read.
        Dictionary<String, String> newFileNames = new Dictionary();
        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        for (Font font : fonts) {
            String fontPath = getFontPath(font);
            if (!"".equals(fontPath)) {
                if (!existingFileNames.containsKey(fontPath)) {
                    newFileNames.set_Item(fontPath, fontPath);
                }
            }
        }
        return newFileNames;
    }

    /**
     * Gets real path of font file.
     * @param font the font to look up
     * @return empty string in case of fails.
     */
    public static String getFontPath(Font font) {
        // Looks up internal JDK font classes by reflection: getFont2D comes from FontUtilities,
        // falling back to FontManager, and the result's private platName field is then read. Any
        // Throwable ends in an empty string. This includes a missing class, access denied by
        // setAccessible, or a Font2D that isn't a PhysicalFont. A null Font2D also ends in an
        // empty string.
        try {
            Object font2D = null;
            try {
                Method getFont2dFromFontUtilities = Class.forName("sun.font.FontUtilities").getDeclaredMethod("getFont2D", Font.class);
                font2D = getFont2dFromFontUtilities.invoke(null, font);
            } catch (Throwable cnfe) {
                try {
                    Method getFont2dFromFontManager = Class.forName("sun.font.FontManager").getDeclaredMethod("getFont2D", Font.class);
                    font2D = getFont2dFromFontManager.invoke(null, font);
                } catch (Throwable e) {
                }
            }

            Field platNameField = Class.forName("sun.font.PhysicalFont").getDeclaredField("platName");
            platNameField.setAccessible(true);
            if (font2D == null) return "";
            return (String) platNameField.get(font2D);
        } catch (Throwable e) {
            return "";
        }
    }
}
