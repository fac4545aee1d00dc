package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Sets pixels on the specified device using the device-independent bitmap (DIB)
 * stored in the record.
 */
public final class WmfSetDIBBitsToDeviceRecord extends WmfRecord {

    /**
     * The upper-left corner of the destination rectangle.
     */
    Point destination;
    /**
     * A Rectangle that defines the source rectangle, in logical units, to be set on the player.
     */
    Rectangle source;
    /**
     * A 16-bit unsigned integer that specifies the first scan line in the array.
     */
    short scanStart;
    /**
     * A 16-bit unsigned integer that specifies the number of scan lines found in the array
     * that is pointed to by the buffer.
     */
    short scanCount;
    /**
     * Identifies whether the bitmap info specifies explicit RGB color values
     * or palette indexes.
     */
    boolean usePalette;

    /**
     * The device-independent bitmap.
     */
    BitmapData dib;

    /**
     * Reads metafile record from byte array.
     *
     * @param buffer Input buffer to read from.
     * @param offset Offset of the first byte to read.
     * @param size   The size of the record.
     */
    @Override
    public void read(byte[] buffer, int offset, int size) throws MetafilesException, IOException {
        // Fields are read in file order: color-usage flag, scan count, scan start, source
        // rectangle, destination point, then the bitmap; write() emits them in the same order.
        usePalette = LittleEndian.getWORD(buffer, offset) != 0;
        offset += 2;
        scanCount = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        scanStart = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        // The source rectangle is stored with its words reversed, so the second word is x, the
        // first y, the fourth width and the third height.
        source = new Rectangle(LittleEndian.getWORD(buffer, (offset + 2)), LittleEndian.getWORD(buffer, offset),
                LittleEndian.getWORD(buffer, (offset + 6)), LittleEndian.getWORD(buffer, (offset + 4)));
        offset += 8;
        // The destination point is also stored reversed: the y word comes first and the x word
        // second.
        destination = new Point(LittleEndian.getWORD(buffer, (offset + 2)), LittleEndian.getWORD(buffer, offset));
        offset += 4;
        dib = new BitmapData();
        // The remaining length is passed as size minus offset, so this relies on size counting
        // from the same origin as the buffer offsets.
        dib.read16(buffer, offset, (size - offset), usePalette);
    }

    /**
     * Gets the record identifier.
     *
     * @return The record ID.
     */
    @Override
    public int getId() {
        return 3379;
    }

    /**
     * Returns the size of the record's parameters.
     *
     * @return The size of the parameters.
     */
    @Override
    public int getInheritedSize() {
        // 18 bytes of fixed parameters: three words (6), the reversed rectangle (8) and the
        // reversed point (4), ahead of the bitmap bytes.
        return 18 + dib.getSize();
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
        LittleEndian.putWORD(buffer, offset, (short) (usePalette ? 1 : 0));
        offset += 2;
        LittleEndian.putWORD(buffer, offset, scanCount);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, scanStart);
        offset += 2;
        LittleEndian.putRevPOINTS(buffer, offset, source.getLocation());
        LittleEndian.putRevSIZES(buffer, offset + 4, source.getSize());
        offset += 8;
        LittleEndian.putRevPOINTS(buffer, offset, destination);
        offset += 4;
        offset = dib.write16(buffer, offset);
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
        // Playback always uses one fixed raster operation code and a destination the size of the
        // source, so the DIB is copied at 1:1 with no stretching.
        player.drawImage(13369376, dib.getImage(), new Rectangle(destination, source.getSize()), source);
        super.render(player, canvas, recordIndex);
    }

    /**
     * Gets the upper-left corner of the destination rectangle.
     */
    public Point getDestination() {
        return destination;
    }

    /**
     * Gets the source rectangle.
     */
    public Rectangle getSource() {
        return source;
    }

    /**
     * Gets the first scan line in the array.
     */
    public short getScanStart() {
        return scanStart;
    }

    /**
     * Gets the number of scan lines found in the array pointed to by the buffer.
     */
    public short getScanCount() {
        return scanCount;
    }

    /**
     * Identifies whether the bitmapInfo parameter specifies explicit RGB color values or palette indexes
     */
    public boolean isUsePalette() {
        return usePalette;
    }

    /**
     * Gets the device-independent bitmap.
     */
    public BitmapData getDib() {
        return dib;
    }
}
