/*
 * Abstract base for pattern colour spaces: each subclass reports its kind through getPatternType,
 * while this class holds the placement values (rotation, skew, position and scale) and a
 * registration index. The accessors only store and return values without checking them.
 */
package aspose.pdf;

/**
 * A pattern used as a colour space: tiling or shading.
 */
public abstract class PatternColorSpace
{
    /** 0 tiling, 1 shading. */
    public abstract int getPatternType();

    private float rotationAngle;

    public float getRotationAngle()
    {
        return rotationAngle;
    }

    public void setRotationAngle(float value)
    {
        rotationAngle = value;
    }

    private float skewX;

    public float getSkewX()
    {
        return skewX;
    }

    public void setSkewX(float value)
    {
        skewX = value;
    }

    private float skewY;

    public float getSkewY()
    {
        return skewY;
    }

    public void setSkewY(float value)
    {
        skewY = value;
    }

    private float xPos;

    public float getxPos()
    {
        return xPos;
    }

    public void setxPos(float value)
    {
        xPos = value;
    }

    /**
     * Like every float here, this defaults to 0, so a pattern whose scales are never set carries a
     * scale of zero.
     */
    private float xScale;

    public float getxScale()
    {
        return xScale;
    }

    public void setxScale(float value)
    {
        xScale = value;
    }

    private float yPos;

    public float getyPos()
    {
        return yPos;
    }

    public void setyPos(float value)
    {
        yPos = value;
    }

    private float yScale;

    public float getyScale()
    {
        return yScale;
    }

    public void setyScale(float value)
    {
        yScale = value;
    }

    /**
     * The index starts at -1 until a(int) sets it, and a(int) stores any value it is given.
     */
    private int patternIndex = -1;

    /** The index the writer registered this pattern under (-1 before). */
    public int a()
    {
        return patternIndex;
    }

    /** Stores the index the writer registered this pattern under. */
    public void a(int index)
    {
        patternIndex = index;
    }
}
