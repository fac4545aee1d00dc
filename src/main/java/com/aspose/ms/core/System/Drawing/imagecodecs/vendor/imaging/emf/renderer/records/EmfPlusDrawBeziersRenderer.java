/*
 * Draws a sequence of Bezier curves for a draw-beziers record, using a pen from the player's
 * object table and the record's point data.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawBeziers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

public class EmfPlusDrawBeziersRenderer implements EmfPlusRenderer {

	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
		// As in the arc renderer, the low 8 bits of the object id select the slot, and the slot
		// must hold an EmfPlusPen or the cast fails. A new Pen is converted for each record.
		EmfPlusDrawBeziers drawBeziers = (EmfPlusDrawBeziers) record;

		// Get pen
		EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawBeziers.getObjectId() & 0xff);
		Pen msPen = PenConverter.convert(emfPlusPen);

		// Get points
		Array emfPlusPoints = drawBeziers.getPointData();
		// The record's relative flag is passed to PointExtensions.convert because it governs how
		// the stored point data is read. The third argument is false here, whereas the
		// closed-curve renderer passes true.
		PointF[] msPoints = PointExtensions.convert(emfPlusPoints, drawBeziers.getRelative(), false);

		target.getMsGraphics().drawBeziers(msPen, msPoints);
	}

}
