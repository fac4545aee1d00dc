/*
 * Writes the archive format that PakEntries reads back. It writes the "PAK" signature, the current
 * time in milliseconds, the entry count, then each entry's UTF-8 name with its length and its
 * deflated data with its length. createArchive opens every file, names each entry by the file
 * name, writes the archive and closes all opened file streams even on failure. Each entry is
 * compressed into memory first, so its compressed length can precede the data.
 */
package com.aspose.slides.pak;

import com.aspose.slides.chars.console.LittleEndianConverter;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.io.fileattributes.GuidFormatter;
import com.aspose.slides.chars.console.io.PairEnum;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.slides.chars.support.compression.zlib.DeflateStream;

import java.util.ArrayList;
import java.util.List;

public class PakWriter
{
	public static final String SIGNATURE = "PAK";

	public static void createArchive(String[] files, Stream stream)
	{
		List<PakEntry> entries = new ArrayList<PakEntry>();
		try
		{
			for(String filePath : files)
			{
				Stream fileStream = PairEnum.openFile(filePath);
				entries.add(new PakEntry(GuidFormatter.getFileName(filePath), fileStream));
			}
			writeArchive(entries, stream);
			stream.flush();
		}
		finally
		{
			// Closes only the file streams opened before any failure; the output stream is left
			// open for the caller.
			for(PakEntry entry : entries)
			{
				entry.getData().close();
			}
		}
	}

	public static void writeArchive(List<PakEntry> entries, Stream stream)
	{
		stream.write(Encoding.getAscii().getBytes(SIGNATURE), 0, SIGNATURE.length());
		// Written as eight little-endian bytes; readers skip over it.
		stream.write(LittleEndianConverter.getBytesInt64(System.currentTimeMillis()), 0, 8);
		stream.write(LittleEndianConverter.getBytesInt32(entries.size()), 0, 4);
		for(PakEntry entry : entries)
		{
			byte[] nameBytes = Encoding.getUtf8().getBytes(entry.getName());
			stream.write(LittleEndianConverter.getBytesInt32(nameBytes.length), 0, 4);
			stream.write(nameBytes, 0, nameBytes.length);
			writeEntry(entry.getData(), stream);
		}
		stream.flush();
	}


	private static void writeEntry(Stream entryStream, Stream stream)
	{
		MemoryStream deflatedStream = new MemoryStream();
		try
		{
			// writeDeflated closes the DeflateStream before returning, so all compressed output is
			// in memory before its length is taken.
			writeDeflated(entryStream, deflatedStream);
			deflatedStream.setPosition(0);
			stream.write(LittleEndianConverter.getBytesInt32((int)deflatedStream.length()), 0, 4);
			// Copies deflatedStream.length() bytes from position 0, matching the length just
			// written.
			PakEntries.copyAllBytes(deflatedStream, stream);
		}
		finally
		{
			deflatedStream.close();
		}

	}

	private static void writeDeflated(Stream source, Stream destination)
	{
		Stream deflateStream = new DeflateStream(destination, 0, 9, true);
		try
		{
			// Reads the source from its current position through its length, so a fresh file
			// stream is written whole.
			PakEntries.copyAllBytes(source, deflateStream);
		}
		finally
		{
			deflateStream.close();
		}
	}
}
