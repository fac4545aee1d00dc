package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetOrgBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Point;

/**
 * EMR_SETBRUSHORGEX Record
 * The EMR_SETBRUSHORGEX record defines the origin of the brush that will be selected next into the playback device 
 * context.
 */
public final class EmfSetBrushOrgExRecord extends EmfSetOrgBaseRecord {
	/**
	 * Default form for reading; org stays unset until read fills it in, and rendering would fail
	 * on a null origin.
	 */
	public EmfSetBrushOrgExRecord() {
	}

	public EmfSetBrushOrgExRecord(Point org) {
		// Stores the caller's Point itself, so later changes to that object show in this record.
		this.org = org;
	}

	@Override
	public int getId() {
		return 13;
	}

    @Override
	protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.setBrushOrg(org.x, org.y);
	}
}
