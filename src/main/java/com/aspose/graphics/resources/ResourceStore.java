package com.aspose.graphics.resources;

import com.aspose.ms.System.IO.Stream;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parts a document's resources come from, by part name.
 */
public class ResourceStore
{
	/** The parts by name. */
	public static final class Parts
	{
		private final Map<String, ResourcePart> parts = new LinkedHashMap<String, ResourcePart>();

		public boolean contains(String name)
		{
			return parts.containsKey(name);
		}

		public ResourcePart get(String name)
		{
			return parts.get(name);
		}

		@SuppressWarnings("unchecked")
		public <T extends ResourcePart> T getPart(String name)
		{
			return (T) parts.get(name);
		}

		public void add(ResourcePart part)
		{
			parts.put(part.getName(), part);
		}

		public Iterable<ResourcePart> values()
		{
			return parts.values();
		}
	}

	private final Parts parts = new Parts();

	public Parts getParts()
	{
		return parts;
	}

	/**
	 * The data of the named part, or null.
	 */
	public Stream getPartStream(String name)
	{
		ResourcePart part = parts.get(name);
		return part == null ? null : part.stream;
	}
}
