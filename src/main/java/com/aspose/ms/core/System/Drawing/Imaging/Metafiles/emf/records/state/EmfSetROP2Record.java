/*
 * Binary raster operation record: the inherited mode field holds the operation code, set by the
 * mode base class or the one-argument constructor, and playback sends it to setRop2.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * EMR_SETROP2 Record
 * The EMR_SETROP2 record defines the binary raster operation mode for the playback device context.
 */
public final class EmfSetROP2Record extends EmfSetModeBaseRecord {
	public EmfSetROP2Record() {
	}

	public EmfSetROP2Record(int rop2) {
		// Reuses the shared mode field rather than a separate one, so rop2 and mode are the same
		// value.
		mode = rop2;
	}

	@Override
	public int getId() {
		return 20;
	}

    @Override
	protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.setRop2(mode);
	}
}
