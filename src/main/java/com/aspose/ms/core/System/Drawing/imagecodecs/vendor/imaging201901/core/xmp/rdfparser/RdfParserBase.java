/*
 * Base for RDF parsers that holds the XMP text to parse and turns a failure in the subclass's
 * parseRdf into either a thrown exception or a null result. Byte input is decoded as UTF-8. String
 * input is first checked by loading it into a throwaway XmlDocument. The throwException flag is
 * set only by the string constructors and governs both that check and getXmpPacket.
 * supressHeaderByteOrderMarker is kept here for subclasses to pass to header parsing.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;

abstract class RdfParserBase extends XmpParserBase implements IRdfParser {
    /// <summary>
    /// Xmp content
    /// </summary>
    protected final String xmlContent;

    /**
     * Set only by the byte constructor; it stays null when the parser is built from a string.
     */
    protected byte[] originalBytes;

    // default UTF8 for XMP
    protected final Encoding documentEncoding = Encoding.getUTF8();

    protected boolean supressHeaderByteOrderMarker = true;

    protected boolean throwException = true;

    protected RdfParserBase(byte[] bytes) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if (bytes.length == 0) {
            throw new ArgumentOutOfRangeException("bytes");
        }

        this.originalBytes = bytes;
        // The field initializer for documentEncoding has already run when this body executes, so
        // the UTF-8 decoder is ready here.
        this.xmlContent = this.documentEncoding.getString(bytes, 0, bytes.length);
    }

    protected RdfParserBase(String xml) {
        this(xml, true);
    }

    protected RdfParserBase(String xml, boolean throwException) {
        this.throwException = throwException;

        // Null or empty xml is rejected whatever throwException says, so even a lenient parser
        // throws here.
        if (StringExtensions.isNullOrEmpty(xml)) {
            throw new ArgumentNullException("xml", "Xml content not provided");
        }

        try {
            XmlDocument xmlDocument = new XmlDocument();
            xmlDocument.loadXml(xml);
        } catch (XmlException e) {
            // With throwException false, malformed xml is still stored below; the validation
            // document is discarded either way.
            if (throwException) {
                String err = StringExtensions.format("Invalid requested xml: {0}", new Object[] {xml});
                throw new XmpException(err);
            }
        }

        this.xmlContent = xml;
    }

    public final String getXmpContent() {
        return this.xmlContent;
    }

    public final boolean getSupressByteOrderMarker() {
        return this.supressHeaderByteOrderMarker;
    }

    public final void setSupressByteOrderMarker(boolean value) {
        this.supressHeaderByteOrderMarker = value;
    }

    /// <summary>
    /// Parses input xmp data and returns packet wrapper.
    /// </summary>
    @Override
    public final XmpPacketWrapper getXmpPacket() {
        try {
            return this.parseRdf();
        } catch (RuntimeException e) {
            // Only RuntimeException is caught. In lenient mode such a failure from parseRdf
            // becomes null, so callers must check for null.
            if (this.throwException) {
                throw e;
            } else {
                return null;
            }
        }
    }

    protected abstract XmpPacketWrapper parseRdf();
}
