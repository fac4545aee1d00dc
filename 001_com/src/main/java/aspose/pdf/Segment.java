package aspose.pdf;

/**
 * Segment of the document object model.
 */
public class Segment
{
    private Text parent;

    public Segment()
    {
    }

    public Segment(String content)
    {
        this.content = content;
    }

    /** An empty segment of the text parent. */
    public Segment(Text parent)
    {
        this.parent = parent;
    }

    public Text getParent()
    {
        return parent;
    }

    private boolean autoHyphenated;

    public boolean isAutoHyphenated()
    {
        return autoHyphenated;
    }

    public void isAutoHyphenated(boolean value)
    {
        autoHyphenated = value;
    }

    private String content;

    public String getContent()
    {
        return content;
    }

    public void setContent(String value)
    {
        content = value;
    }

    private String dateFormat;

    public String getDateFormat()
    {
        return dateFormat;
    }

    public void setDateFormat(String value)
    {
        dateFormat = value;
    }

    private EndNote endNote;

    public EndNote getEndNote()
    {
        return endNote;
    }

    public void setEndNote(EndNote value)
    {
        endNote = value;
    }

    private FootNote footNote;

    public FootNote getFootNote()
    {
        return footNote;
    }

    public void setFootNote(FootNote value)
    {
        footNote = value;
    }

    private boolean hasContent;

    public boolean getHasContent()
    {
        return hasContent;
    }

    public void setHasContent(boolean value)
    {
        hasContent = value;
    }

    private LinkAction hyperlink;

    public LinkAction getHyperlink()
    {
        return hyperlink;
    }

    private String iD;

    public String getID()
    {
        return iD;
    }

    public void setID(String value)
    {
        iD = value;
    }

    private Paragraph inlineParagraph;

    public Paragraph getInlineParagraph()
    {
        return inlineParagraph;
    }

    public void setInlineParagraph(Paragraph value)
    {
        inlineParagraph = value;
    }

    private TextInfo textInfo = new TextInfo();

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    public void setTextInfo(TextInfo value)
    {
        textInfo = value;
    }

    private boolean symbolReplaceable;

    public void isSymbolReplaceable(boolean value)
    {
        symbolReplaceable = value;
    }

    /** The segment ends its line. */
    public boolean isLineEnd;
    /** The segment shows a date. */
    public boolean isDateField;
    /** The segment is a blank field to fill in. */
    public boolean isBlankField;

    // ---- the layout's names ----

    private float layoutX = -1.0F;

    /** The left of the laid-out segment from the text's left; -1 until placed. */
    public float i()
    {
        return layoutX;
    }

    public void d(float value)
    {
        layoutX = value;
    }

    private float layoutWidth;

    /** The laid-out width. */
    public float h()
    {
        return layoutWidth;
    }

    public void c(float value)
    {
        layoutWidth = value;
    }

    private float layoutY;

    /** The laid-out top from the text's top. */
    public float d()
    {
        return layoutY;
    }

    public void b(float value)
    {
        layoutY = value;
    }

    private float layoutHeight;

    /** The laid-out height of the line part the segment takes. */
    public float c()
    {
        return layoutHeight;
    }

    public void a(float value)
    {
        layoutHeight = value;
    }

    private internal.DecorationRect decorations;

    /** The first of the segment's chained decoration rectangles (underline, strike-out …). */
    public internal.DecorationRect e()
    {
        return decorations;
    }

    public void a(internal.DecorationRect value)
    {
        decorations = value;
    }

    /** The segment is a placeholder the layout inserted. */
    public boolean f;

    /** The segment is a tab placeholder with no glyphs of its own. */
    public boolean q;

    /** The segment's width is set by the layout (not measured from its text). */
    public boolean m;

    /** The leader type of the tab stop the segment ends at (3: none). */
    public int p;
}
