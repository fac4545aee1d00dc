/*
 * Carries a 16-bit shift of the window origin. read and write share a two-word layout with y
 * before x, and render passes the shift to the player's offsetWindow, so successive records add
 * up.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_OFFSETWINDOWORG: moves the window origin.
 */
public final class WmfOffsetWindowOrgRecord extends WmfRecord {
    private short x;
    private short y;

    public WmfOffsetWindowOrgRecord() {
    }

    /**
     * Each offset is cast to short; a value such as 40000 becomes -25536.
     */
    public WmfOffsetWindowOrgRecord(int x, int y) {
        this.x = (short) x;
        this.y = (short) y;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // y is the first word, at offset 0, and x the second, at offset 2.
        x = LittleEndian.getWORD(data, offset + 2);
        y = LittleEndian.getWORD(data, offset + 0);
    }

    @Override
    public int getInheritedSize() {
        return 4;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset + 2, x);
        LittleEndian.putWORD(data, offset + 0, y);
        return offset + 4;
    }

    @Override
    public int getId() {
        return WMF_REC_OFFSETWINDOWORG;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // Relative to the current window origin: an origin of (100, 50) with x 10, y -5 becomes
        // (110, 45).
        target.offsetWindow(x, y);
        super.render(target, parent, recIndex);
    }
}
