package internal;

/**
 * A font resource entry the writer is given (state.fontRecords): a font name with its metrics
 * (AFM, PFM) and outline files, or an encoding name with its encoding file.
 */
final class FontRecord
{
    String fontName;
    String afmPath;
    String pfmPath;
    String outlinePath;
    String encodingName;
    String encodingPath;
}
