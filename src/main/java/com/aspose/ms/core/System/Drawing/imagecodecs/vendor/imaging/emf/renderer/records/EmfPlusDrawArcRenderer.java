/*
 * Draws an arc for a draw-arc record. The pen is looked up in the player's object table and
 * converted with PenConverter, then used with the record's bounding rectangle and its start and
 * sweep angles.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawArc;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

public class EmfPlusDrawArcRenderer implements EmfPlusRenderer {

	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
		// Only the low 8 bits of the object id index the object table; for example, an id of
		// 0x1A05 selects slot 0x05. The object found there is cast to EmfPlusPen, so a slot
		// holding another kind of object fails with ClassCastException.
		EmfPlusDrawArc drawArc = (EmfPlusDrawArc) record;

		// Get pen
		EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawArc.getObjectId() & 0xff);
		Pen msPen = PenConverter.convert(emfPlusPen);

		// Get Rectangle
		RectangleF emfPlusRect = drawArc.getRectangleData();
		// The EMF+ rectangle is cast to the drawing RectangleF type that drawArc expects.
		com.aspose.ms.System.Drawing.RectangleF msRect = RectangleExtensions.cast(emfPlusRect);

		target.getMsGraphics().drawArc(msPen, msRect, drawArc.getStartAngle(), drawArc.getSweepAngle());
	}

}
