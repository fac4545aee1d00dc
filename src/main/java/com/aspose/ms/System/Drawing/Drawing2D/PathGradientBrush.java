package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.NullReferenceException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.pathgradient.context.PGBContextBuilder;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/// <summary>
/// Encapsulates a Brush object that fills the inside of a GraphicsPath object with a gradient
/// </summary>
public final class PathGradientBrush extends Brush {
    /**
     * The blend is null only until initialize runs with initBlend; getBlend also rebuilds it on
     * demand.
     */
    private Blend _blend;
    private Color _centerColor = new Color();
    private PointF _center = new PointF();
    private PointF _focus = new PointF();
    private RectangleF _rectangle = new RectangleF();
    private Color[] _surroundColors;
    private ColorBlend _interpolationColors;
    private int _wrapMode = WrapMode.Clamp;
    private GraphicsPath _texturePath;
    private boolean _triangularShape = false;
    /**
     * These "WasSet" flags record explicit calls, separate from the defaults that initialize
     * writes.
     */
    private boolean _triangularShapeWasSet = false;
    private float _lfocus = 1.0f;
    private float _lscale = 1.0f;
    private boolean _interpolationColorsWasSet = false;
    private boolean _blendWasSet = false;

    /// <summary>
    /// Initializes a new instance of this class with the specified path.
    /// </summary>
    /// <param name="path">The shape of this brush.</param>
    public PathGradientBrush(GraphicsPath path) {
        super();
        // The path constructor clones the caller's path so later changes to it do not reach the
        // brush, and passes false for blackCenter so the default center color is white.
        initialize(path != null ? (GraphicsPath) path.deepClone() : null, WrapMode.Clamp, true, true, true, true, false);
    }

    /// <summary>
    /// Initializes a new instance of this class with the specified points.
    /// </summary>
    /// <param name="points">An array of points that define this brush.</param>
    public PathGradientBrush(Point[] points) {
        this(points, WrapMode.Clamp);
    }

    /// <summary>
    /// Initializes a new instance of the class with the specified points.
    /// </summary>
    /// <param name="points">An array of points that define this brush.</param>
    public PathGradientBrush(PointF[] points) {
        this(points, WrapMode.Clamp);
    }

    /// <summary>
    /// Initializes a new instance of the class with the specified points and wrap mode.
    /// </summary>
    /// <param name="points">An array of points that define this brush.</param>
    /// <param name="wrapMode">The WrapMode enumeration that represents the wrap mode of this brush.</param>
    public PathGradientBrush(Point[] points, int wrapMode) {
        if (points == null) {
            throw new ArgumentNullException("Argument 'points' cannot be null");
        }
        if (points.length < 2) {
            // Fewer than two points gives no area to fill, so construction fails before a path is
            // built.
            throw new OutOfMemoryException("Gradient points count must be 2 or more");
        }
        GraphicsPath path = new GraphicsPath();
        path.addLines(points);
        initialize(path, wrapMode, true, true, true, true);
    }

    /// <summary>
    /// Initializes a new instance of the class with the specified points and wrap mode.
    /// </summary>
    /// <param name="points">An array of points that define this brush.</param>
    /// <param name="wrapMode">The WrapMode enumeration that defines the wrap mode of this brush.</param>
    public PathGradientBrush(PointF[] points, int wrapMode) {
        if (points == null) {
            throw new ArgumentNullException("Argument 'points' cannot be null");
        }
        if (points.length < 2) {
            throw new OutOfMemoryException("Gradient points count must be 2 or more");
        }
        GraphicsPath path = new GraphicsPath();
        path.addLines(points);
        initialize(path, wrapMode, true, true, true, true);
    }

    private void initialize(GraphicsPath path, int wrapMode, boolean initColors, boolean calcCenter, boolean initBlend, boolean initInterpolation) {
        initialize(path, wrapMode, initColors, calcCenter, initBlend, initInterpolation, true);
    }

