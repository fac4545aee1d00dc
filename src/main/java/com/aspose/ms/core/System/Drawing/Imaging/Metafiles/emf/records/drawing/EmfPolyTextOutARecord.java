/*
 * Non-Unicode variant of the multi-text output record. Because isUnicode returns false, the base
 * class reads, sizes and writes each text entry as non-Unicode, under id 96.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

public final class EmfPolyTextOutARecord extends EmfPolyTextOutBaseRecord {
    @Override
    protected boolean isUnicode() {
        return false;
    }

    @Override
    public int getId() {
        return 96;
    }
}
