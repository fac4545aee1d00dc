/*
 * Shared logic for records that carry one text entry. read parses bounds, a graphics mode, two
 * little-endian float scales and one TextData32, and write emits the same layout. doRender hands
 * these values to the player's drawText. Subclasses choose Unicode handling, which the entry's
 * reading, sizing and writing all depend on.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData32;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Rectangle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class EmfTextOutBaseRecord extends EmfRecord {
    protected Rectangle bounds;
    protected int graphicsMode;
    protected float scaleX;
    protected float scaleY;

    protected TextData32 textData;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The fixed part is 28 bytes: 16 for bounds, 4 for the graphics mode and 8 for the scales.
        // Unlike the multi-text record, there is no count field.
        this.bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        this.graphicsMode = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // wrap positions the buffer at offset, so the two getFloat calls read the scales in place.
        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        this.scaleX = byteBufer.getFloat();
        this.scaleY = byteBufer.getFloat();
        offset += 8; // float scaleX, scaleY;

        this.textData = new TextData32();
        // The entry's read returns the bytes it consumed; offset is advanced, though nothing
        // further is read.
        offset += this.textData.read(data, offset, -8, this.isUnicode());
    }

    @Override
    public int getInheritedSize() {
        // The size is the 28-byte fixed part plus the entry's size, with 28 passed as the second
        // argument. textData must already be set, because it is dereferenced here.
        return 28 + this.textData.getSize(isUnicode(), 28);
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putRECTL(data, offset, this.bounds);
        offset += 16;
        LittleEndian.putDWORD(data, offset, this.graphicsMode);
        offset += 4;

        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        byteBufer.putFloat(this.scaleX);
        byteBufer.putFloat(this.scaleY);
        offset += 8; // float scaleX, scaleY;

        // 36 is 28 + 8: the entry's position counted from 8 bytes before the payload, the same
        // base the multi-text record uses as offsetBase.
        offset = this.textData.write(data, offset, 36, this.isUnicode());

        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.drawText(parent, textData, graphicsMode, scaleX, scaleY);
    }

    /**
     * The same answer governs read, getInheritedSize and write, so the size and the written bytes
     * agree.
     */
    protected abstract boolean isUnicode();
}
