/*
 * Turns a clip-path record into a clip on the player's graphics: the path is fetched from the
 * player's object table by id, converted to a GraphicsPath, and combined with the current clip
 * using the record's combine mode.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusSetClipPath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.PathConverter;

public class EmfPlusSetClipPathRenderer implements EmfPlusRenderer {
    public EmfPlusSetClipPathRenderer() {
    }

    @Override
    public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent) throws MetafilesException {
        EmfPlusSetClipPath setClipPath = (EmfPlusSetClipPath) record;
        // The id is masked to its low eight bits, so a stored byte of -1 looks up slot 255; the
        // cast throws ClassCastException if that slot holds an object that is not a path.
        EmfPlusPath emfPlusPath = (EmfPlusPath) target.emfPlusGetGraphicsObject(setClipPath.getObjectId() & 0xFF);
        GraphicsPath msPath = PathConverter.convert(emfPlusPath);
        // Masked the same way, so the mode reaches setClip in the range 0 to 255.
        int combineMode = setClipPath.getCm() & 0xFF;
        target.getMsGraphics().setClip(msPath, combineMode);
    }
}
