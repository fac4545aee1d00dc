package internal;

/** A font inside a collection file (TTC): the file's name and the font's index in it. */
final class FontIndexEntry extends FontFileEntry.Entry
{
    final long index;

    FontIndexEntry(FontNameEntry name, long index)
    {
        super(name);
        this.index = index;
    }
}
