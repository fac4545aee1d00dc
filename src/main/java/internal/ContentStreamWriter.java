package internal;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;

import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.zip.Deflater;

/**
 * Writes the objects of a PDF file: numbered objects with their dictionaries and streams, the
 * cross-reference table and the trailer. It holds what the text, pattern and page writers built
 * on it share: the output streams, the operator stack that tells which kind of content is open,
 * the graphics state stack, and the resource table of fonts, patterns and images.
 * <p>
 * Content streams (a page, a pattern) are written between {@link #beginStreamData()} and
 * {@link #endContentStream()}; when compression is on ({@link #currentByte} not 0) their bytes go
 * to the secondary (memory) stream first and are deflated into the file when the stream ends.
 * The output is a file or memory; a document without security has no encryptor and no sink.
 */
public class ContentStreamWriter
{
    /** Numbered switches of the writer (70: use only the standard fonts' tables, 97: subset fonts …). */
    static final class OptionFlags
    {
        private final BitSet bits = new BitSet();

        boolean isEnabled(int option)
        {
            return bits.get(option);
        }

        boolean isSet(int option)
        {
            return bits.get(option);
        }

        void setOption(int option, boolean value)
        {
            bits.set(option, value);
        }
    }

    /** The options and the number of the object being written. */
    static final class Options
    {
        OptionFlags flags;
        int currentObjectNumber;
    }

    /** The operator stack: which kinds of content are open, innermost at {@code index}. */
    static final class OperatorContext
    {
        int[] flags = new int[16];
        int index = -1;
        OptionFlags settings;
    }

    /** The state of the content stream being written (page, form or pattern). */
    static final class StreamState
    {
        float width;
        float height;
        int fontIndex = -1;
        int streamLevel;
        int stateCount;
        int textLevel;
        int stateIndex;
        int resourcesId;
        int lengthId;
        int streamStart;
        StreamLevel[] states = new StreamLevel[] { new StreamLevel() };
    }

    /** A saved level of the stream being written: the colour an uncoloured pattern takes. */
    static final class StreamLevel
    {
        PatternColorData color = new PatternColorData();
    }

    /**
     * The output: the primary stream the file is written to (a file or memory) and the secondary
     * memory stream that buffers a content stream to be compressed, with writers on them. The
     * writer fields always write to the stream in use.
     */
    static final class Output
    {
        p primaryStream;
        p mainStream;
        m secondaryStream;
        m altStream;
        m memoryStream;
        j fileStream;
        BinaryWriter stream;
        BinaryWriter binaryWriter;
        BinaryWriter streamWriter;
        BinaryWriter memoryWriter;
        /** The writer of raw data (image samples, palettes), the writer in use. */
        BinaryWriter dataWriter;
        /** The writer in use under the image embedder's name. */
        BinaryWriter output;
        OptionFlags options;
        /** The options under the image writer's name (the same flags). */
        OptionFlags settings;
        private BinaryWriter primaryWriter;
        private BinaryWriter secondaryWriter;

        BinaryWriter getWriter()
        {
            return streamWriter;
        }

        p getPrimaryStream()
        {
            return primaryStream;
        }

        m getSecondaryStream()
        {
            return secondaryStream;
        }

        void select(boolean secondary)
        {
            BinaryWriter writer = secondary ? secondaryWriter : primaryWriter;
            stream = writer;
            binaryWriter = writer;
            streamWriter = writer;
            dataWriter = writer;
            output = writer;
        }
    }

    /** Object numbers of the pages, by page number (1 the first), and the page being written. */
    static final class Xref
    {
        int[] pageObjectIds = new int[16];
        int pageCount;
        int currentPage;

        int getPageObjectId(int page)
        {
            return pageObjectIds[page];
        }

        void setPageObjectId(int page, int objectId)
        {
            if (page >= pageObjectIds.length)
            {
                int[] grown = new int[Math.max(page + 1, pageObjectIds.length * 2)];
                System.arraycopy(pageObjectIds, 0, grown, 0, pageObjectIds.length);
                pageObjectIds = grown;
            }
            pageObjectIds[page] = objectId;
            if (page > pageCount)
                pageCount = page;
        }

        int getPageCount()
        {
            return pageCount;
        }

        int getCapacity()
        {
            return pageObjectIds.length;
        }
    }

    /** One outline (bookmark) entry of the catalog: its object number and its item. */
    static final class OutlineEntry
    {
        int objectId;
        OutlineItem item;

