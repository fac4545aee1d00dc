/*
 * A WMF viewport-origin record built on the shared point record. Playing it sets the player's
 * viewport origin from the stored point, then runs the base render with the same target, image and
 * index.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfPointBaseRecord;

import java.awt.Point;

public final class WmfSetViewportOrgRecord extends WmfPointBaseRecord {
    public WmfSetViewportOrgRecord() {
    }

    public WmfSetViewportOrgRecord(final int x, final int y) {
        // Only this constructor fills the point directly; the no-argument form leaves it unset
        // here.
        this.point = new Point(x, y);
    }

    public int getId() {
        // META_SETVIEWPORTORG
        return 525;
    }

    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        target.setViewportOrg(this.point);
        super.render(target, parent, recIndex);
    }
}
