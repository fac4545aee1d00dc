package aspose.pdf;

/**
 * Arc of the document object model.
 */
public class Arc extends Shape
{
    private float posX;

    /** The x of the centre of the arc's circle. */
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

    private float alpha;

    /** The angle the arc starts at, in degrees counter-clockwise from the x axis. */
    public float getAlpha()
    {
        return alpha;
    }

    public void setAlpha(float value)
    {
        alpha = value;
    }

    private float beta;

    /** The angle the arc ends at, in degrees. */
    public float getBeta()
    {
        return beta;
    }

    public void setBeta(float value)
    {
        beta = value;
    }
}
