package com.aspose.html.paint;

/** A background brush set on a render context. */
public class BrushStyle
{
}
