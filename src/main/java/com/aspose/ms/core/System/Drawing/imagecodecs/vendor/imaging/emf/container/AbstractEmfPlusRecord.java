/*
 * Base for EMF+ records that are rendered through the generic metafile-record interface but cannot
 * be read, sized or written through it. Those three calls throw NotImplementedException. Rendering
 * is fixed: it assumes the player is an EmfPlayer and the concrete record is an EmfPlusRecord. It
 * then hands the record to a renderer chosen by the record type.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderersFactory;

import java.io.IOException;

/**
 * Abstract implementation of EMF+ record.
 */
public abstract class AbstractEmfPlusRecord implements IMetafileRecord {
    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        throw new NotImplementedException("Emf+ Record does not implement 'read' method");
    }
    @Override
    public abstract int getId();
    @Override
    public int getInheritedSize() {
        throw new NotImplementedException("Emf+ Record does not implement 'getInheritedSize' method");
    }
    @Override
    public int write(byte[] data, int offset) {
        throw new NotImplementedException("Emf+ Record does not implement 'write' method");
    }
    @Override
    public final void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The cast throws ClassCastException if an EMF+ record is played by any player other than
        // an EmfPlayer.
        EmfPlayer emfPlayer = ((EmfPlayer) target);
        // The player is notified before the renderer runs, so any state it prepares for EMF+
        // drawing is in place when the renderer draws.
        emfPlayer.beforeEmfPlusRecordRender();
        // The renderer is looked up by the record type on each call, so the subclass must also be
        // an EmfPlusRecord.
        EmfPlusRenderer emfPlusRenderer = EmfPlusRenderersFactory.getRendererForRecord(((EmfPlusRecord) this).getType());

        emfPlusRenderer.render(((EmfPlusRecord) this), (emfPlayer), parent);
    }
}
