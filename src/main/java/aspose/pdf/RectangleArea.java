/*
 * Holds an area as its left and top edges plus a width and height, four floats that start at 0 and
 * are stored unchecked.
 */
package aspose.pdf;

/**
 * RectangleArea of the document object model.
 */
public class RectangleArea
{
    private float height;

    public float getHeight()
    {
        return height;
    }

    public void setHeight(float value)
    {
        height = value;
    }

    private float left;

    public float getLeft()
    {
        return left;
    }

    public void setLeft(float value)
    {
        left = value;
    }

    /**
     * The area is given by its top edge, not its bottom, and no other edge is derived here; a
     * caller finds the right edge as left + width, for example 10 + 50 = 60.
     */
    private float top;

    public float getTop()
    {
        return top;
    }

    public void setTop(float value)
    {
        top = value;
    }

    private float width;

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }
}
