/*
 * A line-to record holding a single target point. Rendering asks the player to draw a line from
 * its current position to that point; the record is either read from data or built from two
 * coordinates.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfPointBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;

public final class EmfLineToRecord extends EmfPointBaseRecord // RecordNumber 54
{
    public EmfLineToRecord()
    {
    }

    /**
     * Sets the inherited point directly, so the record can be rendered without reading it from
     * data.
     */
    public EmfLineToRecord(int x, int y)
    {
        this.point = new Point(x, y);
    }

    @Override
    public int getId()
    {
        return 54;
    }


    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException
    {
        target.lineTo(point.x, point.y);
    }
}
