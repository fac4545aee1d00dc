package internal;

import aspose.pdf.Graph;
import aspose.pdf.Image;
import aspose.pdf.Pdf;
import aspose.pdf.Section;

import com.aspose.ms.System.Xml.ly;

/**
 * Reads a Title element (its text content) as the title of a graph or of an image; the reader is
 * on the element's start and is left on its end.
 */
final class TitleParser
{
    private TitleParser()
    {
    }

    /** forGraph: the title is the graph's, else the image's. */
    static void readTitle(Pdf pdf, Section section, Graph graph, Image image, ly reader, boolean forGraph)
    {
        StringBuilder title = new StringBuilder();
        if (!reader.s())
        {
            int depth = 1;
            while (depth > 0 && reader.j())
            {
                switch (reader.x())
                {
                    case 1: // element
                        if (!reader.s())
                            depth++;
                        break;
                    case 15: // end element
                        depth--;
                        break;
                    case 3: // text
                    case 4: // CDATA
                    case 13: // significant whitespace
                        title.append(reader.C());
                        break;
                    default:
                        break;
                }
            }
        }
        if (forGraph)
            graph.setTitle(title.toString());
        else
            image.getImageInfo().setTitle(title.toString());
    }

    /** {@link #readTitle} under the graph reader's name. */
    static void parse(Pdf pdf, Section section, Graph graph, Image image, ly reader, boolean forGraph)
    {
        readTitle(pdf, section, graph, image, reader, forGraph);
    }
}
