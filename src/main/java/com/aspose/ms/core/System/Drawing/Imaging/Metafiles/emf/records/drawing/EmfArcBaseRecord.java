package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

/**
 * Base of the arc records (arc, arc-to, chord, pie): the bounding box of the ellipse and the
 * points whose radials give the start and the end of the arc.
 */
abstract class EmfArcBaseRecord extends EmfRecord {
    /** GDI arc direction: counterclockwise (the default) or clockwise. */
    static final int AD_COUNTERCLOCKWISE = 1;
    static final int AD_CLOCKWISE = 2;

    protected Rectangle box = new Rectangle();
    protected Point start = new Point();
    protected Point end = new Point();

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        box = LittleEndian.getRECTL(data, offset);
        start = LittleEndian.getPOINTL(data, offset + 16);
        end = LittleEndian.getPOINTL(data, offset + 24);
    }

    @Override
    public int getInheritedSize() {
        return 32;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putRECTL(data, offset, box);
        LittleEndian.putPOINTL(data, offset + 16, start);
        LittleEndian.putPOINTL(data, offset + 24, end);
        return offset + 32;
    }

    /**
     * The arc from the start radial to the end radial, counterclockwise on the screen unless the
     * direction is clockwise. Equal radials give the whole ellipse.
     */
    protected Arc2D getShape(int arcDirection, int arcType) {
        Arc2D arc = new Arc2D.Double(box.x, box.y, box.width, box.height, 0, 360, arcType);
        if (start.equals(end)) {
            return arc;
        }
        arc.setAngles(start.x, start.y, end.x, end.y);
        if (arcDirection == AD_CLOCKWISE) {
            double extent = arc.getAngleExtent();
            arc.setAngleExtent(-(360 - extent));
        }
        return arc;
    }
}
