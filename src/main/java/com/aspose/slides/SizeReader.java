package com.aspose.slides;

import com.aspose.ms.System.Drawing.SizeF;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads the slide size (p:sldSz) of a presentation part straight from its package.
 */
class SizeReader
{
	/**
	 * Finds the part in the package stream and hands back its slide size in points and its
	 * SlideSizeTypeEx value in the first slot of each array (-1/12700 pt and Custom when the part
	 * has no sldSz, as SlideSizeEx.loadFromXml reads it).
	 */
	static void readSize(InputStream packageStream, String partName, SizeF[] size, int[] sizeType)
	{
		String entryName = partName.startsWith("/") ? partName.substring(1) : partName;
		byte[] data = null;
		try
		{
			ZipInputStream zip = new ZipInputStream(packageStream);
			for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
			{
				if (e.getName().equals(entryName))
				{
					ByteArrayOutputStream buffer = new ByteArrayOutputStream();
					byte[] chunk = new byte[8192];
					for (int n = zip.read(chunk); n > 0; n = zip.read(chunk))
						buffer.write(chunk, 0, n);
					data = buffer.toByteArray();
					break;
				}
			}
		}
		catch (IOException e)
		{
			throw new PptxReadException("Error reading the package: " + e.getMessage());
		}
		if (data == null)
			throw new PptxReadException("Cannot find part '" + partName + "'.");

		PresentationEx.PartDocument doc = new PresentationEx.PartDocument();
		doc.load(new ByteArrayInputStream(data));
		SlideSizeEx read = new SlideSizeEx();
		read.loadFromXml((XmlElement) doc.getDocumentElement());
		size[0] = new SizeF(read.do__2 / 12700f, read.if__2 / 12700f);
		sizeType[0] = read.sizeType;
	}
}
