package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfPen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Color;
import java.io.IOException;

/**
 * Defines a logical cosmetic pen that has the style, width, and color specified in a structure.
 */
public final class WmfCreatePenIndirectRecord extends WmfRecord {

    short penStyle;
    short penWidth;
    Color penColor;

    public WmfCreatePenIndirectRecord() {
    }


    public WmfCreatePenIndirectRecord(PenData penData) {
        // Assumes penData has a brush. The width is narrowed to a short and silently truncated
        // above 32767.
        this.penColor = penData.getBrush().getColor();
        this.penStyle = (short) penData.getPenStyle();
        this.penWidth = (short) penData.getWidth();
    }


    public WmfCreatePenIndirectRecord(Color penColor) {
        this.penColor = penColor;
    }

    /**
     * Folds join and cap into the style bits. For example, a flat cap with a miter join and dash 0
     * gives 8192 | 512 = 8704.
     */
    public WmfCreatePenIndirectRecord(Pen pen) {
        this.penColor = com.aspose.ms.System.Drawing.Color.toJava(pen.getColor());

        short lineJoin = 0;
        switch (pen.getLineJoin()) {
            case 0: // miter
                lineJoin = 8192; // PS_JOIN_MITER
                break;
            case 1: // bevel
                lineJoin = 4096; // PS_JOIN_BEVEL
                break;
            // Any other join adds no join bits.
            default:
                break;
        }

        short lineCap = 0;
        switch (pen.getEndCap()) {
            case 0: // flat
                lineCap = 512; // PS_ENDCAP_FLAT
                break;
            case 1: // square
                lineCap = 256; // PS_ENDCAP_SQUARE
                break;
            // Any other cap adds no cap bits.
            default:
                break;
        }

        this.penStyle = (short) (pen.getDashStyle() | lineJoin | lineCap);
        // Fractional widths are truncated toward zero, for example 2.7 becomes 2.
        this.penWidth = (short) pen.getWidth();
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        int pos = offset;
        this.penStyle = LittleEndian.getWORD(data, pos);
        pos += 2;
        this.penWidth = LittleEndian.getWORD(data, pos);
        // The step is 4 bytes because the second WORD of the point is skipped. The COLORREF
        // follows at byte 6.
        pos += 4;// Second WORD always zero
        this.penColor = LittleEndian.getCOLOREF(data, pos);
    }

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        return 762;// META_CREATEPENINDIRECT;
    }

    /**
     * Gets record size without standard 6 bytes of header.
     * @return Record size in bytes.
     */
    @Override
    public int getInheritedSize() {
        // The payload is always two style and width WORDs, then one more WORD, then the 4-byte
        // COLORREF, which makes 10 bytes.
        return 10;
    }

    /**
     * Serialize the record structure to data array
     * @param data Array to write record to.
     * @param offset Offset in the array.
     * @return Offset of next data record.
     */
    @Override
    public int write(byte[] data, int offset) {
        int pos = offset;
        LittleEndian.putWORD(data, pos, this.penStyle);
        pos += 2;
        LittleEndian.putWORD(data, pos, this.penWidth); // PenWidth
        pos += 2;
        // Width is written to both WORDs. read uses only the first one.
        LittleEndian.putWORD(data, pos, this.penWidth); // PenHeight
        pos += 2;
        LittleEndian.putCOLOREF(data, pos, this.penColor);
        pos += 4;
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
        // create new pen
        EmfPen pen = new EmfPen(EmfPen.createStroke(this.penStyle, this.penWidth), this.penColor);

        // Add pen object to metafile object
        target.addObject(pen);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }
}
