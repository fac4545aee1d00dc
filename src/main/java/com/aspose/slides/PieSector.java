package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.GC;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.imaging.bitmap.Brush;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Pen2;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.imaging.bitmap.RectBounds;
import com.aspose.slides.imaging.bitmap.SolidBrush;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.HolderBuffer;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.LinearGradientBrush;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path;

import java.util.Iterator;

/**
 * Represents a pie segment of a 3D pie chart.
 * 
 */
class PieSector implements ICloneable, IDisposable {
    /**
     * Sweep angle of the sector this slice was split from.
     */
    private float opacity;

    /**
     * True if this pie slice was split off a larger one.
     */
    boolean split = false;

    /**
     * True if this pie slice lies between 90 and 180 degrees after a
     * boundary split.
     */
    boolean wrapped = false;

    /**
     * Pie sector's area
     */
    protected Rect bounds = new Rect();

    /**
     * Depth of the 3D sector
     */
    protected float depth;

    /**
     * Angle from x-axis at which pie sector starts
     *
     */
    protected float startAngle;

    /**
     * Angle from the start angle at which the sector ends.
     *
     */
    protected float sweepAngle;

    /**
     * The raw start angle
     */
    private float rawStartAngle;

    /**
     * Sweep angle in raw degrees
     */
    private float rawSweepAngle;

    /**
     * The fill color
     */
    private Color2 color = Color2.EMPTY.copy();

    /**
     * The fill mode
     */
    private int fillMode = 0;

    /**
     * The shading level
     */
    private int shadeLevel = 0;

    /**
     * A brush with the appropriate color for this sector's background
     */
    protected Brush mainBrush = null;

    /**
     * A brush with the appropriate color for this sector's shadow
     */
    protected Brush shadowBrush = null;

    /**
     * Brush for highlighted plane
     */
    protected Brush highlightBrush = null;

    /**
     * Brush for dark plane
     */
    protected Brush shadeBrush = null;

    /**
     * Brush for middle 'gradient' effect
     */
    protected Brush edgeBrush = null;

    /**
     * The sector's pen
     */
    protected Pen2 pen = null;

    /**
     * Center of pie sector
     */
    protected PathPoint center = new PathPoint();

    /**
     * Center of depth plane
     */
    protected PathPoint depthPoint = new PathPoint();

    /**
     * Starting point of ellipse arc
     */
    protected PathPoint startPoint = new PathPoint();

    /**
     * Starting point of depth plane arc
     */
    protected PathPoint startDepthPoint = new PathPoint();

    /**
     * Ending point of ellipse arc
     */
    protected PathPoint endPoint = new PathPoint();

    /**
     * Ending point of depth plane arc.
     */
    protected PathPoint endDepthPoint = new PathPoint();

    /**
     * Shading plane along the start edge
     */
    protected PolygonHitTester frontShading = PolygonHitTester.INSTANCE;

    /**
     * Shading plane along the end edge
     */
    protected PolygonHitTester backShading = PolygonHitTester.INSTANCE;

    /**
     * Text label
     */
    private String label;

    /**
     * Determines if this instance has been disposed of yet
     */
    private boolean disposed = false;

    /**
     * The constant offset for correcting the angle.
     */
    private static float angleOffset = 20;

    /**
     * Effects associated with this pie sector
     */
    private Effects effects = null;

    protected PieSector() {
    }

    /**
     * Creates a 2D representation of a pie sector
     * 
     * @param x
     *            horizontal coordinate of ellipse
     * @param y
     *            vertical coordinate of ellipse
     * @param width
     *            Width of ellipse
     * @param height
     *            Height of ellipse
     * @param startAngle
     *            The raw start angle
     * @param sweepAngle
     *            The raw sweep angle
     * @param color
     *            The color
     */
    public PieSector(float x, float y, float width, float height, float startAngle, float sweepAngle,
            Color2 color) throws CloneNotSupportedException {
        // This builds a flat sector: depth 0, fill mode 0 and shade level 0.
        this(x, y, width, height, 0, startAngle, sweepAngle, color.copy(), 0, 0);
    }

    /**
     * Create a new instance of a 3D representation of a pie sector
     * 
     * @param x
     *            horizontal coordinate of ellipse
     * @param y
     *            vertical coordinate of ellipse
     * @param width
     *            Width of ellipse
     * @param height
     *            Height of ellipse
     * @param depth
     *            Depth of 3D shape
     * @param startAngle
     *            The start angle
     * @param sweepAngle
     *            The sweep angle
     * @param color
     *            The color
     * @param fillMode
     *            The fill mode
     * @param shadeLevel
     *            The shade Level
     */
    public PieSector(float x, float y, float width, float height, float depth, float startAngle, float sweepAngle,
            Color2 color, int fillMode, int shadeLevel)
            throws CloneNotSupportedException {
        this();

        this.rawStartAngle = startAngle;
        this.rawSweepAngle = sweepAngle;
        color.copyTo(this.color);
        this.fillMode = fillMode;
        this.shadeLevel = shadeLevel;

        // The outline pen uses the colour darkened by shadeLevel.
        Color2 shade = Palette
                .darkenColor(shadeLevel, color.copy()).copy();

        pen = new Pen2(shade.copy());
        pen.setLineJoin(2);

        // This must run after the raw angles, color, fill mode and shade level are stored, because
        // initGeometry projects the raw angles and builds the brushes from color and fillMode.
        initGeometry(x, y, width, height, depth);
    }

    /**
     * Create a new instance of a 3D representation of a pie sector
     * 
     * @param x
     *            horizontal coordinate of ellipse
     * @param y
     *            vertical coordinate of ellipse
     * @param width
     *            Width of ellipse
     * @param height
     *            Height of ellipse
     * @param depth
     *            Depth of 3D shape
     * @param startAngle
     *            The start angle
     * @param sweepAngle
     *            The sweep angle
     * @param color
     *            The color
     * @param fillMode
     *            The fill mode
     * @param shadeLevel
     *            The shade Level
     * @param penWidth
     *            Width of the pen
     * @param effects
     *            Effects of the pie sector
     */
    public PieSector(float x, float y, float width, float height, float depth, float startAngle, float sweepAngle,
            Color2 color, int fillMode, int shadeLevel, float penWidth,
            Effects effects) throws CloneNotSupportedException {
        this(x, y, width, height, depth, startAngle, sweepAngle, color.copy(), fillMode, shadeLevel, penWidth);
        this.effects = effects;

        // Create the pen from the ellipse outline
        if (effects != null) {
            Rect copy = new Rect(x, y, width, height);
            Path baseCurve = new Path();
            baseCurve.addEllipse(copy.copy());

            // With effects present, the outline effect's pen replaces the one sized by penWidth.
            pen = effects.getOutlineEffect().createPen(baseCurve);
        }
    }

    /**
     * Create a new instance of a 3D representation of a pie sector
     * 
     * @param copy
     *            The area
     * @param depth
     *            Depth of 3D shape
     * @param startAngle
     *            The start angle
     * @param sweepAngle
     *            The sweep angle
     * @param color
     *            The color
     * @param fillMode
     *            The fill mode
     * @param shadeLevel
     *            The shade Level
     * @param penWidth
     *            Width of the pen
     * @param effects
     *            Effects of the pie sector
     */
    public PieSector(Rect copy, float depth, float startAngle, float sweepAngle,
            Color2 color, int fillMode, int shadeLevel, float penWidth,
            Effects effects) throws CloneNotSupportedException {
        this(copy.getX(), copy.getY(), copy.getWidth(), copy.getHeight(), depth, startAngle, sweepAngle, color.copy(),
                fillMode, shadeLevel, penWidth, effects);
    }

