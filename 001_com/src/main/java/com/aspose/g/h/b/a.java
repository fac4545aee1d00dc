package com.aspose.g.h.b;

/**
 * Closes the current contour.
 */
public class a extends c
{
}
