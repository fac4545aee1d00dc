/*
 * Unicode form of the text-output record: isUnicode returns true and the id is 84.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextData32;

import java.awt.Rectangle;

/**
 * Implements Unicode ExtText Record.
 */
public final class EmfExtTextOutWRecord extends EmfTextOutBaseRecord {

    public EmfExtTextOutWRecord() {
    }
    
    /**
     * Builds a record in code from text data and bounds, setting graphics mode 2 and unit X and Y
     * scales so no read is needed.
     */
    public EmfExtTextOutWRecord(TextData32 textData, Rectangle bounds) {
        this.textData = textData;
        this.bounds = bounds;
        graphicsMode = 2;
        scaleX = 1.0f;
        scaleY = 1.0f;
    }

    @Override
    protected boolean isUnicode() {
        return true;
    }

    @Override
    public int getId() {
        return 84;
    }

}
