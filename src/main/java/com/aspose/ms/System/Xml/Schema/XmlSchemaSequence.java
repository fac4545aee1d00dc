/*
 * Keeps a sequence's own item list and counts the sequence as empty when its maxOccurs is zero or
 * it has no items at all.
 */
package com.aspose.ms.System.Xml.Schema;

/**
 * The sequence compositor: the particles must appear in order.
 */
public class XmlSchemaSequence extends XmlSchemaGroupBase {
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
