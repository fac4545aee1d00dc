package com.aspose.e;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fonts that documents bring with them (@font-face), registered by family, style and weight
 * for the layout engine.
 */
public class p
{
	private static final p instance = new p();

	private final Map<String, byte[]> fonts = new LinkedHashMap<String, byte[]>();

	/** The registry. */
	public static p a()
	{
		return instance;
	}

	/** Registers a font's data under family, style (normal, italic, oblique) and numeric weight. */
	public synchronized void a(String family, String style, int weight, byte[] data)
	{
		fonts.put(key(family, style, weight), data);
	}

	private static String key(String family, String style, int weight)
	{
		return family.toLowerCase() + '|' + style + '|' + weight;
	}
}
