package aspose.pdf;

/**
 * GrayColorSpace of the document object model.
 */
public class GrayColorSpace
{
    private final byte gray;

    /** A gray level, 0 black to 255 white. */
    public GrayColorSpace(byte gray)
    {
        this.gray = gray;
    }

    /** The gray level. */
    public byte a()
    {
        return gray;
    }
}
