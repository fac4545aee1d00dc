package com.aspose.bitstream;

/**
 * Value returned by ShortSource.getShort.
 */
public interface ShortValue
{
}
