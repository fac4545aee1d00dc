/*
 * Closed polygon record that draws its points with one stroke-and-fill call on the player, then
 * defers to the superclass render. Reading, writing and sizing come from WmfPointsBaseRecord,
 * which also holds points.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;

import java.awt.Point;

/// <summary>
/// META_POLYGON Record.
/// </summary>
public final class WmfPolygonRecord extends WmfPointsBaseRecord {

    public WmfPolygonRecord() {
    }

    public WmfPolygonRecord(Point[] points) {
        super(points);
    }

    /**
     * This fixed id is what tells this record apart from the polyline record, which shares the
     * same base class.
     */
    @Override
    public int getId() {
        return 804;
    }

    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.strokeAndFillPolygon(this.points);
        super.render(target, parent, recordIndex);
    }
}
