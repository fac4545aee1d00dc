package com.aspose.ms.System.Xml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IndexOutOfRangeException;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.System.Xml.Utils.Res;

/**
 UTF-8 text encoder.
*/
public class XmlUtf8RawTextWriter extends XmlRawWriter {
    // Write buffer
    /**
     * UTF-8 buffer byte buffer
     * The buffer must be big enough to hold any multi-byte character
     */
    protected byte[] bufBytes;
    /**
     * Stream to write to
     */
    protected Stream stream;
    protected Encoding encoding;
    protected XmlCharType xmlCharType = XmlCharType.getInstance().Clone();
    /**
     * Current position in the buffer
     */
    protected int bufPos = 1;
    /**
     * Position in the buffer after the last text that was written
     */
    protected int textPos = 1;
    protected int contentPos;
    protected int cdataPos;
    /**
     * Indicates position after attribute value
     */
    protected int attrEndPos;
    /**
     * Number of bytes that may be filled before the buffer is flushed
     */
    protected int bufLen = BUF_SIZE;
    protected boolean writeToNull;
    /**
     * Indicates that "]]" was written inside a CDATA section
     */
    protected boolean hadDoubleBracket;
    protected boolean inAttributeValue;
    protected int newLineHandling;
    protected boolean closeOutput;
    protected boolean omitXmlDeclaration;
    protected String newLineChars;
    protected boolean checkCharacters;
    protected int standalone;
    protected int outputMethod;
    protected boolean autoXmlDeclaration;
    protected boolean mergeCDataSections;
    /**
     * Flush threshold; the buffer array is this plus BUF_PADDING long.
     */
    private static final int BUF_SIZE = 6144;
    private static final int LARGE_SIZE = 65536;
    private static final int BUF_PADDING = 32;
    private static final int CHAR_FLAG_MASK = 64;

    protected XmlUtf8RawTextWriter(XmlWriterSettings settings) {
        newLineHandling = settings.getNewLineHandling();
        omitXmlDeclaration = settings.getOmitXmlDeclaration();
        newLineChars = settings.getNewLineChars();
        checkCharacters = settings.getCheckCharacters();
        closeOutput = settings.getCloseOutput();
        standalone = settings.getStandalone();
        outputMethod = settings.getOutputMethod();
        mergeCDataSections = settings.getMergeCDataSections();

        // Validate that the NewLineChars string contains only valid Text content characters
        if (checkCharacters && newLineHandling == 0) { // Replace
            validateContentChars(newLineChars, "NewLineChars", false);
        }
    }

    public XmlUtf8RawTextWriter(Stream stream, XmlWriterSettings settings)
        {
            this(settings);

            this.stream = stream;
            this.encoding = settings.getEncoding();

            // The extra 32 bytes past bufLen let an escape or multi-byte sequence started just
            // before bufLen finish without a bounds check; the copy loops stop at bufLen, so at
            // most one expansion (largest here is a 9-byte CDATA restart plus 3-byte end) runs
            // past it.
            bufBytes = new byte[bufLen + BUF_PADDING];
            // A seekable stream already positioned past 0 is assumed to hold earlier output, so no
            // preamble is added.
            if (!stream.canSeek() || stream.getPosition() == 0) {
                // Write preamble only if stream is not seekable or still empty
                byte[] preamble = encoding.getPreamble();
                if (preamble.length != 0) {
                    // The preamble goes at position 1, after the reserved byte, and moves textPos
                    // and bufPos past it.
                    Buffer.blockCopy(Array.boxing(preamble), 0, Array.boxing(bufBytes), 1, preamble.length);
                    textPos += preamble.length;
                    bufPos += preamble.length;
                }
            }

            // The declaration is written first and autoXmlDeclaration is set after, because
            // writeXmlDeclaration does nothing once the flag is true; a later explicit declaration
            // is then suppressed.
            if (settings.getAutoXmlDeclaration()) {
                writeXmlDeclaration(standalone);
                autoXmlDeclaration = true;
            }
        }

    @Override
    public XmlWriterSettings getSettings() {
        XmlWriterSettings settings = new XmlWriterSettings();
        settings.setEncoding(encoding);
        settings.setOmitXmlDeclaration(omitXmlDeclaration);
        settings.setNewLineHandling(newLineHandling);
        settings.setNewLineChars(newLineChars);
        settings.setCloseOutput(closeOutput);
        settings.setConformanceLevel(0);
        settings.setCheckCharacters(checkCharacters);
        settings.setAutoXmlDeclaration(autoXmlDeclaration);
        settings.setStandalone(standalone);
        settings.setOutputMethod(outputMethod);
        settings.setReadOnly(true);
        return settings;
    }

    @Override
    public void writeXmlDeclaration(int standalone) {
        if (!omitXmlDeclaration && !autoXmlDeclaration) {
            rawText("<?xml version=\"");
            rawText("1.0");

            if (encoding != null) {
                rawText("\" encoding=\"");
                rawText(encoding.getWebName());
            }

            // 0 omits the standalone attribute, 1 writes "yes", any other value writes "no".
            if (standalone != 0) {
                rawText("\" standalone=\"");
                rawText((standalone == 1 ? "yes" : "no"));
            }

            rawText("\"?>");
        }
    }

    @Override
    public void writeXmlDeclaration(String xmldecl) {
        if (!omitXmlDeclaration && !autoXmlDeclaration) {
            writeProcessingInstruction("xml", xmldecl);
        }
    }

    @Override
    public void writeDocType(String name, String pubid, String sysid, String subset) {
        rawText("<!DOCTYPE ");
        rawText(name);
        if (pubid != null) {
            rawText(" PUBLIC \"");
            rawText(pubid);
            rawText("\" \"");
            if (sysid != null) {
                rawText(sysid);
            }
            bufBytes[bufPos++] = '\"';
        } else if (sysid != null) {
            rawText(" SYSTEM \"");
            rawText(sysid);
            bufBytes[bufPos++] = '\"';
        } else {
            bufBytes[bufPos++] = ' ';
        }
        if (subset != null) {
            bufBytes[bufPos++] = '[';
            rawText(subset);
            bufBytes[bufPos++] = ']';
        }
        bufBytes[bufPos++] = '>';
    }

    @Override
    public void writeStartElement(String prefix, String localName, String ns) {
        bufBytes[bufPos++] = '<';
        // Prefix
        if (prefix != null && prefix.length() != 0) {
            rawText(prefix);
            bufBytes[bufPos++] = ':';
        }
        // Local name
        rawText(localName);
        // attrEndPos equal to bufPos means nothing has followed the tag name or the last
        // attribute, which writeStartAttribute uses to decide on a separating space.
        attrEndPos = bufPos;
    }

