package aspose.pdf;

/**
 * Segment of the document object model.
 */
public class Segment implements Cloneable
{
    /** The text the segment belongs to (the layout sets it). */
    public Text v;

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
        this.v = parent;
    }

    public Text getParent()
    {
        return v;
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

    /** The segment's link; type 4 (none) until a link is given (the layout reads its type on every segment). */
    private LinkAction hyperlink = new LinkAction();
    {
        hyperlink.setLinkType(4);
    }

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

    /** A copy of the segment with its own text info. */
    public Object completeClone()
    {
        Segment clone;
        try
        {
            clone = (Segment) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        if (textInfo != null)
            clone.textInfo = (TextInfo) textInfo.deepClone();
        return clone;
    }

    /** The segment is the mark of a foot or end note (drawn small, above the line). */
    public boolean b;

    /** The height of the line the segment was laid out on (its text sits on that line's baseline). */
    public float c;

    /** The number of segments drawn as one run starting with this one (1: the segment alone). */
    public int d_3 = 1;

    /** The page number of the page the segment was laid out on. */
    public int e;

    /** Field kinds of the segment's content: h the section's page number, l a blank field drawn as a space. */
    public boolean h;

    public boolean l;

    /** The segment needs its place recorded when its line is done (g link, i foot note, j end note, k bookmark). */
    public boolean g;

    public boolean i;

    public boolean j;

    public boolean k;

    /** The number of following segments that must stay on the line with this one (-1: none). */
    public int r_2 = -1;

    private boolean pageNumberField;

    /** The segment shows the page number. */
    public boolean g()
    {
        return pageNumberField;
    }

    /** The text the writer chooses a font for when the document adjusts fonts to the text. */
    public String k()
    {
        return getContent();
    }

    /** The segment is plain text that may be hyphenated (not a note mark, not a page number). */
    public boolean b()
    {
        return !b && !pageNumberField;
    }

    /** The margins the segment's line keeps (c, the bottom one, lifts the baseline). */
    public Paragraph.MarginRecord u = new Paragraph.MarginRecord();
}
