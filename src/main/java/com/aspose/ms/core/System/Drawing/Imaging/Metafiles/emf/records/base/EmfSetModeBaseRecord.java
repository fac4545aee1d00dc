/*
 * Base for EMF records that carry one 32-bit mode value, which is read from bytes or set directly
 * before writing.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

/**
 * A base class for EMF records, which specify graphics modes.
 */
public abstract class EmfSetModeBaseRecord extends EmfRecord {
    protected int mode;


    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        mode = LittleEndian.getDWORD(data, offset);
    }

    public int getInheritedSize() {
        return 4;
    }

    public int write(byte data[], int offset) {
        LittleEndian.putDWORD(data, offset, mode);
        return offset + 4;
    }

    /**
     * Lets a record be built for writing without calling read; getSize is then 8 + 4 = 12 bytes.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
