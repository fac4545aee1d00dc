/*
 * Rectangle record whose rect comes from WmfRectangleBasedRecord. render fills rect and outlines
 * it only when the player reports isPenColorDiff.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRectangleBasedRecord;

import java.awt.Rectangle;

/// <summary>
/// META_RECTANGLE Record.
/// </summary>
public final class WmfRectangleRecord extends WmfRectangleBasedRecord {

    public WmfRectangleRecord() {
    }

    public WmfRectangleRecord(Rectangle rect) {
        super(rect);
    }

    @Override
    public int getId() {
        return 1051;
    }

    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The fill comes first so that the outline, when drawn, lies on top of it rather than
        // being covered.
        target.fillShape(rect);
        if (target.isPenColorDiff()) {
            target.drawShape(rect);
        }
        super.render(target, parent, recordIndex);
    }
}
