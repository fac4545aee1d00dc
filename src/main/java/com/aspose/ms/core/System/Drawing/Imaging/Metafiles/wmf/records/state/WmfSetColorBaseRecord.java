/*
 * Gives the colour-setting records a shared parameter block of one four-byte COLORREF. read and
 * write convert between the bytes and a java.awt.Color, while subclasses supply the id and pass
 * the colour to the player in render.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Color;
import java.io.IOException;

/**
 * Base of the records that set a colour: one COLORREF.
 */
public abstract class WmfSetColorBaseRecord extends WmfRecord {
    /**
     * Starts as black, so a record that is neither read nor given a colour plays back black.
     */
    protected Color color = Color.BLACK;

    protected WmfSetColorBaseRecord() {
    }

    protected WmfSetColorBaseRecord(Color color) {
        this.color = color;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // Four bytes at offset become the colour; write stores it back in the same four bytes.
        color = LittleEndian.getCOLOREF(data, offset);
    }

    @Override
    public int getInheritedSize() {
        return 4;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putCOLOREF(data, offset, color);
        // The returned offset is four past the start, just after the COLORREF.
        return offset + 4;
    }

    public Color getColor() {
        return color;
    }
}
