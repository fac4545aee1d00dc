package internal;

/**
 * The Adobe character collections the predefined CJK CMaps of PDF 1.3 use, by the collection
 * number of {@link CidFontTable} (0 GB1, 1 CNS1, 2 Japan1, 3 Korea1), with the supplement
 * numbers of that version.
 */
final class CidRegistry
{
    /** Registry, ordering and supplement of a character collection (/CIDSystemInfo). */
    static final class Collection
    {
        private final CidSystemInfo info;

        Collection(String ordering, int supplement)
        {
            info = new CidSystemInfo(ordering, supplement);
        }

        CidSystemInfo getSystemInfo()
        {
            return info;
        }
    }

    final Collection[] collections = {
        new Collection("GB1", 2),
        new Collection("CNS1", 0),
        new Collection("Japan1", 2),
        new Collection("Korea1", 1),
    };
}
