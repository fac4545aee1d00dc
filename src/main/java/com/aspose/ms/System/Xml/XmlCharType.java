package com.aspose.ms.System.Xml;

/**
 * Character class table for XML 1.0: one byte of flags per UTF-16 code unit.
 */
public final class XmlCharType {
    public static final int fWhitespace = 1;
    public static final int fLetter = 2;
    public static final int fNCStartNameSC = 4;
    public static final int fNCNameSC = 8;
    public static final int fCharData = 16;
    public static final int fNCNameXml4e = 32;
    /** Char data that may stand in text as is (no control whitespace, '<', '&' or ']'). */
    public static final int fText = 64;
    /** Char data that may stand in an attribute value as is. */
    public static final int fAttrValue = 128;

    private static final XmlCharType instance = new XmlCharType(buildTable());

    /** Flags per code unit; read with {@code & 255}. */
    public final byte[] charProperties;

    private XmlCharType(byte[] table) {
        this.charProperties = table;
    }

    public static XmlCharType getInstance() {
        return instance;
    }

    /** The table never changes, so a copy shares it. */
    public XmlCharType Clone() {
        return new XmlCharType(charProperties);
    }

    private static byte[] buildTable() {
        byte[] t = new byte[0x10000];
        for (int c = 0; c < 0x10000; c++) {
            int f = 0;
            boolean charData = c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD);
            if (c == 0x20 || c == 0x9 || c == 0xA || c == 0xD)
                f |= fWhitespace;
            if (charData)
                f |= fCharData;
            boolean start = isNameStart(c);
            boolean name = start || c == '-' || c == '.' || (c >= '0' && c <= '9') || c == 0xB7
                    || (c >= 0x300 && c <= 0x36F) || (c >= 0x203F && c <= 0x2040);
            if (start && c != ':')
                f |= fNCStartNameSC;
            if (name && c != ':')
                f |= fNCNameSC | fNCNameXml4e;
            if (start && c != ':' && c != '_' && Character.isLetter(c))
                f |= fLetter;
            if (charData && c != 0x9 && c != 0xA && c != 0xD && c != '<' && c != '&' && c != ']')
                f |= fText;
            if (charData && c != 0x9 && c != 0xA && c != 0xD && c != '<' && c != '>' && c != '&' && c != '"' && c != '\'')
                f |= fAttrValue;
            t[c] = (byte) f;
        }
        return t;
    }

    private static boolean isNameStart(int c) {
        return c == ':' || (c >= 'A' && c <= 'Z') || c == '_' || (c >= 'a' && c <= 'z')
                || (c >= 0xC0 && c <= 0xD6) || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF)
                || (c >= 0x370 && c <= 0x37D) || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D)
                || (c >= 0x2070 && c <= 0x218F) || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF)
                || (c >= 0xF900 && c <= 0xFDCF) || (c >= 0xFDF0 && c <= 0xFFFD);
    }

    private boolean has(char ch, int flag) {
        return (charProperties[ch] & flag) != 0;
    }

    public boolean isWhiteSpace(char ch) {
        return has(ch, fWhitespace);
    }

    public boolean isLetter(char ch) {
        return has(ch, fLetter);
    }

    public boolean isCharData(char ch) {
        return has(ch, fCharData);
    }

    public boolean isTextChar(char ch) {
        return has(ch, fText);
    }

    public boolean isAttributeValueChar(char ch) {
        return has(ch, fAttrValue);
    }

    public boolean isNCNameSingleChar(char ch) {
        return has(ch, fNCNameSC);
    }

    public boolean isStartNCNameSingleChar(char ch) {
        return has(ch, fNCStartNameSC);
    }

    public boolean isNameSingleChar(char ch) {
        return isNCNameSingleChar(ch) || ch == ':';
    }

    public boolean isStartNameSingleChar(char ch) {
        return isStartNCNameSingleChar(ch) || ch == ':';
    }

    /** True when every char of the string is XML white space (an empty string counts). */
    public boolean isOnlyWhitespace(String str) {
        return isOnlyWhitespaceWithPos(str) == -1;
    }

    /** Index of the first char that is not white space, or -1. */
    public int isOnlyWhitespaceWithPos(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (!isWhiteSpace(str.charAt(i)))
                    return i;
            }
        }
        return -1;
    }

    /** Index of the first char that is not valid char data (a well-formed surrogate pair is valid), or -1. */
    public int isOnlyCharData(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (!isCharData(ch)) {
                    if (i + 1 >= str.length() || !isHighSurrogate(ch) || !isLowSurrogate(str.charAt(i + 1)))
                        return i;
                    i++;
                }
            }
        }
        return -1;
    }

    public static boolean isSurrogate(int ch) {
        return ch >= 0xD800 && ch <= 0xDFFF;
    }

    public static boolean isHighSurrogate(int ch) {
        return ch >= 0xD800 && ch <= 0xDBFF;
    }

    public static boolean isLowSurrogate(int ch) {
        return ch >= 0xDC00 && ch <= 0xDFFF;
    }

    /** Code point of a surrogate pair; the low half comes first. */
    public static int combineSurrogateChar(int lowChar, int highChar) {
        return (lowChar - 0xDC00) | ((highChar - 0xD800) << 10) + 0x10000;
    }

    public static void splitSurrogateChar(int combinedChar, char[] lowChar, char[] highChar) {
        int v = combinedChar - 0x10000;
        lowChar[0] = (char) (0xDC00 + v % 1024);
        highChar[0] = (char) (0xD800 + v / 1024);
    }
}
