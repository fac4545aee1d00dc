package com.aspose.html.render2;

import com.aspose.ms.System.d.m;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Writes an XSL-FO document into a stream: elements in the fo namespace with their properties, and
 * text. a() ends the document and puts it into the stream.
 */
public class g
{
	private static final String FO = "http://www.w3.org/1999/XSL/Format";

	private final m stream;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private XMLStreamWriter writer;
	private int depth;

	public g(m stream)
	{
		this.stream = stream;
		try
		{
			writer = XMLOutputFactory.newInstance().createXMLStreamWriter(buffer, "UTF-8");
			writer.writeStartDocument("UTF-8", "1.0");
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	/** Opens the fo element name with the given properties. */
	public void a(String name, Map<String, String> properties)
	{
		try
		{
			writer.writeStartElement("fo", name, FO);
			if (depth++ == 0)
			{
				writer.writeNamespace("fo", FO);
			}
			if (properties != null)
			{
				for (Map.Entry<String, String> property : properties.entrySet())
				{
					writer.writeAttribute(property.getKey(), property.getValue());
				}
			}
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	/** Closes the element opened last. */
	public void b()
	{
		try
		{
			writer.writeEndElement();
			depth--;
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	/** Writes text. */
	public void a(String text)
	{
		try
		{
			writer.writeCharacters(text);
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	/** Ends the document and writes it into the stream. */
	public void a()
	{
		try
		{
			while (depth > 0)
			{
				b();
			}
			writer.writeEndDocument();
			writer.flush();
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		byte[] bytes = buffer.toByteArray();
		stream.write(bytes, 0, bytes.length);
	}

	/** Releases the writer. */
	public void dispose()
	{
		try
		{
			writer.close();
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}
}