    @Override
    public void startElementContent() {
        bufBytes[bufPos++] = '>';
        contentPos = bufPos;
    }

    @Override
    public void writeEndElement(String prefix, String localName, String ns) {
        // If content was written after the start tag, write a full end tag, otherwise use the short form
        if (contentPos != bufPos) {
            bufBytes[bufPos++] = '<';
            bufBytes[bufPos++] = '/';
            // Prefix
            if (prefix != null && prefix.length() != 0) {
                rawText(prefix);
                bufBytes[bufPos++] = ':';
            }
            rawText(localName);
            bufBytes[bufPos++] = '>';
        } else {
            // Back up over the '>' of the start tag and write " />"
            bufPos--;
            bufBytes[bufPos++] = ' ';
            bufBytes[bufPos++] = '/';
            bufBytes[bufPos++] = '>';
        }
    }

    @Override
    public void writeFullEndElement(String prefix, String localName, String ns) {
        // Write full end tag
        bufBytes[bufPos++] = '<';
        bufBytes[bufPos++] = '/';

        if (prefix != null && prefix.length() != 0) {
            rawText(prefix);
            bufBytes[bufPos++] = ':';
        }
        rawText(localName);
        bufBytes[bufPos++] = '>';
    }

    @Override
    public void writeStartAttribute(String prefix, String localName, String ns) {
        // A space is added only directly after the name or previous attribute; after any other
        // output it is assumed already present.
        if (attrEndPos == bufPos) {
            bufBytes[bufPos++] = ' ';
        }

        // Prefix
        if (prefix != null && prefix.length() > 0) {
            rawText(prefix);
            bufBytes[bufPos++] = ':';
        }
        // Local name
        rawText(localName);
        bufBytes[bufPos++] = '=';
        bufBytes[bufPos++] = '\"';

        // Set flag to indicate that an attribute value is being written out
        inAttributeValue = true;
    }

    @Override
    public void writeEndAttribute() {
        // Closing quote of the attribute value
        bufBytes[bufPos++] = '\"';

        inAttributeValue = false;
        attrEndPos = bufPos;
    }

    @Override
    public void writeNamespaceDeclaration(String prefix, String namespaceName) {
        writeStartNamespaceDeclaration(prefix);
        writeString(namespaceName);
        writeEndNamespaceDeclaration();
    }

    @Override
    public boolean getSupportsNamespaceDeclarationInChunks() {
        return true;
    }

    @Override
    public void writeStartNamespaceDeclaration(String prefix) {
        if (prefix.length() == 0) {
            rawText(" xmlns=\"");
        } else {
            rawText(" xmlns:");
            rawText(prefix);
            bufBytes[bufPos++] = '=';
            bufBytes[bufPos++] = '\"';
        }

        // Set flag to indicate that an attribute value is being written out
        inAttributeValue = true;
    }

    @Override
    public void writeEndNamespaceDeclaration() {
        inAttributeValue = false;

        bufBytes[bufPos++] = '\"';
        attrEndPos = bufPos;
    }

    @Override
    public void writeCData(String text) {
        // cdataPos equals bufPos only when the previous call was writeCData with nothing written
        // after it, so the trailing "]]>" is still in the buffer and can be removed.
        if (mergeCDataSections && bufPos == cdataPos) {
            // Merge adjacent CDATA sections by backing up over the previous "]]>"
            bufPos -= 3;
        } else {
            // <![CDATA[
            bufBytes[bufPos++] = '<';
            bufBytes[bufPos++] = '!';
            bufBytes[bufPos++] = '[';
            bufBytes[bufPos++] = 'C';
            bufBytes[bufPos++] = 'D';
            bufBytes[bufPos++] = 'A';
            bufBytes[bufPos++] = 'T';
            bufBytes[bufPos++] = 'A';
            bufBytes[bufPos++] = '[';
        }

        writeCDataSection(text);

        // write "]]>"
        bufBytes[bufPos++] = ']';
        bufBytes[bufPos++] = ']';
        bufBytes[bufPos++] = '>';

        // cdataPos marks the end of this section so the next writeCData can detect an adjacent
        // section.
        textPos = bufPos;
        cdataPos = bufPos;
    }

    @Override
    public void writeComment(String text) {
        // Write "<!--"
        bufBytes[bufPos++] = '<';
        bufBytes[bufPos++] = '!';
        bufBytes[bufPos++] = '-';
        bufBytes[bufPos++] = '-';
        // Write comment text
        writeCommentOrPi(text, '-');

        // Write "-->"
        bufBytes[bufPos++] = '-';
        bufBytes[bufPos++] = '-';
        bufBytes[bufPos++] = '>';
    }

    @Override
    public void writeProcessingInstruction(String name, String text) {
        // Write "<?"
        bufBytes[bufPos++] = '<';
        bufBytes[bufPos++] = '?';
        // Write target name
        rawText(name);
        // If there is a text, then write " text"
        if (text.length() > 0) {
            bufBytes[bufPos++] = ' ';
            writeCommentOrPi(text, '?');
        }
        // Write "?>"
        bufBytes[bufPos++] = '?';
        bufBytes[bufPos++] = '>';
    }

    @Override
    public void writeEntityRef(String name)
    {
        bufBytes[bufPos++] = '&';
        rawText(name);
        bufBytes[bufPos++] = ';';

        // Entity names are copied by rawText, which can leave bufPos past bufLen, so the buffer is
        // flushed before continuing.
        if (bufPos > bufLen) {
            flushBuffer();
        }

        textPos = bufPos;
    }

    @Override
    public void writeCharEntity(char ch) {
        // Hex digits in upper case with no prefix, e.g. 'é' (233) gives "E9", written as "&#xE9;".
        String s = Int32Extensions.toString((int) ch, "X", NumberFormatInfo.getInvariantInfo());
        // Check that character is valid
        if (checkCharacters && !xmlCharType.isCharData(ch)) {
            throw XmlConvert.createInvalidCharException(ch, (char) 0);
        }

        bufBytes[bufPos++] = '&';
        bufBytes[bufPos++] = '#';
        bufBytes[bufPos++] = 'x';
        rawText(s);
        bufBytes[bufPos++] = ';';

        if (bufPos > bufLen) {
            flushBuffer();
        }

        textPos = bufPos;
    }

    @Override
    public void writeWhitespace(String ws) {
        char[] pSrc = StringExtensions.toCharArray(ws);
        int srcOffset = 0;

        if (inAttributeValue) {
            writeAttributeTextBlock(pSrc, srcOffset, srcOffset + ws.length());
        } else {
            writeElementTextBlock(pSrc, srcOffset, srcOffset + ws.length());
        }
    }

