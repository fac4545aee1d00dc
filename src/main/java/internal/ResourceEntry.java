package internal;

/**
 * A named resource of a content stream (a colour space, a pattern colour space …): its kind, the
 * object it is written as, whether the page refers to it and what it holds.
 */
final class ResourceEntry
{
    /** 7 a pattern resource. */
    int type;
    int objectId = -1;
    int objectNumber;
    boolean used;
    boolean referenced;
    Object value;
    PatternColorData colorData;
}
