/*
 * Bitmap brush record with id 94; reading, writing and rendering are inherited from the shared
 * bitmap-brush base record.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;

public final class EmfCreateDIBPatternBrushPtRecord extends EmfCreateBitmapBrushBaseRecord {

	public EmfCreateDIBPatternBrushPtRecord() {
	}

	/**
	 * Fills the base fields from the texture brush so that the inherited write can serialize it.
	 */
	public EmfCreateDIBPatternBrushPtRecord(TextureBrushData brush, int index) {
		this.bitmapData = brush.getTexture();
		this.usage = brush.getUsage();
		this.index = index;
	}

	@Override
	public int getId() {
		return 94;
	}


}
