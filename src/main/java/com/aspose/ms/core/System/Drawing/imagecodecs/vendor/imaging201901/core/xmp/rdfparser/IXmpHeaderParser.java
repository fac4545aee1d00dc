package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpHeaderPi;

/// <summary>
/// Represents header parser.
/// </summary>
interface IXmpHeaderParser {
    /// <summary>
    /// Parses xml document to retrieve xmp header pi.
    /// </summary>
    /// <param name="xmlDocument">Xml document to parse.</param>
    /// <param name="supressHeaderByteOrderMarker">The header Byte Order Mark flag.</param>
    /// <returns>Xmp header processing instruction.</returns>
    XmpHeaderPi parse(XmlDocument xmlDocument, boolean supressHeaderByteOrderMarker);
}
