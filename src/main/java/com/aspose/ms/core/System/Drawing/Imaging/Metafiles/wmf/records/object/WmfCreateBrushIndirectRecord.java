/*
 * Holds the data of a WMF create-brush-indirect record and moves it between three forms: the
 * record bytes, a drawing-library Brush, and an EmfBrush in the player's object table. The record
 * is filled by read, by a constructor, or by getFromBrush. getInheritedSize and write serialize it
 * back through the same BrushData. During playback, render turns the data into an EmfBrush and
 * adds it to the player.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Color;
import java.io.IOException;

/**
 * Defines a brush object for use in subsequent drawing operations.
 */
public final class WmfCreateBrushIndirectRecord extends WmfRecord {
    /**
     * Shared by read, write, getInheritedSize, render and createPenIndirectRecord; the no-argument
     * constructor leaves it null until read is called.
     */
    BrushData brushData;

    public WmfCreateBrushIndirectRecord() {
    }

    public WmfCreateBrushIndirectRecord(BrushData brush) {
        this.brushData = brush;
    }

    /**
     * The parameters come in style, color, hatch order but are handed to BrushData as hatch,
     * color, style.
     */
    public WmfCreateBrushIndirectRecord(int style, Color color, int hatch) {
        this.brushData = new BrushData(hatch, color, style);
    }

    /**
     * Only hatch and solid brushes are mapped; any other brush becomes style 0, hatch 0 and black.
     */
    public static WmfCreateBrushIndirectRecord getFromBrush(Brush brush) {
        int style = 0;
        Color color = Color.BLACK;
        int hatch = 0;

        if (brush instanceof HatchBrush) {
            // Style 2 marks hatch brushes here; solid brushes keep style 0.
            style = 2;
            HatchBrush hb = (HatchBrush) brush;
            // Hatch styles above 6 are not copied, so a hatch style of 9 is written as hatch 0.
            if (hb.getHatchStyle() <= 6) {
                hatch = hb.getHatchStyle();
            }

            color = com.aspose.ms.System.Drawing.Color.toJava(hb.getForegroundColor());
        } else if (brush instanceof SolidBrush) {
            color = com.aspose.ms.System.Drawing.Color.toJava(((SolidBrush) brush).getColor());
        }

        WmfCreateBrushIndirectRecord brushIndirectRecord = new WmfCreateBrushIndirectRecord(style, color, hatch);

        // The background color is kept outside BrushData, so it is set on the finished record; it
        // stays null for solid and other brushes.
        if (brush instanceof HatchBrush) {
            brushIndirectRecord.bkColor = com.aspose.ms.System.Drawing.Color.toJava(((HatchBrush) brush).getBackgroundColor());
        }

        return brushIndirectRecord;
    }

    /**
     * Only the brush color is carried over into the new pen record.
     */
    public WmfCreatePenIndirectRecord createPenIndirectRecord() {
        return new WmfCreatePenIndirectRecord(brushData.getColor());
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // Replaces any earlier brush data and parses it from offset; the length argument is not
        // used.
        this.brushData = new BrushData();
        this.brushData.read16(data, offset);
    }

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        return 764; // META_CREATEBRUSHINDIRECT
    }

    @Override
    public int getInheritedSize() {
        return brushData.getSize16();
    }

    @Override
    public int write(byte[] data, int offset) {
        return brushData.write16(data, offset);
    }

    /**
     * The brush has to be added before the base render, so later select records can find it in the
     * object table.
     */
    @Override
    public void render(MetafilePlayer target,
                       MetafileImage parent,
                       int recordIndex) throws MetafilesException {
        // create new brush
        EmfBrush brush = brushData.createEmfBrush();

        // Add brush object to metafile object
        target.addObject(brush);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }

    /**
     * Filled only by getFromBrush for hatch brushes; it is not read, written or rendered.
     */
    private Color bkColor = null;

    /**
     * Gets the {@link #bkColor}.
     * @return  The bkColor.
     */
    public Color getBkColor() {
        return bkColor;
    }
}
