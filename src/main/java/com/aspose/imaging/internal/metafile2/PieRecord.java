package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

/**
 * A drawing record (META_PIE) with the image data attached to it, if any.
 */
final class PieRecord extends MetafileRecord2
{
    MetafileDataBlock imageData;

    PieRecord(WmfRecord record, WmfMetafileImage source)
    {
        super(record, source);
    }
}
