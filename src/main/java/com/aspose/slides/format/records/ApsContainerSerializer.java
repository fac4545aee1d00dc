/*
 * Writes an element tree into a single "Aps" group and reads it back. write opens the group, and
 * writeElement recurses depth first through Node children, using the handler the context picks for
 * each element. getPayload is the read entry point.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.StringHelper;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.Node;

public class ApsContainerSerializer {
    private WriteContext context;

    public ApsContainerSerializer(WriteContext writeContext) {
        this.context = writeContext;
    }

    public final static String apsTag = "Aps";

    /**
     * Returns null unless the current field is named "Aps", has children and has a handler
     * registered under that name.
     */
    public Element getPayload() {
        if (StringHelper.areEqual(context.getFieldWriter().getCurrentField().getName(), apsTag) && context.getFieldWriter().hasChildren()) {
            NodeSerializer reader = context.findHandlerByName(context.getFieldWriter().getCurrentField().getName());
            if (reader != null) {
                return reader.getNode();
            }
        }
        return null;
    }

    public void write(Element element) {
        context.getWriter().startGroup(apsTag);
        writeElement(element);
        // Runs after the whole tree is written, so every resource the node serializers added has
        // been registered by then.
        context.getStateTracker().finish();
        context.getWriter().endGroup();
    }

    public void writeElement(Element element) {
        NodeSerializer handler = context.findHandler(element);
        handler.writeNode(element);
        Node node = Operators.castTo(element, Node.class);
        if (node != null) {
            writeChildren(node);
        }
        // Closes the element that the handler's writeNode left open; calling it after the children
        // nests them inside their parent.
        context.getWriter().endElement();
    }

    private void writeChildren(Node node) {
        for (int i = 0; i < node.getChildCount(); ++i) {
            writeElement(node.getChild(i));
        }
    }
}
