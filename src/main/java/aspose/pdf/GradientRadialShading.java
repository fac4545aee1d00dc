/*
 * Describes a radial gradient by two circles, an inner and an outer, each given as a centre and a
 * radius. The six floats start at 0 and are set one by one with no checks, and the constructor
 * passes 3 to the base shading pattern, where the axial one passes 2.
 */
package aspose.pdf;

/**
 * GradientRadialShading of the document object model.
 */
public class GradientRadialShading extends ShadingGradientPattern
{
    public GradientRadialShading()
    {
        super(3);
    }

    private float innerCenterX;

    public float getInnerCenterX()
    {
        return innerCenterX;
    }

    public void setInnerCenterX(float value)
    {
        innerCenterX = value;
    }

    private float innerCenterY;

    public float getInnerCenterY()
    {
        return innerCenterY;
    }

    public void setInnerCenterY(float value)
    {
        innerCenterY = value;
    }

    /**
     * Stored as given: nothing here rejects a negative radius or keeps the inner radius below the
     * outer one.
     */
    private float innerRadius;

    public float getInnerRadius()
    {
        return innerRadius;
    }

    public void setInnerRadius(float value)
    {
        innerRadius = value;
    }

    private float outerCenterX;

    public float getOuterCenterX()
    {
        return outerCenterX;
    }

    public void setOuterCenterX(float value)
    {
        outerCenterX = value;
    }

    private float outerCenterY;

    public float getOuterCenterY()
    {
        return outerCenterY;
    }

    public void setOuterCenterY(float value)
    {
        outerCenterY = value;
    }

    private float outerRadius;

    public float getOuterRadius()
    {
        return outerRadius;
    }

    public void setOuterRadius(float value)
    {
        outerRadius = value;
    }
}
