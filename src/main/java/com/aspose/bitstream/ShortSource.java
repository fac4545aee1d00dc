/*
 * Supplies a ShortValue through a single getShort method.
 */
package com.aspose.bitstream;

public interface ShortSource
{
    ShortValue getShort();
}