    @Override
    public void writeString(String text) {
        char[] pSrc = StringExtensions.toCharArray(text);
        int srcOffset = 0;
        int len = text.length();

        if (inAttributeValue) {
            writeAttributeTextBlock(pSrc, srcOffset, srcOffset + len);
        } else {
            writeElementTextBlock(pSrc, srcOffset, srcOffset + len);
        }
    }

    @Override
    public void writeSurrogateCharEntity(char lowChar, char highChar) // Helper for writing surrogate pair char entities directly
    {
        // Argument order is low first, then high.
        int surrogateChar = XmlCharType.combineSurrogateChar(lowChar, highChar);

        bufBytes[bufPos++] = '&';
        bufBytes[bufPos++] = '#';
        bufBytes[bufPos++] = 'x';
        rawText(Int32Extensions.toString(surrogateChar, "X", NumberFormatInfo.getInvariantInfo()));
        bufBytes[bufPos++] = ';';

        // No flush here, unlike writeCharEntity; later writers flush once bufLen is passed.
        textPos = bufPos;
    }

    @Override
    public void writeChars(char[] buffer, int index, int count)
    {
        char[] pSrc = buffer;
        int srcOffset = index;

        if (inAttributeValue) {
            writeAttributeTextBlock(pSrc, srcOffset, srcOffset + count);
        } else {
            writeElementTextBlock(pSrc, srcOffset, srcOffset + count);
        }
    }

    @Override
    public void writeRaw(char[] buffer, int index, int count) {
        char[] pSrc = buffer;
        int srcOffset = index;

        writeRawWithCharChecking(pSrc, srcOffset, srcOffset + count);
        // Raw output counts as text, so textPos moves past it.
        textPos = bufPos;
    }

    @Override
    public void writeRaw(String data) {
        char[] pSrc = StringExtensions.toCharArray(data);
        int srcOffset = 0;

        writeRawWithCharChecking(pSrc, srcOffset, srcOffset + data.length());
        textPos = bufPos;
    }

    @Override
    public void close() // Flush all remaining bytes from bufBytes to underlying stream and close the stream
    {
        try {
            flushBuffer();
            finish();
        } finally {
            // Set before the stream is closed so any later flush writes nothing instead of
            // touching a null stream.
            writeToNull = true;

            if (stream != null) {
                try {
                    stream.flush();
                } finally {
                    try {
                        if (closeOutput) {
                            stream.close();
                        }
                    } finally {
                        // The stream reference is dropped even if flush or close throws.
                        stream = null;
                    }
                }
            }
        }
    }

    @Override
    public void flush() // Flush all remaining bytes from bufBytes to underlying stream
    {
        flushBuffer();
        finish();

        if (stream != null) {
            stream.flush();
        }
    }

    /**
     Write bufBytes to the underlying stream.
     This method is called when the buffer is full
    */
    protected void flushBuffer() {
        try {
            if (!writeToNull) {
                // Position 0 holds the carried-over byte and is never written; data lives in
                // 1..bufPos-1.
                stream.write(bufBytes, 1, bufPos - 1);
            }
        } catch (RuntimeException ex) {
            // Mark the writer as closed
            writeToNull = true;
            throw ex;
        } finally {
            // Keep the last written byte at the top of the buffer, and the rest of a
            // 4-byte sequence if that byte is a 4-byte lead
            bufBytes[0] = bufBytes[bufPos - 1];
            // If that saved byte is a 4-byte lead, the three continuation bytes written beyond
            // bufPos are copied into positions 1..3 to keep the sequence together.
            if (isFourByteLead(bufBytes[0])) {
                bufBytes[1] = bufBytes[bufPos];
                bufBytes[2] = bufBytes[bufPos + 1];
                bufBytes[3] = bufBytes[bufPos + 2];
            }

            // Adjust position variables to the start of the buffer
            textPos = textPos == bufPos ? 1 : 0;
            attrEndPos = attrEndPos == bufPos ? 1 : 0;
            // contentPos and cdataPos are reset to 0, so an end tag after a flush is always
            // written in full form and CDATA sections are never merged across a flush, since the
            // bytes to back over are already gone.
            contentPos = 0;
            cdataPos = 0;
            bufPos = 1;
        }
    }

    private void finish() {
    }

    protected final void writeAttributeTextBlock(char[] pSrc, int pSrcBegin, int pSrcEnd) // Writes attribute text, escaping special characters
    {
        int srcOffset = pSrcBegin;
        byte[] bufferBytes = bufBytes;
        int dstBaseOffset = 0;
        int dstOffset = dstBaseOffset + bufPos;
        // ---- REGISTER ----
        char ch = 0;
        // ------------------
        while (true) {
            // Calculate maximum number of characters that can be safely copied to bufBytes (end at buffer end - moreChars)
            int dstEndOffset = dstOffset + (pSrcEnd - srcOffset);
            if (dstEndOffset > dstBaseOffset + bufLen) {
                dstEndOffset = dstBaseOffset + bufLen;
            }

            // Loop in case characters that don't need to be escaped are rare
            while (dstOffset < dstEndOffset && ((xmlCharType.charProperties[ch = pSrc[srcOffset]] & 255) & 128) != 0 && ch <= 127) {
                bufferBytes[dstOffset++] = (byte) ch;
                srcOffset++;
            }
            // Check if all chars were copied
            if (srcOffset >= pSrcEnd) {
                break;
            }
            // If insufficient space to write all the needed characters
            if (dstOffset >= dstEndOffset) {
                // Flush bufBytes now to guarantee space of at least 1 character
                bufPos = dstOffset - dstBaseOffset;
                flushBuffer();
                // After a flush, writing resumes at 1 because 0 holds the carried-over byte.
                dstOffset = dstBaseOffset + 1;
                continue;
            }
            switch (ch) {
                case '\'':
                    // Write one char
                    bufferBytes[dstOffset++] = (byte) ch;
                    break;
                case '>':
                    dstOffset = gtEntity(bufferBytes, dstOffset);
                    break;
                case '<':
                    dstOffset = ltEntity(bufferBytes, dstOffset);
                    break;
                case '&':
                    dstOffset = ampEntity(bufferBytes, dstOffset);
                    break;
                case '\t':
                    // newLineHandling 2 writes tabs and line breaks as is; otherwise they become
                    // character references so attribute-value normalization does not turn them
                    // into spaces.
                    if (newLineHandling == 2) { // None
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    } else {
                        dstOffset = tabEntity(bufferBytes, dstOffset);
                    }
                    break;
                case '\r':
                    // If CR is in the string, then need to escape it so that it's not normalized to LF
                    if (newLineHandling == 2) { // None
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    } else {
                        dstOffset = carriageReturnEntity(bufferBytes, dstOffset);
                    }
                    break;
                case '\n':
                    // If LF is in the string, then need to escape it so that it's not normalized to spaces
                    if (newLineHandling == 2) { // None
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    } else {
                        dstOffset = lineFeedEntity(bufferBytes, dstOffset);
                    }
                    break;
                case '\"':
                    // Escaped through &quot;
                    dstOffset = quoteEntity(bufferBytes, dstOffset);
                    break;
                default: {
                    if (XmlCharType.isSurrogate(ch)) {
                        // A surrogate consumes two source chars; continue skips the shared
                        // srcOffset++ at the loop end.
                        dstOffset = encodeSurrogate(pSrc, srcOffset, pSrcEnd, bufferBytes, dstOffset);
                        srcOffset = srcOffset + 2;
                        continue;
                    } else if (ch > 127 && ch < '\uFFFE') {
                        dstOffset = encodeMultibyteUTF8(ch, bufferBytes, dstOffset);
                        srcOffset++;
                        continue;
                    } else {
                        dstOffset = encodeSingleChar(ch, bufferBytes, dstOffset, true);
                        srcOffset++;
                        continue;
                    }
                }
            }
            srcOffset++;
        }

        // Update stream position with a single calculation
        bufPos = dstOffset - dstBaseOffset;
    }

