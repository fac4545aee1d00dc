package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpRdfRoot;

/// <summary>
/// Represents rdf root parser.
/// </summary>
interface IRdfRootParser {
    /// <summary>
    /// Parses xml document to retrieve rdf root.
    /// </summary>
    XmpRdfRoot parse(XmlDocument xmlDocument);
}
