/*
 * Holds the four points of a curve shape as eight floats, copied from the array given to a
 * constructor and then readable only through getters; with no setters, the points stay fixed after
 * construction.
 */
package aspose.pdf;

/**
 * Curve of the document object model.
 */
public class Curve extends Shape
{
    /** A cubic Bezier curve through the four points x1, y1, ... x4, y4. */
    public Curve(float[] positions)
    {
        setPositions(positions);
    }

    public Curve(Graph graph, float[] positions)
    {
        super(graph);
        setPositions(positions);
    }

    /**
     * Reads the array as x, y pairs, so p[0], p[1] is point 1 and p[6], p[7] is point 4. An array
     * shorter than eight throws ArrayIndexOutOfBoundsException, and elements past index 7 are
     * ignored. The values are copied, so later changes to the array do not move the curve.
     */
    private void setPositions(float[] p)
    {
        position1X = p[0];
        position1Y = p[1];
        position2X = p[2];
        position2Y = p[3];
        position3X = p[4];
        position3Y = p[5];
        position4X = p[6];
        position4Y = p[7];
    }

    private float position1X;

    public float getPosition1X()
    {
        return position1X;
    }

    private float position1Y;

    public float getPosition1Y()
    {
        return position1Y;
    }

    private float position2X;

    public float getPosition2X()
    {
        return position2X;
    }

    private float position2Y;

    public float getPosition2Y()
    {
        return position2Y;
    }

    private float position3X;

    public float getPosition3X()
    {
        return position3X;
    }

    private float position3Y;

    public float getPosition3Y()
    {
        return position3Y;
    }

    private float position4X;

    public float getPosition4X()
    {
        return position4X;
    }

    private float position4Y;

    public float getPosition4Y()
    {
        return position4Y;
    }
}
