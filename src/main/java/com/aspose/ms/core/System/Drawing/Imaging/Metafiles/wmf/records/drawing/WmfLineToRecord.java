/*
 * Draws a line from the player's current position to the record's point. The point comes from the
 * point base record, either read from bytes or passed to the constructor.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfPointBaseRecord;

public final class WmfLineToRecord extends WmfPointBaseRecord {
    public WmfLineToRecord() {
    }

    public WmfLineToRecord(int x, int y) {
        super(x, y);
    }

    public int getId() {
        return 531;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        // The player moves its current position, which later line records continue from.
        target.lineTo(point.x, point.y);
        super.render(target, parent, recordIndex);
    }
}
