/*
 * Holds one object index, round-trips it as a single little-endian DWORD, and on playback makes
 * the player select the object at that index. replaceObjectIndex lets the index follow a
 * renumbered object table before it is written or rendered. Unlike the delete record, doRender is
 * protected here.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

public final class EmfSelectObjectRecord extends EmfRecord {
    int objectIndex;

    public EmfSelectObjectRecord()
    {
    }

    /**
     * Builds the record directly from an index, bypassing read.
     */
    public EmfSelectObjectRecord(int index)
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
        return 37;
    }

    @Override
    public int getInheritedSize() {
        return 4;
    }

    @Override
    public int write(byte[] data, int offset)
    {
        // The result is the next free offset: offset 20 returns 24.
        int writtenBytesCount = offset;
        LittleEndian.putDWORD(data, writtenBytesCount, objectIndex);
        writtenBytesCount += 4;
        return writtenBytesCount;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.selectObject(objectIndex);
    }
}
