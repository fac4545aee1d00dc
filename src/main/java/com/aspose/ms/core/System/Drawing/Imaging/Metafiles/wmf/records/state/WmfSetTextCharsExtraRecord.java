/*
 * Holds the extra spacing between characters from a WMF record as one 16-bit word, read and
 * written little-endian. On render it applies the value through the player's setTextCharExtra
 * before the base render runs.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_SETTEXTCHAREXTRA: extra space between characters.
 */
public final class WmfSetTextCharsExtraRecord extends WmfRecord {
    private short mode;

    public WmfSetTextCharsExtraRecord() {
    }

    public WmfSetTextCharsExtraRecord(short mode) {
        this.mode = mode;
    }

    public short getMode() {
        return mode;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The word is kept as a signed short; length plays no part in reading it.
        mode = LittleEndian.getWORD(data, offset);
    }

    @Override
    public int getInheritedSize() {
        return 2;
    }

    @Override
    public int write(byte[] data, int offset) {
        // Writes the same two bytes that getInheritedSize reports and returns the offset after
        // them.
        LittleEndian.putWORD(data, offset, mode);
        return offset + 2;
    }

    @Override
    public int getId() {
        return WMF_REC_SETTEXTCHAREXTRA;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // The short is passed with no unsigned mask, so a value with the high bit set arrives
        // negative.
        target.setTextCharExtra(mode);
        super.render(target, parent, recIndex);
    }
}
