/*
 * Bundles how a line is drawn: a color, a corner radius, a line width and two dash lengths, each a
 * plain field with no checks.
 */
package aspose.pdf;

/**
 * RoundInfo of the document object model.
 */
public class RoundInfo
{

    /**
     * Starts null, and setColor stores the caller's Color instance itself, so later edits to that
     * object show through getColor.
     */
    private Color color;

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color value)
    {
        color = value;
    }

    /**
     * Only read access is given and nothing in the class assigns this field, so getCornerRadius
     * returns the float default 0.
     */
    private float cornerRadius;

    public float getCornerRadius()
    {
        return cornerRadius;
    }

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

    private float lineWidth;

    public float getLineWidth()
    {
        return lineWidth;
    }

    public void setLineWidth(float value)
    {
        lineWidth = value;
    }
}
