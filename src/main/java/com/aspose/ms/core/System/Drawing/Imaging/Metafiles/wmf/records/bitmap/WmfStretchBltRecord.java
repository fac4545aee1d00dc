package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Rectangle;
import java.io.IOException;

/**
 * Stretches a device-dependent bitmap from a source rectangle into a destination rectangle.
 */
public final class WmfStretchBltRecord extends WmfRecord {
    /**
     * A 32-bit unsigned integer that defines how the source pixels, the destination device context, and the brush in the device context are to be combined to form the new image on the device context.
     */
    int operation;
    /**
     * Defines source rectangle in source DC.
     */
    Rectangle source;
    /**
     * Defines destination rectangle in destination DC.
     */
    Rectangle destination;
    /**
     * Device dependent bitmap data.
     */
    BitmapData ddb;

    /**
     * Reads metafile record from byte array.
     *
     * @param buffer Input buffer to read from.
     * @param offset Offset of the first byte to read.
     * @param size   The size of the record.
     */
    @Override
    public void read(byte[] buffer, int offset, int size) throws MetafilesException, IOException {
        operation = LittleEndian.getDWORD(buffer, offset);
        offset += 4;
        // All four words are stored in reverse order: the fourth word is x, the third y, the
        // second width and the first height.
        source = new Rectangle(LittleEndian.getWORD(buffer, (offset + 6)), LittleEndian.getWORD(buffer, (offset + 4)),
                LittleEndian.getWORD(buffer, (offset + 2)), LittleEndian.getWORD(buffer, offset));
        offset += 8;
        destination = new Rectangle(LittleEndian.getWORD(buffer, (offset + 6)), LittleEndian.getWORD(buffer, (offset + 4)),
                LittleEndian.getWORD(buffer, (offset + 2)), LittleEndian.getWORD(buffer, offset));
        offset += 8;
        ddb = new BitmapData();
        // Unlike the DIB records, the whole record size is passed here rather than the bytes
        // remaining after the header.
        ddb.read16ddb(buffer, offset, size);
    }

    /**
     * Gets the record identifier.
     *
     * @return The record ID.
     */
    @Override
    public int getId() {
        return 2851;
    }

    /**
     * Returns the size of the record's parameters.
     *
     * @return The size of the parameters.
     */
    @Override
    public int getInheritedSize() {
        // 20 bytes of fixed parameters: the operation DWORD (4) and two reversed rectangles (8
        // each), ahead of the bitmap bytes.
        return 20 + ddb.get16ddbSize();
    }

    /**
     * Writes the WMF record to a Byte array.
     *
     * @param buffer      The bytes array to write to.
     * @param startOffset Offset from which start filling the array.
     * @return The offset after writing the record.
     */
    @Override
    public int write(byte[] buffer, int startOffset) {
        int offset = startOffset;
        LittleEndian.putDWORD(buffer, offset, operation);
        offset += 4;
        LittleEndian.putRevRECTS(buffer, offset, source);
        offset += 8;
        LittleEndian.putRevRECTS(buffer, offset, destination);
        offset += 8;
        return ddb.write16ddb(buffer, offset);
    }

    /**
     * Plays back the record on MetafilePlayer object.
     *
     * @param player      The MetafilePlayer object which uses for drawing.
     * @param canvas      The MetafileImage which contains all parameters for drawing.
     * @param recordIndex Index of the record being played back.
     */
    @Override
    public void render(MetafilePlayer player, MetafileImage canvas, int recordIndex) throws MetafilesException {
        // Unlike SetDIBitsToDevice, the destination keeps its own size, so the image is scaled
        // from source to destination.
        player.drawImage(operation, ddb.getImage(), destination, source);
        super.render(player, canvas, recordIndex);
    }

    /**
     * Gets the operation code.
     */
    public int getOperation() {
        return operation;
    }

    /**
     * Gets the source rectangle in the source DC.
     */
    public Rectangle getSource() {
        return source;
    }

    /**
     * Gets the destination rectangle in the destination DC.
     */
    public Rectangle getDestination() {
        return destination;
    }

    /**
     * Gets the device-dependent bitmap.
     */
    public BitmapData getDdb() {
        return ddb;
    }
}
