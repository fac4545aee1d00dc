package internal;

/**
 * The colour an uncoloured pattern is painted with: its colour space (0 gray, 1 RGB, 2 CMYK, 8 a
 * spot colour given by its tint) and its components.
 */
final class PatternColorData
{
    static final class Rgb
    {
        float red;
        float green;
        float blue;
    }

    static final class Cmyk
    {
        float cyan;
        float magenta;
        float yellow;
        float black;
    }

    static final class Values
    {
        float gray;
        final Rgb rgb = new Rgb();
        final Cmyk cmyk = new Cmyk();

        void copyTo(Values target)
        {
            target.gray = gray;
            target.rgb.red = rgb.red;
            target.rgb.green = rgb.green;
            target.rgb.blue = rgb.blue;
            target.cmyk.cyan = cmyk.cyan;
            target.cmyk.magenta = cmyk.magenta;
            target.cmyk.yellow = cmyk.yellow;
            target.cmyk.black = cmyk.black;
        }
    }

    int colorSpace;
    final Values values = new Values();
}
