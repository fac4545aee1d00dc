/*
 * Keeps a core-properties XML part in which thirteen element fields, title through contentType,
 * are read and written by a numeric id. A static block fills one shared name table, returned by
 * x_(). The table pairs each name in bgo.do__6 with a Dublin Core, DC terms or core-properties
 * namespace URI and with the bgo type. do__8 sends an id from 0 to 12 either to an existing
 * element field or to a new child added under else_(). A child is added only for a non-empty
 * string, an Integer revision or a date other than DateTime.MinValue. The three date ids store
 * formatDate text through their setters, the date getters parse that text back, and Y_ builds the
 * document's top-level nodes.
 */
package com.aspose.slides;

import com.aspose.ms.System.DateTime;

class CoreProperties
    extends bby
{
    /**
     * There is one element field for each id from 0 to 12, in the same order. do__8 treats a null
     * field as an absent element, and that null check alone chooses between updating the element
     * and creating it.
     */
    bgo title;
    bgo subject;
    bgo creator;
    bgo keywords;
    bgo description;
    bgo lastModifiedBy;
    bgo revision;
    bgo created;
    bgo modified;
    bgo lastPrinted;
    bgo category;
    bgo contentStatus;
    bgo contentType;

    /**
     * Every instance shares this table through x_(). It is declared above the static block, so it
     * is already initialized when that block runs: static initializers run in textual order.
     */
    static cie nameTable = new cie("http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
    static final String CORE_PROPERTIES_NS = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    static final String DC_NS = "http://purl.org/dc/elements/1.1/";
    static final String DCTERMS_NS = "http://purl.org/dc/terms/";
    static final String DCMITYPE_NS = "http://purl.org/dc/dcmitype/";
    static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";  
    
    /**
     * Caches the Class of bgo. It has no initializer, so it starts null and is set by the first
     * registration in the static block.
     */
    static Class elementType;

    // Registers each element name with its namespace and node type.
    static {
        // Each group below does the same steps for index k of bgo.do__6: read the name, make sure
        // elementType is set (only the first null check succeeds), then register the name, its
        // namespace URI and the type. Indices 0, 1, 2 and 4 use Dublin Core, 6 and 7 use DC terms,
        // and 3, 5 and 8 through 13 use core-properties.
        cie table0 = nameTable;
        String name0 = bgo.do__6[0];
        Class type0 = elementType;
        if (type0 == null)
        {
            type0 = elementType = new bgo[0].getClass().getComponentType();
        }
        table0.do__4("http://purl.org/dc/elements/1.1/", name0, com.aspose.ms.lang.Operators.typeOf(type0));
        cie table1 = nameTable;
        String name1 = bgo.do__6[1];
        Class type1 = elementType;
        if (type1 == null)
        {
            type1 = elementType = new bgo[0].getClass().getComponentType();
        }
        table1.do__4("http://purl.org/dc/elements/1.1/", name1, com.aspose.ms.lang.Operators.typeOf(type1));
        cie table2 = nameTable;
        String name2 = bgo.do__6[2];
        Class type2 = elementType;
        if (type2 == null)
        {
            type2 = elementType = new bgo[0].getClass().getComponentType();
        }
        table2.do__4("http://purl.org/dc/elements/1.1/", name2, com.aspose.ms.lang.Operators.typeOf(type2));
        cie table3 = nameTable;
        String name3 = bgo.do__6[3];
        Class type3 = elementType;
        if (type3 == null)
        {
            type3 = elementType = new bgo[0].getClass().getComponentType();
        }
        table3.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name3, com.aspose.ms.lang.Operators.typeOf(type3));
        cie table4 = nameTable;
        String name4 = bgo.do__6[4];
        Class type4 = elementType;
        if (type4 == null)
        {
            type4 = elementType = new bgo[0].getClass().getComponentType();
        }
        table4.do__4("http://purl.org/dc/elements/1.1/", name4, com.aspose.ms.lang.Operators.typeOf(type4));
        cie table5 = nameTable;
        String name5 = bgo.do__6[5];
        Class type5 = elementType;
        if (type5 == null)
        {
            type5 = elementType = new bgo[0].getClass().getComponentType();
        }
        table5.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name5, com.aspose.ms.lang.Operators.typeOf(type5));
        cie table6 = nameTable;
        String name6 = bgo.do__6[6];
        Class type6 = elementType;
        if (type6 == null)
        {
            type6 = elementType = new bgo[0].getClass().getComponentType();
        }
        table6.do__4("http://purl.org/dc/terms/", name6, com.aspose.ms.lang.Operators.typeOf(type6));
        cie table7 = nameTable;
        String name7 = bgo.do__6[7];
        Class type7 = elementType;
        if (type7 == null)
        {
            type7 = elementType = new bgo[0].getClass().getComponentType();
        }
        table7.do__4("http://purl.org/dc/terms/", name7, com.aspose.ms.lang.Operators.typeOf(type7));
        cie table8 = nameTable;
        String name8 = bgo.do__6[8];
        Class type8 = elementType;
        if (type8 == null)
        {
            type8 = elementType = new bgo[0].getClass().getComponentType();
        }
        table8.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name8, com.aspose.ms.lang.Operators.typeOf(type8));
        cie table9 = nameTable;
        String name9 = bgo.do__6[9];
        Class type9 = elementType;
        if (type9 == null)
        {
            type9 = elementType = new bgo[0].getClass().getComponentType();
        }
        table9.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name9, com.aspose.ms.lang.Operators.typeOf(type9));
        cie table10 = nameTable;
        String name10 = bgo.do__6[10];
        Class type10 = elementType;
        if (type10 == null)
        {
            type10 = elementType = new bgo[0].getClass().getComponentType();
        }
        table10.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name10, com.aspose.ms.lang.Operators.typeOf(type10));
        cie table11 = nameTable;
        String name11 = bgo.do__6[11];
        Class type11 = elementType;
        if (type11 == null)
        {
            type11 = elementType = new bgo[0].getClass().getComponentType();
        }
        table11.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name11, com.aspose.ms.lang.Operators.typeOf(type11));
        cie table12 = nameTable;
        String name12 = bgo.do__6[12];
        Class type12 = elementType;
        
        if (type12 == null)
        {
            type12 = elementType = new bgo[0].getClass().getComponentType();
        }
        table12.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name12, com.aspose.ms.lang.Operators.typeOf(type12));
        // This registration reads index 13, so bgo.do__6 must hold at least fourteen names.
        // Otherwise class initialization fails with an ArrayIndexOutOfBoundsException.
        cie table13 = nameTable;
        String name13 = bgo.do__6[13];
        Class type13 = elementType;
        
        if (type13 == null)
        {
            type13 = elementType = new bgo[0].getClass().getComponentType();
        }
        table13.do__4("http://schemas.openxmlformats.org/package/2006/metadata/core-properties", name13, com.aspose.ms.lang.Operators.typeOf(type13));
    }

    /**
     * owner goes straight to the base class. No element field is assigned here, so each one starts
     * null.
     */
    public CoreProperties(bdj owner)
    {
        super(owner);
    }

    /**
     * Returns the static table, so all instances resolve names against one shared set of
     * registrations.
     */
    protected cie x_()
    {
        return nameTable;
    }

    /**
     * Writes property id (0 to 12) with value. An existing element is always overwritten. A
     * missing element is created only for a meaningful value. Text ids need a String, revision
     * needs an Integer to be created, and date ids need an DateTime. Any other type throws
     * ClassCastException.
     */
    public void do__8(int id, Object value)
    {
        // The root is fetched before the switch, even for an id outside 0 to 12. Such an id
        // matches no case and changes nothing.
        XmlElement root = else_();
        switch (id)
        {
        // Text ids: an existing element is overwritten, even with "". A missing element is created
        // only when value differs from "". A null value also passes that check, because
        // "".equals(null) is false.
        case 0:
            if (this.title != null)
            {
                this.title.setInnerText((String)value);
            }
            else if ((this.title == null) && 
                (!"".equals((String) value))) {
                root.do__3("title", "http://purl.org/dc/elements/1.1/").setInnerText((String)value);
            }
            break;
        case 1:
            if (this.subject != null)
            {
                this.subject.setInnerText((String)value);
            }
            else if ((this.subject == null) && 
                (!"".equals((String) value))) {
                root.do__3("subject", "http://purl.org/dc/elements/1.1/").setInnerText((String)value);
            }
            break;
        case 2:
            if (this.creator != null)
            {
                this.creator.setInnerText((String)value);
            }
            else if ((this.creator == null) && 
                (!"".equals((String) value))) {
                root.do__3("creator", "http://purl.org/dc/elements/1.1/").setInnerText((String)value);
            }
            break;
        case 3:
            if (this.keywords != null)
            {
                this.keywords.setInnerText((String)value);
            }
            else if ((this.keywords == null) && 
                (!"".equals((String) value))) {
                // keywords is created in the core-properties namespace rather than Dublin Core,
                // the same namespace registered for index 3.
                root.do__3("keywords", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties").setInnerText((String)value);
            }
            break;
        case 4:
            if (this.description != null)
            {
                this.description.setInnerText((String)value);
            }
            else if ((this.description == null) && 
                (!"".equals((String) value))) {
                root.do__3("description", "http://purl.org/dc/elements/1.1/").setInnerText((String)value);
            }
            break;
        case 5:
            if (this.lastModifiedBy != null)
            {
                this.lastModifiedBy.setInnerText((String)value);
            }
            else if ((this.lastModifiedBy == null) && 
                (!"".equals((String) value))) {
                root.do__3("lastModifiedBy", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties").setInnerText((String)value);
            }
            break;
        // An existing revision takes value.toString() of any type, and a null value throws
        // NullPointerException there. A missing revision is created only for an Integer: with no
        // element, 5 creates a revision with text 5, while the String "5" is skipped.
        case 6:
            if (this.revision != null)
            {
                this.revision.setInnerText(value.toString());
            }
            else if ((this.revision == null) && 
                ((value instanceof Integer))) {
                root.do__3("revision", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties").setInnerText(value.toString());
            }
            break;
        // Date ids: an existing element is always rewritten, even with DateTime.MinValue. A
        // missing one is created only for another date and is then filled through do__12, which
        // writes via this.created, so that field must be non-null once the element is added.
        case 7:
            if (this.created != null)
            {
                do__12(((DateTime)value).Clone());
            }
            else if ((this.created == null) && 
                (!DateTime.op_Equality((DateTime)value, DateTime.MinValue))) {
                // New created and modified elements get xsi:type set to dcterms:W3CDTF. The
                // lastPrinted branch below adds no such attribute.
                root.do__3("created", "http://purl.org/dc/terms/").int_("type", "http://www.w3.org/2001/XMLSchema-instance", "dcterms:W3CDTF");
                do__12(((DateTime)value).Clone());
            }
            break;
        case 8:
            if (this.modified != null)
            {
                if__8(((DateTime)value).Clone());
            }
            else if ((this.modified == null) && 
                (!DateTime.op_Equality((DateTime)value, DateTime.MinValue))) {
                root.do__3("modified", "http://purl.org/dc/terms/").int_("type", "http://www.w3.org/2001/XMLSchema-instance", "dcterms:W3CDTF");
                if__8(((DateTime)value).Clone());
            }
            break;
        case 9:
            if (this.lastPrinted != null)
            {
                for__2(((DateTime)value).Clone());
            }
            else if ((this.lastPrinted == null) && 
                (!DateTime.op_Equality((DateTime)value, DateTime.MinValue))) {
                // Only the bare element is added here. for__2 then writes the text through
                // this.lastPrinted.
                root.do__3("lastPrinted", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
                for__2(((DateTime)value).Clone());
            }
            break;
        case 10:
            if (this.category != null)
            {
                this.category.setInnerText((String)value);
            }
            else if ((this.category == null) && 
                (!"".equals((String) value))) {
                root.do__3("category", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties").setInnerText((String)value);
            }
            break;
        case 11:
            if (this.contentStatus != null)
            {
                this.contentStatus.setInnerText((String)value);
            }
            else if ((this.contentStatus == null) && 
                (!"".equals((String) value))) {
                root.do__3("contentStatus", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties").setInnerText((String)value);
            }
            break;
        case 12:
            if (this.contentType != null)
            {
                this.contentType.setInnerText((String)value);
            }
            else if ((this.contentType == null) && 
                (!"".equals((String) value))) {
                root.do__3("contentType", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties").setInnerText((String)value);
            }
            break;
        }
    }

    // Created date.
    public DateTime int_()
    {
        // Parses the stored text using the current culture and the argument 16, so the same text
        // can parse differently under another culture. A null created field throws
        // NullPointerException.
        return DateTime.parse(this.created.getInnerText(), com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture(), 16);
    }

    /**
     * Stores the formatDate text of value.Clone(). do__8 already passes value.Clone(), so
     * Clone is applied twice on that path.
     */
    public void do__12(DateTime value)
    {
        String isoDate = formatDate(value.Clone());

        // Dereferences this.created, so the element field must already be set. do__8 calls this
        // only after the element exists or has just been added.
        this.created.setInnerText(isoDate);
    }

    // Modified date.
    public DateTime aN_()
    {
        // Parses the same way as int_, but reads the modified element. It throws
        // NullPointerException while that field is null.
        return DateTime.parse(this.modified.getInnerText(), com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture(), 16);
    }

    /**
     * Stores the formatDate text of a copy of value in the modified element. The field must be
     * non-null.
     */
    public void if__8(DateTime value)
    {
        String isoDate = formatDate(value.Clone());
        this.modified.setInnerText(isoDate);
    }

    // Last printed date.
    public DateTime try_()
    {
        // Parses the same way as int_, but reads the lastPrinted element.
        return DateTime.parse(this.lastPrinted.getInnerText(), com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture(), 16);
    }

    /**
     * Stores the formatDate text of a copy of value in the lastPrinted element. The field must be
     * non-null.
     */
    public void for__2(DateTime value)
    {
        String isoDate = formatDate(value.Clone());
        this.lastPrinted.setInnerText(isoDate);
    }

    /**
     * Starts from date.toString(). Only the first entry of getDateTimeFormats() that matches 'Z' replaces
     * it, after dx.do__12 with ' ' and 'T'. If nothing matches, toString() is returned unchanged.
     */
    static String formatDate(DateTime date)
    {
        // This is the fallback, kept only when no format entry contains 'Z'.
        String isoDate = date.toString();
        String[] lastOccurs = date.getDateTimeFormats();
        // The loop scans in array order and breaks at the first entry that contains 'Z', so later
        // matches are ignored. For example, entries "a b", "c dZ" and "eZ" yield "cTdZ".
        for (int i = 0; i < lastOccurs.length; i++)
        {
            if (com.aspose.ms.System.StringExtensions.indexOf(lastOccurs[i], 'Z') != -1)
            {
                // Every space becomes 'T', turning space-separated parts into T-separated ones,
                // the separator that ISO 8601 date-times use.
                isoDate = com.aspose.ms.System.StringExtensions.replace(lastOccurs[i], ' ', 'T');
                break;
            }
        }
        return isoDate;
    }

    // Adds the XML declaration and the cp:coreProperties root with its namespace declarations.
    void Y_()
    {
        // With a null reference node the new node is appended at the end. So the declaration goes
        // in first and the root follows it.
        insertBefore(createXmlDeclaration("1.0", "UTF-8", "yes"), null);
        // The root is created with the cp prefix in the core-properties namespace, through the
        // shared name table, with this document as owner.
        XmlElement coreProperties = x_().do__7("cp", "coreProperties", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties", this);
        insertBefore(coreProperties, null);
        // Declares the dc, dcterms, dcmitype and xsi prefixes on the root, so children created by
        // do__8, and their xsi:type attribute, can use those prefixes.
        coreProperties.break_("xmlns:dc", "http://purl.org/dc/elements/1.1/");
        coreProperties.break_("xmlns:dcterms", "http://purl.org/dc/terms/");
        coreProperties.break_("xmlns:dcmitype", "http://purl.org/dc/dcmitype/");
        coreProperties.break_("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
    }
}
