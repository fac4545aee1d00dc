package com.aspose.slides.format.records;

import com.aspose.ms.System.StringHelper;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.Node;

/**
 * Writes and reads one kind of page element as a record (an XML element named by the tag). A
 * handler overrides one name of each pair: getTagName or getRecordName, canHandle or matches,
 * writeNode or write, readNode or read. writeNode leaves the element open:
 * ApsContainerSerializer closes it after the children.
 */
public abstract class NodeSerializer {
    private final WriteContext context;

    protected NodeSerializer(WriteContext context) {
        this.context = context;
    }

    protected WriteContext getContext() {
        return this.context;
    }

    protected String getTagName() {
        return getRecordName();
    }

    protected String getRecordName() {
        return getTagName();
    }

    public boolean canHandle(Element node) {
        return false;
    }

    public boolean matches(Element element) {
        return canHandle(element);
    }

    public boolean matchesName(String name) {
        return StringHelper.areEqual(name, getTagName());
    }

    public void writeNode(Element node) {
        write(node);
    }

    public void write(Element element) {
    }

    protected Element readNode() {
        return read();
    }

    protected Element read() {
        return null;
    }

    /**
     * Reads the record under the reader's cursor. A Node also gets the records nested in it (the
     * child elements that a handler knows by name; property elements such as Origin are skipped).
     * The cursor is back on the record when this returns.
     */
    public Element newRecord() {
        Element element = readNode();
        Node node = element instanceof Node ? (Node) element : null;
        FieldWriter reader = getContext().getFieldWriter();
        if (node != null && reader.hasChildren()) {
            do {
                NodeSerializer handler = getContext().findHandlerByName(reader.getCurrentField().getName());
                if (handler != null) {
                    Element child = handler.newRecord();
                    if (child != null) {
                        node.add(child);
                    }
                }
            } while (reader.moveToNext());
            reader.moveToParent();
        }
        return element;
    }

    public Element getNode() {
        return newRecord();
    }
}
