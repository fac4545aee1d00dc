/*
 * Carries the window origin of a SETWINDOWORGEX record in logical units; the inherited origin base
 * record reads and writes the point, and playing gives the player a copy.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetOrgBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;

/**
 * EMR_SETWINDOWORGEX: the window origin in logical units.
 */
public final class EmfSetWindowOrgExRecord extends EmfSetOrgBaseRecord {
    public EmfSetWindowOrgExRecord() {
        // Starts at 0,0 so doRender always has a point, even before data is read.
        org = new Point();
    }

    public EmfSetWindowOrgExRecord(int x, int y) {
        org = new Point(x, y);
    }

    @Override
    public int getId() {
        return EMF_REC_SETWINDOWORGEX;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.setWindowOrg(new Point(org));
    }
}
