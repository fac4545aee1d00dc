/*
 * Holds a processing instruction as a fixed target and replaceable data text, where data is never
 * null because the constructor and every setter turn null into "".
 */
package com.aspose.ms.System.Xml;

/**
 * A processing instruction: a target name and its data.
 */
public class XmlProcessingInstruction extends XmlNode {
    private final String target;
    private String data;

    public XmlProcessingInstruction(String target, String data, XmlDocument doc) {
        super(doc);
        this.target = target;
        this.data = data == null ? "" : data;
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.ProcessingInstruction;
    }

    @Override
    public String getName() {
        // The node's name is its target, so a reader reports the target as the name of this node.
        return target;
    }

    public String getTarget() {
        return target;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        data = value == null ? "" : value;
    }

    @Override
    public String getValue() {
        return data;
    }

    @Override
    public void setValue(String value) {
        // Value and InnerText both route through setData, so a null here also becomes "".
        setData(value);
    }

    @Override
    public String getInnerText() {
        return data;
    }

    @Override
    public void setInnerText(String value) {
        setData(value);
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // deep is ignored because the node has no children, so the copy is a new instruction with
        // the same target and data from the owner document.
        return ownerDocument.createProcessingInstruction(target, data);
    }
}
