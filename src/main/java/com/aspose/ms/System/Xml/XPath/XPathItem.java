package com.aspose.ms.System.Xml.XPath;

/**
 * An item of an XPath sequence: a node or an atomic value.
 */
public abstract class XPathItem {
    /** The text form of the item. */
    public abstract String getValue();

    public abstract Object getTypedValue();
}
