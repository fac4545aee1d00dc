/*
 * Holds a rectangle as two corner points, lower left and upper right, kept as four independent
 * floats that start at 0.
 */
package aspose.pdf;

/**
 * RectData of the document object model.
 */
public class RectData
{
    private float lowerLeftX;

    public float getLowerLeftX()
    {
        return lowerLeftX;
    }

    public void setLowerLeftX(float value)
    {
        lowerLeftX = value;
    }

    private float lowerLeftY;

    public float getLowerLeftY()
    {
        return lowerLeftY;
    }

    public void setLowerLeftY(float value)
    {
        lowerLeftY = value;
    }

    /**
     * The setters store values as given, so nothing keeps uperRightX at or above lowerLeftX or
     * uperRightY at or above lowerLeftY; callers must order the corners themselves.
     */
    private float uperRightX;

    public float getUperRightX()
    {
        return uperRightX;
    }

    public void setUperRightX(float value)
    {
        uperRightX = value;
    }

    private float uperRightY;

    public float getUperRightY()
    {
        return uperRightY;
    }

    public void setUperRightY(float value)
    {
        uperRightY = value;
    }
}
