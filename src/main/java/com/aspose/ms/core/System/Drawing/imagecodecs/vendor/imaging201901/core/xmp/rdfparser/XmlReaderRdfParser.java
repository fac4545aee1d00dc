/*
 * Reads an XMP packet from the xmlContent text with a forward-only XmlReader and builds an
 * XmpPacketWrapper from four parts: the xpacket header instruction, the x:xmpmeta element, the
 * rdf:RDF element and the xpacket trailer instruction. parseRdf visits each node once. It sends
 * matching elements to parseXmpMeta or parseRdfRoot and xpacket instructions to parseHeader or
 * parseTrailer, and a running node count decides which instruction is the header. Only rdf:RDF is
 * required, and structural errors raise XmpException carrying the whole XMP text.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.IO.StringReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlReader;
import com.aspose.ms.System.Xml.XmlReaderSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpHeaderPi;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpMeta;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpRdfRoot;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpTrailerPi;
import com.aspose.ms.lang.StringSwitchMap;

final class XmlReaderRdfParser extends RdfParserBase {
    public XmlReaderRdfParser(byte[] bytes) {
        super(bytes);
    }

    public XmlReaderRdfParser(String xml) {
        super(xml);
    }

    private XmlReader xmlReader;

    //Main worker
    @Override
    protected XmpPacketWrapper parseRdf() {
        XmlReaderSettings xmlReaderSettings = new XmlReaderSettings();
        // Processing instructions must stay visible, because the xpacket header and trailer arrive
        // as processing instruction nodes.
        xmlReaderSettings.setIgnoreProcessingInstructions(false);
        // Dropping whitespace and comment nodes keeps them out of nodeCount, so a header preceded
        // only by blank lines or comments still counts as the first node.
        xmlReaderSettings.setIgnoreWhitespace(true);
        xmlReaderSettings.setIgnoreComments(true);

        this.xmlReader = XmlReader.create(new StringReader(this.xmlContent), xmlReaderSettings);

        XmpHeaderPi xmpHeader = null;
        XmpTrailerPi xmpTrailer = null;
        XmpMeta xmpMeta = null;
        XmpRdfRoot rdfRoot = null;

        boolean isElement = false;

        // Counts every node the reader returns; the value 1 marks the first node, and only there
        // may an xpacket instruction become the header.
        int nodeCount = 0;
        while (this.xmlReader.read()) {
            nodeCount += 1;
            String name = this.xmlReader.getName();

            switch (this.xmlReader.getNodeType()) {
                // Element
                case 1:

                    //Parse XmpMeta (5 = ordinal ignore case)
                    if (StringExtensions.equals(this.xmlReader.getName(), "x:xmpmeta", (short) 5)) {
                        // A second x:xmpmeta element simply replaces the earlier result.
                        xmpMeta = this.parseXmpMeta(this.xmlReader);
                    }


                    //Parse RdfRoot
                    if (StringExtensions.equals(this.xmlReader.getName(), "rdf:RDF", (short) 5)) {
                        if (rdfRoot != null) {
                            throw new XmpException(
                                    StringExtensions.format("Only one rdf:RDF element should be presented. XMP: {0}",
                                            new Object[]{this.xmlContent}));
                        }

                        rdfRoot = this.parseRdfRoot(this.xmlReader);
                    }

                    if (!isElement) {
                        isElement = true;
                    }

                    if (this.xmlReader.hasAttributes()) {
                        // Move the reader through each attribute.
                        for (int i = 0; i < this.xmlReader.getAttributeCount(); i++) {
                            this.xmlReader.moveToAttribute(i);
                        }
                    }

                    break;

                // Processing instruction
                case 7:
                    //xpacket
                    if (StringExtensions.equals(name, "xpacket", (short) 5)) {
                        //first
                        if (nodeCount == 1) {
                            // parseHeader returns null when the first xpacket has no begin
                            // attribute, and that is turned into an error here; for example
                            // <?xpacket id='x'?> as the first node throws.
                            xmpHeader = this.parseHeader(this.xmlReader);

                            if (xmpHeader == null) {
                                throw new XmpException(
                                        StringExtensions.concat(new String[]{"XMP header not found. Xmp: ",
                                                this.xmlContent}));
                            }
                        } else if (xmpTrailer == null) {
                            // Any later xpacket fills the trailer, so when the first node is not
                            // an xpacket the first one seen becomes the trailer. If parseTrailer
                            // returns null because end is missing, the trailer stays unset and the
                            // next xpacket is tried again.
                            xmpTrailer = this.parseTrailer(this.xmlReader);
                        } else {
                            // Reached when a trailer is already set, for example after a header, a
                            // trailer and then another xpacket.
                            throw new XmpException(
                                    StringExtensions.concat(new String[]{"Invalid XMP structure. The second trailer found. Xmp: ",
                                            this.xmlContent}));
                        }
                    }

                    break;

                // End element
                case 15:
                    isElement = false;

                    break;

                // Xml declaration
                case 17:
                    // An XML declaration such as <?xml version="1.0"?> makes the packet invalid,
                    // so XMP text read here must not start with one.
                    throw new XmpException(
                            StringExtensions.concat(new String[]{"Invalid XMP structure. Invalid header. Xmp: ",
                                    this.xmlContent}));

                default:
                    break;
            }
        }

        // A packet that has a header and meta but no rdf:RDF still fails here.
        if (rdfRoot == null) {
            throw new XmpException(
                    StringExtensions.format("Invalid XMP structure. Rdf root not found. XMP: {0}",
                            new Object[]{this.xmlContent}));
        }

        XmpPacketWrapper result = new XmpPacketWrapper();
        result.setHeaderPi(xmpHeader);
        result.setMeta(xmpMeta);
        result.setTrailerPi(xmpTrailer);
        result.setRdfRoot(rdfRoot);

        return result;
    }

    /**
     * Returns null when the instruction has no begin attribute; once begin exists, both the marker
     * check and the id lookup must pass or XmpException is thrown.
     */
    private XmpHeaderPi parseHeader(XmlReader reader) {
        String byteOrder = null;
        // The one-element array acts as an out parameter: the helper's return value tells whether
        // the attribute exists, and slot 0 is copied back on the next line.
        String[] tempVar = {byteOrder};
        boolean tempVar2 = xmlHelper.getProcessingInstructionAttribute(reader.getValue(), "begin", tempVar);
        byteOrder = tempVar[0];
        if (tempVar2) {
            // The begin value must be exactly the single character U+FEFF unless the inherited
            // supressHeaderByteOrderMarker flag is set; for example begin='' throws while that
            // flag is false and is accepted when it is true.
            if (!this.supressHeaderByteOrderMarker && !"\uFEFF".equals(byteOrder)) {
                throw new XmpException(StringExtensions
                        .format("Invalid XMP header. Byte order marker is not correct. XMP: {0}",
                                new Object[]{this.xmlContent}));
            }

            String guid = null;
            String[] tempVar3 = {guid};
            boolean tempVar4 = xmlHelper.getProcessingInstructionAttribute(reader.getValue(), "id", tempVar3);
            guid = tempVar3[0];
            if (tempVar4) {
                XmpHeaderPi xmpHeader = new XmpHeaderPi(guid);

                return xmpHeader;
            } else {
                throw new XmpException(StringExtensions.format("Invalid XMP header. Guid not found. XMP: {0}",
                        new Object[]{xmlContent}));
            }
        } else {
            return null;
        }
    }

    private XmpTrailerPi parseTrailer(XmlReader reader) {
        String trailerRights = null;
        String[] tempVar = {trailerRights};
        boolean tempVar2 = xmlHelper.getProcessingInstructionAttribute(reader.getValue(), "end", tempVar);
        trailerRights = tempVar[0];
        if (tempVar2) {
            boolean isWritable;
            // The value is lower-cased first, so end='W' and end='w' both map to position 1 in
            // trailerRightsMap (writable), and 'R' or 'r' map to 0; anything else, such as
            // end='rw', lands in default and throws.
            switch (trailerRightsMap.of(StringExtensions.toLower(trailerRights))) {
                // "r"
                case 0:
                    isWritable = false;
                    break;
                // "w"
                case 1:
                    isWritable = true;
                    break;
                default:
                    throw new XmpException(
                            StringExtensions.format("Invalid XMP trailer. Rights not found. Xmp: {0}",
                                    new Object[]{this.xmlContent}));
            }

            XmpTrailerPi xmpTrailer = new XmpTrailerPi(isWritable);

            return xmpTrailer;
        } else {
            return null;
        }
    }

    private XmpMeta parseXmpMeta(XmlReader reader) {
        XmpMeta result = new XmpMeta();

        if (reader.hasAttributes()) {
            for (int i = 0; i < reader.getAttributeCount(); i++) {
                // moveToAttribute puts the reader on attribute i, so getName and
                // readContentAsString below return that attribute's name and value rather than the
                // element's.
                reader.moveToAttribute(i);

                String attributeName = reader.getName();
                String attributeValue = reader.readContentAsString();

                if ("x:xmptk".equals(attributeName)) {
                    result.setAdobeXmpToolkit(attributeValue);
                } else {
                    result.addAttribute(attributeName, attributeValue);
                }
            }
        }

        return result;
    }

    /**
     * Rejects an rdf:RDF element whose prefix is bound to any namespace other than the RDF syntax
     * namespace, then records each of its attributes by qualified name.
     */
    private XmpRdfRoot parseRdfRoot(XmlReader reader) {
        if (!"http://www.w3.org/1999/02/22-rdf-syntax-ns#".equals(reader.getNamespaceURI())) {
            throw new XmpException(StringExtensions.concat(new String[]{"Invalid XMP rdf:RDF. Xmp: ", this.xmlContent}));
        }

        XmpRdfRoot result = new XmpRdfRoot();

        if (reader.hasAttributes()) {
            for (int i = 0; i < reader.getAttributeCount(); i++) {
                reader.moveToAttribute(i);

                String attributeName = reader.getName();
                String attributeValue = reader.readContentAsString();

                result.addAttribute(attributeName, attributeValue);
            }
        }

        return result;
    }

    /**
     * The position in this array is the case label used in parseTrailer: "r" is 0 and "w" is 1.
     */
    private static final StringSwitchMap trailerRightsMap = new StringSwitchMap(new String[]{"r", "w"});
}
