package com.aspose.m.a;

/**
 * The built-in fonts whose glyphs can be drawn as paths (rotated text): Arial, Times and Courier,
 * taken from the metric-compatible fonts of the machine.
 */
public class b extends c
{
    /** The names of the built-in fonts. */
    public static String[] a = new String[] { "Arial", "Times", "Curier" };

    /** Loads the Arial glyphs into b and returns them. */
    public Iterable a()
    {
        return load("Arial", "Liberation Sans", "SansSerif");
    }

    /** Loads the Times glyphs into b and returns them. */
    public Iterable b()
    {
        return load("Times New Roman", "Liberation Serif", "Serif");
    }

    /** Loads the Courier glyphs into b and returns them. */
    public Iterable c()
    {
        return load("Courier New", "Liberation Mono", "Monospaced");
    }
}