    /**
     * Each flag chooses which defaults to reset: initColors resets center and surround colors,
     * calcCenter recomputes the centroid, initBlend and initInterpolation rebuild those one-entry
     * defaults, and blackCenter picks black or white for the center color.
     */
    private void initialize(GraphicsPath path, int wrapMode, boolean initColors, boolean calcCenter, boolean initBlend, boolean initInterpolation, boolean blackCenter) {
        if (path == null) {
            throw new ArgumentNullException("Argument path cannot be null");
        }
        // An empty bounding box, such as all points on one line, is rejected here, so the centroid
        // division below never divides by zero points.
        if (path.getBounds().isEmpty()) {
            throw new OutOfMemoryException("Argument path cannot be empty");
        }

        if (!com.aspose.ms.System.Enum.isDefined(WrapMode.class, wrapMode)) {
            throw new InvalidEnumArgumentException("Argument value [" + wrapMode + "] is invalid for Enum type 'wrapMode'");
        }
        _texturePath = path;
        _wrapMode = wrapMode;
        _rectangle = path.getBounds_();

        if (initInterpolation) {
            _interpolationColors = new ColorBlend(1);
            _interpolationColors.getColors()[0] = Color.fromArgb(0);
            _interpolationColors.getPositions()[0] = 0;
        }

        if (initBlend) {
            _blend = new Blend(1);
            _blend.setFactors_(new float[]{1f});
            _blend.setPositions_(new float[]{0f});
            _blend.setPathGradientMode();
        }

        if (initColors) {
            if (blackCenter) {
                Color.getBlack().CloneTo(_centerColor);
            } else {
                Color.getWhite().CloneTo(_centerColor);
            };
            _surroundColors = new Color[] {Color.getWhite()};
        }
        // Curves are flattened on a copy so the centroid uses line points and the stored path
        // keeps its curves.
        GraphicsPath gp = (GraphicsPath) path.deepClone();
        gp.flatten();
        PointF[] pathPoints = gp.getPathPoints();
        // The center is a plain average of the flattened points. For the points (0,0), (4,0) and
        // (4,4) it is (8/3, 4/3). The sum adds to the current _center, so this relies on _center
        // still being zero, which holds only for the first call from a constructor.
        if (calcCenter) {
            for (int i = 0; i < pathPoints.length; i++) {
                _center.setX(_center.getX() + pathPoints[i].getX());
                _center.setY(_center.getY() + pathPoints[i].getY());
            }
            _center.setX(_center.getX() / pathPoints.length);
            _center.setY(_center.getY() / pathPoints.length);
        }
    }

    public Paint getNativeObject() {
        return this;
    }

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        return new PGBContextBuilder(this).createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public int getTransparency() {
        // A disposed brush reports OPAQUE; otherwise the brush may produce alpha, so it reports
        // TRANSLUCENT.
        return this.isDisposed() ? Transparency.OPAQUE : Transparency.TRANSLUCENT;
    }

    /// <summary>
    /// Gets a GraphicsPath object that defines the gradient fill.
    /// </summary>
    public GraphicsPath getPath() {
        return (GraphicsPath) _texturePath.deepClone();
    }

    /// <summary>
    /// Gets or sets a Blend object that defines a falloff pattern for the PathGradientBrush object
    /// </summary>
    public Blend getBlend() {
        // Interpolation colors and a blend exclude each other, so once interpolation colors are
        // set no blend is reported.
        if (_interpolationColorsWasSet) {
            return null;
        }
        if (_blend == null) {
            float[] myFactors = {1.0f};
            float[] myPositions = {0.0f};
            Blend myBlend = new Blend();
            myBlend.setFactors_(myFactors);
            myBlend.setPositions_(myPositions);
            _blend = myBlend;
        }
        return _blend;
    }

    public void setBlend(Blend value) {
        if (value == null) {
            throw new NullReferenceException("The blend value cannot be null");
        }
        // Positions and factors pair up one to one. With more than one entry the positions must
        // run from exactly 0 to exactly 1.
        if (value.getPositions().length != value.getFactors().length) {
            throw new ArgumentOutOfRangeException("Requested diapason exceeds array size");
        }
        if (value.getPositions().length > 1) {
            if (value.getPositions()[0] != 0 ||
                value.getPositions()[value.getPositions().length - 1] != 1) {
                throw new ArgumentException("Parameter's value is invalid");
            }
        }
        _blend = value;
        _blend.setPathGradientMode();
        _blendWasSet = true;
    }

    /// <summary>
    /// Gets or sets a color at the center of the path gradient.
    /// </summary>
    public Color getCenterColor() {
        return _centerColor;
    }

    public void setCenterColor(Color value) {
        value.CloneTo(_centerColor);
        // Changing the center color resets the interpolation colors to their single default entry.
        initialize(_texturePath, _wrapMode, false, false, false, true);
    }

