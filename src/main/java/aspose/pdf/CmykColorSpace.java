package aspose.pdf;

/**
 * CmykColorSpace of the document object model.
 */
public class CmykColorSpace
{
    private final byte cyan;
    private final byte magenta;
    private final byte yellow;
    private final byte black;

    /** Ink amounts, 0 to 255 each. */
    public CmykColorSpace(byte cyan, byte magenta, byte yellow, byte black)
    {
        this.cyan = cyan;
        this.magenta = magenta;
        this.yellow = yellow;
        this.black = black;
    }

    /** Cyan. */
    public byte a()
    {
        return cyan;
    }

    /** Magenta. */
    public byte b()
    {
        return magenta;
    }

    /** Yellow. */
    public byte c()
    {
        return yellow;
    }

    /** Black. */
    public byte d()
    {
        return black;
    }
}
