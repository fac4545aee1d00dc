/*
 * Carries the viewport extent of a SETVIEWPORTEXTEX record: read takes it from one SIZEL at the
 * payload start, write puts it back at the same place, and playing hands the player a copy of it.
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
 * EMR_SETVIEWPORTEXTEX: the viewport extent in device units.
 */
public final class EmfSetViewportExtExRecord extends EmfRecord {
    /**
     * Starts as 0 by 0, so write has a value to put even before read or setSize is called.
     */
    private Dimension size = new Dimension();

    public EmfSetViewportExtExRecord() {
    }

    public EmfSetViewportExtExRecord(int width, int height) {
        size = new Dimension(width, height);
    }

    @Override
    public int getId() {
        return EMF_REC_SETVIEWPORTEXTEX;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        size = LittleEndian.getSIZEL(data, offset);
    }

    @Override
    public int getInheritedSize() {
        // Must equal what write fills: one SIZEL of two 4-byte values, 8 bytes.
        return 8;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putSIZEL(data, offset, size);
        return offset + 8;
    }

    public Dimension getViewportSize() {
        return size;
    }

    public void setSize(Dimension size) {
        this.size = size;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // A fresh Dimension is passed so the player can change it without altering the size this
        // record writes or returns.
        target.setViewportSize(new Dimension(size));
    }
}
