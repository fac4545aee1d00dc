package com.aspose.bitstream;

import java.util.ArrayList;
import java.util.List;

/**
 * Kerning pairs of one subtable, each an XrefInfo with the pair key and its value.
 */
class KernSubtable
{
    private final List<XrefInfo> pairs = new ArrayList<XrefInfo>();

    public List<XrefInfo> getPairs()
    {
        return pairs;
    }
}
