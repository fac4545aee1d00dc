package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlProcessingInstruction;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpTrailerPi;

/**
 * Reads the closing xpacket processing instruction; its end attribute "w" marks a writable packet.
 */
class XmpTrailerParser extends XmpParserBase implements IXmpTrailerParser
{
	public final XmpTrailerPi parse(XmlDocument xmlDocument)
	{
		if (xmlDocument == null)
		{
			throw new ArgumentNullException("xmlDocument");
		}

		XmlNode last = xmlDocument.getLastChild();
		// 7 = processing instruction; the trailer must be the last node and not the header
		if (last == null || last.getNodeType() != 7 || last == xmlDocument.getFirstChild())
		{
			return null;
		}

		XmlProcessingInstruction xpacket = (XmlProcessingInstruction) (Object) last;
		// 5 = ordinal ignore case
		if (!StringExtensions.equals(xpacket.getTarget(), "xpacket", (short) 5))
		{
			return null;
		}

		String[] end = {null};
		if (!xmlHelper.getProcessingInstructionAttribute(xpacket, "end", end))
		{
			return null;
		}

		return new XmpTrailerPi("w".equals(end[0]));
	}
}
