/*
 * Stores the arc direction of its record as one 32-bit little-endian integer, round-tripping it
 * through read and write, and hands it to the player's setArcDirection on playback.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

/**
 * EMR_SETARCDIRECTION Record
 * The EMR_SETARCDIRECTION record EMF specifies the direction in which the arc and arcto EMF records 
 * draw in the device context.
 */
public final class EmfSetArcDirectionRecord extends EmfRecord {

    final static int AD_COUNTERCLOCKWISE = 1;
    /**
     * Named direction values; read copies whatever integer the data holds without comparing it to
     * these, so other values reach the player unchanged.
     */
    final static int AD_CLOCKWISE = 2;

    int direction;

    @Override
    public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
        // Only the first 4 bytes at offset are read; length is ignored.
        direction = LittleEndian.getDWORD(data, offset);
    }

    @Override
    public int getId() {
        return 57;
    }

    @Override
    public int getInheritedSize() {
        return 4;
    }

    @Override
    public int write(byte []data, int offset) {
        LittleEndian.putDWORD(data, offset, direction);
        offset += 4;
        // Returns the offset advanced by 4, the same size getInheritedSize reports.
        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.setArcDirection(direction);
    }
}
