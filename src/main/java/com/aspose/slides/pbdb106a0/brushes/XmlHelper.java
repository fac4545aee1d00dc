/*
 * Builds XML writers, readers and documents on XmlStream sources or strings, and selects nodes by
 * XPath with optional namespace prefixes. Each reader and each loading document has its resolver
 * cleared before any input is read, and writers use CRLF line endings. Namespace tables arrive as
 * a Hashtable of prefix to URI strings and are copied into a new XmlNamespaceManager on each call.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IList;
import com.aspose.slides.ms.system.io.XmlStream;
import com.aspose.slides.ms.system.io.XmlWriterImpl;
import com.aspose.slides.ms.system.text.TextEncoding;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlNameTable;
import com.aspose.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.system.xml.XmlNavigator;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlNodeList;
import com.aspose.slides.ms.system.xml.XmlParserContext;
import com.aspose.ms.System.Xml.XmlReader;
import com.aspose.ms.System.Xml.XmlWriter;
import com.aspose.slides.runtime.compat.system.collections.common.support.iteration.CollectionHelper;

public class XmlHelper
{
	private XmlHelper()
	{
	}

	public static XmlWriter createXmlWriter(XmlStream outputBuffer, TextEncoding encoding)
	{
		XmlWriterImpl writerImpl = new XmlWriterImpl(outputBuffer, encoding);
		writerImpl.setNewLineChars("\r\n");
		return new XmlWriter(writerImpl);
	}

	public static XmlReader createXmlReader(XmlStream source)
	{
		XmlReader reader = new XmlReader(source);
		// The resolver is cleared before the reader is handed out, as with every other reader and
		// loading document built here.
		reader.setXmlResolver(null);
		return reader;
	}

	public static XmlReader createXmlReaderFromString(String fragment, Hashtable namespaceDecls)
	{
		XmlNameTable nameTable = new XmlNameTable();
		XmlNamespaceManager namespaceManager = new XmlNamespaceManager(nameTable);

		// A null table means no extra prefixes. Each key must be a String prefix and each value a
		// String URI, or the cast throws ClassCastException.
		if (namespaceDecls != null)
		{
			java.util.Iterator iterator = CollectionHelper.iterator(namespaceDecls);

			while (iterator.hasNext())
			{
				DictionaryEntry entry = (DictionaryEntry)iterator.next();
				namespaceManager.addNamespace((String)entry.getKey(), (String)entry.getValue());
			}
		}

		// The parser context shares nameTable with the namespace manager, so prefixes added above
		// resolve while the fragment is parsed.
		XmlParserContext parserContext = new XmlParserContext(nameTable, namespaceManager, null, 1);

		XmlReader reader = new XmlReader(fragment, 9, parserContext);
		reader.setXmlResolver(null);
		return reader;
	}

	public static XmlDocument parseXmlDocument(String value, boolean preserveWhitespace)
	{
		XmlDocument document = new XmlDocument();
		// The resolver has to be cleared before loadXml, because loading happens inside that call.
		document.setXmlResolver(null);
		document.setPreserveWhitespace(preserveWhitespace);
		document.loadXml(value);
		return document;
	}

	public static XmlDocument loadXmlDocument(XmlStream path)
	{
		XmlDocument document = new XmlDocument();
		document.setXmlResolver(null);
		// Whitespace is always preserved here, unlike parseXmlDocument, where the caller chooses.
		document.setPreserveWhitespace(true);
		document.load(path);
		return document;
	}

	public static void validateXml(String xml)
	{
		// The document is discarded; the only outcome of this method is whether loadXml throws on
		// the given text.
		XmlDocument document = new XmlDocument();
		document.setXmlResolver(null);
		document.loadXml(xml);
	}

	public static void saveXmlDocument(XmlDocument document, XmlStream path)
	{
		document.save(path);
	}

	public static String getOuterXml(XmlDocument document)
	{
		return document.getOuterXml();
	}

	public static IList selectXmlNodes(XmlNavigator navigator, String xpath, Hashtable namespaceDecls)
	{
		ArrayList selectedNodes = new ArrayList();
		XmlNodeList nodeList;

		if (namespaceDecls != null)
		{
			// A fresh name table is used here rather than the navigator's; prefixes come only from
			// namespaceDecls.
			XmlNamespaceManager namespaceManager = new XmlNamespaceManager(new XmlNameTable());
			java.util.Iterator iterator = CollectionHelper.iterator(namespaceDecls);

			while (iterator.hasNext())
			{
				DictionaryEntry entry = (DictionaryEntry)iterator.next();
				namespaceManager.addNamespace((String)entry.getKey(), (String)entry.getValue());
			}

			nodeList = navigator.selectNodes(xpath, namespaceManager);
		}
		else
		{
			nodeList = navigator.selectNodes(xpath);
		}

		// The result is a new ArrayList holding the selected nodes in the order the node list
		// yields them.
		java.util.Iterator iterator = CollectionHelper.iterator(nodeList);

		while (iterator.hasNext())
		{
			XmlNode node = (XmlNode)iterator.next();
			selectedNodes.addItem(node);
		}

		return selectedNodes;
	}
}
