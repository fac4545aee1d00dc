/*
 * Wraps a WMF escape record. Its data bytes go to PdfNumbers, which stores an empty array in place
 * of null, and the escape type is kept as read.
 */
package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape.WmfEscapeRecord;

/**
 * META_ESCAPE: the escape function (15 = MFCOMMENT) and its data.
 */
final class MarkerRecord extends PdfNumbers
{
    final int type;

    MarkerRecord(WmfEscapeRecord record, WmfMetafileImage source)
    {
        super(record, source, record.getData());
        this.type = record.getType();
    }
}
