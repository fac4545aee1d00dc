package internal;

import aspose.pdf.Pdf;
import aspose.pdf.Segment;
import aspose.pdf.Text;

/**
 * The document's alphabetical index: an Index element of the Pdf element makes the document keep
 * one, and each text laid out adds its words to it with the number of the page it is on.
 */
final class IndexReader
{
    /** Words and the pages they stand on, in alphabetical order. */
    static final class Index
    {
        final java.util.TreeMap<String, java.util.TreeSet<Integer>> entries =
                new java.util.TreeMap<String, java.util.TreeSet<Integer>>(String.CASE_INSENSITIVE_ORDER);
        /** The title the index is printed under. */
        String title;
    }

    private IndexReader()
    {
    }

    /** Reads the Index element (its Title attribute) and gives the document an index. */
    static void readIndex(Pdf pdf, com.aspose.ms.System.Xml.ly reader)
    {
        Index index = new Index();
        index.title = reader.getAttribute("Title");
        pdf.setIndex(index);
    }

    /** Adds the words of the text's segments to the index, with the text's page number. */
    static void addEntries(Object index, Text text)
    {
        Index target = (Index) index;
        for (int i = 0; i < text.getSegments().size(); i++)
        {
            Segment segment = text.getSegments().get_Item(i);
            if (segment.getContent() == null)
                continue;
            for (String word : segment.getContent().split("[^\\p{L}\\p{N}]+"))
            {
                if (word.length() == 0)
                    continue;
                java.util.TreeSet<Integer> pages = target.entries.get(word);
                if (pages == null)
                {
                    pages = new java.util.TreeSet<Integer>();
                    target.entries.put(word, pages);
                }
                pages.add(text.v());
            }
        }
    }
}
