package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;

/**
 * Creates a logical brush that has the pattern and colors specified in an image's header.
 */
public final class WmfDIBCreatePatternBrushRecord extends WmfCreatePatternBrushBaseRecord {

    public WmfDIBCreatePatternBrushRecord() {
    }


    public WmfDIBCreatePatternBrushRecord(TextureBrushData brush) {
        super(brush);
    }

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        // This class differs from the plain pattern-brush record only in its record id.
        return 322;// META_DIBCREATEPATTERNBRUSH
    }
}
