/*
 * Holds the state selector of a restore record as a single 32-bit little-endian value, reads and
 * writes it at the given offset, and on playback passes it to the player's restoreState.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

/**
 * EMR_RESTOREDC Record The EMR_RESTOREDC record restores the playback device context to a specified state.
 */
public final class EmfRestoreDCRecord extends EmfRecord {
    /**
     * Passed unchanged to restoreState; read and write both treat it as exactly 4 bytes, matching
     * getInheritedSize.
     */
    int relative;

    @Override
    public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
        relative = LittleEndian.getDWORD(data, offset);
    }

    @Override
    public int getId() {
        return 34;
    }

    @Override
    public int getInheritedSize() {
        return 4;
    }

    @Override
    public int write(byte []data, int offset) {
        LittleEndian.putDWORD(data, offset, relative);
        offset += 4;
        // Returns the offset just past the written value, e.g. 100 becomes 104, so callers can
        // chain writes.
        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.restoreState(relative);
    }
}
