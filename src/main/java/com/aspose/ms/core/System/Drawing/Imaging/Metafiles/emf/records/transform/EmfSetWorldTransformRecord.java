/*
 * Holds a replacement world transform read from one 24-byte XFORM; write stores it back in the
 * same layout, and playing sets it as the player's transform, with no mode involved.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.transform;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.geom.AffineTransform;
import java.io.IOException;

/**
 * EMR_SETWORLDTRANSFORM: replaces the world transform by an XFORM.
 */
public final class EmfSetWorldTransformRecord extends EmfRecord {
    private AffineTransform transform = new AffineTransform();

    public EmfSetWorldTransformRecord() {
    }

    public EmfSetWorldTransformRecord(AffineTransform transform) {
        // Copied so later changes to the caller's transform don't reach the stored one.
        this.transform = new AffineTransform(transform);
    }

    @Override
    public int getId() {
        return EMF_REC_SETWORLDTRANSFORM;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        transform = LittleEndian.getXFORM(data, offset);
    }

    @Override
    public int getInheritedSize() {
        // Only the 24-byte XFORM; must equal the bytes write fills.
        return 24;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putXFORM(data, offset, transform);
        return offset + 24;
    }

    public AffineTransform getTransform() {
        // Returns the stored instance itself, so changing the result changes what this record
        // writes and plays.
        return transform;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.setTransform(transform);
    }
}
