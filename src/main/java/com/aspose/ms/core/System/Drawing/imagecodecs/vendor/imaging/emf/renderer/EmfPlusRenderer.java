package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 * Renders one EMF+ record through the player; implementations are shared and stored in a static
 * table, so they should keep no per-record state.
 */
public interface EmfPlusRenderer {
    /**
     * Abstract method of rendering EMFPlus record
     *
     * @param record         Source EMFPlus record.
     * @param recordPlayer   Metafile player.
     * @param metafileImage  Source image of metafile.
     * @throws MetafilesException
     */
    void render(EmfPlusRecord record, EmfPlayer recordPlayer, MetafileImage metafileImage) throws MetafilesException;
}