        OutlineItem getItem()
        {
            return item;
        }
    }

    /** The outline tree of the document: entry 0 is the root. */
    static final class Catalog
    {
        OutlineEntry[] outlineEntries = new OutlineEntry[0];
        int outlineCount;
    }

    /** The annotations of the page being written, as a chain. */
    static final class PageState
    {
        AnnotationInfo firstAnnotation;

        AnnotationInfo getFirstAnnotation()
        {
            return firstAnnotation;
        }
    }

    /** The object being written. */
    static final class CurrentObject
    {
        int number;
    }

    /** The font families found on the machine, read once. */
    static final class FontLibrary
    {
        boolean loaded;
        FontFamily tables;
        OptionFlags options;
    }

    /** Names of the PDF encodings the fonts use, with their codes and glyph names. */
    static final class EncodingEntry
    {
        String name;
        int[] codes;
        String[] glyphNames;
    }

    static final class EncodingTable
    {
        EncodingEntry[] entries = new EncodingEntry[32];
        EncodingEntry[] encodings = entries;

        /** The built-in encodings come first: 0 winansi (the standard text fonts' encoding), 1 macroman; files add more after them. */
        EncodingTable()
        {
            entries[0] = builtIn("winansi", org.apache.pdfbox.pdmodel.font.encoding.WinAnsiEncoding.INSTANCE);
            entries[1] = builtIn("macroman", org.apache.pdfbox.pdmodel.font.encoding.MacRomanEncoding.INSTANCE);
        }

        private static EncodingEntry builtIn(String name, org.apache.pdfbox.pdmodel.font.encoding.Encoding encoding)
        {
            EncodingEntry entry = new EncodingEntry();
            entry.name = name;
            entry.glyphNames = new String[256];
            for (int code = 0; code < 256; code++)
            {
                String glyph = encoding.getName(code);
                entry.glyphNames[code] = ".notdef".equals(glyph) ? null : glyph;
            }
            return entry;
        }
    }

    // ---- the file ----
    private final Output output = new Output();
    private long[] offsets = new long[64];
    private int objectCount;
    private final CurrentObject currentObject = new CurrentObject();
    private final Xref xref = new Xref();
    private final Catalog catalog = new Catalog();
    private final PageState page = new PageState();
    private final OptionFlags optionFlags = new OptionFlags();
    private final Options options = new Options();
    private final FontLibrary fontLibrary = new FontLibrary();
    private final EncodingTable encodingTable = new EncodingTable();
    /** The encryptor of a document with security; none here. */
    private PdfEncryptor encryptor;
    /** The sink that encrypts strings of a document with security; none here. */
    private OutputSink outputSink;
    private boolean secondaryActive;

    /** Compression of content streams: 0 none, otherwise a Deflater level. */
    public int currentByte;
    public int compressionLevel;
    public int conformanceLevel;
    public int pdfConformance;
    /** PDF version times ten (14 for 1.4). */
    public int pdfVersion = 14;
    public int version = 14;
    public boolean finished;
    public com.aspose.ms.System.Collections.ArrayList pageRefs = new com.aspose.ms.System.Collections.ArrayList();
    public NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();

    // ---- state shared by the text and pattern writers ----
    public GraphicsStack graphicsStack = new GraphicsStack();
    public GraphicsState graphicsState = new GraphicsState();
    public OperatorContext operatorContext = new OperatorContext();
    public StreamState stack = new StreamState();
    public Output streams = output;
    public FontTable fontTable = new FontTable(16, 4);
    public FontTable fontStore = fontTable;
    public FontTable resourceTable = fontTable;
    public boolean useStandardFonts;
    public String fallbackFontName = "";
    public boolean fontTablesDirty;
    public boolean fontNotFoundRaised;
    public int lastFontId;
    public float baseOffset;
    public int markedContentMode;
    public int mcidCounter;
    public boolean useTjArray;
    public com.aspose.ms.System.Collections.ArrayList fontRecords = new com.aspose.ms.System.Collections.ArrayList();
    private int fontIdCounter;

    public ContentStreamWriter()
    {
        options.flags = optionFlags;
        operatorContext.settings = optionFlags;
        pushOperator(DOCUMENT);
        output.options = optionFlags;
        output.settings = optionFlags;
        fontLibrary.options = optionFlags;
        output.secondaryStream = new m();
        output.altStream = output.secondaryStream;
        output.secondaryWriter = new BinaryWriter(output.secondaryStream);
        output.memoryWriter = output.secondaryWriter;
        openMemory();
    }

