/*
 * Acts as the root of the page tree. Page references are appended to pageList in call order, and
 * writeTo emits a /Pages dictionary whose /Count is the list's size, whose /Kids is the list
 * itself and whose /Resources holds the shared resource dictionary inline.
 */
package com.aspose.slides.core.callout.pdf;

public class PdfPages extends PdfObject {
    private final PdfResources resources;
    private final EmfHeaderRecord pageList;

    public PdfPages(PdfContext context) {
        super(context);

        this.pageList = new EmfHeaderRecord();
        this.resources = new PdfResources(context);
    }

    public void addPageReference(String reference) {
        pageList.addItem(reference);
    }

    public void writeTo(PdfWriter writer) {
        writer.beginObject(this);

        writer.beginDictionary();
        writer.writeEntry("/Type", "/Pages");
        writer.writeIntEntry("/Count", pageList.size());

        writer.writeKey("/Kids");
        pageList.writeTo(writer);

        writer.writeKey("/Resources");
        writer.beginDictionary();
        resources.writeResourceDictionary(writer);
        writer.endDictionary();

        writer.endDictionary();

        writer.endObject();

        // Resource objects are written only after this object is closed, since each one is a
        // separate object and cannot sit inside the pages dictionary.
        resources.writeObjects(writer);
    }

    //
    // Properties
    //

    public int getPageCount() {
        return pageList.size();
    }

    public PdfResources getResources() {
        return resources;
    }
}
