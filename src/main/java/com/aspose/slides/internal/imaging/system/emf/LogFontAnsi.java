/*
 * Reads the narrow-character variant of a logical font record into the shared LogFontBase fields
 * and returns how many bytes it consumed. Numeric fields are 16-bit, and the eight attribute bytes
 * follow them. The face name is decoded as single-byte characters into faceName, or, if a byte
 * with the high bit set appears, kept raw in faceBytes.
 */
package com.aspose.slides.internal.imaging.system.emf;

final class LogFontAnsi extends LogFontBase {

    public LogFontAnsi() {
    }

    public LogFontAnsi(LogFontBase v) {
        super(v);
    }

    int read(byte[] buffer, int offset) {
        int startFrom = offset;
        height = BlackWhiteModeInfo.readShort(buffer, offset);
        offset += 2;
        width = BlackWhiteModeInfo.readShort(buffer, offset);
        offset += 2;
        // One 16-bit value sets both escapement and orientation, and offset still advances 4.
        escapement = orientation = BlackWhiteModeInfo.readShort(buffer, offset);
        offset += 4;
        weight = BlackWhiteModeInfo.readShort(buffer, offset);
        offset += 2;
        italic = buffer[offset++];
        underline = buffer[offset++];
        strikeOut = buffer[offset++];
        charSet = buffer[offset++];
        outPrecision = buffer[offset++];
        clipPrecision = buffer[offset++];
        quality = buffer[offset++];
        pitchAndFamily = buffer[offset++];
        char[] cfaceName = new char[FACE_NAME_SIZE];
        int faceNameOffset = offset;
        for (int i = 0; i < cfaceName.length; i++) {
            // A byte with the high bit set reads as negative. Decoding stops there, offset is not
            // advanced past it, and the else branch below rescans the name as raw bytes.
            if (buffer[offset] < 0) {
                cfaceName = null;
                break;
            }
            cfaceName[i] = (char)(buffer[offset++]);
            // The NUL is consumed before the break, so "Arial" followed by a zero returns 18 + 6 =
            // 24 bytes, not the 50 of getFixedSize.
            if (cfaceName[i] == 0) break;
        }
        if (cfaceName != null) {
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
        } else {
            int textLen = 0;
            // Raw bytes are taken from the name start up to its first zero, at most 32 of them,
            // and faceName is left as it was.
            while (textLen < FACE_NAME_SIZE && (buffer[faceNameOffset + textLen] != 0)) {
                textLen++;
            }
            faceBytes = new byte[textLen];
            for (int i = 0; i < faceBytes.length; i++)
                faceBytes[i] = buffer[faceNameOffset + i];
        }
        return offset - startFrom;
    }

    int getFixedSize() {
        return 50;
    }
}
