/*
 * Accumulates a PDF stream's content in an in-memory buffer through a ContentStreamWriter, whose
 * token helpers callers use to build the content. On writeTo it emits the whole indirect object.
 * The dictionary's /Length points to a separate length object, whose value is filled in after the
 * body is written and which is then written right after the stream object. createFilter picks an
 * optional compression filter, and getEncoder may supply an encoder. Subclasses can add dictionary
 * entries by overriding writeHeaderEntries.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.util.drawing.TextureMap;
import com.aspose.slides.engine.export.pdf.base.AsciiHexFilter;
import com.aspose.slides.engine.export.pdf.base.FlateFilter;
import com.aspose.slides.export.pdf.writer.filters.LzwFilter;
import com.aspose.slides.engine.export.pdf.base.PdfLength;
import com.aspose.slides.export.pdf.writer.filters.PdfFilter;
import com.aspose.slides.internal.export.pdf.filters.ByteStreamEncoder;

public class PdfStream extends PdfObject {
    /**
     * Holds the unfiltered content; writeTo copies it out but does not clear it.
     */
    private final MemoryStream buffer = new MemoryStream();
    private final ContentStreamWriter contentWriter = new ContentStreamWriter(this.buffer);
    private PdfLength lengthObject;

    public PdfStream(PdfContext context) {
        super(context);
    }

    public Stream getBuffer() {
        return buffer;
    }

    public ContentStreamWriter getWriter() {
        return contentWriter;
    }

    public void writeToken(String token) {
        contentWriter.writeRaw(token);
    }

    public void writeNameToken(String name) {
        contentWriter.writeName(name);
    }

    public void writeTokenPair(String operator, String text) {
        contentWriter.writeTokenPair(operator, text);
    }

    public void writeTokenTriple(String operator, String first, String second) {
        contentWriter.writeTokenTriple(operator, first, second);
    }

    public void writeSingleName(String name) {
        contentWriter.writeSingleToken(name);
    }

    public void writeOperatorWithOperand(String operator, String text) {
        // Adds a trailing space after the pair so the next token is separated from it.
        contentWriter.writeOperandPair(operator, text);
        contentWriter.writeSpace();
    }

    public void writeOperatorWithOperands(String operator, String first, String second) {
        contentWriter.writeOperandTriple(operator, first, second);
        contentWriter.writeSpace();
    }

    public void writeBytes(byte[] data, int offset, int count) {
        contentWriter.writeBytes(data, offset, count);
    }

    public void writeByte(byte value) {
        contentWriter.writeByte(value);
    }

    /**
     * Writes x and y separated by one space, with no trailing space.
     */
    public void writeValuePair(PathPoint point) {
        contentWriter.writeFloat(point.getX());
        contentWriter.writeSpace();
        contentWriter.writeFloat(point.getY());
    }

    public void writeFloats(float[] values) {
        contentWriter.writeFloats(values);
    }

    /**
     * Writes the matrix, then the font name, each followed by a space.
     */
    public void writeFontAndName(TextureMap matrix, String fontName) {
        contentWriter.writeMatrix(matrix);
        contentWriter.writeSpace();
        contentWriter.writeRaw(fontName);
        contentWriter.writeSpace();
    }

    public void writeLiteral(String text) {
        contentWriter.writeLiteral(text);
    }

    public void writeInt(int value) {
        contentWriter.writeInt(value);
    }

    /**
     * Hook for subclasses; entries written here come before /Length in the dictionary.
     */
    public void writeHeaderEntries(PdfWriter writer) {
    }

    @Override
    public void writeTo(PdfWriter writer) {
        writer.beginObject(this);
        writer.beginDictionary();

        // The byte count is unknown until the body is written, so /Length refers to this object,
        // which receives its value afterwards. Each writeTo creates a new one.
        lengthObject = new PdfLength(this.context);
        writeHeaderEntries(writer);
        writer.writeEntry("/Length", lengthObject.getReference());

        PdfFilter filterOrNull = createFilter();
        if (filterOrNull != null) {
            filterOrNull.writeFilterParams(writer);
        }

        writer.endDictionary();
        writer.writeKeyword("stream");

        Stream output = writer.getOutput();
        ByteStreamEncoder encoder = getEncoder();
        if (encoder != null) {
            // The filter stream is wrapped around the encoder, so bytes are filtered first and
            // then encoded on their way to the output.
            output = encoder.createWriter(output);
        }
        if (filterOrNull != null) {
            output = filterOrNull.createStream(output);
        }

        // The length is how much the outermost stream grew during the write, later cast to int.
        long beforeWrite = output.getLength();
        output.write(buffer.getData(), 0, (int) buffer.getLength());
        long length = output.getLength() - beforeWrite;

        writer.writeLineBreak();
        writer.writeEndKeyword("endstream");
        writer.endObject();

        // Written after endobj as its own object, now that the byte count is known.
        lengthObject.setValue((int) length);
        lengthObject.writeTo(writer);
    }

    /** The form FontDescriptor calls: writeTo. */
    public void writeStream(PdfWriter writer) {
        writeTo(writer);
    }

    public PdfFilter createFilter() {
        if (context.isCompressionDisabled()) {
            return null;
        }

        // small streams are left uncompressed
        final int MINIMUM_LENGTH = 200;
        // For example, a 150-byte buffer is written unfiltered whatever filter type is set.
        if (buffer.getLength() < MINIMUM_LENGTH) {
            return null;
        }

        // Type 0 means no filter. Values outside 0 to 3 throw InvalidOperationException.
        switch (context.getCompression().getFilterType()) {
            case 0:
                return null;
            case 1:
                return new FlateFilter();
            case 2:
                return new LzwFilter();
            case 3:
                return new AsciiHexFilter();
            default:
                throw new InvalidOperationException("Unknown text compression filter type.");
        }
    }

    /**
     * Null until writeTo has run.
     */
    protected PdfLength getLengthObject() {
        return lengthObject;
    }
}
