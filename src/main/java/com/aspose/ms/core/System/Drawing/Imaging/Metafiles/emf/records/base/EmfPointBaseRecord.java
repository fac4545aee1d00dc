/*
 * Base for EMF records whose only parameter is one 8-byte point; subclasses inherit the read, size
 * and write logic for it.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.io.IOException;

/**
 * A base class for EMF records, one of whose parameters is point.
 */
public abstract class EmfPointBaseRecord extends EmfRecord {

    protected Point point;

    /**
     * The length argument is ignored and exactly 8 bytes at offset are decoded, so getSize reports
     * 8 + 8 = 16.
     */
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        point = LittleEndian.getPOINTL(data, offset);
    }

    public int getInheritedSize() {
        return 8;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putPOINTL(data, offset, point);
        return offset + 8;
    }
}
