/*
 * Describes an axial gradient by the start and end points of its axis. The four floats start at 0
 * and are set one by one, and the constructor passes 2 to the base shading pattern.
 */
package aspose.pdf;

/**
 * GradientAxialShading of the document object model.
 */
public class GradientAxialShading extends ShadingGradientPattern
{
    public GradientAxialShading()
    {
        // The radial shading passes 3 here instead, so the value differs between the two kinds.
        super(2);
    }

    private float endX;

    public float getEndX()
    {
        return endX;
    }

    public void setEndX(float value)
    {
        endX = value;
    }

    private float endY;

    public float getEndY()
    {
        return endY;
    }

    public void setEndY(float value)
    {
        endY = value;
    }

    private float startX;

    public float getStartX()
    {
        return startX;
    }

    public void setStartX(float value)
    {
        startX = value;
    }

    private float startY;

    public float getStartY()
    {
        return startY;
    }

    public void setStartY(float value)
    {
        startY = value;
    }
}
