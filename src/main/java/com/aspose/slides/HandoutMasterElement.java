/*
 * Wraps an XML element for an OpenDocument handout master and exposes its attributes as string
 * properties. Each getter reads one attribute through the inherited string helper, passing an
 * empty string as the default, and each setter writes the same name and namespace back. The style
 * name goes in the element's own namespace URI, the page layout names in the style namespace, and
 * the header, footer and date-time names in the presentation namespace.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class HandoutMasterElement extends OdfElement {

    /**
     * Element name constant. The constructor itself accepts whatever prefix, local name and
     * namespace it is given.
     */
    final static String HANDOUT_MASTER = "handout-master";

    final static String STYLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

    final static String PRESENTATION_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";

    public HandoutMasterElement(String prefix, String localName, String ns, XmlDocument owner) {
        super(prefix, localName, ns, owner);
    }

    /**
     * Uses getNamespaceURI, so this attribute lives in whichever namespace the element was created
     * with, not in a fixed one.
     */
    public String getStyleName() {
        return getStringAttribute("style-name", getNamespaceURI(), "");
    }

    public void setStyleName(String value) {
        setStringAttribute("style-name", getNamespaceURI(), value);
    }

    /**
     * Read from STYLE_NAMESPACE, the same namespace its setter writes to, so the value
     * round-trips.
     */
    public String getPresentationPageLayout() {
        return getStringAttribute("presentation-page-layout", STYLE_NAMESPACE, "");
    }

    public void setPresentationPageLayout(String value) {
        setStringAttribute("presentation-page-layout", STYLE_NAMESPACE, value);
    }

    /**
     * The three use-*-name attributes all sit in PRESENTATION_NAMESPACE. The getter yields an
     * empty string when nothing was set.
     */
    public String getUseDateTimeName() {
        return getStringAttribute("use-date-time-name", PRESENTATION_NAMESPACE, "");
    }

    public void setUseDateTimeName(String value) {
        setStringAttribute("use-date-time-name", PRESENTATION_NAMESPACE, value);
    }

    public String getUseFooterName() {
        return getStringAttribute("use-footer-name", PRESENTATION_NAMESPACE, "");
    }

    public void setUseFooterName(String value) {
        setStringAttribute("use-footer-name", PRESENTATION_NAMESPACE, value);
    }

    public String getUseHeaderName() {
        return getStringAttribute("use-header-name", PRESENTATION_NAMESPACE, "");
    }

    public void setUseHeaderName(String value) {
        setStringAttribute("use-header-name", PRESENTATION_NAMESPACE, value);
    }

    /**
     * Also in the style namespace, like presentation-page-layout above.
     */
    public String getPageLayoutName() {
        return getStringAttribute("page-layout-name", STYLE_NAMESPACE, "");
    }

    public void setPageLayoutName(String value) {
        setStringAttribute("page-layout-name", STYLE_NAMESPACE, value);
    }
}
