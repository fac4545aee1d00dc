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
 * The WmfStretchDIBRecord class represents a STRETCHDIBITS record.
 * It stretches a device-independent bitmap (in the bitmap stored in the record)
 * to a rectangle in the playback device context.
 */
public final class WmfStretchDIBRecord extends WmfRecord {
    /**
     * Gets the operation code (see BitBlt for more information).
     */
    int operation;
    /**
     * Gets a value that indicates whether the color table in the Bitmap Info parameter
     * was provided and, if so, whether it consists of explicit RGB values or palette indexes.
     */
    short clrUsage;
    /**
     * Gets the source rectangle for the source Bitmap.
     */
    Rectangle source;
    /**
     * Gets the destination rectangle for the player rectangle.
     */
    Rectangle destination;
    /**
     * Gets the Device-Independent Bitmap (DIB) to copy.
     */
    BitmapData bmpData;

    /**
     * Creates new WmfStretchDibRecord.
     */
    public WmfStretchDIBRecord() {
    }

    /**
     * The record is built with a fixed raster operation code, and clrUsage keeps its default of 0.
     */
    public WmfStretchDIBRecord(BitmapData bmp, Rectangle srcRect, Rectangle dstRect) {
        operation = 0xCC0020;
        bmpData = bmp;
        source = srcRect;
        destination = dstRect;
    }

    /**
     * Reads metafile record from byte array.
     *
     * @param buffer Input buffer to read from.
     * @param offset Offset of the first byte to read.
     * @param size   The size of the record.
     */
    @Override
    public void read(byte[] buffer, int offset, int size) throws MetafilesException, IOException {
        // The layout is operation (4), clrUsage (2), source (8) and destination (8), which gives
        // the 22 bytes counted in getInheritedSize.
        operation = LittleEndian.getDWORD(buffer, offset);
        offset += 4;
        clrUsage = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        // Same reversed word order as StretchBlt: height, width, y, x, so the fourth word becomes
        // x.
        source = new Rectangle(LittleEndian.getWORD(buffer, (offset + 6)), LittleEndian.getWORD(buffer, (offset + 4)),
                LittleEndian.getWORD(buffer, (offset + 2)), LittleEndian.getWORD(buffer, offset));
        offset += 8;
        destination = new Rectangle(LittleEndian.getWORD(buffer, (offset + 6)), LittleEndian.getWORD(buffer, (offset + 4)),
                LittleEndian.getWORD(buffer, (offset + 2)), LittleEndian.getWORD(buffer, offset));
        offset += 8;
        bmpData = new BitmapData();
        // The color table is always read as explicit RGB values (false is passed), whatever
        // clrUsage holds.
        bmpData.read16(buffer, offset, size - offset, false);

    }

    /**
     * Gets the record identifier.
     *
     * @return The record ID.
     */
    @Override
    public int getId() {
        return 3907;
    }

    /**
     * Returns the size of the record's parameters.
     *
     * @return The size of the parameters.
     */
    @Override
    public int getInheritedSize() {
        return 22 + bmpData.getSize16();
    }

    /**
     * Writes this object into the byte array "buffer" from "startOffset".
     *
     * @param buffer      Output buffer to write.
     * @param startOffset Offset from which start filling the array.
     * @return Returns the offset of the last written byte plus 1.
     */
    @Override
    public int write(byte[] buffer, int startOffset) {
        int offset = startOffset;
        LittleEndian.putDWORD(buffer, offset, operation);
        offset += 4;
        LittleEndian.putWORD(buffer, offset, clrUsage);
        offset += 2;
        // Words are written one by one in reverse order (height, width, y, x) to match read();
        // each value is cast down to 16 bits, so anything outside the short range wraps.
        LittleEndian.putWORD(buffer, offset, (short) source.height);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, (short) source.width);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, (short) source.y);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, (short) source.x);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, (short) destination.height);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, (short) destination.width);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, (short) destination.y);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, (short) destination.x);
        offset += 2;
        offset = bmpData.write16(buffer, offset);
        return offset;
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
        player.drawImage(operation, bmpData.getImage(), destination, source);
        super.render(player, canvas, recordIndex);
    }

    /**
     * Gets the operation code (see BitBlt for more information).
     */
    public int getOperation() {
        return operation;
    }

    /**
     * Gets a value that indicates whether the color table in the Bitmap Info parameter
     * was provided and, if so, whether it consists of explicit RGB values or palette indexes.
     */
    public short getClrUsage() {
        return clrUsage;
    }

    /**
     * Gets the source rectangle for the source Bitmap.
     */
    public Rectangle getSource() {
        return source;
    }

    /**
     * Gets the destination rectangle for the player rectangle.
     */
    public Rectangle getDestination() {
        return destination;
    }

    /**
     * Gets the Device-Independent Bitmap (DIB) to copy.
     */
    public BitmapData getBmpData() {
        return bmpData;
    }
}
