package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

/**
 * A WMF record: the parsed record of the metafile engine and the metafile it belongs to.
 */
class MetafileRecord2 implements MetafileEntry
{
    final WmfRecord record;
    final WmfMetafileImage source;

    MetafileRecord2(WmfRecord record, WmfMetafileImage source)
    {
        this.record = record;
        this.source = source;
    }

    /** The WMF function number. */
    public int getType()
    {
        return record.getId();
    }

    /** The record size in bytes, header included. */
    public int getSize()
    {
        return record.getSize();
    }

    void play(RenderState state, MetafileImage2 image, int index) throws MetafileException
    {
        state.play(record, source, image, index);
    }
}
