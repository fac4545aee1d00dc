/*
 * Record whose body is a PropertyTable, with the header instance carrying the property count:
 * reading uses it as the entry count, and writing sets it from the table size. The table is
 * created on demand at each entry point that uses it.
 */
package com.aspose.slides;

class OptRecord extends EscherRecord
{
    private PropertyTable properties;
    OptRecord()
    {
        super(RecordTypes.OPT, (3));
        if (properties == null)
            properties = new PropertyTable();
    }
    PropertyTable getProperties()
    {
        if (properties == null)
            properties = new PropertyTable();
        return properties;
    }
    // The name the tertiary property record (ValueListRecord) calls getProperties by.
    PropertyTable if__2()
    {
        return getProperties();
    }

    xw getFlagsProperty()
    {
        // Yields null when id 260 is absent or holds anything other than an xw.
        Object tempVar3 = properties.get_Item(Integer.valueOf(260));
        return (tempVar3 instanceof xw) ? (xw)tempVar3 : null;
    }
    protected void do__7(com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        if (properties == null)
            properties = new PropertyTable();
        // Clearing first stops entries from an earlier read from surviving, since readProperties
        // keeps the first simple value it sees for an id.
        properties.clear();
        properties.readProperties(dataSource, getHeader().new_(), getHeader().for_());
    }
    protected void do__9(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        if (properties == null)
            properties = new PropertyTable();
        getHeader().if__3(properties.size());
        properties.writeProperties(dataDestination);
    }
    int do__5()
    {
        if (properties == null)
            properties = new PropertyTable();
        return (8 + properties.getSize());
    }
}
