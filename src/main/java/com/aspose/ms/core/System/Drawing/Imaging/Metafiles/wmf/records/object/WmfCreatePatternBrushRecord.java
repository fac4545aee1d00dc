package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextureBrushData;

/**
 * Creates a logical rectangular brush that has the pattern and size specified in an image's header.
 */
public final class WmfCreatePatternBrushRecord extends WmfCreatePatternBrushBaseRecord {

    public WmfCreatePatternBrushRecord() {
    }

    public WmfCreatePatternBrushRecord(TextureBrushData brush) {
        super(brush);
    }

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        // This class differs from the DIB variant only in its record id.
        return 505;//META_CREATEPATTERNBRUSH;
    }
}
