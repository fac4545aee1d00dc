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
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NullReferenceException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil;
import com.aspose.ms.core.System.Drawing.Drawing2D.PointN;
import com.aspose.ms.core.System.Drawing.Drawing2D.brush.lineargradient.LGBContextBuilder;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Encapsulates a Brush object that paints an area with a linear gradient.
 */
public final class LinearGradientBrush extends Brush {
    /**
     * Constructs a new instance class with the specified attributes.
     *
     * @param point1 A {@link Point} structure that represents the starting point of the linear
     *               gradient.
     * @param point2 A {@link Point} structure that represents the endPoint point of the linear
     *               gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     */
    public LinearGradientBrush(Point point1, Point point2, Color color1, Color color2) {
        // Colors are cloned so the brush does not share the caller's instances.
        this(PointN.fromPoint(point1), PointN.fromPoint(point2), color1.Clone(), color2.Clone());
    }

    /**
     * Constructs a new instance class with the specified attributes.
     *
     * @param point1 A {@link PointF} structure that represents the starting point of the linear
     *               gradient.
     * @param point2 A {@link PointF} structure that represents the endPoint point of the linear
     *               gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     */
    public LinearGradientBrush(PointF point1, PointF point2, Color color1, Color color2) {
        this(PointN.fromPointF(point1), PointN.fromPointF(point2), color1.Clone(), color2.Clone());
    }

    @Override
    public Paint getNativeObject() {
        // The brush is its own AWT Paint, and createContext supplies the raster.
        return this;
    }

    /**
     * Constructs a new instance of the {@link LinearGradientBrush} class with the specified
     * attributes.
     *
     * @param rect A {@link com.aspose.ms.System.Drawing.Rectangle} structure that specifies the
     *             bounds of the linear gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     * @param angle The angle of the gradient, measured in degrees clockwise from the x-axis.
     */
    public LinearGradientBrush(com.aspose.ms.System.Drawing.Rectangle rect, Color color1, Color color2, float angle) {
        this(rect, color1.Clone(), color2.Clone(), angle, false);
    }

    /**
     * Constructs a new instance of the {@link LinearGradientBrush} class with the specified
     * attributes.
     *
     * @param rect A {@link RectangleF} structure that specifies the bounds of the linear gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     * @param angle The angle of the gradient, measured in degrees clockwise from the x-axis.
     */
    public LinearGradientBrush(RectangleF rect, Color color1, Color color2, float angle) {
        this(rect, color1.Clone(), color2.Clone(), angle, false);
    }

    /**
     * Constructs a new instance of the {@link LinearGradientBrush} class with the specified
     * attributes.
     *
     * @param rect A {@link com.aspose.ms.System.Drawing.Rectangle} structure that specifies the
     *             bounds of the linear gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     * @param angle The angle of the gradient, measured in degrees clockwise from the x-axis.
     * @param isAngleScaleable true if the gradient angle is affected by transforms; otherwise,
     *                         false.
     */
    public LinearGradientBrush(com.aspose.ms.System.Drawing.Rectangle rect, Color color1, Color color2, float angle,
                               boolean isAngleScaleable) {
        RectangleF rectF = RectangleF.to_RectangleF(rect);

        checkRect(rectF);

        _gradientRectangle = rectF;

        gdipCreateLineBrushFromRectWithAngle(rectF, color1, color2, angle, isAngleScaleable, 0);
    }

    /**
     * Constructs a new instance of the {@link LinearGradientBrush} class with the specified
     * attributes.
     *
     * @param rect A {@link RectangleF} structure that specifies the bounds of the linear gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     * @param angle The angle of the gradient, measured in degrees clockwise from the x-axis.
     * @param isAngleScaleable true if the gradient angle is affected by transforms; otherwise,
     *                         false.
     */
    public LinearGradientBrush(RectangleF rect, Color color1, Color color2, float angle,
                               boolean isAngleScaleable) {
        checkRect(rect);

        gdipCreateLineBrushFromRectWithAngle(rect, color1, color2, angle, isAngleScaleable, 0);
    }

    /**
     * Constructs a new instance of the {@link LinearGradientBrush} class with the specified
     * attributes.
     *
     * @param rect A {@link com.aspose.ms.System.Drawing.Rectangle} structure that specifies the
     *             bounds of the linear gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     * @param linearGradientMode Mode of direction for this gradient
     * @return New instance of {@link LinearGradientBrush} class
     */
    public static LinearGradientBrush newLinearGradientBrush(com.aspose.ms.System.Drawing.Rectangle rect, Color color1,
                                                             Color color2, int linearGradientMode) {
        return new LinearGradientBrush(rect, color1, color2, linearGradientMode);
    }

    /**
     * Constructs a new instance of the {@link LinearGradientBrush} class with the specified
     * attributes.
     *
     * @param rect A {@link RectangleF} structure that specifies the bounds of the linear gradient.
     * @param color1 A {@link Color} structure that represents the starting color for the gradient.
     * @param color2 A {@link Color} structure that represents the endPoint color for the gradient.
     * @param linearGradientMode Mode of direction for this gradient
     * @return New instance of {@link LinearGradientBrush} class
     */
    public static LinearGradientBrush newLinearGradientBrush(RectangleF rect, Color color1,
                                                             Color color2, int linearGradientMode) {
        return new LinearGradientBrush(rect, color1, color2, linearGradientMode);
    }

    private LinearGradientBrush(com.aspose.ms.System.Drawing.Rectangle rect, Color color1, Color color2,
                                int linearGradientMode) {
        // Only modes 0-3 are accepted.
        if (linearGradientMode < 0 || linearGradientMode > 3) {
            throw new InvalidEnumArgumentException("linearGradientMode");
        }
        checkRect(RectangleF.to_RectangleF(rect));

        _gradientRectangle = RectangleF.to_RectangleF(rect);

        gdipCreateLineBrushFromRectWithAngle(_gradientRectangle,
                                             color1.Clone(), color2.Clone(),
                                             get_angle_from_linear_gradient_mode(linearGradientMode),
            false, 0
        );
    }


    private LinearGradientBrush(RectangleF rect, Color color1, Color color2,
                                int linearGradientMode) {
        if (linearGradientMode < 0 || linearGradientMode > 3) {
            throw new InvalidEnumArgumentException("linearGradientMode");
        }
        checkRect(rect);
        gdipCreateLineBrushFromRectWithAngle(rect.Clone(), color1.Clone(), color2.Clone(),
                                             get_angle_from_linear_gradient_mode(linearGradientMode),
            false, 0
        );
    }

