package com.aspose.html.render2;

/**
 * The style property list (name and value of each formatting property) under the name the HTML
 * renderer gives it.
 */
public class StyleProperties extends com.aspose.i.e.c.f
{
}
