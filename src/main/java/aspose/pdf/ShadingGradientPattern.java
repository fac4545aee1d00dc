/*
 * Holds the settings of a gradient pattern. The shading type is fixed when the object is built.
 * Start and end colours and the two extend flags are set through setters. The bounding box and the
 * interpolation function are created once with the object and handed out by reference, so callers
 * fill them in place. Background, anti-aliasing and colour space have no writers in this class, so
 * they keep their defaults (null, false, 0).
 */
package aspose.pdf;

/**
 * ShadingGradientPattern of the document object model.
 */
public class ShadingGradientPattern extends PatternColorSpace
{
    /** A shading pattern. */
    public int getPatternType()
    {
        // Returns a constant, so every instance reports the same pattern type whatever its shading
        // type.
        return 1;
    }

    /** The PDF shading type (2 axial, 3 radial; 0 none). */
    private final int shadingType;

    public ShadingGradientPattern()
    {
        // Delegates with 0, so only subclasses, through the protected constructor, get another
        // shading type.
        this(0);
    }

    protected ShadingGradientPattern(int shadingType)
    {
        this.shadingType = shadingType;
    }

    /** ShadingType. */
    public int b()
    {
        return shadingType;
    }

    /** The background colour (null: none). */
    private Color background;

    public Color c()
    {
        return background;
    }

    /** The shading's bounding box (empty: none). */
    private final com.aspose.ms.System.Drawing.RectangleF bBox = new com.aspose.ms.System.Drawing.RectangleF();

    public com.aspose.ms.System.Drawing.RectangleF d()
    {
        // Hands out the field itself, so changes a caller makes to the rectangle change this
        // pattern.
        return bBox;
    }

    /** The function that blends the start colour into the end colour. */
    private final FunctionExpInterpolation function = new FunctionExpInterpolation();

    public FunctionExpInterpolation f()
    {
        // Like the bounding box, the same function object is returned on every call and is edited
        // in place.
        return function;
    }

    private boolean antiAlias;

    /** AntiAlias. */
    public boolean e()
    {
        // Nothing in this class assigns antiAlias, so it stays false.
        return antiAlias;
    }

    private int colorSpace;

    public int getColorSpace()
    {
        return colorSpace;
    }

    private Color endColor;

    public Color getEndColor()
    {
        return endColor;
    }

    public void setEndColor(Color value)
    {
        // Stores the value as given, without a null check.
        endColor = value;
    }

    private boolean extendBeyondEnd;

    public boolean getExtendBeyondEnd()
    {
        return extendBeyondEnd;
    }

    public void setExtendBeyondEnd(boolean value)
    {
        extendBeyondEnd = value;
    }

    private boolean extendBeyondStart;

    public boolean getExtendBeyondStart()
    {
        return extendBeyondStart;
    }

    public void setExtendBeyondStart(boolean value)
    {
        extendBeyondStart = value;
    }

    private Color startColor;

    public Color getStartColor()
    {
        return startColor;
    }

    public void setStartColor(Color value)
    {
        startColor = value;
    }
}
