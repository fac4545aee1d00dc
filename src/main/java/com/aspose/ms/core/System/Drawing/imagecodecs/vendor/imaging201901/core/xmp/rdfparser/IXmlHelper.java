package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.Xml.XmlProcessingInstruction;

/// <summary>
/// Represents xml helper parser.
/// </summary>
interface IXmlHelper {
    /// <summary>
    /// Gets processing instruction attribute.
    /// </summary>
    /// <param name="processingInstruction">ProcessingInstruction instance.</param>
    /// <param name="attributeName">Attribute name.</param>
    /// <param name="attributeValue">Out. String attribute value.</param>
    /// <returns>True if attribute exists; otherwise false.</returns>
    boolean getProcessingInstructionAttribute(XmlProcessingInstruction processingInstruction, String attributeName, String[] attributeValue);

    /// <summary>
    /// Gets processing instruction attribute.
    /// </summary>
    /// <param name="piValue">Processing instruction value.</param>
    /// <param name="attributeName">Attribute name.</param>
    /// <param name="attributeValue">Out. String attribute value.</param>
    /// <returns>True if attribute exists; otherwise false.</returns>
    boolean getProcessingInstructionAttribute(String piValue, String attributeName, String[] attributeValue);

    /// <summary>
    /// Indicates whether ProcessingInstruction has requested attribute.
    /// </summary>
    /// <param name="processingInstruction">ProcessingInstruction to get access.</param>
    /// <param name="attributeName">Name of the attribute to lookup.</param>
    /// <returns>True if ProcessingInstruction has requested attribute; otherwise false.</returns>
    boolean hasProcessingInstructionAttribute(XmlProcessingInstruction processingInstruction, String attributeName);
}
