package aspose.pdf;

/**
 * ShadingGradientPattern of the document object model.
 */
public class ShadingGradientPattern extends PatternColorSpace
{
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
}
