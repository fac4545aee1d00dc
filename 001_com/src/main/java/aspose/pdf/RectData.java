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

    private float lowerLeftY;

    public float getLowerLeftY()
    {
        return lowerLeftY;
    }

    private float uperRightX;

    public float getUperRightX()
    {
        return uperRightX;
    }

    private float uperRightY;

    public float getUperRightY()
    {
        return uperRightY;
    }
}