    /// <summary>
    /// Gets or sets a PointF that represents the center of the path gradient.
    /// </summary>
    public PointF getCenterPoint() {
        return _center;
    }

    public void setCenterPoint(PointF value) {
        value.CloneTo(_center);
        initialize(_texturePath, _wrapMode, false, false, false, false);
    }

    /// <summary>
    /// Gets or sets PointF data that specifies the focus point of the color falloff.
    /// </summary>
    public PointF getFocusScales() {
        return _focus;
    }

    public void setFocusScales(PointF value) {
        value.CloneTo(_focus);
    }

    /// <summary>
    /// Gets or sets an array of colors that correspond to a gradient.
    /// </summary>
    public ColorBlend getInterpolationColors() {
        // Until interpolation colors are set, each call replaces the stored value with a fresh
        // one-entry default.
        if (!_interpolationColorsWasSet) {
            float[] myPositions = {0.0f};
            ColorBlend myColorBlend = new ColorBlend();
            Color[] myColors = {Color.Empty.Clone()};
            myColorBlend.setColors(myColors);
            myColorBlend.setPositions(myPositions);
            _interpolationColors = myColorBlend;
        }
        return _interpolationColors;
    }

    public void setInterpolationColors(ColorBlend value) {
        // The flags change before the null check, so a null argument still leaves them changed.
        _interpolationColorsWasSet = true;
        _blendWasSet = false;
        if (value != null) {
            _interpolationColors = value;
        } else {
            throw new NullPointerException("The InterpolationColors value cannot be null");
        }
        initialize(_texturePath, _wrapMode, false, false, true, false);
    }

    /// <summary>
    /// Gets a RectangleF structure that bounds this PathGradientBrush object.
    /// </summary>
    public RectangleF getRectangle() {
        return _rectangle;
    }

    /// <summary>
    /// Gets or sets an array of colors that correspond to the points in the path that this path gradient brush defines.
    /// </summary>
    public Color[] getSurroundColors() {
        if (_surroundColors == null) {
            return new Color[] {Color.getWhite()};
        } else {
            Color[] sc = new Color[_surroundColors.length];
            for (int i = 0; i < _surroundColors.length; i++) {
                sc[i] = _surroundColors[i].Clone();
            }
            return sc;
        }
    }

    public void setSurroundColors(Color[] value) {
        if (value == null) {
            throw new NullReferenceException("Argument value cannot be null");
        } else if (value.length == 0) {
            throw new ArgumentException("Argument value cannot be empty");
        } else if (value.length > _texturePath.getPointCount()) {
            throw new ArgumentException("Parameter is not valid");
        }
        List<Color> _new = new List<Color>(value.length);
        // firstEmptyPos tracks where the trailing run of empty colors starts. It equals
        // value.length when the last color is not empty.
        int firstEmptyPos = value.length;
        for (int i = 0; i < value.length; i++) {
            if (value[i].isEmpty()) {
                if (firstEmptyPos == value.length) {
                    firstEmptyPos = i;
                }
            } else {
                firstEmptyPos = value.length;
            }
            _new.addItem(value[i].Clone());
        }
        // The trailing empty colors are dropped except the first one. For {red, Empty, Empty} the
        // result is {red, Empty}.
        for (int i = value.length - 1; i >= firstEmptyPos + 1; i--) {
            _new.remove(i);
        }
        _surroundColors = _new.toArray(new Color[_new.size()]);
        initialize(_texturePath, _wrapMode, false, false, false, true);
    }

    public Matrix getTransform() {
        return getBrushTransform();
    }

    public void setTransform(Matrix value) {
        setBrushTransform(value);
    }

    /// <summary>
    /// Gets or sets a WrapMode enumeration that indicates the wrap mode for this PathGradientBrush.
    /// </summary>
    public int getWrapMode() {
        return _wrapMode;
    }

    public void setWrapMode(int value) {
        if (!com.aspose.ms.System.Enum.isDefined(WrapMode.class, value)) {
            throw new InvalidEnumArgumentException("The value of argument 'value' is invalid for Enum type 'WrapMode'");
        }
        _wrapMode = value;
    }

    /// <summary>
    /// Updates this PathGradientBrush object with the matrix of the specified Matrix object.
    /// </summary>
    /// <param name="matrix">The Matrix object by which this PathGradientBrush is updated.</param>
    public void multiplyTransform(Matrix matrix) {
        super.brushMultiplyTransform(matrix);
    }

