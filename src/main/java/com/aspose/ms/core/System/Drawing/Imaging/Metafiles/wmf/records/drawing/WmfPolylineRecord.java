/*
 * Open polyline record that keeps its points through WmfPointsBaseRecord, as the polygon record
 * does. render only strokes the points through polyLine, with no fill, before deferring to the
 * superclass.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Point;

/// <summary>
/// META_POLYLINE Record.
/// </summary>
public final class WmfPolylineRecord extends WmfPointsBaseRecord {

    public WmfPolylineRecord() {
    }

    public WmfPolylineRecord(Point[] points) {
        super(points);
    }

    /**
     * Only this id and render set this record apart from the polygon record.
     */
    @Override
    public int getId() {
        return 805;
    }

    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.polyLine(points);
        super.render(target, parent, recordIndex);
    }
}
