/*
 * Loads the preset shape definitions once from a bundled XML resource into a static table and
 * returns the stored line of XML for a given name. The resource is read line by line: two header
 * lines are skipped, then each line up to the closing root tag becomes one entry, keyed by the
 * text between its first '<' and first '>'. The table is created lazily with double-checked
 * locking on a volatile field, so all instances share one copy.
 */
package com.aspose.slides.render.geometry.model.presets;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.slides.render.brushes.ResourceLoader;

/**
 * Reads preset shape definitions from resources.
 */
public class PresetShapeDefinitions implements EmfArcRecord
{
	public PresetShapeDefinitions()
	{
	}

	/**
	 * @param name Preset shape name
	 * @return Preset shape definition (XML string)
	 * or null.
	 */
	public String getDefinition(String name)
	{
		try
		{
			// Any failure, including one raised during the first load, is rethrown wrapped in
			// RuntimeException.
			return (String) getCache().get_Item(name);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}

	}

	private static final Object LOCK = new Object();

	private static volatile Hashtable cache;


	private static Hashtable loadDefinitions()
	{
		String definitionsFileName = "/Aspose/Resources/PresetShapeDefinitions.xml";
		Stream stream = ResourceLoader.openStream(definitionsFileName);
		try
		{
			StreamReader reader = new StreamReader(stream);
			try
			{
				Hashtable table = new Hashtable(190);

				skipHeader(reader);

				String line;
				// Reading stops at the end of the stream or at the closing root tag, so lines
				// after that tag are ignored.
				while ((line = reader.readLine()) != null && !StringHelper.startsWith(line, "</presetShapeDefinitons>"))
				{
					table.addItem(extractKey(line), line);
				}

				return table;
			}
			finally
			{
				if (reader != null)
				{
					reader.dispose();
				}
			}
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	private static String extractKey(String line)
	{
		final String STARTED_TAG_END = ">";

		int keyStartPos = StringHelper.indexOf(line, "<");
		// The third argument to substring is a length, not an end index. Example: for "
		// <rect>..." keyStartPos is 2 and '>' is at 7, so keyLength is 4 and the key is "rect".
		int keyLength = StringHelper.indexOf(line, STARTED_TAG_END) - keyStartPos - 1;
		return StringHelper.substring(line, keyStartPos + 1, keyLength);
	}

	private static void skipHeader(StreamReader reader)
	{
		// skips the first two lines
		reader.readLine();
		reader.readLine();
	}

	private static Hashtable getCache()
	{
		if (cache == null)
		{
			synchronized (LOCK)
			{
				if (cache == null)
				{
					// The second null check inside the lock stops two threads that both saw null
					// from loading twice. volatile makes the finished table visible to threads
					// that skip the lock.
					cache = loadDefinitions();
				}
			}
		}
		return cache;
	}
}
