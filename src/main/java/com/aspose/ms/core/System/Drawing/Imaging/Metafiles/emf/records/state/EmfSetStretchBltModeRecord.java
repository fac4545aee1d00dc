package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;

/**
 * EMR_SETSTRETCHBLTMODE Record
 * The EMR_SETSTRETCHBLTMODE record defines the bitmap stretching mode.
 */
public final class EmfSetStretchBltModeRecord extends EmfSetModeBaseRecord {
	/**
	 * Type 21; the stretching mode is kept for writing but not applied during rendering here.
	 */
	@Override
	public int getId() {
		return 21;
	}
}
