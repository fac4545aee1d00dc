package com.aspose.slides.pak;

import com.aspose.slides.chars.console.LittleEndianConverter;
import com.aspose.slides.io.fileattributes.ByteStream;
import com.aspose.slides.chars.console.io.EmfHeaderRecord;
import com.aspose.slides.chars.console.io.EntryStream;
import com.aspose.slides.io.fileattributes.GuidFormatter;
import com.aspose.slides.chars.console.io.PairEnum;
import com.aspose.slides.chars.console.text.ElevenValueEnum;
import com.aspose.slides.chars.support.compression.zlib.DeflateStream;

import java.util.ArrayList;
import java.util.List;

public class PakWriter
{
	public static final String SIGNATURE = "PAK";

	public static void createArchive(String[] files, EmfHeaderRecord stream)
	{
		List<PakEntry> entries = new ArrayList<PakEntry>();
		for(String filePath : files)
		{
			EntryStream fileStream = PairEnum.openFile(filePath);
			entries.add(new PakEntry(GuidFormatter.getFileName(filePath), fileStream));
		}
		writeArchive(entries, stream);
		stream.flush();
	}

	public static void writeArchive(List<PakEntry> entries, EmfHeaderRecord stream)
	{
		stream.write(ElevenValueEnum.getAscii().getBytes(SIGNATURE), 0, SIGNATURE.length());
		stream.write(LittleEndianConverter.getBytesInt64(System.currentTimeMillis()), 0, 8);
		stream.write(LittleEndianConverter.getBytesInt32(entries.size()), 0, 4);
		for(PakEntry entry : entries)
		{
			byte[] nameBytes = ElevenValueEnum.getUtf8().getBytes(entry.getName());
			stream.write(LittleEndianConverter.getBytesInt32(nameBytes.length), 0, 4);
			stream.write(nameBytes, 0, nameBytes.length);
			writeEntry(entry.getData(), stream);
		}
		stream.flush();
	}


	private static void writeEntry(EmfHeaderRecord entryStream, EmfHeaderRecord stream)
	{
		ByteStream deflatedStream = new ByteStream();
		try
		{
			writeDeflated(entryStream, deflatedStream);
			deflatedStream.setPosition(0);
			stream.write(LittleEndianConverter.getBytesInt32((int)deflatedStream.length()), 0, 4);
			PakEntries.copyAllBytes(deflatedStream, stream);
		}
		finally
		{
			deflatedStream.close();
		}

	}

	private static void writeDeflated(EmfHeaderRecord source, EmfHeaderRecord destination)
	{
		EmfHeaderRecord deflateStream = new DeflateStream(destination, 0, 9, true);
		try
		{
			PakEntries.copyAllBytes(source, deflateStream);
		}
		finally
		{
			deflateStream.close();
		}
	}
}
