package com.aspose.m.a;

/**
 * The default font for text drawn as paths (CustomArial): the Arial glyphs, loaded on creation.
 */
public class a extends c
{
    public a()
    {
        load("Arial", "Liberation Sans", "SansSerif");
    }
}
