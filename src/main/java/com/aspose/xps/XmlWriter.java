package com.aspose.xps;

import com.aspose.ms.System.IO.Stream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * Writes one XML part of an XPS package (UTF-8); the text reaches the part's stream when the
 * document ends. With a declaration the part starts with the XML declaration.
 */
public class XmlWriter
{
	public final Output xml = new Output();
	private final Stream stream;
	private final boolean declaration;

	public XmlWriter(Stream stream, boolean declaration)
	{
		this.stream = stream;
		this.declaration = declaration;
	}

	public void startDocument(String root)
	{
		if (declaration)
			xml.text.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		xml.writeStartElement(root);
	}

	public void startElement(String name)
	{
		xml.writeStartElement(name);
	}

	public void writeAttribute(String name, String value)
	{
		xml.writeAttributeString(name, value);
	}

	/** An element with its text (empty when null). */
	public void writeElement(String name, String value)
	{
		xml.writeStartElement(name);
		if (value != null)
			xml.writeString(value);
		xml.writeEndElement();
	}

	/** An element with its text, left out when there is no text. */
	public void writeOptionalElement(String name, String value)
	{
		if (TextUtils.hasText(value))
			writeElement(name, value);
	}

	public void endDocument()
	{
		while (!xml.open.isEmpty())
			xml.writeEndElement();
		byte[] data = xml.text.toString().getBytes(StandardCharsets.UTF_8);
		stream.write(data, 0, data.length);
		stream.flush();
	}

	public static boolean isValidChar(char ch)
	{
		return ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF) || (ch >= 0xE000 && ch <= 0xFFFD) || Character.isSurrogate(ch);
	}

	public static boolean containsInvalidChars(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (!isValidChar(text.charAt(i)))
				return true;
		}
		return false;
	}

	/**
	 * The element-level writer: a start tag stays open for attributes until content, a child or
	 * its end follows.
	 */
	public static final class Output
	{
		final StringBuilder text = new StringBuilder();
		final ArrayDeque<String> open = new ArrayDeque<String>();
		private boolean inTag;

		private void closeTag()
		{
			if (inTag)
			{
				text.append('>');
				inTag = false;
			}
		}

		public void writeStartElement(String name)
		{
			closeTag();
			text.append('<').append(name);
			open.push(name);
			inTag = true;
		}

		public void writeAttributeString(String name, String value)
		{
			if (!inTag)
				throw new IllegalStateException("Attribute " + name + " outside a start tag");
			text.append(' ').append(name).append("=\"").append(escape(value, true)).append('"');
		}

		public void writeString(String value)
		{
			closeTag();
			text.append(escape(value, false));
		}

		public void writeComment(String value)
		{
			closeTag();
			text.append("<!--").append(value.replace("--", "- -")).append("-->");
		}

		public void writeEndElement()
		{
			String name = open.pop();
			if (inTag)
			{
				text.append("/>");
				inTag = false;
			}
			else
			{
				text.append("</").append(name).append('>');
			}
		}

		private static String escape(String value, boolean attribute)
		{
			StringBuilder sb = new StringBuilder(value.length());
			for (int i = 0; i < value.length(); i++)
			{
				char c = value.charAt(i);
				switch (c)
				{
					case '&': sb.append("&amp;"); break;
					case '<': sb.append("&lt;"); break;
					case '>': sb.append("&gt;"); break;
					case '"': sb.append(attribute ? "&quot;" : "\""); break;
					default: sb.append(c);
				}
			}
			return sb.toString();
		}
	}
}
