package internal;

/** A piece of decorated text (underline, strike-out) waiting to be drawn as one line with the rest of its run. */
final class TextSegment
{
    float X;
    float Y;
    float textHeight;
    float lineWidth;
    float textWidth;
}
