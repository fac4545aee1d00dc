package aspose.pdf;

/**
 * Text of the document object model.
 */
public class Text extends Paragraph
{
    private boolean autoHyphenated;

    public boolean isAutoHyphenated()
    {
        return autoHyphenated;
    }

    public void isAutoHyphenated(boolean value)
    {
        autoHyphenated = value;
    }

    private float firstLineIndent;

    public float getFirstLineIndent()
    {
        return firstLineIndent;
    }

    public void setFirstLineIndent(float value)
    {
        firstLineIndent = value;
    }

    private boolean htmlTagSupported;

    public boolean isHtmlTagSupported()
    {
        return htmlTagSupported;
    }

    public void isHtmlTagSupported(boolean value)
    {
        htmlTagSupported = value;
    }

    private boolean inCell;

    public boolean getInCell()
    {
        return inCell;
    }

    public void setInCell(boolean value)
    {
        inCell = value;
    }

    private String inlineRadioButtonFieldName;

    public String getInlineRadioButtonFieldName()
    {
        return inlineRadioButtonFieldName;
    }

    public void setInlineRadioButtonFieldName(String value)
    {
        inlineRadioButtonFieldName = value;
    }

    private Segments segments = new Segments();

    public Segments getSegments()
    {
        return segments;
    }

    public void setSegments(Segments value)
    {
        segments = value;
    }

    private boolean spaced;

    public boolean isSpaced()
    {
        return spaced;
    }

    public void isSpaced(boolean value)
    {
        spaced = value;
    }

    private java.util.ArrayList<TabStop> tabStops = new java.util.ArrayList<TabStop>();

    public java.util.ArrayList<TabStop> getTabStops()
    {
        return tabStops;
    }

    private float textWidth;

    public float getTextWidth()
    {
        return textWidth;
    }

    public void setTextWidth(float value)
    {
        textWidth = value;
    }

    private boolean widowOrphanControlEnabled;

    public boolean isWidowOrphanControlEnabled()
    {
        return widowOrphanControlEnabled;
    }

    public void isWidowOrphanControlEnabled(boolean value)
    {
        widowOrphanControlEnabled = value;
    }

    private float wrapLines;

    public float getWrapLines()
    {
        return wrapLines;
    }

    private boolean alignedByWord;

    public void isAlignedByWord(boolean value)
    {
        alignedByWord = value;
    }

    private boolean useTextInfoStyle;

    public void setUseTextInfoStyle(boolean value)
    {
        useTextInfoStyle = value;
    }

    private int inlineRadioButtonCheckedIndex;

    public void setInlineRadioButtonCheckedIndex(int value)
    {
        inlineRadioButtonCheckedIndex = value;
    }

    /** Set once the segments have been copied for layout. */
    public boolean segmentsCloned;

    private FormField radioButtonField;

    /** The form field the text's radio-button segments share; null until the first one is read. */
    public FormField F()
    {
        return radioButtonField;
    }

    public void a(FormField value)
    {
        radioButtonField = value;
    }
}