    private LinearGradientBrush(PointN point1, PointN point2, Color color1, Color color2) {
        Point ip1Round = PointN.convertToPointRounded(point1);
        Point ip2Round = PointN.convertToPointRounded(point2);

        Point iPoint1 = PointN.convertToPoint(point1);
        Point iPoint2 = PointN.convertToPoint(point2);

        PointF point1F = PointN.convertToPointF(point1);
        PointF point2F = PointN.convertToPointF(point2);

        if (!ip1Round.equals(ip2Round)) {
            gdipCreateLineBrush(point1F, point2F, color1.Clone(), color2.Clone(), 0);
        } else if (!iPoint1.equals(iPoint2)) {
            gdipCreateLineBrush(point1F, point2F, color1.Clone(), color2.Clone(), 0);
        } else {
            gdipCreateLineBrush(PointN.convertToPointF(point1), PointN.convertToPointF(point2),
                                color1.Clone(), color2.Clone(), 0
            );
        }
    }

    private Blend _blend;
    private boolean _gammaCorrection = false;
    private ColorBlend _interpolationColors;
    private int _wrapMode;
    private RectangleF _gradientRectangle = new RectangleF();
    private boolean _angleScalable = false;
    private boolean _interpolationColorsWasSet = false;
    private boolean blendWasSet = false;

    private static final double DEFAULT_ANGLE = 45;

    private double _angle = DEFAULT_ANGLE;
    private PointF _point1 = new PointF(0, 0);
    private PointF _point2 = new PointF(0, 0);
    private Color _color1 = new Color();
    private Color _color2 = new Color();

    /**
     * A single-entry blend, so blendWasSet stays false until a multi-entry blend or a shape is
     * set.
     */
    private void setBlendDefault() {
        _blend = new Blend(1);
        _blend.setFactors_(new float[]{1f});
        _blend.setPositions_(new float[]{1f});
    }

    /**
     * Modes 0-3 map to 0, 90, 45 and 135 degrees. Callers reject other modes before getting here.
     */
    private double get_angle_from_linear_gradient_mode(int mode) {
        switch (mode) {
            case 1:
                return 90;
            case 2:
                return DEFAULT_ANGLE;
            case 3:
                return 135;
            default:
                return 0;
        }
    }


    /**
     * Resets every field to its default: tile wrapping, identity transform, 45 degrees, an empty
     * color blend and a single-entry blend. Both creation paths call this before assigning their
     * own values.
     */
    private void gdip_linear_gradient_init() {
        _wrapMode = WrapMode.Tile;

        setTransform(new Matrix());
        _gradientRectangle = new RectangleF();
        _gammaCorrection = false;
        _angle = DEFAULT_ANGLE;
        _angleScalable = false;
        _interpolationColors = new ColorBlend(0);
        setBlendDefault();
    }

    /**
     * The blend and interpolation arrays are cloned, so editing them on the copy does not affect
     * this brush.
     */
    @Override
    public Object deepClone() {
        LinearGradientBrush copy = (LinearGradientBrush) this.internalClone();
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
        }

