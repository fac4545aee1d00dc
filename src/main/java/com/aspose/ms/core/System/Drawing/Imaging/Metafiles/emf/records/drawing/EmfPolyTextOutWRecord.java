/*
 * Unicode variant of the multi-text output record, with id 97. Its second constructor builds a
 * record for writing from given text entries and bounds.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData32;

import java.awt.Rectangle;

public final class EmfPolyTextOutWRecord extends EmfPolyTextOutBaseRecord {
    public EmfPolyTextOutWRecord() {
    }

    public EmfPolyTextOutWRecord(TextData32[] textData, Rectangle bounds) {
        // The array reference is stored as given, so later changes to that array show up in
        // getInheritedSize and write.
        this.textData = textData;
        // set default fields
        this.graphicsMode = 2;
        // A later call to read replaces all these values with those parsed from the data.
        this.scaleX = 1;
        this.scaleY = 1;
        this.bounds = bounds;
    }

    @Override
    protected boolean isUnicode() {
        return true;
    }

    @Override
    public int getId() {
        return 97;
    }
}
