package com.aspose.html.render;

/** A counter of a render (made by createCounter); it holds nothing of its own. */
public class RenderOptions
{
}
