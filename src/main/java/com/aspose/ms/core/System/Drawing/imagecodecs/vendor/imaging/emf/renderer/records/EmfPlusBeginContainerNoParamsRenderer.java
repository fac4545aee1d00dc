/*
 * Handles the begin-container record that carries no rectangles: it casts the record and passes
 * only its stack index to the player's begin-container call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusBeginContainerNoParams;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusBeginContainerNoParamsRenderer implements EmfPlusRenderer {

	// Opens a new graphics container for transformations and paints
	// Compare EmfPlusBeginContainer

	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
		EmfPlusBeginContainerNoParams beginContainerNoParams = (EmfPlusBeginContainerNoParams) record;
		// No destination rectangle, source rectangle or page unit is passed, so the player's
		// single-argument overload is used here, unlike in the rectangle-bearing variant.
		target.emfPlusBeginContainer(beginContainerNoParams.getStackIndex());
	}

}
