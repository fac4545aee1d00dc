/*
 * Provides a long value through a single getLong method.
 */
package com.aspose.bitstream;

public interface LongSource
{
    long getLong();
}