    /** Writes the file into memory (the default). */
    public void openMemory()
    {
        output.memoryStream = new m();
        output.fileStream = null;
        setPrimary(output.memoryStream);
        output.memoryWriter = output.primaryWriter;
    }

    /** Writes the file to {@code path} (created or replaced). */
    public void openFile(String path)
    {
        output.fileStream = new j(path, 2, 2);
        output.memoryStream = null;
        setPrimary(output.fileStream);
        writeHeader();
    }

    private void setPrimary(p stream)
    {
        output.primaryStream = stream;
        output.mainStream = stream;
        output.primaryWriter = new BinaryWriter(stream);
        output.select(secondaryActive);
    }

    /** True while the file is written into memory (see {@link #openMemory}), false for a file. */
    public final boolean isMemoryMode()
    {
        return output.memoryStream != null && output.primaryStream == output.memoryStream;
    }

    // ---- accessors ----
    public final Output getOutput()
    {
        return output;
    }

    public final Output getContext()
    {
        return output;
    }

    public final Output getStream()
    {
        return output;
    }

    public final OutputSink getOutputSink()
    {
        return outputSink;
    }

    /** {@link #getOutputSink} under the image writer's name. */
    public final OutputSink getListener()
    {
        return outputSink;
    }

    public final PdfEncryptor getEncryptor()
    {
        return encryptor;
    }

    public final CurrentObject getCurrentObject()
    {
        return currentObject;
    }

    public final Xref getXref()
    {
        return xref;
    }

    public final Catalog getCatalog()
    {
        return catalog;
    }

    public final PageState getPage()
    {
        return page;
    }

    public final Options getOptions()
    {
        return options;
    }

    /** The resource table, under the image layout's name (it reads the image slots). */
    public final FontTable getImageResources()
    {
        return fontTable;
    }

    /** The resource table under the image embedder's name. */
    public final FontTable getImageRegistry()
    {
        return fontTable;
    }

    /** The graphics state stack, under the text painter's name. */
    public final GraphicsStack getStateStack()
    {
        return graphicsStack;
    }

    /** The resource table (fonts, patterns, images, graphics states). */
    public final FontTable getResources()
    {
        return fontTable;
    }

    /** The resource table, under the image loader's name (it reads the image slots). */
    public final FontTable getImageTable()
    {
        return fontTable;
    }

    public final FontTable getFontTable()
    {
        return fontTable;
    }

    public final FontTable fontTable()
    {
        return fontTable;
    }

    /** The resource table (the colour operators' name: patterns as {@code d}, spot colours counted in {@code k}). */
    public final FontTable g()
    {
        return fontTable;
    }

    public final FontTable fonts()
    {
        return fontTable;
    }

    public final FontLibrary fontTables()
    {
        return fontLibrary;
    }

    public final EncodingTable getEncodingTable()
    {
        return encodingTable;
    }

    public final EncodingTable encodings()
    {
        return encodingTable;
    }

    public final GraphicsStack getGraphicsStack()
    {
        return graphicsStack;
    }

    /** The graphics state stack (the colour operators' name). */
    public final GraphicsStack d()
    {
        return graphicsStack;
    }

    public final GraphicsState getGraphicsState()
    {
        return graphicsState;
    }

    /** True while the file is written to memory. */
    public final boolean isInMemory()
    {
        return output.fileStream == null;
    }

    /** True while content goes to the secondary stream (a compressed content stream is open). */
    public final boolean usesSecondStream()
    {
        return secondaryActive;
    }

    public final boolean useAltStream()
    {
        return secondaryActive;
    }

