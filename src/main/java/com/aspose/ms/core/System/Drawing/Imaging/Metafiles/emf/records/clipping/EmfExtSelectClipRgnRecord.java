/*
 * Reads, writes and plays a clip record that carries a mode and an optional region. The payload is
 * two little-endian DWORDs, a region size and a mode, followed by the region bytes when there are
 * any. Playing the record hands the region and the mode to the player's modifyClip. When a record
 * has no region bytes, the region is null and is still passed on as null.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;

import java.io.IOException;

public final class EmfExtSelectClipRgnRecord extends EmfRecord
{
    int mode;
    RegionData region;

    /**
     * Leaves mode at 0 and region at null until read fills them.
     */
    public EmfExtSelectClipRgnRecord()
    {
    }

    /**
     * Wraps an existing region with mode 5, the value noted on the next line.
     */
    public EmfExtSelectClipRgnRecord(RegionData region)
    {
        this.region = region;
        this.mode = 5; // RGN_COPY
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException
    {
        int pos = offset;
        // skip the region data size
        pos += 4;
        this.mode = LittleEndian.getDWORD(data, pos);
        pos += 4;
        // Region bytes exist only if the record runs past its 8 fixed bytes; a record with length
        // 8 leaves region null.
        if (pos < offset + length)
        {
            this.region = new RegionData();
            // RegionData.read returns the number of bytes it consumed, so the result is added to
            // pos. RegionData.write, used in write below, instead returns the new absolute
            // position.
            pos += this.region.read(data, pos);
        }
        else
        {
            this.region = null;
        }
    }

    @Override
    public int getId()
    {
        return 75;
    }

    @Override
    public int getInheritedSize()
    {
        // Two 4-byte fields plus the region's own size, so a record without a region is 8 bytes.
        return 8 + (this.region != null ? this.region.getSize() : 0);
    }

    @Override
    public int write(byte[] data, int offset)
    {
        int pos = offset;
        // A missing region is written as size 0. Read ignores this field and relies on the record
        // length instead.
        LittleEndian.putDWORD(data, pos, this.region != null ? this.region.getSize() : 0);
        pos += 4;
        LittleEndian.putDWORD(data, pos, this.mode);
        pos += 4;
        if (this.region != null)
        {
            pos = this.region.write(data, pos);
        }
        return pos;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.modifyClip(this.region, this.mode);
    }
}
