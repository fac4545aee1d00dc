package com.aspose.xps.packaging;

import com.aspose.graphics.Streams;
import com.aspose.graphics.resources.ResourceStore;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * An XPS package read from a zip stream, or one being written: every entry becomes a part named '/' + its path (an
 * interleaved part's pieces "[n].piece" are joined in order).
 */
public class XpsPackage extends ResourceStore
{
	private byte[] data;

	/** A package to be written (PackageUtil.commit fills it). */
	public XpsPackage()
	{
	}

	void setData(byte[] data)
	{
		this.data = data;
	}

	/** Writes the committed package (a zip) to the stream. */
	public void a(Stream stream)
	{
		stream.write(data, 0, data.length);
		stream.flush();
	}

	public XpsPackage(Stream stream)
	{
		java.util.TreeMap<String, java.io.ByteArrayOutputStream> entries = new java.util.TreeMap<String, java.io.ByteArrayOutputStream>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Streams.readAll(stream).toArray())))
		{
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
			{
				if (entry.isDirectory())
					continue;
				String name = "/" + entry.getName();
				java.util.regex.Matcher piece = java.util.regex.Pattern.compile("(.*)/\\[(\\d+)\\](\\.last)?\\.piece$").matcher(name);
				String key = piece.matches() ? piece.group(1) + "\0" + String.format("%08d", Integer.parseInt(piece.group(2))) : name;
				java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
				zip.transferTo(data);
				entries.put(key, data);
			}
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Not a zip package", e);
		}
		java.util.LinkedHashMap<String, java.io.ByteArrayOutputStream> joined = new java.util.LinkedHashMap<String, java.io.ByteArrayOutputStream>();
		for (java.util.Map.Entry<String, java.io.ByteArrayOutputStream> e : entries.entrySet())
		{
			String name = e.getKey().contains("\0") ? e.getKey().substring(0, e.getKey().indexOf('\0')) : e.getKey();
			joined.computeIfAbsent(name, k -> new java.io.ByteArrayOutputStream()).writeBytes(e.getValue().toByteArray());
		}
		for (java.util.Map.Entry<String, java.io.ByteArrayOutputStream> e : joined.entrySet())
			getParts().add(new PackagePart(e.getKey(), new MemoryStream(e.getValue().toByteArray())));
	}
}
