package com.aspose.bitstream;

/**
 * Left or right boundary of a ContextSource.
 */
public interface Boundary
{
}
