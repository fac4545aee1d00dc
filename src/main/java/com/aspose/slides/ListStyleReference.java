/*
 * Links an ODF element to a list style by name. The style-name attribute holds the link;
 * resolveListStyle finds the matching list-style element in the owner document and caches it;
 * setListStyle updates both the cache and the attribute.
 */
package com.aspose.slides;

import java.util.Iterator;

class ListStyleReference extends OdfElement {
    ListStyle listStyle;
    static final String listTag = "list";

    public ListStyleReference(String namespaceUri, String name, String localName, com.aspose.ms.System.Xml.XmlDocument owner) {
        super(namespaceUri, name, localName, owner);
    }

    void resolveListStyle() {
        // Base resolution runs first, and an empty style name skips the search, leaving any cached
        // style in place.
        super.resolveListStyle();
        if(!"".equals(this.getStyleName())) {
            Iterator iterator = this.getOwnerDocument().getElementsByTagName("list-style", this.getNamespaceURI()).iterator();

            // pick the list-style element whose name matches this element's style name
            while(iterator.hasNext()) {
                // Each candidate is cast to ListStyle; if none matches, listStyle keeps its
                // previous value.
                ListStyle ls = (ListStyle)iterator.next();
                if(com.aspose.ms.System.StringHelper.areEqual(ls.getName(), this.getStyleName())) {
                    this.listStyle = ls;
                    return;
                }
            }
        }

    }

    public String getStyleName() {
        return this.getAttributeValue("style-name", this.getNamespaceURI(), "");
    }

    public ListStyle getListStyle() {
        return this.listStyle;
    }

    public void setListStyle(ListStyle value) {
        // value must not be null, since its name is read here.
        this.listStyle = value;
        this.setAttributeValue("style-name", this.getNamespaceURI(), value.getName());
    }
}
