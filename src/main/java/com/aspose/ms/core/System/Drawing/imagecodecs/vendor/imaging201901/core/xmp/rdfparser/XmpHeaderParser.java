/*
 * Validates the header of an XMP packet already loaded as an XmlDocument and returns it as an
 * XmpHeaderPi. The document's first child must be an xpacket processing instruction. Its begin
 * attribute must hold the byte order marker U+FEFF unless the caller passes supressByteOrderMarker
 * as true, and any violation raises XmpException with the document's inner XML.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlProcessingInstruction;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpHeaderPi;

class XmpHeaderParser extends XmpParserBase implements IXmpHeaderParser {
    public final XmpHeaderPi parse(XmlDocument xmlDocument, boolean supressByteOrderMarker) {
        if (xmlDocument == null) {
            throw new ArgumentNullException("xmlDocument");
        }

        // 7 = processing instruction
        if (xmlDocument.getFirstChild().getNodeType() != 7) {
            // An XML declaration or any other node type as the first child fails here, which also
            // guards the cast below.
            throw new XmpException(StringExtensions
                    .format("Invalid xmp header. Xmp package should start from PI header. XMP: {0}",
                            new Object[]{xmlDocument.getInnerXml()}));
        }

        XmlProcessingInstruction xpacket = (XmlProcessingInstruction) (Object) xmlDocument.getFirstChild();
        // 5 = ordinal ignore case
        if (!StringExtensions.equals(xpacket.getTarget(), "xpacket", (short) 5)) {
            throw new XmpException(StringExtensions
                    .format("Invalid xmp header. Xmp package should start from xpacket PI. XMP: {0}",
                            new Object[]{xmlDocument.getInnerXml()}));
        }

        boolean isContainByteOrderMarker = false;

        String byteOrderMarker = null;
        String guid = null;
        String[] tempVar = {byteOrderMarker};
        xmlHelper.getProcessingInstructionAttribute(xpacket, "begin", tempVar);
        byteOrderMarker = tempVar[0];
        String[] tempVar2 = {guid};
        // The helper's return value is ignored here, so whatever it leaves in slot 0 becomes the
        // guid; a missing id is not rejected as it is in the reader-based parser.
        xmlHelper.getProcessingInstructionAttribute(xpacket, "id", tempVar2);
        guid = tempVar2[0];

        if (!StringExtensions.isNullOrEmpty(byteOrderMarker) && "\uFEFF".equals(byteOrderMarker)) {
            isContainByteOrderMarker = true;
        }

        if (!isContainByteOrderMarker && !supressByteOrderMarker) {
            throw new XmpException(StringExtensions
                    .format("Invalid xmp header. Byte order marker not found. XMP: {0}",
                            new Object[]{xmlDocument.getInnerXml()}));
        }

        return new XmpHeaderPi(guid);
    }
}
