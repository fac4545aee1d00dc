package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

/**
 EMF+ unknown record renderer class
 */
public class EmfPlusUnknownRenderer implements EmfPlusRenderer {
    /**
     * EMFPlus record rendering method; unknown records are ignored.
     *
     * @param record        Source EMFPlus record.
     * @param recordPlayer  Metafile player.
     * @param metafileImage Source image of metafile.
     * @throws MetafilesException
     */
    @Override
    public void render(EmfPlusRecord record, EmfPlayer recordPlayer, MetafileImage metafileImage) throws MetafilesException {

    }
}
