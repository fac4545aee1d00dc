/*
 * Base for EMF records whose only parameter is one 16-byte rectangle, read into a
 * java.awt.Rectangle and written back in the same layout.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * A base class for EMF records, one of whose parameters is rectangle.
 */
public abstract class EmfRectangleBaseRecord extends EmfRecord {
    protected Rectangle rectangle;

    /**
     * Decodes 16 bytes at offset whatever the length is; with the 8-byte header, getSize reports
     * 24.
     */
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        rectangle = LittleEndian.getRECTL(data, offset);
        offset += 16;
    }

    public int getInheritedSize() {
        return 16;
    }

    public int write(byte data[], int offset) {
        LittleEndian.putRECTL(data, offset, rectangle);
        return offset + 16;
    }
}
