/*
 * Holds four visibility flags, for header, footer, slide number and date-time, and moves them to
 * and from an hf child element in the PresentationML namespace. Extension data goes through a
 * tracker object. Loading reads each flag as a boolean attribute and hands the element to the
 * tracker, while saving writes the flags and then lets the tracker add its part.
 */
package com.aspose.slides;

class HeaderFooterSettings {

    private boolean header, footer, slideNumber, dateTime;

    private final static String HF_ELEMENT = "hf";

    /**
     * Created with the object and never replaced. load, save and reset all work on this one
     * instance.
     */
    private HeaderFooterExtensions tracker = new HeaderFooterExtensions();

    boolean getDateTime() {
        return dateTime;
    }

    void setDateTime(boolean value) {
        dateTime = value;
    }

    boolean getFooter() {
        return footer;
    }

    void setFooter(boolean value) {
        footer = value;
    }

    boolean getHeader() {
        return header;
    }

    void setHeader(boolean value) {
        header = value;
    }

    boolean getSlideNumber() {
        return slideNumber;
    }

    void setSlideNumber(boolean value) {
        slideNumber = value;
    }

    HeaderFooterSettings() {
    }

    /**
     * Loads at once, so a missing hf element leaves every flag false.
     */
    HeaderFooterSettings(XmlElement element) {
        load(element);
    }

    void load(XmlElement data) {
        loadHeaderFooter(data, HF_ELEMENT, "http://schemas.openxmlformats.org/presentationml/2006/main");
    }

    void loadHeaderFooter(XmlElement data, String tag, String namespace) {
        XmlElement element = data.findChild(tag, namespace);
        if (element != null) {
            // Each flag defaults to true when its attribute is absent. An empty hf element
            // therefore turns all four on, while a missing element turns them off through reset.
            header = element.getBooleanAttribute("hdr", "", true);
            dateTime = element.getBooleanAttribute("dt", "", true);
            footer = element.getBooleanAttribute("ftr", "", true);
            slideNumber = element.getBooleanAttribute("sldNum", "", true);
            tracker.load(element);
        } else
            reset();
    }

    // The element is only written when some flag is set or extensions are present.
    void save(XmlElement data) {
        if (header || footer || slideNumber || dateTime || !tracker.isEmpty()) {
            XmlElement parent = data.addChild(HF_ELEMENT, "http://schemas.openxmlformats.org/presentationml/2006/main");
            // Passes true as the default, matching the default used when loading.
            parent.setBooleanAttribute("hdr", "", header, true);
            parent.setBooleanAttribute("dt", "", dateTime, true);
            parent.setBooleanAttribute("ftr", "", footer, true);
            parent.setBooleanAttribute("sldNum", "", slideNumber, true);
            tracker.save(parent);
        }
    }

    /**
     * Also called by loadHeaderFooter, so reloading into an existing object with no hf element
     * drops flags and extensions left from before.
     */
    void reset() {
        tracker.reset();
        header = false;
        footer = false;
        slideNumber = false;
        dateTime = false;
    }
}
