package com.aspose.ms.System.Xml.XPath;

/**
 * Cursor over a tree of XML nodes.
 */
public abstract class XPathNavigator {
    public abstract XPathNavigator deepClone();

    /** The node the cursor stands on, in the store that backs the navigator. */
    public Object getUnderlyingObject() {
        return null;
    }

    public abstract boolean moveToFirstChild();

    public abstract boolean moveToNext();

    public abstract boolean moveToPrevious();

    public abstract boolean moveToParent();

    public abstract void moveToRoot();

    public abstract boolean moveTo(XPathNavigator other);

    public abstract boolean isSamePosition(XPathNavigator other);

    public abstract String getLocalName();

    public abstract String getName();

    public abstract String getNamespaceURI();

    public abstract String getPrefix();

    public abstract String getValue();

    @Override
    public String toString() {
        return getValue();
    }
}
