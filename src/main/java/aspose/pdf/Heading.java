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

    private String labelText = "";

    /** The heading's label text (its number, as "1.2."), drawn before its segments. */
    public String d()
    {
        return labelText;
    }

    public void a(String value)
    {
        labelText = value;
    }

    /** The heading's label stands left of its text (c is then the right edge of the heading's line, b the label's offset). */
    public boolean d_5;
    public float c;
    public float b;
}
