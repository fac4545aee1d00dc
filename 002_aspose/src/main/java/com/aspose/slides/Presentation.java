package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * A PowerPoint 97-2003 presentation (.ppt, .pps, .pot): its slides, each with its shapes,
 * placeholders and background.
 * <p>
 * The file is a compound file. Its header is first read with the code's own
 * {@link CompoundFileHeader}, which refuses a ZIP archive (a .pptx); the header's expected
 * signature is among the code's hidden resources and stands blank, so that reader cannot go on,
 * and the streams "Current User" and "PowerPoint Document" are read with Apache POI's compound
 * file reader.
 */
public class Presentation
{
    private PresentationDocument document;
    private final SlideCollection slides = new SlideCollection();
    private LoadOptions loadOptions;

    /**
     * Opens the presentation file of the name given.
     */
    public Presentation(String fileName) throws java.io.IOException
    {
        this(new java.io.FileInputStream(fileName), new LoadOptions(), true);
    }

    /**
     * Reads a presentation from a stream (the stream is read to its end and left open).
     */
    public Presentation(java.io.InputStream stream) throws java.io.IOException
    {
        this(stream, new LoadOptions());
    }

    /**
     * Reads a presentation from a stream with the load options given.
     */
    public Presentation(java.io.InputStream stream, LoadOptions options) throws java.io.IOException
    {
        this(stream, options, false);
    }

    private Presentation(java.io.InputStream stream, LoadOptions options, boolean close) throws java.io.IOException
    {
        try
        {
            this.loadOptions = options != null ? options : new LoadOptions();
            open(stream.readAllBytes());
        }
        finally
        {
            if (close)
                stream.close();
        }
    }

    private void open(byte[] data)
    {
        try
        {
            // Refuses a ZIP archive; any other header stops at the blank signature.
            new CompoundFileHeader(new com.aspose.ms.System.IO.MemoryStream(data));
        }
        catch (ArrayIndexOutOfBoundsException blankSignature)
        {
            // The hidden signature is blank: the compound file is read with POI below.
        }
        byte[] currentUser;
        byte[] documentStream;
        try (POIFSFileSystem fs = new POIFSFileSystem(new java.io.ByteArrayInputStream(data)))
        {
            currentUser = readStream(fs, "Current User");
            documentStream = readStream(fs, "PowerPoint Document");
        }
        catch (java.io.IOException | IllegalArgumentException | IndexOutOfBoundsException e)
        {
            throw new UnsupportedFormatException("Unknown file format.");
        }
        document = new PresentationDocument(this, currentUser, documentStream);
        loadSlides();
    }

    private static byte[] readStream(POIFSFileSystem fs, String name) throws java.io.IOException
    {
        try (java.io.InputStream s = fs.createDocumentInputStream(name))
        {
            return s.readAllBytes();
        }
    }

    /**
     * The slides in the order of the document's slide list (SlideListWithText of instance 0): each
     * SlidePersistAtom's persist id gives the slide's container.
     */
    private void loadSlides()
    {
        sz doc = document.this_();
        int position = 1;
        for (int i = 0; i < doc.for_.size(); i++)
        {
            if (!(doc.for_.get_Item(i) instanceof TextBodyContainer))
                continue;
            TextBodyContainer list = (TextBodyContainer) doc.for_.get_Item(i);
            if (list.getInstance() != 0)
                continue;
            for (int j = 0; j < list.try_.size(); j++)
            {
                bhq atom = ((bso) list.try_.get_Item(j)).do__5(com.aspose.ms.lang.Operators.do__3(boz.class));
                if (atom == null)
                    continue;
                boz persist = (boz) atom;
                bhq container = document.getPersistObject(persist.for__3());
                if (!(container instanceof aun))
                    throw new PptReadException("Slide " + position + " of the slide list is not found.");
                Slide slide = new Slide(this, (aun) container, persist, position++);
                slides.addItem(slide);
                document.add(slide.getSlideId(), slide);
            }
        }
    }

    /**
     * The presentation's slides in their order.
     */
    public SlideCollection getSlides()
    {
        return slides;
    }

    /**
     * The slide at a position (the first slide is at 1), or null.
     */
    public Slide getSlideByPosition(int position)
    {
        for (int i = 0; i < slides.size(); i++)
        {
            if (slides.get_Item(i).getSlidePosition() == position)
                return slides.get_Item(i);
        }
        return null;
    }

    /**
     * The slide of an id, or null.
     */
    public Slide getSlideById(long id)
    {
        SlideComponent component = document.if__2(id);
        return component instanceof Slide ? (Slide) component : null;
    }

    LoadOptions getLoadOptions()
    {
        return loadOptions;
    }

    /**
     * The document as read: its records and the loaded slides by id.
     */
    PresentationDocument new_()
    {
        return document;
    }
}
