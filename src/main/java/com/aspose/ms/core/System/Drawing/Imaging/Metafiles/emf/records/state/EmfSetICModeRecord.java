package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;

/**
 * EMR_SETICMMODE Record
 * The EMR_SETICMMODE record enables or disables Image Color Matching (ICM) in the playback device context.
 */
public final class EmfSetICModeRecord extends EmfSetModeBaseRecord {
	/**
	 * Type 98; the mode is stored and written, but nothing is rendered for it here.
	 */
	@Override
	public int getId() {
		return 98;
	}
}
