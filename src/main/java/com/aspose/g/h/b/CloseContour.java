package com.aspose.g.h.b;

/**
 * Closes the current contour.
 */
public class CloseContour extends PathItem
{
}
