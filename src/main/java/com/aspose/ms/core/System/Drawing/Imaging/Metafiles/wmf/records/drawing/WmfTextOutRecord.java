/*
 * Text output record that pairs a byte string with a reference point in a TextData. read takes a
 * length-prefixed string, skips to an even boundary, then reads the point. getInheritedSize and
 * write reproduce that layout: 2 length bytes, padded text and 4 point bytes. render passes parent
 * and textData to the player's drawText, then defers to the superclass.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData16;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Point;
import java.io.IOException;

/// <summary>
/// META_TEXTOUT Record.
/// </summary>
public final class WmfTextOutRecord extends WmfRecord {
    TextData textData;

    public WmfTextOutRecord() {
    }

    public WmfTextOutRecord(TextData textData) {
        this.textData = textData;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // strlen counts the text bytes only, without padding.
        int strlen = LittleEndian.getUWORD(data, offset);
        offset += 2;
        textData = new TextData16();
        textData.setTextMB(TextData.readMBChars(data, offset, strlen));
        // the string is padded to an even number of bytes
        offset += (strlen + 1) / 2 * 2;
        // y comes first, then x
        textData.setReference(new Point(LittleEndian.getWORD(data, offset + 2), LittleEndian.getWORD(data, offset)));
    }

    @Override
    public int getId() {
        return (1313);
    }

    @Override
    public int getInheritedSize() {
        // Example: 5 text bytes pad to 6, giving 2 + 6 + 4 = 12.
        return 6 + (this.textData.getTextMB().length + 1) / 2 * 2;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, (short) textData.getTextMB().length);
        offset += 2;
        System.arraycopy(this.textData.getTextMB(), 0, data, offset, this.textData.getTextMB().length);
        offset += this.textData.getTextMB().length;
        // Padding is decided by the parity of offset, so the pad lands right only when write
        // starts at an even offset; in that case an odd text length leaves an odd offset here.
        if ((offset & 1) != 0) {
            offset++;
        }
        // The point is written reversed to match read, which takes y from the first word and x
        // from the second.
        LittleEndian.putRevPOINTS(data, offset, this.textData.getReference());
        offset += 4;
        return offset;
    }

    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.drawText(parent, this.textData, 2, 0.0F, 0.0F);
        super.render(target, parent, recordIndex);
    }
}
