/*
 * Finds the single rdf:RDF element in an XmlDocument and builds an XmpRdfRoot from it, registering
 * each attribute of that element, such as its namespace declarations, as a name and URI pair. A
 * document with no such element or with several yields null rather than an exception. An rdf:RDF
 * element bound to a different namespace URI throws XmpException.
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
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpRdfRoot;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/// <summary>
/// Represents rdf root parser.
/// </summary>
class RdfRootParser extends XmpParserBase implements IRdfRootParser {
    /// <summary>
    /// Parses xml document to retrieve rdf root.
    /// </summary>
    /// <param name="xmlDocument">Xml document to parse.</param>
    /// <returns>Rdf root.</returns>
    @Override
    public final XmpRdfRoot parse(XmlDocument xmlDocument) {
        if (xmlDocument == null) {
            throw new ArgumentNullException("xmlDocument");
        }

        // Matching is by qualified tag name, so an RDF element written with a prefix other than
        // "rdf" is not found.
        XmlNodeList rdfRootTags = xmlDocument.getElementsByTagName("rdf:RDF");

        // Number of rdf:RDF elements is zero or more than one.
        if (rdfRootTags.getCount() != 1) {
            return null;
        }

        XmlElement element = Operators.as(rdfRootTags.get_ItemOf(0), XmlElement.class);

        if (element == null) {
            return null;
        }

        // Check that the rdf root uses the RDF namespace uri.
        if (!"http://www.w3.org/1999/02/22-rdf-syntax-ns#".equals(element.getNamespaceURI())) {
            // The message embeds the inner XML of the whole document.
            throw new XmpException(StringExtensions.format("XmpMeta does not contain correct uri. XMP: {0}", new Object[] {xmlDocument.getInnerXml()}));
        }

        XmpRdfRoot result = new XmpRdfRoot();

        if (element.hasAttributes()) {
            Iterator attributes = element.getAttributes().iterator();
            try {
                while (attributes.hasNext()) {
                    XmlAttribute attribute = (XmlAttribute) attributes.next();
                    // The qualified attribute name, for example "xmlns:dc", is passed as it
                    // stands, not reduced to the bare prefix.
                    result.registerNamespaceUri(attribute.getName(), attribute.getValue());
                }
            } finally {
                // Disposal sits in finally so it also runs when registering an attribute throws.
                if (Operators.is(attributes, IDisposable.class)) {
                    ((IDisposable) attributes).dispose();
                }
            }
        }

        return result;
    }
}
