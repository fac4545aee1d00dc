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

    /** A copy of the text with copies of its segments (each owned by the copy) and of its tab stops. */
    public Object completeClone()
    {
        Text clone = (Text) copyParagraph();
        clone.segments = new Segments();
        for (int i = 0; i < segments.size(); i++)
        {
            Segment segment = (Segment) segments.get_Item(i).completeClone();
            segment.v = clone;
            clone.segments.add(segment);
        }
        clone.tabStops = new java.util.ArrayList<TabStop>(tabStops);
        return clone;
    }

    /** Repeated layout passes start from the same segments (kept in P). */
    public boolean B;

    /** Copies of the segments as they were before the first layout pass (used when B is set). */
    public Segments P;

    /** The text is passed over by the layout (J: hidden, K: left out of this pass). */
    public boolean J;

    public boolean K;

    /** The height of the text's first and last line (from the margin record's content height). */
    public float L;

    public float M;

    /** The alignment type of the tab stop the layout is at (0 when none). */
    public int Y;

    /** The fields of the segments (page numbers, dates) are kept as they are, not filled in. */
    public boolean ab;

    /** The segments start a line of their own after a leader tab (the line is redone at its end). */
    public boolean W;

    private boolean noteText;

    /** The text is the body of a foot or end note (made from a note's first segment). */
    public boolean A()
    {
        return noteText;
    }

    public void h(boolean value)
    {
        noteText = value;
    }

    private boolean inlineOnly;

    /** The text is laid out only as segments of another paragraph's line (not as a block). */
    public boolean k()
    {
        return inlineOnly;
    }

    private boolean heightFixedByContainer;

    /** The text takes no layout of its own: its cell or box gives its place (l), or it is kept as it is (m). */
    public boolean l()
    {
        return heightFixedByContainer;
    }

    private boolean keptAsIs;

    public boolean m()
    {
        return keptAsIs;
    }

    private boolean fieldsAtDrawTime;

    /** Page-number fields are filled in when the page is drawn (header and footer texts). */
    public boolean y()
    {
        return fieldsAtDrawTime;
    }

    private boolean indentInside;

    /** A negative first-line indent stays inside the text's border box. */
    public boolean C()
    {
        return indentInside;
    }

    /** The extra room a rotated text takes beside its lines (0 for text that is not rotated). */
    public float H()
    {
        float angle = getRotatingAngle() % 360f;
        if (angle == 0f)
            return 0f;
        return Math.abs((float) Math.sin(Math.toRadians(angle))) * s();
    }

    /** Width the text needs beside its segments and margins (a border's sides). */
    public float z()
    {
        BorderInfo border = getTextInfo() == null ? null : getTextInfo().getTextBorder();
        float width = 0f;
        if (border != null)
        {
            if (border.getLeft() != null)
                width += border.getLeft().getLineWidth();
            if (border.getRight() != null)
                width += border.getRight().getLineWidth();
        }
        return width;
    }

    private internal.ImageSource graphicsState;

    /** The graphics state (/ExtGState) the text is drawn with, or null. */
    public internal.ImageSource h()
    {
        return graphicsState;
    }

    /** The leader lines (tab leaders) the layout found for the text's lines; null until the first. */
    public internal.LeaderCollection G;

    /** The height of the text laid out in width: its lines (measured from the segments' widths) and margins. */
    public float getTextHeight(Pdf pdf, float width)
    {
        return internal.TextMeasurer.measureTextHeight(pdf, this, width);
    }

    private float firstLineIndentGiven;

    /** The first-line indent as the XML gave it (the layout may change the indent in use). */
    public void b(float value)
    {
        firstLineIndentGiven = value;
    }

    private com.aspose.ms.System.Drawing.e inlineRadioButtonBackgroundColor;
    private com.aspose.ms.System.Drawing.e inlineRadioButtonColor;

    /** The background colour of the text's inline radio buttons. */
    public void a(com.aspose.ms.System.Drawing.e value)
    {
        inlineRadioButtonBackgroundColor = value;
    }

    /** The colour of the text's inline radio buttons. */
    public void b(com.aspose.ms.System.Drawing.e value)
    {
        inlineRadioButtonColor = value;
    }

    /** Sets {@link #k()}: the text is laid out only inside another paragraph's line. */
    public void d(boolean value)
    {
        inlineOnly = value;
    }
}
