/*
 * A LongSource that also reports through isSet whether it is set.
 */
package com.aspose.bitstream;

public interface FlagSource extends LongSource
{
    boolean isSet();
}
