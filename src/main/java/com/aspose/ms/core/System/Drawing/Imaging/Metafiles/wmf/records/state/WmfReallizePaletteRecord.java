/*
 * A record with no parameters whose playback does no drawing of its own. read consumes nothing,
 * write adds no bytes, and render goes straight to the base render, so the record still takes part
 * in record-by-record playback.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_REALIZEPALETTE: maps the palette to the system palette (true colour output needs nothing).
 */
public final class WmfReallizePaletteRecord extends WmfRecord {

    public WmfReallizePaletteRecord() {
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
    }

    @Override
    public int getInheritedSize() {
        // No parameter bytes follow the record header, which keeps write and read in step.
        return 0;
    }

    @Override
    public int write(byte[] data, int offset) {
        // Nothing is written, so the next record starts at the same offset.
        return offset + 0;
    }

    @Override
    public int getId() {
        return WMF_REC_REALIZEPALETTE;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // No player call is made here; only the base render runs.
        super.render(target, parent, recIndex);
    }
}
