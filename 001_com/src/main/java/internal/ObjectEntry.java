package internal;

/** A PDF object the writer keeps track of: its object number and flags (bit 2: written). */
final class ObjectEntry
{
    int objectNumber;
    int flags;
}
