package internal;

import aspose.pdf.Color;

/** How a line or text is coloured: by a colour (type 1) or by a gray level from 0 black to 1 white (type 0). */
final class BorderStyle
{
    int type;
    float grayLevel;
    Color color;

    void setColor(Color value)
    {
        color = value;
    }
}