    /**
     * Create a new instance of a 3D representation of a pie sector
     * 
     * @param copy
     *            The area
     * @param depth
     *            Depth of 3D shape
     * @param startAngle
     *            The start angle
     * @param sweepAngle
     *            The sweep angle
     * @param color
     *            The color
     * @param fillMode
     *            The fill mode
     * @param shadeLevel
     *            The shade Level
     */
    public PieSector(Rect copy, float depth, float startAngle, float sweepAngle,
            Color2 color, int fillMode, int shadeLevel)
            throws CloneNotSupportedException {
        this(copy.getX(), copy.getY(), copy.getWidth(), copy.getHeight(), depth, startAngle, sweepAngle,
                color.copy(), fillMode, shadeLevel);
    }

    /**
     * Create a new instance of a 3D representation of a pie sector
     * 
     * @param x
     *            horizontal coordinate of ellipse
     * @param y
     *            vertical coordinate of ellipse
     * @param width
     *            Width of ellipse
     * @param height
     *            Height of ellipse
     * @param depth
     *            Depth of 3D shape
     * @param startAngle
     *            The start angle
     * @param sweepAngle
     *            The sweep angle
     * @param color
     *            The color
     * @param fillMode
     *            The fill mode
     * @param shadeLevel
     *            The shade Level
     * @param penWidth
     *            Width of the pen
     */
    public PieSector(float x, float y, float width, float height, float depth, float startAngle, float sweepAngle,
            Color2 color, int fillMode, int shadeLevel, float penWidth)
            throws CloneNotSupportedException {
        this(x, y, width, height, depth, startAngle, sweepAngle, color.copy(), fillMode, shadeLevel);

        // The width is applied to the pen built by the delegated constructor.
        pen.setWidth(penWidth);
    }

    /**
     * Create a new instance of a 3D representation of a pie sector.
     * 
     * @param bounds
     *            The drawing bounds
     * @param depth
     *            The depth
     * @param startAngle
     *            The start angle
     * @param sweepAngle
     *            The sweep angle
     * @param color
     *            The color
     * @param fillMode
     *            The fill mode
     * @param shadeLevel
     *            The shade level
     * @param penWidth
     *            The pen width
     */
    public PieSector(RectBounds bounds, float depth, float startAngle,
            float sweepAngle, Color2 color, int fillMode, int shadeLevel,
            float penWidth) throws CloneNotSupportedException {
        this(bounds.getX(), bounds.getY(),
                bounds.getWidth(), bounds.getHeight(), depth, startAngle, sweepAngle, color.copy(), fillMode, shadeLevel, penWidth);
    }

    /**
     * Later calls do nothing, because the disposed flag is already set.
     */
    public void dispose() {
        disposeInternal(true);
        GC.suppressFinalize(this);
    }

