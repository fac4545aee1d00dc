package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpMeta;

/**
 * XmlDocumentRdfParser calls containsXmpMeta before parse, which makes meta optional.
 */
interface IXmpMetaParser {
    /// <summary>
    /// Parses xml document to retrieve xmp meta.
    /// </summary>
    XmpMeta parse(XmlDocument xmlDocument);

    /// <summary>
    /// Indicates whether xml has meta in it.
    /// </summary>
    boolean containsXmpMeta(XmlDocument xmlDocument);
}
