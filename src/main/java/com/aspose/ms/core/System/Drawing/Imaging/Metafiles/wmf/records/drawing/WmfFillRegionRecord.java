/*
 * Fills a stored region with a brush given by object index. Both indices are two-byte fields,
 * brush first and region second, and write uses the same order as read. Rendering looks up the
 * region, selects the brush inside a saved player state and fills the region as a shape.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

public final class WmfFillRegionRecord extends WmfRecord {

    short regionIndex;
    short brushIndex;

    public WmfFillRegionRecord() {
    }

    /**
     * The arguments go in region-then-brush order, unlike the byte layout, and each is cast to
     * short, so values outside the short range wrap.
     */
    public WmfFillRegionRecord(int region, int brush) {
        regionIndex = (short) region;
        brushIndex = (short) brush;
    }

    public void read(byte[] data, int offset, int length)
            throws MetafilesException, IOException {
        brushIndex = LittleEndian.getWORD(data, offset);
        offset += 2;
        regionIndex = LittleEndian.getWORD(data, offset);
        offset += 2;
    }

    public int getId() {
        return 552;
    }

    public int getInheritedSize() {
        return 4;
    }

    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, brushIndex);
        offset += 2;
        LittleEndian.putWORD(data, offset, regionIndex);
        offset += 2;
        return offset;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        RegionData region;
        // A missing region object aborts rendering with a MetafilesException instead of drawing
        // nothing.
        region = target.getRegionObject(regionIndex);
        if (region == null)
            throw new MetafilesException("MetafileImage broken.");

        // restoreState(-1) is paired with this saveState, and the brush is selected between them,
        // just before the fill.
        target.saveState();
        target.selectObject(brushIndex);
        target.fillShape(region);
        target.restoreState(-1);
        super.render(target, parent, recordIndex);
    }
}
