/*
 * Rounded-rectangle record. read and write move a 16-byte rectangle followed by an 8-byte corner
 * size, which is the 24 bytes getInheritedSize reports. doRender turns these into a Java2D
 * RoundRectangle2D that is filled and, depending on the pen state, outlined.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

public final class EmfRoundRectRecord extends EmfRecord {
    Rectangle rectangle;
    Dimension corner;

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // The byte layout is fixed, with the rectangle at offset and the corner at offset+16;
        // write uses the same order.
        this.rectangle = LittleEndian.getRECTL(data, offset);
        offset += 16;
        this.corner = LittleEndian.getSIZEL(data, offset);
        offset += 8;
    }

    @Override
    public int getId() {
        return 44;
    }

    @Override
    public int getInheritedSize() {
        return 24;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putRECTL(data, offset, this.rectangle);
        offset += 16;
        LittleEndian.putSIZEL(data, offset, this.corner);
        offset += 8;
        // Returns the offset just past the 24 bytes written.
        return offset;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The corner width and height become the arc width and height, which RoundRectangle2D
        // treats as the full diameters of the corner ellipse. For example, a 20x10 corner gives
        // each corner a 10x5 radius.
        RoundRectangle2D rrect = new RoundRectangle2D.Float(this.rectangle.x, this.rectangle.y, this.rectangle.width, this.rectangle.height,
                this.corner.width, this.corner.height);
        target.fillShape(rrect);
        // As in EmfRectangleRecord, the outline is added only when isPenColorDiff is true.
        if (target.isPenColorDiff())
            target.drawShape(rrect);
    }
}
