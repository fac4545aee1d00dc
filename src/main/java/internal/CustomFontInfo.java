package internal;

/** A font the document names with its own files (AFM/PFM metrics, outline, encoding, or a TrueType file). */
final class CustomFontInfo
{
    String name;
    String afmFile;
    String pfmFile;
    /** The outline file (PFB, or the TrueType file). */
    String outlineFile;
    String encodingFile;
    String encoding;
    boolean embedded;
}
