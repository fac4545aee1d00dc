/*
 * Shared base for WMF records whose payload is one size. read decodes two little-endian words into
 * the size field, write encodes it back, and the payload takes four bytes either way.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Dimension;
import java.io.IOException;

public abstract class WmfSizeBaseRecord extends WmfRecord {
    protected Dimension size;

    public void read(final byte[] data, int index, final int recSize) throws MetafilesException, IOException {
        // The word at index is the height and the one at index + 2 is the width, so a payload of
        // 100 then 200 becomes width 200, height 100.
        this.size = new Dimension(LittleEndian.getWORD(data, index + 2), LittleEndian.getWORD(data, index));
    }

    public int getInheritedSize() {
        return 4;
    }

    public int write(final byte[] buf, int index) {
        LittleEndian.putRevSIZES(buf, index, this.size);
        // Returns the index just past the four bytes written, where the next write should start.
        return index + 4;
    }
}
