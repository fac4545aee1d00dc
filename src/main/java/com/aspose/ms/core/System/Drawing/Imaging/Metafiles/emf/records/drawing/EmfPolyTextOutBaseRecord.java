/*
 * Shared logic for records that carry several text entries. read parses bounds, a graphics mode,
 * two scale floats and a counted array of TextData32 entries from little-endian bytes, and write
 * emits the same layout. getInheritedSize must agree with what write produces. doRender passes
 * everything to the player's drawPolyText. Subclasses only choose whether the text is Unicode, and
 * that choice steers how each entry is parsed, sized and written.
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

public abstract class EmfPolyTextOutBaseRecord extends EmfRecord {
    Rectangle bounds;
    int graphicsMode;
    float scaleX;
    float scaleY;
    TextData32[] textData;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The fixed header is 32 bytes: 16 for bounds, 4 for the graphics mode, 8 for the two
        // scales and 4 for the count. These are the same 32 bytes that getInheritedSize adds.
        this.bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;
        this.graphicsMode = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // wrap sets the buffer position to offset, so the two relative getFloat calls read bytes
        // offset through offset+7 in little-endian order.
        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        this.scaleX = byteBufer.getFloat();
        this.scaleY = byteBufer.getFloat();
        offset += 8; // float scaleX, scaleY;

        int textCount = LittleEndian.getDWORD(data, offset);
        offset += 4;
        // A negative count, or one larger than the bytes left, is rejected before any array is
        // allocated. For example, with 100 bytes of data and offset at 40, at most 60 entries
        // pass.
        if (textCount < 0 || textCount > data.length - offset) {
            throw new IOException("Invalid text count: " + textCount);
        }

        this.textData = new TextData32[textCount];
        for (int i = 0; i < textData.length; i++) {
            textData[i] = new TextData32();
            // Each entry's read returns the number of bytes it consumed, and adding that moves
            // offset to the start of the next entry.
            offset += this.textData[i].read(data, offset, -8, this.isUnicode());
        }
    }

    @Override
    public int getInheritedSize() {
        // Starting at zero means a record whose textData is still null reports just the 32-byte
        // header.
        int textSize = 0;
        if (this.textData != null) {
            for (int i = 0; i < this.textData.length; i++) {
                // Each entry's size is requested with the running total of the earlier entries as
                // its second argument.
                textSize += this.textData[i].getSize(isUnicode(), textSize);
            }
        }
        return 32 + textSize;
    }

    @Override
    public int write(byte[] data, int offset) {
        // The base lies 8 bytes before the payload, so offset - offsetBase below gives each
        // entry's position from that base. For example, the first entry, at payload+32, is given
        // 40.
        int offsetBase = offset - 8;

        LittleEndian.putRECTL(data, offset, this.bounds);
        offset += 16;

        LittleEndian.putDWORD(data, offset, this.graphicsMode);
        offset += 4;

        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        byteBufer.putFloat(this.scaleX);
        byteBufer.putFloat(this.scaleY);
        offset += 8; // float scaleX, scaleY;

        // The count comes from the array length, which keeps it consistent with the entries
        // written after it.
        LittleEndian.putDWORD(data, offset, this.textData.length);
        offset += 4;

        for (int i = 0; i < this.textData.length; i++) {
            // Entry write returns the new offset, so it is assigned. Entry read, by contrast,
            // returns a length that is added.
            offset = this.textData[i].write(data, offset, offset - offsetBase, this.isUnicode());
        }

        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // All entries render in one call, using the graphics mode and scales from the header.
        target.drawPolyText(parent, textData, graphicsMode, scaleX, scaleY);
    }

    /**
     * This value drives read, getInheritedSize and write alike, so it must not change between
     * calls, or the computed size and the bytes written would disagree.
     */
    protected abstract boolean isUnicode();
}
