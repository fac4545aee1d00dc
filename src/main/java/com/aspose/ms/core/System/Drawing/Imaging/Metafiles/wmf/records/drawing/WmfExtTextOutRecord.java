/*
 * Text-output record whose reading, size and writing are all handed to a single TextData16, which
 * the player then draws. read must run before getInheritedSize, write or render, because textData
 * is created only there.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData16;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

public final class WmfExtTextOutRecord extends WmfRecord {
    TextData16 textData;

    public void read(byte[] data, int offset, int length)
            throws MetafilesException, IOException {
        textData = new TextData16();
        textData.read(data, offset, length);
    }

    public int getId() {
        return 2610;
    }

    /**
     * The record's payload size is whatever the text data reports, so the three delegating methods
     * must agree on its layout.
     */
    public int getInheritedSize() {
        return textData.getSize();
    }

    public int write(byte[] data, int offset) {
        return textData.write(data, offset);
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        target.drawText(parent, textData, 2, 0, 0);
        super.render(target, parent, recordIndex);
    }
}
