/*
 * A circle given by its centre (posX, posY) and radius, kept as plain floats with no checks; it
 * extends ClosedShape, and the graph constructor passes its Graph on to the superclass.
 */
package aspose.pdf;

/**
 * Circle of the document object model.
 */
public class Circle extends ClosedShape
{
    public Circle()
    {
    }

    public Circle(Graph graph)
    {
        super(graph);
    }

    private float posX;

    public float getPosX()
    {
        return posX;
    }

    public void setPosX(float value)
    {
        posX = value;
    }

    private float posY;

    public float getPosY()
    {
        return posY;
    }

    public void setPosY(float value)
    {
        posY = value;
    }

    private float radius;

    public float getRadius()
    {
        return radius;
    }

    public void setRadius(float value)
    {
        radius = value;
    }
}
