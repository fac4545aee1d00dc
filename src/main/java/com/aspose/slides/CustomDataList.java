/*
 * Reads and writes a custDataLst element in the PresentationML namespace, whose custData children
 * and optional tags child carry relationship ids that point at separate package parts. Loading
 * finds the list, resolves each id through the owning part's relationships to its target part, and
 * replaces customData and tags. Writing does the reverse, adding one relationship per custom data
 * entry and one for tags. Both fields start empty, so nothing is written unless data was loaded or
 * added.
 */
package com.aspose.slides;

class CustomDataList
{
    bdp[] customData;
    TagsEx tags;
    private static final String CUST_DATA_LST = "custDataLst";
    /**
     * Every instance starts with this array. Being zero-length it can never be written through,
     * and loadContent replaces it with a new array rather than filling it.
     */
    private static final bdp[] EMPTY_CUSTOM_DATA;
    private static final String CUSTOMXML_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml";
    private static final String TAGS_REL_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags";
    
    static {
        EMPTY_CUSTOM_DATA = new bdp[0];
    }
    
    CustomDataList() {
        this.customData = CustomDataList.EMPTY_CUSTOM_DATA;
        this.tags = new TagsEx();
    }
    
    CustomDataList(final XmlElement custDataLst) {
        this.customData = CustomDataList.EMPTY_CUSTOM_DATA;
        this.tags = new TagsEx();
        this.load(custDataLst);
    }
    
    void load(final XmlElement content) {
        this.loadList(content, "custDataLst", "http://schemas.openxmlformats.org/presentationml/2006/main");
    }
    
    void loadList(final XmlElement content, final String name, final String namespaceUri) {
        final XmlElement list = content.byte__3(name, namespaceUri);
        // When the list element is absent, customData and tags keep whatever values they already
        // had.
        if (list != null) {
            this.loadContent(list);
        }
    }
    
    void loadContent(final XmlElement content) {
        final XmlElement[] custData = content.try__5("custData", "http://schemas.openxmlformats.org/presentationml/2006/main");
        // Sized to the number of custData children, so no children gives a zero-length array.
        this.customData = new bdp[custData.length];
        final bon part = content.try_();
        final bib relations = part.byte_();
        final bdj documentPart = part.pkg;
        final String rel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        for (int i = 0; i < this.customData.length; ++i) {
            // Each entry's id attribute, in the relationships namespace, is looked up in the
            // part's relationships, and the target part the relationship resolves to becomes the
            // entry.
            this.customData[i] = documentPart.do__11(relations.do__8(custData[i].char_("id", rel)).do__2());
        }
        final XmlElement tagsNode = content.byte__3("tags", "http://schemas.openxmlformats.org/presentationml/2006/main");
        // Unlike customData, tags is replaced only when a tags element exists; otherwise the
        // earlier TagsEx object stays.
        if (tagsNode != null) {
            this.tags = (TagsEx)documentPart.do__11(relations.do__8(tagsNode.char_("id", rel)).do__2()).model;
        }
    }
    
    void writeTo(final XmlElement content) {
        // Skipping here means an empty custDataLst element is never emitted.
        if (this.customData.length == 0 && this.tags.getCount() == 0) {
            return;
        }
        this.writeContent(content.do__3("custDataLst", "http://schemas.openxmlformats.org/presentationml/2006/main"));
    }
    
    void writeContent(final XmlElement content) {
        final bon part = content.try_();
        final bib relations = part.byte_();
        final bdj documentPart = part.pkg;
        final String rel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        final String prefix = "http://schemas.openxmlformats.org/presentationml/2006/main";
        for (int i = 0; i < this.customData.length; ++i) {
            // Each entry gets its own custData element and a new customXml relationship whose
            // target is the entry's name; the relationship result supplies the id attribute.
            content.do__3("custData", prefix).int_("id", rel, relations.do__4("http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml", this.customData[i].name).for_());
        }
        // Runs on every write, even when the tag count is zero. The tags element and its
        // relationship, targeting the name of tags.if__2, follow only when tags exist.
        this.tags.do__4(documentPart, false);
        if (this.tags.getCount() > 0) {
            content.do__3("tags", prefix).int_("id", rel, relations.do__4("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags", this.tags.if__2.name).for_());
        }
    }
}
