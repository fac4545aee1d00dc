/*
 * Registers the name and numeric value of each paper source with the enum machinery of its base
 * class.
 */
package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.Enum;

/**
 * A paper sources enumeration type.
 */
final class PaperSourceNames extends Enum.SimpleEnum
{
    /**
     * Create a new instance of enumeration names.
     */
    PaperSourceNames(Class enumType, Class valueType)
    {
        super(enumType, valueType);
        // Names are added in alphabetical order, and their values are not contiguous: for example,
        // Upper is 1 and Custom is 257.
        this.addName("AutomaticFeed", 7L);
        this.addName("Cassette", 14L);
        this.addName("Custom", 257L);
        this.addName("Envelope", 5L);
        this.addName("FormSource", 15L);
        this.addName("LargeCapacity", 11L);
        this.addName("LargeFormat", 10L);
        this.addName("Lower", 2L);
        this.addName("Manual", 4L);
        this.addName("ManualFeed", 6L);
        this.addName("Middle", 3L);
        this.addName("SmallFormat", 9L);
        this.addName("TractorFeed", 8L);
        this.addName("Upper", 1L);
    }
}
