/*
 * Polygon fill mode record: it keeps the inherited mode, can be created directly with a mode for
 * writing, and on playback forwards the mode to setPolyFillMode.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * EMR_SETPOLYFILLMODE Record
 * The EMR_SETPOLYFILLMODE record defines the polygon fill mode for GDI polygon and polyline EMF records.
 */
public final class EmfSetPolyFillModeRecord extends EmfSetModeBaseRecord {
	public EmfSetPolyFillModeRecord() {
	}

	public EmfSetPolyFillModeRecord(int mode) {
		// Stores the value unchecked; whatever integer is given reaches the player.
		this.mode = mode;
	}

	@Override
	public int getId() {
		return 19;
	}

    @Override
	protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The player decides what the value means; this record does no interpretation.
        target.setPolyFillMode(mode);
	}
}
