/*
 * Represents the record that moves the player's current position to a stored point; the point
 * comes from the point base class, and rendering only passes its coordinates to the player's
 * moveTo.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfPointBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;

public final class EmfMoveToExRecord extends EmfPointBaseRecord {
    public EmfMoveToExRecord()
    {
    }

    public EmfMoveToExRecord(int x, int y) {
        point = new Point(x, y);
    }

    @Override
    public int getId() {
        return 27;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Rendering needs point to be set, either by the two-argument constructor or by the base
        // class reading record data.
        target.moveTo(point.x, point.y);
    }
}
