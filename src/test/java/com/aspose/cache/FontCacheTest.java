package com.aspose.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.flow.binary.records.PresetShapeDefinitions;
import com.aspose.flow.binary.records.Sprm;
import com.aspose.ms.System.d.m;

import org.junit.jupiter.api.Test;

/**
 * Run properties and fonts registered in a FontCache, written as property pages and a bin table
 * and read back into another cache.
 */
public class FontCacheTest
{
	private static PresetShapeDefinitions run(int fontIndex, boolean bold)
	{
		PresetShapeDefinitions properties = new PresetShapeDefinitions();
		properties.getProperties().addItem(Sprm.create(19023, fontIndex));
		if (bold)
		{
			properties.getProperties().addItem(Sprm.create(2101, new byte[] {}));
		}
		return properties;
	}

	@Test
	public void writesAndReadsBackRunsAndFonts()
	{
		q text = new q(1024, 400);
		FontCache cache = new FontCache(text);
		assertEquals(0, cache.registerName("Arial", "A\u00e9"));
		assertEquals(1, cache.registerName("Courier New", "x"));
		assertEquals(0, cache.registerName("Arial", ""));
		assertEquals(3, ((com.aspose.c.c.a.g)cache.header.a.a.get_Item(0)).b[0]);
		// 60 runs of two alternating properties: more than one 512-byte page
		for (int i = 0; i < 60; i++)
		{
			cache.addGlyph(run(i % 2, i % 2 == 0), 5 * (i + 1));
		}

		m table = new m();
		m document = new m();
		t written = new t(table, document);
		cache.writeTable(written);
		// the font table that the file's writer adds (SttbfFfn with one FFN, "Arial")
		written.a.h = table.getPosition();
		written.f.writeUInt16(1);
		written.f.writeUInt16(0);
		written.f.writeByte((byte)(39 + 12));
		written.f.writeBytes(new byte[39]);
		for (char c : "Arial\0".toCharArray())
		{
			written.f.writeUInt16(c);
		}

		FontCache read = new FontCache(text);
		read.readTable(new t(written.a, new m(table.b()), new m(document.b())));
		assertEquals(cache, read);
		assertEquals(3, document.getLength() / 512);
		assertEquals(0, read.registerName("Arial", ""));
		assertEquals(1, read.registerName("Times New Roman", ""));
	}
}
