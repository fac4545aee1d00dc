/*
 * Adds to a footnote three integer settings, for end-note positioning, numbering continuation and
 * numbering format, plus its own text settings; the integers start at 0 and are stored without
 * range checks.
 */
package aspose.pdf;

/**
 * EndNote of the document object model.
 */
public class EndNote extends FootNote
{

    private int endNotePositioning;

    public int getEndNotePositioning()
    {
        return endNotePositioning;
    }

    public void setEndNotePositioning(int value)
    {
        endNotePositioning = value;
    }

    private int numberingContinuation_EndNote_New;

    public int getNumberingContinuation_EndNote_New()
    {
        return numberingContinuation_EndNote_New;
    }

    public void setNumberingContinuation_EndNote_New(int value)
    {
        numberingContinuation_EndNote_New = value;
    }

    private int numberingFormat;

    public int getNumberingFormat()
    {
        return numberingFormat;
    }

    public void setNumberingFormat(int value)
    {
        numberingFormat = value;
    }

    /**
     * Each end note starts with its own TextInfo; setTextInfo stores the reference it is given, so
     * the object is shared with the caller, and null is kept as given.
     */
    private TextInfo textInfo = new TextInfo();

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    public void setTextInfo(TextInfo value)
    {
        textInfo = value;
    }
}
