package aspose.pdf;

/**
 * Heading of the document object model.
 */
public class Heading extends Text
{
    private Image imageLabel;

    public Image getImageLabel()
    {
        return imageLabel;
    }

    public void setImageLabel(Image value)
    {
        imageLabel = value;
    }

    private float labelWidth;

    public float getLabelWidth()
    {
        return labelWidth;
    }
}
