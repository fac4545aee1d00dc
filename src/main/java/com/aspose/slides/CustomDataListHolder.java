/*
 * Reads and writes a custDataLst element holding custData references to custom XML parts and an
 * optional tags reference. Reading resolves each r:id through the entries of the element's part
 * context, and the context's part factory creates the part. Writing registers a new relationship
 * per part and writes the returned id back as r:id. Both directions use the PresentationML
 * namespace for the list elements and the relationships namespace for the id attribute.
 */
package com.aspose.slides;

class CustomDataListHolder {
	CustomDataListHolder() {
	}

	CustomDataListHolder(XmlElement element) {
		this.readCustomDataList(element);
	}

	void readCustomDataList(XmlElement element) {
		// Looks up custDataLst in the PresentationML namespace, whatever namespace element itself
		// uses.
		this.readChildElement(element, CUSTOM_DATA_LIST_NAME, "http://schemas.openxmlformats.org/presentationml/2006/main");
	}

	void readChildElement(XmlElement element0, String elementName, String namespaceName) {
		XmlElement element = element0.findChild(elementName, namespaceName);
		// Without a custDataLst child, the fields keep their defaults: an empty array and a new
		// TagExCollection.
		if (element != null) {
			this.readCustomDataElements(element);
		}

	}

	void readCustomDataElements(XmlElement element0) {
		XmlElement[] elements = element0.findChildren("custData", "http://schemas.openxmlformats.org/presentationml/2006/main");
		// Replaces any previous array with one sized to the custData children, length 0 when there
		// are none.
		this.customData = new CustomDataItem[elements.length];
		PartContext context = element0.getPartContext();
		EntryCollection collection = context.getEntries();
		PartFactory factory = context.partFactory;
		String namespaceName = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
		int i = 0;

		for (int count = this.customData.length; i < count; ++i) {
			String relationshipId = elements[i].getAttribute("id", namespaceName);
			// getEntry must find the id, because its result is dereferenced without a null check.
			this.customData[i] = factory
					.createPart(collection.getEntry(relationshipId).getValue());
		}

		XmlElement element = element0.findChild("tags", "http://schemas.openxmlformats.org/presentationml/2006/main");
		if (element != null) {
			String relationshipId = element.getAttribute("id", namespaceName);
			// tags becomes the content of the created part, which must be a TagExCollection for
			// the cast to succeed.
			this.tags = (TagExCollection) factory
					.createPart(collection.getEntry(relationshipId).getValue()).content;
		}

	}

	void writeCustomDataList(XmlElement element0) {
		// The list element is added only if at least one custom data part or tag exists, so an
		// empty holder writes nothing.
		if (this.customData.length != 0 || this.tags.getCount() != 0) {
			XmlElement element = element0.addChild("custDataLst", "http://schemas.openxmlformats.org/presentationml/2006/main");
			this.writeCustomDataElements(element);
		}
	}

	void writeCustomDataElements(XmlElement element0) {
		PartContext context = element0.getPartContext();
		EntryCollection collection = context.getEntries();
		PartFactory factory = context.partFactory;
		String namespaceName2 = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
		String namespaceName1 = "http://schemas.openxmlformats.org/presentationml/2006/main";
		int i = 0;

		for (int count = this.customData.length; i < count; ++i) {
			// Each part gets a fresh customXml relationship and a custData child carrying that
			// relationship's id, in array order.
			Relationship relationship = collection.addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml", this.customData[i].partId);
			element0.addChild("custData", namespaceName1).setAttribute("id", namespaceName2, relationship.getId());
		}

		// Runs on every call, even for an empty collection, and before tags.part.partId is read
		// below.
		this.tags.write(factory, false);
		if (this.tags.getCount() > 0) {
			Relationship relationship = collection.addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags", this.tags.part.partId);
			element0.addChild("tags", namespaceName1).setAttribute("id", namespaceName2, relationship.getId());
		}

	}

	/**
	 * These defaults let writeCustomDataList run on a holder that never read anything without
	 * hitting a null.
	 */
	CustomDataItem[] customData = CustomDataListHolder.EMPTY_CUSTOM_DATA;
	TagExCollection tags = new TagExCollection();
	private static final String CUSTOM_DATA_LIST_NAME = "custDataLst";
	private static final CustomDataItem[] EMPTY_CUSTOM_DATA = new CustomDataItem[0];
	private static final String CUSTOM_XML_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml";
	private static final String TAGS_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags";
}
