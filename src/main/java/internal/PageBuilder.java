/*
 * Lays out and draws the pages of a Pdf document. createPage starts a page for a section: it sizes
 * the page from the section's page info, an optional background image and first-page settings,
 * places the PositionCursor and collects header and footer paragraphs. renderPage and
 * renderPageParagraphs then write the page to a ContentWriter: background bands, wallpaper image,
 * page boxes, fixed paragraphs, body paragraphs, header/footer paragraphs and the border. Pages
 * are ResourceRegistry objects linked by previous and next references, and getLastPage, getPageAt
 * and findElementByName walk them from doc.k(). The cursor's X and Y, margins, bottom limit and
 * column data are updated in place by createPage, flowToNextColumn and applyHeadersAndFooters.
 * When doc.f() is null each renderPage call ends its page; otherwise createPage draws the previous
 * page through renderPageParagraphs before passing the new page to b().
 */
package internal;

import aspose.pdf.Attachment;
import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.a;
import aspose.pdf.utils.JavaNet;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;
import com.aspose.ms.lang.Operators;

public final class PageBuilder {

    /**
     * Passed to StringExtensions.toLower in formatPageNumber; it is created once for the class and
     * never reassigned.
     */
    private static CultureInfo invariantCulture = new CultureInfo("");

    /**
     * Renders a page.
     */
    static void renderPage(ContentWriter pcw, Pdf doc,
                           ResourceRegistry MaxwidthTotalLineWidth, boolean WallpaperPages) {
        // Memory rendering: start a new page content buffer
        if (pcw.renderMode == 2) {
            // Render mode 2 gets a fresh PageContent and a zeroed position for every page, so
            // content buffered for an earlier page is not carried into this one.
            pcw.memoryContent = new PageContent();
            pcw.memoryPosition = 0;
        }

        // Begin the page unless it has already been started
        if (!doc.p_3) {
            // writePage begins the page only while p_3 is false. Either way p_3 is cleared right
            // after, so a true value skips the begin step for this one call only.
            float pgw = MaxwidthTotalLineWidth.getPageWidth();
            float pgh = MaxwidthTotalLineWidth.getPageHeight();
            PageWriter.writePage(pcw, pgw, pgh);
        }

        doc.p_3 = false;

        // Set after the writePage step, so it applies to whatever getCurrentPage returns once the
        // page has been begun.
        pcw.getCurrentPage().rotation = MaxwidthTotalLineWidth.getRotation();

        // An extra pushState is made when the first body paragraph is an Attachment. The null and
        // size checks keep a missing or empty list from reaching get_Item(0).
        if (MaxwidthTotalLineWidth.getParagraphs() != null && MaxwidthTotalLineWidth.getParagraphs().size() > 0 &&
            MaxwidthTotalLineWidth.getParagraphs().get_Item(0) instanceof Attachment) {
            pcw.pushState();
        }
        // Add Page Colors
        for (int ic = 0; ic < MaxwidthTotalLineWidth.getBackgroundColors().size(); ic++) {
            // Background colors form horizontal bands stacked downward. Entry ic spans from the
            // next entry's position up to its own position; the first entry reaches the page top
            // and the last reaches y = 0. On a page 842 high with entries at 770 and 400, the
            // first band is 0, 400, width, 442 and the second is 0, 0, width, 400. An entry with a
            // null color paints nothing, but its position still bounds the band above it.
            LineItem au = MaxwidthTotalLineWidth.getBackgroundColors().get(ic);
            if (au.color != null) {
                ColorParser.applyColor(pcw, au.color, "both");
                pcw.setLineWidth(0.01F);

                float[] coords = null;
                // Check if one color added
                if (ic == 0) {
                    // First Page Color
                    if (MaxwidthTotalLineWidth.getBackgroundColors().size() > 1) {
                        coords = new float[]
                                {0, MaxwidthTotalLineWidth.getBackgroundColors().get(ic + 1).position,
                                 MaxwidthTotalLineWidth.getPageWidth(), MaxwidthTotalLineWidth.getPageHeight() -
                                                             MaxwidthTotalLineWidth.getBackgroundColors().get(ic + 1).position};
                    } else {
                        coords = new float[]
                                {0, 0, MaxwidthTotalLineWidth.getPageWidth(), MaxwidthTotalLineWidth.getPageHeight()};
                    }
                } else if (ic < MaxwidthTotalLineWidth.getBackgroundColors().size() - 1) {
                    // Middle Page Color
                    coords = new float[]
                            {0, MaxwidthTotalLineWidth.getBackgroundColors().get(ic + 1).position, MaxwidthTotalLineWidth.getPageWidth(),
                             au.position - MaxwidthTotalLineWidth.getBackgroundColors().get(ic + 1).position};
                } else {
                    // Last Page Color
                    coords = new float[]
                            {0, 0, MaxwidthTotalLineWidth.getPageWidth(), au.position};
                }

                ColorParser.applyColor(pcw, au.color, "both");

                // The four values are left, bottom, width and height, with y counted up from the
                // page bottom. fillPath then paints the rectangle in the color applied just
                // before.
                pcw.drawRectangle(coords);

                pcw.fillPath();
            }
        }

        // Add the Wallpapers
        if (MaxwidthTotalLineWidth.getBackgroundImageFile() != null) {
            // The image is placed at the origin, with getBackgroundImageScale passed for both
            // scale arguments. createPage sized the section's page from the image dimensions times
            // this same scale.
            pcw.placeImage(pcw.loadImage(null,
                                         MaxwidthTotalLineWidth
                                                 .getBackgroundImageType(), MaxwidthTotalLineWidth.getBackgroundImageFile(), null, "",
                                         0, 0, false,
                                         MaxwidthTotalLineWidth.isBackgroundImageBlackWhite(), null, null, null),
                           new ImagePlacement(0, 0, MaxwidthTotalLineWidth.getBackgroundImageScale(),
                                              MaxwidthTotalLineWidth.getBackgroundImageScale(), 0));
        }

        // Set the page Attributes
        if (doc.getPageSetup().getCropBox() != null) {
            // Each of the four boxes is copied only when the page setup defines it. A null box
            // leaves the writer's values for that box as they were.
            pcw.getPageBoxes().setCropLowerLeftX(doc.getPageSetup().getCropBox().getLowerLeftX());
            pcw.getPageBoxes().setCropLowerLeftY(doc.getPageSetup().getCropBox().getLowerLeftY());
            pcw.getPageBoxes().setCropUpperRightX(doc.getPageSetup().getCropBox().getUperRightX());
            pcw.getPageBoxes().setCropUpperRightY(doc.getPageSetup().getCropBox().getUperRightY());
        }
        if (doc.getPageSetup().getBleedBox() != null) {
            pcw.getPageBoxes().setBleedLowerLeftX(doc.getPageSetup().getBleedBox().getLowerLeftX());
            pcw.getPageBoxes().setBleedLowerLeftY(doc.getPageSetup().getBleedBox().getLowerLeftY());
            pcw.getPageBoxes().setBleedUpperRightX(doc.getPageSetup().getBleedBox().getUperRightX());
            pcw.getPageBoxes().setBleedUpperRightY(doc.getPageSetup().getBleedBox().getUperRightY());
        }
        if (doc.getPageSetup().getArtBox() != null) {
            pcw.getPageBoxes().setArtLowerLeftX(doc.getPageSetup().getArtBox().getLowerLeftX());
            pcw.getPageBoxes().setArtLowerLeftY(doc.getPageSetup().getArtBox().getLowerLeftY());
            pcw.getPageBoxes().setArtUpperRightX(doc.getPageSetup().getArtBox().getUperRightX());
            pcw.getPageBoxes().setArtUpperRightY(doc.getPageSetup().getArtBox().getUperRightY());
        }
        if (doc.getPageSetup().getTrimBox() != null) {
            pcw.getPageBoxes().setTrimLowerLeftX(doc.getPageSetup().getTrimBox().getLowerLeftX());
            pcw.getPageBoxes().setTrimLowerLeftY(doc.getPageSetup().getTrimBox().getLowerLeftY());
            pcw.getPageBoxes().setTrimUpperRightX(doc.getPageSetup().getTrimBox().getUperRightX());
            pcw.getPageBoxes().setTrimUpperRightY(doc.getPageSetup().getTrimBox().getUperRightY());
        }

        // Set the number format if page number
        NumberFormatter.applyPageNumberFormat(doc, MaxwidthTotalLineWidth);

        //Position Elements
        if (MaxwidthTotalLineWidth.primaryFixedParagraphs != null) {
            // Fixed paragraphs come from mergeHeaderFooter and are drawn before the body. Each is
            // flagged with g(true) and passed this page's number through b() before drawParagraphs
            // is called with true.
            for (Paragraph p : (Iterable<Paragraph>) MaxwidthTotalLineWidth.primaryFixedParagraphs) {
                p.g(true);
                p.b(MaxwidthTotalLineWidth.getPageNumber());
            }
            FooterPositioner.drawParagraphs(doc, pcw, MaxwidthTotalLineWidth.primaryFixedParagraphs,
                                   MaxwidthTotalLineWidth, true);
        }
        // The secondary list gets the same treatment and is drawn after the primary one.
        if (MaxwidthTotalLineWidth.secondaryFixedParagraphs != null) {
            for (Paragraph p : (Iterable<Paragraph>) MaxwidthTotalLineWidth.secondaryFixedParagraphs) {
                p.g(true);
                p.b(MaxwidthTotalLineWidth.getPageNumber());
            }
            FooterPositioner.drawParagraphs(doc, pcw, MaxwidthTotalLineWidth.secondaryFixedParagraphs,
                                   MaxwidthTotalLineWidth, true);
        }

        // Add elements
        // Exclude Wallpaper pages

        if (!WallpaperPages && MaxwidthTotalLineWidth.getParagraphs() != null
            && MaxwidthTotalLineWidth.getParagraphs().size() != 0) {
            // Body paragraphs are skipped for wallpaper pages and when the list is missing or
            // empty; the preceding and following lists are skipped with them. createPage calls
            // renderPage with WallpaperPages true, so that path draws only the backgrounds, fixed
            // paragraphs, header/footer paragraphs and the border.
            if (MaxwidthTotalLineWidth.precedingParagraphs != null) {
                // The preceding list is drawn before the body and the following list after it,
                // both with false, whereas the fixed lists above used true.
                FooterPositioner.drawParagraphs(doc, pcw, MaxwidthTotalLineWidth.precedingParagraphs,
                                       MaxwidthTotalLineWidth, false);
            }

            // Each element is shifted before drawing, and only when u() is even. The inner margin
            // and a placement-4 gutter are subtracted from p(); the outer margin and a placement-5
            // gutter are added. Each step reads p() again, so the shifts add up. Tables are not
            // walked into here, unlike in adjustParagraphMargins.
            for (Paragraph el : (Iterable<Paragraph>) MaxwidthTotalLineWidth.getParagraphs()) {
                // update Inner and outer margin position

                if ((el != null) && (el.n() != null) && (el.n().getPageInfo() != null) &&
                    (el.n().getPageInfo().getMargin() != null)) {
                    // Inner margin
                    if ((el.n().getPageInfo().getMargin().getInner() != 0) &&
                        ((el.u() % 2) == 0))
                    {
                        el.c (el.p() - el.n().getPageInfo().getMargin()
                                .getInner());
                    }

                    // Move element to Inner side
                    if (el.n().getPageInfo().getPageGutter().getPlacement() ==
                        4 && ((el.u() % 2) == 0)) {
                        el.c (el.p() - el.n().getPageInfo().getPageGutter()
                                .getSize());
                    }

                    // outer margin
                    if ((el.n().getPageInfo().getMargin().getOuter() != 0) &&
                        ((el.u() % 2) == 0)) {
                        el.c (el.p() + el.n().getPageInfo().getMargin()
                                .getOuter());
                    }

                    // Move element to Outer side
                    if (el.n().getPageInfo().getPageGutter().getPlacement() ==
                        5 && ((el.u() % 2) == 0)) {
                        el.c (el.p() + el.n().getPageInfo().getPageGutter()
                                .getSize());
                    }
                }
                // Write text
                if (el instanceof Heading) {
                    // Dispatch by runtime type, drawing to pcw. A paragraph that matches none of
                    // these types is not drawn.
                    HeadingBuilder.drawHeading(pcw, doc, (Heading) el, MaxwidthTotalLineWidth);
                } else if (el instanceof Text) {
                    TextElements.drawText(pcw, doc, (Text) el, MaxwidthTotalLineWidth);
                }
                // Write Graph
                else if (el instanceof Graph) {
                    GraphWriter.writeGraph(doc, pcw, (Graph) el);
                }
                // Write Table
                else if (el instanceof Table) {
                    TableReader.drawTable(pcw, doc, (Table) el, MaxwidthTotalLineWidth);
                }
                // Write Image
                else if (el instanceof Image) {
                    ImageElements.drawImage(doc, pcw, (Image) el);
                }
                // Write Attachment
                else if (el instanceof Attachment) {
                    AttachmentXmlLoader.drawAttachment(pcw, (Attachment) el);
                }
                // Write form field
                else if (el instanceof FormField) {
                    FormFieldBuilder.writeFormField(pcw, ((FormField) el));
                }
            }

            if (MaxwidthTotalLineWidth.followingParagraphs != null) {
                FooterPositioner.drawParagraphs(doc, pcw, MaxwidthTotalLineWidth.followingParagraphs,
                                       MaxwidthTotalLineWidth, false);
            }
        }

        if (MaxwidthTotalLineWidth.getHeaderFooterParagraphs() != null
            && MaxwidthTotalLineWidth.getHeaderFooterParagraphs().size() != 0) {
            // Header/footer paragraphs come from applyHeadersAndFooters. All of them are flagged
            // and numbered in this first pass before any is drawn.
            for (Paragraph p : (Iterable<Paragraph>) MaxwidthTotalLineWidth.getHeaderFooterParagraphs()) {
                p.g(true);
                p.b(MaxwidthTotalLineWidth.getPageNumber());
            }

            // These are drawn to doc.h(), not to pcw. Each sits between adjustParagraphMargins and
            // restoreParagraphMargins, so its shifts, including those pushed into table rows,
            // cells and nested paragraphs, are reversed once it is drawn. Only Text, Graph, Image
            // and Table are drawn here.
            for (Paragraph el : (Iterable<Paragraph>) MaxwidthTotalLineWidth.getHeaderFooterParagraphs()) {
                // adjust paragraph inner and outer margins
                adjustParagraphMargins(el);

                if (el instanceof Text) {
                    TextElements.drawText(doc.h(), doc, (Text) el, MaxwidthTotalLineWidth);
                } else if (el instanceof Graph) {
                    GraphWriter.writeGraph(doc, doc.h(),
                                                    (Graph) el);
                } else if (el instanceof Image) {
                    ImageElements.drawImage(doc, doc.h(),
                                                     (Image) el);
                } else if (el instanceof Table) {
                    TableReader.drawTable(doc.h(), doc,
                                                     (Table) el, MaxwidthTotalLineWidth);
                }

                // rollback inner and outer margins
                restoreParagraphMargins(el);
            }
        }

        // Write the evaluation notice
        
        if (a.a()) {
            // When a.a() is true, two texts are drawn over the page content after a pushState.
            // textRise is zeroed for the drawing and put back afterwards, but only when it was
            // nonzero to begin with.
            float prvrt = 0;

            if (pcw.textRise != 0) {
                prvrt = pcw.textRise;
                pcw.textRise = 0;
            }
            int tempOptimumLineHeight = 0;
            // The value returned by pushState is handed back to updateState, together with 30,
            // before the second text is drawn.
            tempOptimumLineHeight = pcw.pushState();
            BorderStyle bsct = new BorderStyle();
            {
                // The first text uses a type-1 style whose color has a red component of 1 and
                // green and blue components of 0.
                bsct.type = 1;
                BorderSpacing borderSpace = new BorderSpacing();
                {
                    borderSpace.red = 1;
                    borderSpace.blue = 0;
                    borderSpace.green = 0;
                }
                bsct.setColor(borderSpace.toColor());
            }
            ColorParser.applyColorSpec(pcw, bsct, "both", false);
            // Text state is reset so that rendering mode, bold, italic, underline, spacing and
            // line width left by earlier content do not alter the first text.
            pcw.setTextRenderingMode(0);
            pcw.setBold(false);
            pcw.setItalic(false);
            pcw.setUnderline(false);
            pcw.setCharacterSpacing(0);
            pcw.setLineWidth(1);

            pcw.showTextBlock("Evaluation Only. Created with Aspose.Pdf. Copyright 2002-2013 Example Software Pty Ltd.",
                       10, 0, MaxwidthTotalLineWidth.getPageWidth() - 20, MaxwidthTotalLineWidth.getPageHeight(),
                       "left", false, 0, 0, 0);

            // The second text uses a new type-0 style with gray level 0.8, applied after
            // updateState.
            bsct = new BorderStyle();
            bsct.type = 0;
            bsct.grayLevel = 0.8F;
            pcw.updateState(tempOptimumLineHeight, 30);
            ColorParser.applyColorSpec(pcw, bsct, "both", false);

            pcw.setTextRenderingMode(1);

            // Placed 80 left of the horizontal centre at half the page height, so on a 595 by 842
            // page it starts at x 217.5, y 421. Text rendering mode 1 is set for this call only,
            // and 0 is restored after it.
            pcw.showTextAt(null, "Aspose.Pdf",
                       MaxwidthTotalLineWidth.getPageWidth() / 2.0F - 80, MaxwidthTotalLineWidth.getPageHeight() / 2.0F, 0);
            pcw.setTextRenderingMode(0);

            if (prvrt != 0) {
                pcw.textRise = prvrt;
            }
        } else {
            // Without the notice a plain pushState is made, so both branches push one state at
            // this point.
            pcw.pushState();
        }
        
        if (MaxwidthTotalLineWidth.getPageBorder() != null) {

            // The edges start from the border margins measured in from the page edges, with y
            // counted from the bottom. The top edge is the page height less the top margin, and
            // the bottom edge is the bottom margin itself.
            float[] x1 = new float[] {0};
            float[] x2 = new float[] {0};
            float[] y1 = new float[] {0};
            float[] y2 = new float[] {0};
            x1[0] = MaxwidthTotalLineWidth.getPageBorderMargin().getLeft();
            x2[0] = MaxwidthTotalLineWidth.getPageWidth() - MaxwidthTotalLineWidth.getPageBorderMargin().getRight();
            y1[0] = MaxwidthTotalLineWidth.getPageHeight() - MaxwidthTotalLineWidth.getPageBorderMargin().getTop();
            y2[0] = MaxwidthTotalLineWidth.getPageBorderMargin().getBottom();

            // A nonzero inner or outer margin replaces the left and right margins. Odd page
            // numbers put inner on the left and outer on the right, and even numbers do the
            // reverse. With width 600, inner 50 and outer 20, page 3 spans 50 to 580 and page 4
            // spans 20 to 550.
            if (MaxwidthTotalLineWidth.getPageBorderMargin().getInner() != 0 ||
                MaxwidthTotalLineWidth.getPageBorderMargin().getOuter() != 0) {
                if ((MaxwidthTotalLineWidth.getPageNumber() % 2) == 1) {
                    x1[0] = MaxwidthTotalLineWidth.getPageBorderMargin().getInner();
                    x2[0] = MaxwidthTotalLineWidth.getPageWidth() - MaxwidthTotalLineWidth.getPageBorderMargin().getOuter();
                } else {
                    x1[0] = MaxwidthTotalLineWidth.getPageBorderMargin().getOuter();
                    x2[0] = MaxwidthTotalLineWidth.getPageWidth() - MaxwidthTotalLineWidth.getPageBorderMargin().getInner();
                }
            }

            // The edges are copied into plain locals for the border calls; the one-element arrays
            // are not read after this.
            float lft = x1[0];
            float rgt = x2[0];
            float tpe = y1[0];
            float bttm = y2[0];

            boolean isArtEffectApplied = false;
            // An art border is tried first. The plain border is drawn when the page border has no
            // art effect or when drawArtBorder returns false.
            if (BorderRenderer.hasArtEffect(MaxwidthTotalLineWidth.getPageBorder())) {
                isArtEffectApplied =
                        BorderRenderer.drawArtBorder(pcw, MaxwidthTotalLineWidth.getPageBorder(), lft, tpe,
                                                              rgt, bttm, 1);
            }

            if (!isArtEffectApplied) {
                BorderRenderer.drawBorder(pcw, MaxwidthTotalLineWidth.getPageBorder(), lft, tpe, rgt, bttm,
                                                  1);
            }
        }

        // endPage is called here only when doc.f() is null. Otherwise the page is left without
        // endPage, and renderPageParagraphs later draws the body into doc.h() and ends it.
        if (doc.f() == null)
        {
            PageWriter.endPage(pcw);
        }
    }

