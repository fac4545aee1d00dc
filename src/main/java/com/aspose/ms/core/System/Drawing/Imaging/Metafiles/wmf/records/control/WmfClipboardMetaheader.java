package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

/**
 * The clipboard header that precedes some WMF data (METAFILEPICT): mapping mode, extent and
 * handle, in a 16-bit or a 32-bit form.
 */
public abstract class WmfClipboardMetaheader {
    protected int mappingMode;
    protected int width;
    protected int height;
    protected int handle;

    /** Reads the header at the offset and returns its size in bytes. */
    public abstract int read(byte[] buffer, int startOffset) throws MetafilesException;

    public int getMappingMode() {
        return mappingMode;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getHandle() {
        return handle;
    }
}
