/*
 * Fills a region with a brush chosen by object-table index. The byte layout is a 16-byte bounds
 * rectangle, a 4-byte region size, a 4-byte brush index, then the region data. read skips the
 * stored size and lets RegionData.read consume its own bytes, while write recomputes the size from
 * region.getSize(). Rendering saves the player state, selects the brush, fills and restores, so
 * the brush selection does not carry into later records.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * Implements Fill Region Record.
 */
public final class EmfFillRegionRecord extends EmfRecord {

    Rectangle bounds;
    int brushIndex;
    RegionData region;

    /**
     * Passes the brush index through mapIndex with the given table, so the record follows its
     * brush when object indexes are remapped.
     */
    @Override
    public void replaceObjectIndex(int[] indexesMap) {
        brushIndex = mapIndex(indexesMap, brushIndex);
    }

    public EmfFillRegionRecord() {
    }
    
    public EmfFillRegionRecord(RegionData region, int brushIndex) {
        this.region = region;
        this.brushIndex = brushIndex;
        // The bounds are taken from the region rather than passed separately.
        bounds = region.getBounds();
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        offset += 4; // skip regionDataSize
        brushIndex = LittleEndian.getDWORD(data, offset);
        offset += 4;
        region = new RegionData();
        offset += region.read(data, offset);
    }

    @Override
    public int getId() {
        return 71;
    }

    @Override
    public int getInheritedSize() {
        // 24 fixed bytes (16 bounds, 4 size, 4 brush index) plus the region's own size; region
        // must be set before this is called.
        return 24 + region.getSize();
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;
        LittleEndian.putDWORD(data, offset, region.getSize());
        offset += 4;
        LittleEndian.putDWORD(data, offset, brushIndex);
        offset += 4;
        // region.write returns the new absolute offset, whereas in read the value from region.read
        // is added to offset as a length.
        offset = region.write(data, offset);
        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.saveState();
        target.selectObject(brushIndex);
        target.fillShape(region);
        target.restoreState(-1);
    }

}
