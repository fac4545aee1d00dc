package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRestore;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;

/**
 * Implements rendering engine of the EmfPlusRestore class.
 *
 */
public class EmfPlusRestoreRenderer implements EmfPlusRenderer {

    /**
     * Renders specified record by specified graphics object.
     *
     * @param record Record to render.
     * @param target Graphics object to render onto.
     * @param parent the metafile image for use by the EmfPlusRecord.playRecord
     *               method to resolve possible cross-references.
     * @throws MetafilesException throws if there is any error during record
     * rendering.
     */
    @Override
    public void render(EmfPlusRecord record, EmfPlayer target,
                       MetafileImage parent) throws MetafilesException {
        // The stack index pairs this restore with the save record that used the same index.
        EmfPlusRestore restore = (EmfPlusRestore) record;
        // Restoring by index lets the player bring back the state saved under that id, not just
        // the most recent one.
        target.emfPlusRestoreGraphicsState(restore.getStackIndex());
    }
}
