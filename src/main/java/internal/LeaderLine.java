package internal;

/**
 * A leader line a text draws after laying out its lines (the dots or dashes of a tab leader): its
 * style (0 solid, 1 dashed, 2 dotted, 3 not drawn) and its ends from the text's top left.
 */
class LeaderLine
{
    int style;
    float startX;
    float startY;
    float endX;
    float endY;
}
