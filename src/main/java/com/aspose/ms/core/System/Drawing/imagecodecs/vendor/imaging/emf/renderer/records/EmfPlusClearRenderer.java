/*
 * Clears the player's current graphics to the color stored in a clear record.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusClear;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ObjectsConverters;

public class EmfPlusClearRenderer implements EmfPlusRenderer {

	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
		EmfPlusClear clear = (EmfPlusClear) record;
		// The record holds a packed 32-bit ARGB color. ObjectsConverters turns it into a drawing
		// Color before clear is called on the graphics the player currently exposes.
		target.getMsGraphics().clear(ObjectsConverters.convert(clear.getArgb32Color()));
	}

}
