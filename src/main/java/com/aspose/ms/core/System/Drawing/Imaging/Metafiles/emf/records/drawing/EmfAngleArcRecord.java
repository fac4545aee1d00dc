/*
 * Holds one angle-arc record: a center point, a radius, and start and sweep angles. read and write
 * walk the same 20-byte little-endian layout in the same order: an 8-byte point, a 4-byte radius
 * and two 4-byte floats, matching getInheritedSize. doRender turns the fields into an open arc on
 * the circle's bounding square and hands it to drawShapeTo, not drawShape.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.awt.geom.Arc2D;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Implements Angle Arc Record.
 */
public final class EmfAngleArcRecord extends EmfRecord {

    Point center;
    int radius;
    float startAngle;
    float sweepAngle;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        center = LittleEndian.getPOINTL(data, offset);
        offset += 8;
        radius = LittleEndian.getDWORD(data, offset);
        offset += 4;
        // The angles are floats, not integers, so a little-endian ByteBuffer view over the next 8
        // bytes decodes them; wrap starts the buffer position at offset, so the two getFloat calls
        // read the start angle and then the sweep angle.
        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        startAngle = byteBufer.getFloat();
        sweepAngle = byteBufer.getFloat();
    }

    @Override
    public int getId() {
        return 41;
    }

    @Override
    public int getInheritedSize() {
        return 20;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putPOINTL(data, offset, center);
        offset += 8;
        LittleEndian.putDWORD(data, offset, radius);
        offset += 4;
        ByteBuffer byteBufer = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        byteBufer.putFloat(startAngle);
        byteBufer.putFloat(sweepAngle);
        // Returns the offset just past the 20 bytes written; starting at 0 it returns 20.
        return offset += 8;
    }

    @Override
    public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The bounding square is centered on the point with side 2*radius; center (10,10) and
        // radius 5 give a square from (5,5) to (15,15). The angles go to Arc2D as read, in
        // degrees.
        Arc2D.Float arc = new Arc2D.Float(center.x - radius, center.y - radius, radius * 2, radius * 2, startAngle, sweepAngle, Arc2D.OPEN);
        target.drawShapeTo(arc);
    }

}