    protected final void writeElementTextBlock(char[] pSrc, int pSrcBegin, int pSrcEnd) // Writes element text, escaping special characters
    {
        int srcOffset = pSrcBegin;
        byte[] bufferBytes = bufBytes;
        int dstBaseOffset = 0;
        int dstOffset = dstBaseOffset + bufPos;
        // ---- REGISTER ----
        char ch = 0;
        // ------------------
        while (true) {
            // Calculate maximum number of characters that can be safely copied to bufBytes (end at buffer end - moreChars)
            int dstEndOffset = dstOffset + (pSrcEnd - srcOffset);
            if (dstEndOffset > dstBaseOffset + bufLen) {
                dstEndOffset = dstBaseOffset + bufLen;
            }

            // Loop in case characters that don't need to be escaped are rare
            while (dstOffset < dstEndOffset && ((xmlCharType.charProperties[ch = pSrc[srcOffset]] & 255) & 128) != 0 && ch <= 127) {
                bufferBytes[dstOffset++] = (byte) ch;
                srcOffset++;
            }
            // Check if all chars were copied
            if (srcOffset >= pSrcEnd) {
                break;
            }
            // If insufficient space to write all the needed characters
            if (dstOffset >= dstEndOffset) {
                // Flush bufBytes now to guarantee space of at least 1 character
                bufPos = dstOffset - dstBaseOffset;
                flushBuffer();
                dstOffset = dstBaseOffset + 1;
                continue;
            }
            switch (ch) {
                case '\t':
                case '\'':
                case '\"': {
                    // Tab character or unmatched single/double quote is valid in XML
                    // Write one char
                    bufferBytes[dstOffset++] = (byte) ch;
                    break;
                }
                case '>':
                    dstOffset = gtEntity(bufferBytes, dstOffset);
                    break;
                case '<':
                    dstOffset = ltEntity(bufferBytes, dstOffset);
                    break;
                case '&':
                    dstOffset = ampEntity(bufferBytes, dstOffset);
                    break;
                case '\r':
                    switch (newLineHandling) {
                        case 0: // Replace
                            // Replace "\r\n" or "\r" with the new line chars
                            try {
                                // The look-ahead for "\r\n" may read past the array; the caught
                                // exception means a lone '\r' at the end of the array. It only
                                // catches the array end, so a '\n' just past pSrcEnd but inside
                                // the array is still consumed.
                                if (pSrc[srcOffset + 1] == '\n') {
                                    srcOffset++;
                                }
                            } catch (IndexOutOfRangeException e) {
                            } catch (ArrayIndexOutOfBoundsException e) {
                            }
                            // "\r\n" and a lone '\r' both produce one copy of newLineChars.
                            dstOffset = writeNewLine(dstOffset);
                            break;
                        case 1: // Entitize
                            dstOffset = carriageReturnEntity(bufferBytes, dstOffset);
                            break;
                        case 2: // None
                            // Write one char
                            bufferBytes[dstOffset++] = (byte) ch;
                            break;
                        default:
                            break;
                    }
                    break;
                case '\n':
                    if (newLineHandling == 0) { // Replace
                        dstOffset = writeNewLine(dstOffset);
                    } else {
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    }
                    break;
                default: {
                    if (XmlCharType.isSurrogate(ch)) {
                        dstOffset = encodeSurrogate(pSrc, srcOffset, pSrcEnd, bufferBytes, dstOffset);
                        srcOffset = srcOffset + 2;
                        continue;
                    } else if (ch > 127 && ch < '\uFFFE') {
                        dstOffset = encodeMultibyteUTF8(ch, bufferBytes, dstOffset);
                        srcOffset++;
                        continue;
                    } else {
                        dstOffset = encodeSingleChar(ch, bufferBytes, dstOffset, true);
                        srcOffset++;
                        continue;
                    }
                }
            }
            srcOffset++;
        }

        // Update stream position with a single calculation
        bufPos = dstOffset - dstBaseOffset;

        textPos = bufPos;
        // Clearing contentPos marks that the element now has content, so writeEndElement writes a
        // full end tag.
        contentPos = 0;
    }

    protected final void rawText(String s) // Writes unescaped text
    {
        char[] ch = StringExtensions.toCharArray(s);
        rawText(ch, 0, ch.length);
    }

