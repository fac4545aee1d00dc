/*
 * Wraps a presentation page element in an XML document and exposes its attributes as string
 * getters and setters that read and write the element directly. The name, id, style name and
 * master page name attributes use the element's own namespace. The page layout name and the
 * header, footer and date-time names use PRESENTATION_NS. Style, master page and page layout are
 * also held as linked objects. Their setters store the object and write its name into the matching
 * attribute, but setMasterPageName and direct XML edits leave the stored object as it was, so the
 * object and the attribute can differ.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class PageElement extends OdfElement{

    public PageElement(String localName, String qName, String namespaceUri, XmlDocument document) {
        super(localName, qName, namespaceUri, document);
    }

    /**
     * Assigned only by setStyle, so it stays null until then, even when the element already has a
     * style-name attribute.
     */
    private DrawingStyle style;
    private PresentationPageLayout presentationPageLayout;
    private MasterPage masterPage;

    static final String PAGE_TAG = "page";
    static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
    static final String OFFICE_NS = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
    static final String PRESENTATION_NS = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";
    /**
     * PRESENTATION_NS is the namespace read in this class for the layout, header, footer and
     * date-time attributes. The other constants are package-level names for callers.
     */
    static final String DRAWING_NS = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";

    public String getName() {
        return getAttribute("name", getNamespaceURI());
    }

    public void setName(String value) {
        setAttribute("name", getNamespaceURI(), value);
    }

    public String getStyleName() {
        return getAttribute("style-name", getNamespaceURI());
    }

    public DrawingStyle getStyle()
    {
        return this.style;
    }

    public void setStyle(DrawingStyle value) {
        style = value;
        // value must not be null, because its name fills style-name. The field is assigned before
        // that call.
        setAttribute("style-name", getNamespaceURI(), value.getName());
    }

    public String getMasterPageName() {
        return getAttribute("master-page-name", getNamespaceURI());
    }

    public void setMasterPageName(String value) {
        setAttribute("master-page-name", getNamespaceURI(), value);
    }

    public MasterPage getMasterPage() {
        return masterPage;
    }

    public void setMasterPage(MasterPage value) {
        masterPage = value;
        // The same null rule as setStyle applies. setMasterPageName changes only the attribute,
        // not this field.
        setAttribute("master-page-name", getNamespaceURI(), value.getName());
    }

    public String getPresentationPageLayoutName() {
        // This attribute lives in PRESENTATION_NS, unlike name and master-page-name, which use the
        // element's own namespace.
        return getAttribute("presentation-page-layout-name", PRESENTATION_NS);
    }

    public PresentationPageLayout getPresentationPageLayout() {
        return presentationPageLayout;
    }

    public void setPresentationPageLayout(PresentationPageLayout value) {
        presentationPageLayout = value;
        // value must not be null, because its name is written into the presentation namespace
        // attribute that getPresentationPageLayoutName reads.
        setAttribute("presentation-page-layout-name", PRESENTATION_NS, value.getName());
    }

    public String getUseHeaderName() {
        return getAttribute("use-header-name", PRESENTATION_NS);
    }

    public void setUseHeaderName(String value) {
        setAttribute("use-header-name", PRESENTATION_NS, value);
    }

    public String getUseFooterName() {
        return getAttribute("use-footer-name", PRESENTATION_NS);
    }

    public void setUseFooterName(String value) {
        setAttribute("use-footer-name", PRESENTATION_NS, value);
    }

    public String getUseDateTimeName() {
        return getAttribute("use-date-time-name", PRESENTATION_NS);
    }

    public void setUseDateTimeName(String value) {
        setAttribute("use-date-time-name", PRESENTATION_NS, value);
    }

    public String getId() {
        return getAttribute("id", getNamespaceURI());
    }

    public void setId(String value) {
        setAttribute("id", getNamespaceURI(), value);
    }

}