    /**
     * With disposing false, nothing is released, but the instance is still marked disposed.
     */
    protected void disposeInternal(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                // Dispose of brushes
                pen.dispose();
                disposeBrushes();

                // Dispose of shading
                frontShading.dispose();
                backShading.dispose();
            }
            disposed = true;
        }
    }

    /**
     * Deep clone
     * 
     * @return Deep copy of this instance
     */
    public Object deepClone() {
        // Defer to constructor
        try {
            return new PieSector(getBounds().copy(), getDepth(), rawStartAngle,
                    rawSweepAngle, color.copy(), fillMode, shadeLevel,
                    pen.getWidth(), effects);
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates a copy of this sector with its raw start angle shifted.
     */
    public PieSector offsetStartAngle(float offsetAngle) throws CloneNotSupportedException {
        // The copy is rebuilt from the raw angles, so the projection is redone for the new start.
        // It gets a new pen, new brushes and new planes but shares effects. split, wrapped,
        // opacity and label are not carried over.
        return new PieSector(getBounds().copy(), getDepth(),
                rawStartAngle + offsetAngle, rawSweepAngle,
                color.copy(), fillMode, shadeLevel,
                pen.getWidth(), effects);
    }

    /**
     * start angle of pie sector
     *
     */
    public float getStartAngle() {
        return startAngle;
    }

    /**
     * sweep angle of pie sector
     *
     */
    public float getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Sweep angle of the sector this slice was split from.
     */
    public float getOpacity() {
        return this.opacity;
    }

    /**
     * Sweep angle of the sector this slice was split from.
     */
    public void setOpacity(float value) {
        this.opacity = value;
    }

    /**
     * end angle of pie sector
     *
     */
    public float getEndAngle() {
        // The end is reduced modulo 360, so a sector from 300 sweeping 90 ends at 30, and one
        // ending exactly at 360 reports 0.
        return (startAngle + sweepAngle) % 360;
    }

    /**
     * The raw starting angle
     */
    float getRawStartAngle() {
        return rawStartAngle;
    }

    /**
     * The raw sweep angle
     */
    float getRawSweepAngle() {
        return rawSweepAngle;
    }

    /**
     * Label to be displayed with the slice
     *
     */
    public String getLabel() {
        return label;
    }

    /**
     * Label to be displayed with the slice
     *
     */
    public void setLabel(String value) {
        label = value;
    }

    /**
     * Draw method
     *
     * @param g
     *            Graphics object
     */
    public void draw(Graphics2 g) {
        drawEffects(g);

        drawLayers(g);
    }

    /**
     * Determines whether the specified point lies within this sector when
     * rendered on the screen.
     *
     * @param tPoint
     *            The point.
     * @return True if the point hits the sector
     */
    public boolean hitTest(PathPoint tPoint) {
        // Determine if inside top
        if (isInsideSector(tPoint.copy()))
            return true;

        // Determine if inside segments
        if (isInsideSegments(tPoint.copy()))
            return true;

        // Determine if inside the frontal shading
        if (frontShading.containsPoint(tPoint.copy()))
            return true;

        // Determine if inside the back shading
        if (backShading.containsPoint(tPoint.copy()))
            return true;

        // Return false if no areas are hit
        return false;
    }

    /**
     * Determine the position of a label on the pie
     * 
     * @return Position of a label
     */
    public PathPoint getLabelPosition() {
        // At 180° or more, the chord from start to end passes through or behind the center. At
        // exactly 180 its midpoint is the center, and atan2(0, 0) gives no direction. So half the
        // sweep is added to the start instead.
        if (getSweepAngle() >= 180) {
            // The radii are a third of the full width and height, which is two thirds of the
            // semi-axes. Bounds 300 wide put the label 100 from the center, against a rim at 150.
            return pointOnEllipse(center.getX(), center.getY(),
                    bounds.getWidth() / 3.0f, bounds.getHeight() / 3.0f,
                    angleFromCenterY(getStartAngle()) + getSweepAngle() / 2F);
        } else {
            float avgX = (startPoint.getX() + endPoint.getX()) / 2.0F;
            // The direction from the center to the chord's midpoint bisects a small sector. It is
            // a polar angle, so angleFromCenterY turns it back into an ellipse parameter before
            // pointOnEllipse.
            float angle = (float) (MathHelper.atan2((startPoint.getY() + endPoint.getY()) / 2.0F - center.getY(),
                    avgX - center.getX()) * 180 / Math.PI);

            return pointOnEllipse(center.getX(), center.getY(),
                    bounds.getWidth() / 3.0f, bounds.getHeight() / 3.0f,
                    angleFromCenterY(angle));
        }
    }

    /**
     * Return a pie sector boundary point and angle
     * 
     * @param cornerOffsetFactor
     *            Corner offset (as a factor)
     * @param angle
     *            Out param - Angle to the point
     * @return Boundary position
     */
    public PathPoint getBoundaryPoint(float cornerOffsetFactor, float[] angle) {

        // cornerOffsetFactor scales the full width and height, so 0.5 lands on the rim and 0.25
        // lands halfway to it. angle needs at least one element; angle[0] receives the parameter
        // angle in 0 to 360.
        PathPoint tPoint = PathPoint.EMPTY.copy();

        // Large slices use the middle of the sweep
        if (getSweepAngle() >= 180) {
            angle[0] = angleFromCenterY(getStartAngle()) + getSweepAngle() / 2F;

            pointOnEllipse(center.getX(), center.getY(),
                    bounds.getWidth() * cornerOffsetFactor, bounds.getHeight() * cornerOffsetFactor,
                    angle[0]).copyTo(tPoint);
        }
        // Otherwise, take the average
        else {
            float avgX = (startPoint.getX() + endPoint.getX()) / 2.0F;

            // Create a point on the side of the segment
            angle[0] = angleFromCenterY((float) (MathHelper.atan2((startPoint.getY() + endPoint.getY()) / 2.0F - center.getY(),
                    avgX - center.getX()) * 180 / Math.PI));

            pointOnEllipse(center.getX(), center.getY(),
                    bounds.getWidth() * cornerOffsetFactor, bounds.getHeight() * cornerOffsetFactor,
                    angle[0]).copyTo(tPoint);
        }

        // Ensure that the angle is positive
        angle[0] %= 360;
        // Java's % keeps the sign of the dividend, so -30 stays -30 after the modulo and needs the
        // added 360 to become 330.
        if (angle[0] < 0)
            angle[0] += 360;

        // Return the calculated point
        return tPoint;
    }

    /**
     * Return a pie sector boundary point (offset) and angle
     * 
     * @param cornerOffsetFactor
     *            Corner offset (as a factor)
     * @param offsetAngle
     *            Offset angle (in degrees)
     * @param angle
     *            Out param - Angle to the point
     * @return Boundary position
     */
    public PathPoint getOffsetBoundaryPoint(float cornerOffsetFactor, int offsetAngle,
            float[] angle) {
        // The offset is added before normalizing, so a mid angle of 350 with offsetAngle 20 comes
        // out as 10.
        PathPoint tPoint = PathPoint.EMPTY.copy();

        // Large slices use the middle of the sweep
        if (getSweepAngle() >= 180) {
            angle[0] = angleFromCenterY(getStartAngle()) + getSweepAngle() / 2F;

            // Add the offset angle
            angle[0] += offsetAngle;

            pointOnEllipse(center.getX(), center.getY(),
                    bounds.getWidth() * cornerOffsetFactor, bounds.getHeight() * cornerOffsetFactor,
                    angle[0]).copyTo(tPoint);
        }
        // Otherwise, take the average
        else {
            float avgX = (startPoint.getX() + endPoint.getX()) / 2.0F;

            // Create a point on the side of the segment
            angle[0] = angleFromCenterY((float) (MathHelper.atan2((startPoint.getY() + endPoint.getY()) / 2.0F - center.getY(),
                    avgX - center.getX()) * 180 / Math.PI));

            // Add the offset angle
            angle[0] += offsetAngle;

            pointOnEllipse(center.getX(), center.getY(),
                    bounds.getWidth() * cornerOffsetFactor, bounds.getHeight() * cornerOffsetFactor,
                    angle[0]).copyTo(tPoint);
        }

        // Ensure that the angle is positive
        angle[0] %= 360;
        if (angle[0] < 0)
            angle[0] += 360;

        // Return the calculated point
        return tPoint;
    }

    /**
     * Calculates the mid angle of this sector
     * 
     * @return The mid angle of this sector
     */
    public float getMidAngle() {
        // This gives the same angle that getBoundaryPoint writes to its out parameter, without
        // building a point.
        float angle;

        // Large slices use the middle of the sweep
        if (getSweepAngle() >= 180) {
            angle = angleFromCenterY(getStartAngle()) +
                    getSweepAngle() / 2F;
        }
        // Otherwise, take the average
        else {
            float avgX = (startPoint.getX() + endPoint.getX()) / 2.0F;

            // Create a point on the side of the segment
            angle = angleFromCenterY((float) (MathHelper.atan2((startPoint.getY() + endPoint.getY()) / 2.0F - center.getY(),
                    avgX - center.getX()) * 180 / Math.PI));
        }

        // Always want positive angles
        angle %= 360.0f;
        if (angle < 0f)
            angle += 360;

        // Return the calculated angle
        return angle;
    }

    /**
     * Get the color of this pie sector
     * 
     * @return The color of this pie sector
     */
    Color2 getColor() {
        return color;
    }

    /**
     * Get the fill mode
     * 
     * @return Fill mode
     */
    int getFillMode() {
        return fillMode;
    }

    /**
     * Get the shade level
     * 
     * @return Shade level
     */
    int getShadeLevel() {
        return shadeLevel;
    }

    /**
     * Get the sectors pen
     * 
     * @return The sectors pen
     */
    Pen2 getPen() {
        return pen;
    }

    /**
     * Pie sector bounds property
     *
     */
    Rect getBounds() {
        return bounds;
    }

    /**
     * Copies the given rectangle into the bounds area
     * 
     * @param rect
     *            The rectangle to copy from
     */
    void copyBoundsInto(Rect rect) {
        rect.copyTo(bounds);

    }

    /**
     * Get the depth of the pie sector
     * 
     * @return The depth of the pie sector
     */
    float getDepth() {
        return depth;
    }

    /**
     * Set the depth of the pie sector
     * 
     * @param value
     *            The depth to set this slice
     */
    void setDepth(float value) {
        // Only the stored value changes. The depth points and shading planes keep the old depth
        // until reset.
        depth = value;
    }

    /**
     * Draw front and back layers of the pie sector
     * 
     * @param g
     *            The graphics surface
     */
    void drawLayers(Graphics2 g) {
        // Painting is back to front: back walls first, then the two edge planes, then the front
        // walls last so they cover what is behind.
        drawBackSegments(g);

        // Starts of exactly 90 or 270 take the else branch.
        if (getStartAngle() > 90 && getStartAngle() < 270) {
            drawBackShading(g);
            drawFrontShading(g);
        } else {
            drawFrontShading(g);
            drawBackShading(g);
        }

        drawFrontSegments(g);
    }

    /**
     * Split this pie sector into separate sectors that are suitable for
     * z-buffering.
     * 
     * @param angle
     *            Angle to split pie sector at
     */
    PieSector[] splitAt(float angle) throws CloneNotSupportedException {
        // A single clone comes back when angle exactly equals an end (float equality). Otherwise
        // two slices come back. Both slices are built from raw angles: the projected start is
        // mapped back to raw, and angle itself is taken as raw.
        PieSector[] slices;

        // Ensure that the angle is not on the border
        if (getStartAngle() == angle || getEndAngle() == angle)
            slices = new PieSector[] { (PieSector) deepClone() };
        else {
            // The projected angle is not used further
            angleFromCenterX(angle);

            float newStart = angleFromCenterY(getStartAngle());
            float newEnd = angle;

            // Adding 360 before the modulo keeps the sweep positive when the split angle is
            // numerically below the start. For example, start 350 and angle 10 give 20.
            float newSweep = (newEnd - newStart + 360F) % 360F;

            // Create a new pie sector
            PieSector slice1 = new PieSector(getBounds().copy(), getDepth(),
                    newStart, newSweep, color.copy(), fillMode,
                    shadeLevel, pen.getWidth(), effects);

            // Remember the sweep of the original sector
            slice1.setOpacity(getSweepAngle());
            // The split flag makes drawSegment register a bevel pair that spans the original
            // sweep.
            slice1.split = true;

            // A full ellipse gets no shading planes
            if (getSweepAngle() == 360)
                slice1.initShadingBrushes(false, false);

            else
                slice1.initShadingBrushes(true, false);

            // Use the rest of the original as the second part
            float newRaw = angleFromCenterY(getEndAngle()) - newEnd;

            // The second slice runs from angle to the original end, mapped back to raw. With equal
            // width and height, an end of 200 split at 180 gives a raw sweep of 20.
            PieSector slice2 = new PieSector(getBounds().copy(), getDepth(),
                    angle, newRaw,
                    color.copy(), fillMode, shadeLevel, pen.getWidth(),
                    effects);

            // Remember the sweep of the original sector
            slice2.setOpacity(getSweepAngle());
            // The first slice keeps only its start-edge plane and the second only its end-edge
            // plane, so no wall is built at the cut between them.
            slice2.split = true;

            // A full ellipse gets no shading planes
            if (getSweepAngle() == 360)
                slice2.initShadingBrushes(false, false);
            else
                slice2.initShadingBrushes(false, true);

            // Use both sectors
            slices = new PieSector[] { slice1, slice2 };
        }

        return slices;
    }

    /**
     * Split the sector if it crosses the 90 or 180 degree boundary
     * 
     * @return 2 new slices or null
     */
    private PieSector[] splitAtBoundary() throws CloneNotSupportedException {
        PieSector[] slices = null;

        // Two cases cause a split. A sector starting in 90 to 180 that runs past 180 is cut at
        // 180. A sector ending in 90 to 180 that started below 90 is cut at 90. In both cases the
        // piece lying in the 90 to 180 band is marked wrapped. A sector already inside that band
        // marks itself wrapped, and null is returned. getEndAngle is reduced modulo 360, so a
        // sector ending past 360 is compared by its reduced end.
        if (getStartAngle() >= 90 && getStartAngle() < 180) {
            if (getEndAngle() > 180) {
                slices = splitAt(180);
                // Two slices come back here, because 180 equals neither the start (below 180) nor
                // the end (above 180). slices[0] is the part before 180.
                slices[0].wrapped = true;
            } else
                wrapped = true;
        } else if (getEndAngle() > 90 && getEndAngle() <= 180) {
            if (getStartAngle() < 90) {
                // The cut at 90 lies between the start and the end, so two slices come back.
                // slices[1] is the part after 90.
                slices = splitAt(90);
                slices[1].wrapped = true;
            } else
                wrapped = true;
        }

        return slices;
    }

    /**
     * Reset internal metrics
     * 
     */
    void reset(float x, float y, float width, float height, float depth)
            throws CloneNotSupportedException {
        // Bounds, points, brushes and shading planes are all rebuilt from the stored raw angles.
        initGeometry(x, y, width, height, depth);
    }

    /**
     * Draw the front shading
     */
    void drawFrontShading(Graphics2 g) {
        if (frontShading != null) {
            // With fill modes 0 and 1, the highlight, shade and edge brushes are one object, so
            // only mode 2 tints the two planes differently.
            if (getStartAngle() > 90 && getStartAngle() < 270)
                frontShading.applyShading(g, pen, highlightBrush, effects);
            else
                frontShading.applyShading(g, pen, mainBrush, effects);
        }
    }

    /**
     * Draw the back shading
     */
    void drawBackShading(Graphics2 g) {
        if (backShading != null) {
            if (getEndAngle() > 90 && getEndAngle() < 270)
                backShading.applyShading(g, pen, mainBrush, effects);
            else
                backShading.applyShading(g, pen, shadeBrush, effects);
        }
    }

    /**
     * Draw the front segments
     */
    void drawFrontSegments(Graphics2 g) {
        // Retrieve visible segments of this slices frontal area
        for (RenderEffectParamsAlt frontSegment : getFrontSegments())

            // Draw the visible segments
            drawSegment(g, pen, edgeBrush,
                    frontSegment.getWidth(),
                    frontSegment.getHeight(),
                    frontSegment.getOffsetA().copy(),
                    frontSegment.getOffsetB().copy());
    }

    /**
     * Draw the back segments
     */
    void drawBackSegments(Graphics2 g) {
        // Retrieve visible segments of this slices back area
        for (RenderEffectParamsAlt backSegment : getBackSegments())

            // Draw the visible segments
            drawSegment(g, pen, mainBrush,
                    backSegment.getWidth(),
                    backSegment.getHeight(),
                    backSegment.getOffsetA().copy(),
                    backSegment.getOffsetB().copy());
    }

    /**
     * Draw the effects
     * 
     * @param g
     *            Graphics handle
     */
    void drawEffects(Graphics2 g) {
        // Nothing is painted onto g here. The pie is only registered with the bevel and outline
        // effects, so without effects this call has no output.
        Brush brush = mainBrush;
        Pen2 pen = this.pen;

        // Register the pie outline with the bevel effect
        if (effects != null) {
            Path baseCurve = new Path();
            baseCurve.addPie(bounds.getX(), bounds.getY(), bounds.getWidth(),
                    bounds.getHeight(), startAngle, sweepAngle);

            effects.getBevelEffect().addPath(baseCurve);
        }

        // Register the pie (or the full ellipse arc) with the outline effect
        if (effects != null) {
            Path baseCurve = new Path();

            // A full ellipse uses a bare arc, because addPie would add the radii to the center and
            // draw a line from the center to the rim at startAngle.
            if (sweepAngle == 360)
                baseCurve.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(),
                        bounds.getHeight(), startAngle, sweepAngle);
            else
                baseCurve.addPie(bounds.getX(), bounds.getY(), bounds.getWidth(),
                        bounds.getHeight(), startAngle, sweepAngle);

            effects.getOutlineEffect().addPath(baseCurve);
        }
    }

    /**
     * Draw the sector's shadow effects
     */
    void drawShadowEffects(Graphics2 g) {
        // This does the same registration as drawEffects.
        Brush brush = mainBrush;
        Pen2 pen = this.pen;

        // Register the pie outline with the bevel effect
        if (effects != null) {
            Path baseCurve = new Path();
            baseCurve.addPie(bounds.getX(), bounds.getY(), bounds.getWidth(),
                    bounds.getHeight(), startAngle, sweepAngle);

            effects.getBevelEffect().addPath(baseCurve);
        }

        // Register the pie (or the full ellipse arc) with the outline effect
        if (effects != null) {
            Path baseCurve = new Path();

            if (sweepAngle == 360)
                baseCurve.addArc(bounds.getX(), bounds.getY(), bounds.getWidth(),
                        bounds.getHeight(), startAngle, sweepAngle);
            else
                baseCurve.addPie(bounds.getX(), bounds.getY(), bounds.getWidth(),
                        bounds.getHeight(), startAngle, sweepAngle);

            effects.getOutlineEffect().addPath(baseCurve);
        }
    }

    /**
     * This is internal method which is calculating bounds of sector for precise
     * rendering.
     *
     */
    Rect computeBounds() {
        // The result starts as a zero-size rect at the start point. It is then widened for each
        // ellipse extreme the sector covers and for every key point. The 0° extreme is the right
        // edge, reached when the sector starts at 0 or runs to 360.
        Rect returnBounds = new Rect(
                startPoint.getX(), startPoint.getY(), 0, 0);

        // The clamp helpers work on a one-element array and may replace its element
        if (startAngle == 0 || startAngle + sweepAngle >= 360) {
            Rect[] boundsRef = { returnBounds };
            BoundedAxisClampAlt.clampLowerSide(boundsRef, bounds.getRight());
            boundsRef[0].copyTo(returnBounds);
        }
        // The 90° extreme is the bottom of the ellipse, since a positive sine adds to y, so the
        // depth plane's bottom is used. A sector that wraps past 360 reaches 90° again at 450, for
        // example start 300 with sweep 160.
        if (startAngle <= 90 && startAngle + sweepAngle >= 90
                || startAngle + sweepAngle >= 450) {
            Rect[] boundsRef = { returnBounds };
            BoundedAxisClampAlt.clampUpperSide(boundsRef, bounds.getBottom() + getDepth());
            boundsRef[0].copyTo(returnBounds);
        }
        // The 180° extreme is the left edge. A wrapping sector reaches it again at 540.
        if (startAngle <= 180 && startAngle + sweepAngle >= 180
                || startAngle + sweepAngle >= 540) {
            Rect[] boundsRef = { returnBounds };
            BoundedAxisClampAlt.clampLowerSide(boundsRef, bounds.getLeft());
            boundsRef[0].copyTo(returnBounds);
        }
        // The 270° extreme is the top. The front ellipse's top is used, because the depth plane
        // lies below it. A wrapping sector reaches it again at 630, for example start 350 with
        // sweep 290.
        if (startAngle <= 270 && startAngle + sweepAngle >= 270
                || startAngle + sweepAngle >= 630) {
            Rect[] boundsRef = { returnBounds };
            BoundedAxisClampAlt.clampUpperSide(boundsRef, bounds.getTop());
            boundsRef[0].copyTo(returnBounds);
        }

        Rect[] boundsRef = { returnBounds };
        // The centers and edge points of both planes are folded in, so a narrow sector that
        // touches no extreme still gets bounds covering its wedge and side walls.
        BoundedAxisClampAlt.clampAxes(boundsRef, center.copy());
        boundsRef[0].copyTo(returnBounds);
        // The holder is re-seated on returnBounds before each call, so every clamp starts from the
        // accumulated rect.
        boundsRef[0] = returnBounds;
        BoundedAxisClampAlt.clampAxes(boundsRef, depthPoint.copy());
        boundsRef[0].copyTo(returnBounds);
        boundsRef[0] = returnBounds;
        BoundedAxisClampAlt.clampAxes(boundsRef, startPoint.copy());
        boundsRef[0].copyTo(returnBounds);
        boundsRef[0] = returnBounds;
        BoundedAxisClampAlt.clampAxes(boundsRef, startDepthPoint.copy());
        boundsRef[0].copyTo(returnBounds);
        boundsRef[0] = returnBounds;
        BoundedAxisClampAlt.clampAxes(boundsRef, endPoint.copy());
        boundsRef[0].copyTo(returnBounds);
        boundsRef[0] = returnBounds;
        BoundedAxisClampAlt.clampAxes(boundsRef, endDepthPoint.copy());
        boundsRef[0].copyTo(returnBounds);
        return returnBounds;
    }

    /**
     * This method tells whether the specified point is within the sector's
     * boundary. This takes into account the "flatness" of the sector.
     *
     */
    boolean isInsideSector(PathPoint testPoint) {
        return isPointInSector(testPoint.copy(),
                bounds.getX(), bounds.getY(),
                bounds.getWidth(), bounds.getHeight(),
                startAngle, sweepAngle);
    }

    /**
     * This method tells whether the specified point is within the sector's
     * segments
     *
     */
    boolean isInsideSegments(PathPoint testPoint) {
        // Retrieve visible segments of this slices frontal area
        for (RenderEffectParamsAlt curShapeCutter : getFrontSegments())

            // Check if inside segmental area
            if (isInsideTriangle(testPoint.copy(), curShapeCutter.getWidth(),
                    curShapeCutter.getHeight(), curShapeCutter.getOffsetA().copy(),
                    curShapeCutter.getOffsetB().copy()))
                return true;

        return false;
    }

    /**
     * This method tells whether the specified point is within the sector's
     * frontal area
     *
     */
    boolean isInsideFrontShading(PathPoint testPoint) {
        // The frontal shading region
        if (depth > 0)
            return frontShading.containsPoint(testPoint.copy());

        return false;
    }

    /**
     * This method tells whether the specified point is within the sector's back
     * area
     *
     */
    boolean isInsideBackShading(PathPoint testPoint) {
        // The back shading region
        if (depth > 0)
            return backShading.containsPoint(testPoint.copy());

        return false;
    }

    /**
     * The effects of the pie sector
     */
    Effects getEffects() {
        return effects;
    }

    /**
     * This method tells whether the specified point is within the region
     * between the front and back of the pie sector.
     *
     */
    boolean isInsideExpandedSector(PathPoint testPoint) {
        // This tests the depth plane's ellipse, which is the same size, moved down by depth. With
        // no depth there is no hit.
        if (depth > 0)
            return isPointInSector(testPoint.copy(),
                    bounds.getX(), bounds.getY() + depth,
                    bounds.getWidth(), bounds.getHeight(),
                    startAngle, sweepAngle);

        return false;
    }

    /**
     * Creates the main and shadow brushes and, depending on the fill mode, the
     * highlight, shade and edge brushes.
     */
    protected void initBrushes(Color2 color, int fillMode) {
        // Initialize brushes
        mainBrush = new SolidBrush(color.copy());

        // Set the drop shadow brush
        shadowBrush = new SolidBrush(
                BrightnessTransformCopy.adjustBrightness(color.copy(), 0.3f).copy());

        // Mode 0 paints every side surface one colour, at half of each RGB component; 200, 100, 50
        // becomes 100, 50, 25. Mode 1 uses one colour 30% darker. Mode 2 shades each edge plane by
        // its angle and gives the walls a gradient. Other values leave the highlight, shade and
        // edge brushes as they were.
        switch (fillMode) {
            case 0: {
                // Create a color with halved components
                color = Color2.fromRgb(
                        (color.getR() & 0xff) / 2,
                        (color.getG() & 0xff) / 2,
                        (color.getB() & 0xff) / 2).copy();

                // Create the brushes
                edgeBrush = new SolidBrush(color.copy());

                // Transfer to the other brushes
                highlightBrush = shadeBrush = edgeBrush;
            }
                break;
            case 1: {
                edgeBrush = new SolidBrush(
                        BrightnessTransformCopy.adjustBrightness(color.copy(), -0.30f).copy());

                highlightBrush = shadeBrush = edgeBrush;
            }
                break;
            case 2: {
                // Angle for the start edge shader
                double index = startAngle - 180.0f - angleOffset;
                // startAngle lies in 0 to 360, so one added turn is enough. For example, 100 gives
                // 100 - 180 - 20 = -100, which is lifted to 260.
                if (index < 0)
                    index += 360.0d;

                highlightBrush = createShadeBrush(color.copy(), index);

                // Angle for the end edge shader
                index = startAngle + sweepAngle - angleOffset;
                // The end angle can exceed 360 here, but the cosine in createShadeBrush is
                // periodic, so only negatives need lifting.
                if (index < 0)
                    index += 360.0d;

                shadeBrush = createShadeBrush(color.copy(), index);

                // Create the edge brush (graduated between background and middle)
                edgeBrush = createGradientBrush(color.copy());
            }
                break;
            default:
                break;
        }
    }

    /**
     * Dispose of the brushes
     */
    protected void disposeBrushes() {
        mainBrush.dispose();
        highlightBrush.dispose();
        shadeBrush.dispose();
        edgeBrush.dispose();
        shadowBrush.dispose();
    }

    /**
     * Creates a shade brush in the specified color and using the specified
     * angle. Most like this would be the result of the front or back face and
     * should be applied accordingly.
     *
     * @param color
     *            The background color
     * @param angle
     *            The angle at which the gradient should be applied
     * @return A new instance of Brush
     */
    protected Brush createShadeBrush(Color2 color, double angle) {
        // The brightness change is -0.30 × (1 - 0.8 cos angle). That gives -0.06 at 0°, -0.30 at
        // 90° and -0.54 at 180°.
        return new SolidBrush(BrightnessTransformCopy.adjustBrightness(color.copy(),
        // Interpolate the shading using a crude cos curve approximation
        // to soften the transition.
                -(float) (0.30f * (1 - 0.8 * MathHelper.cos(
                        // Calculate the angle
                        angle * Math.PI / 180)))).copy());
    }

    /**
     * Create a gradient brush based on edge weights applied to the specified
     * color with the specified weight
     *
     * @param bColor
     *            The background color
     * @return A new instance of a gradient brush
     */
    protected Brush createGradientBrush(Color2 bColor) {
        // Create a blend
        HolderBuffer cb = new HolderBuffer();
        // There are three stops: 15% darker at the start, the base colour at 10%, and 30% darker
        // at the end. The positions must pair one to one with the colours and run from 0 to 1.
        cb.setColors(new Color2[] {
                BrightnessTransformCopy.adjustBrightness(bColor.copy(), -0.15f), bColor,
                BrightnessTransformCopy.adjustBrightness(bColor.copy(), -0.30f) });

        cb.setPositions(new float[] { 0.0f, 0.1f, 1.0f });

        // The gradient spans this sector's bounds.
        LinearGradientBrush rval = new LinearGradientBrush(bounds.copy(),
                Color2.black().copy(),
                Color2.white().copy(), 0);

        rval.setInterpolationColors(cb);
        return rval;
    }

    /**
     * Draw a segment of the pie slice
     * 
     * @param g
     *            The graphics surface
     * @param pen
     *            The pen to use to draw the segment border
     * @param brush
     *            The brush to fill the segment with
     * @param w
     *            Start angle of the segment
     * @param h
     *            End angle of the segment
     * @param offsetA
     *            Point at the start of the segment
     * @param offsetB
     *            Point at the end of the segment
     */
    protected void drawSegment(Graphics2 g, Pen2 pen, Brush brush, float w,
            float h, PathPoint offsetA, PathPoint offsetB) {
        // As in drawEffects, nothing is painted onto g directly; the segment reaches the output
        // only through the effects. midSize is the bevel size passed along with the wall path.
        float midSize = 1 / 2.0f;

        // Register the segment with the bevel effect
        if (effects != null) {
            Path topArea;
            Path bottomArea;

            // Calculate the upper part of the segment
            topArea = createInnerPath(w, h, offsetA.copy(), offsetB.copy());

            // Split slices also pass their outer path
            if (split) {
                // A split slice pairs its wall with an outer path that spans the original sector's
                // sweep (getOpacity).
                bottomArea = createOuterPath(w, h, offsetA.copy(),
                        offsetB.copy());
                effects.getBevelEffect()
                        .addBevelPair(topArea, midSize, bottomArea);
            } else
                effects.getBevelEffect()
                        .addBevel(topArea, midSize);
        }

        // Register the segment paths with the outline effect
        if (effects != null) {
            // getOpacity is 0 on sectors that were never split, so they always get the single
            // closed loop from createSectorPaths.
            Iterator iterator = createSectorPaths(w, h, offsetA.copy(),
                    offsetB.copy(), getOpacity()).iterator();
            while (iterator.hasNext()) {
                Path sector = (Path) iterator.next();
                effects.getOutlineEffect()
                        .addPath(sector);
            }
        }
    }

    /**
     * Maps an angle on a circle to the matching angle on the bounds' ellipse.
     * 
     * @param angle
     *            Angle in degrees
     * @return Angle in degrees, in the range 0-360
     */
    protected float angleFromCenterX(float angle) {
        // Convert the angle to radians
        double angleRadians = (Math.PI * angle) / 180.0;

        // Calculate the x position according to the given angle
        double rawX = bounds.getWidth() * MathHelper.cos(angleRadians);

        // Calculate the y position according to the exis factored
        // sin value
        double rawY = bounds.getHeight() * MathHelper.sin(angleRadians);

        // Scaling cos by the width and sin by the height turns a circle angle into the polar angle
        // on the ellipse. With bounds 200 by 100, 45 becomes atan2(70.7, 141.4) = 26.57. atan2
        // returns -180 to 180, so negative results are lifted into 0 to 360.
        float returnAngle = (float) ((MathHelper.atan2(rawY, rawX) * 180) / Math.PI);

        if (returnAngle < 0)
            return returnAngle + 360;

        return returnAngle;
    }

    /**
     * Maps an angle on the bounds' ellipse back to the matching angle on a
     * circle.
     * 
     * @param angle
     *            Angle in degrees
     * @return Angle in degrees, in the range 0-360
     */
    protected float angleFromCenterY(float angle) {
        // Convert the input angle to radians
        double angleRadians = (angle * Math.PI) / 180;

        // Calculate the X position according to the given angle
        double rawX = bounds.getHeight() * MathHelper.cos(angleRadians);

        // Calculate the Y position according to the given angle
        double rawY = bounds.getWidth() * MathHelper.sin(angleRadians);

        // This is the inverse of angleFromCenterX, with the two scales swapped. For bounds 200 by
        // 100, 26.57 maps back to 45. Negative results are lifted into 0 to 360.
        float returnAngle = (float) (MathHelper.atan2(rawY, rawX) * 180 / Math.PI);

        if (returnAngle < 0)
            return returnAngle + 360;

        return returnAngle;
    }

    /**
     * Get a point on the major ellipse for a given angle.
     * 
     * @param centerX
     *            Horizontal center of the ellipse
     * @param centerY
     *            Vertical center of the ellipse
     * @param rX
     *            Horizontal radius
     * @param rY
     *            Vertical radius
     * @param angle
     *            The angle in degrees
     * @return A point on a locus of the ellipse.
     */
    protected PathPoint pointOnEllipse(float centerX, float centerY, float rX,
            float rY, float angle) {
        double angleRad = (Math.PI * angle) / 180;

        return new PathPoint(centerX + (float) (rX * MathHelper.cos(angleRad)),
                centerY + (float) (rY * MathHelper.sin(angleRad)));
    }

    /**
     * Initialize the geometry
     * 
     */
    private void initGeometry(float x, float y, float width, float height, float depth)
            throws CloneNotSupportedException {
        // Initialize the bounds
        bounds = new Rect(x, y, width, height);

        // Initialize depth
        this.depth = depth;

        // Initialize starting angle
        startAngle = angleFromCenterX(rawStartAngle);

        // Adjust the sweep angle if necessary
        sweepAngle = rawSweepAngle;

        // Sweeps that are multiples of 180 keep their raw value. A 360 sweep would project onto
        // the start angle and give a zero sweep, and a half turn projects to a half turn anyway.
        // Any other sweep becomes the projected end minus the projected start. With bounds 200 by
        // 100, raw start 0 and sweep 45 give 26.57 here.
        if (sweepAngle % 180F != 0) {
            sweepAngle = angleFromCenterX(rawStartAngle + rawSweepAngle) - startAngle;
        }

        // A projected end that wraps past 360 gives a negative difference. With bounds 200 by 100,
        // raw start 300 and sweep 90 project to 319.1 and 16.1, so -303.0 becomes 57.0.
        if (sweepAngle < 0)
            sweepAngle += 360f;

        // Allocate the brushes
        initBrushes(color.copy(), fillMode);

        // Initialize the center and end points
        float centerX = x + width / 2.0f;
        float centerY = y + height / 2.0f;

        center = new PathPoint(centerX, centerY);
        // The depth plane is the same ellipse moved down by depth along y. Each depth point
        // mirrors its rim point the same way.
        depthPoint = new PathPoint(centerX, centerY + depth);

        // Initialize the start
        pointOnEllipse(centerX, centerY,
                width / 2.0F, height / 2.0F, rawStartAngle).copyTo(startPoint);

        startDepthPoint = new PathPoint(startPoint.getX(),
                startPoint.getY() + depth);

        // Initialize the end
        pointOnEllipse(centerX, centerY,
                width / 2.0F, height / 2.0F, rawStartAngle + rawSweepAngle).copyTo(endPoint);

        endDepthPoint = new PathPoint(endPoint.getX(), endPoint.getY() + depth);

        // Initialize the shading
        initShadings();
    }

    /**
     * This method initializes the necessary shading planes and sections within
     * them to satisfy drawing operations.
     *
     */
    private void initShadings() throws CloneNotSupportedException {
        // Create both shading planes
        initShadingBrushes(true, true);
    }

    /**
     * Creates the shading planes of the start and end edges; a plane that is
     * not requested is left empty.
     */
    private void initShadingBrushes(boolean front, boolean back)
            throws CloneNotSupportedException {
        // Frontal shading
        if (front) {
            // The plane spans the center, the start rim point, that point on the depth plane, and
            // the depth center.
            frontShading = new PolygonHitTester(center.copy(),
                    startPoint.copy(),
                    startDepthPoint.copy(),
                    depthPoint.copy(),
                    sweepAngle != 180);
        } else
            frontShading = PolygonHitTester.INSTANCE;

        // Rear shading plane
        if (back) {
            backShading = new PolygonHitTester(center.copy(),
                    endPoint.copy(),
                    endDepthPoint.copy(),
                    depthPoint.copy(),
                    sweepAngle != 180);
        } else
            backShading = PolygonHitTester.INSTANCE;
    }

    /**
     * Get the segments of the front plane
     * 
     * @return Set of shapes that form the frontal segments of this pie sector
     */
    private RenderEffectParamsAlt[] getFrontSegments() {
        // Front walls are the 0 to 180 half, below the rim. A sector yields at most two pieces.
        // The first runs from its start to its end, or up to 180. If the sector wraps past 360,
        // the second runs from 0 to its reduced end.
        ArrayList cutout = new ArrayList();

        // Only sectors with a sweep that are not entirely within 180-360 degrees
        if (sweepAngle != 0 && !(startAngle >= 180 && startAngle + sweepAngle <= 360)) {
            RenderEffectParamsAlt curCutter;

            // Check for segments on left side
            if (getStartAngle() < 180) {
                float origin = startAngle;

                PathPoint offsetA = new PathPoint(startPoint.getX(),
                        startPoint.getY());

                // Calculate the segmental rise
                float rise = getEndAngle();

                PathPoint offsetB = new PathPoint(endPoint.getX(), endPoint.getY());

                // Check if second drawing offset is above horizon
                if (startAngle + sweepAngle > 180) {
                    // Clamp rise to 180
                    rise = 180;

                    // Adjust the second drawing offset to be on axis
                    offsetB.setX(bounds.getX());
                    // The piece is clamped at the left rim point, at center height.
                    offsetB.setY(center.getY());
                }

                // Create the segment
                curCutter = new RenderEffectParamsAlt(origin, rise,
                        offsetA.copy(), offsetB.copy());


                // Add cutter to set
                cutout.addItem(curCutter);
            }

            // Check for segments on right side
            if (startAngle + sweepAngle > 360) {
                // check for second segment
                float origin = 0;

                // The second piece starts at the right rim point (angle 0). For example, start 300
                // with sweep 100 gives a piece from 0 to 40, ending at endPoint.
                PathPoint offsetA = new PathPoint(bounds.getRight(),
                        center.getY());

                float rise = getEndAngle();

                PathPoint offsetB = new PathPoint(endPoint.getX(), endPoint.getY());

                // Check if second drawing offset is above horizon
                if (rise > 180) {
                    // Clamp rise to 180
                    rise = 180;

                    // Adjust the second drawing offset to be on axis
                    offsetB.setX(bounds.getLeft());
                    // A reduced end above 180 means the sector ran through the whole bottom half
                    // again, so the piece stops at the left rim.
                    offsetB.setY(center.getY());
                }

                // Create the segment
                curCutter = new RenderEffectParamsAlt(origin, rise,
                        offsetA.copy(), offsetB.copy());

                // Add cutter to set
                cutout.addItem(curCutter);
            }
        }

        // Create a container for the segment indexes
        RenderEffectParamsAlt[] segments = new RenderEffectParamsAlt[cutout.size()];

        // Copy over the values
        for (int indexer = 0; indexer < segments.length; indexer++)
            segments[indexer] = (RenderEffectParamsAlt) cutout.get_Item(indexer);

        // Return the segments
        return segments;
    }

    /**
     * Get the segments of the back plane
     * 
     * @return Set of shapes that form the back segments of this pie sector
     */
    private RenderEffectParamsAlt[] getBackSegments() {
        // Back walls are the 180 to 360 half. The first piece is clamped to begin no earlier than
        // 180 (the left rim) and end no later than 360 (the right rim). A second piece, from 180
        // to the reduced end, appears only when the sector reaches past 540. For example, start
        // 200 with sweep 350 yields 200 to 360, then 180 to 190.
        ArrayList cutout = new ArrayList();

        // Only sectors with a sweep that are not entirely within 0-180 degrees
        if (sweepAngle != 0 && !(startAngle >= 0 && startAngle + sweepAngle <= 180)) {
            RenderEffectParamsAlt curCutter;

            if (startAngle + sweepAngle > 180) {
                // Determine the first segments offsets
                float upperBound = startAngle;

                PathPoint offsetA = new PathPoint(startPoint.getX(),
                        startPoint.getY());

                float rise = startAngle + sweepAngle;

                PathPoint offsetB = new PathPoint(endPoint.getX(), endPoint.getY());

                // Check if pie extends past edge
                if (upperBound < 180) {
                    // Calculate the new upper bound
                    upperBound = 180;

                    // Adjust the first drawing offset to be on axis
                    offsetA.setX(bounds.getLeft());
                    offsetA.setY(center.getY());
                }

                // Check if second drawing offset is above horizon
                if (rise > 360) {
                    // Adjust rise
                    rise = 360;

                    // Adjust the second drawing offset to be on axis
                    offsetB.setX(bounds.getRight());
                    offsetB.setY(center.getY());
                }

                // Create the segment
                curCutter = new RenderEffectParamsAlt(upperBound, rise,
                        offsetA.copy(), offsetB.copy());

                // Add cutter to set
                cutout.addItem(curCutter);

                // Check for 360 being crossed
                if (startAngle < 360 && startAngle + sweepAngle > 540) {
                    // Check for second segment
                    upperBound = 180;

                    PathPoint offsetC = new PathPoint(bounds.getLeft(),
                            center.getY());
                    rise = getEndAngle();

                    PathPoint offsetD = new PathPoint(endPoint.getX(), endPoint.getY());

                    // Create the segment
                    curCutter = new RenderEffectParamsAlt(upperBound,
                            rise, offsetC.copy(), offsetD.copy());

                    // Add cutter to set
                    cutout.addItem(curCutter);
                }
            }
        }

        // Create a container for the segment indexes
        RenderEffectParamsAlt[] segments = new RenderEffectParamsAlt[cutout.size()];

        // Copy the values
        for (int indexer = 0; indexer < segments.length; indexer++)
            segments[indexer] = (RenderEffectParamsAlt) cutout.get_Item(indexer);

        // Return the segments
        return segments;
    }

    /**
     * Create an outer beveled path
     * 
     * @param w
     *            Start angle of the segment
     * @param h
     *            End angle of the segment
     * @param offsetA
     *            Left offset
     * @param offsetB
     *            Right offset
     * @return The outer path
     */
    private Path createOuterPath(float w, float h, PathPoint offsetA,
            PathPoint offsetB) {
        // The front arc starts at w and the depth arc runs backwards from h. Both use the original
        // sector's sweep, not h - w.
        Path path = new Path();

        // Add the front arc
        path.addArcInRect(bounds.copy(), w, getOpacity());

        // Add the back arc
        path.addArc(bounds.getX(), bounds.getY() + depth,
                bounds.getWidth(), bounds.getHeight(), h, -getOpacity());

        return path;
    }

    /**
     * Create an inner beveled path
     * 
     * @param w
     *            Start angle of the segment
     * @param h
     *            End angle of the segment
     * @param offsetA
     *            Left offset
     * @param offsetB
     *            Right offset
     * @return The inner path
     */
    private Path createInnerPath(float w, float h, PathPoint offsetA,
            PathPoint offsetB) {
        // The wall is traced as one closed loop. It runs along the front arc from w to h, down at
        // offsetB, back along the depth arc from h to w, and up at offsetA. For w 30 and h 120,
        // that is +90 on the front and -90 on the back.
        Path path = new Path();

        // Add the front arc
        path.addArcInRect(bounds.copy(), w, h - w);

        // Add the primary beveled line
        path.addLine(offsetB.getX(), offsetB.getY(),
                offsetB.getX(), offsetB.getY() + depth);

        // Add the back arc
        path.addArc(bounds.getX(), bounds.getY() + depth,
                bounds.getWidth(), bounds.getHeight(), h, w - h);

        // Add the beveled line to close the path
        path.addLine(offsetA.getX(), offsetA.getY() + depth,
                offsetA.getX(), offsetA.getY());

        return path;
    }

    /**
     * Create the right and left beveled paths
     * 
     * @param w
     *            Start angle of the segment
     * @param h
     *            End angle of the segment
     * @param offsetA
     *            Left offset
     * @param offsetB
     *            Right offset
     * @param opacity
     *            Sweep of the original sector; 360 yields separate paths
     * @return List of paths
     */
    private ArrayList createSectorPaths(float w, float h, PathPoint offsetA,
            PathPoint offsetB, float opacity) {
        // For any sweep other than 360, this produces the same closed loop as createInnerPath.
        ArrayList pathList = new ArrayList();

        // Create a set of paths around the sector.
        if (opacity != 360) {
            Path path = new Path();

            // Add the front arc
            path.addArcInRect(bounds.copy(), w, h - w);

            // Add the primary beveled line
            path.addLine(offsetB.getX(), offsetB.getY(),
                    offsetB.getX(), offsetB.getY() + depth);

            // Add the back arc
            path.addArc(bounds.getX(), bounds.getY() + depth,
                    bounds.getWidth(), bounds.getHeight(), h, w - h);

            // Add the beveled line to close the path
            path.addLine(offsetA.getX(), offsetA.getY() + depth,
                    offsetA.getX(), offsetA.getY());
            
            pathList.addItem(path);
        } else {

            // Create the front arc
            Path path = new Path();
            path.addArcInRect(bounds.copy(), w, h - w);
            pathList.addItem(path);

            // Create the back arc
            path = new Path();
            path.addArc(bounds.getX(), bounds.getY() + depth,
                    bounds.getWidth(), bounds.getHeight(), h, w - h);
            pathList.addItem(path);

            // Create the left plane
            if ((int) (MathHelper.roundDoubleMode(w, (short) 1)) % 180 == 0) {
                // A vertical edge line is added only where the rounded angle, cast to int, is a
                // multiple of 180. Those are the left and right rims of the ellipse. For example,
                // w = 180 qualifies but w = 90 does not.
                path = new Path();
                path.addLine(offsetA.getX(), offsetA.getY() + depth,
                        offsetA.getX(), offsetA.getY());
                pathList.addItem(path);
            }

            // Create the right plane
            if ((int) (MathHelper.roundDoubleMode(h, (short) 1)) % 180 == 0) {
                // The end edge follows the same multiple-of-180 rule, using h.
                path = new Path();
                path.addLine(offsetB.getX(), offsetB.getY(),
                        offsetB.getX(), offsetB.getY() + depth);
                pathList.addItem(path);
            }
        }

        return pathList;
    }

    /**
     * This method tells whether the specified point is within a shading cutter.
     *
     * @param testPoint
     *            Point to test
     * @param w
     *            Start angle of the segment (unused)
     * @param h
     *            End angle of the segment (unused)
     * @param offsetA
     *            Left offset
     * @param offsetB
     *            Right offset
     */
    private boolean isInsideTriangle(
            PathPoint testPoint,
            float w,
            float h,
            PathPoint offsetA,
            PathPoint offsetB) {
        // The wall piece is tested as a quadrilateral: offsetA, offsetA lowered by depth, offsetB
        // lowered by depth, then offsetB. The curved wall is approximated by straight lines. With
        // no depth there is no wall and no hit.
        if (depth > 0) {
            // Get the points of the polygon itself
            PathPoint[] poly = new PathPoint[] {
                    offsetA, new PathPoint(offsetA.getX(), offsetA.getY()
                            + depth),
                    new PathPoint(offsetB.getX(), offsetB.getY()
                            + depth), offsetB };

            // Acquire the hit testing result
            return PolygonHitTester.isPointInPolygon(testPoint.copy(), poly);
        }

        return false;
    }

    /**
     * This method tells whether the specified point is within the slice
     * specified.
     *
     */
    private boolean isPointInSector(
            PathPoint testPoint,
            float x, float y,
            float width, float height,
            float startAngle, float sweepAngle) {
        // Offset of the point from the ellipse center
        double _xDist = testPoint
                .getX() - x - (width / 2.0f);
        double _yDist = testPoint.getY() - y
                - (height / 2.0f);

        // calculate atan2 and wrap negative angles
        double atan = MathHelper.atan2(_yDist, _xDist);
        // atan2 gives -π to π, and lifting it to 0 to 2π matches startAngle's range. The range
        // test below also accepts angles folded back past 360: a sector from 300 sweeping 100
        // covers 0 to 40, because degrees + 360 ≤ 400.
        if (atan < 0)
            atan += Math.PI * 2.0d;

        // convert to an angle
        double degrees = 180.0d * atan / Math.PI;

        // Determine if point lies in angle range
        if (degrees >= startAngle && degrees <= startAngle + sweepAngle
                || startAngle + sweepAngle > 360
                        && degrees + 360.0d <= startAngle + sweepAngle) {
            // calculate distance from center
            double cenDistance = MathHelper.sqrt(_yDist * _yDist
                    + _xDist * _xDist);

            // calculate radius at this point
            double rad = computeEllipseRadius(atan);

            // The comparison is strict, so a point exactly on the rim misses. The radius comes
            // from bounds, which has the same width and height as both callers pass. x and y only
            // move the center, as isInsideExpandedSector does by depth.
            return rad > cenDistance;
        }

        return false;
    }

    /**
     * This method computes the radius of the bounds' ellipse at the specified
     * angle.
     *
     * @param radians
     *            Angle in radians of the point whose radius to extract
     */
    private double computeEllipseRadius(double radians) {
        // The polar radius is r = ab / sqrt(b²cos² + a²sin²). With bounds 200 by 100, r is 100 at
        // angle 0 and 50 at π/2. Zero width and height give 0/0 = NaN, and any comparison with NaN
        // is false, so the hit test misses.
        double sMajor = (double) (bounds.getWidth() / 2.0f);
        double sMinor = (double) (bounds.getHeight() / 2.0f);

        double sMajorSquared = sMajor * sMajor;
        double sMinorSquared = sMinor * sMinor;

        // get the sin and cosine of the angle
        double radCosine = MathHelper.cos((radians));
        double radSine = MathHelper.sin((radians));

        // radius for an ellipse
        double r = sMajor
                * sMinor
                / MathHelper.sqrt(sMinorSquared * radCosine * radCosine
                        + sMajorSquared * radSine * radSine);

        return (r);
    }
}
