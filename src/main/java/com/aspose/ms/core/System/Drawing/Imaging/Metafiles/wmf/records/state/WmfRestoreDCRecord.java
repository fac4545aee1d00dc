/*
 * Carries one 16-bit value that selects which saved device-context state the player returns to.
 * read and write handle a single word, and render passes the value unchanged to the player's
 * restoreState, which pairs with the saveState that WmfSaveDCRecord triggers.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_RESTOREDC: pops device context states (a negative count is relative).
 */
public final class WmfRestoreDCRecord extends WmfRecord {
    private short savedDC;

    public WmfRestoreDCRecord() {
    }

    /**
     * The value is cast to short, so -1 stays -1 while 65535 also becomes -1.
     */
    public WmfRestoreDCRecord(int savedDC) {
        this.savedDC = (short) savedDC;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The only parameter word lies at offset 0.
        savedDC = LittleEndian.getWORD(data, offset + 0);
    }

    @Override
    public int getInheritedSize() {
        return 2;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset + 0, savedDC);
        return offset + 2;
    }

    @Override
    public int getId() {
        return WMF_REC_RESTOREDC;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // The sign is not checked here; interpreting the value is left to restoreState.
        target.restoreState(savedDC);
        super.render(target, parent, recIndex);
    }
}
