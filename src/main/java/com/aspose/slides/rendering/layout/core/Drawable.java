package com.aspose.slides.rendering.layout.core;

/**
 * A piece of laid-out text that draws itself into a page scene (textlayout's Shape2 and its kinds).
 */
public interface Drawable
{
}
