package internal;

/** The placement matrices of images and patterns: built from position, rotation, skew and scale, and written as cm. */
final class ImageDrawer
{
    private ImageDrawer()
    {
    }

    /**
     * The matrix that scales, then skews (angles in degrees, x then y axis), then rotates (degrees,
     * counter-clockwise) and then moves to (x, y), in PDF's row-vector order.
     */
    static AffineTransform2 createMatrix(float x, float y, float rotation, float skewX, float skewY, float scaleX, float scaleY)
    {
        AffineTransform2 scale = new AffineTransform2();
        scale.a = scaleX;
        scale.d = scaleY;
        AffineTransform2 skew = new AffineTransform2();
        skew.b = (float) Math.tan(Math.toRadians(skewX));
        skew.c = (float) Math.tan(Math.toRadians(skewY));
        double angle = Math.toRadians(rotation);
        AffineTransform2 rotate = new AffineTransform2();
        rotate.a = (float) Math.cos(angle);
        rotate.b = (float) Math.sin(angle);
        rotate.c = -rotate.b;
        rotate.d = rotate.a;
        AffineTransform2 move = new AffineTransform2();
        move.e = x;
        move.f = y;
        return multiply(multiply(multiply(scale, skew), rotate), move);
    }

    /** first × second: a point is mapped by first, then by second. */
    private static AffineTransform2 multiply(AffineTransform2 first, AffineTransform2 second)
    {
        AffineTransform2 r = new AffineTransform2();
        r.a = first.a * second.a + first.b * second.c;
        r.b = first.a * second.b + first.b * second.d;
        r.c = first.c * second.a + first.d * second.c;
        r.d = first.c * second.b + first.d * second.d;
        r.e = first.e * second.a + first.f * second.c + second.e;
        r.f = first.e * second.b + first.f * second.d + second.f;
        return r;
    }

    /** Writes "a b c d e f cm" to the content stream (plain numbers, at most four decimals: PDF has no exponents). */
    static void writeMatrix(ContentStreamWriter writer, AffineTransform2 m)
    {
        writer.writeOperator(number(m.a) + " " + number(m.b) + " " + number(m.c) + " " + number(m.d) + " "
                + number(m.e) + " " + number(m.f) + " cm\n");
    }

    private static String number(float value)
    {
        java.math.BigDecimal d = new java.math.BigDecimal(value).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }
}
