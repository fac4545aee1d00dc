/*
 * Carries the viewport origin of a SETVIEWPORTORGEX record; the inherited origin base record reads
 * and writes the point, and playing gives the player a copy of it.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetOrgBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;

/**
 * EMR_SETVIEWPORTORGEX: the viewport origin in device units.
 */
public final class EmfSetViewportOrgExRecord extends EmfSetOrgBaseRecord {
    public EmfSetViewportOrgExRecord() {
        org = new Point();
    }

    public EmfSetViewportOrgExRecord(int x, int y) {
        org = new Point(x, y);
    }

    @Override
    public int getId() {
        return EMF_REC_SETVIEWPORTORGEX;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // A copy is passed so the player cannot change the stored origin.
        target.setViewportOrg(new Point(org));
    }
}
