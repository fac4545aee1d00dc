/*
 * Reads the wide-character logical font layout into the LogFontBase fields: five 32-bit values,
 * eight attribute bytes and a 32-char UTF-16 face name. Unlike the narrow variant, it always
 * consumes 92 bytes, the count getFixedSize reports, and FontHeader adds this count to its own
 * offset.
 */
package com.aspose.slides.internal.imaging.system.emf;

final class LogFontWide extends LogFontBase {

    public LogFontWide() {
    }

    public LogFontWide(LogFontBase v) {
        super(v);
    }

    int read(byte[] buffer, int offset) {
        int startFrom = offset;
        height = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        width = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        escapement = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        orientation = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        weight = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        italic = buffer[offset++];
        underline = buffer[offset++];
        strikeOut = buffer[offset++];
        charSet = buffer[offset++];
        outPrecision = buffer[offset++];
        clipPrecision = buffer[offset++];
        quality = buffer[offset++];
        pitchAndFamily = buffer[offset++];
        char[] cfaceName = new char[FACE_NAME_SIZE];
        for (int i = 0; i < cfaceName.length; i++) {
            cfaceName[i] = BlackWhiteModeInfo.readChar(buffer, offset);
            offset += 2;
        }
        // All 32 chars are read wherever the name ends, then cut at the first NUL. A name filling
        // all 32 chars is kept whole.
        int textLen = 0;
        while (textLen < cfaceName.length && (cfaceName[textLen] != 0)) {
            textLen++;
        }
        if (textLen < cfaceName.length) {
            char[] text2 = new char[textLen];
            for (int i = 0; i < text2.length; i++) {
                text2[i] = cfaceName[i];
            }
            cfaceName = text2;
        }
        faceName = new String(cfaceName);
        return offset - startFrom;
    }

    int getFixedSize() {
        return 92;
    }
}
