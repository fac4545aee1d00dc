package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

/**
 * A drawing record (a set of polylines) with the image data attached to it, if any.
 */
final class PolyPolylineRecord extends MetafileRecord2
{
    MetafileDataBlock imageData;

    PolyPolylineRecord(WmfRecord record, WmfMetafileImage source)
    {
        super(record, source);
    }
}
