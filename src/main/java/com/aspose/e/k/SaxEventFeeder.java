package com.aspose.e.k;

import com.aspose.e.g.l;
import com.aspose.ms.System.Xml.XmlNodeType;
import com.aspose.ms.System.Xml.ly;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Sends an XML document read by an XmlReader to a SAX handler (FOP's FO tree builder), the way an
 * identity transform from a reader source into a SAX result does.
 */
public class SaxEventFeeder
{
	/** The handler that takes the events. */
	public l handler;

	/** Reads the whole document from reader into the handler; a non-null title becomes the document title. */
	public void feed(ly reader, String title)
	{
		if (title != null)
		{
			handler.setTitle(title);
		}
		try
		{
			handler.startDocument();
			while (reader.j())
			{
				switch (reader.x())
				{
					case XmlNodeType.Element:
					{
						String uri = reader.getNamespaceURI();
						String localName = reader.getLocalName();
						String qName = reader.u();
						boolean empty = reader.s();
						AttributesImpl attributes = new AttributesImpl();
						if (reader.h())
						{
							do
							{
								String name = reader.u();
								if (name.equals("xmlns") || name.startsWith("xmlns:"))
								{
									continue;
								}
								attributes.addAttribute(reader.getNamespaceURI(), reader.getLocalName(), name, "CDATA", reader.C());
							}
							while (reader.i());
							reader.d();
						}
						handler.startElement(uri, localName, qName, attributes);
						if (empty)
						{
							handler.endElement(uri, localName, qName);
						}
						break;
					}
					case XmlNodeType.EndElement:
						handler.endElement(reader.getNamespaceURI(), reader.getLocalName(), reader.u());
						break;
					case XmlNodeType.Text:
					case XmlNodeType.CDATA:
					case XmlNodeType.Whitespace:
					case XmlNodeType.SignificantWhitespace:
					{
						char[] text = reader.C().toCharArray();
						handler.characters(text, 0, text.length);
						break;
					}
					default:
						break;
				}
			}
			handler.endDocument();
		}
		catch (SAXException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}
}
