/*
 * A WMF window-origin record built on the shared point record. Playing it moves the player's
 * window origin to the stored point, then passes the same arguments to the base render.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfPointBaseRecord;

import java.awt.Point;

public final class WmfSetWindowOrgRecord extends WmfPointBaseRecord {
    public WmfSetWindowOrgRecord() {
    }

    public WmfSetWindowOrgRecord(final int x, final int y) {
        this.point = new Point(x, y);
    }

    public int getId() {
        // META_SETWINDOWORG
        return 523;
    }

    public void render(final MetafilePlayer target, final MetafileImage parent, final int recIndex)
        throws MetafilesException {
        // The origin reaches the player before whatever the base render does.
        target.setWindowOrg(this.point);
        super.render(target, parent, recIndex);
    }
}
