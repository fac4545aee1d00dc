/*
 * Holds the two fractions by which the window extent is scaled, as four 16-bit words. read and
 * write share one reversed-order layout, and render hands the numerators and denominators
 * unchanged to the player's scaleWindow.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_SCALEWINDOWEXT: scales the window extent by xNum/xDenom and yNum/yDenom.
 */
public final class WmfScaleWindowExtRecord extends WmfRecord {
    private short xNum;
    private short xDenom;
    private short yNum;
    private short yDenom;

    public WmfScaleWindowExtRecord() {
    }

    /**
     * Each argument is cast to short; 40000 would wrap to -25536.
     */
    public WmfScaleWindowExtRecord(int xNum, int xDenom, int yNum, int yDenom) {
        this.xNum = (short) xNum;
        this.xDenom = (short) xDenom;
        this.yNum = (short) yNum;
        this.yDenom = (short) yDenom;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // yDenom sits at offset 0, yNum at 2, xDenom at 4 and xNum at 6, so the last field is read
        // first.
        xNum = LittleEndian.getWORD(data, offset + 6);
        xDenom = LittleEndian.getWORD(data, offset + 4);
        yNum = LittleEndian.getWORD(data, offset + 2);
        yDenom = LittleEndian.getWORD(data, offset + 0);
    }

    @Override
    public int getInheritedSize() {
        return 8;
    }

    @Override
    public int write(byte[] data, int offset) {
        // Writes the words in the same positions that read takes them from, so a written record
        // reads back with equal values.
        LittleEndian.putWORD(data, offset + 6, xNum);
        LittleEndian.putWORD(data, offset + 4, xDenom);
        LittleEndian.putWORD(data, offset + 2, yNum);
        LittleEndian.putWORD(data, offset + 0, yDenom);
        // Eight bytes were written; the returned offset points past them.
        return offset + 8;
    }

    @Override
    public int getId() {
        return WMF_REC_SCALEWINDOWEXT;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // The fractions reach the player unreduced: xNum 3, xDenom 2 means one and a half times
        // the width, and a zero denominator is not checked here.
        target.scaleWindow(xNum, xDenom, yNum, yDenom);
        super.render(target, parent, recIndex);
    }
}
