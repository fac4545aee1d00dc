/*
 * Reads named attributes out of processing-instruction data, such as an xpacket header, by
 * reparsing that data as the attributes of a throwaway element. The string overload first builds a
 * small document around the text to obtain an XmlProcessingInstruction, then hands it to the node
 * overload. hasProcessingInstructionAttribute calls the node overload and keeps only its flag.
 * Values come back through a one-element String array used as an out parameter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.StringReader;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlException;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlProcessingInstruction;
import com.aspose.ms.System.Xml.XmlReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;
import com.aspose.ms.lang.Operators;

/// <summary>
/// Handles xml with processing instructions.
/// </summary>
class XmlHelper implements IXmlHelper {
    @Override
    public final boolean getProcessingInstructionAttribute(XmlProcessingInstruction processingInstruction, String attributeName, String[] attributeValue) {
        if (processingInstruction == null) {
            throw new ArgumentNullException("processingInstruction");
        }

        if (processingInstruction.getOwnerDocument() == null) {
            throw new ArgumentException("OwnerDocument is null");
        }

        if (StringExtensions.isNullOrEmpty(attributeName)) {
            throw new ArgumentNullException("attributeName");
        }

        // The out slot is cleared first, so it holds null on the early false returns; the caller
        // must pass an array with at least one element.
        attributeValue[0] = null;
        // Example: data id="a" becomes <pi id="a"/>, an element whose attribute id is "a". Data
        // that is not valid attribute syntax makes the reader throw XmlException, which is caught
        // below and reported as false.
        try {
            // Wrap the instruction data in a fake element to read its attributes.
            StringReader stringReader = new StringReader(StringExtensions.concat(new String[] {
                    "<pi ",
                    processingInstruction.getData(),
                    "/>"}));

            XmlReader xmlReader = XmlReader.create(stringReader);
            XmlNode fakeNode = processingInstruction.getOwnerDocument().readNode(xmlReader);
            XmlElement element = (XmlElement) fakeNode;
            if (element == null) {
                return false;
            }

            // The value is stored before the existence check, and the result comes from
            // hasAttribute, so callers should rely on the flag, not the value, to tell a missing
            // attribute from an empty one.
            attributeValue[0] = element.getAttribute(attributeName);
            return element.hasAttribute(attributeName);
        } catch (XmlException ex) {
            return false;
        }
    }

    @Override
    public final boolean getProcessingInstructionAttribute(String piValue, String attributeName, String[] attributeValue) {
        if (StringExtensions.isNullOrEmpty(piValue)) {
            throw new ArgumentNullException("piValue");
        }

        if (StringExtensions.isNullOrEmpty(attributeName)) {
            throw new ArgumentNullException("attributeName");
        }

        // Example: piValue id="a" gives <?xpacket id="a" ?> followed by a dummy element and an
        // empty xpacket instruction. The dummy element is needed because a document must have a
        // root element to load.
        String xml = StringExtensions.format("<?xpacket {0} ?>\n<fakeNode>test</fakeNode>\n<?xpacket?>", new Object[] {piValue});

        XmlDocument xmlDocument = new XmlDocument();
        try {
            xmlDocument.loadXml(xml);
        } catch (XmlException ex) {
            // A piValue that breaks this markup is reported as XmpException, whereas the node
            // overload returns false on XmlException.
            throw new XmpException("Invalid xml", ex);
        }

        // The first child is the opening xpacket instruction built above.
        XmlProcessingInstruction piNode = Operators.as(xmlDocument.getFirstChild(), XmlProcessingInstruction.class);
        return this.getProcessingInstructionAttribute(piNode, attributeName, attributeValue);
    }

    /// <summary>
    /// Indicates whether ProcessingInstruction has requested attribute.
    /// </summary>
    /// <param name="processingInstruction">ProcessingInstruction to get access.</param>
    /// <param name="attributeName">Name of the attribute to lookup.</param>
    /// <returns>True if ProcessingInstruction has requested attribute; otherwise false.</returns>
    @Override
    public final boolean hasProcessingInstructionAttribute(XmlProcessingInstruction processingInstruction, String attributeName) {
        String attrValue = null;

        String[] referenceToAttrValue = new String[] {attrValue};
        // Only the flag is returned, although the node overload also fills the out slot with the
        // value.
        boolean result = this.getProcessingInstructionAttribute(processingInstruction, attributeName, referenceToAttrValue);
        attrValue = referenceToAttrValue[0];

        return result;
    }
}
