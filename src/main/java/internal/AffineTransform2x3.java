package internal;

/**
 * A PDF matrix [a b c d e f] as the text operators write it (Tm, cm): x' = a*x + c*y + e,
 * y' = b*x + d*y + f. A new one is the identity.
 */
final class AffineTransform2x3 implements Cloneable
{
    float a = 1f;
    float b;
    float c;
    float d = 1f;
    float e;
    float f;

    /** A copy of the six numbers. */
    AffineTransform2x3 copy()
    {
        try
        {
            return (AffineTransform2x3) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
