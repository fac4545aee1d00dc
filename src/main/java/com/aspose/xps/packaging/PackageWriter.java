package com.aspose.xps.packaging;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the parts and package relationships of an XPS package being written;
 * PackageUtil.commit zips them into the package.
 */
public class PackageWriter
{
	/** The parts being written, by name, in the order they were added. */
	public static final class Parts implements Iterable<PackagePart>
	{
		private final Map<String, PackagePart> parts = new LinkedHashMap<String, PackagePart>();

		public PackagePart getPart(String name)
		{
			return parts.get(name);
		}

		public void addPart(PackagePart part)
		{
			parts.put(part.path, part);
		}

		public int count()
		{
			return parts.size();
		}

		public Iterator<PackagePart> iterator()
		{
			return parts.values().iterator();
		}
	}

	private final XpsPackage xpsPackage;
	private final Parts parts = new Parts();
	private final Relationships relationships = new Relationships();

	public PackageWriter(XpsPackage xpsPackage)
	{
		this.xpsPackage = xpsPackage;
	}

	public XpsPackage getPackage()
	{
		return xpsPackage;
	}

	public Parts getParts()
	{
		return parts;
	}

	public Relationships getRelationships()
	{
		return relationships;
	}
}
