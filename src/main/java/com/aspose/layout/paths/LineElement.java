package com.aspose.layout.paths;

/**
 * A single run of text on one line, the unit that grouping starts from.
 */
public class LineElement extends ShapeElement
{
    private final String text;
    private final Bounds bounds;

    public LineElement(String text, float x, float y, float width, float height)
    {
        this.text = text == null ? "" : text;
        this.bounds = new Bounds(x, y, width, height);
    }

    public String getText()
    {
        return text;
    }

    public Bounds getBounds()
    {
        return bounds;
    }
}
