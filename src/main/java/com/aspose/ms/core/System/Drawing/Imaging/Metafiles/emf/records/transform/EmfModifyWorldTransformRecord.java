/*
 * Holds a world-transform change: a 24-byte XFORM followed by a 4-byte mode, 28 bytes in all. read
 * and write keep that layout, and playing passes both to the player, whose modifyTransform decides
 * how the mode combines the matrix with the current transform.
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
 * EMR_MODIFYWORLDTRANSFORM: an XFORM and the mode (1 identity, 2 left multiply, 3 right
 * multiply, 4 set).
 */
public final class EmfModifyWorldTransformRecord extends EmfRecord {
    private AffineTransform transform = new AffineTransform();
    private int mode;

    public EmfModifyWorldTransformRecord() {
    }

    public EmfModifyWorldTransformRecord(AffineTransform transform, int mode) {
        // The given transform is copied, so the caller's later changes to it do not reach this
        // record.
        this.transform = new AffineTransform(transform);
        this.mode = mode;
    }

    @Override
    public int getId() {
        return EMF_REC_MODIFYWORLDTRANSFORM;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        transform = LittleEndian.getXFORM(data, offset);
        // The mode follows the six 4-byte XFORM values, hence offset 24.
        mode = LittleEndian.getDWORD(data, offset + 24);
    }

    @Override
    public int getInheritedSize() {
        // 24 XFORM bytes plus the 4-byte mode; must match write.
        return 28;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putXFORM(data, offset, transform);
        LittleEndian.putDWORD(data, offset + 24, mode);
        return offset + 28;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.modifyTransform(transform, mode);
    }
}
