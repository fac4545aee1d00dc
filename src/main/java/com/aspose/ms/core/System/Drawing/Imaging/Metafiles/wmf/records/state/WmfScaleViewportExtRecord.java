/*
 * Holds the two fractions by which the viewport extent is scaled, as four 16-bit words. The
 * integer constructor stores given fractions, while the float constructor builds them from
 * factors. read and write share one layout, and render passes the numerators and denominators
 * unchanged to the player's scaleViewport.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * META_SCALEVIEWPORTEXT: scales the viewport extent by xNum/xDenom and yNum/yDenom.
 */
public final class WmfScaleViewportExtRecord extends WmfRecord {
    private short xNum;
    private short xDenom;
    private short yNum;
    private short yDenom;

    public WmfScaleViewportExtRecord() {
    }

    /**
     * All four values are narrowed to short, so anything outside -32768..32767 wraps.
     */
    public WmfScaleViewportExtRecord(int xNum, int xDenom, int yNum, int yDenom) {
        this.xNum = (short) xNum;
        this.xDenom = (short) xDenom;
        this.yNum = (short) yNum;
        this.yDenom = (short) yDenom;
    }

    /** Scales by the factors, written as fractions over a common denominator. */
    public WmfScaleViewportExtRecord(float sx, float sy) {
        // Starting at 1000 keeps three decimal digits of each factor when both scaled values fit a
        // short.
        int denom = 1000;
        // Drops a digit while either scaled factor would exceed 32767: sx 1.5, sy 2 give 1500 and
        // 2000, which fit, but sx 50 gives 50000, so denom falls to 100 and xNum to 5000. Math.abs
        // makes negative factors follow the same limit.
        while (denom > 1 && (Math.abs(sx * denom) > Short.MAX_VALUE || Math.abs(sy * denom) > Short.MAX_VALUE)) {
            denom /= 10;
        }
        // The loop stops at denom 1, so a factor above 32767 still overflows here: 40000 rounds to
        // 40000 and the short cast wraps it to -25536. Rounding also drops finer digits, as 0.3333
        // becomes 333/1000.
        this.xNum = (short) Math.round(sx * denom);
        this.xDenom = (short) denom;
        this.yNum = (short) Math.round(sy * denom);
        this.yDenom = (short) denom;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The words run yDenom, yNum, xDenom, xNum from offset 0 upward, the reverse of the field
        // order.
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
        LittleEndian.putWORD(data, offset + 6, xNum);
        LittleEndian.putWORD(data, offset + 4, xDenom);
        LittleEndian.putWORD(data, offset + 2, yNum);
        LittleEndian.putWORD(data, offset + 0, yDenom);
        return offset + 8;
    }

    @Override
    public int getId() {
        return WMF_REC_SCALEVIEWPORTEXT;
    }

    @Override
    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // No division happens here, so a zero denominator reaches the player as is.
        target.scaleViewport(xNum, xDenom, yNum, yDenom);
        super.render(target, parent, recIndex);
    }
}
