package internal;

/** A PDF object the writer keeps track of: its object number and flags (bit 2: written). */
final class ObjectEntry
{
    int objectNumber;
    int flags;
    /** What the object is (2 a form XObject drawn as a whole, 4 a template that cannot be placed as an image). */
    int kind;
}
