package internal;

/**
 * A quadrant box of an ellipse while an SVG arc is converted: the box, the quarter curve in it
 * (x0, y0 … x3, y3), and whether the arc starts or ends in it or passes through it.
 */
final class CurveBox
{
    float x;
    float y;
    float width;
    float height;
    float[] points;
    boolean containsStart;
    boolean containsEnd;
    boolean used;

    CurveBox(float x, float y, float width, float height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
