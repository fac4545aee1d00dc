/*
 * Holds the settings of a line annotation: its two end points as whole-number coordinates, a style
 * code for each end, stroke settings in a GraphInfo, and where its caption goes. Each accessor
 * reads or writes one field with no checks.
 */
package aspose.pdf;

/**
 * LineAnnot of the document object model.
 */
public class LineAnnot extends Attachment
{
    /**
     * The two end styles are int codes, stored as given with no range check.
     */
    private int lineEndStyle;

    public int getLineEndStyle()
    {
        return lineEndStyle;
    }

    public void setLineEndStyle(int value)
    {
        lineEndStyle = value;
    }

    private int lineStartStyle;

    public int getLineStartStyle()
    {
        return lineStartStyle;
    }

    public void setLineStartStyle(int value)
    {
        lineStartStyle = value;
    }

    /**
     * Starts as its own GraphInfo, so getLineStyle() is non-null until setLineStyle(null) is
     * called.
     */
    private GraphInfo lineStyle = new GraphInfo();

    public GraphInfo getLineStyle()
    {
        return lineStyle;
    }

    public void setLineStyle(GraphInfo value)
    {
        lineStyle = value;
    }

    /**
     * Points are held as ints, so a caller with float coordinates needs an explicit cast, which
     * drops the fraction, before setting them.
     */
    private int posLeftX;

    public int getPosLeftX()
    {
        return posLeftX;
    }

    public void setPosLeftX(int value)
    {
        posLeftX = value;
    }

    private int posLeftY;

    public int getPosLeftY()
    {
        return posLeftY;
    }

    public void setPosLeftY(int value)
    {
        posLeftY = value;
    }

    private int posRightX;

    public int getPosRightX()
    {
        return posRightX;
    }

    public void setPosRightX(int value)
    {
        posRightX = value;
    }

    private int posRightY;

    public int getPosRightY()
    {
        return posRightY;
    }

    public void setPosRightY(int value)
    {
        posRightY = value;
    }

    private boolean showCaption;

    public boolean getShowCaption()
    {
        return showCaption;
    }

    public void setShowCaption(boolean value)
    {
        showCaption = value;
    }

    /**
     * captionTop and captionInLine are separate flags, so both can be true at once; nothing in
     * this class settles which one wins.
     */
    private boolean captionTop;

    public boolean isCaptionTop()
    {
        return captionTop;
    }

    public void isCaptionTop(boolean value)
    {
        captionTop = value;
    }

    private boolean captionInLine;

    public boolean isCaptionInLine()
    {
        return captionInLine;
    }

    public void isCaptionInLine(boolean value)
    {
        captionInLine = value;
    }

    private int captionOffsetX;

    public void setCaptionOffsetX(int value)
    {
        captionOffsetX = value;
    }

    private int captionOffsetY;

    public void setCaptionOffsetY(int value)
    {
        captionOffsetY = value;
    }
}
