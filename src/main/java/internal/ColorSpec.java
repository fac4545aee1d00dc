package internal;

/** A colour of a form field (its text, background, border), as ARGB. */
final class ColorSpec
{
    private final int argb;

    ColorSpec(int argb)
    {
        this.argb = argb;
    }

    int getColorValue()
    {
        return argb;
    }

    byte red()
    {
        return (byte) (argb >> 16);
    }

    byte green()
    {
        return (byte) (argb >> 8);
    }

    byte blue()
    {
        return (byte) argb;
    }
}
