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

    /** A colour by name ("Red", "transparent") or HTML value ("#ff0000"); an RGB colour. */
    public Color(String name)
    {
        standard = com.aspose.ms.System.Drawing.ColorTranslator.fromHtml(name);
        colorSpaceType = 2;
    }

    /** An RGB colour of red, green and blue values 0-255. */
    public Color(int red, int green, int blue)
    {
        standard = com.aspose.ms.System.Drawing.Color.fromArgb(red, green, blue);
        colorSpaceType = 2;
    }

    /** Takes the colour of {@code other} (the readers parse into a colour that others already hold). */
    public void copyFrom(Color other)
    {
        cmykColorSpace = other.cmykColorSpace;
        colorSpaceType = other.colorSpaceType;
        grayColorSpace = other.grayColorSpace;
        patternColorSpace = other.patternColorSpace;
        standard = other.standard;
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

    private PatternColorSpace patternColorSpace;

    public PatternColorSpace getPatternColorSpace()
    {
        return patternColorSpace;
    }

    public void setPatternColorSpace(PatternColorSpace value)
    {
        patternColorSpace = value;
    }

    private com.aspose.ms.System.Drawing.Color standard;

    public com.aspose.ms.System.Drawing.Color getStandard()
    {
        return standard;
    }

    /** The RGB value as 001's engines name the drawing colour (a copy). */
    public com.aspose.ms.System.Drawing.e a()
    {
        com.aspose.ms.System.Drawing.e rgb = new com.aspose.ms.System.Drawing.e();
        standard.CloneTo(rgb);
        return rgb;
    }

    /**
     * The content-stream operator that sets this colour, without a line end: gray "g G", CMYK
     * "c m y k k/K", otherwise RGB "r g b rg/RG"; stroke selects the stroking form.
     */
    public String a(boolean stroke)
    {
        java.text.DecimalFormat f = new java.text.DecimalFormat("0.####", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));
        if (colorSpaceType == 1 && grayColorSpace != null)
        {
            return f.format((grayColorSpace.a() & 0xFF) / 255f) + (stroke ? " G" : " g");
        }
        if (colorSpaceType == 0 && cmykColorSpace != null)
        {
            return f.format((cmykColorSpace.a() & 0xFF) / 255f) + " " + f.format((cmykColorSpace.b() & 0xFF) / 255f) + " "
                    + f.format((cmykColorSpace.c() & 0xFF) / 255f) + " " + f.format((cmykColorSpace.d() & 0xFF) / 255f)
                    + (stroke ? " K" : " k");
        }
        return f.format(standard.getR() / 255f) + " " + f.format(standard.getG() / 255f) + " " + f.format(standard.getB() / 255f)
                + (stroke ? " RG" : " rg");
    }

    /** Whether other is the same colour: the same colour space and the same values. */
    public boolean a(Color other)
    {
        return other != null && a(false).equals(other.a(false));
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

    /** {@link #copy()} under the table layout's name. */
    public Object b()
    {
        return copy();
    }

    /** {@link #copy} under the name the cell reader calls. */
    public Object toColor()
    {
        return copy();
    }
}
