/*
 * Base for EMF region records laid out as a 16-byte bounds rectangle, then a 4-byte region size,
 * then the region data.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * The base class from which the other region-related EMF record classes derive
 */
public abstract class EmfRegionOpBaseRecord extends EmfRecord {


    Rectangle bounds;
    public RegionData region;

    /**
     * The 4-byte size field is skipped, not stored; RegionData reads its own extent, and write
     * recomputes the field from region.getSize().
     */
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        offset += 4;
        region = new RegionData();
        region.read(data, offset);
    }

    /**
     * Example: a 48-byte region gives 16 + 4 + 48 = 68; region stays null until read runs, so call
     * read before this.
     */
    public int getInheritedSize() {
        return 16 + 4 + region.getSize();
    }

    public int write(byte data[], int offset) {
        LittleEndian.putRECTL(data, offset, bounds);
        offset += 16;
        LittleEndian.putDWORD(data, offset, region.getSize());
        offset += 4;
        offset = region.write(data, offset);
        return offset;
    }
}
