package aspose.pdf;

/**
 * FootNote of the document object model.
 */
public class FootNote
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

    /** The note has been laid out (its mark and text placed). */
    public boolean a;
}
