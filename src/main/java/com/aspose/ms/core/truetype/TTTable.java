package com.aspose.ms.core.truetype;

/**
 * Base of the parsed TrueType tables (hhea, maxp, cmap). A cmap subtable reaches its owning cmap
 * through this type.
 */
public class TTTable {
    public TTTable() {
    }
}
