/*
 * Reads and extracts the archive format that PakWriter produces. The format is an ASCII signature,
 * an 8-byte little-endian timestamp, a 4-byte entry count, then for each entry a name length,
 * UTF-8 name bytes, a compressed length and that many deflate-compressed bytes. readEntries
 * inflates every entry into memory. findEntry walks the headers the same way, inflating only the
 * first entry whose name matches and skipping the data of the others by length. extractTo writes
 * each entry's data under a directory after checking that its name stays inside it.
 */
package com.aspose.slides.pak;

import com.aspose.slides.chars.console.LittleEndianConverter;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.io.fileattributes.GuidFormatter;
import com.aspose.slides.chars.console.io.PairEnum;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.slides.chars.support.compression.zlib.DeflateStream;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PakEntries
{
	public static void extractTo(List<PakEntry> entries, String outputDirectory)
	{
		for(PakEntry entry :entries)
		{
			// The check runs before the output is opened, so a rejected name creates no file and
			// stops extraction of later entries.
			checkEntryName(outputDirectory, entry.getName());
			Stream stream = PairEnum.wrap(GuidFormatter.openEntryOutput(outputDirectory, entry.getName()));
			try
			{
				copyAllBytes(entry.getData(), stream);
				stream.flush();
			}
			finally
			{
				stream.close();
			}
		}
	}

	private static void checkEntryName(String outputDirectory, String name)
	{
		if (name == null)
			throw new IllegalArgumentException("invalid entry name");
		// A null directory becomes the empty path, made absolute against the working directory;
		// normalize folds "..", so base /out and name "../etc/x" give /etc/x, which fails
		// startsWith.
		Path base = Paths.get(outputDirectory == null ? "" : outputDirectory).toAbsolutePath().normalize();
		Path target = base.resolve(name).normalize();
		// A name that resolves to the base itself, such as "." or "", is also rejected.
		if (!target.startsWith(base) || target.equals(base))
			throw new IllegalArgumentException("invalid entry name: " + name);
	}

	public static List<PakEntry> readEntries(Stream stream)
	{
		byte[] signature = new byte[PakWriter.SIGNATURE.length()];
		stream.read(signature, 0, PakWriter.SIGNATURE.length());
		if(!StringHelper.equals(PakWriter.SIGNATURE, Encoding.getAscii().getString(signature)))
			throw new IllegalArgumentException("unknown format");

		byte[] dateCreated = new byte[8];
		stream.read(dateCreated, 0, dateCreated.length);
		// The timestamp is read only to advance the stream; its value is not kept.
		LittleEndianConverter.readUInt64(dateCreated, 0);

		List<PakEntry> entries = new ArrayList<PakEntry>();
		byte[] entriesLengthBytes = new byte[4];
		stream.read(entriesLengthBytes, 0, entriesLengthBytes.length);
		// The count and all length fields are little-endian signed 32-bit values.
		int entriesLength = LittleEndianConverter.readInt32(entriesLengthBytes, 0);

		for(int i = 0; i < entriesLength; i++)
		{
			byte[] nameLengthBytes = new byte[4];
			stream.read(nameLengthBytes, 0, nameLengthBytes.length);
			int nameLength = LittleEndianConverter.readInt32(nameLengthBytes, 0);

			byte[] nameBytes = new byte[nameLength];
			stream.read(nameBytes, 0, nameBytes.length);
			String name = Encoding.getUtf8().getString(nameBytes);

			byte[] dataLengthBytes = new byte[4];
			stream.read(dataLengthBytes, 0, dataLengthBytes.length);
			int dataLength = LittleEndianConverter.readInt32(dataLengthBytes, 0);

			// The entry holds inflated bytes, positioned at 0.
			MemoryStream data = readEntryData(stream, dataLength);
			entries.add(new PakEntry(name, data));
		}
		return entries;
	}

	public static PakEntry findEntry(Stream stream, String name)
	{
		byte[] signature = new byte[PakWriter.SIGNATURE.length()];
		stream.read(signature, 0, PakWriter.SIGNATURE.length());
		if(!StringHelper.equals(PakWriter.SIGNATURE, Encoding.getAscii().getString(signature)))
			throw new IllegalArgumentException("unknown format");

		byte[] dateCreated = new byte[8];
		stream.read(dateCreated, 0, dateCreated.length);

		LittleEndianConverter.readUInt64(dateCreated, 0);

		byte[] entriesLengthBytes = new byte[4];
		stream.read(entriesLengthBytes, 0, entriesLengthBytes.length);
		int entriesLength = LittleEndianConverter.readInt32(entriesLengthBytes, 0);

		for(int i = 0; i < entriesLength; i++)
		{
			byte[] nameLengthBytes = new byte[4];
			stream.read(nameLengthBytes, 0, nameLengthBytes.length);
			int nameLength = LittleEndianConverter.readInt32(nameLengthBytes, 0);

			byte[] nameBytes = new byte[nameLength];
			stream.read(nameBytes, 0, nameBytes.length);
			String entryName = Encoding.getUtf8().getString(nameBytes);

			byte[] dataLengthBytes = new byte[4];
			stream.read(dataLengthBytes, 0, dataLengthBytes.length);
			int dataLength = LittleEndianConverter.readInt32(dataLengthBytes, 0);

			// Returns on the first exact match, leaving the stream just past that entry's data;
			// returns null if no name matches.
			if(StringHelper.equals(name, entryName))
			{
				MemoryStream data = readEntryData(stream, dataLength);
				return new PakEntry(entryName, data);
			}
			else
			{
				skipEntry(stream, dataLength);
			}
		}
		return null;
	}

	private static MemoryStream readEntryData(Stream stream, int length)
	{
		// Buffering exactly length bytes keeps inflation confined to this entry's compressed data.
		MemoryStream data = new MemoryStream(length);
		copyExactly(stream, data, length);
		data.setPosition(0);

		MemoryStream resultData = new MemoryStream(length);
		try
		{
			copyStream(data, resultData);
		}
		finally
		{
			data.close();
		}
		resultData.setPosition(0);
		return resultData;
	}

	private static void skipEntry(Stream stream, int length)
	{
		// skip relative to the current position
		stream.skip(length, 1);
	}

	private static void copyStream(Stream source, Stream destination)
	{
		// Inflated output is pulled in 64 KiB chunks until read returns 0, and the DeflateStream
		// is closed even if a read fails.
		Stream deflate = new DeflateStream(source, 1, true);
		try
		{
			int read = 0;
			byte[] buffer = new byte[64 * 1024];
			while((read = deflate.read(buffer, 0, buffer.length)) > 0)
			{
				destination.write(buffer, 0, read);
			}
		}
		finally
		{
			deflate.close();
		}
	}

	static void copyAllBytes(Stream source, Stream destination)
	{
		// Uses the source length as the byte count and reads from the current position, so callers
		// reset the position first; a stream that ends early throws.
		int bytesLeft= (int) source.length();
		byte[] buffer = new byte[bytesLeft];
		int offset = 0;
		int bytesRead = 0;
		while((bytesRead = source.read(buffer, offset, bytesLeft)) > 0)
		{
			destination.write(buffer, offset, bytesRead);
			bytesLeft -= bytesRead;
			if(bytesLeft <= 0)
				break;
		}
		if (bytesLeft > 0)
			throw new IllegalArgumentException("input stream length less then Count");
	}

	static void copyExactly(Stream source, Stream destination, int length)
	{
		// The same loop with an explicit count; the whole count is allocated up front as one
		// buffer.
		int bytesLeft= length;
		byte[] buffer = new byte[length];
		int offset = 0;
		int bytesRead = 0;
		while((bytesRead = source.read(buffer, offset, bytesLeft)) > 0)
		{
			destination.write(buffer, offset, bytesRead);
			bytesLeft -= bytesRead;
			if(bytesLeft <= 0)
				break;
		}
		if (bytesLeft > 0)
			throw new IllegalArgumentException("input stream length less then Count");
	}
}
