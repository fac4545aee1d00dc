package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;

/**
 * EMR_SETLAYOUT Record The EMR_SETLAYOUT record specifies the text layout direction in the playback
 * device context for text EMF records that follow in the enhanced metafile.
 */
public final class EmfSetLayoutRecord extends EmfSetModeBaseRecord {
	/**
	 * Type 115; the layout value is kept for writing but not applied during rendering here.
	 */
	@Override
	public int getId() {
		return 115;
	}
}
