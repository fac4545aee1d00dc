package aspose.pdf;

/**
 * Canvas of the document object model.
 */
public class Canvas extends Paragraph
{
    private Paragraphs paragraphs = new Paragraphs();

    public Paragraphs getParagraphs()
    {
        return paragraphs;
    }

    public void setParagraphs(Paragraphs value)
    {
        paragraphs = value;
    }

    private float boxWidth;

    public void setBoxWidth(float value)
    {
        boxWidth = value;
        a = true;
    }

    /** The canvas's width was given (otherwise it takes the page width between the margins). */
    public boolean a;
}
