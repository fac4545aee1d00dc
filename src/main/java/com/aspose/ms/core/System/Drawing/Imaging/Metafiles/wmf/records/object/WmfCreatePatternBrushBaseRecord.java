package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfBitmapBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * Creates a logical rectangular brush that has the pattern and size specified in an image's header.
 */
public abstract class WmfCreatePatternBrushBaseRecord extends WmfRecord {

    short type;
    short usage;
    BitmapData patternBitmap;

    WmfCreatePatternBrushBaseRecord() {
    }

    WmfCreatePatternBrushBaseRecord(TextureBrushData brush) {
        this.type = brush.getType();
        this.usage = brush.getUsage();
        this.patternBitmap = brush.getTexture();
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        int pos = offset;
        // The layout is a type WORD, then a usage WORD, then the bitmap, giving a 4-byte prefix.
        this.type = LittleEndian.getWORD(data, pos);
        pos += 2;

        this.usage = LittleEndian.getWORD(data, pos);
        pos += 2;

        this.patternBitmap = new BitmapData();
        // The remaining length is computed as length minus the bytes consumed since offset,
        // which equals the bitmap size.
        this.patternBitmap.read16(data, pos, length - (pos - offset), false);
    }

    /**
     * Gets the size of record (without 6 bytes of header)
     * @return size of data to store in record
     */
    @Override
    public int getInheritedSize() {
        // The 4 bytes are the type and usage WORDs. This must match write.
        return 4 + this.patternBitmap.getSize16(); // not including 6 bytes of the header.
    }

    /**
     * Serialize the record structure to data array
     * @param data array to fill.
     * @param offset offset in that array.
     * @return offset of next record data.
     */
    @Override
    public int write(byte[] data, int offset) {
        int pos = offset;
        LittleEndian.putWORD(data, pos, this.type);
        pos += 2;
        LittleEndian.putWORD(data, pos, this.usage);
        pos += 2;
        // The bitmap writer returns the next offset, so its result is passed straight through.
        pos = this.patternBitmap.write16(data, pos);
        return pos;
    }

    /**
     * Render the record to metafile surface.
     * @param target EmfPlusPlayer
     * @param parent MetafileImage
     * @param recordIndex record index
     */
    @Override
    public void render(MetafilePlayer target,
                       MetafileImage parent,
                       int recordIndex) throws MetafilesException {
        // create new brush
        EmfBitmapBrush brush = new EmfBitmapBrush(this.patternBitmap.getImage());

        // Add brush object to metafile object
        target.addObject(brush);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }


    /**
     * This field can be: <strong>BS_DIBPATTERN8X8, BS_DIBPATTERNPT</strong>.
     */
    public short getType() {
        return this.type;
    }

    /**
     * This field can be: <strong>DIB_RGB_COLORS, DIB_PAL_COLORS</strong>.
     */
    public short getUsage() {
        return this.usage;
    }

    public BitmapData getPatternBitmap() {
        return this.patternBitmap;
    }
}
