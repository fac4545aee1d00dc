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

    private com.aspose.ms.System.Drawing.Rectangle markupArea;

    /** The marked area (x, y, width, height). */
    public com.aspose.ms.System.Drawing.Rectangle b()
    {
        return markupArea;
    }

    public void a(com.aspose.ms.System.Drawing.Rectangle value)
    {
        markupArea = value;
    }
}