    /// <summary>
    /// Multiplies the matrix of this Brush object by a specified Matrix object in a specified order.
    /// </summary>
    /// <param name="matrix">The Matrix object by which to multiply this Brush.</param>
    /// <param name="order">A MatrixOrder enumeration that specifies in which order to do the multiplication.</param>
    public void multiplyTransform(Matrix matrix, int order) {
        super.brushMultiplyTransform(matrix, order);
    }

    /// <summary>
    /// Resets the geometry transformation of this Brush to the identity matrix.
    /// </summary>
    public void resetTransform() {
        super.brushResetTransform();
    }

    /// <summary>
    /// Rotates the geometry transformation of this Brush by the specified angle.
    /// </summary>
    /// <param name="angle">The angle of rotation</param>
    public void rotateTransform(float angle) {
        super.brushRotateTransform(angle);
    }

    /// <summary>
    /// Rotates the geometry transformation of this Brush by an angle and in an order specified by an enumeration.
    /// </summary>
    /// <param name="angle">The angle of rotation</param>
    /// <param name="order">A MatrixOrder enumeration that specifies in which order to do the multiplication.</param>
    public void rotateTransform(float angle, int order) {
        super.brushRotateTransform(angle, order);
    }

    /// <summary>
    /// Scales the geometry transformation of this Brush.
    /// </summary>
    /// <param name="sx">The scale value in the x-direction.</param>
    /// <param name="sy">The scale value in the y-direction.</param>
    public void scaleTransform(float sx, float sy) {
        super.brushScaleTransform(sx, sy);
    }

    /// <summary>
    /// Scales the geometry transformation of this Brush by sx and sy in the order specified by an enumeration.
    /// </summary>
    /// <param name="sx">The scale value in the x direction.</param>
    /// <param name="sy">The scale value in the y direction.</param>
    /// <param name="order">A MatrixOrder enumeration that specifies in which order to do the multiplication.</param>
    public void scaleTransform(float sx, float sy, int order) {
        super.brushScaleTransform(sx, sy, order);
    }

    public void setBlendTriangularShape(float focus) {
        setBlendTriangularShape(focus, 1);
    }

    private boolean gdipSetPathGradientLinearBlend(float focus, float scale) {
        _lfocus = focus;
        _lscale = scale;

        float[] blends = null;
        float[] positions = null;
        int count = 3;

        // A focus at either end needs only two blend points, and a focus inside needs three: 0,
        // focus and 1.
        if ((focus == 0.0f) || (focus == 1.0f)) {
            count = 2;
        }

        if (getBlend().getPositions().length != count) {
            blends = new float[count];
            if (blends == null) {
                throw new OutOfMemoryException();
            }
            positions = new float[count];
            if (positions == null) {
                throw new OutOfMemoryException();
            }
            // Dropping the old arrays also clears both "WasSet" flags, so the blend made here
            // counts as a default.
            if (getBlend().getPositions().length != 0) {
                getBlend().setFactors_(null);
                getBlend().setPositions_(null);
                _interpolationColorsWasSet = false;
                _blendWasSet = false;
            }
            getBlend().setFactors_(blends);
            getBlend().setPositions_(positions);
        }

        if (_interpolationColors.getColors().length != 1) {
            _interpolationColors.setColors(new Color[] {Color.fromArgb(0)});
            _interpolationColors.setPositions(new float[] {0});
        }
        // Interpolation colors go back to one transparent entry so that only the blend shapes the
        // falloff.
        _interpolationColors.getColors()[0] = Color.fromArgb(0, 0, 0, 0);
        _interpolationColors.getPositions()[0] = 0f;

        // The factor peaks at scale at the focus and falls linearly to 0 at the ends. For focus
        // 0.5 and scale 1 the positions are {0, 0.5, 1} and the factors {0, 1, 0}.
        if (focus == 0.0f) {
            getBlend().getPositions()[0] = focus;
            getBlend().getFactors()[0] = scale;

            getBlend().getPositions()[1] = 1;
            getBlend().getFactors()[1] = 0;
        } else if (focus == 1.0f) {
            getBlend().getPositions()[0] = 0;
            getBlend().getFactors()[0] = 0;

            getBlend().getPositions()[1] = focus;
            getBlend().getFactors()[1] = scale;
        } else {
            getBlend().getPositions()[0] = 0;
            getBlend().getFactors()[0] = 0;

            getBlend().getPositions()[1] = focus;
            getBlend().getFactors()[1] = scale;

            getBlend().getPositions()[2] = 1;
            getBlend().getFactors()[2] = 0;
        }
        return true;
    }

