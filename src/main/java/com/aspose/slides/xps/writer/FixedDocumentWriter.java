/*
 * Writes a FixedDocument XML stream page by page, delegating page content to an ImageElement and
 * resource naming to a DocumentWriter. The constructor emits the root and namespace at once.
 * Callers then pair beginPage and endPage for each page, call writeElement in between, and end
 * with finish. Element IDs are remembered across the whole document, so a shared element is
 * written only on the first page that uses it.
 */
package com.aspose.slides.xps.writer;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.util.DocumentProperties;
import com.aspose.slides.callout.ElementInfo;
import com.aspose.slides.export.support.ImageElement;
import com.aspose.slides.export.support.XmlWriter;
import com.aspose.slides.runtime.lang.io.StreamBase;

public class FixedDocumentWriter
{
    private final XmlWriter xmlWriter;
    private final DocumentWriter documentWriter;
    /**
     * Never cleared, so it grows by one ID per distinct element written, and contains scans the
     * whole list.
     */
    private final ArrayList writtenIds = new ArrayList();

    private ImageElement pageWriter;
    /**
     * Starts at 1 and advances in endPage, so the first page is begun with number 1.
     */
    private int pageNumber = 1;

    public FixedDocumentWriter(StreamBase output, String baseName, String imageNamePattern)
    {
        this.xmlWriter = new XmlWriter(output, true);
        this.documentWriter = new DocumentWriter(baseName, imageNamePattern);
        writeHeader();
    }

    public void finish()
    {
        this.xmlWriter.flush();
        this.documentWriter.close();
    }

    public void beginPage(float width, float height)
    {
        this.xmlWriter.startElement("PageContent");

        // Replaced on every page; a writeElement call before the first beginPage finds it null.
        this.pageWriter = new ImageElement(this.documentWriter, this.xmlWriter, false);
        this.pageWriter.begin(this.pageNumber, width, height);
    }

    public void endPage()
    {
        // Finished before endElement, so the page's content closes inside PageContent.
        this.pageWriter.finish();

        this.xmlWriter.endElement();

        this.pageNumber += 1;
    }

    public void writeElement(ElementInfo element)
    {
        if (!this.writtenIds.contains(element.getId()))
        {
            // The ID is resolved through the document writer before the payload content is
            // written.
            this.pageWriter.write(this.documentWriter.resolveId(element.getId()), element.getPayload().getContent());

            this.writtenIds.addItem(element.getId());
        }
    }

    private void writeHeader()
    {
        this.xmlWriter.startRoot("FixedDocument");

        this.xmlWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/winfx/2006/xaml/presentation");
    }

    public ImageElement getPageWriter()
    {
        return this.pageWriter;
    }
    public DocumentProperties getDocumentWriter()
    {
        // Returns the document writer's properties, not the writer itself.
        return this.documentWriter.getProperties();
    }
}
