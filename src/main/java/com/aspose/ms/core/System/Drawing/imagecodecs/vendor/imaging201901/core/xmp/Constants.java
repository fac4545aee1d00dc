/*
 * Static string pieces for writing an XMP packet: the xpacket header and trailer instructions, the
 * x:xmpmeta wrapper, and RDF element and attribute names. Several are built from others, so
 * changing XPacket or the trailer parts changes those composite strings too.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

/**
 * Metadata constants.
 */
public class Constants {
    public static final char NewLineCharacter = 10;
    public static final String XPacket = "xpacket";

    /**
     * Header instruction ending with a line feed; its begin attribute carries the same byte order
     * mark as HeaderByteOrderMarkerValue.
     */
    public static final String XmpPackageBegin = "<?" + XPacket + " begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n";

    /**
     * Same text as TrailerWritable, written with the literal w rather than built from its parts.
     */
    public static final String XmpPackageEnd = "<?" + XPacket + " end=\"w\"?>";

    public static final String HeaderByteOrderMarkerAttr = "begin";
    public static final String HeaderByteOrderMarkerValue = "\uFEFF";
    public static final String HeaderGuidAttr = "id";
    public static final String TrailerReadWriteAttr = "end";
    public static final String TrailerReadRights = "r";
    public static final String TrailerWriteRights = "w";
    public static final String TrailerWritable = "<?" + XPacket + " " + TrailerReadWriteAttr + "=\"" + TrailerWriteRights + "\"?>";
    public static final String TrailerReadable = "<?" + XPacket + " " + TrailerReadWriteAttr + "=\"" + TrailerReadRights + "\"?>";

    public static final String XmpMeta = "x:xmpmeta";
    public static final String XmpMetaUri = "adobe:ns:meta/";
    public static final String XmpMetaAdobeToolkit = "x:xmptk";

    public static final String RdfRoot = "rdf:RDF";
    public static final String RdfRootDefaultPrefix = "xmlns:rdf";
    /**
     * Holds the same value as Namespaces.Rdf.
     */
    public static final String RdfRootDefaultUri = Namespaces.Rdf;
    public static final String RdfDescription = "rdf:Description";

    /**
     * RDF container names for unordered, ordered and alternative arrays; XmpArrayHelper maps each
     * XmpArrayType value onto one of these three.
     */
    public static final String ArrayUnordered = "rdf:Bag";
    public static final String ArrayOrdered = "rdf:Seq";
    public static final String ArrayAlternative = "rdf:Alt";
    public static final String ArrayItem = "rdf:li";

    public static final String Resource = "rdf:resource";
    public static final String ParseType = "rdf:parseType";

}
