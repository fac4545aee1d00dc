/*
 * A section that keeps list settings: the owning Pdf, the per-level formats, a list type, a
 * caption flag and a title text.
 */
package aspose.pdf;

/**
 * ListSection of the document object model.
 */
public class ListSection extends Section
{
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Pdf pdf;

    public ListSection()
    {
    }

    /** A list section of pdf. */
    public ListSection(Pdf pdf)
    {
        this.pdf = pdf;
    }

    /**
     * Created with the section and has no setter, so its levels are reached only through
     * getListFormatArray().
     */
    private ListFormatArray listFormatArray = new ListFormatArray();

    public ListFormatArray getListFormatArray()
    {
        return listFormatArray;
    }

    private int listType;

    public int getListType()
    {
        return listType;
    }

    public void setListType(int value)
    {
        listType = value;
    }

    private boolean captionLabelNeeded;

    public void isCaptionLabelNeeded(boolean value)
    {
        captionLabelNeeded = value;
    }

    private Text title;

    public void setTitle(Text value)
    {
        title = value;
    }
}
