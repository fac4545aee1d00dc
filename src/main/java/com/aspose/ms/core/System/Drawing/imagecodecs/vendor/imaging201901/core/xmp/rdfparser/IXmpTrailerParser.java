package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpTrailerPi;

/// <summary>
/// Represents trailer parser.
/// </summary>
interface IXmpTrailerParser {
    /// <summary>
    /// Parses xml document to retrieve xmp trailer pi.
    /// </summary>
    /// <param name="xmlDocument">Xml document to parse.</param>
    /// <returns>Xmp trailer processing instruction.</returns>
    XmpTrailerPi parse(XmlDocument xmlDocument);
}
