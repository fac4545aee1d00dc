/*
 * A payload-free record with type code 66; it defines no doRender, so playback comes entirely from
 * EmfParameterlessRecord.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;

public final class EmfWidenPathRecord extends EmfParameterlessRecord {
    @Override
    public int getId()
    {
        return 66;
    }
}
