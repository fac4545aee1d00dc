/*
 * Locates the single x:xmpmeta element of a loaded XmlDocument and turns its attributes into an
 * XmpMeta. getXmpMeta does the lookup for both containsXmpMeta and parse. It answers null unless
 * exactly one element carries that qualified tag name and its namespace is adobe:ns:meta/, so
 * parse returns null instead of throwing when the meta element is absent or repeated.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlAttribute;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNodeList;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpMeta;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

class XmpMetaParser extends XmpParserBase implements IXmpMetaParser {
    public final boolean containsXmpMeta(XmlDocument xmlDocument) {
        XmlElement metaElement = this.getXmpMeta(xmlDocument);

        return metaElement != null;
    }

    public final XmpMeta parse(XmlDocument xmlDocument) {
        XmlElement element = this.getXmpMeta(xmlDocument);
        if (element == null) {
            return null;
        }

        if (!"adobe:ns:meta/".equals(element.getNamespaceURI())) {
            throw new XmpException(StringExtensions
                    .format("XmpMeta does not contain correct URI. XMP: {0}",
                            new Object[]{xmlDocument.getInnerXml()}));
        }

        XmpMeta result = new XmpMeta();
        if (element.hasAttributes()) {
            Iterator attributes = element.getAttributes().iterator();
            try {
                while (attributes.hasNext()) {
                    XmlAttribute attribute = (XmlAttribute) attributes.next();
                    if ("x:xmptk".equals(attribute.getName())) {
                        // An empty x:xmptk value is stored as null, while other attributes keep
                        // empty values as they are.
                        result.setAdobeXmpToolkit(
                                StringExtensions.isNullOrEmpty(attribute.getValue()) ? null : attribute.getValue());
                    } else {
                        result.addAttribute(attribute.getName(), attribute.getValue());
                    }
                }
            } finally {
                // The attribute iterator is disposed only when it implements IDisposable, and this
                // finally block runs even if storing an attribute throws.
                if (Operators.is(attributes, IDisposable.class)) {
                    ((IDisposable) attributes).dispose();
                }
            }
        }

        return result;
    }

    private XmlElement getXmpMeta(XmlDocument xmlDocument) {
        if (xmlDocument == null) {
            throw new ArgumentNullException("xmlDocument");
        }

        // The search matches the prefixed name, so an element that uses another prefix for the
        // same namespace is not found.
        XmlNodeList metaTags = xmlDocument.getElementsByTagName("x:xmpmeta");
        if (metaTags.getCount() != 1) {
            return null;
        }

        XmlElement element = Operators.as(metaTags.get_ItemOf(0), XmlElement.class);
        if (element == null) {
            return null;
        }

        if (!"adobe:ns:meta/".equals(element.getNamespaceURI())) {
            return null;
        }

        return element;
    }
}
