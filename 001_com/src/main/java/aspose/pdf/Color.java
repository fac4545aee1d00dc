package aspose.pdf;

/**
 * Color of the document object model.
 */
public class Color implements Cloneable
{
    /** An empty colour. */
    public Color()
    {
        standard = com.aspose.ms.System.Drawing.Color.Empty;
    }

    /** A colour by name ("Red", "transparent") or HTML value ("#ff0000"). */
    public Color(String name)
    {
        standard = com.aspose.ms.System.Drawing.ColorTranslator.fromHtml(name);
    }

    private CmykColorSpace cmykColorSpace;

    public CmykColorSpace getCmykColorSpace()
    {
        return cmykColorSpace;
    }

    private int colorSpaceType;

    public int getColorSpaceType()
    {
        return colorSpaceType;
    }

    private GrayColorSpace grayColorSpace;

    public GrayColorSpace getGrayColorSpace()
    {
        return grayColorSpace;
    }

    private GradientRadialShading patternColorSpace;

    public GradientRadialShading getPatternColorSpace()
    {
        return patternColorSpace;
    }

    public void setPatternColorSpace(GradientRadialShading value)
    {
        patternColorSpace = value;
    }

    private com.aspose.ms.System.Drawing.Color standard;

    public com.aspose.ms.System.Drawing.Color getStandard()
    {
        return standard;
    }

    /** A copy of this colour (colour spaces are values and are shared; a pattern is shared too). */
    public Object copy()
    {
        try
        {
            return (Color) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
