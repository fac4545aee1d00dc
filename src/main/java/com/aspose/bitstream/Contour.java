package com.aspose.bitstream;

/**
 * Contour visited by a Visitor.
 */
public interface Contour
{
}