    /**
     * Shifts a header or footer paragraph before drawing, each step only when u() is even and the
     * margin info is present. The inner margin and a placement-4 gutter are subtracted from p();
     * the outer margin and a placement-5 gutter are added. For a Table, the same offset is also
     * pushed into every row whose g flag is set, each of its cells and each paragraph inside them.
     * restoreParagraphMargins must mirror every step, or positions stay shifted after drawing.
     */
    private static void adjustParagraphMargins(Paragraph p) {
        if (p != null && p.n() != null &&
            p.n().getPageInfo() != null &&
            p.n().getPageInfo().getMargin() != null) {
            // adjust the paragraph inner margin
            if (p.n().getPageInfo().getMargin().getInner() != 0 &&
                (p.u() % 2) == 0) {
                p.c (p.p() -
                                   p.n().getPageInfo().getMargin().getInner());
                // shiftInnerMargins acts only on tables, so any other paragraph type gets only the
                // p() shift above.
                shiftInnerMargins(p);
            }
            // Move element to Inner side
            if (p.n().getPageInfo().getPageGutter().getPlacement() == 4
                &&
                ((p.u() % 2) == 0)) {
                p.c (p.p() -
                                   p.n().getPageInfo().getPageGutter().getSize());
                Paragraph tt = p;
                if (tt instanceof Table) {
                    Table t = (Table) tt;

                    // Rows whose g flag is false are left untouched, together with their cells and
                    // those cells' paragraphs.
                    for (Row r : (Iterable<Row>) t.getRows()) {
                        if (r.g) {
                            r.b(r.d() - p.n().getPageInfo().getPageGutter()
                                            .getSize());
                            for (Cell c : (Iterable<Cell>) r.getCells()) {
                                c.a(c.b() - p.n().getPageInfo()
                                        .getPageGutter().getSize());
                                for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                                    pt.c(pt.p() - p.n().getPageInfo().getPageGutter().getSize());
                                    // When pt is itself a table, the recursive call reads pt.n().
                                    // A nested paragraph without one is therefore given the outer
                                    // paragraph's n() before recursion.
                                    if (pt.n() == null) {
                                        pt.a(p.n());
                                    }
                                    shiftInnerMargins(pt);
                                }
                            }
                        }
                    }
                }
            }

            // outer margin
            if ((p.n().getPageInfo().getMargin().getOuter() != 0) &&
                ((p.u() % 2) == 0)) {
                p.c (p.p() +
                                   p.n().getPageInfo().getMargin().getOuter());
                shiftOuterMargins(p);
            }

            // Move element to Outer side
            if (p.n().getPageInfo().getPageGutter().getPlacement() == 5
                && ((p.u() % 2) == 0)) {
                // Placement 5 mirrors the placement-4 block, adding the gutter size instead of
                // subtracting it, at the paragraph, each flagged row, its cells and their
                // paragraphs.
                p.c (p.p() +
                                   p.n().getPageInfo().getPageGutter().getSize());
                Paragraph tt = p;


                if (tt instanceof Table) {
                    Table t = (Table) tt;


                    for (Row r : (Iterable<Row>) t.getRows()) {
                        if (r.g) {
                            r.b(r.d() +
                                            p.n().getPageInfo().getPageGutter()
                                                    .getSize());
                            for (Cell c : (Iterable<Cell>) r.getCells()) {
                                c.a(c.b() +
                                                 p.n().getPageInfo().getPageGutter()
                                                         .getSize());
                                for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                                    pt.c(pt.p() +
                                                      p.n().getPageInfo().getPageGutter().getSize());
                                    if (pt.n() == null) {
                                        pt.a(p.n());
                                    }
                                    shiftOuterMargins(pt);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recursively subtracts the inner margin from every row with g set, from every cell in it and
     * from every paragraph in those cells, descending into nested tables. The table paragraph
     * itself is not moved; its caller does that. Any other paragraph returns at once. With an
     * inner margin of 15, a row whose d() is 200 gets b(185), and a table nested in a cell loses
     * 15 as a cell paragraph and again in its own rows.
     */
    private static void shiftInnerMargins(Paragraph par) {
        Paragraph apl = par;

        if (apl instanceof Table) {
            Table t = (Table) apl;


            for (Row r : (Iterable<Row>) t.getRows()) {
                // Rows with g unset are skipped along with everything inside them.
                if (r.g) {
                    r.b(r.d() -
                                    par.n().getPageInfo().getMargin().getInner());
                    for (Cell c : (Iterable<Cell>) r.getCells()) {
                        c.a(c.b() -
                                         par.n().getPageInfo().getMargin().getInner());
                        for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                            pt.c(pt.p() -
                                              par.n().getPageInfo().getMargin().getInner());
                            // A nested paragraph that already has an n() keeps it, so a nested
                            // table is shifted by its own page info's inner margin rather than by
                            // the outer table's.
                            if (pt.n() == null) {
                                pt.a(par.n());
                            }
                            shiftInnerMargins(pt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirror of shiftInnerMargins that adds the outer margin at every level; restoreOuterMargins
     * later subtracts it again.
     */
    private static void shiftOuterMargins(Paragraph par) {
        Paragraph apl = par;

        if (apl instanceof Table) {
            Table t = (Table) apl;


            for (Row r : (Iterable<Row>) t.getRows()) {
                if (r.g) {
                    r.b(r.d() +
                                    par.n().getPageInfo().getMargin().getOuter());
                    for (Cell c : (Iterable<Cell>) r.getCells()) {
                        c.a(c.b() +
                                         par.n().getPageInfo().getMargin().getOuter());
                        for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                            pt.c(pt.p() +
                                              par.n().getPageInfo().getMargin().getOuter());
                            if (pt.n() == null) {
                                pt.a(par.n());
                            }
                            shiftOuterMargins(pt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses adjustParagraphMargins step for step under the same conditions, applying each shift
     * with the opposite sign and walking tables through restoreInnerMargins, restoreOuterMargins
     * and the inline gutter loops. The conditions are evaluated again, so changing u(), the
     * margins or the gutter between adjust and restore would leave the paragraph shifted.
     */
    private static void restoreParagraphMargins(Paragraph p) {
        if (p != null && p.n() != null &&
            p.n().getPageInfo() != null &&
            p.n().getPageInfo().getMargin() != null) {
            // restore the paragraph inner margin
            if (p.n().getPageInfo().getMargin().getInner() != 0 &&
                (p.u() % 2) == 0) {
                // Adds back what adjustParagraphMargins took off for the inner margin;
                // restoreInnerMargins then walks a table the same way.
                p.c (p.p() +
                                   p.n().getPageInfo().getMargin().getInner());
                restoreInnerMargins(p);
            }

            // Move element back from Inner side
            if (p.n().getPageInfo().getPageGutter().getPlacement() == 4
                && ((p.u() % 2) == 0)) {
                p.c (p.p() +
                                   p.n().getPageInfo().getPageGutter().getSize());
                Paragraph tt = p;


                if (tt instanceof Table) {
                    Table t = (Table) tt;


                    for (Row r : (Iterable<Row>) t.getRows()) {
                        // continue here skips rows whose g flag is false, matching the if blocks
                        // used by the shift methods.
                        if (!r.g) continue;
                        r.b(r.d() +
                                        p.n().getPageInfo().getPageGutter().getSize());
                        for (Cell c : (Iterable<Cell>) r.getCells()) {
                            c.a(c.b() +
                                             p.n().getPageInfo().getPageGutter()
                                                     .getSize());
                            for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                                pt.c(pt.p() +
                                                  p.n().getPageInfo().getPageGutter().getSize());
                                if (pt.n() == null) {
                                    pt.a(p.n());
                                }
                                restoreInnerMargins(pt);
                            }
                        }
                    }
                }
            }

            // outer margin
            if ((p.n().getPageInfo().getMargin().getOuter() != 0) &&
                ((p.u() % 2) == 0)) {
                p.c (p.p() -
                                   p.n().getPageInfo().getMargin().getOuter());
                restoreOuterMargins(p);
            }

            // Move element back from Outer side
            if (p.n().getPageInfo().getPageGutter().getPlacement() == 5
                && ((p.u() % 2) == 0)) {
                p.c (p.p() -
                                   p.n().getPageInfo().getPageGutter().getSize());
                Paragraph tt = p;


                if (tt instanceof Table) {
                    Table t = (Table) tt;


                    for (Row r : (Iterable<Row>) t.getRows()) {
                        if (!r.g) continue;
                        r.b(r.d() -
                                        p.n().getPageInfo().getPageGutter().getSize());
                        for (Cell c : (Iterable<Cell>) r.getCells()) {
                            c.a(c.b() -
                                             p.n().getPageInfo().getPageGutter()
                                                     .getSize());
                            for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                                pt.c(pt.p() -
                                                  p.n().getPageInfo().getPageGutter().getSize());
                                if (pt.n() == null) {
                                    pt.a(p.n());
                                }
                                restoreOuterMargins(pt);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds back the inner margin at every level of a table. Like shiftInnerMargins it skips rows
     * whose flag g is not set.
     */
    private static void restoreInnerMargins(Paragraph par) {
        Paragraph apl = par;

        if (apl instanceof Table) {
            Table t = (Table) apl;


            for (Row r : (Iterable<Row>) t.getRows()) {
                if (!r.g) continue;
                r.b(r.d() +
                                par.n().getPageInfo().getMargin().getInner());
                for (Cell c : (Iterable<Cell>) r.getCells()) {
                    c.a(c.b() +
                                     par.n().getPageInfo().getMargin().getInner());
                    for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                        pt.c(pt.p() +
                                          par.n().getPageInfo().getMargin().getInner());
                        // As in the shift methods, a nested paragraph without n() receives the
                        // outer one's before the recursive call reads it.
                        if (pt.n() == null) {
                            pt.a(par.n());
                        }
                        restoreInnerMargins(pt);
                    }
                }
            }
        }
    }

    /**
     * Subtracts the outer margin at every level of a table, reversing shiftOuterMargins. This also
     * skips rows whose flag g is not set.
     */
    private static void restoreOuterMargins(Paragraph apl) {
        if (apl instanceof Table) {
            Table t = (Table) apl;


            for (Row r : (Iterable<Row>) t.getRows()) {
                if (!r.g) continue;
                r.b(r.d() -
                                apl.n().getPageInfo().getMargin().getOuter());
                for (Cell c : (Iterable<Cell>) r.getCells()) {
                    c.a(c.b() -
                                     apl.n().getPageInfo().getMargin().getOuter());
                    for (Paragraph pt : (Iterable<Paragraph>) c.getParagraphs()) {
                        pt.c(pt.p() -
                                          apl.n().getPageInfo().getMargin().getOuter());
                        if (pt.n() == null) {
                            pt.a(apl.n());
                        }
                        restoreOuterMargins(pt);
                    }
                }
            }
        }
    }


    /** {@link #createPage} under the image layout's name. */
    static ResourceRegistry startPage(Pdf doc, Section sct, PositionCursor cursor) {
        // All side effects of createPage apply. The counters advance, and when doc.f() is set the
        // previous page is drawn and ended.
        return createPage(doc, sct, cursor);
    }

    /** {@link #getLastPage} under the image layout's name. */
    static ResourceRegistry getPageLayout(Pdf doc) {
        return getLastPage(doc);
    }

    /** {@link #createPage} under the graph writer's name. */
    static ResourceRegistry createNewPage(Pdf doc, Section sct, PositionCursor cursor) {
        return createPage(doc, sct, cursor);
    }

    /**
     * Creates a new page.
     */
    static ResourceRegistry createPage(Pdf doc, Section sct, PositionCursor MaxwidthTotalLineWidth) {
        // Taken before the new page is linked in, so it is the page that precedes this one, or
        // null for the first page.
        ResourceRegistry prvPg = getLastPage(doc);
        // l() is raised by one through d(), and the new value becomes currentPage.index. sct.e_3
        // counts the pages createPage has made for this section, and computePageNumber adds these
        // counts up.
        doc.d(doc.l() +1);
        sct.e_3 += 1;
        ResourceRegistry currentPage;
        currentPage = new ResourceRegistry();

        currentPage.setPreviousPage(prvPg);
        // g is set right after this block, so SectionInitializer runs only for the first page
        // createPage makes in a section. flowToNextColumn also reads g.
        if (!sct.g) {
            //This is first page in Section, first prepare the section
            SectionInitializer.initialize(sct, null);
        }

        sct.g = true;
        // Computed after e_3 was raised, so the first page of a section that restarts numbering
        // gets number 1.
        currentPage.setPageNumber(computePageNumber(doc, sct));

        currentPage.index = doc.l();

        // Add rotating value
        currentPage.setRotation(sct.getPageRotatingAngle());

        //
        // List down this page on the document pages list
        // - if pages List is null then this will be the fist page
        //
        if (doc.f() == null) {
            // With doc.f() null, pages form a chain starting at k(). The new page is appended
            // after walking to its end, so each call walks every page made so far.
            if (doc.k() != null)
            {{  // append the page after the last one
                // Walks to the last page from k(), the same way getLastPage found prvPg above.
                ResourceRegistry lp = doc.k();
                while (lp.getNextPage() != null) {
                    lp = lp.getNextPage();
                }
                lp.setNextPage(currentPage);
            }}
            else doc.b(currentPage);
        }
        else
        {{
            // With doc.f() set, the page held by k() has its header/footer and body paragraphs
            // drawn and its page ended by renderPageParagraphs, and the new page is then passed to
            // b().
            if (doc.k() != null)
            {
                // render and clear the paragraphs of the previous page
                renderPageParagraphs (doc, doc.k());
            }

            doc.b(currentPage);
        }}

        // Setup background
        if (sct.getBackgroundImageFile() != null) {
            //load the image to get dimensions
            PdfImages.applyBackgroundImageType(sct);
            //check bk image type
            if (sct.getBackgroundImageType() == 11) {
                // applyBackgroundImageType settles the type first, and the two rejected type
                // values fail before any image data is read.
                throw new IllegalStateException("Please set background image file type." +
                                                " The background image file is: " +
                                                sct.getBackgroundImageFile());
            } else if (sct.getBackgroundImageType() == 0) {
                throw new IllegalStateException("CCITT image can't be used as background image.");
            }

            // fillSize writes the loaded image's size into this object, and the size is all that
            // is used from the image here.
            SizeF imgSize = new SizeF();
            try {
                p iis;
                // http and https addresses are opened through JavaNet.a with the document-wide
                // request timeout, and the stream is closed in finally even when decoding fails.
                // Any other value is loaded as a local file.
                if (StringExtensions.startsWith(sct.getBackgroundImageFile(), "http://") ||
                    StringExtensions.startsWith(sct.getBackgroundImageFile(), "https://")) {
                    iis = JavaNet.a(sct.getBackgroundImageFile(), Pdf.getTimeOutOfFileWebRequest());

                    try {
                        ImageUtil.loadImageFromStream(iis, sct.getBackgroundImageFile())
                                .fillSize(imgSize);
                    } finally {
                        iis.close();
                    }
                } else {
                    ImageUtil.loadImage(sct.getBackgroundImageFile()).fillSize(
                            imgSize);
                }
            } catch (Exception fe) {
                // The catch names com.aspose.ms.System.Exception, imported above, not
                // java.lang.Exception. Only that type and its subtypes are turned into this
                // IllegalStateException, and the caught exception is not attached as its cause.
                throw new IllegalStateException(
                        StringExtensions.concat(new String[]{"Couldn't open background image file: ",
                                                 sct.getBackgroundImageFile()}));
            }

            // update the page width and height
            // use original image width and height to fill the whole page width and height
            if (sct.getBackgroundImageFixedWidth() != 0) {
                // A fixed width sets the scale to that width divided by the image width. With a
                // fixed width of 600 and an image 1200 by 1600, the scale is 0.5 and the page
                // becomes 600 by 800. Without a fixed width, the registry's existing scale is
                // used.
                currentPage.setBackgroundImageScale(sct.getBackgroundImageFixedWidth() / imgSize.getWidth());
            }

            // The section's page info is overwritten, so later pages of this section, and the size
            // read back below, take the scaled image size.
            sct.getPageInfo().setPageWidth(
                    imgSize.getWidth() * currentPage.getBackgroundImageScale());
            MaxwidthTotalLineWidth.setPageWidth(imgSize.getWidth() * currentPage.getBackgroundImageScale());

            sct.getPageInfo().setPageHeight(
                    imgSize.getHeight() * currentPage.getBackgroundImageScale());
            MaxwidthTotalLineWidth.setPageHeight(imgSize.getHeight() * currentPage.getBackgroundImageScale());

            // store the background image info
            currentPage.setBackgroundImageFile(sct.getBackgroundImageFile());
            // The page keeps the file, type and black-and-white flag, which renderPage uses to
            // load and place the image when the page is drawn.
            currentPage.setBackgroundImageType(sct.getBackgroundImageType());
            currentPage.setBackgroundImageBlackWhite(sct.isBackgroundImageBlackWhite());
        }

        // Set page dimensions
        MaxwidthTotalLineWidth.setPageWidth(sct.getPageInfo().getPageWidth());
        MaxwidthTotalLineWidth.setPageHeight(sct.getPageInfo().getPageHeight());

        // if landscape page then apply width and height
        if (sct.isLandscape() && MaxwidthTotalLineWidth.getPageWidth() < MaxwidthTotalLineWidth.getPageHeight()) {
            // Landscape swaps only a size that is taller than it is wide. 595 by 842 becomes 842
            // by 595, while a square or already wider size is left as it is.
            float tempFloat = MaxwidthTotalLineWidth.getPageWidth();
            MaxwidthTotalLineWidth.setPageWidth(MaxwidthTotalLineWidth.getPageHeight());
            MaxwidthTotalLineWidth.setPageHeight(tempFloat);
        }

        // Set margin settings and initialize line positions
        MaxwidthTotalLineWidth.getMargin().setLeft(sct.getPageInfo().getMargin().getLeft());
        MaxwidthTotalLineWidth.getMargin().setRight(sct.getPageInfo().getMargin().getRight());
        MaxwidthTotalLineWidth.getMargin().setTop(sct.getPageInfo().getMargin().getTop());
        MaxwidthTotalLineWidth.getMargin().setBottom(sct.getPageInfo().getMargin().getBottom());
        // The bottom limit starts at the bottom margin; reserved space, footers and heading
        // heights raise it later.
        MaxwidthTotalLineWidth.setBottomLimit(sct.getPageInfo().getMargin().getBottom());

        // Page Specific Layout Info
        if ((currentPage.getPageNumber() == 1) && (sct.getFirstPageInfo() != null)) {
            // set width and height for PDF file
            if (sct.getFirstPageInfo().getPageWidth() > 0) {
                // The first-page overrides apply when the number from computePageNumber is 1, so a
                // section that continues numbering from an earlier one never uses them. They come
                // after the landscape swap and are not swapped. A width or height applies only
                // when positive, a margin only when nonzero, and the bottom limit follows a
                // nonzero bottom margin.
                MaxwidthTotalLineWidth.setPageWidth(sct.getFirstPageInfo().getPageWidth());
            }
            if (sct.getFirstPageInfo().getPageHeight() > 0) {
                MaxwidthTotalLineWidth.setPageHeight(sct.getFirstPageInfo().getPageHeight());
            }
            // set margins for PDF file
            if (sct.getFirstPageInfo().getMargin().getLeft() != 0) {
                MaxwidthTotalLineWidth.getMargin().setLeft(
                        sct.getFirstPageInfo().getMargin().getLeft());
            }
            if (sct.getFirstPageInfo().getMargin().getRight() != 0) {
                MaxwidthTotalLineWidth.getMargin().setRight(
                        sct.getFirstPageInfo().getMargin().getRight());
            }
            if (sct.getFirstPageInfo().getMargin().getTop() != 0) {
                MaxwidthTotalLineWidth.getMargin().setTop(
                        sct.getFirstPageInfo().getMargin().getTop());
            }
            if (sct.getFirstPageInfo().getMargin().getBottom() != 0) {
                MaxwidthTotalLineWidth.getMargin().setBottom(
                        sct.getFirstPageInfo().getMargin().getBottom());
            }
            if (sct.getFirstPageInfo().getMargin().getBottom() != 0) {
                MaxwidthTotalLineWidth.setBottomLimit(
                        sct.getFirstPageInfo().getMargin().getBottom());
            }
        }
        // save line information to page local info
        currentPage.setPageWidth(MaxwidthTotalLineWidth.getPageWidth());
        // The page registry stores its own size and margins as set so far; applyHeadersAndFooters
        // raises these margins again for header and footer spacing.
        currentPage.setPageHeight(MaxwidthTotalLineWidth.getPageHeight());
        currentPage.getMargin().setLeft(MaxwidthTotalLineWidth.getMargin().getLeft());
        currentPage.getMargin().setRight(MaxwidthTotalLineWidth.getMargin().getRight());
        currentPage.getMargin().setTop(MaxwidthTotalLineWidth.getMargin().getTop());
        currentPage.getMargin().setBottom(MaxwidthTotalLineWidth.getMargin().getBottom());

        ResourceRegistry tempcurrentPage = currentPage;
        int pgcnt = 1;
        // Counts pages by following previous links back to the first, so the third page in the
        // chain gets 3. This chain position, not the computed page number, is what the
        // reserved-page test compares.
        while (tempcurrentPage.getPreviousPage() != null) {
            tempcurrentPage = tempcurrentPage.getPreviousPage();
            pgcnt = pgcnt + 1;
        }

        int lastpage = pgcnt;
        MaxwidthTotalLineWidth.setPageCount(lastpage);
        // reserve the extra bottom space on the requested page
        if ((MaxwidthTotalLineWidth.getReservedPageNumber() == lastpage) &&
            (MaxwidthTotalLineWidth.getReservedBottomSpace() != -1)) {
            // Extra bottom space goes into both the bottom margin and the bottom limit, only on
            // the page whose chain position equals getReservedPageNumber and only when the space
            // is not −1. A bottom margin of 72 with 50 reserved becomes 122.
            MaxwidthTotalLineWidth.getMargin().setBottom(MaxwidthTotalLineWidth.getMargin().getBottom()
                                                 + MaxwidthTotalLineWidth.getReservedBottomSpace());
            MaxwidthTotalLineWidth.setBottomLimit(MaxwidthTotalLineWidth.getBottomLimit() +
                                               MaxwidthTotalLineWidth.getReservedBottomSpace());
            // The page registry's bottom margin follows, so it matches the cursor's.
            currentPage.getMargin().setBottom(MaxwidthTotalLineWidth.getMargin().getBottom());
        }

        // Set background color for this page
        currentPage.getBackgroundColors().add(sct.getBackgroundColor(),
                                                  MaxwidthTotalLineWidth.getCurrentY());


        //Copy Border And Margins
        if (sct.getPageInfo().getPageBorder() != null) {
            // The page receives the result of deepClone rather than the section's own BorderInfo.
            // A null section border leaves the page without one, while the border margin is always
            // taken.
            currentPage.setPageBorder(Operators.as(sct
                    .getPageInfo().getPageBorder().deepClone(), BorderInfo.class));
        }
        currentPage.setPageBorderMargin(Operators.as(sct.getPageInfo().getPageBorderMargin().deepClone(), MarginInfo.class));

        // Setup the drawing cursor and update the left margin
        MaxwidthTotalLineWidth.setCurrentX(MaxwidthTotalLineWidth.getMargin().getLeft());
        // X goes to the left margin and Y to the page height less the top margin, so 842 − 72 =
        // 770, which also becomes the column top. The background color entry above was recorded
        // earlier, so it holds the cursor's Y from before this move.
        MaxwidthTotalLineWidth.setCurrentY(MaxwidthTotalLineWidth.getPageHeight() - MaxwidthTotalLineWidth.getMargin().getTop());
        MaxwidthTotalLineWidth.setColumnTop(MaxwidthTotalLineWidth.getCurrentY());

        // reset column information
        sct.getColumnInfo().a(0);

        if (sct.getColumnInfo().getColumnCount() > 1) {
            // With more than one column, the width comes from the column info's array a at index
            // a(); a single column keeps the cursor's existing width.
            MaxwidthTotalLineWidth.setColumnWidth(sct.getColumnInfo().a[sct
                    .getColumnInfo().a()]);
        }

        // The section's headers and footers are laid out with its first page (once each): their
        // paragraphs get their places and their spacing, which applyHeadersAndFooters reads.
        for (HeaderFooter hf : new HeaderFooter[] { sct.getOddHeader(), sct.getEvenHeader(), sct.getAdditionalOddHeader(), sct.getAdditionalEvenHeader() })
            HeaderFooterXml.layoutHeaderFooter(doc, sct, hf, MaxwidthTotalLineWidth, true);
        // Footers go through the same call with false. All eight slots are passed whether or not
        // the section defines them.
        for (HeaderFooter hf : new HeaderFooter[] { sct.getOddFooter(), sct.getEvenFooter(), sct.getAdditionalOddFooter(), sct.getAdditionalEvenFooter() })
            HeaderFooterXml.layoutHeaderFooter(doc, sct, hf, MaxwidthTotalLineWidth, false);

        // Runs after the layout calls above, and raises this page's top and bottom margins and the
        // cursor's Y and bottom limit for the slots that apply.
        applyHeadersAndFooters(sct, MaxwidthTotalLineWidth, currentPage);

        // add page
        doc.a(currentPage);

        // render the page's free elements at once
        if (doc.f() != null)
        {
            // With doc.f() set, the new page is drawn at once with WallpaperPages true, so only
            // backgrounds, fixed paragraphs, header/footer paragraphs and the border are written
            // now. renderPage skips endPage in this mode, and the body is left for
            // renderPageParagraphs when the next page is created.
            renderPage (doc.h(), doc, currentPage, true);
        }

        // store the page section
        currentPage.setSection(sct);

        // i is reset to false and c is emptied for every new page; flowToNextColumn does the same
        // for every new column.
        doc.i = false;

        doc.c.clear();

        // set the heading top fix of document
        if (doc.f != null && doc.f.size() > 0) {
            // d_3 keeps the bottom limit from before any heading height is added, so
            // flowToNextColumn can restore it instead of adding heading height twice. Headings are
            // measured on the cursor returned by DocumentBase.a, given the same context, and their
            // height raises the bottom limit.
            doc.d_3 = MaxwidthTotalLineWidth.getBottomLimit();

            PositionCursor workCursor  = DocumentBase.a(MaxwidthTotalLineWidth);
            workCursor.context = MaxwidthTotalLineWidth.context;
            float hHeight = ColumnLayout.measureHeadings(doc, sct, workCursor);
            MaxwidthTotalLineWidth.setBottomLimit(MaxwidthTotalLineWidth.getBottomLimit() + hHeight);

            // Compare last y position with the bottom limit and move on if no room is left
            if (MaxwidthTotalLineWidth.getCurrentY() < MaxwidthTotalLineWidth.getBottomLimit() + 0.1f) {
                // The 0.1 tolerance counts a Y within a tenth of the limit as full. A bottom limit
                // of 72, heading height 700 and Y 770 give 770 < 772.1, so layout moves on to the
                // next column or page.
                flowToNextColumn(doc, sct, MaxwidthTotalLineWidth);
            }
        }

        // direct mode: flush the buffered output once the limit is reached
        if (doc.B()) {
            //Local variables
            Pdf content = doc;

            //main body
            m tempLine = Operators.as(content.f(), m.class);

            // Item type 0 counts calls. Once A() has reached getDirectModeItemsCount, the object
            // from f() is passed to a(), emptied with setLength(0), and e(0) is called; below the
            // count, e() receives A() + 1.
            if (content.getDirectModeItemType() == 0) {
                if (content.A() >= content.getDirectModeItemsCount()) {
                    content.a(tempLine);

                    tempLine.setLength(0L);

                    content.e(0);
                } else {
                    content.e(content.A() + 1);
                }
            } else if (content.getDirectModeItemType() == 1 &&
                       tempLine.getLength() >= content.getDirectModeItemsCount()) {
                // copy the bytes beyond the limit into a new memory stream
                m newLine;
                // Item type 1 limits by length. With a limit of 1000 and a length of 1300, the 300
                // entries past offset 1000 are written into a new m, the old one is cut to 1000
                // and passed to a(), and the new one is handed on through the a overload that
                // takes p.
                newLine = new m();

                newLine.write (tempLine.b(), content.getDirectModeItemsCount(),
                                   Convert.toInt32(Long.valueOf(tempLine.getLength() -
                                                                  content.getDirectModeItemsCount())));

                // cut the old memory stream at the limit
                tempLine.setLength(content.getDirectModeItemsCount());

                // write the old memory stream
                content.a(tempLine); 

                // continue with the new memory stream
                content.a((p) newLine);
            }
        }
        return currentPage;
    }

    /**
     * Moves the cursor to the next column of the section, or to a new page when the last column is
     * in use. It repeats while the pending headings leave no room above the bottom limit.
     * createPage can call back into this method, and this loop stops right after calling
     * createPage.
     */
    static void flowToNextColumn(Pdf doc, Section newSection,
                                 PositionCursor MaxwidthTotalLineWidth) {
        // With fewer than two columns, or with the index already at the last column, a page is
        // created only when the index equals the count less one, as for a single-column section at
        // index 0. An index beyond the last column stops without a new page.
        do {
            // Check different types of multi-column layout reset cases
            if ((newSection.getColumnInfo().getColumnCount() <= 1) ||
                (newSection.getColumnInfo().a() >=
                 newSection.getColumnInfo().getColumnCount() - 1)) {
                // check if we are on last column
                if (newSection.getColumnInfo().a() ==
                    newSection.getColumnInfo().getColumnCount() - 1) {
                    // Time to flow content to next page
                    createPage(doc, newSection, MaxwidthTotalLineWidth);
                }
                break;
            }

            // Use the previous section's column top unless a new column was requested
            if (!newSection.isNewColumn() && !newSection.g &&
                doc.getSections().indexOf(newSection) > 0) {
                // A section that is not the first, did not ask for a new column and has not had g
                // set by createPage starts its column at the previous section's page height less
                // that section's top margin.
                Section prevSec = doc.getSections().get_Item(
                        doc.getSections().indexOf(newSection) - 1);
                MaxwidthTotalLineWidth.setColumnTop(prevSec.getPageInfo().getPageHeight() -
                                                   prevSec.getPageInfo().getMargin().getTop());
            }

            // Y returns to the column top. The index then advances, and X and width are read from
            // arrays c and a at the new index, so with three columns index 0 moves to 1 and takes
            // c[1] and a[1].
            MaxwidthTotalLineWidth.setCurrentY(MaxwidthTotalLineWidth.getColumnTop());

            // move to the next column
            newSection.getColumnInfo().a(
                    newSection.getColumnInfo().a() + 1);

            // set the LLX and Width  of column
            MaxwidthTotalLineWidth.setCurrentX(
                    newSection.getColumnInfo().c[newSection.getColumnInfo().a()]);
            MaxwidthTotalLineWidth.setColumnWidth(
                    newSection.getColumnInfo().a[newSection.getColumnInfo().a()]);

            // Reset for each new column, as createPage does for each new page.
            doc.i = false;

            // set the heading top fix of document
            if (doc.f.size() > 0) {
                // Restores the limit that createPage saved in d_3 before heading height is added
                // again, so heights do not pile up from column to column.
                MaxwidthTotalLineWidth.setBottomLimit(doc.d_3);
            }

            doc.c.clear();

            // check if there are elements to render
            if (doc.f.size() <= 0) {
                // With no pending headings there is nothing to measure, and the new column is
                // accepted as it is.
                break;
            }

            PositionCursor workCursor  = DocumentBase.a(MaxwidthTotalLineWidth);
            workCursor.context = MaxwidthTotalLineWidth.context;

            // Measured on a cursor from DocumentBase.a with the same context, then added to the
            // bottom limit. The loop condition compares Y with this limit using the same 0.1
            // tolerance as createPage.
            float hHeight = ColumnLayout.measureHeadings(doc, newSection, workCursor);

            MaxwidthTotalLineWidth.setBottomLimit(MaxwidthTotalLineWidth.getBottomLimit() + hHeight);

            // Compare last y position with the bottom limit
        } while (MaxwidthTotalLineWidth.getCurrentY() < MaxwidthTotalLineWidth.getBottomLimit() + 0.1f);
    }

    /**
     * Chooses header and footer slots by page number: even numbers use the even and additional
     * even slots, odd numbers the odd ones. Each accepted slot raises the top or bottom margin by
     * the spacing in its field a and hands its paragraphs to the page. With a null page registry,
     * only the cursor's margins, Y and bottom limit change.
     */
    public static void applyHeadersAndFooters(Section newSection, PositionCursor MaxwidthTotalLineWidth,
                                              ResourceRegistry currentPage) {
        boolean isFirstPage = false;
        int isEvenPage = 1;
        int parIndex = 0;
        int index = 0;

        if (currentPage != null) {
            // isEvenPage holds the page number itself: the registry's number when a page is given,
            // otherwise the section's e_3.
            isEvenPage = currentPage.getPageNumber();
        } else {
            //page number
            isEvenPage = newSection.e_3;
        }

        // A page counts as first when its number equals the section's f, and never when
        // isNewPage() is false. First-only slots then apply only there, subsequent-only slots
        // everywhere else, and last-page-only slots never through this method.
        if (isEvenPage == newSection.f) {
            isFirstPage = true;
        }

        if (newSection.isNewPage() == false) {
            isFirstPage = false;
        }

        // The parity of the page number picks the slot family; the even family's steps below are
        // repeated for odd pages in the else branch.
        if ((isEvenPage % 2) == 0) {
            // Header
            if ((newSection.getEvenHeader() != null) &&
                (newSection.getEvenHeader().getParagraphs() != null) &&
                (!(newSection.getEvenHeader().isFirstPageOnly() == true &&
                   isFirstPage == false) &&
                 (newSection.getEvenHeader().isLastPageOnly() == false) &&
                 !(newSection.getEvenHeader().isSubsequentPagesOnly() == true &&
                   isFirstPage == true))) {
                // get and update the header spacing
                if (newSection.getEvenHeader().a > 0) {
                    // An accepted header with spacing adds it to the top margin and resets Y just
                    // below it. A top of 72 plus a 30 header gives 102 and Y = 842 − 102 = 740; an
                    // additional header of 30 takes the top to 132.
                    MaxwidthTotalLineWidth.getMargin()
                            .setTop(MaxwidthTotalLineWidth.getMargin().getTop()
                                    + newSection.getEvenHeader().a);

                    // The page registry's top margin is kept equal to the cursor's.
                    if (currentPage != null) {
                        currentPage.getMargin().setTop(MaxwidthTotalLineWidth.getMargin().getTop());
                    }

                    MaxwidthTotalLineWidth.setCurrentY(MaxwidthTotalLineWidth.getPageHeight() -
                            MaxwidthTotalLineWidth.getMargin().getTop());
                }

                // check if element added to current page
                // add the paragraphs list in the current page free element
                // collection
                if (currentPage != null) {
                    // The list is created on first use. Paragraphs are appended in slot order
                    // (header, footer, additional header, additional footer), and renderPage and
                    // renderPageParagraphs draw them in that order.
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (parIndex = 0; parIndex < newSection.getEvenHeader()
                            .getParagraphs().size();
                         parIndex++) {
                        currentPage.getHeaderFooterParagraphs().a(
                                newSection.getEvenHeader().getParagraphs().get_Item(
                                        parIndex));
                    }

                    // mergeHeaderFooter moves the slot's b and c lists into the page's primary and
                    // secondary fixed paragraph lists.
                    mergeHeaderFooter(currentPage, newSection.getEvenHeader());
                }
            }

            // Footer
            if ((newSection.getEvenFooter() != null) &&
                !(newSection.getEvenFooter().isFirstPageOnly() == true &&
                  isFirstPage == false) &&
                (newSection.getEvenFooter().isLastPageOnly() == false) &&
                !(newSection.getEvenFooter().isSubsequentPagesOnly() == true &&
                  isFirstPage == true)) {
                // get and update the footer size
                if (newSection.getEvenFooter().a > 0) {
                    // Footer spacing raises the bottom margin, and the bottom limit is then set to
                    // the new margin, replacing its earlier value. A bottom of 72 with a 40 footer
                    // gives 112 for both.
                    MaxwidthTotalLineWidth.getMargin()
                            .setBottom(MaxwidthTotalLineWidth.getMargin().getBottom()
                                       + newSection.getEvenFooter().a);
                    if (currentPage != null) {
                        currentPage.getMargin().setBottom(MaxwidthTotalLineWidth.getMargin().getBottom());
                    }

                    MaxwidthTotalLineWidth.setBottomLimit(MaxwidthTotalLineWidth.getMargin().getBottom());
                }

                // check if element added to current page
                // if yes then add the paragraphs list in the current page free
                // element collection
                if (currentPage != null) {
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (index = 0; index < newSection.getEvenFooter()
                            .getParagraphs().size();
                         index++) {
                        currentPage.getHeaderFooterParagraphs().a(
                                newSection.getEvenFooter().getParagraphs().get_Item(
                                        index));
                    }

                    mergeHeaderFooter(currentPage, newSection.getEvenFooter());
                }
            }

            // The additional even header gets the same checks and effects as the even header, so
            // its spacing stacks on top of the even header's.
            if (newSection.getAdditionalEvenHeader() != null &&
                newSection.getAdditionalEvenHeader().getParagraphs() != null &&
                !(newSection.getAdditionalEvenHeader().isFirstPageOnly() == true &&
                  isFirstPage == false) &&
                (newSection.getAdditionalEvenHeader().isLastPageOnly() == false) &&
                !(newSection.getAdditionalEvenHeader()
                        .isSubsequentPagesOnly() == true && isFirstPage == true)) {
                // get and update the header spacing
                if (newSection.getAdditionalEvenHeader().a > 0) {
                    MaxwidthTotalLineWidth.getMargin()
                            .setTop(MaxwidthTotalLineWidth.getMargin().getTop()
                                    + newSection.getAdditionalEvenHeader().a);

                    if (currentPage != null) {
                        currentPage.getMargin().setTop(MaxwidthTotalLineWidth.getMargin().getTop());
                    }

                    MaxwidthTotalLineWidth.setCurrentY(MaxwidthTotalLineWidth.getPageHeight() -
                            MaxwidthTotalLineWidth.getMargin().getTop());
                }

                // check if element added to current page
                // if yes then add the paragraphs list in the current page free
                // element
                // collection
                if (currentPage != null) {
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (parIndex = 0; parIndex <
                                       newSection.getAdditionalEvenHeader()
                            .getParagraphs().size(); parIndex++) {
                        currentPage.getHeaderFooterParagraphs().a(
                                newSection.getAdditionalEvenHeader()
                                        .getParagraphs().get_Item(parIndex));
                    }

                    mergeHeaderFooter(currentPage,
                                           newSection.getAdditionalEvenHeader());
                }
            }

            // The additional even footer stacks its spacing on top of the even footer's in the
            // same way.
            if ((newSection.getAdditionalEvenFooter() != null) &&
                !(newSection.getAdditionalEvenFooter().isFirstPageOnly() ==
                  true && isFirstPage == false) &&
                (newSection.getAdditionalEvenFooter().isLastPageOnly() == false)
                && !(newSection.getAdditionalEvenFooter()
                    .isSubsequentPagesOnly() == true &&
                     isFirstPage == true)) {
                // get and update the footer size
                if (newSection.getAdditionalEvenFooter().a > 0) {
                    MaxwidthTotalLineWidth.getMargin()
                            .setBottom(MaxwidthTotalLineWidth.getMargin().getBottom()
                                       + newSection.getAdditionalEvenFooter().a);
                    if (currentPage != null) {
                        currentPage.getMargin().setBottom(MaxwidthTotalLineWidth.getMargin().getBottom());
                    }

                    MaxwidthTotalLineWidth.setBottomLimit(MaxwidthTotalLineWidth.getMargin().getBottom());
                }

                // check if element added to current page
                // if yes then add the paragraphs list in the current page free
                // element
                // collection
                if (currentPage != null) {
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (index = 0; index < newSection.getAdditionalEvenFooter()
                            .getParagraphs().size();
                         index++) {
                        currentPage.getHeaderFooterParagraphs().a(
                                newSection.getAdditionalEvenFooter()
                                        .getParagraphs().get_Item(index));
                    }

                    mergeHeaderFooter(currentPage,
                                           newSection.getAdditionalEvenFooter());
                }
            }
        } else {
            // Header
            if (newSection.getOddHeader() != null &&
                !(newSection.getOddHeader().isFirstPageOnly() == true &&
                  isFirstPage == false) &&
                (newSection.getOddHeader().isLastPageOnly() == false) &&
                !(newSection.getOddHeader().isSubsequentPagesOnly() == true &&
                  isFirstPage == true)) {
                // get and update the header spacing
                if (newSection.getOddHeader().a > 0) {
                    // Odd pages repeat the even-page steps with the odd and additional odd slots,
                    // in the same order.
                    MaxwidthTotalLineWidth.getMargin()
                            .setTop(MaxwidthTotalLineWidth.getMargin().getTop()
                                    + newSection.getOddHeader().a);

                    if (currentPage != null) {
                        currentPage.getMargin().setTop(MaxwidthTotalLineWidth.getMargin().getTop());
                    }

                    MaxwidthTotalLineWidth.setCurrentY(MaxwidthTotalLineWidth.getPageHeight() -
                            MaxwidthTotalLineWidth.getMargin().getTop());
                }

                // check if element added to current page
                // if yes then add the paragraphs list in the current page free
                // element collection
                if (currentPage != null) {
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (index = 0; index < newSection.getOddHeader()
                            .getParagraphs().size(); index++) {
                        currentPage.getHeaderFooterParagraphs().a(
                                newSection.getOddHeader().getParagraphs().get_Item(
                                        index));
                    }

                    mergeHeaderFooter(currentPage, newSection.getOddHeader());
                }
            }

            // Footer
            if (newSection.getOddFooter() != null &&
                !(newSection.getOddFooter().isFirstPageOnly() == true &&
                  isFirstPage == false) &&
                (newSection.getOddFooter().isLastPageOnly() == false) &&
                !(newSection.getOddFooter().isSubsequentPagesOnly() == true &&
                  isFirstPage == true)) {
                // get and update the footer size
                if (newSection.getOddFooter().a > 0) {
                    MaxwidthTotalLineWidth.getMargin()
                            .setBottom(MaxwidthTotalLineWidth.getMargin().getBottom()
                                       + newSection.getOddFooter().a);

                    if (currentPage != null) {
                        currentPage.getMargin().setBottom(MaxwidthTotalLineWidth.getMargin()
                                .getBottom());
                    }
                    MaxwidthTotalLineWidth.setBottomLimit(MaxwidthTotalLineWidth.getMargin().getBottom());
                }

                // check if element added to current page
                // if yes then add the paragraphs list in the current page
                // element collection
                if (currentPage != null) {
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (index = 0; index < newSection.getOddFooter()
                            .getParagraphs().size();
                         index++) {
                        currentPage.getHeaderFooterParagraphs().a(
                                newSection.getOddFooter().getParagraphs()
                                        .get_Item(index));
                    }

                    mergeHeaderFooter(currentPage, newSection.getOddFooter());
                }
            }

            if ((newSection.getAdditionalOddHeader() != null) &&
                !(newSection.getAdditionalOddHeader().isFirstPageOnly() == true
                  && isFirstPage == false) &&
                (newSection.getAdditionalOddHeader().isLastPageOnly() == false)
                && !(newSection.getAdditionalOddHeader()
                    .isSubsequentPagesOnly() == true &&
                     isFirstPage == true)) {
                // get and update the header spacing
                if (newSection.getAdditionalOddHeader().a > 0) {
                    MaxwidthTotalLineWidth.getMargin()
                            .setTop(MaxwidthTotalLineWidth.getMargin().getTop()
                                    + newSection.getAdditionalOddHeader().a);

                    if (currentPage != null) {
                        currentPage.getMargin().setTop(MaxwidthTotalLineWidth.getMargin().getTop());
                    }

                    MaxwidthTotalLineWidth.setCurrentY(MaxwidthTotalLineWidth.getPageHeight() -
                            MaxwidthTotalLineWidth.getMargin().getTop());
                }

                // check if element added to current page
                // if yes then add the paragraphs list in the current page free
                // element collection
                if (currentPage != null) {
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (parIndex = 0; parIndex <
                                       newSection.getAdditionalOddHeader()
                            .getParagraphs().size(); parIndex++) {
                        currentPage.getHeaderFooterParagraphs().a(
                                newSection.getAdditionalOddHeader()
                                        .getParagraphs().get_Item(parIndex));
                    }

                    mergeHeaderFooter(currentPage,
                                           newSection.getAdditionalOddHeader());
                }
            }

            //Additional Footer
            if (newSection.getAdditionalOddFooter() != null &&
                !(newSection.getAdditionalOddFooter().isFirstPageOnly() ==
                  true && isFirstPage == false) &&
                (newSection.getAdditionalOddFooter().isLastPageOnly() == false)
                && !(newSection.getAdditionalOddFooter()
                    .isSubsequentPagesOnly() == true &&
                     isFirstPage == true)) {
                // get and update the footer size
                if (newSection.getAdditionalOddFooter().a > 0) {
                    MaxwidthTotalLineWidth.getMargin()
                            .setBottom(MaxwidthTotalLineWidth.getMargin().getBottom()
                                       + newSection
                                    .getAdditionalOddFooter().a);

                    if (currentPage != null) {
                        currentPage.getMargin().setBottom(
                                MaxwidthTotalLineWidth.getMargin().getBottom());
                    }
                    MaxwidthTotalLineWidth.setBottomLimit(MaxwidthTotalLineWidth.getMargin().getBottom());
                }

                // check if element added to current page
                // if yes then add the paragraphs list in the current
                // page free element collection
                if (currentPage != null) {
                    if (currentPage.getHeaderFooterParagraphs() == null) {
                        currentPage.setHeaderFooterParagraphs(new Paragraphs());
                    }

                    for (index = 0; index <
                                    newSection.getAdditionalOddFooter()
                            .getParagraphs().size();
                         index++) {
                        currentPage
                                .getHeaderFooterParagraphs()
                                .a(
                                        newSection.getAdditionalOddFooter()
                                                .getParagraphs().get_Item(
                                                index));
                    }

                    mergeHeaderFooter(currentPage,
                                           newSection.getAdditionalOddFooter());
                }
            }
        }
    }

    // Get last page of document
    static ResourceRegistry getLastPage(Pdf doc) {
        //Local variables
        ResourceRegistry pg = doc.k();

        // Returns null when there is no page; otherwise it follows next links from k() to the end,
        // walking the whole chain on every call.
        if (pg == null) {
            return null;
        }


        while (pg.getNextPage() != null) {
            pg = pg.getNextPage();
        }
        return pg;
    }

    // Get page at given page number
    static ResourceRegistry getPageAt(Pdf doc, int pageNum) {
        //Local variables
        ResourceRegistry pg;

        // Page numbers here are 1-based positions in the chain. 0 or a negative number gives null,
        // and 3 follows two next links from k().
        if (pageNum <= 0) {
            return null;
        }

        pg = doc.k();

        if (pg == null) {
            return null;
        }

        int i;

        for (i = 1; i < pageNum; i++) {
            pg = pg.getNextPage();
        }
        return pg;
    }

    /**
     * Finishes a page that createPage held back when doc.f() is set; all drawing goes to
     * pdfDoc.h(). Header/footer paragraphs are shifted, drawn and shifted back as in renderPage,
     * then the body paragraphs are drawn. The page is ended with endPage in every case, and its
     * paragraph list is set to null whether or not it had entries.
     */
    public static void renderPageParagraphs(Pdf pdfDoc,
                                            ResourceRegistry tempResReg) {
        // draw the header and footer paragraphs
        // adjust the paragraph inner and outer margins
        if (tempResReg.getHeaderFooterParagraphs() != null && tempResReg.getHeaderFooterParagraphs().size() != 0) {
            for (Paragraph p : (Iterable<Paragraph>) tempResReg.getHeaderFooterParagraphs()) {
                p.g(true);
                p.b(tempResReg.getPageNumber());
            }

            for (Paragraph el : (Iterable<Paragraph>) tempResReg.getHeaderFooterParagraphs()) {
                // adjust paragraph inner and outer margins
                adjustParagraphMargins(el);

                if (el instanceof Text) {
                    TextElements.drawText(pdfDoc.h(), pdfDoc, (Text) el, tempResReg);
                } else if (el instanceof Graph) {
                    GraphWriter.writeGraph(pdfDoc, pdfDoc.h(),
                                                    (Graph) el);
                } else if (el instanceof Image) {
                    ImageElements.drawImage(pdfDoc, pdfDoc.h(),
                                                     (Image) el);
                } else if (el instanceof Table) {
                    TableReader.drawTable(pdfDoc.h(), pdfDoc,
                                                     (Table) el, tempResReg);
                }

                // rollback inner and outer margins
                restoreParagraphMargins(el);
            }
        }

        // draw the page paragraphs
        if (tempResReg.getParagraphs() != null && tempResReg.getParagraphs().size() != 0) {
            // Font settings are copied from the document onto the writer before any body paragraph
            // is drawn, so the drawing calls below see the document's current values.
            pdfDoc.h().fontNotFoundRaised = pdfDoc.isFontNotFoundExceptionThrown();


            pdfDoc.h().defaultFontName = pdfDoc.getDefaultFontName();

            pdfDoc.h().fontMapCached = pdfDoc.isTruetypeFontMapCached();
            pdfDoc.h().fontMapPath = pdfDoc.getTruetypeFontMapPath();
            pdfDoc.h().tempFolder = pdfDoc.getTempFolder();
            pdfDoc.h().fontOptions = pdfDoc.y();

            // Same type dispatch as renderPage, but without the inner, outer and gutter shifts and
            // without the preceding and following lists.
            for (Paragraph pg : (Iterable<Paragraph>) tempResReg.getParagraphs()) {
                // write text
                if (pg instanceof Heading) {
                    HeadingBuilder
                            .drawHeading(pdfDoc.h(), pdfDoc, (Heading) pg, tempResReg);
                } else if (pg instanceof Text) {
                    TextElements.drawText(pdfDoc.h(), pdfDoc, (Text) pg, tempResReg);
                } else if (pg instanceof Graph) {
                    // write Graph
                    GraphWriter.writeGraph(pdfDoc, pdfDoc.h(),
                                                    (Graph) pg);
                } else if (pg instanceof Table) {
                    // write Table
                    TableReader
                            .drawTable(pdfDoc.h(), pdfDoc, (Table) pg, tempResReg);
                } else if (pg instanceof Image) {
                    // write Image
                    ImageElements.drawImage(pdfDoc, pdfDoc.h(),
                                                     (Image) pg);
                } else if (pg instanceof Attachment) {
                    // write Attachment
                    AttachmentXmlLoader
                            .drawAttachment(pdfDoc.h(), (Attachment) pg);
                } else if (pg instanceof FormField) {
                    // write FormField
                    FormFieldBuilder.writeFormField(pdfDoc.h(), (FormField) pg);
                }
            }

            // write the page content
            PageWriter.endPage(pdfDoc.h());

            // Once the list is cleared, findElementByName no longer finds this page's body
            // paragraphs.
            tempResReg.setParagraphs((Paragraphs) null);
        } else {
            // write the page content
            PageWriter.endPage(pdfDoc.h());

            tempResReg.setParagraphs((Paragraphs) null);
        }
    }

    /**
     * Computes the page number by including all
     * the pages of the previous sections.
     */
    static int computePageNumber(Pdf doc, Section section) {
        //Local variables
        int pn = section.e_3; // page number in that section

        // search the previous sections if the current section
        // is not page numbering restarted
        int secIdx = doc.getSections().indexOf(section);

        //handle section's page number restart request
        if (!section.isPageNumberRestarted()) {


            int index;


            // Walks back over earlier sections, adding each one's e_3 and stopping after the first
            // that restarts numbering, whose count is still included. With sections A (3 pages,
            // restarted), B (2) and C (4, current, not restarted), the result is 4 + 2 + 3 = 9; if
            // B restarted, it would be 4 + 2 = 6. A section missing from the list gets index −1
            // and only its own count.
            for (index = secIdx - 1; index >= 0; index--) {
                // Add the number of pages of prev section
                pn += doc.getSections().get_Item(index).e_3;

                if (doc.getSections().get_Item(index).isPageNumberRestarted()) {
                    break;
                }
            }
        }
        return pn;
    }

    /**
     * Formats the given page number.
     */
    static String formatPageNumber(int pn, boolean isUpper) {
        //Local variables
        String pnStr = NumberFormatter.formatNumber(pn);

        // A non-empty result from formatNumber goes through StringExtensions.toLower with invariantCulture unless
        // isUpper is set. An empty result falls back to b_2.c.
        if (!StringExtensions.equals(pnStr, "")) {
            if (!isUpper) {
                pnStr = StringExtensions.toLower(pnStr, invariantCulture);
            }
        } else
        {
            // The fallback is the plain number from Int32Extensions.toString.
            pnStr = Int32Extensions.toString(pn);
        }

        return pnStr;
    }

    /**
     * Merge different type of HEADER/FOOTER in a single list in the corresponding ResourceRegistry paragraph list.
     *
     * @param resRegistry
     *            The resource dictionary object.
     * @param headerFooter
     *            The Header/Footer collection object.
     */
    private static void mergeHeaderFooter(ResourceRegistry resRegistry,
                                          HeaderFooter headerFooter) {
        // Each paragraph in b is flagged with g(true) and added through
        // FooterPositioner.addParagraph to the page's primary fixed list, which is created on
        // first use. renderPage draws that list before the body.
        if (headerFooter.b != null) {
            for (Paragraph p : (Iterable<Paragraph>) headerFooter.b) {
                p.g(true);
                if (resRegistry.primaryFixedParagraphs == null) {
                    resRegistry.primaryFixedParagraphs = new Paragraphs();
                }

                FooterPositioner.addParagraph(resRegistry.primaryFixedParagraphs, p);
            }
        }

        // Paragraphs in c go the same way into the secondary fixed list, which renderPage draws
        // right after the primary one.
        if (headerFooter.c != null) {
            for (Paragraph p : (Iterable<Paragraph>) headerFooter.c) {
                p.g(true);
                if (resRegistry.secondaryFixedParagraphs == null) {
                    resRegistry.secondaryFixedParagraphs = new Paragraphs();
                }

                FooterPositioner.addParagraph(resRegistry.secondaryFixedParagraphs, p);
            }
        }
    }

    /**
     * Finds a object with the specified name in
     * loaded Document instance.
     *
     * @param source
     *            The loaded document.
     * @param name
     *            Name of the object.
     * @return the object found, or null.
     */
    public static Object findElementByName(Pdf source, String name) {

        Object obj = null;

        // A null name returns null before any page is searched.
        if (name == null) {
            return null;
        }

        //loop through the page list
        for (ResourceRegistry pg = source.k(); pg != null; pg = pg.getNextPage()) {
            // look through the page paragraphs
            if (obj == null && pg.getParagraphs() != null) {
                // Each page's body list is checked first, then its header/footer list, and the
                // first match ends the walk. An earlier page therefore wins over a later one, and
                // on the same page a body paragraph wins over a header or footer. Pages whose body
                // list was set to null by renderPageParagraphs are searched only through their
                // header/footer list.
                obj = pg.getParagraphs().a(name);
            }
            // look through the header and footer paragraphs
            if (obj == null && pg.getHeaderFooterParagraphs() != null) {
                obj = pg.getHeaderFooterParagraphs().a(name);
            }
            if (obj != null) {
                break;
            }
        }
        return obj;
    }
}
