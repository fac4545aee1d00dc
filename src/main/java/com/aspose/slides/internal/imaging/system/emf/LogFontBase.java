package com.aspose.slides.internal.imaging.system.emf;

/**
 * Fields shared by the ANSI and wide logical-font forms. A face name ends up in faceName or, for
 * undecodable ANSI bytes, in faceBytes.
 */
abstract class LogFontBase {
    /** Height of require font in logical units */
    int height;
    /** Average character width of require font in logical units  */
    int width;
    /** Angle in 0.1 degrees between baseline and escapement vector */
    int escapement;
    /** Orientation: angle in 0.1 degrees between baseline and pen X-axis  */
    int orientation;
    /** Font weight(for instance 400 - normal, 700 - bold)  */
    int weight;
    /** Defines font's italic attribute */
    byte italic;
    /** Defines font's underlining attribute */
    byte underline;
    /** Defines font's strike selection attribute */
    byte strikeOut;
    /** Character set  */
    byte charSet;
    /** Requires font precision(for instance TT_PRECIS) */
    byte outPrecision;
    /** Clipping precision(for instance CLIP_CHARACTER_PRECIS)  */
    byte clipPrecision;
    /** Requires font quality(for instance DRAFT_QUALITY, PROOF_QUALITY, NONANTIALIASED_QUALITY or  unspecified value DEFAULT_QUALITY */
    byte quality;
    /** Font pitch and family  */
    byte pitchAndFamily;
    /** Name of require font  */
    String faceName;
    /**
     * Raw face-name bytes, set only when LogFontAnsi meets a byte it will not map to a char.
     * faceName then stays unset.
     */
    byte[] faceBytes;

    protected LogFontBase() {
    }

    /**
     * Copy constructor. The faceBytes array is shared with v, not cloned.
     */
    protected LogFontBase(LogFontBase v) {
        height = v.height;
        width = v.width;
        escapement = v.escapement;
        orientation = v.orientation;
        weight = v.weight;
        italic = v.italic;
        underline = v.underline;
        strikeOut = v.strikeOut;
        charSet = v.charSet;
        outPrecision = v.outPrecision;
        clipPrecision = v.clipPrecision;
        quality = v.quality;
        pitchAndFamily = v.pitchAndFamily;
        faceName = v.faceName;
        faceBytes = v.faceBytes;
    }

    /**
     * The face name field holds 32 characters: 64 bytes in the wide form, 32 in the ANSI form.
     */
    protected static final int FACE_NAME_SIZE = 32;
}