    protected final void rawText(char[] pSrc, int pSrcBegin, int pSrcEnd) {
        byte[] bufferBytes = bufBytes;
        int dstBaseOffset = 0;
        int dstOffset = dstBaseOffset + bufPos;
        int srcOffset = pSrcBegin;

        // ---- REGISTER ----
        char ch = 0;
        // ------------------
        while (true) {
            // Calculate maximum number of characters that can be safely copied to bufBytes (end at buffer end - moreChars)
            int dstEndOffset = dstOffset + (pSrcEnd - srcOffset);
            if (dstEndOffset > dstBaseOffset + bufLen) {
                dstEndOffset = dstBaseOffset + bufLen;
            }

            // Copy only 1-byte chars (loop in case 1-byte chars are rare)
            while (dstOffset < dstEndOffset && (ch = pSrc[srcOffset]) <= '\u007f') {
                srcOffset++;
                bufferBytes[dstOffset++] = (byte)ch;
            }
            // Check if all chars were copied
            if (srcOffset >= pSrcEnd) {
                break;
            }
            // If insufficient space to write all the needed characters
            if (dstOffset >= dstEndOffset) {
                // Flush bufBytes now to guarantee space of at least 1 character
                bufPos = dstOffset - dstBaseOffset;
                flushBuffer();
                dstOffset = dstBaseOffset + 1;
                continue;
            }
            if (XmlCharType.isSurrogate(ch)) {
                // Encode surrogate pair (4-bytes)
                dstOffset = encodeSurrogate(pSrc, srcOffset, pSrcEnd, bufferBytes, dstOffset);
                srcOffset += 2;
            } else if (ch > 127 && ch < '\uFFFE') {
                // Encode multibyte UTF-8 character (2 or 3 bytes)
                dstOffset = encodeMultibyteUTF8(ch, bufferBytes, dstOffset);
                srcOffset++;
            } else {
                // Encode a character outside the ranges above
                dstOffset = encodeSingleChar(ch, bufferBytes, dstOffset, false);
                srcOffset++;
            }
        }

        // Update stream position with a single calculation
        bufPos = dstOffset - dstBaseOffset;
    }

    /**
     Validates the characters and throws an exception if invalid XML characters are found.
     Writes raw text to the output (no escaping)
    */
    protected final void writeRawWithCharChecking(char[] pSrc, int pSrcBegin, int pSrcEnd) {
        byte[] bufferBytes = bufBytes;
        int dstBaseOffset = 0;
        int dstOffset = dstBaseOffset + bufPos;
        int srcOffset = pSrcBegin;

        // ---- REGISTER ----
        char ch = 0;
        // ------------------
        while (true) {
            // Calculate maximum number of characters that can be safely copied to bufBytes (end at buffer end - moreChars)
            int dstEndOffset = dstOffset + (pSrcEnd - srcOffset);
            if (dstEndOffset > dstBaseOffset + bufLen) {
                dstEndOffset = dstBaseOffset + bufLen;
            }

            // Loop in case characters that don't need to be checked are rare
            while (dstOffset < dstEndOffset && ((xmlCharType.charProperties[ch = pSrc[srcOffset]] & 255) & 64) != 0 && ch <= 127) {
                bufferBytes[dstOffset++] = (byte) ch;
                srcOffset++;
            }
            // Check if all chars were copied
            if (srcOffset >= pSrcEnd) {
                break;
            }
            // If insufficient space to write all the needed characters
            if (dstOffset >= dstEndOffset) {
                // Flush bufBytes now to guarantee space of at least 1 character
                bufPos = dstOffset - dstBaseOffset;
                flushBuffer();
                dstOffset = dstBaseOffset + 1;
                continue;
            }
            switch (ch) {
                case '\t':
                case '&':
                case '<':
                case ']':
                    // Write one char
                    bufferBytes[dstOffset++] = (byte) ch;
                    break;
                case '\r':
                    if (newLineHandling == 0) { // Replace
                        // Replace "\r\n" or "\r" with the new line chars
                        try {
                            if (pSrc[srcOffset + 1] == '\n') {
                                srcOffset++;
                            }
                        } catch (IndexOutOfRangeException e) {
                        } catch (ArrayIndexOutOfBoundsException e) {
                        }
                        dstOffset = writeNewLine(dstOffset);
                    } else {
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    }
                    break;
                case '\n':
                    if (newLineHandling == 0) { // Replace
                        dstOffset = writeNewLine(dstOffset);
                    } else {
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    }
                    break;
                default: {
                    if (XmlCharType.isSurrogate(ch)) {
                        dstOffset = encodeSurrogate(pSrc, srcOffset, pSrcEnd, bufferBytes, dstOffset);
                        srcOffset = srcOffset + 2;
                        continue;
                    } else if (ch > 127 && ch < '\uFFFE') {
                        dstOffset = encodeMultibyteUTF8(ch, bufferBytes, dstOffset);
                        srcOffset++;
                        continue;
                    } else {
                        dstOffset = encodeSingleChar(ch, bufferBytes, dstOffset, false);
                        srcOffset++;
                        continue;
                    }
                }
            }
            srcOffset++;
        }

        // Update stream position with a single calculation
        bufPos = dstOffset - dstBaseOffset;
    }

