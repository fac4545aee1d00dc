/*
 * Pairs each BidiClass constant name with its numeric value, and passes the enum class and value
 * class on to SimpleEnum.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum.SimpleEnum;

final class BidiClassNames extends SimpleEnum
{
    BidiClassNames(final Class class1, final Class class2) {
        super(class1, class2);
        // Each do__2 call maps one name to its value, and the values run from 0 to 18, matching
        // the BidiClass byte constants one for one.
        this.do__2("L", 0L);
        this.do__2("LRE", 1L);
        this.do__2("LRO", 2L);
        this.do__2("R", 3L);
        this.do__2("AL", 4L);
        this.do__2("RLE", 5L);
        this.do__2("RLO", 6L);
        this.do__2("PDF", 7L);
        this.do__2("EN", 8L);
        this.do__2("ES", 9L);
        this.do__2("ET", 10L);
        this.do__2("AN", 11L);
        this.do__2("CS", 12L);
        this.do__2("NSM", 13L);
        this.do__2("BN", 14L);
        this.do__2("B", 15L);
        this.do__2("S", 16L);
        this.do__2("WS", 17L);
        this.do__2("ON", 18L);
    }
}
