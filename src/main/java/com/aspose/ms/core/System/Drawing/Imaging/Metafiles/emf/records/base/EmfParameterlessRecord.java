package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.io.IOException;

/**
 * The base class for all EMF records that do not have any parameters.
 */
public abstract class EmfParameterlessRecord extends EmfRecord {

    /**
     * Records with no parameters read nothing, add no size and write nothing, so getSize is just
     * the 8-byte header.
     */
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
    }

    public int getInheritedSize() {
        return 0;
    }

    public int write(byte data[], int offset) {
        return offset;
    }
}
