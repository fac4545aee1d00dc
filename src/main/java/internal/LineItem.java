package internal;

import aspose.pdf.Color;

/** A background colour band of a page: the colour and the y it runs down from. */
final class LineItem
{
    Color color;
    float position;

    LineItem(Color color, float position)
    {
        this.color = color;
        this.position = position;
    }
}
