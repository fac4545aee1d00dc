package com.aspose.h.paint;

/**
 * What fills a shape of the page scene.
 */
public abstract class BrushValue
{
}