    private void setTriangularFlag(boolean flag) {
        _triangularShape = flag;
        _triangularShapeWasSet = true;
    }

    public void setBlendTriangularShape(float focus, float scale) {
        setBlendTriangularShape(focus, scale, true);
    }

    private void setBlendTriangularShape(float focus, float scale, boolean isTriangular) {
        if ((focus > 1) || (focus < 0)) {
            throw new ArgumentException("Parameter 'focus' is not valid");
        }
        if ((scale > 1) || (scale < 0)) {
            throw new ArgumentException("Parameter 'scale' is not valid");
        }

        setTriangularFlag(isTriangular);
        _lfocus = focus;
        _lscale = scale;
        // Blend and interpolation colors are reset first so the linear blend below starts from
        // defaults.
        initialize(_texturePath, _wrapMode, false, false, true, true);
        _interpolationColorsWasSet = false;
        gdipSetPathGradientLinearBlend(focus, scale);
    }

    public void setSigmaBellShape(float focus) {
        setSigmaBellShape(focus, 1);
    }

    public void setSigmaBellShape(float focus, float scale) {
        if ((focus > 1) || (focus < 0)) {
            throw new ArgumentException("Parameter 'focus' is not valid");
        }
        if ((scale > 1) || (scale < 0)) {
            throw new ArgumentException("Parameter 'scale' is not valid");
        }
        setTriangularFlag(false);
        _lfocus = focus;
        _lscale = scale;
        initialize(_texturePath, _wrapMode, false, false, true, true);
        _interpolationColorsWasSet = false;
        setPathGradientSigmaBellBlend(focus, scale);
    }

    private void setPathGradientSigmaBellBlend(float focus, float scale) {
        _lfocus = focus;
        _lscale = scale;

        // Each side of the bell has 256 samples. An inner focus shares its peak sample, so 256 +
        // 256 - 1 = 511 entries, with the peak at index 255.
        int count = ((focus == 0.0f) || (focus == 1.0f)) ? 256 : 511;
        float[] factors = new float[count];
        float[] positions = new float[count];

        final float FALL_OFF_LEN = 2.0f;
        if (focus == 0.0f) {
            positions[0] = focus;
            factors[0] = scale;

            buildRightPartOfSigmaBell(positions, factors, 0, focus, scale, FALL_OFF_LEN);

            positions[count - 1] = 1;
            factors[count - 1] = 0;
        } else if (focus == 1.0f) {
            positions[0] = 0;
            factors[0] = 0;

            buildLeftPartOfSigmaBell(positions, factors, focus, scale, FALL_OFF_LEN);

            positions[count - 1] = focus;
            factors[count - 1] = scale;
        } else {
            positions[0] = 0;
            factors[0] = 0;

            buildLeftPartOfSigmaBell(positions, factors, focus, scale, FALL_OFF_LEN);

            positions[255] = focus;
            factors[255] = scale;

            buildRightPartOfSigmaBell(positions, factors, 255, focus, scale, FALL_OFF_LEN);

            positions[count - 1] = 1;
            factors[count - 1] = 0;
        }

        Blend blend = new Blend();
        blend.setFactors(factors);
        blend.setPositions(positions);
        // setBlend validates the arrays and sets the explicit-blend flag, unlike the triangular
        // shape.
        setBlend(blend);
    }

    private void buildLeftPartOfSigmaBell(float[] positions, float[] factors, float focus, float scale, float fallOffLen) {
        // The falloff spans the interval, so sigma is a quarter of its width and the mean is its
        // midpoint. For focus 0.8 that gives sigma 0.2 and mean 0.4.
        float sigma = focus / (2.0f*fallOffLen);
        float mean = focus / 2.0f;
        float delta = focus / 255.0f;
        float curveBottom = 0.5f * (1 + gdipErf(0.0f, sigma, mean));
        float curveTop = 0.5f * (1 + gdipErf(focus, sigma, mean));
        // Each point is normalized by curveHeight so the left side rises from 0 at position 0 to
        // scale at the focus.
        float curveHeight = curveTop - curveBottom;

        int index = 1;
        // This fills indexes 1 to 254; the caller sets index 0 and the peak at 255.
        for (float pos = delta; index < 255; ++index, pos += delta) {
            positions[index] = pos;
            factors[index] = scale / curveHeight * (0.5f *
                (1 + gdipErf(pos, sigma, mean)) -
                curveBottom);
        }
    }