    /**
     Writes text for comments and processing instructions, escaping as appropriate

     @param text comment or processing instruction text
     @param stopChar character that marks the end of the data block (either '-' or '?')
    */
    protected final void writeCommentOrPi(String text, int stopChar) {
        // Chars are not output exactly as given: a space is inserted so that "--" does not appear
        // in a comment and "?>" does not appear in a PI
        int textLength = text.length();
        // An empty comment or PI body writes nothing but still flushes if the buffer is over its
        // limit.
        if (textLength == 0) {
            if (bufPos < bufLen) {
                return;
            }

            flushBuffer();
            return;
        }

        char[] pSrc = StringExtensions.toCharArray(text);
        int pSrcBegin = 0;
        int srcOffset = pSrcBegin;
        int pSrcEnd = pSrcBegin + text.length();
        byte[] bufferBytes = bufBytes;
        int dstBaseOffset = 0;
        int dstOffset = dstBaseOffset + bufPos;

        // ---- REGISTER ----
        char ch = 0;
        // ------------------
        while (true) {
            // Calculate maximum number of characters that can be safely copied to bufBytes (end at buffer end - moreChars)
            int dstEndOffset = dstOffset + (pSrcEnd - srcOffset);
            if (dstEndOffset > dstBaseOffset + bufLen) {
                dstEndOffset = dstBaseOffset + bufLen;
            }

            // Loop in case characters are rare
            while (dstOffset < dstEndOffset && ((xmlCharType.charProperties[ch = pSrc[srcOffset]] & 255) & 64) != 0 && ch != stopChar && ch <= 127) {
                bufferBytes[dstOffset++] = (byte) ch;
                srcOffset++;
            }

            // Check if all chars were copied
            if (srcOffset >= pSrcEnd) {
                break;
            }

            // If insufficient space to write all the needed characters
            if (dstOffset >= dstEndOffset) {
                // Flush bufBytes now to guarantee space of at least 1 character
                bufPos = dstOffset - dstBaseOffset;
                flushBuffer();
                dstOffset = dstBaseOffset + 1;
                continue;
            }

            switch (ch) {
                case '\t':
                case '<':
                case '&':
                    // Write one char
                    bufferBytes[dstOffset++] = (byte) ch;
                    break;
                case ']':
                    bufferBytes[dstOffset++] = ']';
                    break;
                case '\r':
                    if (newLineHandling == 0) { // Replace
                        // Replace "\r\n" or "\r" with the new line chars
                        try {
                            if (pSrc[srcOffset + 1] == '\n') {
                                srcOffset++;
                            }
                        } catch (IndexOutOfRangeException e) {
                        } catch (ArrayIndexOutOfBoundsException e) {
                        }
                        dstOffset = writeNewLine(dstOffset);
                    } else {
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    }
                    break;
                case '\n':
                    if (newLineHandling == 0) { // Replace
                        dstOffset = writeNewLine(dstOffset);
                    } else {
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    }
                    break;
                case '-':
                    bufferBytes[dstOffset++] = '-';
                    // In a comment, '-' before another '-' or at the end gets a space, e.g. "a--b"
                    // becomes "a- -b" and "a-" becomes "a- ", so neither "--" nor "--->" is
                    // formed.
                    if (ch == stopChar
                            && // selected data contained '-' followed by text end or another '-'
                            (srcOffset + 1 == pSrcEnd || pSrc[srcOffset + 1] == '-')
                            ) {
                        // Insert space between consecutive dashes
                        bufferBytes[dstOffset++] = ' ';
                    }
                    break;
                case '?':
                    bufferBytes[dstOffset++] = '?';
                    // In a PI, "?>" becomes "? >" so the text cannot end the instruction.
                    if (ch == stopChar // selected data contained '?' followed by '>'
                            && srcOffset + 1 < pSrcEnd && pSrc[srcOffset + 1] == '>'
                            ) {
                        // Insert space between question mark and closing angle bracket
                        bufferBytes[dstOffset++] = ' ';
                    }
                    break;
                default: {
                    if (XmlCharType.isSurrogate(ch)) {
                        dstOffset = encodeSurrogate(pSrc, srcOffset, pSrcEnd, bufferBytes, dstOffset);
                        srcOffset = srcOffset + 2;
                        continue;
                    } else if (ch > 127 && ch < '\uFFFE') {
                        dstOffset = encodeMultibyteUTF8(ch, bufferBytes, dstOffset);
                        srcOffset++;
                        continue;
                    } else {
                        dstOffset = encodeSingleChar(ch, bufferBytes, dstOffset, false);
                        srcOffset++;
                        continue;
                    }
                }
            }
            srcOffset++;
        }

        // Update stream position with a single calculation
        bufPos = dstOffset - dstBaseOffset;
    }

    protected final void writeCDataSection(String text)
    {
        int textLength = text.length();
        if (textLength == 0) {
            if (bufPos < bufLen) {
                return;
            }

            flushBuffer();
            return;
        }

        char[] pSrc = StringExtensions.toCharArray(text);
        int pSrcBegin = 0;
        int srcOffset = pSrcBegin;
        int pSrcEnd = pSrcBegin + text.length();
        byte[] bufferBytes = bufBytes;
        int dstBaseOffset = 0;
        int dstOffset = dstBaseOffset + bufPos;

        // ---- REGISTER ----
        char ch = 0;
        // ------------------
        while (true) {
            // Calculate maximum number of characters that can be safely copied to bufBytes (end at buffer end - moreChars)
            int dstEndOffset = dstOffset + (pSrcEnd - srcOffset);
            if (dstEndOffset > dstBaseOffset + bufLen) {
                dstEndOffset = dstBaseOffset + bufLen;
            }

            // Loop in case characters are rare
            while (dstOffset < dstEndOffset && (xmlCharType.charProperties[ch = pSrc[srcOffset]] & 255 & 128) != 0 && ch != ']' && ch <= 127) {
                bufferBytes[dstOffset++] = (byte) ch;
                srcOffset++;
            }

            // Check if all chars were copied
            if (srcOffset >= pSrcEnd) {
                break;
            }

            // If insufficient space to write all the needed characters
            if (dstOffset >= dstEndOffset) {
                // Flush bufBytes now to guarantee space of at least 1 character
                bufPos = dstOffset - dstBaseOffset;
                flushBuffer();
                dstOffset = dstBaseOffset + 1;
                continue;
            }
            switch (ch) {
                case '\t':
                case '<':
                case '&':
                case '\'':
                case '\"':
                    bufferBytes[dstOffset++] = (byte) ch;
                    break;
                case ']':
                    // 93 is ']'; the flag records whether this bracket follows another, so a
                    // following '>' completes "]]>". The check reads the byte before dstOffset,
                    // which after a flush is the carried-over byte at position 0.
                    if (bufferBytes[dstOffset - 1] == 93) {
                        hadDoubleBracket = true;
                    } else {
                        hadDoubleBracket = false;
                    }

                    bufferBytes[dstOffset++] = ']';
                    break;
                case '>':
                    // Split "]]>" into two CDATA sections
                    if (hadDoubleBracket && bufferBytes[dstOffset - 1] == 93) {
                        dstOffset = rawEndCData(bufferBytes, dstOffset);
                        dstOffset = rawStartCData(bufferBytes, dstOffset);
                    }

                    bufferBytes[dstOffset++] = '>';
                    break;
                case '\r':
                    if (newLineHandling == 0) { // Replace
                        // Replace "\r\n" or "\r" with the new line chars
                        try {
                            if (pSrc[srcOffset + 1] == '\n') {
                                srcOffset++;
                            }
                        } catch (IndexOutOfRangeException e) {
                        } catch (ArrayIndexOutOfBoundsException e) {
                        }
                        dstOffset = writeNewLine(dstOffset);
                    } else {
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    }
                    break;
                case '\n':
                    if (newLineHandling == 0) { // Replace
                        dstOffset = writeNewLine(dstOffset);
                    } else {
                        // Write one char
                        bufferBytes[dstOffset++] = (byte) ch;
                    }
                    break;
                default: {
                    if (XmlCharType.isSurrogate(ch)) {
                        dstOffset = encodeSurrogate(pSrc, srcOffset, pSrcEnd, bufferBytes, dstOffset);
                        srcOffset = srcOffset + 2;
                        continue;
                    } else if (ch > 127 && ch < '\uFFFE') {
                        dstOffset = encodeMultibyteUTF8(ch, bufferBytes, dstOffset);
                        srcOffset++;
                        continue;
                    } else {
                        dstOffset = encodeSingleChar(ch, bufferBytes, dstOffset, false);
                        srcOffset++;
                        continue;
                    }
                }
            }
            srcOffset++;
        }

        // Update stream position with a single calculation
        bufPos = dstOffset - dstBaseOffset;
    }

