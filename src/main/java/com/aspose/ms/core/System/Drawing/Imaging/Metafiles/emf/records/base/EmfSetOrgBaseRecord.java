/*
 * Base for EMF records that carry one 8-byte origin point, read from or written to a byte array.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.io.IOException;

/**
 * A base class for EMF records, which specify the origins of world, viewport or window.
 */
public abstract class EmfSetOrgBaseRecord extends EmfRecord {
    protected Point org;

    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        org = LittleEndian.getPOINTL(data, offset);
    }

    public int getInheritedSize() {
        return 8;
    }

    public int write(byte data[], int offset) {
        LittleEndian.putPOINTL(data, offset, org);
        return offset + 8;
    }

    /**
     * Stores the given Point object itself, so later changes the caller makes to it alter what
     * write emits; org stays null until read or setOrg runs.
     */
    public void setOrg(Point org) {
        this.org = org;
    }
}
