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
    private byte[] fileData;
    private com.aspose.slides.export.support.DocumentProperties documentProperties;
    private final ArrayList blips = new ArrayList();
    private final ArrayList commentAuthors = new ArrayList();
    private MainMaster mainMaster;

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
        fileData = data;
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
        byte[] picturesStream;
        POIFSFileSystem fs;
        try
        {
            fs = new POIFSFileSystem(new java.io.ByteArrayInputStream(data));
            currentUser = readStream(fs, "Current User");
            documentStream = readStream(fs, "PowerPoint Document");
            picturesStream = fs.getRoot().hasEntry("Pictures") ? readStream(fs, "Pictures") : new byte[0];
        }
        catch (java.io.IOException | IllegalArgumentException | IndexOutOfBoundsException e)
        {
            throw new UnsupportedFormatException("Unknown file format.");
        }
        document = new PresentationDocument(this, currentUser, documentStream);
        document.decryptStreams(fs, picturesStream);
        documentProperties = readDocumentProperties(fs);
        readPictures(picturesStream);
        readCommentAuthors();
        loadSlides();
    }

    /**
     * The picture store: the BStore of the document's drawing group (DrawingGroupContainer, an
     * Escher DggContainer); each entry (BSE) holds its blip or its offset in the "Pictures" stream.
     */
    private void readPictures(byte[] picturesStream)
    {
        sz doc = document.this_();
        for (int i = 0; i < doc.children.size(); i++)
        {
            if (!(doc.children.get_Item(i) instanceof aug))
                continue;
            aug group = (aug) doc.children.get_Item(i);
            byte[] body = new byte[group.f_()];
            group.do__4(0, body);
            EscherRecord dgg = RecordFactory.create(this, new com.aspose.ms.System.IO.BinaryReader(new com.aspose.ms.System.IO.MemoryStream(body)));
            EscherRecord store = dgg instanceof ContainerRecord ? ((ContainerRecord) dgg).findById(0xF001) : null;
            if (!(store instanceof ContainerRecord))
                return;
            RecordList entries = ((ContainerRecord) store).getChildren();
            com.aspose.ms.System.IO.BinaryReader pictures = new com.aspose.ms.System.IO.BinaryReader(new com.aspose.ms.System.IO.MemoryStream(picturesStream));
            for (int j = 0; j < entries.size(); j++)
            {
                ww entry = entries.get_Item(j) instanceof ww ? (ww) entries.get_Item(j) : null;
                if (entry != null && !entry.for__2() && entry.if__6().byte_ + 8 <= picturesStream.length)
                    entry.if__3(pictures);
                blips.addItem(entry != null ? entry.int_() : null);
            }
            return;
        }
    }

    /**
     * The records of the PowerPoint 2002 extension (the "___PPT10" binary tag) of a programmable
     * tags container, or an empty list.
     */
    static ArrayList extensionRecords(bhq tags)
    {
        bgg tag = tags instanceof bgi ? ((bgi) tags).do__7("___PPT10") : null;
        en data = tag != null ? tag.for__3() : null;
        return data != null ? data.children : new ArrayList();
    }

    /**
     * The text of a container's first CString of the instance given, or "".
     */
    static String cString(ll container, int instance)
    {
        for (int i = 0; i < container.children.size(); i++)
        {
            bhq child = (bhq) container.children.get_Item(i);
            if (child instanceof fy && child.getInstance() == instance)
                return ((fy) child).for__3();
        }
        return "";
    }

    /**
     * The comment authors that the document lists (CommentIndex10Containers of its PowerPoint 2002
     * extension: name, initials, colour index and last comment index).
     */
    private void readCommentAuthors()
    {
        auj list = document.this_().try__3();
        ArrayList records = list != null ? extensionRecords(list.int__3()) : new ArrayList();
        for (int j = 0; j < records.size(); j++)
        {
            if (!(records.get_Item(j) instanceof kl))
                continue;
            kl entry = (kl) records.get_Item(j);
            bhq atom = entry.findChild(kk.RECORD_TYPE);
            commentAuthors.addItem(atom instanceof kk
                    ? new CommentAuthor(this, cString(entry, 0), ((kk) atom).getColorIndex(), ((kk) atom).getLastCommentIndex())
                    : new CommentAuthor(this, cString(entry, 0), 0, 0));
        }
    }

    /**
     * The comment author of a name; an author that the document does not list is added.
     */
    CommentAuthor getCommentAuthor(String name)
    {
        for (int i = 0; i < commentAuthors.size(); i++)
        {
            if (((CommentAuthor) commentAuthors.get_Item(i)).getName().equals(name))
                return (CommentAuthor) commentAuthors.get_Item(i);
        }
        CommentAuthor author = new CommentAuthor(this, name, 0, 0);
        commentAuthors.addItem(author);
        return author;
    }

    /**
     * The picture of a place in the picture store (1 the first), or null.
     */
    ImageBase getBlip(int pictureId)
    {
        return pictureId >= 1 && pictureId <= blips.size() ? (ImageBase) blips.get_Item(pictureId - 1) : null;
    }

    /**
     * The document properties of the file's summary information streams (empty when it has
     * none).
     */
    public com.aspose.slides.export.support.DocumentProperties getDocumentProperties()
    {
        return documentProperties;
    }

    /**
     * Reads the summary streams of the compound file that open() has read, and closes it.
     */
    private static com.aspose.slides.export.support.DocumentProperties readDocumentProperties(POIFSFileSystem fs)
    {
        com.aspose.slides.export.support.DocumentProperties properties = new com.aspose.slides.export.support.DocumentProperties();
        try (fs)
        {
            if (fs.getRoot().hasEntry(org.apache.poi.hpsf.SummaryInformation.DEFAULT_STREAM_NAME))
            {
                org.apache.poi.hpsf.SummaryInformation summary = (org.apache.poi.hpsf.SummaryInformation) org.apache.poi.hpsf.PropertySetFactory
                        .create(fs.getRoot(), org.apache.poi.hpsf.SummaryInformation.DEFAULT_STREAM_NAME);
                properties.setTitle(summary.getTitle());
                properties.setSubject(summary.getSubject());
                properties.setAuthor(summary.getAuthor());
                properties.setKeywords(summary.getKeywords());
                properties.setComments(summary.getComments());
                properties.setLastSavedBy(summary.getLastAuthor());
                properties.setRevision(summary.getRevNumber());
                if (summary.getCreateDateTime() != null)
                    properties.setCreated(summary.getCreateDateTime());
                if (summary.getLastSaveDateTime() != null)
                    properties.setModified(summary.getLastSaveDateTime());
                if (summary.getLastPrinted() != null)
                    properties.setPrinted(summary.getLastPrinted());
            }
            if (fs.getRoot().hasEntry(org.apache.poi.hpsf.DocumentSummaryInformation.DEFAULT_STREAM_NAME))
            {
                org.apache.poi.hpsf.DocumentSummaryInformation summary = (org.apache.poi.hpsf.DocumentSummaryInformation) org.apache.poi.hpsf.PropertySetFactory
                        .create(fs.getRoot(), org.apache.poi.hpsf.DocumentSummaryInformation.DEFAULT_STREAM_NAME);
                properties.setCategory(summary.getCategory());
                properties.setContentStatus(summary.getContentStatus());
            }
        }
        catch (java.io.IOException | org.apache.poi.hpsf.NoPropertySetStreamException e)
        {
            // A summary stream that does not read leaves the properties empty.
        }
        return properties;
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
        TextBodyContainer list = document.this_().slideList(0);
        int position = 1;
        for (int j = 0; list != null && j < list.try_.size(); j++)
        {
            bhq atom = ((bso) list.try_.get_Item(j)).do__5(com.aspose.ms.lang.Operators.typeOf(boz.class));
            if (atom == null)
                continue;
            boz persist = (boz) atom;
            bhq container = document.getPersistObject(persist.for__3());
            if (!(container instanceof aun))
                throw new PptReadException("Slide " + position + " of the slide list is not found.");
            ((aun) container).byte__2(persist.for__3());
            Slide slide = new Slide(this, new SlideContainer((aun) container) { }, persist, position++);
            slides.addItem(slide);
            document.add(slide.getSlideId(), slide);
        }
    }

    /**
     * Saves the presentation to a file in the format given.
     */
    public void save(String fileName, int format) throws java.io.IOException
    {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(fileName))
        {
            save(out, format);
        }
    }

    /**
     * Saves the presentation to a stream in the format given. SaveFormat.Ppt writes the
     * document's records as they stand (one edit, a new persist directory) into a compound file
     * that keeps the file's other streams; the page formats (PDF, XPS, TIFF) are written by bbu.
     */
    public void save(java.io.OutputStream stream, int format) throws java.io.IOException
    {
        if (format == SaveFormat.Pdf || format == SaveFormat.Xps || format == SaveFormat.Tiff)
        {
            savePages(stream, format);
            return;
        }
        if (format != SaveFormat.Ppt)
            throw new PptException("Saving in format " + format + " is not available.");
        byte[][] streams = document.write();
        try (POIFSFileSystem in = new POIFSFileSystem(new java.io.ByteArrayInputStream(fileData));
             POIFSFileSystem out = new POIFSFileSystem())
        {
            out.getRoot().setStorageClsid(in.getRoot().getStorageClsid());
            for (org.apache.poi.poifs.filesystem.Entry entry : in.getRoot())
            {
                if (!entry.getName().equals("Current User") && !entry.getName().equals("PowerPoint Document"))
                    org.apache.poi.poifs.filesystem.EntryUtils.copyNodeRecursively(entry, out.getRoot());
            }
            out.createDocument(new java.io.ByteArrayInputStream(streams[1]), "PowerPoint Document");
            out.createDocument(new java.io.ByteArrayInputStream(streams[0]), "Current User");
            out.writeFilesystem(stream);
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

    /**
     * The main master: the first master of the masters' list (SlideListWithText of instance 1)
     * whose persist object is a MainMasterContainer; null when there is none.
     */
    public MainMaster getMainMaster()
    {
        if (mainMaster != null)
            return mainMaster;
        TextBodyContainer list = document.this_().case_();
        for (int j = 0; list != null && j < list.try_.size(); j++)
        {
            bhq atom = ((bso) list.try_.get_Item(j)).do__5(com.aspose.ms.lang.Operators.typeOf(boz.class));
            bhq container = atom != null ? document.getPersistObject(((boz) atom).for__3()) : null;
            if (!(container instanceof auk))
                continue;
            ((auk) container).byte__2(((boz) atom).for__3());
            try
            {
                mainMaster = new MainMaster(this, (auk) container);
            }
            catch (CloneNotSupportedException e)
            {
                throw new PptReadException("Can't open presentation. Master is broken.");
            }
            document.add(mainMaster.getSlideId(), mainMaster);
            return mainMaster;
        }
        return null;
    }

    /**
     * The notes page of a slide: for the main master the notes master (the DocumentAtom's
     * notes master persist id), for a slide the notes list's (SlideListWithText of instance 2)
     * page whose NotesPersistAtom has the SlideAtom's notes id; null when there is none.
     */
    Notes readNotes(Slide slide)
    {
        bhq container = null;
        if (slide instanceof MainMaster)
        {
            bhq atom = document.this_().findChild(1001);
            if (atom instanceof ta && ((ta) atom).getNotesMasterPersistId() != 0)
                container = document.getPersistObject(((ta) atom).getNotesMasterPersistId());
        }
        else if (slide.break_ != null && slide.break_.getNotesId() != 0)
        {
            TextBodyContainer list = document.this_().slideList(2);
            for (int j = 0; list != null && j < list.try_.size(); j++)
            {
                bhq atom = ((bso) list.try_.get_Item(j)).do__5(com.aspose.ms.lang.Operators.typeOf(boz.class));
                if (atom != null && ((boz) atom).try__3() == slide.break_.getNotesId())
                    container = document.getPersistObject(((boz) atom).for__3());
            }
        }
        if (!(container instanceof aul))
            return null;
        try
        {
            return new Notes(slide, (aul) container);
        }
        catch (CloneNotSupportedException e)
        {
            throw new PptReadException("Can't open presentation. Notes are broken.");
        }
    }

    /**
     * The page formats, written by bbu with their default options: PDF (every slide, in order),
     * XPS and a multi-page TIFF.
     */
    private void savePages(java.io.OutputStream stream, int format) throws java.io.IOException
    {
        com.aspose.ms.System.IO.MemoryStream output = new com.aspose.ms.System.IO.MemoryStream();
        try
        {
            if (format == SaveFormat.Pdf)
            {
                int[] positions = new int[getSlides().getLastSlidePosition()];
                for (int i = 0; i < positions.length; i++)
                    positions[i] = i + 1;
                bbu.savePdf(this, output, positions, new PdfOptions());
            }
            else if (format == SaveFormat.Xps)
                bbu.saveXps(this, output, new XpsOptions());
            else
                bbu.saveTiffPages(this, output, new TiffOptions());
        }
        catch (CloneNotSupportedException e)
        {
            throw new PptException(e.getMessage());
        }
        stream.write(output.toArray());
    }

    /**
     * The slide size (if__5), under the name bbu reads the rasterized pages' size by.
     */
    com.aspose.ms.System.Drawing.Size for__2()
    {
        return if__5();
    }

    /**
     * The slide size of the DocumentAtom, in master units (576 an inch): the page size of the
     * page formats (bbu).
     */
    com.aspose.ms.System.Drawing.Size if__5()
    {
        return documentAtom().getSlideSize();
    }

    /**
     * The extent text is laid out in (Notes' drawing context): the notes page size of the
     * DocumentAtom, in master units.
     */
    com.aspose.ms.System.Drawing.Size getFontsContainer()
    {
        return documentAtom().getNotesSize();
    }

    private ta documentAtom()
    {
        bhq atom = document.this_().findChild(ta.RECORD_TYPE);
        if (!(atom instanceof ta))
            throw new PptReadException("The presentation has no DocumentAtom.");
        return (ta) atom;
    }

    /**
     * The master text style of a text type and level for the slide of an id: its master's, the
     * main master's when the slide has none of its own.
     */
    ani getStyle(long slideId, int type, short level)
    {
        Slide slide = getSlideById(slideId);
        BaseSlide master = slide != null ? slide.getBaseSlide() : null;
        return (master instanceof MainMaster ? (MainMaster) master : getMainMaster()).getStyle(type, level);
    }

    /**
     * The document's fonts (the FontCollectionContainer of its Environment).
     */
    adn getFonts()
    {
        bhq environment = document.this_().findChild(1010);
        bhq fonts = environment instanceof ll ? ((ll) environment).findChild(2005) : null;
        if (!(fonts instanceof adn))
            throw new PptReadException("The presentation has no font collection.");
        return (adn) fonts;
    }

    /**
     * A slide id for a new master: one above the highest id in use.
     */
    long byte_()
    {
        long max = 255;
        for (int i = 0; i < slides.size(); i++)
            max = Math.max(max, slides.get_Item(i).getSlideId());
        if (getMainMaster() != null)
            max = Math.max(max, getMainMaster().getSlideId());
        return max + 1;
    }

    /**
     * Writes the presentation as a .ppt into a stream (MainMaster's copy path writes its source
     * this way before copying records out of it).
     */
    void if__7(java.io.OutputStream stream, boolean close)
    {
        try
        {
            save(stream, SaveFormat.Ppt);
            if (close)
                stream.close();
        }
        catch (java.io.IOException e)
        {
            throw new PptException("Can't write the presentation: " + e.getMessage());
        }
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
