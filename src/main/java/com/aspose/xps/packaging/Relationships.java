package com.aspose.xps.packaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The relationships of a package or of one of its parts (ids R1, R2 … in order).
 */
public class Relationships implements Iterable<Relationships.Relationship>
{
	/** One relationship: its id, type and target (a part name or an external URI). */
	public static final class Relationship
	{
		public final String id;
		public final String type;
		public final String target;
		public final boolean external;

		Relationship(String id, String type, String target, boolean external)
		{
			this.id = id;
			this.type = type;
			this.target = target;
			this.external = external;
		}
	}

	private final List<Relationship> items = new ArrayList<Relationship>();

	/** Adds the relationship unless one of the same type and target is there; gives its id. */
	public String addRelationship(String type, String target, boolean external)
	{
		for (Relationship r : items)
		{
			if (r.type.equals(type) && r.target.equals(target))
				return r.id;
		}
		Relationship r = new Relationship("R" + (items.size() + 1), type, target, external);
		items.add(r);
		return r.id;
	}

	public int count()
	{
		return items.size();
	}

	public Iterator<Relationship> iterator()
	{
		return items.iterator();
	}
}
