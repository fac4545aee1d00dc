/*
 * Pattern block-transfer record: a four-byte operation code, then a rectangle stored as four
 * two-byte fields in reverse order. Rendering passes the operation and the rectangle to the
 * player's image drawing with no source image.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Rectangle;
import java.io.IOException;

public final class WmfPatBltRecord extends WmfRecord {

    Rectangle rect;
    int operation;

    public void read(byte[] data, int offset, int length)
            throws MetafilesException, IOException {
        operation = LittleEndian.getDWORD(data, offset);
        offset += 4;
        // The bytes after the operation hold height, width, y and x, so each field is read from
        // the end backwards. write stores them in that same order.
        rect = new Rectangle(LittleEndian.getWORD(data, offset + 6)
                , LittleEndian.getWORD(data, offset + 4)
                , LittleEndian.getWORD(data, offset + 2)
                , LittleEndian.getWORD(data, offset));
    }

    public int getId() {
        return 1565;
    }

    public int getInheritedSize() {
        return 12;
    }

    public int write(byte[] data, int offset) {
        LittleEndian.putDWORD(data, offset, operation);
        offset += 4;

        LittleEndian.putWORD(data, offset, (short) rect.height);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) rect.width);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) rect.y);
        offset += 2;
        LittleEndian.putWORD(data, offset, (short) rect.x);
        offset += 2;

        return offset;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {

        // The same rectangle serves as both source and destination, and the image argument is
        // null, so the operation code alone determines the result.
        target.drawImage(operation, null, rect, rect);
        super.render(target, parent, recordIndex);
    }
}
