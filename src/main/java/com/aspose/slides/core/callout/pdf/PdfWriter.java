package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.StringHelper;

import java.util.Map;
import java.util.TreeMap;

/**
 * The object-level side of the PDF file writer: indirect objects and dictionary entries on top of
 * the token writer, and the cross-reference table that the objects' offsets make. While an object
 * is open, its strings are encoded with the object's encoder (none when the file is not
 * encrypted).
 */
public class PdfWriter extends ContentStreamWriter
{
	private final Map<Integer, Long> offsets = new TreeMap<Integer, Long>();

	public PdfWriter(Stream stream)
	{
		super(stream);
	}

	public Stream getOutput()
	{
		return getStream();
	}

	/**
	 * Starts the file: the version line and a comment of four bytes above 127, which marks the
	 * file as binary.
	 */
	public void writeHeader(String version)
	{
		writeRaw("%PDF-" + version);
		writeNewline();
		writeRaw("%");
		writeByte((byte) 0xE2);
		writeByte((byte) 0xE3);
		writeByte((byte) 0xCF);
		writeByte((byte) 0xD3);
		writeNewline();
	}

	/**
	 * Notes the current offset as the start of the object with this number in the
	 * cross-reference table.
	 */
	public void writeObjectHeader(int objectNumber)
	{
		offsets.put(objectNumber, getStream().getPosition());
	}

	/**
	 * The same for an object given by its reference ("12 0 R").
	 */
	public void writeObjectHeader(String reference)
	{
		writeObjectHeader(Integer.parseInt(reference.substring(0, reference.indexOf(' '))));
	}

	public void beginObject(PdfObject object)
	{
		writeObjectHeader(object.getObjectNumber());
		writeRaw(Integer.toString(object.getObjectNumber()));
		writeRaw(" 0 obj");
		writeNewline();
		setEncoder(object.getEncoder());
	}

	public void endObject()
	{
		setEncoder(null);
		writeNewline();
		writeRaw("endobj");
		writeNewline();
	}

	public void beginDict()
	{
		beginDictionary();
	}

	public void endDict()
	{
		endDictionary();
	}

	public void writeKey(String name)
	{
		writeRaw(name);
		writeSpace();
	}

	public void writeFormattedName(String format, String name)
	{
		writeKey(StringExtensions.format(format, new Object[] { name }));
	}

	/**
	 * The form the signature objects call: an entry whose value is written as given.
	 */
	public void writeNameEntry(String name, String value)
	{
		writeEntry(name, value);
	}

	/**
	 * An entry whose value is a PDF array of the values, "[a b c]" (FontDescriptor's /FontBBox).
	 */
	public void writeArrayEntry(String name, Object[] values)
	{
		StringBuilder array = new StringBuilder("[");
		for (int i = 0; i < values.length; i++)
		{
			if (i > 0)
				array.append(' ');
			array.append(values[i]);
		}
		writeEntry(name, array.append(']').toString());
	}

	public void writeIntEntry(String name, int value)
	{
		writeNameValue(name, value);
		writeNewline();
	}

	public void writeFloatEntry(String name, float value)
	{
		writeNameValue(name, value);
		writeNewline();
	}

	public void writeBoolean(String name, boolean value)
	{
		writeNameValue(name, value);
		writeNewline();
	}

	/**
	 * A text string: a literal of Latin-1 bytes when all its chars are ASCII, UTF-16 with the
	 * byte order mark otherwise. A null or empty value writes nothing.
	 */
	public void writeStringEntry(String name, String value)
	{
		if (!StringHelper.isNotEmpty(value))
		{
			return;
		}

		if (StringHelper.isAscii(value))
		{
			writeNamedString(name, value, true);
		}
		else
		{
			writeNameUnicode(name, value);
		}
		writeNewline();
	}

	public void writeDateEntry(String name, DateTime value)
	{
		writeDate(name, value);
		writeNewline();
	}

	public void writeRectEntry(String name, Rect rect)
	{
		writeRect(name, rect);
		writeNewline();
	}

	public void writeKeyword(String keyword)
	{
		writeNewline();
		writeRaw(keyword);
		writeNewline();
	}

	public void writeEndKeyword(String keyword)
	{
		writeRaw(keyword);
		writeNewline();
	}

	public void writeLineBreak()
	{
		writeNewline();
	}

	/**
	 * Ends the file: the cross-reference table of every object begun so far (numbers that no
	 * object took are listed as free), the trailer naming the catalog and the information
	 * dictionary (and the encryption dictionary and file identifier when given), and the offset
	 * of the table.
	 */
	public void writeTrailer(PdfObject root, PdfObject info, PdfObject encrypt, String fileId)
	{
		long xrefOffset = getStream().getPosition();
		int size = offsets.isEmpty() ? 1 : ((TreeMap<Integer, Long>) offsets).lastKey() + 1;

		writeRaw("xref");
		writeNewline();
		writeRaw("0 " + size);
		writeNewline();
		// Each entry is exactly 20 bytes: 10-digit offset, 5-digit generation, type, CR LF. The
		// free entries (object 0 and numbers no written object took) form the free list: each
		// names the next free number, the last names 0.
		for (int i = 0; i < size; i++)
		{
			Long offset = offsets.get(i);
			if (offset == null)
			{
				int next = 0;
				for (int j = i + 1; j < size; j++)
				{
					if (!offsets.containsKey(j))
					{
						next = j;
						break;
					}
				}
				writeRaw(String.format("%010d 65535 f\r\n", next));
			}
			else
			{
				writeRaw(String.format("%010d 00000 n\r\n", offset));
			}
		}

		writeRaw("trailer");
		writeNewline();
		beginDictionary();
		writeIntEntry("/Size", size);
		writeEntry("/Root", root.getReference());
		if (info != null)
		{
			writeEntry("/Info", info.getReference());
		}
		if (encrypt != null)
		{
			writeEntry("/Encrypt", encrypt.getReference());
		}
		if (fileId != null)
		{
			writeEntry("/ID", "[<" + fileId + "><" + fileId + ">]");
		}
		endDictionary();
		writeNewline();
		writeRaw("startxref");
		writeNewline();
		writeRaw(Long.toString(xrefOffset));
		writeNewline();
		writeRaw("%%EOF");
		writeNewline();
		flush();
	}

	/** Notes the object's offset (writeObjectHeader), under the name the form fields call. */
	public void beginObject(int objectNumber)
	{
		writeObjectHeader(objectNumber);
	}

	/** The object's "n 0 obj" line (beginObject), under the name the form fields call. */
	public void writeObject(PdfObject object)
	{
		beginObject(object);
	}
}
