/*
 * Holds one relationship element, reading its ids, ordinals and type from XML and writing them
 * back. The type is kept as a code from 0 to 3 that matches both TYPE_NAMES and RelationshipType.
 */
package com.aspose.slides;

class Relationship
{

    /**
     * A null element leaves every field at its initializer, so the relationship has type 0
     * ("parOf") and "0" for both transition ids.
     */
    Relationship(XmlElement xmlReader)
    {
        if (xmlReader != null)
            read(xmlReader);
    }

    void read(XmlElement xmlReader)
    {
        destId = xmlReader.while_("destId");
        destOrd = xmlReader.do__14("destOrd", "", 0);
        modelId = xmlReader.while_("modelId");
        parTransId = xmlReader.if__6("parTransId", "", "0");
        presId = xmlReader.if__6("presId", "", "");
        sibTransId = xmlReader.if__6("sibTransId", "", "0");
        srcId = xmlReader.while_("srcId");
        srcOrd = xmlReader.do__14("srcOrd", "", 0);

        String sType = xmlReader.if__6("type", "", "parOf");
        // Each case stores its own index. A name that maps to no case leaves type unchanged.
        switch (TYPE_NAMES.do__2(sType))
        {

        case 0:
            type = 0;
            break;

        case 1:
            type = 1;
            break;

        case 2:
            type = 2;
            break;

        case 3:
            type = 3;
            break;
        }
    }

    void write(XmlElement xmlWriter)
    {
        xmlWriter.break_("modelId", modelId);
        // A type outside 0 to 3 writes no type attribute. In these calls and the later do__10
        // calls, the fourth argument equals the default read uses, such as "parOf" or "0".
        switch (type)
        {

        case 0:
            xmlWriter.do__10("type", "", "parOf", "parOf");
            break;

        case 1:
            xmlWriter.do__10("type", "", "presOf", "parOf");
            break;

        case 2:
            xmlWriter.do__10("type", "", "presParOf", "parOf");
            break;

        case 3:
            xmlWriter.do__10("type", "", "unknownRelationship", "parOf");
            break;
        }
        xmlWriter.break_("srcId", srcId);
        xmlWriter.break_("destId", destId);
        xmlWriter.if__8("srcOrd", "", srcOrd);
        xmlWriter.if__8("destOrd", "", destOrd);
        xmlWriter.do__10("parTransId", "", parTransId, "0");
        xmlWriter.do__10("sibTransId", "", sibTransId, "0");
        xmlWriter.do__10("presId", "", presId, "");
    }

    String destId = "";
    int destOrd;
    String modelId = "";
    String parTransId = "0";
    String presId = "";
    String sibTransId = "0";
    String srcId = "";
    int srcOrd;
    int type = 0;
    private static final AttributeNameList TYPE_NAMES;

    static 
    {
        TYPE_NAMES = new AttributeNameList(new String[] {
            "parOf", "presOf", "presParOf", "unknownRelationship"
        });
    }
}
