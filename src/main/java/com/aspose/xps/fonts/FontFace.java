package com.aspose.xps.fonts;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

/**
 * A TrueType face the XPS exporter embeds: the file's data, its style bits (1 bold, 2 italic)
 * and whether its licence restricts embedding to preview/print (OS/2 fsType bit 1).
 * Families are found among the system's TrueType fonts (Liberation faces stand in for the
 * standard sans, serif and monospaced families).
 */
public class FontFace
{
	private static final String[] FOLDERS = {"/usr/share/fonts/truetype/liberation", "/usr/share/fonts/truetype/liberation2"};
	/** Faces already read, by file name. */
	private static final java.util.Map<String, FontFace> FACES = new java.util.concurrent.ConcurrentHashMap<String, FontFace>();

	private final String name;
	private final int style;
	private final byte[] data;

	public FontFace(String name, int style, byte[] data)
	{
		this.name = name;
		this.style = style;
		this.data = data;
	}

	public static FontFace find(String family, boolean bold, boolean italic)
	{
		String f = family == null ? "" : family.toLowerCase();
		String base = f.contains("mono") || f.contains("courier") ? "LiberationMono"
			: f.contains("serif") && !f.contains("sans") || f.contains("times") ? "LiberationSerif" : "LiberationSans";
		String suffix = bold && italic ? "BoldItalic" : bold ? "Bold" : italic ? "Italic" : "Regular";
		int style = (bold ? 1 : 0) | (italic ? 2 : 0);
		FontFace known = FACES.get(base + "-" + suffix);
		if (known != null)
			return known;
		for (String folder : FOLDERS)
		{
			File file = new File(folder, base + "-" + suffix + ".ttf");
			if (file.isFile())
			{
				try
				{
					FontFace face = new FontFace(base + "-" + suffix, style, Files.readAllBytes(file.toPath()));
					FACES.put(face.getName(), face);
					return face;
				}
				catch (IOException e)
				{
					break;
				}
			}
		}
		return new FontFace(family != null ? family : base, 0, null);
	}

	public String getName()
	{
		return name;
	}

	public int getStyle()
	{
		return style;
	}

	public byte[] getData()
	{
		return data;
	}

	public boolean isRestricted()
	{
		if (data == null || data.length < 12)
			return false;
		ByteBuffer b = ByteBuffer.wrap(data);
		int tables = b.getShort(4) & 0xFFFF;
		for (int i = 0; i < tables && 12 + i * 16 + 16 <= data.length; i++)
		{
			int rec = 12 + i * 16;
			if (b.getInt(rec) == 0x4F532F32) // 'OS/2'
			{
				int offset = b.getInt(rec + 8);
				return offset + 10 <= data.length && ((b.getShort(offset + 8) & 0x000F) == 0x0002);
			}
		}
		return false;
	}
}
