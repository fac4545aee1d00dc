package internal;

/** The part of a Type 1 font file read last: a segment's bytes, or a text line of a PFA file. */
final class PfbState
{
    PfbSegments segments;
    byte[] data;
    int length;
    /** The part is bytes to copy as they are (else {@code line} is a text line). */
    boolean isBinary;
    String line;
}
