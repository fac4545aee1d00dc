/*
 * Rounded rectangle record that stores two arc sizes ahead of the rectangle handled by
 * WmfRectangleBasedRecord. read and write both put arcHeight first, then arcWidth, and then
 * delegate the rest to the superclass; getInheritedSize adds those 4 bytes to the base size.
 * render builds a Java rounded rectangle from rect and the arcs, fills it, and outlines it only
 * when isPenColorDiff is true.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRectangleBasedRecord;

import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

/**
 * META_ROUNDRECT Record
 */
public final class WmfRoundRectangleRecord extends WmfRectangleBasedRecord {
    short arcWidth; // Coordinates of a rounded rectangle's curvature along the x-axis.
    short arcHeight; // Coordinates of a rounded rectangle's curvature along the y-axis.

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        // Height comes before width in the bytes, so swapping these two reads would swap the
        // curvature axes.
        this.arcHeight = LittleEndian.getWORD(data, offset);
        offset += 2;
        this.arcWidth = LittleEndian.getWORD(data, offset);
        offset += 2;
        super.read(data, offset, length);
    }

    @Override
    public int getId() {
        return (1564);
    }

    @Override
    public int getInheritedSize() {
        return super.getInheritedSize() + 4;
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putWORD(data, offset, this.arcHeight);
        offset += 2;
        LittleEndian.putWORD(data, offset, this.arcWidth);
        offset += 2;
        return super.write(data, offset);
    }

    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // RoundRectangle2D treats arcWidth and arcHeight as the full width and height of each
        // corner arc.
        RoundRectangle2D.Float roundRect = new RoundRectangle2D.Float(rect.x, rect.y, rect.width, rect.height, arcWidth, arcHeight);
        target.fillShape(roundRect);
        if (target.isPenColorDiff()) {
            target.drawShape(roundRect);
        }
        super.render(target, parent, recordIndex);
    }
}
