/*
 * Carries the TA_ text alignment flags of a WMF record as one 16-bit word. The word is built from
 * a raw value or from a StringFormat, read and written little-endian, and passed to the player as
 * an unsigned value on render.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;
import com.aspose.ms.System.Drawing.StringFormat;

import java.io.IOException;

/**
 * META_SETTEXTALIGN: TA_ flags (left 0, right 2, center 6; top 0, bottom 8, baseline 24; update current position 1).
 */
public final class WmfSetTextAlignRecord extends WmfRecord {
    private short mode;

    public WmfSetTextAlignRecord() {
    }

    public WmfSetTextAlignRecord(short mode) {
        this.mode = mode;
    }

    /** The text alignment of a string format: Near, Center, Far horizontally and vertically. */
    public WmfSetTextAlignRecord(StringFormat format) {
        // The horizontal and vertical choices are combined with OR; for example alignment 1 with
        // line alignment 2 gives 6 | 8 = 14.
        int align;
        switch (format.getAlignment()) {
            case 1:
                align = 6; // TA_CENTER
                break;
            case 2:
                align = 2; // TA_RIGHT
                break;
            // Any alignment other than 1 or 2, including 0, maps to left.
            default:
                align = 0; // TA_LEFT
        }
        switch (format.getLineAlignment()) {
            case 1:
                align |= 24; // TA_BASELINE
                break;
            case 2:
                align |= 8; // TA_BOTTOM
                break;
            // Line alignment values other than 1 and 2 add no bits, which leaves top.
            default:
                break; // TA_TOP
        }
        this.mode = (short) align;
    }

    public short getMode() {
        return mode;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        mode = LittleEndian.getWORD(data, offset);
    }

    @Override
    public int getInheritedSize() {
        return 2;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, mode);
        // The returned offset points just past the two bytes, matching getInheritedSize.
        return offset + 2;
    }

    @Override
    public int getId() {
        return WMF_REC_SETTEXTALIGN;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // The mask turns the signed short into its unsigned value, so a word with the high bit
        // set, such as (short) 0x8000, reaches the player as 32768 rather than -32768.
        target.setTextAlign(mode & 0xFFFF);
        super.render(target, parent, recIndex);
    }
}
