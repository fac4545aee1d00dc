/*
 * Bitmap brush record with id 93; all other behaviour is inherited.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

public final class EmfCreateMonoBrushRecord extends EmfCreateBitmapBrushBaseRecord {
	@Override
	public int getId() {
		return 93;
	}


}
