/*
 * Turns XMP text into an XmpPacketWrapper by loading it into one XmlDocument and running five
 * sub-parsers over it: the header and trailer processing instructions, the optional xmpmeta
 * element, the rdf:RDF root and the packages. Header and trailer are optional and their failures
 * become null, while a missing rdf root throws XmpException. Each constructor calls initialize
 * after the base constructor has stored and checked the content, and the sub-parsers are created
 * anew for each instance.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpHeaderPi;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpMeta;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackageBaseCollection;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpRdfRoot;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpTrailerPi;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/// <summary>
/// Represents xml document rdf parser.
/// </summary>
public final class XmlDocumentRdfParser extends RdfParserBase {
    private IXmpMetaParser metaParser;
    private IXmpHeaderParser headerParser;
    private IXmpTrailerParser trailerParser;
    private IRdfRootParser rdfRootParser;
    private IXmpPackageParser packageParser;

    /// <summary>
    /// Creates new instance from byte array.
    /// </summary>
    /// <param name="bytes">Bytes that contains the same xml data from correct file encoding in byte form.</param>
    public XmlDocumentRdfParser(byte[] bytes) {
        super(bytes);
        initialize();
    }

    /// <summary>
    /// Creates new instance from string.
    /// </summary>
    /// <param name="xml">Xml xmp data.</param>
    public XmlDocumentRdfParser(String xml) {
        this(xml, true);
    }

    public XmlDocumentRdfParser(String xml, boolean throwException) {
        super(xml, throwException);
        initialize();
    }

    private void initialize() {
        this.metaParser = new XmpMetaParser();
        this.headerParser = new XmpHeaderParser();
        this.trailerParser = new XmpTrailerParser();
        this.rdfRootParser = new RdfRootParser();
        // The package parser gets the same RdfRootParser instance that parseRdf uses, not a new
        // one.
        this.packageParser = new XmpPackageParser(this.rdfRootParser);
    }

    /// <summary>
    /// Parses input xmp data and returns packet wrapper.
    /// </summary>
    @Override
    protected XmpPacketWrapper parseRdf() {
        XmlDocument xmlDocument = new XmlDocument();
        // This document keeps whitespace, unlike the validation load in the base constructor,
        // which does not set this flag.
        xmlDocument.setPreserveWhitespace(true);
        // The content is parsed again because the base class does not keep its validation
        // document.
        xmlDocument.loadXml(this.xmlContent);

        XmpHeaderPi xmpHeader = null;
        try {
            // A RuntimeException from the header or trailer parser is discarded, leaving that part
            // null in the result instead of failing the whole packet.
            xmpHeader = this.headerParser.parse(xmlDocument, this.supressHeaderByteOrderMarker);
        } catch (RuntimeException e) {
        }

        XmpTrailerPi xmpTrailer = null;
        try {
            xmpTrailer = this.trailerParser.parse(xmlDocument);
        } catch (RuntimeException e) {
        }

        XmpMeta xmpMeta = null;
        // A packet with no xmpmeta wrapper keeps a null meta instead of reaching the meta parser.
        if (this.metaParser.containsXmpMeta(xmlDocument)) {
            xmpMeta = this.metaParser.parse(xmlDocument);
        }

        XmpRdfRoot rdfRoot = this.rdfRootParser.parse(xmlDocument);

        // The rdf root is the one part whose absence aborts parsing here.
        if (rdfRoot == null) {
            throw new XmpException(StringExtensions.format("Invalid XMP structure. Rdf root not found. XMP: {0}", new Object[] {this.xmlContent}));
        }

        XmpPackageBaseCollection packageCollection = this.packageParser.parse(xmlDocument);

        XmpPacketWrapper result = new XmpPacketWrapper();
        result.setHeaderPi(xmpHeader);
        result.setMeta(xmpMeta);
        result.setTrailerPi(xmpTrailer);
        result.setRdfRoot(rdfRoot);

        // Packages are added to the wrapper one by one, in the collection's iteration order.
        Iterator packages = packageCollection.iterator();
        try {
            while (packages.hasNext()) {
                XmpPackage xmpPackage = (XmpPackage) packages.next();
                result.addPackage(xmpPackage);
            }
        } finally {
            if (Operators.is(packages, IDisposable.class)) {
                ((IDisposable) packages).dispose();
            }
        }

        return result;
    }
}
