package com.aspose.bitstream;

/**
 * Curve visited by a Visitor.
 */
public interface Curve
{
}
