/*
 * Holds drawing settings used by graphs and by headers or footers: stroke colour and width,
 * dashes, fill, line cap and join, a transform made of origin, rotation, scale and skew, and a
 * border. Most members are plain fields with a getter and a setter. deepClone copies the object
 * and also copies its colours and border, so a clone can be changed without touching the original,
 * while the dash pattern stays shared. The style can be read under two names but is set only
 * through a(int).
 */
package aspose.pdf;

/**
 * GraphInfo of the document object model.
 */
public class GraphInfo implements Cloneable
{
    private boolean addedArrowAtEnd;

    public boolean isAddedArrowAtEnd()
    {
        return addedArrowAtEnd;
    }

    public void isAddedArrowAtEnd(boolean value)
    {
        addedArrowAtEnd = value;
    }

    private boolean addedArrowAtStart;

    public boolean isAddedArrowAtStart()
    {
        return addedArrowAtStart;
    }

    public void isAddedArrowAtStart(boolean value)
    {
        addedArrowAtStart = value;
    }

    /**
     * This pattern object is kept apart from the two dash lengths below; nothing here derives one
     * from the other.
     */
    private internal.DashPattern dashPattern;

    /** The dash pattern of lines, or null. */
    public internal.DashPattern a()
    {
        return dashPattern;
    }

    public void a(internal.DashPattern value)
    {
        dashPattern = value;
    }

    /**
     * Black by default, unlike fillColor, which stays null until set.
     */
    private Color color = new Color(0, 0, 0);

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color value)
    {
        color = value;
    }

    /**
     * Both dash lengths start at 0 and their setters store any value.
     */
    private float dashLengthInBlack;

    public float getDashLengthInBlack()
    {
        return dashLengthInBlack;
    }

    public void setDashLengthInBlack(float value)
    {
        dashLengthInBlack = value;
    }

    private float dashLengthInWhite;

    public float getDashLengthInWhite()
    {
        return dashLengthInWhite;
    }

    public void setDashLengthInWhite(float value)
    {
        dashLengthInWhite = value;
    }

    private Color fillColor;

    public Color getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(Color value)
    {
        fillColor = value;
    }

    /**
     * A string that is null until set; it is stored without checks.
     */
    private String fillRule;

    public String getFillRule()
    {
        return fillRule;
    }

    public void setFillRule(String value)
    {
        fillRule = value;
    }

    private boolean filled;

    public boolean isFilled()
    {
        return filled;
    }

    public void isFilled(boolean value)
    {
        filled = value;
    }

    /** The flatness tolerance (i); -1 when not given. */
    private float flatness = -1f;

    public float getFlatness()
    {
        return flatness;
    }

    public void setFlatness(float value)
    {
        flatness = value;
    }

    private BorderInfo graphBorder;

    public BorderInfo getGraphBorder()
    {
        return graphBorder;
    }

    public void setGraphBorder(BorderInfo value)
    {
        graphBorder = value;
    }

    private int lineCapMode;

    public int getLineCapMode()
    {
        return lineCapMode;
    }

    public void setLineCapMode(int value)
    {
        lineCapMode = value;
    }

    private int lineJoinMode;

    public int getLineJoinMode()
    {
        return lineJoinMode;
    }

    public void setLineJoinMode(int value)
    {
        lineJoinMode = value;
    }

    /**
     * Starts at 1, while the miter limit starts at 0; neither setter checks its value.
     */
    private float lineWidth = 1f;

    public float getLineWidth()
    {
        return lineWidth;
    }

    public void setLineWidth(float value)
    {
        lineWidth = value;
    }

    private float miterLimit;

    public float getMiterLimit()
    {
        return miterLimit;
    }

    public void setMiterLimit(float value)
    {
        miterLimit = value;
    }

    private float newOriginX;

    public float getNewOriginX()
    {
        return newOriginX;
    }

    public void setNewOriginX(float value)
    {
        newOriginX = value;
    }

    private float newOriginY;

    public float getNewOriginY()
    {
        return newOriginY;
    }

    public void setNewOriginY(float value)
    {
        newOriginY = value;
    }

    private float rotationAngle;

    public float getRotationAngle()
    {
        return rotationAngle;
    }

    public void setRotationAngle(float value)
    {
        rotationAngle = value;
    }

    /**
     * The scaling rates start at 1, so an unset scale leaves sizes as they are: a width of 100
     * times 1 stays 100. Rotation, skew and the new origin start at 0.
     */
    private float scalingRateX = 1f;

    public float getScalingRateX()
    {
        return scalingRateX;
    }

    public void setScalingRateX(float value)
    {
        scalingRateX = value;
    }

    private float scalingRateY = 1f;

    public float getScalingRateY()
    {
        return scalingRateY;
    }

    public void setScalingRateY(float value)
    {
        scalingRateY = value;
    }

    private float skewAngleX;

    public float getSkewAngleX()
    {
        return skewAngleX;
    }

    public void setSkewAngleX(float value)
    {
        skewAngleX = value;
    }

    private float skewAngleY;

    public float getSkewAngleY()
    {
        return skewAngleY;
    }

    public void setSkewAngleY(float value)
    {
        skewAngleY = value;
    }

    private boolean stroked;

    public boolean isStroked()
    {
        return stroked;
    }

    public void isStroked(boolean value)
    {
        stroked = value;
    }

    /** 1 (a single line) unless set. */
    private int style = 1;

    public int getStyle()
    {
        return style;
    }

    /** A copy whose colours and border are copies too. */
    public Object deepClone()
    {
        GraphInfo clone;
        try
        {
            // super.clone copies every field as it stands, so primitives, the fill rule and the
            // dash pattern come over unchanged; the lines below then replace the colour and border
            // references with copies.
            clone = (GraphInfo) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen, since the class implements Cloneable; wrapping it in an unchecked
            // exception means the method needs no throws clause.
            throw new IllegalStateException(e);
        }
        // Each copy is guarded, so a null colour or border stays null in the clone instead of
        // throwing.
        if (color != null)
            clone.color = (Color) color.copy();
        if (fillColor != null)
            clone.fillColor = (Color) fillColor.copy();
        // The border is copied with its own deepClone, so its nested values are not shared either.
        if (graphBorder != null)
            clone.graphBorder = (BorderInfo) graphBorder.deepClone();
        return clone;
    }

    /** {@link #getStyle} under the border renderer's name. */
    public int b()
    {
        return style;
    }

    /** Sets the style (a border side: 1 single, 2 double, 0 none). */
    public void a(int value)
    {
        // Any int is stored; values other than the three listed are kept as given.
        style = value;
    }
}
