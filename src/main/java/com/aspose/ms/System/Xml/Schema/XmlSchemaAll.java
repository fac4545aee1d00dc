package com.aspose.ms.System.Xml.Schema;

/**
 * The all compositor: the elements may appear in any order, each at most once.
 */
public class XmlSchemaAll extends XmlSchemaGroupBase {
    private XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    @Override
    public XmlSchemaObjectCollection getItems() {
        return items;
    }

    @Override
    public void setItems(XmlSchemaObjectCollection value) {
        items = value;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || items.size() == 0;
    }
}
