/*
 * Fills a region that was stored earlier in the player's object table. A brush is chosen from the
 * record: a solid brush built from the brush id as an ARGB color when the color flag is set, or
 * else the brush stored at that table slot, converted. The region is then looked up by the low
 * byte of the record's object id, converted, and filled. Both the region and any non-color brush
 * must be in the table before this record plays.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusFillRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.BrushConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.RegionsConverter;

/**
 * Implements rendering engine of the EmfPlusFillRegion class.
 *
 */
public class EmfPlusFillRegionRenderer implements EmfPlusRenderer
{

	/**
	 * Renders specified record by specified graphics object.
	 *
	 * @param record Record to render.
	 * @param target Graphics object to render onto.
	 * @param parent the metafile image for use by the EmfPlusRecord.playRecord method to resolve possible
	 *               cross-references.
	 */
	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException
	{
		// Assigned on both branches below and used only by the final fill call.
		Brush msBrush;

		// The cast throws ClassCastException if a record of another type is passed in.
		EmfPlusFillRegion fillRegion = (EmfPlusFillRegion) record;

		// The color flag decides whether getBrushId is a color value or a table index.
		if (fillRegion.isColor())
		{
			// The id is used directly as packed ARGB, e.g. 0xFFFF0000 gives opaque red.
			msBrush = new SolidBrush(Color.fromArgb(fillRegion.getBrushId()));
		}
		else
		{
			// The brush id is used as given, with no mask; the cast fails if the slot holds a
			// non-brush object.
			EmfPlusBrush emfPlusBrush = (EmfPlusBrush) target.emfPlusGetGraphicsObject(fillRegion.getBrushId());
			msBrush = BrushConverter.convert(emfPlusBrush);
		}

		// Only the low 8 bits of the object id pick the slot, e.g. 0x0103 & 0xff is 3.
		EmfPlusRegion emfPlusRegion =
			(EmfPlusRegion) target.emfPlusGetGraphicsObject(fillRegion.getObjectId() & 0xff);
		// Converts the stored region into a drawing region the graphics can fill.
		Region msRegion = RegionsConverter.convert(emfPlusRegion);
		// Fills the region with the chosen brush.
		target.getMsGraphics().fillRegion(msBrush, msRegion);
	}
}