    private static boolean isFourByteLead(byte utf8Byte) {
        // Masks the top five bits; 11110xxx (240..247) starts a 4-byte UTF-8 sequence.
        return (utf8Byte & 0xFF & 248) == 240;
    }

    private static int encodeSurrogate(char[] pIn, int inOffset, int pEnd, byte[] pDst, int dstOffset) // Encodes a pair of high and low surrogates as 4 UTF-8 bytes
    {
        char h = pIn[inOffset];
        // 56319 is 0xDBFF; a value above that is a low surrogate with no preceding high and is
        // rejected below.
        if (h <= 56319) {
            if (inOffset + 1 < pEnd) {
                char l = pIn[inOffset + 1];
                // The second char must be a low surrogate (0xDC00..0xDFFF).
                if (l >= 56320 && l <= 57343) {
                    int code = XmlCharType.combineSurrogateChar(l, h);
                    // A supplementary code point becomes four bytes, e.g. U+1F600 gives F0 9F 98
                    // 80.
                    pDst[dstOffset] = (byte) (240 | code >> 18);
                    pDst[dstOffset + 1] = (byte) (128 | (code >> 12 & 63));
                    pDst[dstOffset + 2] = (byte) (128 | (code >> 6 & 63));
                    pDst[dstOffset + 3] = (byte) (128 | (code & 63));
                    return dstOffset + 4;
                } else {
                    throw XmlConvert.createInvalidSurrogatePairException(l, h);
                }
            } else {
                // A high surrogate as the last char in range has no partner and fails even if the
                // array continues.
                throw new ArgumentException(Res.getString("The surrogate pair is invalid. Missing a low surrogate character."));
            }
        }
        throw XmlConvert.createInvalidHighSurrogateCharException(h);
    }

    private int encodeSingleChar(int ch, byte[] pDst, int dstOffset, boolean entitize) // Encodes a char that is not valid XML text
    {
        // Check that character is valid
        if (checkCharacters) {
            throw XmlConvert.createInvalidCharException((char)ch, (char)0);
        }

        // Write it as a numeric character entity
        if (entitize) {
            return writeCharRef(pDst, dstOffset, (char) ch);
        }

        // Only reached with checking off and no entitizing: the char is written as ordinary UTF-8.
        if (ch <= 127) {
            pDst[dstOffset++] = (byte) ch;
        } else {
            dstOffset = encodeMultibyteUTF8(ch, pDst, dstOffset);
        }
        return dstOffset;
    }

    /**
     Encodes the char at the current source position and advances both positions
    */
    public final void encodeChar(char[] pSrc, int[] refpSrcCurrent, int pSrcEnd, byte[] pDst, int[] refpDstCurrent) {
        int ch = pSrc[refpSrcCurrent[0]];
        if (XmlCharType.isSurrogate((char)ch)) {
            refpDstCurrent[0] = encodeSurrogate(pSrc, refpSrcCurrent[0], pSrcEnd, pDst, refpDstCurrent[0]);
            refpSrcCurrent[0] += 2;
        } else if (ch > 127 && ch < '\uFFFE') {
            refpDstCurrent[0] = encodeMultibyteUTF8(ch, pDst, refpDstCurrent[0]);
            refpSrcCurrent[0]++;
        } else {
            refpDstCurrent[0] = encodeSingleChar(ch, pDst, refpDstCurrent[0], false);
            refpSrcCurrent[0]++;
        }
    }

    /**
     For code points greater than 127; writes 2 or 3 bytes and returns the new position
    */
    public static int encodeMultibyteUTF8(int ch, byte[] pDst, int dstOffset)
    {
        // Below 0x800 uses 2 bytes, e.g. 'é' (0xE9) gives C3 A9; otherwise 3 bytes, e.g. '€'
        // (0x20AC) gives E2 82 AC. Callers must not pass surrogates or values above 0xFFFF.
        if (ch < 2048) {
            pDst[dstOffset] = (byte) (192 | ch >> 6);
        } else {
            pDst[dstOffset] = (byte) (224 | ch >> 12);
            dstOffset++;
            pDst[dstOffset] = (byte) (128 | (ch >> 6 & 63));
        }
        dstOffset++;
        pDst[dstOffset] = (byte) (128 | (ch & 63));
        return dstOffset + 1;
    }

    /**
     Encodes the char at the current source position as UTF-8 and advances both positions
    */
    public static void charToUTF8(char[] pSrc, int[] refpSrcCurrent, int pSrcEnd, byte[] pDst, int[] refpDstCurrent) {
        char ch = pSrc[refpSrcCurrent[0]];
        if (ch <= 127) {
            pDst[refpDstCurrent[0]] = (byte) ch;
            refpDstCurrent[0]++;
            refpSrcCurrent[0]++;
        } else {
            if (XmlCharType.isSurrogate(ch)) {
                refpDstCurrent[0] = encodeSurrogate(pSrc, refpSrcCurrent[0], pSrcEnd, pDst, refpDstCurrent[0]);
                refpSrcCurrent[0] = refpSrcCurrent[0] + 2;
            } else {
                refpDstCurrent[0] = encodeMultibyteUTF8(ch, pDst, refpDstCurrent[0]);
                refpSrcCurrent[0]++;
            }
        }
    }

    /**
     Writes the new line chars at the given position
    */
    protected final int writeNewLine(int pDstCurrent) {
        // Routing through rawText lets a long newLineChars flush the buffer; the returned bufPos
        // reflects any flush.
        bufPos = pDstCurrent; // we can use bufPos because we are sure that we are not in the middle of an escapement
        rawText(newLineChars);
        return bufPos;
    }

    protected static int ltEntity(byte[] bufferBytes, int dstOffset) {
        bufferBytes[dstOffset] = (byte) '&';
        bufferBytes[dstOffset + 1] = (byte) 'l';
        bufferBytes[dstOffset + 2] = (byte) 't';
        bufferBytes[dstOffset + 3] = (byte) ';';
        return dstOffset + 4;
    }

    protected static int gtEntity(byte[] bufferBytes, int dstOffset) {
        bufferBytes[dstOffset] = (byte) '&';
        bufferBytes[dstOffset + 1] = (byte) 'g';
        bufferBytes[dstOffset + 2] = (byte) 't';
        bufferBytes[dstOffset + 3] = (byte) ';';
        return dstOffset + 4;
    }

    protected static int ampEntity(byte[] bufferBytes, int currentPos) {
        bufferBytes[currentPos] = (byte) '&';
        bufferBytes[currentPos + 1] = (byte) 'a';
        bufferBytes[currentPos + 2] = (byte) 'm';
        bufferBytes[currentPos + 3] = (byte) 'p';
        bufferBytes[currentPos + 4] = (byte) ';';
        return currentPos + 5;
    }

