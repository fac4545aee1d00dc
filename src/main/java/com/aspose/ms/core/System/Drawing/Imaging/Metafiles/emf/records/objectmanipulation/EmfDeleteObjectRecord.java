/*
 * Holds one object-table index, reads it from a little-endian record payload and writes it back,
 * and on playback asks the player to delete the object at that index. The index can be rewritten
 * through replaceObjectIndex before writing or rendering, so the stored value follows any
 * renumbering of the object table.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

public class EmfDeleteObjectRecord extends EmfRecord {
    /**
     * Signed 32-bit slot number; a stored DWORD above 2^31-1 reads as a negative value.
     */
    int objectIndex;

    public EmfDeleteObjectRecord()
    {
    }

    /**
     * Builds the record directly from an index instead of parsing it with read.
     */
    public EmfDeleteObjectRecord(int index)
    {
        objectIndex = index;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        objectIndex = LittleEndian.getDWORD(data, offset);
    }

    @Override
    public void replaceObjectIndex(int[] indexesMap)
    {
        objectIndex = mapIndex(indexesMap, objectIndex);
    }

    @Override
    public int getId()
    {
        return 40;
    }

    @Override
    public int getInheritedSize()
    {
        return 4;
    }

    @Override
    public int write(byte[] data, int offset)
    {
        // The return value is the offset just past the payload, not a byte count: starting at
        // offset 8 it returns 12.
        int writtenBytesCount = offset;
        LittleEndian.putDWORD(data, writtenBytesCount, objectIndex);
        writtenBytesCount += 4;
        return writtenBytesCount;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.deleteObject(objectIndex);
    }
}
