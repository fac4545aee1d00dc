package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

/**
 * A record carrying private data (an escape record): the data bytes.
 */
class PdfNumbers extends MetafileRecord2
{
    byte[] data;

    PdfNumbers(WmfRecord record, WmfMetafileImage source, byte[] data)
    {
        super(record, source);
        this.data = data == null ? new byte[0] : data;
    }
}
