/*
 * Turns a parsed XMP document into a collection of packages keyed by namespace URI. parse first
 * checks the document with the root parser, then walks each rdf:Description element. In each one,
 * namespace declarations and prefixed attributes feed packages through getPackage, and each
 * namespaced child element is stored in one of three forms: as an rdf container array, as raw
 * inner XML when it has element children, or as plain text. Because packages are shared through
 * getPackage, properties from several descriptions with the same namespace end up in one package.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlAttribute;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlNodeList;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpArray;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpArrayType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackageBaseCollection;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackageFactory;

/**
 * Collects the properties of every rdf:Description into one package per namespace: attribute properties and simple
 * element properties as text, rdf:Bag / rdf:Seq / rdf:Alt properties as arrays, structures as their XML.
 */
class XmpPackageParser extends XmpParserBase implements IXmpPackageParser
{
	private static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

	private final IRdfRootParser rdfRootParser;

	XmpPackageParser(IRdfRootParser rdfRootParser)
	{
		this.rdfRootParser = rdfRootParser;
	}

	public final XmpPackageBaseCollection parse(XmlDocument xmlDocument)
	{
		if (xmlDocument == null)
		{
			throw new ArgumentNullException("xmlDocument");
		}

		XmpPackageBaseCollection result = new XmpPackageBaseCollection();
		// Only a null result matters here, and the root it returns is not used further, so a
		// document the root parser rejects gives an empty collection.
		if (rdfRootParser.parse(xmlDocument) == null)
		{
			return result;
		}

		// The match is on the literal qualified name, so only descriptions written with the rdf
		// prefix are visited.
		XmlNodeList descriptions = xmlDocument.getElementsByTagName("rdf:Description");
		for (int i = 0; i < descriptions.getCount(); i++)
		{
			XmlNode node = descriptions.item(i);
			if (node instanceof XmlElement)
			{
				parseDescription((XmlElement) node, result);
			}
		}

		return result;
	}

	private static void parseDescription(XmlElement description, XmpPackageBaseCollection result)
	{
		if (description.hasAttributes())
		{
			for (XmlAttribute attribute : description.getAttributes())
			{
				String prefix = attribute.getPrefix();
				// A namespace declaration creates a package even if no property uses it.
				// Attributes with no prefix or in the RDF namespace, such as rdf:about, are
				// skipped.
				if ("xmlns".equals(prefix))
				{
					getPackage(result, attribute.getLocalName(), attribute.getValue());
				}
				else if (!StringExtensions.isNullOrEmpty(prefix) && !RDF_NAMESPACE.equals(attribute.getNamespaceURI()))
				{
					getPackage(result, prefix, attribute.getNamespaceURI()).addValue(attribute.getName(), attribute.getValue());
				}
			}
		}

		XmlNodeList children = description.getChildNodes();
		for (int i = 0; i < children.getCount(); i++)
		{
			XmlNode child = children.item(i);
			// 1 = element
			if (child.getNodeType() != 1 || StringExtensions.isNullOrEmpty(child.getNamespaceURI()))
			{
				continue;
			}

			XmpPackage xmpPackage = getPackage(result, child.getPrefix(), child.getNamespaceURI());
			XmlElement container = findArray(child);
			// The array check comes first, so a property holding a Bag, Seq or Alt is never stored
			// as raw XML even though it has element children.
			if (container != null)
			{
				xmpPackage.setValue(child.getName(), new XmpArray(getArrayType(container.getLocalName()), getItems(container)));
			}
			else if (hasElements(child))
			{
				xmpPackage.set_Item(child.getName(), child.getInnerXml());
			}
			else
			{
				xmpPackage.addValue(child.getName(), child.getInnerText());
			}
		}
	}

	private static XmpPackage getPackage(XmpPackageBaseCollection result, String prefix, String namespaceUri)
	{
		// The lookup uses the namespace URI alone, so the prefix passed in only names a package
		// when it is first created. For xmlns:dc followed by dc:title, both calls resolve to the
		// same package.
		XmpPackage xmpPackage = result.getPackage(namespaceUri);
		if (xmpPackage == null)
		{
			xmpPackage = XmpPackageFactory.create(prefix, namespaceUri, false);
			result.add(xmpPackage);
		}

		return xmpPackage;
	}

	private static XmlElement findArray(XmlNode property)
	{
		XmlNodeList children = property.getChildNodes();
		for (int i = 0; i < children.getCount(); i++)
		{
			// If a property holds several rdf containers, only the first one found is used.
			XmlNode child = children.item(i);
			if (child instanceof XmlElement && RDF_NAMESPACE.equals(child.getNamespaceURI()))
			{
				String name = child.getLocalName();
				if ("Bag".equals(name) || "Seq".equals(name) || "Alt".equals(name))
				{
					return (XmlElement) child;
				}
			}
		}

		return null;
	}

	private static int getArrayType(String localName)
	{
		if ("Seq".equals(localName))
		{
			return XmpArrayType.ORDERED;
		}

		// Any name other than Seq or Alt, which here can only be Bag, maps to unordered.
		return "Alt".equals(localName) ? XmpArrayType.ALTERNATIVE : XmpArrayType.UNORDERED;
	}

	private static String[] getItems(XmlElement container)
	{
		List<String> items = new List<String>();
		XmlNodeList children = container.getChildNodes();
		for (int i = 0; i < children.getCount(); i++)
		{
			XmlNode child = children.item(i);
			// Items are matched by local name in any namespace, and each one contributes its full
			// inner text. A container with no li children gives an empty array.
			if (child instanceof XmlElement && "li".equals(child.getLocalName()))
			{
				items.addItem(child.getInnerText());
			}
		}

		return items.toArray(new String[0]);
	}

	private static boolean hasElements(XmlNode node)
	{
		XmlNodeList children = node.getChildNodes();
		for (int i = 0; i < children.getCount(); i++)
		{
			// 1 is the element node type.
			if (children.item(i).getNodeType() == 1)
			{
				return true;
			}
		}

		return false;
	}
}
