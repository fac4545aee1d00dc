package com.aspose.ms.graphics.metafile;

/**
 * A record of a loaded metafile, as {@link ExtState#getRecord} returns it.
 */
public interface MetafileRecord {
    /**
     * The record type: the WMF function number (e.g. 0x0521 for TEXTOUT) or the EMF record type.
     */
    int getFunction();
}