    // ---- writing ----
    /** Writes the text as bytes (one byte a character) to the stream in use. */
    public final void write(String text)
    {
        output.stream.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public final void writeOperator(String text)
    {
        write(text);
    }

    /** {@link #writeOperator} under the colour operators' name. */
    public final void c(String text)
    {
        write(text);
    }

    /** A new object number. */
    public final int nextObjectId()
    {
        objectCount++;
        if (objectCount >= offsets.length)
        {
            long[] grown = new long[offsets.length * 2];
            System.arraycopy(offsets, 0, grown, 0, offsets.length);
            offsets = grown;
        }
        return objectCount;
    }

    public final int nextObjectNumber()
    {
        return nextObjectId();
    }

    /** Starts object {@code id}: its offset is recorded for the cross-reference table; returns the number. */
    public final int startObject(int id)
    {
        if (output.primaryStream.getLength() == 0)
            writeHeader();
        while (id >= offsets.length)
            nextObjectId();
        if (id > objectCount)
            objectCount = id;
        offsets[id] = output.primaryStream.getPosition();
        currentObject.number = id;
        options.currentObjectNumber = id;
        write(id + " 0 obj\n");
        return id;
    }

    /** The file header: the version line and a comment line of four bytes above 127 (a binary file). */
    private void writeHeader()
    {
        write("%PDF-" + (pdfVersion / 10) + "." + (pdfVersion % 10) + "\n");
        output.stream.write(new byte[] { '%', (byte) 0xE2, (byte) 0xE3, (byte) 0xCF, (byte) 0xD3, '\n' });
    }

    /** A new object of the given kind in the object table, started at once; its index in the table (its /Img number). */
    public final int allocateHandle(int kind, int generation)
    {
        ObjectEntry[] grown = java.util.Arrays.copyOf(fontTable.objects, fontTable.objects.length + 1);
        ObjectEntry entry = new ObjectEntry();
        entry.kind = kind;
        entry.objectNumber = nextObjectId();
        grown[grown.length - 1] = entry;
        fontTable.objects = grown;
        startObject(entry.objectNumber);
        return grown.length - 1;
    }

    /** {@link #allocateHandle} under the image embedder's name. */
    public final int addObject(int kind, int generation)
    {
        return allocateHandle(kind, generation);
    }

    /** The dictionary of the object just started. */
    public final void beginObject()
    {
        beginDictionary();
    }

    public final void beginObject(int id)
    {
        startObject(id);
    }

    public final void endObject()
    {
        write("endobj\n");
    }

    /** {@link #nextObjectId} under the graph writer's name. */
    public final int nextId()
    {
        return nextObjectId();
    }

    /** {@link #nextObjectId} under the image embedder's name. */
    public final int reserveObjectId()
    {
        return nextObjectId();
    }

    /** {@link #nextObjectId} under the image writer's name. */
    public final int newObjectNumber()
    {
        return nextObjectId();
    }

    /** Starts the reserved object {@code id} (the image writer's name for {@link #startObject}). */
    public final void seekTo(int id)
    {
        startObject(id);
    }

    /** {@link #endStream} under the image writer's name. */
    public final void closeStream()
    {
        endStream();
    }

    public final void beginDictionary()
    {
        write("<<");
    }

    public final void endDictionary()
    {
        write(">>\n");
    }

    public final void beginStream()
    {
        write("stream\n");
    }

    public final void endStream()
    {
        write("\nendstream\n");
    }

    /**
     * Starts the data of a content stream. With compression on, the data goes to the secondary
     * stream until {@link #endContentStream()}.
     */
    public final void beginStreamData()
    {
        beginStreamData(false);
    }

    /**
     * Starts the data of a content stream; with buffered (a page's content, which image objects
     * may interrupt) or with compression on, the data goes to the secondary stream until
     * {@link #endContentStream()}.
     */
    public final void beginStreamData(boolean buffered)
    {
        write("stream\n");
        if (currentByte != 0 || buffered)
        {
            output.secondaryStream.setLength(0);
            secondaryActive = true;
            output.select(true);
        }
    }

    /**
     * An object written while a page's content is being buffered goes to the file itself: the
     * output leaves the buffer until {@link #flush()}.
     */
    public final void resetMode()
    {
        if (secondaryActive)
            output.select(false);
    }

    /** {@link #resetMode()} under the image embedder's name. */
    public final void flushPending()
    {
        resetMode();
    }

    /** Back to the buffered content after an object was written in between. */
    public final void flush()
    {
        if (secondaryActive)
            output.select(true);
    }

    public final void endStreamData()
    {
        finishStreamData();
        write("\nendstream\n");
    }

    /** Moves buffered data into the file (deflated when compression is on); returns the number of data bytes written. */
    private long finishStreamData()
    {
        if (!secondaryActive)
            return -1;
        secondaryActive = false;
        output.select(false);
        byte[] raw = output.secondaryStream.b();
        if (currentByte == 0)
        {
            output.stream.write(raw);
            output.secondaryStream.setLength(0);
            return raw.length;
        }
        Deflater deflater = new Deflater(currentByte < 0 || currentByte > 9 ? Deflater.DEFAULT_COMPRESSION : currentByte);
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[Math.max(64, raw.length + 64)];
        long total = 0;
        while (!deflater.finished())
        {
            int n = deflater.deflate(buffer);
            output.stream.write(java.util.Arrays.copyOf(buffer, n));
            total += n;
        }
        deflater.end();
        output.secondaryStream.setLength(0);
        return total;
    }

    /**
     * Ends the content stream opened by the innermost pattern or page: closes the stream and its
     * object, then writes the length object the stream's dictionary referred to.
     */
    public final void endContentStream()
    {
        long length;
        long written = finishStreamData();
        if (written >= 0)
            length = written;
        else
            length = output.primaryStream.getLength() - stack.streamStart;
        if (written >= 0)
            length = written;
        write("\nendstream\n");
        endObject();
        startObject(stack.lengthId);
        write(length + "\n");
        endObject();
        stack.streamLevel--;
    }

    /** Escapes the bytes of a PDF literal string: ( ) and \ get a backslash. */
    public static byte[] escapeString(byte[] bytes)
    {
        int extra = 0;
        for (byte value : bytes)
        {
            if (value == '(' || value == ')' || value == '\\')
                extra++;
        }
        if (extra == 0)
            return bytes;
        byte[] escaped = new byte[bytes.length + extra];
        int k = 0;
        for (byte value : bytes)
        {
            if (value == '(' || value == ')' || value == '\\')
                escaped[k++] = '\\';
            escaped[k++] = value;
        }
        return escaped;
    }

    /** Writes the cross-reference table and the trailer naming {@code rootId} and {@code infoId}. */
    public final void writeTrailer(int rootId, int infoId)
    {
        long xrefOffset = output.primaryStream.getPosition();
        StringBuilder sb = new StringBuilder();
        sb.append("xref\n0 ").append(objectCount + 1).append('\n');
        sb.append("0000000000 65535 f \n");
        for (int i = 1; i <= objectCount; i++)
        {
            String offset = Long.toString(offsets[i]);
            for (int pad = offset.length(); pad < 10; pad++)
                sb.append('0');
            sb.append(offset).append(offsets[i] == 0 && i != 0 ? " 00000 f \n" : " 00000 n \n");
        }
        sb.append("trailer\n<</Size ").append(objectCount + 1).append("/Root ").append(rootId).append(" 0 R");
        if (infoId > 0)
            sb.append("/Info ").append(infoId).append(" 0 R");
        sb.append(">>\nstartxref\n").append(xrefOffset).append("\n%%EOF\n");
        write(sb.toString());
        output.stream.flush();
        finished = true;
    }

    /** The bytes written so far to memory (the whole file once the trailer is written). */
    public final byte[] toArray()
    {
        output.stream.flush();
        return output.memoryStream == null ? new byte[0] : output.memoryStream.b();
    }

    /** Flushes and closes the file. */
    public final void close()
    {
        output.stream.flush();
        if (output.fileStream != null)
            output.fileStream.close();
    }

    // ---- the operator stack ----
    /** The document level: objects are written, no content stream is open (operators only change the state). */
    static final int DOCUMENT = 2;
    /** A page's content stream is open. */
    static final int PAGE = 4;

    /** Opens content of kind {@code op} (2 a page's description, 8 a pattern …). */
    public final void pushOperator(int op)
    {
        OperatorContext ctx = operatorContext;
        if (ctx.index + 1 == ctx.flags.length)
        {
            int[] grown = new int[ctx.flags.length * 2];
            System.arraycopy(ctx.flags, 0, grown, 0, ctx.flags.length);
            ctx.flags = grown;
        }
        ctx.flags[++ctx.index] = op;
    }

    /** Closes the innermost content. */
    public final void popOperator()
    {
        if (operatorContext.index < 0)
            throw new IllegalStateException("Basic operation error.");
        operatorContext.index--;
    }

    /** The depth of content kind {@code op} on the stack, or -1 when it is not open. */
    public final int indexOfOperator(int op)
    {
        for (int i = operatorContext.index; i >= 0; i--)
        {
            if (operatorContext.flags[i] == op)
                return i;
        }
        return -1;
    }

    /**
     * Whether operation {@code op} may run now: the depth of the innermost open content, or -1
     * when no content is open.
     */
    public final int checkOperator(int op)
    {
        return operatorContext.index;
    }

    public final int checkOperation(int op)
    {
        return checkOperator(op);
    }

    public final int checkState(int op)
    {
        return checkOperator(op);
    }

    /** The kind of the innermost open content (2 writes no operators, it only keeps the state). */
    public final int getMode()
    {
        return operatorContext.index < 0 ? 0 : operatorContext.flags[operatorContext.index];
    }

    /** {@link #getMode()} under the colour operators' name. */
    public final int i()
    {
        return getMode();
    }

    // ---- graphics state ----
    /** q */
    public final void saveState()
    {
        graphicsStack.push();
        write("q\n");
    }

    /** Q */
    public final void restoreState()
    {
        graphicsStack.pop();
        write("Q\n");
    }

    /** Q until the stack is back at level depth (a level taken from getStateStack() before drawing). */
    public final void restoreState(int depth)
    {
        while (graphicsStack.top > depth && graphicsStack.top > 0)
            restoreState();
    }

    /** {@link #saveState} under the image inserter's name. */
    public final void saveGraphicsState()
    {
        saveState();
    }

    /** {@link #restoreState} under the image inserter's name. */
    public final void restoreGraphicsState()
    {
        restoreState();
    }

    public final void setLineWidth(float width)
    {
        graphicsState.lineWidth = width;
        write(number(width) + " w\n");
    }

    public final void setLineCap(int cap)
    {
        write(cap + " J\n");
    }

    /** A dash of {@code on} and {@code off}; 0 and 0 draw solid lines. */
    public final void setDash(float on, float off)
    {
        if (on == 0f && off == 0f)
            write("[] 0 d\n");
        else
            write("[" + number(on) + " " + number(off) + "] 0 d\n");
    }

    /** The dash array and phase of {@code pattern} (d); an empty pattern draws solid lines. */
    public final void setDashPattern(DashPattern pattern)
    {
        StringBuilder dash = new StringBuilder("[");
        for (int i = 0; i < pattern.getLength(); i++)
        {
            if (i > 0)
                dash.append(' ');
            dash.append(number(pattern.getItem(i)));
        }
        write(dash.append("] ").append(pattern.phase).append(" d\n").toString());
    }

    public final void moveTo(float x, float y)
    {
        write(number(x) + " " + number(y) + " m\n");
    }

    public final void lineTo(float x, float y)
    {
        write(number(x) + " " + number(y) + " l\n");
    }

    public final void strokePath()
    {
        write("S\n");
    }

    /** A text object starts (its caller writes BT): the text line position starts at the origin. */
    public final void beginText()
    {
        graphicsState.textLineX = 0f;
        graphicsState.textLineY = 0f;
    }

    /** {@link #endTextBlock} under the image inserter's name. */
    public final void closeTextObject()
    {
        endTextBlock();
    }

    /** ET, closing the text object BT opened. */
    public final void endTextBlock()
    {
        if (graphicsStack.objectMode == 3)
        {
            write("ET\n");
            graphicsStack.objectMode = 0;
        }
    }

    /** Writes a text string operand, escaped, as the next text operator's argument. */
    public final void drawText(String text)
    {
        write("(");
        output.stream.write(escapeString(text.getBytes(StandardCharsets.ISO_8859_1)));
        write(")");
    }

    /**
     * Writes a text string of object {@code objectId}: its windows-1252 bytes, encrypted under that
     * object when the document is secured, escaped, as a literal string.
     */
    public final void drawEncodedText(String text, int objectId)
    {
        if (outputSink == null)
        {
            drawText(text);
            return;
        }
        byte[] bytes = StringCodec.getBytes(text, "windows-1252");
        outputSink.setObject(objectId, 0);
        outputSink.reset();
        outputSink.process(bytes);
        write("(");
        output.stream.write(escapeString(bytes));
        write(")");
    }

    /** True for the identity matrix [1 0 0 1 0 0]. */
    public static boolean isIdentityMatrix(AffineTransform2x3 m)
    {
        return m.a == 1f && m.b == 0f && m.c == 0f && m.d == 1f && m.e == 0f && m.f == 0f;
    }

    // ---- fonts ----
    /** A new font resource number. */
    public final int nextFontId()
    {
        return ++fontIdCounter;
    }

    private static String number(float value)
    {
        if (value == (long) value)
            return Long.toString((long) value);
        String s = String.format(java.util.Locale.ROOT, "%.4f", value);
        int end = s.length();
        while (s.charAt(end - 1) == '0')
            end--;
        if (s.charAt(end - 1) == '.')
            end--;
        return s.substring(0, end);
    }
}
