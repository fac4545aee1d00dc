package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;

/**
 * EMR_REALIZEPALETTE Record The EMR_REALIZEPALETTE record realizes the logical palette currently selected in
 * the playback device context by mapping entries in that palette to the system palette.
 */
public final class EmfRealizePaletteRecord extends EmfParameterlessRecord {
    /**
     * Record type 52 with no parameters; rendering behavior, if any, comes from the parameterless
     * base class.
     */
    @Override
    public int getId() {
        return 52;
    }
}
