/*
 * Holds a paragraph box's placement settings: integer codes for horizontal and vertical
 * positioning and alignment, an optional background colour, and public flags for content width and
 * for whether the box's width and top were given.
 */
package aspose.pdf;

/**
 * FloatingBox of the document object model.
 */
public class FloatingBox extends Paragraph
{
    /**
     * The four integer codes start at 0 and their setters store any value unchecked, so 0 is what
     * a box reports when no code was set.
     */
    private int boxVerticalPositioning;

    public int getBoxVerticalPositioning()
    {
        return boxVerticalPositioning;
    }

    public void setBoxVerticalPositioning(int value)
    {
        boxVerticalPositioning = value;
    }

    /** The box takes the width of its content. */
    public boolean autoWidth;

    private int boxHorizontalAlignment;

    public int getBoxHorizontalAlignment()
    {
        return boxHorizontalAlignment;
    }

    public void setBoxHorizontalAlignment(int value)
    {
        boxHorizontalAlignment = value;
    }

    private int boxVerticalAlignment;

    public int getBoxVerticalAlignment()
    {
        return boxVerticalAlignment;
    }

    public void setBoxVerticalAlignment(int value)
    {
        boxVerticalAlignment = value;
    }

    private int boxHorizontalPositioning;

    public int getBoxHorizontalPositioning()
    {
        return boxHorizontalPositioning;
    }

    public void setBoxHorizontalPositioning(int value)
    {
        boxHorizontalPositioning = value;
    }

    /**
     * Null until set, so code reading it must allow for a box with no background colour.
     */
    private Color backgroundColor;

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value)
    {
        backgroundColor = value;
    }

    /** The box's width was given. */
    public boolean a;

    /** The box's top was given. */
    public boolean b;
}