        copy.setLinearColors(getLinearColors().clone());
        copy._angle = _angle;
        copy._angleScalable = _angleScalable;
        copy._gradientRectangle = _gradientRectangle.Clone();
        copy._interpolationColorsWasSet = _interpolationColorsWasSet;
        copy._gammaCorrection = _gammaCorrection;
        copy._wrapMode = _wrapMode;
        copy._point1 = _point1.Clone();
        copy._point2 = _point2.Clone();
        return copy;
    }

    /**
     * Builds the brush transform for _angle. The rectangle is rotated about its center, then
     * scaled so the rotated gradient axis still spans the whole rectangle. Example: 45 degrees on
     * a 100 x 50 rectangle gives wRatio = (70.71 + 35.36) / 100 = 1.061 and hRatio = (70.71 +
     * 35.36) / 50 = 2.121. At 0 degrees both ratios are 1.
     */
    private void gdip_linear_gradient_setup_initial_matrix() {
        Point2D[] pts = new Point2D[]{new Point2D.Double(0, 0), new Point2D.Double(0, 0), new Point2D.Double(0, 0)};

        Rectangle2D rectf = new Rectangle2D.Double(getRectangle().getX(), getRectangle().getY(),
                                                   getRectangle().getWidth(), getRectangle().getHeight()
        );

        double angleRad = Math.toRadians(_angle);
        double cosAngle = Math.cos(angleRad);
        double sinAngle = Math.sin(angleRad);

        double absCosAngle = Math.abs(cosAngle);
        double absSinAngle = Math.abs(sinAngle);

        double transX = rectf.getX() + rectf.getWidth() / 2;
        double transY = rectf.getY() + rectf.getHeight() / 2;

        double wRatio = (absCosAngle * rectf.getWidth() + absSinAngle * rectf.getHeight()) / rectf.getWidth();
        double hRatio = (absSinAngle * rectf.getWidth() + absCosAngle * rectf.getHeight()) / rectf.getHeight();

        // This concatenates onto the current transform. Both creation paths reset the transform to
        // identity in gdip_linear_gradient_init before calling this, so the rotation is not
        // applied twice.
        AffineTransform t = getTransform().getNativeObject();
        // AffineTransform calls compose right to left on points: move the center to the origin,
        // scale, rotate, then move back.
        t.translate(transX, transY);
        t.rotate(angleRad);
        t.scale(wRatio, hRatio);
        t.translate(-transX, -transY);
        setTransform(new Matrix(t));

        // When the angle is scalable, the rotation matrix is replaced by one that maps the
        // rectangle onto a parallelogram. Angles where the sine or cosine is near zero keep the
        // plain rotation, because tan would be zero or unbounded in the slope formulas.
        if (_angleScalable && !MatrixUtil.nearZero(cosAngle) && !MatrixUtil.nearZero(sinAngle)) {
            AffineTransform m = t;

            double rectRight = rectf.getX() + rectf.getWidth();
            double rectBottom = rectf.getY() + rectf.getHeight();

            pts[0].setLocation(rectf.getX(), rectf.getY());
            pts[1].setLocation(rectRight, rectf.getY());
            pts[2].setLocation(rectf.getX(), rectBottom);

            // Upper-left, upper-right and lower-left corners are transformed. Each one is then
            // moved along one axis onto a line with slope -1 / ((w / h) * tan), so gradient lines
            // stay perpendicular in the scaled rectangle.
            MatrixUtil.transformPoints(m, pts);
            double slope;

            // The four branches cover the four quadrants of the angle. Each one reduces the angle
            // to the first quadrant and projects the corners from the matching rectangle corner.
            if (sinAngle > 0 && cosAngle > 0) {
                slope = -1 / ((rectf.getWidth() / rectf.getHeight()) * Math.tan(angleRad));
                pts[0].setLocation(pts[0].getX(), slope * (pts[0].getX() - rectf.getX()) + rectf.getY());
                pts[1].setLocation((pts[1].getY() - rectBottom) / slope + rectRight, pts[1].getY());
                pts[2].setLocation((pts[2].getY() - rectf.getY()) / slope + rectf.getX(), pts[2].getY());
            } else if (sinAngle > 0 && cosAngle < 0) {
                slope = -1 / ((rectf.getWidth() / rectf.getHeight()) * Math.tan(angleRad - Math.PI / 2));
                pts[0].setLocation((pts[0].getY() - rectBottom) / slope + rectRight, pts[0].getY());
                pts[1].setLocation(pts[1].getX(), slope * (pts[1].getX() - rectRight) + rectBottom);
                pts[2].setLocation(pts[2].getX(), slope * (pts[2].getX() - rectf.getX()) + rectf.getY());
            } else if (sinAngle < 0 && cosAngle < 0) {
                slope = -1 / ((rectf.getWidth() / rectf.getHeight()) * Math.tan(angleRad));
                pts[0].setLocation(pts[0].getX(), slope * (pts[0].getX() - rectRight) + rectBottom);
                pts[1].setLocation((pts[1].getY() - rectf.getY()) / slope + rectf.getX(), pts[1].getY());
                pts[2].setLocation((pts[2].getY() - rectBottom) / slope + rectRight, pts[2].getY());
            } else {
                slope = -1 / ((rectf.getWidth() / rectf.getHeight()) * Math.tan(angleRad - 1.5 * Math.PI));
                pts[0].setLocation((pts[0].getY() - rectf.getY()) / slope + rectf.getX(), pts[0].getY());
                pts[1].setLocation(pts[1].getX(), slope * (pts[1].getX() - rectf.getX()) + rectf.getY());
                pts[2].setLocation(pts[2].getX(), slope * (pts[2].getX() - rectRight) + rectBottom);
            }

            // The three points are the images of the rectangle's upper-left, upper-right and
            // lower-left corners.
            setTransform(new Matrix(new RectangleF((float) rectf.getX(), (float) rectf.getY(),
                                                   (float) rectf.getWidth(), (float) rectf.getHeight()
                    ),
                    new PointF[]{new PointF((float) pts[0].getX(), (float) pts[0].getY()),
                                 new PointF((float) pts[1].getX(), (float) pts[1].getY()),
                                 new PointF((float) pts[2].getX(), (float) pts[2].getY())}
            )
            );
        }
    }

    /**
     * Derives the bounding rectangle and the angle from two points. Example: (10,10) to (0,20)
     * gives x 0, width 10, xFlipped, and height 10. The slope is 1, atan gives 45, and the flip
     * turns it into 135 degrees.
     */
    private void gdipCreateLineBrush(PointF point1, PointF point2, Color color1,
                                     Color color2, int wrapMode) {
        boolean xFlipped = false;
        boolean yFlipped = false;

        if (point1 == null || point2 == null) {
            throw new ArgumentException("Argument of 'point1' or 'point2' is invalid");
        }

        // Resets all state first, so the assignments below are the only values this brush keeps.
        gdip_linear_gradient_init();

        // The float literal is widened to double, so the tolerance is about 1e-5 and not an exact
        // decimal.
        final double ZERO = 1e-5f;

        _wrapMode = wrapMode;
        _color1 = Color.fromArgb(color1.toArgb());
        _color2 = Color.fromArgb(color2.toArgb());

        _angleScalable = false;
        _gradientRectangle.setWidth(point2.getX() - point1.getX());
        _gradientRectangle.setHeight(point2.getY() - point1.getY());
        _gradientRectangle.setX(_gradientRectangle.getWidth() < 0 ? point2.getX() : point1.getX());
        _gradientRectangle.setY(_gradientRectangle.getHeight() < 0 ? point2.getY() : point1.getY());

        if (_gradientRectangle.getWidth() < 0) {
            _gradientRectangle.setWidth(-_gradientRectangle.getWidth());
            xFlipped = true;
        }

        if (_gradientRectangle.getHeight() < 0) {
            _gradientRectangle.setHeight(-_gradientRectangle.getHeight());
            yFlipped = true;
        }

        // For a horizontal line the height is set to the width and the rectangle is centered
        // vertically on the line, giving a square. The angle is 0, or 180 when the points run
        // right to left.
        if ((_gradientRectangle.getHeight() >= -ZERO) && (_gradientRectangle.getHeight() <= ZERO)) {
            _gradientRectangle.setHeight(_gradientRectangle.getWidth());
            _gradientRectangle.setY(_gradientRectangle.getY() - _gradientRectangle.getHeight() / 2);
            _angle = xFlipped ? 180 : 0;
        } else if ((_gradientRectangle.getWidth() >= -ZERO) && (_gradientRectangle.getWidth() <= ZERO)) {
            _gradientRectangle.setWidth(_gradientRectangle.getHeight());
            _gradientRectangle.setX(_gradientRectangle.getX() - _gradientRectangle.getWidth() / 2);
            _angle = yFlipped ? 270 : 90;
        } else {
            double slope = _gradientRectangle.getHeight() / _gradientRectangle.getWidth();
            double newAngleRad = Math.atan(slope);
            double newAngle = Math.toDegrees(newAngleRad);

            if (xFlipped) {
                newAngle = 180 - newAngle;
            }

            // Both flips combine: a 45 degree slope with both axes flipped gives 360 - (180 - 45)
            // = 225.
            if (yFlipped) {
                newAngle = 360 - newAngle;
            }

            _angle = newAngle;
        }

        // The stored points are the top edge of the normalized rectangle, not the caller's points.
        _point1.setX(_gradientRectangle.getX());
        _point1.setY(_gradientRectangle.getY());
        _point2.setX(_gradientRectangle.getX() + _gradientRectangle.getWidth());
        _point2.setY(_gradientRectangle.getY());

        gdip_linear_gradient_setup_initial_matrix();
    }

    private void gdipCreateLineBrushFromRectWithAngle(RectangleF rect, Color color1, Color color2,
                                                      double angle, boolean isAngleScalable,
                                                      int wrapMode) {
        gdip_linear_gradient_init();

        _wrapMode = wrapMode;
        _color1 = Color.fromArgb(color1.toArgb());
        _color2 = Color.fromArgb(color2.toArgb());
        // The Java remainder keeps the sign, so 400 becomes 40 and -30 stays -30. NaN becomes 0.
        _angle = !Double.isNaN(angle) ? angle % 360 : 0;
        _angleScalable = isAngleScalable;

        _point1.setX(rect.getX());
        _point1.setY(rect.getY());
        _point2.setX(rect.getX() + rect.getWidth());
        _point2.setY(rect.getY());

        _gradientRectangle = rect.Clone();

        gdip_linear_gradient_setup_initial_matrix();
    }

    /**
     * Only an exact zero width or height is rejected. Negative sizes pass.
     */
    private void checkRect(RectangleF rect) {
        if ((rect.getWidth() == 0) || (rect.getHeight() == 0)) {
            throw new ArgumentException("rectangle cannot have width or height equal to 0");
        }
    }

    /**
     * Returns the {@link Blend} object that defines the blend pattern for this {@link
     * LinearGradientBrush}. Positions is a midpoint at 0 - 1, factors is a relative volume at
     * 0.0f-1.0f
     *
     * @return The {@link Blend} object that defines the blend pattern for this {@link
     * LinearGradientBrush} .
     */
    public Blend getBlend() {
        // Returns copies of the arrays, so editing the result does not change the brush.
        if (_blend == null) {
            return null;
        }

        Blend clone;
        clone = new Blend();
        clone.setFactors_(_blend.getFactors().clone());
        clone.setPositions_(_blend.getPositions().clone());
        return clone;
    }

    /**
     * Sets the {@link Blend} object that defines a custom blend pattern for this {@link
     * LinearGradientBrush} .
     *
     * @param value Blend object Brush {@link Blend} object that defines a blend pattern.
     * @throws NullReferenceException The value is null.
     */
    public void setBlend(Blend value) {
        // The blend must have equal-length arrays. With more than one entry, the first position
        // must be 0 and the last must be 1, within 1e-7 after rounding to 7 decimals. A
        // single-entry blend skips the range check.
        if (value == null) {
            throw new NullReferenceException("Value of 'value' cannot be null");
        }
        if (value.getPositions().length != value.getFactors().length) {
            throw new ArgumentOutOfRangeException("Requested diapason exceeds array size");
        }
        if (value.getPositions().length > 1 && (msMath.round(msMath.abs(value.getPositions()[0] - 0.0F), 7) > 1e-7f
                || msMath.round(msMath.abs(value.getPositions()[value.getPositions().length - 1] -
                        1.0F), 7) > 1e-7f)) {
            throw new ArgumentException("Parameter's value is invalid");
        }

        Blend clone;
        clone = new Blend();
        clone.setFactors_(value.getFactors().clone());
        clone.setPositions_(value.getPositions().clone());
        // _blend must hold the new copy before createColorBlend runs, because that method reads
        // getBlend().
        _blend = clone;


        // Only blends with several entries are turned into interpolation colors. The private
        // setter is used so _blend is kept, unlike the public setter, which clears it.
        if (_blend.getPositions().length > 1) {
            blendWasSet = true;
            setInterpolationColors_(createColorBlend());
        }
    }

    /**
     * Converts the blend's factor ramp into explicit color stops between the two linear colors. A
     * factor's fractional part picks a color on the c1 to c2 line. Each whole unit the factor
     * crosses inside a segment adds a pair of stops at the same position, giving a hard step
     * between c2 and c1.
     */
    private ColorBlend createColorBlend() {
        // b is a copy from getBlend(), so nudging its factors below never alters _blend.
        Blend b = getBlend();

        Color c1 = getLinearColors()[0];
        Color c2 = getLinearColors()[1];

        float[] positions = b.getPositions();
        float[] factors = b.getFactors();

        ColorBlend cb = new ColorBlend();
        List<Color> colorsList = new List<Color>();
        List<Float> positionsList = new List<Float>();

        // Masking with 0xFF treats each channel as 0-255 before taking the difference, so a
        // difference can be negative.
        int dA = (c2.getA() & 0xFF) - (c1.getA() & 0xFF);
        int dR = (c2.getR() & 0xFF) - (c1.getR() & 0xFF);
        int dG = (c2.getG() & 0xFF) - (c1.getG() & 0xFF);
        int dB = (c2.getB() & 0xFF) - (c1.getB() & 0xFF);


        // An interior factor of exactly 1 would have no fractional part and would take the
        // whole-number branch. Lowering it to 0.99999 makes it interpolate to almost c2. The first
        // and last factors are left as they are.
        for (int i = 1; i < factors.length - 1; i++) {
            if (factors[i] == 1) {
                factors[i] = factors[i] - 0.00001f;
            }
        }

        for (int i = 1; i < factors.length; i++) {
            float startPos = positions[i - 1];
            float endPos = positions[i];
            float startFactor = factors[i - 1];
            float endFactor = factors[i];
            // Negative factors are rejected for every segment, including the first and last
            // entries.
            if (startFactor < 0 || endFactor < 0) {
                throw new NotImplementedException("Support for factors < 0 is not implemented now");
            }
            // A factor of 0.25 with c1 red 0 and c2 red 200 gives red 0 + (int) (200 * 0.25) = 50.
            // A whole-number factor falls to the else branch and uses an end color.
            float startFactorDecimals = startFactor - (int) startFactor;
            float endFactorDecimals = endFactor - (int) endFactor;
            if (startFactorDecimals > 0) {
                positionsList.add(startPos);
                colorsList.add(
                        Color.fromArgb(((c1.getA() & 0xFF) + (int) (dA * startFactorDecimals)),
                                       ((c1.getR() & 0xFF) + (int) (dR * startFactorDecimals)),
                                       ((c1.getG() & 0xFF) + (int) (dG * startFactorDecimals)),
                                       ((c1.getB() & 0xFF) + (int) (dB * startFactorDecimals))
                        )
                );
            } else {
                positionsList.add(startPos);
                colorsList.add(startFactor < endFactor ? c1 : c2);
            }

            float dF = endFactor - startFactor;
            float dP = endPos - startPos;

            float currentPos = startPos;

            // The segment spans at least one whole factor unit, so one hard-step pair is emitted
            // per unit, spaced dP / |dF| apart. When the start factor has a fraction, the first
            // step is shifted back by that fraction of a spacing.
            if (msMath.abs(dF) >= 1) {
                float pos = dP / Math.abs(dF);
                float offset = 0;
                if (startFactorDecimals > 0) {
                    if (dF > 0) {
                        offset = pos * startFactorDecimals;
                        currentPos -= offset;
                    } else {
                        offset = (pos) * (1 - startFactorDecimals);
                        currentPos -= offset;
                    }
                }

                for (int j = 0; j < (int) Math.abs(dF); j++) {
                    currentPos += pos;
                    positionsList.add(currentPos);
                    colorsList.add(dF > 0 ? c2 : c1);
                    positionsList.add(currentPos);
                    colorsList.add(dF > 0 ? c1 : c2);
                }
            } else {
                // A change below one unit adds a step only when it crosses an integer boundary,
                // for example from 0.5 to 1.2.
                if (startFactor != 0 && startFactor != 1 && (int) startFactor != (int) endFactor) {
                    float pos = dP / Math.abs(dF);
                    float offset = 0;
                    if (startFactorDecimals > 0) {
                        if (dF > 0) {
                            offset = pos * startFactorDecimals;
                            currentPos -= offset;
                        } else {
                            offset = (pos) * (1 - startFactorDecimals);
                            currentPos -= offset;
                        }
                    }
                    currentPos += pos;
                    positionsList.add(currentPos);
                    colorsList.add(dF > 0 ? c2 : c1);
                    positionsList.add(currentPos);
                    colorsList.add(dF > 0 ? c1 : c2);
                }
            }

            if (endFactorDecimals > 0) {
                positionsList.add(endPos);
                colorsList.add(
                        Color.fromArgb(((c1.getA() & 0xFF) + (int) (dA * endFactorDecimals)),
                                       ((c1.getR() & 0xFF) + (int) (dR * endFactorDecimals)),
                                       ((c1.getG() & 0xFF) + (int) (dG * endFactorDecimals)),
                                       ((c1.getB() & 0xFF) + (int) (dB * endFactorDecimals))
                        )
                );
            } else {
                positionsList.add(endPos);
                colorsList.add(startFactor < endFactor ? c2 : c1);
            }

        }

        float[] positionsArray = new float[positionsList.size()];
        for (int i = 0; i < positionsList.size(); i++) {
            positionsArray[i] = positionsList.get_Item(i);
        }

        cb.setPositions(positionsArray);
        cb.setColors(colorsList.toArray(new Color[0]));

        return cb;
    }

    /**
     * Returns a Boolean value that indicates whether gamma correction is enabled for this {@link
     * LinearGradientBrush} .
     *
     * @return true if gamma correction is enabled; otherwise, false. The default is false.
     */
    public boolean getGammaCorrection() {
        return _gammaCorrection;
    }

    /**
     * Sets a Boolean value that indicates whether gamma correction is enabled for this {@link
     * LinearGradientBrush} .
     *
     * @param value `true` if gamma correction is enabled; otherwise, false. the default is
     *              `false`.
     */
    public void setGammaCorrection(boolean value) {
        _gammaCorrection = value;
    }

    /**
     * Gets an interpolation color with color and position single values.
     *
     * @return A {@link ColorBlend} object that specifies an array of {@link Color} structures and
     * an array of single values that represent blending positions and intensities for this {@link
     * LinearGradientBrush} object.
     * @throws ArgumentException The property has not been set to a valid {@link ColorBlend}
     *                           object.
     */
    public ColorBlend getInterpolationColors() {
        if (!_interpolationColorsWasSet) {
            throw new ArgumentException(
                    "Property must be set to a valid ColorBlend object to use interpolation colors. " +
                            "ColorBlend objects must be constructed with the same number of positions " +
                            "and color values. Positions must be between 0.0 and 1.0, 1.0 indicating " +
                            "the last element in the array.");
        }
        return _interpolationColors;
    }

    /**
     * Sets a custom color interpolation by specifying a color at a position (two-point
     * gradient) or a gradient across three positions (three-point gradient).
     *
     * @param value Color Blend Object
     * @throws ArgumentException The property is set to an object whose array of Color objects does
     *                           not contain at least two elements, or the array of {@link Color}
     *                           objects and the array of single values differ in length.
     */
    public void setInterpolationColors(ColorBlend value) {
        // The blend is cleared after the colors are validated and stored, so an invalid value
        // leaves the previous blend in place.
        setInterpolationColors_(value);
        // interpolation colors replace any blend
        _blend = null;
    }

    /**
     * Colors and positions must have equal length of at least 2, with the first position 0 and the
     * last 1 within 1e-7. The stored blend is the normalized result, not the caller's object.
     */
    private void setInterpolationColors_(ColorBlend value) {
        if (value == null) {
            throw new ArgumentException("ColorBlend value can not be null");
        }
        if (value.getColors().length < 2) {
            throw new ArgumentException("ColorBlend's colors array length can not be less than 2");
        }
        if (value.getColors().length != value.getPositions().length) {
            throw new ArgumentException(
                    "ColorBlend's positions and colors arrays must have the same length");
        }

        if (msMath.round(msMath.abs(value.getPositions()[0] - 0.0F), 7) > 1e-7f) {
            throw new ArgumentException(
                    "The ColorBlend's first position value must be equal to 0.0 (but have " +
                            value.getPositions()[0] + ")");
        }
        if (msMath.round(msMath.abs(value.getPositions()[value.getPositions().length - 1] - 1.0F), 7) >
                1e-7f) {
            throw new ArgumentException("The ColorBlend's last position value must be equal to 1.0");
        }

        this._interpolationColors = updateInterpolationColors(value);
        this._interpolationColorsWasSet = true;
    }

    /**
     * Rewrites the stops so positions never run backwards and never pass 1. The first pass drops a
     * stop that falls below the running maximum when the next stop is also below it, and it stops
     * after the first position above 1. The second pass resolves what is left. The result can be
     * shorter than the input, and its first stop is always the input's first stop.
     */
    private ColorBlend updateInterpolationColors(ColorBlend blend1) {
        Color[] colors = blend1.getColors();
        float[] positions = blend1.getPositions();

        Color[] _tmpColors = new Color[colors.length];
        float[] _tmpPositions = new float[positions.length];

        _tmpColors[0] = colors[0];
        _tmpPositions[0] = positions[0];
        int length = 1;
        float maxPosition = positions[0];

        for (int i = 1; i < colors.length; i++) {
            // A position above 1 is kept, and everything after it is ignored. For example,
            // positions {0, 1.5, 1} become {0, 1.5} here and then {0, 1} below.
            if (positions[i] > 1) {
                _tmpColors[length] = colors[i];
                _tmpPositions[length] = positions[i];
                length++;
                break;
            }

            if (positions[i] > maxPosition) {
                maxPosition = positions[i];
            }

            // Of a run of stops below the maximum, only the last one survives, because each
            // earlier stop is skipped when its successor is also below the maximum.
            if ((positions[i] < maxPosition) && (i + 1 < colors.length) && (positions[i + 1] <
                    maxPosition)) {
                continue;
            }
            _tmpColors[length] = colors[i];
            _tmpPositions[length] = positions[i];
            length++;
        }

        colors = _tmpColors;
        positions = _tmpPositions;

        Color[] _colors = new Color[length];
        float[] _positions = new float[length];

        int resultIndex = 0;

        for (int i = 0; i < length; i++) {
            if (i == 0) {
                _positions[resultIndex] = positions[i];
                _colors[resultIndex] = colors[i];
                resultIndex++;
                continue;
            }
            // A backward stop is moved forward to the previous position. Its color moves part way
            // toward the next stop that lies beyond that position. Example: positions {0, 0.6,
            // 0.4, 1}. At 0.4, the next stop beyond 0.6 is 1, so factor = (0.6 - 0.4) / (1 - 0.4)
            // = 0.333. The stop becomes 0.6 with color C + (D - C) * 0.333.
            if (positions[i] < positions[i - 1]) {
                float max = 1f;
                int maxIndex = length - 1;
                for (int j = i; j < length; j++) {
                    if (positions[j] > positions[i - 1]) {
                        max = positions[j];
                        maxIndex = j;
                        break;
                    }
                }
                float factor = (positions[i - 1] - positions[i]) / (max - positions[i]);
                int dA = (colors[maxIndex].getA() & 0xff) - (colors[i].getA() & 0xff);
                int dR = (colors[maxIndex].getR() & 0xff) - (colors[i].getR() & 0xff);
                int dG = (colors[maxIndex].getG() & 0xff) - (colors[i].getG() & 0xff);
                int dB = (colors[maxIndex].getB() & 0xff) - (colors[i].getB() & 0xff);

                _positions[resultIndex] = positions[i - 1];
                _colors[resultIndex] = Color.fromArgb(
                        ((colors[i].getA() & 0xFF) + (int) (dA * factor)),
                        ((colors[i].getR() & 0xFF) + (int) (dR * factor)),
                        ((colors[i].getG() & 0xFF) + (int) (dG * factor)),
                        ((colors[i].getB() & 0xFF) + (int) (dB * factor)));

                resultIndex++;
            } else if (positions[i] > 1) {
                _positions[resultIndex] = 1f;
                Color c1 = colors[i - 1].Clone();
                Color c2 = colors[i].Clone();
                float startPosition = positions[i - 1];
                float endPosition = positions[i];

                int dA = ((c2.getA() & 0xFF) - (c1.getA() & 0xFF));
                int dR = ((c2.getR() & 0xFF) - (c1.getR() & 0xFF));
                int dG = ((c2.getG() & 0xFF) - (c1.getG() & 0xFF));
                int dB = ((c2.getB() & 0xFF) - (c1.getB() & 0xFF));

                _positions[resultIndex] = 1f;
                float factor = (1 - startPosition) / (endPosition - startPosition);
                _colors[resultIndex] = Color.fromArgb(
                        ((c1.getA() & 0xFF) + (int) (dA * factor)),
                        ((c1.getR() & 0xFF) + (int) (dR * factor)),
                        ((c1.getG() & 0xFF) + (int) (dG * factor)),
                        ((c1.getB() & 0xFF) + (int) (dB * factor)));

                resultIndex++;
                break;
            } else {
                _positions[resultIndex] = positions[i];
                _colors[resultIndex] = colors[i];
                resultIndex++;
            }
        }

        // Only the filled part of the work arrays is copied, so the returned arrays have exactly
        // resultIndex entries.
        ColorBlend cb = new ColorBlend(resultIndex);
        Color[] fixedColors = new Color[resultIndex];
        float[] fixedPositions = new float[resultIndex];
        Array.copy(_colors, fixedColors, resultIndex);
        Array.copy(_positions, fixedPositions, resultIndex);
        cb.setColors(fixedColors);
        cb.setPositions(fixedPositions);
        return cb;
    }

    /**
     * Gets an array of {@link Color} structures that represents the starting and endPoint colors
     * of this {@link LinearGradientBrush} .
     *
     * @return Array Color objects. On 0 position start color, on 1 pos endPoint
     */
    public Color[] getLinearColors() {
        // Returns copies, so callers cannot change the stored colors through the array.
        Color[] cl = new Color[]{new Color(), new Color()};
        _color1.CloneTo(cl[0]);
        _color2.CloneTo(cl[1]);
        return cl;
    }

    /**
     * Sets an array of {@link Color} structures that represents the starting and endPoint colors
     * of this {@link LinearGradientBrush} .
     *
     * @param value Array Color objects. On 0 position start color, on 1 pos endPoint
     */
    public void setLinearColors(Color[] value) {
        // Only entries 0 and 1 are read, so the array needs at least two colors. Colors are stored
        // by ARGB value.
        if (value == null) {
            throw new ArgumentNullException("colors");
        }
        _color1 = Color.fromArgb(value[0].toArgb());
        _color2 = Color.fromArgb(value[1].toArgb());
    }

    /**
     * Gets a rectangular region that defines the starting and endPoint points of the gradient.
     *
     * @return Returns the bounds of the gradient.
     */
    public RectangleF getRectangle() {
        // Returns the stored instance itself, so changes made by a caller reach this brush.
        return _gradientRectangle;
    }

    /**
     * Gets a {@link Matrix} that defines a local geometric transformation for the image
     * associated with this {@link LinearGradientBrush} .
     *
     * @return The {@link Matrix} that defines a transformation to be applied to this {@link
     * LinearGradientBrush} .
     */
    public Matrix getTransform() {
        return getBrushTransform();
    }

    /**
     * Sets a {@link Matrix} that defines a local geometric transformation for this {@link
     * LinearGradientBrush} .
     *
     * @param value The {@link Matrix} that defines a transformation to be applied to this {@link
     *              LinearGradientBrush} .
     */
    public void setTransform(Matrix value) {
        setBrushTransform(value);
    }

    /**
     * Gets a {@link WrapMode} enumeration that indicates the wrap mode for this {@link
     * LinearGradientBrush} .
     *
     * @return The {@link WrapMode} that indicates the wrap mode for this {@link
     * LinearGradientBrush} .
     */
    public int getWrapMode() {
        return _wrapMode;
    }

    /**
     * Sets a {@link WrapMode} enumeration that indicates the wrap mode for this {@link
     * LinearGradientBrush} .
     *
     * @param value The {@link WrapMode} that indicates the wrap mode for this {@link
     *              LinearGradientBrush} .
     */
    public void setWrapMode(int value) {
        // Mode 4 is rejected with ArgumentException and values outside 0-4 with
        // InvalidEnumArgumentException, so only 0-3 are stored.
        if (value == 4) {
            throw new ArgumentException("Argument 'value' is invalid");
        }
        if (value < 0 || value > 4) {
            throw new InvalidEnumArgumentException("value");
        }
        _wrapMode = value;
    }

    /**
     * Multiplies the {@link Matrix} that represents the local geometric transformation of this
     * {@link LinearGradientBrush} by the specified {@link Matrix} by appending the specified
     * {@link Matrix} .
     *
     * @param matrix {@link Matrix} by which to multiply the geometric transformation.
     */
    public void multiplyTransform(Matrix matrix) {
        // Order 1 appends, as the description above states.
        brushMultiplyTransform(matrix, 1);
    }

    /**
     * Multiplies the {@link Matrix} that represents the local geometric transformation of this
     * {@link LinearGradientBrush} by the specified {@link Matrix} in the specified order.
     *
     * @param matrix {@link Matrix} by which to multiply the geometric transformation.
     * @param order  {@link MatrixOrder} that specifies in which order to multiply the two
     *               matrices.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        brushMultiplyTransform(matrix, order);
    }

    /**
     * Resets the {@link Matrix} property of this {@link LinearGradientBrush} to identity matrix.
     */
    public void resetTransform() {
        brushResetTransform();
    }

    /**
     * Rotates the local geometric transformation of this {@link LinearGradientBrush} by the
     * specified amount. This method prepends the rotation to the transformation.
     *
     * @param angle Angle of rotation.
     */
    public void rotateTransform(float angle) {
        // Order 0 prepends the rotation.
        brushRotateTransform(angle, 0);
    }

    /**
     * Rotates the local geometric transformation of this {@link LinearGradientBrush} by the
     * specified amount in the specified order.
     *
     * @param angle Angle of rotation.
     * @param order {@link MatrixOrder} that specifies whether to append or prepend the rotation
     *              matrix.
     */
    public void rotateTransform(float angle, int order) {
        brushRotateTransform(angle, order);
    }

    /**
     * Scales the local geometric transform of this {@link LinearGradientBrush} by the specified
     * amounts.
     *
     * @param sx Horizontal scale factor.
     * @param sy Vertical scale factor.
     */
    public void scaleTransform(float sx, float sy) {
        brushScaleTransform(sx, sy, 0);
    }

    /**
     * Scales the local geometric transform of this {@link LinearGradientBrush} by the specified
     * amounts in the specified order.
     *
     * @param sx    Horizontal scale factor.
     * @param sy    Vertical scale factor.
     * @param order {@link MatrixOrder} that specifies whether to append or prepend the scaling
     *              matrix.
     */
    public void scaleTransform(float sx, float sy, int order) {
        brushScaleTransform(sx, sy, order);
    }

    public void setBlendTriangularShape(float focus) {
        setBlendTriangularShape(focus, 1.0f);
    }

    /**
     * Replaces the blend with a triangle peaking at focus. Example: focus 0.3 and scale 0.8 give
     * positions {0, 0.3, 1} and factors {0, 0.8, 0}.
     */
    private boolean gdipSetLineLinearBlend(float focus, float scale) {
        // Three entries are needed: left end, center and right end.
        //
        //  -------------L******C******R---------------------
        //
        //  When the center C is at an end point, two entries suffice.

        float[] blends = null;
        float[] positions = null;
        int count = 3;

        if (focus == 0.0F || focus == 1.0F) {
            count = 2;
        }

        if (_blend == null) {
            setBlendDefault();
        }

        // The arrays are reallocated only when the entry count changes, so a later call with the
        // same count reuses them.
        if (getBlend().getPositions().length != count) {
            blends = new float[count];

            if (blends == null) {
                throw new OutOfMemoryException();
            }

            positions = new float[count];

            if (positions == null) {
                throw new OutOfMemoryException();
            }

            if (getBlend().getPositions().length != 0) {
                _blend.setFactors_(null);
                _blend.setPositions_(null);
            }

            _blend.setFactors_(blends);
            _blend.setPositions_(positions);

        }

        // A triangular blend clears interpolation colors, so getInterpolationColors throws until
        // they are set again.
        if (_interpolationColors.getColors() != null && _interpolationColors.getColors().length != 0) {
            _interpolationColors.setColors(null);
            _interpolationColors.setPositions(null);
            _interpolationColorsWasSet = false;
        }

        if (focus == 0.0F) {
            _blend.getPositions()[0] = focus;
            _blend.getFactors()[0] = scale;

            _blend.getPositions()[1] = 1.0f;
            _blend.getFactors()[1] = 0.0f;
        } else if (focus == 1.0F) {
            _blend.getPositions()[0] = 0.0f;
            _blend.getFactors()[0] = 0.0f;

            _blend.getPositions()[1] = focus;
            _blend.getFactors()[1] = scale;
        } else {
            _blend.getPositions()[0] = 0.0f;
            _blend.getFactors()[0] = 0.0f;

            _blend.getPositions()[1] = focus;
            _blend.getFactors()[1] = scale;

            _blend.getPositions()[2] = 1.0f;
            _blend.getFactors()[2] = 0.0f;
        }

        return true;
    }

    /**
     * Creates a triangular blend pattern for this {@link LinearGradientBrush} .
     *
     * @param focus Specifies the position of the center point of the gradient between the starting
     *              and endPoint point.
     * @param scale Focus and scale must be between 0.0f and 1.0f, inclusive.
     * @throws ArgumentException Focus or scale must not be less than 0 and not greater than 1.0.
     */
    public void setBlendTriangularShape(float focus, float scale) {
        // Both focus and scale must lie within [0, 1].
        if ((!(focus < 0)) && (!(focus > 1)) && (!(scale < 0)) && (!(scale > 1))) {
            gdipSetLineLinearBlend(focus, scale);
            blendWasSet = true;
        } else {
            throw new ArgumentException("Parameter is invalid");
        }

    }

    public void setSigmaBellShape(float focus) {
        setSigmaBellShape(focus, 1.0f);
    }

    public void setSigmaBellShape(float focus, float scale) {
        if ((focus < 0) || (focus > 1) || (scale < 0) || (scale > 1)) {
            throw new ArgumentException("Parameter is invalid");
        }
        gdipSetLineSigmaBlend(focus, scale);
        blendWasSet = true;
    }

    /**
     * Translates the local geometric transformation of this {@link LinearGradientBrush} by the
     * specified dimensions. This method prepends the translation to the transformation.
     *
     * @param dx X value of the translation.
     * @param dy Y value of the translation.
     */
    public void translateTransform(float dx, float dy) {
        brushTranslateTransform(dx, dy);
    }

    /**
     * Translates the local geometric transformation of this {@link LinearGradientBrush} by the
     * specified dimensions in the specified order.
     *
     * @param dx    The X value of the translation.
     * @param dy    The Y value of the translation.
     * @param order Order of translation as {@link MatrixOrder}
     */
    public void translateTransform(float dx, float dy, int order) {
        brushTranslateTransform(dx, dy, order);
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
        // Only the device transform is passed on. The color model, bounds and hints are not used.
        return new LGBContextBuilder(this).createContext(xform);
    }

    @Override
    public int getTransparency() {
        // A disposed brush reports OPAQUE. Otherwise the brush reports TRANSLUCENT, since its
        // colors may carry alpha.
        return this.isDisposed() ? Transparency.OPAQUE : Transparency.TRANSLUCENT;
    }

    /**
     * A truncated power series for the error function ending at the z^11 term, evaluated at (x -
     * mean) / (std * sqrt 2). Accuracy falls off as |z| grows.
     */
    private float gdip_erf(float x, float std, float mean) {
        float constant = (float) (2 / Math.sqrt(Math.PI));
        float z = (x - mean) / std;
        z /= Math.sqrt(2);
        float series = (float) (z - Math.pow(z, 3) / 3 + Math.pow(z, 5) / 10 - Math.pow(z, 7) / 42 +
                Math.pow(z, 9) / 216 - Math.pow(z, 11) / 1320);
        return constant * series;
    }

    /**
     * Fills the blend with samples of a normalized error-function curve, rescaled so the factors
     * run from 0 up to scale. With focus strictly inside (0, 1) the layout is: index 0 is the
     * start, 1..254 rise, 255 is the focus, 256..509 fall, and 510 is the end. With focus 0 or 1
     * only indexes 0..255 are used.
     */
    private boolean gdipSetLineSigmaBlend(float focus, float scale) {
        // Builds a bell-shaped blend from the error function integral.
        //
        // Case 1: focus is strictly between 0 and 1: a rising half curve up to the focus
        //         followed by a falling half curve down to 1.
        //
        // Case 2: focus is 0: a single falling curve.
        //
        // Case 3: focus is 1: a single rising curve.

        float[] blends = null;
        float[] positions = null;
        float pos = 0;

        int count = 511;
        float fall_off_len = 2;

        if (focus == 0.0F || focus == 1.0F) {
            count = 256;
        }

        if (_blend == null) {
            setBlendDefault();
        }

        // The arrays are reallocated only when the length changes. Otherwise the existing arrays
        // are overwritten in place.
        if (getBlend().getPositions().length != count) {
            blends = new float[count];

            if (blends == null) {
                throw new OutOfMemoryException();
            }

            positions = new float[count];

            if (positions == null) {
                throw new OutOfMemoryException();
            }

            if (getBlend().getPositions().length != 0) {
                _blend.setFactors_(null);
                _blend.setPositions_(null);
            }

            _blend.setFactors_(blends);
            _blend.setPositions_(positions);
        }

        // A sigma blend replaces any interpolation colors.
        if (_interpolationColors.getColors() != null && _interpolationColors.getColors().length != 0) {
            _interpolationColors.setColors(null);
            _interpolationColors.setPositions(null);
            _interpolationColorsWasSet = false;
        }

        // mean is the hump of the curve; sigma controls how fast it falls off
        if (focus == 0) {
            float sigma = 1 / fall_off_len;
            float mean = 0.5f;
            // Equal to 1/255, the same step as focus / 255 in the middle case. Samples 1..254
            // therefore stop just short of the end entry.
            float delta = 0.0039215686274509803921568627450980f;
            // Subtracting the bottom value and dividing by the height maps the sampled curve so
            // that the focus end gets exactly scale and the far end gets 0.
            float curve_bottom = 0.5f * (1 - gdip_erf(1, sigma, mean));
            float curve_top = 0.5f * (1 - gdip_erf(focus, sigma, mean));
            float curve_height = curve_top - curve_bottom;

            _blend.getPositions()[0] = focus;
            _blend.getFactors()[0] = scale;

            pos = delta;

            for (int index = 1; index < 255; index++, pos += delta) {
                _blend.getPositions()[index] = pos;
                _blend.getFactors()[index] =
                        (scale / curve_height) * (0.5f * (1 - gdip_erf(pos, sigma, mean)) -
                                curve_bottom);
            }

            _blend.getPositions()[count - 1] = 1.0f;
            _blend.getFactors()[count - 1] = 0.0f;
        } else if (focus == 1) {
            float sigma = 1 / fall_off_len;
            float mean = 0.5f;
            float delta = 0.0039215686274509803921568627450980f;
            float curve_bottom = 0.5f * (1 + gdip_erf(0, sigma, mean));
            float curve_top = 0.5f * (1 + gdip_erf(focus, sigma, mean));
            float curve_height = curve_top - curve_bottom;

            _blend.getPositions()[0] = 0.0f;
            _blend.getFactors()[0] = 0.0f;

            pos = delta;

            for (int index = 1; index < 255; index++, pos += delta) {
                _blend.getPositions()[index] = pos;
                _blend.getFactors()[index] =
                        (scale / curve_height) *
                                (0.5f * (1 + gdip_erf(pos, sigma, mean)) - curve_bottom);
            }

            _blend.getPositions()[count - 1] = focus;
            _blend.getFactors()[count - 1] = scale;
        } else {
            // Each half uses its own mean at the middle of its span and a sigma of a quarter of
            // that span. With focus 0.5 the rising half has mean 0.25, sigma 0.125 and step
            // 0.00196.
            float sigma = focus / (2 * fall_off_len);
            float mean = focus / 2;
            float delta = focus / 255;

            _blend.getPositions()[0] = 0.0f;
            _blend.getFactors()[0] = 0.0f;

            float curve_bottom = 0.5f * (1 + gdip_erf(0, sigma, mean));
            float curve_top = 0.5f * (1 + gdip_erf(focus, sigma, mean));
            float curve_height = curve_top - curve_bottom;
            pos = delta;

            int index;

            for (index = 1; index < 255; index++, pos += delta) {
                _blend.getPositions()[index] = pos;
                _blend.getFactors()[index] =
                        (scale / curve_height) *
                                (0.5f * (1 + gdip_erf(pos, sigma, mean)) - curve_bottom);
            }

            _blend.getPositions()[index] = focus;
            _blend.getFactors()[index] = scale;

            sigma = (1 - focus) / (2 * fall_off_len);
            mean = (1 + focus) / 2;
            delta = (1 - focus) / 255;

            curve_bottom = 0.5f * (1 - gdip_erf(1, sigma, mean));
            curve_top = 0.5f * (1 - gdip_erf(focus, sigma, mean));
            curve_height = curve_top - curve_bottom;
            index++;
            pos = focus + delta;

            for (; index < 510; index++, pos += delta) {
                _blend.getPositions()[index] = pos;
                _blend.getFactors()[index] =
                        (scale / curve_height) *
                                (0.5f * (1 - gdip_erf(pos, sigma, mean)) - curve_bottom);
            }

            _blend.getPositions()[count - 1] = 1.0f;
            _blend.getFactors()[count - 1] = 0.0f;
        }

        return true;
    }

    public boolean getInterpolationColorsWasSet() {
        return _interpolationColorsWasSet;
    }

    public boolean getBlendWasSet() {
        return blendWasSet;
    }

    /**
     * Returns a copy, so the stored point cannot be changed through it.
     */
    public PointF getPoint1() {
        return _point1.Clone();
    }

    public PointF getPoint2() {
        return _point2.Clone();
    }
}
