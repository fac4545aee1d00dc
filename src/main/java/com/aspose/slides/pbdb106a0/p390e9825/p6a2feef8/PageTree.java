/*
 * Holds a list of page entries and an ar resource object built from the same container. writeTo
 * emits them as a dictionary with /Type /Pages, /Count, /Kids and a nested /Resources dictionary,
 * and then calls resources.if__2 once that dictionary is closed.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

public class PageTree extends x {
    private final ar resources;
    private final am pages = new am();

    public PageTree(q container) {
        super(container);
        resources = new ar(container);
    }

    public void addPage(String item) {
        pages.addItem(item);
    }

    public void writeTo(y writer) {
        writer.do__28(this);

        writer.case_();
        writer.for__2("/Type", "/Pages");
        writer.do__17("/Count", pages.size());
        writer.do__3("/Kids");
        pages.do__2(writer);

        writer.do__3("/Resources");
        writer.case_();
        resources.do__9(writer);
        writer.char_();

        // The earlier char_ pairs with the case_ opened for /Resources; this one closes the outer
        // dictionary.
        writer.char_();
        writer.if__7();

        resources.if__2(writer);
    }

    public int pageCount() {
        return pages.size();
    }

    public ar getResources() {
        return resources;
    }
}
