/*
 * Draws a closed curve for a draw-closed-curve record. It pairs a pen from the player's object
 * table with the record's points and tension.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawClosedCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PenConverter;

public class EmfPlusDrawClosedCurveRenderer implements EmfPlusRenderer {

	// Draws a closed curve through the record's points with the record's tension

	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
		// The pen slot is taken from the low 8 bits of the object id, the slot must hold an
		// EmfPlusPen, and a new Pen is converted for every record.
		EmfPlusDrawClosedCurve drawClosedCurve = (EmfPlusDrawClosedCurve) record;

		// Get pen
		EmfPlusPen emfPlusPen = (EmfPlusPen) target.emfPlusGetGraphicsObject(drawClosedCurve.getObjectId() & 0xff);
		// The points are converted with the record's relative flag and with true as the third
		// argument, where the Beziers renderer passes false.
		Pen msPen = PenConverter.convert(emfPlusPen);

		// Get points
		PointF[] msPoints = PointExtensions.convert(drawClosedCurve.getPointData(), drawClosedCurve.getRelative(), true);

		// The tension is passed through from the record unchanged, while the last argument is
		// always the constant 0, whatever the record holds.
		target.getMsGraphics().drawClosedCurve(msPen, msPoints, drawClosedCurve.getTension(), 0);
	}


}
