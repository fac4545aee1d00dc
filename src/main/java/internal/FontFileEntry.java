package internal;

/** A font file found in a font folder: where its fonts are (one entry per font) and the families they belong to. */
final class FontFileEntry
{
    /** A font of the file: the file's name entry (a single-font file). */
    static class Entry
    {
        final Object name;

        Entry(FontNameEntry name)
        {
            this.name = name;
        }
    }

    /** The names the file's fonts go by (their full names), each once. */
    static final class Names
    {
        private final String[] families;

        Names(String[] families)
        {
            this.families = families;
        }

        String[] getFamilies()
        {
            return families;
        }
    }

    private final Entry[] entries;
    private final Names names;
    private final String family;

    FontFileEntry(Entry[] entries, String[] names, String family)
    {
        this.entries = entries;
        this.names = new Names(names);
        this.family = family;
    }

    Entry[] getEntries()
    {
        return entries;
    }

    Names getNames()
    {
        return names;
    }

    /** The family of the file's first font. */
    String getFamily()
    {
        return family;
    }
}
