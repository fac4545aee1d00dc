package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackageBaseCollection;

/// <summary>
/// Represents package parser.
/// </summary>
interface IXmpPackageParser {
    /// <summary>
    /// Parses xml document to retrieve packages.
    /// </summary>
    XmpPackageBaseCollection parse(XmlDocument xmlDocument);
}
