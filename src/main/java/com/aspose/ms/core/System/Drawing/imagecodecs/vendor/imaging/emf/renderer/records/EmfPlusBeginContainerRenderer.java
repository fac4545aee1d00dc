/*
 * Opens a graphics container on the player from a begin-container record. It passes the stack
 * index along with the destination and source rectangles and the page unit.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusBeginContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

public class EmfPlusBeginContainerRenderer implements EmfPlusRenderer {

	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
		EmfPlusBeginContainer beginContainer = (EmfPlusBeginContainer) record;

		// Both rectangles are cast from the EMF+ rectangle type to the drawing RectangleF before
		// the call. The page unit is passed on as the raw integer from the record, with no
		// conversion.
		RectangleF msDestRect = RectangleExtensions.cast(beginContainer.getDestRect());
		RectangleF msSrcRect = RectangleExtensions.cast(beginContainer.getSrcRect());
		int pageUnit = beginContainer.getPageUnit();

		target.emfPlusBeginContainer(beginContainer.getStackIndex(), msDestRect, msSrcRect, pageUnit);
	}



}