    protected static int quoteEntity(byte[] bufferBytes, int currentPos) {
        bufferBytes[currentPos] = (byte) '&';
        bufferBytes[currentPos + 1] = (byte) 'q';
        bufferBytes[currentPos + 2] = (byte) 'u';
        bufferBytes[currentPos + 3] = (byte) 'o';
        bufferBytes[currentPos + 4] = (byte) 't';
        bufferBytes[currentPos + 5] = (byte) ';';
        return currentPos + 6;
    }

    protected static int tabEntity(byte[] pDst, int dstOffset) {
        pDst[dstOffset] = (byte) '&';
        pDst[dstOffset + 1] = (byte) '#';
        pDst[dstOffset + 2] = (byte) 'x';
        pDst[dstOffset + 3] = (byte) '9';
        pDst[dstOffset + 4] = (byte) ';';
        return dstOffset + 5;
    }

    protected static int lineFeedEntity(byte[] pDst, int dstOffset) {
        pDst[dstOffset] = (byte) '&';
        pDst[dstOffset + 1] = (byte) '#';
        pDst[dstOffset + 2] = (byte) 'x';
        pDst[dstOffset + 3] = (byte) 'A';
        pDst[dstOffset + 4] = (byte) ';';
        return dstOffset + 5;
    }

    protected static int carriageReturnEntity(byte[] pDst, int dstOffset) {
        pDst[dstOffset] = (byte) '&';
        pDst[dstOffset + 1] = (byte) '#';
        pDst[dstOffset + 2] = (byte) 'x';
        pDst[dstOffset + 3] = (byte) 'D';
        pDst[dstOffset + 4] = (byte) ';';
        return dstOffset + 5;
    }

    private static int writeCharRef(byte[] pDst, int dstOffset, char ch) {
        String s = Int32Extensions.toString((int) ch, "X", NumberFormatInfo.getInvariantInfo());
        pDst[dstOffset] = (byte) '&';
        pDst[dstOffset + 1] = (byte) '#';
        pDst[dstOffset + 2] = (byte) 'x';
        dstOffset += 3;

        // Copy the hex digits; the loop ends when the digits run out, leaving dstOffset one past them
        char[] c = StringExtensions.toCharArray(s);
        int i = 0;
        try {
            while (true) {
                // The loop writes one byte past the digits before the index exception; that slot
                // is then overwritten by ';'.
                pDst[dstOffset++] = (byte) c[i++];
            }
        } catch (IndexOutOfRangeException e) {
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        pDst[dstOffset - 1] = (byte) ';';
        return dstOffset;
    }

    protected static int rawStartCData(byte[] pDst, int dstOffset) {
        pDst[dstOffset] = (byte) '<';
        pDst[dstOffset + 1] = (byte) '!';
        pDst[dstOffset + 2] = (byte) '[';
        pDst[dstOffset + 3] = (byte) 'C';
        pDst[dstOffset + 4] = (byte) 'D';
        pDst[dstOffset + 5] = (byte) 'A';
        pDst[dstOffset + 6] = (byte) 'T';
        pDst[dstOffset + 7] = (byte) 'A';
        pDst[dstOffset + 8] = (byte) '[';
        return dstOffset + 9;
    }

    protected static int rawEndCData(byte[] pDst, int dstOffset) {
        pDst[dstOffset] = (byte) ']';
        pDst[dstOffset + 1] = (byte) ']';
        pDst[dstOffset + 2] = (byte) '>';
        return dstOffset + 3;
    }

    /**
     Verifies that the chars are valid XML text content (or only white space)

     @param chars characters to check
     @param propertyName name of the settings property, used in the error message
     @param allowOnlyWhitespace whether only white space is allowed
    */
    protected final void validateContentChars(String chars, String propertyName, boolean allowOnlyWhitespace) {
        if (allowOnlyWhitespace) {
            // Applies when allowOnlyWhitespace is true; any non-whitespace char fails.
            if (!xmlCharType.isOnlyWhitespace(chars)) {
                throw new ArgumentException(Res.getString("XmlWriterSettings.{0} can contain only valid XML white space characters when XmlWriterSettings.CheckCharacters and XmlWriterSettings.NewLineOnAttributes are true.", propertyName));
            }
        } else {
            int i = 0;
            while (i < chars.length()) {
                if (!xmlCharType.isTextChar(chars.charAt(i))) {
                    String invCharError = null;
                    switch (chars.charAt(i)) {
                        // CR, tab and LF are accepted here although isTextChar rejects them.
                        case '\r':
                        case '\t':
                        case '\n':
                            // valid XML characters, but not valid XML text content characters
                            break;
                        case '<':
                        case '&':
                        // These three are rejected because they would start markup in text.
                        case ']': {
                            String[] invCharErrorArgs = XmlException.buildCharExceptionArgs(chars, i);
                            invCharError = Res.getString("'{0}', hexadecimal value {1}, is an invalid character.", invCharErrorArgs);
                            throw new ArgumentException(Res.getString("XmlWriterSettings.{0} can contain only valid XML text content characters when XmlWriterSettings.CheckCharacters is true. {1}", new String[]{propertyName, invCharError}));
                        }
                        default:
                            if (XmlCharType.isHighSurrogate(chars.charAt(i))) {
                                if (i + 1 < chars.length() && XmlCharType.isLowSurrogate(chars.charAt(i + 1))) {
                                    // A well-formed surrogate pair passes; the low half is skipped
                                    // so it is not seen as unpaired.
                                    i++; // surrogate pair - ok - consume the low-surrogate character
                                    break;
                                }
                                invCharError = Res.getString("The surrogate pair is invalid. Missing a low surrogate character.");
                                throw new ArgumentException(Res.getString("XmlWriterSettings.{0} can contain only valid XML text content characters when XmlWriterSettings.CheckCharacters is true. {1}", new String[]{propertyName, invCharError}));
                            }
                            if (XmlCharType.isLowSurrogate(chars.charAt(i))) {
                                invCharError = Res.getString("Invalid high surrogate character (0x{0}). A high surrogate character must have a value from range (0xD800 - 0xDBFF).", UInt32Extensions.toString(chars.charAt(i), "X", CultureInfo.getInvariantCulture()));
                                throw new ArgumentException(Res.getString("XmlWriterSettings.{0} can contain only valid XML text content characters when XmlWriterSettings.CheckCharacters is true. {1}", new String[]{propertyName, invCharError}));
                            }
                            break;
                    }
                }
                i++;
            }
        }
    }
}
