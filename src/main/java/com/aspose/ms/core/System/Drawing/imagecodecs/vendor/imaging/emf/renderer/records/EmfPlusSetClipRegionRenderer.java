/*
 * Clips the player's graphics to a region object: the region is looked up by the record's object
 * id, converted by RegionsConverter into a Region, and merged with the current clip using the
 * record's combine mode.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetClipRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.RegionsConverter;

public class EmfPlusSetClipRegionRenderer implements EmfPlusRenderer {
    public EmfPlusSetClipRegionRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetClipRegion setClipRegion = (EmfPlusSetClipRegion) record;
        // Only the low eight bits of the id select the slot, giving 0..255; a region must already
        // be stored there, since any other object type makes the cast throw ClassCastException.
        EmfPlusRegion emfPlusRegion = (EmfPlusRegion) target.emfPlusGetGraphicsObject(setClipRegion.getObjectId()
                & 0xFF);
        Region msRegion = RegionsConverter.convert(emfPlusRegion);
        // The combine mode is masked the same way, so -1 would arrive as 255.
        int combineMode = setClipRegion.getCm() & 0xFF;
        target.getMsGraphics().setClip(msRegion, combineMode);
    }
}
