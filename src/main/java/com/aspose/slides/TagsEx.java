package com.aspose.slides;

import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.SortedList;

import java.util.Iterator;

/**
*Represents tags.
*/ 
public class TagsEx {
	/**
	 * Values keyed by the name after dx.this_. Every name-taking method applies the same step
	 * before lookup, so a new accessor must do so too or it will miss stored keys.
	 */
	final SortedList items = new SortedList();
	/**
	 * Set by load(bon) or by the first save that writes tags. Once it is non-null, save reuses it
	 * and never creates a second part.
	 */
	bdp if__2 = null;

	/**
	 * Seeds a newly created part with an empty tagLst root, so the clear-and-refill step in save
	 * has a root element to work on.
	 */
	private static final String emptyTagListXml = 
			"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
			"<p:tagLst xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"" +
			" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" +
			" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"" +
			"/>";

	TagsEx() {		
	}

	TagsEx(bon part) {
		load(part);
	}

	/**
	 * A null slide leaves the collection empty and part null.
	 */
	TagsEx(auj slide) {
		if (slide != null) {
			load(slide.int__3());
		}
	}

	TagsEx(bgi tagList) {
		load(tagList);
	}

	/**
	 * Accepts only a tagLst root and reads only its tag children. A missing name or val becomes an
	 * empty string, and a repeated name keeps the last value because add replaces it.
	 */
	void load(bon tagsPart) {
		XmlElement root = tagsPart.else_();
		if ("tagLst".equals(root.getLocalName())) {
			java.util.Iterator it = root.iterator();
			while (it.hasNext()) {
				com.aspose.ms.System.Xml.XmlNode node = (com.aspose.ms.System.Xml.XmlNode)it.next();
				XmlElement tagel = (node instanceof XmlElement ? (XmlElement)node : null);
				if (tagel != null && "tag".equals(tagel.getLocalName())) {
					add(tagel.char_("name", ""), tagel.char_("val", ""));
				}
			}
		} else {
			// Thrown before part is assigned, so a failed load leaves this collection unlinked.
			throw new PptxReadException("Error reading tags.");
		}

		// Links both ways: this collection keeps the part, and the part points back at this
		// collection.
		if__2 = tagsPart.part;
		if__2.model = this;
	}

	/**
	 * A null list, entries that are not bgh, and tags without two leading fy items are all
	 * skipped. The collection is then left as it was.
	 */
	void load(bgi tagList) {
		if (tagList != null) {
			for (int i = 0; i < tagList.children.size(); i++) {
				if (tagList.children.get_Item(i) 
						instanceof bgh) {
					bgh tag = (bgh)tagList.children.get_Item(i);

					String name = "";
					String value = "";
					
					if (tag.children.size() > 1
							&& tag.children.get_Item(0) instanceof fy
							&& tag.children.get_Item(1) instanceof fy) {

						name = ((fy)tag.children.get_Item(0)).for__3();
						value = ((fy)tag.children.get_Item(1)).for__3();
					}

					// Entries with an empty name are dropped here, although add accepts an empty
					// name.
					if(name.length() > 0) {
						add(name, value);
					}
				}
			}
		}
	}

	/**
	 * save under the name CustomDataList calls it by.
	 */
	void do__4(bdj container, boolean force) {
		save(container, force);
	}


	/**
	 * Without force, an empty collection writes nothing and creates no part. With force, an empty
	 * tagLst part is still created.
	 */
	void save(bdj container, boolean force) {
		if (!force && items.size() == 0 && if__2 == null) {
			return;
		}

		if (if__2 == null && (items.size() > 0 || force)) {
			if__2 = container.do__16(
					"application/vnd.openxmlformats-officedocument.presentationml.tags+xml",
					"*newTags_", "xml");
			if__2.document = new bof(container);
			if__2.document.part = if__2;
			if__2.document.do__3(new bib());
			// Gives the new part a tagLst root before else_() is read from it below.
			if__2.document.setInnerXml(emptyTagListXml);
			if__2.model = this;
		}

		if (if__2 != null) {
			String uri1 = "http://schemas.openxmlformats.org/presentationml/2006/main";
			
			XmlElement parent = if__2.document.else_();
			// Existing children are removed first so tags deleted from items do not remain in the
			// saved part.
			parent.removeAll();
			
			java.util.Iterator it = items.iterator();
			// Writes one tag element per entry, in the order items iterates.
			while (it.hasNext()) {
				DictionaryEntry entry = (DictionaryEntry)it.next();
				
				XmlElement tagel = parent.do__3("tag", uri1);
				tagel.break_("name", (String)entry.getKey());
				tagel.break_("val", (String)entry.getValue());
			}
		}
	}

