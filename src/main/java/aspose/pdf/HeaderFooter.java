package aspose.pdf;

/**
 * HeaderFooter of the document object model.
 */
public class HeaderFooter
{
    /** -1 unless set (the header or footer then keeps its margins). */
    private float distanceFromEdge = -1f;

    public float getDistanceFromEdge()
    {
        return distanceFromEdge;
    }

    public void setDistanceFromEdge(float value)
    {
        distanceFromEdge = value;
    }

    private boolean firstPageOnly;

    public boolean isFirstPageOnly()
    {
        return firstPageOnly;
    }

    public void isFirstPageOnly(boolean value)
    {
        firstPageOnly = value;
    }

    private GraphInfo graphInfo = new GraphInfo();

    public GraphInfo getGraphInfo()
    {
        return graphInfo;
    }

    public void setGraphInfo(GraphInfo value)
    {
        graphInfo = value;
    }

    private boolean lastPageOnly;

    public boolean isLastPageOnly()
    {
        return lastPageOnly;
    }

    public void isLastPageOnly(boolean value)
    {
        lastPageOnly = value;
    }

    private MarginInfo margin = new MarginInfo();

    public MarginInfo getMargin()
    {
        return margin;
    }

    public void setMargin(MarginInfo value)
    {
        margin = value;
    }

    private Paragraphs paragraphs = new Paragraphs();

    public Paragraphs getParagraphs()
    {
        return paragraphs;
    }

    public void setParagraphs(Paragraphs value)
    {
        paragraphs = value;
    }

    private boolean subsequentPagesOnly;

    public boolean isSubsequentPagesOnly()
    {
        return subsequentPagesOnly;
    }

    public void isSubsequentPagesOnly(boolean value)
    {
        subsequentPagesOnly = value;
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

    /** The laid-out height of the header or footer. */
    public float a;

    /** The header or footer has been laid out (it is laid out once). */
    public boolean e_3;

    /** Positioned paragraphs drawn behind the page body (z-index below 0), in z order; null until one is placed. */
    public Paragraphs b;

    /** Positioned paragraphs drawn before the body at z-index 0 or above, in z order; null until one is placed. */
    public Paragraphs c;

    /** The header/footer is a header (false: a footer). */
    public boolean d_3;
}
