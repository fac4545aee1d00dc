package internal;

/** The name of a font file as the font map records it (the file's path). */
final class FontNameEntry
{
    private final String name;

    FontNameEntry(String name)
    {
        this.name = name;
    }

    String getName()
    {
        return name;
    }
}
