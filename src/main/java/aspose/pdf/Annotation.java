package aspose.pdf;

/**
 * Annotation of the document object model.
 */
public class Annotation extends Attachment
{
    private int annotationType;

    public int getAnnotationType()
    {
        return annotationType;
    }

    public void setAnnotationType(int value)
    {
        annotationType = value;
    }
}
