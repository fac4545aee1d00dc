package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

/**
 * A drawing record (META_POLYPOLYGON) with the image data attached to it, if any.
 */
final class PolyPolygonRecord2 extends MetafileRecord2
{
    MetafileDataBlock imageData;

    PolyPolygonRecord2(WmfRecord record, WmfMetafileImage source)
    {
        super(record, source);
    }
}
