package internal;

/**
 * Writes the page objects: {@link #writePage} reserves a page's objects and opens its content
 * stream, {@link #endPage} closes the stream and writes the page's resources and its page object;
 * the {@code write…} methods write the entries of a resources dictionary.
 */
final class PageWriter
{
    private PageWriter()
    {
    }

    /** Starts a page of {@code width} × {@code height} points and opens its content stream. */
    static void writePage(ContentWriter w, float width, float height)
    {
        if (w.pagesTreeId == 0)
            w.pagesTreeId = w.nextObjectId();
        ContentStreamWriter.Xref xref = w.getXref();
        int pageIndex = xref.getPageCount() + 1;
        int pageId = w.nextObjectId();
        xref.setPageObjectId(pageIndex, pageId);
        xref.currentPage = pageIndex;
        w.getCurrentPage().pageReference = pageId;
        w.pageWidth = width;
        w.pageHeight = height;
        w.contentsId = w.nextObjectId();
        w.stack.width = width;
        w.stack.height = height;
        w.stack.lengthId = w.nextObjectId();
        w.stack.resourcesId = w.nextObjectId();
        w.graphicsStack = new GraphicsStack();
        w.pushOperator(ContentStreamWriter.PAGE);
        w.startObject(w.contentsId);
        w.writeOperator("<</Length " + w.stack.lengthId + " 0 R" + (w.currentByte != 0 ? "/Filter/FlateDecode" : "") + ">>\n");
        w.beginStreamData(true);
        w.stack.streamStart = (int) w.getOutput().primaryStream.getLength();
        w.stack.streamLevel++;
    }

    /** Ends the page: its content stream, its resources and the page object with its annotations. */
    static void endPage(ContentWriter w)
    {
        w.endTextBlock();
        while (w.graphicsStack.top > 0)
            w.restoreState();
        w.endContentStream();
        w.popOperator();

        w.startObject(w.stack.resourcesId);
        w.beginDictionary();
        writeProcSet(w);
        writeFonts(w);
        writeColorSpaces(w);
        writePatterns(w);
        writeXObjects(w);
        w.endDictionary();
        w.endObject();

        ContentStreamWriter.Xref xref = w.getXref();
        int pageId = xref.getPageObjectId(xref.currentPage);
        w.startObject(pageId);
        w.beginDictionary();
        w.writeOperator("/Type/Page/Parent " + w.pagesTreeId + " 0 R\n");
        w.writeOperator("/MediaBox[0 0 " + w.num(w.pageWidth) + " " + w.num(w.pageHeight) + "]\n");
        if (w.getCurrentPage().rotation != 0f)
            w.writeOperator("/Rotate " + (int) w.getCurrentPage().rotation + "\n");
        w.writeOperator("/Resources " + w.stack.resourcesId + " 0 R/Contents " + w.contentsId + " 0 R\n");
        // the array detaches the page's annotations; their objects are written after the page
        // object from the list taken before
        AnnotationInfo annotations = w.getPage().firstAnnotation;
        PdfAnnotationWriter.writeAnnotsArray(w);
        w.endDictionary();
        w.endObject();
        w.getPage().firstAnnotation = annotations;
        for (AnnotationInfo a = annotations; a != null; a = a.next)
            if (a.type == 6)
                w.formFieldIds.add(a.objectId);
        PdfAnnotationWriter.writeAnnotations(w);
        w.getPage().firstAnnotation = null;
    }

    /** The procedure sets a page may use. */
    static void writeProcSet(ContentStreamWriter w)
    {
        w.writeOperator("/ProcSet[/PDF/Text/ImageB/ImageC/ImageI]\n");
    }

    /** The fonts used so far, each named /F and its resource number; a font gets its object number here. */
    static void writeFonts(ContentStreamWriter w)
    {
        FontTable table = w.getFontTable();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.count; i++)
        {
            FontEntry fe = table.entries[i];
            if (fe == null || !fe.used)
                continue;
            if (fe.objectNumber == 0)
                fe.objectNumber = w.nextObjectId();
            sb.append("/F").append(fe.resourceId).append(' ').append(fe.objectNumber).append(" 0 R");
        }
        if (sb.length() > 0)
            w.writeOperator("/Font<<" + sb + ">>\n");
    }

    /** The colour spaces the content refers to, each named /CS and its number. */
    static void writeColorSpaces(ContentStreamWriter w)
    {
        FontTable table = w.getFontTable();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.resourceCount; i++)
        {
            ResourceEntry entry = table.resources[i];
            if (entry != null && entry.used && entry.type != 7)
                sb.append("/CS").append(i).append(' ').append(entry.objectId).append(" 0 R");
        }
        if (sb.length() > 0)
            w.writeOperator("/ColorSpace<<" + sb + ">>\n");
    }

    /** The patterns registered, each named /P and its index. */
    static void writePatterns(ContentStreamWriter w)
    {
        FontTable table = w.getFontTable();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.patternCount; i++)
        {
            PatternEntry entry = table.patterns[i];
            if (entry != null && entry.used)
                sb.append("/P").append(i).append(' ').append(entry.objectId).append(" 0 R");
        }
        if (sb.length() > 0)
            w.writeOperator("/Pattern<<" + sb + ">>\n");
    }

    /** The images drawn on the page (objects marked with flag 2), each named /Img and its index; the marks are cleared. */
    static void writeXObjects(ContentStreamWriter w)
    {
        FontTable table = w.getFontTable();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.objects.length; i++)
        {
            ObjectEntry entry = table.objects[i];
            if (entry != null && (entry.flags & 2) != 0)
            {
                sb.append("/Img").append(i).append(' ').append(entry.objectNumber).append(" 0 R");
                entry.flags &= ~2;
            }
        }
        if (sb.length() > 0)
            w.writeOperator("/XObject<<" + sb + ">>\n");
    }
}
