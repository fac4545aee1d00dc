package internal;

/** A palette's bytes as they stand in a PDF literal string (( ) and \ escaped). */
final class ColorPalette2
{
    private final byte[] bytes;

    ColorPalette2(byte[] bytes)
    {
        this.bytes = bytes;
    }

    byte[] getBytes()
    {
        return bytes;
    }
}
