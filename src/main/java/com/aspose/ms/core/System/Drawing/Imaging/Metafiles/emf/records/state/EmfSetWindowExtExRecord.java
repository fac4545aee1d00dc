/*
 * Carries the window extent of a SETWINDOWEXTEX record in logical units: read takes one SIZEL from
 * the payload, write stores it back at the same place, and playing hands the player a copy.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Dimension;
import java.io.IOException;

/**
 * EMR_SETWINDOWEXTEX: the window extent in logical units.
 */
public final class EmfSetWindowExtExRecord extends EmfRecord {
    private Dimension size = new Dimension();

    public EmfSetWindowExtExRecord() {
    }

    public EmfSetWindowExtExRecord(int width, int height) {
        size = new Dimension(width, height);
    }

    @Override
    public int getId() {
        return EMF_REC_SETWINDOWEXTEX;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        size = LittleEndian.getSIZEL(data, offset);
    }

    @Override
    public int getInheritedSize() {
        // Must stay equal to what write fills, 8 bytes for the SIZEL, or the record size and its
        // bytes would disagree.
        return 8;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putSIZEL(data, offset, size);
        return offset + 8;
    }

    public Dimension getWindowSize() {
        return size;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Copied so the player may change its window size without altering what this record writes
        // or returns.
        target.setWindowSize(new Dimension(size));
    }
}
