package com.aspose.slides.console.packaging;

import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.util.KeyedMap;
import com.aspose.slides.console.UriUtil;
import com.aspose.slides.system.system.console.console.console.util.system.IntFormatter;
import com.aspose.slides.system.system.console.console.console.util.system.IteratorUtil;

import java.util.Iterator;

/**
 * Specialized collection to hold the relationships contained in a package.
 */
public class RelationshipCollection implements IEnumerable {
	private final String basePath;
	private final KeyedMap relationshipsById;
	private final KeyedMap relationshipsByTarget;
	/**
	 * Only addRelationship advances this counter. IDs passed to insertRelationship, such as those
	 * read from XML, leave it unchanged.
	 */
	private int nextId = 1;

	public RelationshipCollection(String basePath) {
		this.basePath = basePath;
		this.relationshipsById = new KeyedMap(true);
		this.relationshipsByTarget = new KeyedMap(false);
	}

	/**
	 * Creates a new relationship, or returns the ID of an existing one with the same target.
	 *
	 * @param relationshipType Type the type of the new relationship.
	 * @param target The URI of the target.
	 * @param isExternal true if the target is external, otherwise false.
	 * @return Unique ID of the relationship stored in the collection.
	 */
	public String addRelationship(String relationshipType, String target, boolean isExternal) {
		String targetUri;
		if (isExternal) {
			targetUri = UriUtil.isAbsoluteUri(target)
					? target : UriUtil.toUri(StringHelper.concat(new String[] { "file:///", target }));
		} else {
			targetUri = PartUriUtils.makeRelativeUri(basePath, target);
		}

		// Entries are unique per target. A second request for the same target returns the first ID
		// even if the relationship type differs.
		Relationship existingRelationship = (Relationship) relationshipsByTarget.get_Item(targetUri);
		if (existingRelationship != null)
			return existingRelationship.getId();

		// Generated IDs run "rId1", "rId2", and so on.
		String retVal;
		do {
			retVal = StringHelper.format("rId{0}", new Object[] { IntFormatter.format(nextId) });
			nextId++;
		} while (relationshipsById.get_Item(retVal) != null);
		insertRelationship(retVal, relationshipType, targetUri, isExternal);
		return retVal;
	}

	/**
	 * Insert relationship into collection.
	 *
	 * @param id unique identifier of relationship.
	 * @param type type of relationship.
	 * @param target target part of relationship.
	 * @param external true for an external relation, false for an internal one.
	 */
	public void insertRelationship(String id, String type, String target, boolean external) {
		Relationship relationship = new Relationship(id, type, target, external);
		relationshipsById.set_Item(id, relationship);
		// Indexing by target lets later addRelationship calls find this entry, whether it was
		// generated or loaded.
		relationshipsByTarget.set_Item(target, relationship);
	}

	/**
	 * Get the relationship specified by ID.
	 *
	 * @return Relationship in case of success, otherwise null.
	 */
	public Relationship getRelationshipById(String relationshipId) {
		return (Relationship) relationshipsById.get_Item(relationshipId);
	}

	/**
	 * Get a relationship of a specific relationship type.
	 *
	 * @return Returns the first Relationship in the collection with the specified type,
	 * otherwise null if none could be found.
	 */
	public Relationship getRelationshipByType(String relationshipType) {
		// This is a linear scan in value-list order. When several relationships share a type, the
		// first match wins.
		Iterator iterator = IteratorUtil.iteratorOf(relationshipsById.getValueList());
		while (iterator.hasNext()) {
			final Relationship next = (Relationship) iterator.next();
			if (StringHelper.equals(next.getType(), relationshipType))
				return next;
		}

		return null;
	}

	/**
	 * Get a relationship enumerator.
	 */
	public IEnumerator iterator_3() {
		return relationshipsById.getValueList().iterator_3();
	}

	public int getCount() {
		return relationshipsById.size();
	}

	/**
	 * Get the base path of this collection.
	 */
	public String getBasePath() {
		return basePath;
	}
	public Iterator iterator_2() {
		return iterator_3();
	}
}
