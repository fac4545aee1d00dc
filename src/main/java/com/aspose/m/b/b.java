package com.aspose.m.b;

/**
 * An SVG document tree: c is the root element (named "root"), whose child is the svg element.
 */
public class b
{
    /** The height given to a graph that has none (the SVG default viewport, 150 px). */
    public static float a = 150.0F;
    /** The width given to a graph that has none (the SVG default viewport, 300 px). */
    public static float b = 300.0F;

    /** The root element. */
    public a c;
}
