/*
 * Holds the four 16-bit edges of a rectangle that is cut out of the current clip, and moves them
 * between a byte buffer and the player. read and write use one word layout, so a record written
 * with write reads back with the same edges. render turns the edges into a java.awt.Rectangle and
 * asks the player to subtract it from the user clip.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_EXCLUDECLIPRECT: removes a rectangle from the clip.
 */
public final class WmfExcludeClipRectRecord extends WmfRecord {
    private short left;
    private short top;
    private short right;
    private short bottom;

    public WmfExcludeClipRectRecord() {
    }

    /**
     * Each edge is cast to short, so values outside -32768..32767 wrap: 40000 is stored as -25536.
     */
    public WmfExcludeClipRectRecord(int left, int top, int right, int bottom) {
        this.left = (short) left;
        this.top = (short) top;
        this.right = (short) right;
        this.bottom = (short) bottom;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The parameter words are stored last-first: bottom at offset 0, right at 2, top at 4,
        // left at 6.
        left = LittleEndian.getWORD(data, offset + 6);
        top = LittleEndian.getWORD(data, offset + 4);
        right = LittleEndian.getWORD(data, offset + 2);
        bottom = LittleEndian.getWORD(data, offset + 0);
    }

    @Override
    public int getInheritedSize() {
        // Matches the four 16-bit words that read consumes and write produces.
        return 8;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset + 6, left);
        LittleEndian.putWORD(data, offset + 4, top);
        LittleEndian.putWORD(data, offset + 2, right);
        LittleEndian.putWORD(data, offset + 0, bottom);
        return offset + 8;
    }

    @Override
    public int getId() {
        return WMF_REC_EXCLUDECLIPRECT;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // Width and height are edge differences: left 10, top 20, right 110, bottom 70 give a 100
        // by 50 rectangle at (10, 20); a right smaller than left gives a negative width, passed on
        // as is.
        target.modifyClipUser(new java.awt.Rectangle(left, top, right - left, bottom - top), MetafilePlayer.RGN_DIFF);
        super.render(target, parent, recIndex);
    }
}
