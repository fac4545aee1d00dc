/*
 * Base for path-operation records whose body is only a 16-byte bounding rectangle. read decodes it
 * into bounds and write encodes it back. getInheritedSize reports the same 16 bytes, so a buffer
 * sized from it fits exactly what write emits.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Rectangle;
import java.io.IOException;

public abstract class EmfPathOpBaseRecord extends EmfRecord
{
    protected Rectangle bounds;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
    }

    public int getInheritedSize()
    {
        return 16;
    }

    public int write(byte[] data, int offset)
    {
        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;

        return offset;
    }
}
