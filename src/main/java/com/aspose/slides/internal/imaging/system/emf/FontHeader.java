/*
 * Decodes a font description block in this order: a wide logical font, fixed-length UTF-16
 * full-name and style-name fields, code page, flag and range words, family, character set and a
 * 10-byte PANOSE array. read fills the fields in that order and returns the byte count it
 * consumed. Because LogFontWide.read always takes 92 bytes, that count is 318, the value
 * getTotalSize reports.
 */
package com.aspose.slides.internal.imaging.system.emf;

final class FontHeader {
    int read(byte[] buffer, int offset) {
        int startFrom = offset;
        logFont = new LogFontWide();
        offset += logFont.read(buffer, offset);
        char[] fullName = new char[FULL_NAME_CHARS];
        for (int i = 0; i < fullName.length; i++) {
            // Each char is built low byte first.
            fullName[i] = (char)(BlackWhiteModeInfo.readUnsignedByte(buffer, offset ) + (BlackWhiteModeInfo.readUnsignedByte(buffer, offset + 1) << 8));
            offset += 2;
        }
        // The 64-char field is cut at its first NUL. "Arial" followed by zeros yields textLen 5
        // and a five-char string; with no NUL, all 64 chars are kept.
        int textLen = 0;
        while (textLen < fullName.length && (fullName[textLen] != 0)) {
            textLen++;
        }
        if (textLen < fullName.length) {
            char[] text2 = new char[textLen];
            for (int i = 0; i < text2.length; i++) {
                text2[i] = fullName[i];
            }
            fullName = text2;
        }
        this.fullName = new String(fullName);
        char[] styleName = new char[FACE_CHARS];
        for (int i = 0; i < styleName.length; i++) {
            styleName[i] = (char)(BlackWhiteModeInfo.readUnsignedByte(buffer, offset ) + (BlackWhiteModeInfo.readUnsignedByte(buffer, offset + 1) << 8));
            offset += 2;
        }
        // The 32-char style field is trimmed the same way, reusing textLen from zero.
        textLen = 0;
        while (textLen < styleName.length && (styleName[textLen] != 0)) {
            textLen++;
        }
        if (textLen < styleName.length) {
            char[] text2 = new char[textLen];
            for (int i = 0; i < text2.length; i++) {
                text2[i] = styleName[i];
            }
            styleName = text2;
        }
        this.styleName = new String(styleName);
        codePage = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        fontFlags = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        unicodeRange = BlackWhiteModeInfo.readInt(buffer, offset);
        offset += 4;
        // Four bytes between unicodeRange and fontFamily are skipped without being stored.
        offset += 4;
        fontFamily = BlackWhiteModeInfo.readInt(buffer,offset);
        offset += 4;
        charSet = BlackWhiteModeInfo.readInt(buffer,offset);
        offset += 4;
        panose = new byte[10];
        for (int i = 0; i < panose.length; i++) {
            panose[i] = buffer[offset++];
        }
        return offset - startFrom;
    }

    /**
     * The extra 34 bytes are the six 4-byte words plus the 10 PANOSE bytes. logFont must already
     * have been set by read, or this call dereferences null.
     */
    int getTotalSize() {
        // 192 bytes for the two UTF-16 name fields (64 + 32 chars)
        return logFont.getFixedSize() + 192 + 34;
    }

    LogFontWide logFont;
    String fullName;
    String styleName;
    int codePage;
    int fontFlags;
    int unicodeRange;
    int fontFamily;
    int charSet;
    byte[] panose;
    private final static int FULL_NAME_CHARS = 64;
    private final static int FACE_CHARS = 32;
}