    /**
     * This mirrors the left side over focus to 1, writing from dstStartInd + 1 and falling from
     * scale toward 0.
     */
    private void buildRightPartOfSigmaBell(float[] positions, float[] factors, int dstStartInd, float focus, float scale, float fallOffLen) {
        float sigma = (1 - focus) / (2.0f * fallOffLen);
        float mean = (1f + focus) / 2.0f;
        float delta = (1 - focus) / 255.0f;
        float curveBottom = 0.5f * (1 - gdipErf(1.0f, sigma, mean));
        float curveTop = 0.5f * (1 - gdipErf(focus, sigma, mean));
        float curveHeight = curveTop - curveBottom;

        int index = 1;
        for (float pos = focus + delta; index < 255; ++index, pos += delta) {
            positions[index + dstStartInd] = pos;
            factors[index + dstStartInd] = scale / curveHeight * (0.5f *
                (1 - gdipErf(pos, sigma, mean)) -
                curveBottom);
        }
    }

    /**
     * This approximates the error function of the standardized x with a truncated Maclaurin
     * series, so it is accurate only for small |z|. Bell callers keep |z| within about 2.83.
     */
    float gdipErf(float x, float std, float mean) {
        float constant = (float)(2.0 / Math.sqrt(Math.PI));
        float z = (x - mean) / std;
        z = (float)(z / Math.sqrt(2.0));
        float series = (float)(z - Math.pow(z, 3) / 3 + Math.pow(z, 5) / 10 - Math.pow(z, 7) / 42 + Math.pow(z, 9) / 216 - Math.pow(z, 11) / 1320);

        return constant * series;
    }

    /// <summary>
    /// Translates the local geometrical transform by the specified dimensions.
    /// </summary>
    /// <param name="dx">The value of the translation in x.</param>
    /// <param name="dy">The value of the translation in y.</param>
    public void translateTransform(float dx, float dy) {
        super.brushTranslateTransform(dx, dy);
    }

    /// <summary>
    /// Translates the local geometrical transform by the specified dimensions in the specified order.
    /// </summary>
    /// <param name="dx">The value of the translation in x.</param>
    /// <param name="dy">The value of the translation in y.</param>
    /// <param name="order">The order (prepend or append) in which the translation is applied.</param>
    public void translateTransform(float dx, float dy, int order) {
        super.brushTranslateTransform(dx, dy, order);
    }

    public Object deepClone() {
        PathGradientBrush copy = (PathGradientBrush) internalClone();
        if (copy._surroundColors != null) {
            // This copies the array onto itself, so the copy still shares the surround-color array
            // with the original.
            Array.copy(copy._surroundColors, 0, copy._surroundColors, 0, copy._surroundColors.length);
        }
        if (copy._texturePath != null) {
            copy._texturePath = (GraphicsPath) copy._texturePath.deepClone();
        }
        if (_interpolationColors != null) {
            copy._interpolationColors = new ColorBlend();
            if (_interpolationColors.getColors() != null) {
                copy._interpolationColors.setColors(_interpolationColors.getColors().clone());
            }
            if (_interpolationColors.getPositions() != null) {
                copy._interpolationColors.setPositions(_interpolationColors.getPositions().clone());
            }
        }
        if (_blend != null) {
            copy._blend = new Blend();
            if (_blend.getFactors() != null) {
                copy._blend.setFactors_(_blend.getFactors().clone());
            }
            if (_blend.getPositions() != null) {
                copy._blend.setPositions_(_blend.getPositions().clone());
            }
            // The pathGradientMode flag is copied directly because the new Blend does not get it
            // from its constructor.
            copy._blend.pathGradientMode =_blend.pathGradientMode;
        }

        copy._center = _center.Clone();
        copy._centerColor = _centerColor.Clone();
        copy._rectangle = _rectangle.Clone();
        copy._triangularShape = _triangularShape;
        copy._triangularShapeWasSet = _triangularShapeWasSet;
        copy._lscale = _lscale;
        copy._lfocus = _lfocus;
        copy._interpolationColorsWasSet = _interpolationColorsWasSet;
        copy._blendWasSet = _blendWasSet;
        copy._focus = _focus.Clone();
        copy._wrapMode  = _wrapMode;
        return  copy;
    }
}
