/*
 * Holds a WMF create-font-indirect record as FontData, which read fills from 16-bit record bytes.
 * When binaryData is set, it takes the place of fontData for both size and output. render wraps
 * the FontData in a new EmfFont and adds it to the player's object table. getFontName builds the
 * same kind of font only to return its face name.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.EmfFont;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * Defines a logical font that has the specified characteristics. The font can subsequently be selected as the
 * current font for any device context.
 */
public final class WmfCreateFontIndirectRecord extends WmfRecord {

    FontData fontData;
    /**
     * When this is non-null, getInheritedSize and write both use it, so the size that is reported
     * always matches the bytes that are written.
     */
    byte[] binaryData;

    public WmfCreateFontIndirectRecord() {
    }


    public WmfCreateFontIndirectRecord(FontData fontData) {
        this.fontData = fontData;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        this.fontData = new FontData();
        this.fontData.read16(data, offset);
    }

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        return 763;// META_CREATEFONTINDIRECT
    }

    @Override
    public int getInheritedSize() {
        if (binaryData != null) {
            return binaryData.length;
        } else return fontData.getSize16();
    }

    @Override
    public int write(byte[] data, int offset) {
        if (binaryData != null) {
            System.arraycopy(binaryData, 0, data, offset, binaryData.length);
            // Returns the offset just past the copied bytes; for example, 50 bytes at offset 100
            // give 150.
            return offset + binaryData.length;
        } else return fontData.write16(data, offset);
    }

    @Override
    public void render(MetafilePlayer target,
                       MetafileImage parent,
                       int recordIndex) throws MetafilesException {
        // create new font
        EmfFont font = new EmfFont(target, fontData);

        // Add font object to metafile object
        target.addObject(font);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }

    /**
     * Builds a throwaway EmfFont that is never added to the player, and returns null until
     * fontData has been set.
     */
    public String getFontName(MetafilePlayer target) {
        if (fontData != null) {
            return (new EmfFont(target, fontData)).getFaceName();
        }
        return null;
    }
}
