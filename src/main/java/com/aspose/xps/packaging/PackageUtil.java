/*
 * Builds the content-types XML in memory from the writer's parts, then zips that document and
 * every part into a byte array that becomes the package's data. The parts are walked twice, in the
 * writer's insertion order. Each part written to the zip is also added to the package's own part
 * list.
 */
package com.aspose.xps.packaging;

import com.aspose.graphics.Streams;
import com.aspose.xps.XmlWriter;
import com.aspose.ms.System.IO.MemoryStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a package's parts as a zip: [Content_Types].xml first (relationship parts by their
 * extension, every other part by its name), then each part under its name.
 */
public final class PackageUtil
{
	private PackageUtil()
	{
	}

	public static void commit(PackageWriter writer, boolean interleave)
	{
		MemoryStream types = new MemoryStream();
		XmlWriter w = new XmlWriter(types, true);
		w.startDocument("Types");
		w.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/content-types");
		w.startElement("Default");
		w.writeAttribute("Extension", "rels");
		w.writeAttribute("ContentType", "application/vnd.openxmlformats-package.relationships+xml");
		w.xml.writeEndElement();
		for (PackagePart part : writer.getParts())
		{
			// A .rels part gets no Override, because the Default entry written above already
			// covers that extension.
			if (part.path.endsWith(".rels"))
				continue;
			w.startElement("Override");
			w.writeAttribute("PartName", part.path);
			w.writeAttribute("ContentType", part.contentType);
			w.xml.writeEndElement();
		}
		w.endDocument();

		ByteArrayOutputStream zipData = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(zipData))
		{
			zip.putNextEntry(new ZipEntry("[Content_Types].xml"));
			zip.write(types.toArray());
			zip.closeEntry();
			for (PackagePart part : writer.getParts())
			{
				// The entry name drops the first character, the leading '/' of the part name, so
				// /a/b.xml is stored as a/b.xml.
				zip.putNextEntry(new ZipEntry(part.path.substring(1)));
				zip.write(Streams.readAll(part.stream).toArray());
				zip.closeEntry();
				writer.getPackage().getParts().add(part);
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		// The try block has closed the zip by this point, so the central directory is already in
		// the bytes handed to the package.
		writer.getPackage().setData(zipData.toByteArray());
	}
}
