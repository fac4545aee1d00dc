/*
 * Carries one 16-bit mapping mode, moved between a byte buffer and the field in a single word, and
 * render passes the mode to the player's setMapMode.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_SETMAPMODE: the mapping mode.
 */
public final class WmfSetMapModeRecord extends WmfRecord {
    private short mode;

    public WmfSetMapModeRecord() {
    }

    /**
     * Stores the short as given, with no range check.
     */
    public WmfSetMapModeRecord(short mode) {
        this.mode = mode;
    }

    public short getMode() {
        return mode;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The only parameter word, read at the start of the block.
        mode = LittleEndian.getWORD(data, offset);
    }

    @Override
    public int getInheritedSize() {
        return 2;
    }

    @Override
    public int write(byte[] data, int offset) {
        // Writes the same word back at offset, so write then read returns the same mode.
        LittleEndian.putWORD(data, offset, mode);
        return offset + 2;
    }

    @Override
    public int getId() {
        return WMF_REC_SETMAPMODE;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // The value is not validated here; the player decides how an unknown mode is handled.
        target.setMapMode(mode);
        super.render(target, parent, recIndex);
    }
}
