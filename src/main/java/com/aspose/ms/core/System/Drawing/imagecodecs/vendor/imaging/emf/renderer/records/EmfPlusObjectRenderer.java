package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

/**
 * Implements rendering engine of the EmfPlusObject class.
 *
 */
public class EmfPlusObjectRenderer implements EmfPlusRenderer {

    /**
     * Renders specified record by specified graphics object.
     *
     * @param record Record to render.
     * @param target Graphics object to render onto.
     * @param parent the metafile image for use by the EmfPlusRecord.playRecord
     *               method to resolve possible cross-references.
     */
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage
        parent) throws MetafilesException {
        // The object's payload is stored for later records to look up by id.
        EmfPlusObject emfPlusObject = (EmfPlusObject) record;
        // The id is masked to its low eight bits, so ids differing only above bit 7 share a slot;
        // fill records must mask the same way to find it.
        target.emfPlusSetGraphicsObject(emfPlusObject.getObjectId() & 0xff,
            emfPlusObject.getObjectData());
    }
}