	/**
	* Number of elements in the collection.
	*/ 
	public int getCount() {
		return items.size();
	}
	
	/**
	* Adds tag to the collection.
	* 
	* @param tagName Name of the tag.
	* @param tagBody Value of the tag.
	* 
	* @return Index of the added tag in the collection.
	*/ 
	public int add(String tagName, String tagBody) {
		// A null name throws. An empty name is accepted.
		if (tagName == null) {
			throw new com.aspose.ms.System.ArgumentNullException("name");
		}

		String capitalizedName = com.aspose.ms.System.StringExtensions.toUpper(tagName);

		// An existing name only has its value replaced, so each name appears once.
		if (items.containsKey(capitalizedName)) {
			items.set_Item(capitalizedName, tagBody);
		} else {
			items.addItem(capitalizedName, tagBody);
		}

		// Returns the position after insertion. Later adds or removes can change it.
		return items.indexOfKey(capitalizedName);
	}
	
	/**
	* Removes tag from the collection.
	* 
	* @param name Name of the tag.
	*/ 
	public void remove(String name) {
		if (name == null) {
			throw new com.aspose.ms.System.ArgumentNullException("name");
		}

		// The name is passed through dx.this_ here, as in add, or the key would not match.
		String capitalizedName = com.aspose.ms.System.StringExtensions.toUpper(name);
		items.removeItem(capitalizedName);
	}

	/**
	* Returns index of the tag with given name. 
	* 
	* @param key Name of the tag.
	* 
	* @return Index of the tag in the collection or -1 if tag is not in the collection.
	*/ 
	public int indexOfKey(String key) {
		if (key == null) {
			throw new com.aspose.ms.System.ArgumentNullException("name");
		}

		String capitalizedName = com.aspose.ms.System.StringExtensions.toUpper(key);

		return items.indexOfKey(capitalizedName);
	}

	/**
	* Checks is there a tag with the given name in the collection.
	* 
	* @param name Name of the tag.
	* 
	* @return true if the tag with given name exists in the collection.
	*/ 
	public boolean contains(String name) {
		if (name == null) {
			throw new com.aspose.ms.System.ArgumentNullException("name");
		}

		String capitalizedName = com.aspose.ms.System.StringExtensions.toUpper(name);
		
		return items.containsKey(capitalizedName);
	}
	
	/**
	* Removes the element at the specified index.
	* 
	* @param index The zero-based index of the element to remove.
	*/ 
	public void removeAt(int index) {
		items.removeAt(index);
	}
	
	/**
	* Removes all elements.
	*/ 
	public void clear() {
		items.clear();
	}

	/**
	* Gets tag value by the index in the collection.
	* 
	* @param index The zero-based index of the element to get tag value.
	* 
	* @return Value of the tag.
	*/ 
	public String getByIndex(int index) {
		return (String)items.getByIndex(index);
	}

	/**
	* Returns name of the tag by the index in the collection.
	* 
	* @param index The zero-based index of the element to get tag name.
	* 
	* @return Name of the tag.
	*/ 
	public String getKey(int index) {
		return (String)items.getKey(index);
	}

	/**
	* Returns tag value by the tag name.
	* 
	* @param name Name of the tag.
	* 
	* @return Value of the tag.
	*/ 
	public String get_Item(String name) {
		if (name == null) {
			throw new com.aspose.ms.System.ArgumentNullException("name");
		}

		String capitalizedName = com.aspose.ms.System.StringExtensions.toUpper(name);

		return (String)items.get_Item(capitalizedName);
	}
	
	/**
	* Puts tag to the collection with given name and value. If tag with given name already exists it replaces value of this tag.
	* 
	* @param name Name of the tag.
	* @param value New value of the tag.
	*/ 
	public void set_Item(String name, String value) {
		if (name == null) {
			throw new com.aspose.ms.System.ArgumentNullException("name");
		}

		String capitalizedName = com.aspose.ms.System.StringExtensions.toUpper(name);

		items.set_Item(capitalizedName, value);
	}
}
