package com.aspose.imaging.internal.metafile2;

/**
 * A logical font (LOGFONT): height, width, escapement and orientation (tenths of a degree),
 * weight, style bytes, charset, pitch and family, and face name (null for none).
 */
final class LogFont
{
    int height;
    int width;
    int ascentRaw;
    int descentRaw;
    int weight;
    int italic;
    int underline;
    int strikeOut;
    int charSet;
    int pitchAndFamily;
    int pitch;
    String faceName;
}
