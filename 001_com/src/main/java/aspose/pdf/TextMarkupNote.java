package aspose.pdf;

/**
 * TextMarkupNote of the document object model.
 */
public class TextMarkupNote extends Attachment
{
    private int markupStyle;

    public int getMarkupStyle()
    {
        return markupStyle;
    }

    public void setMarkupStyle(int value)
    {
        markupStyle = value;
    }
}
