package internal;

/** A matrix [a b c d e f] as a pattern or image placement writes it (/Matrix, cm); a new one is the identity. */
final class AffineTransform2
{
    float a = 1f;
    float b;
    float c;
    float d = 1f;
    float e;
    float f;
}
