package internal;

/**
 * One level of the graphics state stack with its current fill ({@code a}) and stroke ({@code b})
 * colours, as the colour operators compare and set them. Kind 0 is gray, 1 RGB, 2 CMYK, 7 a pattern,
 * 8 a spot colour (separation).
 */
final class GraphicsState2 extends GraphicsState
{
    /** A colour of one kind with its components. */
    static final class ColorState
    {
        int a = 0;
        ColorValues b = new ColorValues();

        ColorState copy()
        {
            ColorState copy = new ColorState();
            copy.a = a;
            copy.b = b.copy();
            return copy;
        }
    }

    /** The components of each kind: gray level, pattern number, RGB, CMYK and spot tint. */
    static final class ColorValues
    {
        float a;
        int b;
        Rgb c = new Rgb();
        Cmyk d = new Cmyk();
        Spot e = new Spot();

        ColorValues copy()
        {
            ColorValues copy = new ColorValues();
            copy.a = a;
            copy.b = b;
            copy.c.a = c.a;
            copy.c.b = c.b;
            copy.c.c = c.c;
            copy.d.a = d.a;
            copy.d.b = d.b;
            copy.d.c = d.c;
            copy.d.d = d.d;
            copy.e.a = e.a;
            copy.e.b = e.b;
            return copy;
        }
    }

    static final class Rgb
    {
        float a;
        float b;
        float c;
    }

    static final class Cmyk
    {
        float a;
        float b;
        float c;
        float d;
    }

    /** A tint ({@code a}) of spot colour number {@code b}. */
    static final class Spot
    {
        float a;
        int b;
    }

    /** Fill colour. */
    ColorState a = new ColorState();
    /** Stroke colour. */
    ColorState b = new ColorState();

    @Override
    GraphicsState2 copyState()
    {
        GraphicsState2 copy = (GraphicsState2) super.copyState();
        copy.a = a.copy();
        copy.b = b.copy();
        return copy;
    }

    /** A copy of this level (the colour operators' name for {@link #copyState()}). */
    GraphicsState2 b()
    {
        return copyState();
    }

    /** The level's text parameters were set anew: leading, spacings and font are written again before the next text. */
    void apply()
    {
        leadingSet = false;
        fontCacheValid = false;
    }
}
