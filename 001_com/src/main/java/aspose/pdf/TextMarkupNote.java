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

    private com.aspose.ms.System.Drawing.t markupArea;

    /** The marked area (x, y, width, height). */
    public com.aspose.ms.System.Drawing.t b()
    {
        return markupArea;
    }

    public void a(com.aspose.ms.System.Drawing.t value)
    {
        markupArea = value;
    }
}
