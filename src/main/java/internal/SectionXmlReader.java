/*
 * Builds a ListSection from a section element in XML and appends it to the pdf's section list.
 * readSection first copies page, text and graph defaults from the pdf into the new section. It
 * then applies the element's attributes, with each name and keyword compared case-insensitively
 * through the shared culture field. Finally it hands each child element to another reader (border,
 * title, header and footer, floating box, image, graph, text, table) or to readListLevelFormat,
 * which in turn calls readTextInfo for a TextInfo child. An invalid keyword for an enumerated
 * attribute always throws IllegalStateException, while unknown attribute or element names throw
 * only when the pdf has schema checking on bind enabled.
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Color;
import aspose.pdf.ListLevelFormat;
import aspose.pdf.ListSection;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Sections;
import aspose.pdf.TextInfo;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/**
 * This class reads hierarchical objects from XML document.
 */
final class SectionXmlReader {

    /**
     * Shared by every name and keyword comparison in this class. Each call passes true for
     * ignoring case, so "fontsize", "FontSize" and "FONTSIZE" all select the same branch.
     */
    private static CultureInfo culture = new CultureInfo("");

    // Reads Section from XML document.
    static void readSection(Pdf pdf, com.aspose.ms.System.Xml.ly xmlReader) {
        // readSection builds one section in three stages: defaults copied from the pdf, then
        // attribute overrides, then child elements until the matching ListSection end node. An
        // attribute overrides a copied default only when its value is not blank.
        ListSection section;

        // create the section
        section = new ListSection(pdf);
        // The section gets its own empty Paragraphs collection before any child reader is handed
        // this section.
        section.setParagraphs(new Paragraphs());

        // Copy some settings from the pdf
        section.getPageInfo().getMargin().setLeft(pdf.getPageSetup().getMargin().getLeft());
        // Each margin side is copied separately from the pdf page setup. The PageMargin attributes
        // below replace sides one at a time, so a section that sets only PageMarginTop keeps the
        // pdf's left, right and bottom margins.
        section.getPageInfo().getMargin().setRight(pdf.getPageSetup().getMargin().getRight());
        section.getPageInfo().getMargin().setBottom(pdf.getPageSetup().getMargin().getBottom());
        section.getPageInfo().getMargin().setTop(pdf.getPageSetup().getMargin().getTop());

        // Page height and width also start from the pdf page setup. The PageHeight and PageWidth
        // attributes replace them later, and IsLandscape does not swap them in this method.
        section.getPageInfo().setPageHeight(pdf.getPageSetup().getPageHeight());
        section.getPageInfo().setPageWidth(pdf.getPageSetup().getPageWidth());
        // deepClone gives the section its own TextInfo. The font and text attributes below
        // therefore change only this section and leave pdf.getTextInfo() as it was.
        section.setTextInfo(Operators.as(pdf.getTextInfo().deepClone(), TextInfo.class));
        // Graph settings are copied value by value: line width, both dash lengths and the fill
        // flag. The LineWidth and Dash attributes below override them.
        section.getGraphInfo().setLineWidth(pdf.getGraphInfo().getLineWidth());
        section.getGraphInfo().setDashLengthInBlack(pdf.getGraphInfo().getDashLengthInBlack());
        section.getGraphInfo().setDashLengthInWhite(pdf.getGraphInfo().getDashLengthInWhite());
        section.getGraphInfo().isFilled(pdf.getGraphInfo().isFilled());
        // copyColor receives the section's existing color object first and the pdf's second.
        // GraphColor below then writes into that same section-owned object instead of replacing
        // it.
        ColorParser.copyColor(section.getGraphInfo().getColor(), pdf.getGraphInfo().getColor());
        ColorParser.copyColor(section.getGraphInfo().getFillColor(), pdf.getGraphInfo().getFillColor());
        // The first-line indent and the spacing flag also start as the pdf's values. The
        // FirstLineIndent and IsSpaced attributes override them.
        section.setFirstLineIndent(pdf.getFirstLineIndent());
        section.isSpaced(pdf.isSpaced());

        // The pdf may not have a Sections list yet. The first section read creates it, and later
        // sections append in the order they are read.
        if (pdf.getSections() == null) {
            pdf.setSections(new Sections());
        }
        // The section is added before any attribute is parsed. If a later invalid value throws, a
        // partly filled section is already in the pdf's list.
        pdf.getSections().add(section);

        // create a format provider used when parsing number
        NumberFormatInfo formatInfo = new CultureInfo("en-US", false).getNumberFormat();

        // read the section properties
        boolean moveNext;
        moveNext = xmlReader.h();
        while (moveNext) {
            // get the name of the current attribute
            String attribute = xmlReader.u();
            // The name and value are read once per pass, and every branch below tests only these
            // two strings.
            String value = xmlReader.C();
            // A blank or whitespace-only value is skipped entirely, so FontSize="  " leaves the
            // size cloned from the pdf. moveNext is refreshed here because continue bypasses the
            // refresh at the bottom of the loop.
            if ((value == null) || (StringExtensions.trim(value).length() == 0)) {
                moveNext = xmlReader.i();
                continue;
            }

            // Names are tested in a chain of case-insensitive compares. Only the first matching
            // branch runs for each attribute, and an unmatched name reaches the xmlns test at the
            // end.
            if (StringExtensions.compare(attribute, "ListType", true, culture) == 0) {
                if (StringExtensions.compare(value, "TableOfContents", true, culture) == 0) {
                    // ListType maps TableOfContents to 0, ListOfTables to 1 and ListOfFigures to
                    // 2. Any other text throws at once.
                    section.setListType(0);
                } else if (StringExtensions.compare(value, "ListOfTables", true, culture) == 0) {
                    section.setListType(1);
                } else if (StringExtensions.compare(value, "ListOfFigures", true, culture) == 0) {
                    section.setListType(2);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid ListType value: ",
                                    value}));
                }
            } else if (StringExtensions.compare(attribute, "PageMarginTop", true, culture) == 0) {
                section.getPageInfo().getMargin().setTop(DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute, "PageMarginBottom", true, culture) ==
                       0) {
                section.getPageInfo().getMargin().setBottom(DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute, "PageMarginLeft", true, culture) == 0) {
                section.getPageInfo().getMargin().setLeft(DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute, "PageMarginRight", true, culture) == 0) {
                section.getPageInfo().getMargin().setRight(DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute,
                    "PageBorderMarginTop", true, culture) == 0) {
                // The PageBorderMargin sides are set only when given. This method copies no values
                // for them from the pdf, unlike the page margins.
                section.getPageInfo().getPageBorderMargin().setTop(
                        DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute,
                    "PageBorderMarginBottom", true, culture) == 0) {
                section.getPageInfo().getPageBorderMargin().setBottom(
                        DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute,
                    "PageBorderMarginLeft", true, culture) == 0) {
                section.getPageInfo().getPageBorderMargin().setLeft(
                        DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute,
                    "PageBorderMarginRight", true, culture) == 0) {
                section.getPageInfo().getPageBorderMargin().setRight(
                        DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute, "FontSize", true, culture) == 0) {
                // The parsed double is cast to float, so digits beyond float precision are
                // dropped. For example, "10.5" becomes 10.5f.
                section.getTextInfo().setFontSize((
                        float) Convert.toDouble(value, formatInfo));
            } else if (StringExtensions.compare(attribute, "FontName", true, culture) == 0) {
                // The font name and the font file attributes below are stored as written. The
                // blank test above trims only a copy, so surrounding spaces reach the setter
                // unchanged.
                section.getTextInfo().setFontName(value);
            } else if (StringExtensions.compare(attribute, "TruetypeFontFileName", true, culture) == 0) {
                section.getTextInfo().setTruetypeFontFileName(value);
            } else if (StringExtensions.compare(attribute, "IsUnicode", true, culture) == 0) {
                // Boolean attributes go through Convert.toBoolean, so the text must be a boolean
                // word such as true or false. Other text fails the conversion instead of
                // defaulting to false.
                section.getTextInfo().isUnicode(
                        Convert.toBoolean(
                                value));
            } else if (StringExtensions.compare(attribute, "FontAfmFile", true, culture) == 0) {
                section.getTextInfo().setFontAfmFile(value);
            } else if (StringExtensions.compare(attribute, "FontPfmFile", true, culture) == 0) {
                section.getTextInfo().setFontPfmFile(value);
            } else if (StringExtensions.compare(attribute, "FontOutlineFile", true, culture) == 0) {
                section.getTextInfo().setFontOutlineFile(value);
            } else if (StringExtensions.compare(attribute, "FontEncodingFile", true, culture) == 0) {
                section.getTextInfo().setFontEncodingFile(value);
            } else if (StringExtensions.compare(attribute,
                    "IsTrueTypeFontBold", true, culture) == 0) {
                section.getTextInfo().isTrueTypeFontBold(
                        Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute,
                    "IsTrueTypeFontItalic", true, culture) == 0) {
                section.getTextInfo().isTrueTypeFontItalic(
                        Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute,
                    "IsCaptionLabelNeeded", true, culture) == 0) {
                // IsCaptionLabelNeeded is set on the section itself, not on its TextInfo like the
                // neighbouring font flags.
                section.isCaptionLabelNeeded(
                        Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "FontEncoding", true, culture) == 0) {
                section.getTextInfo().setFontEncoding(value);
            } else if (StringExtensions.compare(attribute, "IsFontEmbedded", true, culture) == 0) {
                section.getTextInfo().isFontEmbedded(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "Alignment", true, culture) == 0) {
                // convert the lowercase/uppercase string to the real string
                if (StringExtensions.compare(value, "left", true, culture) == 0) {
                    // Section alignment accepts only left (0), center (1) and right (2). Justify
                    // and FullJustify, which readTextInfo maps to 3 and 4, throw here.
                    section.getTextInfo().setAlignment(0);
                } else if (StringExtensions.compare(value, "center", true, culture) ==
                           0) {
                    section.getTextInfo().setAlignment(1);
                } else if (StringExtensions.compare(value, "right", true, culture) == 0) {
                    section.getTextInfo().setAlignment(2);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid alignment value: ",
                                    value}));
                }
            } else if (StringExtensions.compare(attribute, "IsUnderline", true, culture) == 0) {
                section.getTextInfo().isUnderline(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "BackgroundColor", true, culture) == 0) {
                // BackgroundColor gets a new Color that parseColorInto then fills. By contrast,
                // TextColor stores the object that parseColor returns, and GraphColor fills the
                // graph info's existing color.
                section.setBackgroundColor(new Color());
                ColorParser.parseColorInto(section.getBackgroundColor(), value);
            } else if (StringExtensions.compare(attribute, "IsDisabled", true, culture) == 0) {
                // IsDisabled and IsNewPage are plain flags on the section and need no conversion
                // beyond the boolean parse.
                section.isDisabled(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "IsNewPage", true, culture) == 0) {
                section.isNewPage(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "IsOverline", true, culture) == 0) {
                section.getTextInfo().isOverline(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "IsStrikeOut", true, culture) == 0) {
                section.getTextInfo().isStrikeOut(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "CharSpace", true, culture) == 0) {
                // CharSpace, WordSpace and LineSpacing use the same en-US parse and float cast as
                // FontSize.
                section.getTextInfo().setCharSpace((float) Convert.toDouble(
                        value, formatInfo));
            } else if (StringExtensions.compare(attribute, "WordSpace", true, culture) ==
                       0) {
                section.getTextInfo().setWordSpace((float) Convert.toDouble(
                        value, formatInfo));
            } else if (StringExtensions.compare(attribute, "LineSpacing", true, culture) == 0) {
                section.getTextInfo().setLineSpacing((float) Convert.toDouble(
                        value, formatInfo));
            } else if (StringExtensions.compare(attribute, "RenderingMode", true, culture) == 0) {
                // convert the string to the real string
                if (StringExtensions.compare(value, "FillText", true, culture) == 0) {
                    // RenderingMode maps FillText to 0, StrokeText to 1, FillStrokeText to 2 and
                    // InvisibleText to 3. readTextInfo uses the same mapping.
                    section.getTextInfo().setRenderingMode(0);
                } else if (StringExtensions.compare(value, "StrokeText", true, culture) ==
                           0) {
                    section.getTextInfo().setRenderingMode(1);
                } else if (StringExtensions.compare(value, "FillStrokeText", true, culture) ==
                           0) {
                    section.getTextInfo().setRenderingMode(2);
                } else if (StringExtensions.compare(value, "InvisibleText", true, culture) ==
                           0) {
                    section.getTextInfo().setRenderingMode(3);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid text rendering mode: ",
                                    value}));
                }
            } else if (StringExtensions.compare(attribute, "TextColor", true, culture) == 0) {
                // TextColor replaces the color of the cloned TextInfo with the object that
                // parseColor returns.
                section.getTextInfo().setColor(ColorParser.parseColor(value));
            } else if (StringExtensions.compare(attribute, "GraphColor", true, culture) == 0) {
                // GraphColor writes into the color object that was filled from the pdf's graph
                // color above, so it replaces that copied value.
                ColorParser.parseColorInto(section.getGraphInfo().getColor(), value);
            } else if (StringExtensions.compare(attribute, "LineWidth", true, culture) ==
                       0) {
                // LineWidth overrides the width copied from the pdf, after the en-US parse and
                // float cast.
                section.getGraphInfo().setLineWidth((float) Convert.toDouble(
                        value, formatInfo));
            } else if (StringExtensions.compare(attribute, "Dash", true, culture) == 0) {
                // Part 0 sets the black dash length and part 1 the white one, so "3 2" gives
                // black 3 and white 2. A single part sets both.
                String[] values = StringExtensions.split(
                        value, new char[]{' '});
                // The index expression picks index 0 for a one-part value. Parts after the second
                // are never read, so "3 2 5" acts like "3 2".
                section.getGraphInfo().setDashLengthInBlack((float) Convert.toDouble(values[0], formatInfo));
                section.getGraphInfo().setDashLengthInWhite((float) Convert.toDouble(values[values.length > 1 ? 1 : 0], formatInfo));
            } else if (StringExtensions.compare(attribute,
                    "FirstLineIndent", true, culture) == 0) {
                // The value is parsed as an integer without formatInfo, so it expects whole-number
                // text such as 20.
                section.setFirstLineIndent(Convert.toInt32(value));
            } else if (StringExtensions.compare(attribute, "IsSpaced", true, culture) == 0) {
                section.isSpaced(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "IsLandscape", true, culture) == 0) {
                // IsLandscape only sets the flag. The stored PageWidth and PageHeight stay as they
                // are.
                section.isLandscape(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "PageWidth", true, culture) == 0) {
                section.getPageInfo().setPageWidth((float) Convert.toDouble(
                        value, formatInfo));
            } else if (StringExtensions.compare(attribute, "PageHeight", true, culture) == 0) {
                section.getPageInfo().setPageHeight((float) Convert.toDouble(
                        value, formatInfo));
            } else if (StringExtensions.compare(attribute, "ID", true, culture) == 0) {
                // The ID is stored as written. The unknown-attribute message below shows it only
                // if ID appears earlier on the same element.
                section.setID(value);
            } else if (StringExtensions.compare(attribute,
                    "BackgroundImageFile", true, culture) == 0) {
                // The image file name is stored without checks. BackgroundImageType is a separate
                // attribute, and the two are not compared.
                section.setBackgroundImageFile(value);
            } else if (StringExtensions.compare(attribute,
                    "BackgroundImageType", true, culture) == 0) {
                // convert the lowercase/uppercase string to the real string
                if (StringExtensions.compare(value, "jpeg", true, culture) == 0) {
                    // The codes do not follow the order of the branches: ccitt 0, gif 1, jpeg 2,
                    // png 3, tiff 4, bmp 5, emf 6, exif 7, icon 8, wmf 9. Only these ten names are
                    // accepted, so "jpg" throws.
                    section.setBackgroundImageType(2);
                } else if (StringExtensions.compare(value, "gif", true, culture) == 0) {
                    section.setBackgroundImageType(1);
                } else if (StringExtensions.compare(value, "png", true, culture) == 0) {
                    section.setBackgroundImageType(3);
                } else if (StringExtensions.compare(value, "tiff", true, culture) == 0) {
                    section.setBackgroundImageType(4);
                } else if (StringExtensions.compare(value, "ccitt", true, culture) == 0) {
                    section.setBackgroundImageType(0);
                } else if (StringExtensions.compare(value, "bmp", true, culture) == 0) {
                    section.setBackgroundImageType(5);
                } else if (StringExtensions.compare(value, "emf", true, culture) == 0) {
                    section.setBackgroundImageType(6);
                } else if (StringExtensions.compare(value, "exif", true, culture) == 0) {
                    section.setBackgroundImageType(7);
                } else if (StringExtensions.compare(value, "wmf", true, culture) == 0) {
                    section.setBackgroundImageType(9);
                } else if (StringExtensions.compare(value, "icon", true, culture) == 0) {
                    section.setBackgroundImageType(8);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid background image file type: ",
                                    value}));
                }
            } else if (StringExtensions.compare(attribute,
                    "BackgroundImageFixedWidth", true, culture) == 0) {
                // BackgroundImageFixedWidth passes its text to DocumentBase.a, as the margin
                // attributes do.
                section.setBackgroundImageFixedWidth(DocumentBase.a(value));
            } else if (StringExtensions.compare(attribute,
                    "IsBackgroundImageBlackWhite", true, culture) == 0) {
                section.isBackgroundImageBlackWhite(Convert.toBoolean(value));
            } else if (StringExtensions.compare(attribute, "xmlns", true, culture) != 0) {
                // unknown attribute
                if (pdf.isXmlSchemaCheckedOnBind()) {
                    // An xmlns attribute matches no branch and is ignored. Any other unknown name
                    // throws only when isXmlSchemaCheckedOnBind is true and is otherwise ignored.
                    // The message appends section.getID() only if an ID was read earlier;
                    // otherwise an empty string is used.
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Unknown attribute in Section element. The attribute name is ",
                                    attribute, section.getID() == null ? "" : section
                                                    .getID(),
                                    "."}));
                }
            }

            // Every pass that does not throw and is not skipped as blank ends here, refreshing
            // moveNext for the loop test.
            moveNext = xmlReader.i();
        }

        // When s() reports true, readSection returns with only the defaults and attributes applied
        // and no child node read.
        if (xmlReader.s()) {
            return;
        }

        // read the subelements
        while (xmlReader.j()) {
            // skip comments
            if (xmlReader.x() == 8) {
                continue;
            }

            // is it end of element ?
            if ((xmlReader.x() == 15) && (StringExtensions.compare(xmlReader.u(),
                    "ListSection", true, culture) == 0)) {
                // Reading stops only on a kind-15 node named ListSection. A kind-15 node with any
                // other name goes on to the next test and is skipped because it is not kind 1.
                break;
            }

            // is it a start element
            if (xmlReader.x() != 1) {
                // Only kind-1 nodes reach the name dispatch below.
                continue;
            }

            // PageBorder gets a new BorderInfo that parseBorder fills from the reader. A second
            // PageBorder element replaces the first.
            if (StringExtensions.compare(xmlReader.u(), "PageBorder", true, culture) == 0) {
                section.getPageInfo().setPageBorder(new BorderInfo());
                BorderRenderer.parseBorder(section.getPageInfo().getPageBorder(),
                        xmlReader);
            } else if (StringExtensions.compare(xmlReader.u(), "Title", true, culture) == 0) {
                // Title is built by createText with 8 as its fifth argument, and the result is
                // stored on the section. The Text branch below passes 0 and ignores the returned
                // value.
                section.setTitle(TextElements.createText(pdf, section, null, null, 8,
                        xmlReader, null));
            } else if (StringExtensions.compare(xmlReader.u(), "ListLevelFormat", true, culture) == 0) {
                // A ListLevelFormat child is read by the private method below, which writes into
                // this section's list format array.
                readListLevelFormat(pdf, section, xmlReader);
            } else if (StringExtensions.compare(xmlReader.u(), "Header", true, culture) == 0) {
                // Header and Footer share one parser, told apart by the last argument: true for
                // Header, false for Footer.
                HeaderFooterXml.parseHeaderFooter(pdf, section, xmlReader, true);
            } else if (StringExtensions.compare(xmlReader.u(), "Footer", true, culture) == 0) {
                HeaderFooterXml.parseHeaderFooter(pdf, section, xmlReader, false);
            } else if (StringExtensions.compare(xmlReader.u(), "PageBorder", true, culture) == 0) {
                section.getPageInfo().setPageBorder(new BorderInfo());
                BorderRenderer.parseBorder(section.getPageInfo().getPageBorder(),
                        xmlReader);
            } else if (StringExtensions.compare(xmlReader.u(), "FloatingBox", true, culture) ==
                       0) {
                // FloatingBox, Image, Graph, Text and Table readers all get the pdf, this section,
                // null for the next two arguments, 0 and the same reader. Each one continues from
                // the reader's current position.
                FloatingBoxBuilder.readFloatingBox(pdf, section, null, null, xmlReader, 0);
            } else if (StringExtensions.compare(xmlReader.u(), "Image", true, culture) == 0) {
                ImageElements.readImage(
                        pdf, section, null, null, 0, xmlReader, null,
                        null, null);
            } else if (StringExtensions.compare(xmlReader.u(), "Graph", true, culture) == 0) {
                GraphWriter.readGraph(pdf, section, null, null, 0, xmlReader, null);
            } else if (StringExtensions.compare(xmlReader.u(), "Text", true, culture) == 0) {
                TextElements.createText(pdf, section, null, null, 0, xmlReader, null);
            } else if (StringExtensions.compare(xmlReader.u(), "Table", true, culture) == 0) {
                TableReader.readTable(pdf, section, null, null, 0, xmlReader, null);
            } else if (pdf.isXmlSchemaCheckedOnBind()) {
                throw new IllegalStateException(
                        StringExtensions.concat(new String[]{"Unknown sub element in Section element. The element name is ",
                                xmlReader.u(), "."}));
            }
        }
    }

    // Reads list level format object from the XML document.
    private static void readListLevelFormat(Pdf pdf, ListSection section,
            com.aspose.ms.System.Xml.ly xmlReader) {

        // read the attributes
        ListLevelFormat listLevelFormat = null;
        // leftMargin is kept locally and written to the format only after both attribute passes
        // end.
        float leftMargin = 0;
        boolean moveNext;
        // The Level attribute is read first, so the other attributes may appear in any order.
        moveNext = xmlReader.h();
        // The first pass looks only at Level. Level is one-based, so Level="2" selects get_Item(1)
        // of the section's list format array.
        while (moveNext) {
            String levelValue = xmlReader.C();
            // Level is trimmed only for the blank test. Convert.toInt32 then receives the
            // untrimmed text.
            if ((StringExtensions.compare(xmlReader.u(), "Level", true, culture) == 0) && (levelValue != null)
                    && (StringExtensions.trim(levelValue).length() != 0)) {
                // A Level that is not integer text fails here, before any other attribute of this
                // element is applied.
                int level = Convert.toInt32(levelValue);

                // ensure that the constrain of size of the array is not violated
                if (section.getListFormatArray().getLength() < level) {
                    // When the array length is below the level, a() is called once before
                    // indexing. For example, length 3 with Level 4 leads to one call.
                    section.getListFormatArray().a();
                }

                // get the list format element
                listLevelFormat = section.getListFormatArray().get_Item(level - 1);
            }
            // moveNext is refreshed from the reader so the first pass can stop.
            moveNext = xmlReader.i();
        }
        // The second pass restarts the same sequence over all attributes, including Level, which
        // it matches and then ignores.
        moveNext = xmlReader.h();
        while (moveNext) {
            // get the name of the current attribute
            String attribute = xmlReader.u();
            String value = xmlReader.C();
            // Blank values are skipped as in readSection, with moveNext refreshed before continue.
            if ((value == null) || (StringExtensions.trim(value).length() == 0)) {
                moveNext = xmlReader.i();
                continue;
            }

            // read a property
            if (StringExtensions.compare(attribute, "Level", true, culture) == 0) {
                // Level has already been read before the other attributes.
            } // read the tab leader type
            else if (StringExtensions.compare(attribute, "TabLeaderType", true, culture) == 0) {
                // convert the string to the real string
                if (StringExtensions.compare(value, "Dash", true, culture) ==
                    0) {
                    // TabLeaderType maps Solid 0, Dash 1, Dot 2 and None 3. This and every Margin
                    // or SubsequentLinesIndent attribute write into the format chosen by Level.
                    // Level is read before them, so its place in the element does not matter.
                    listLevelFormat.setTabLeaderType(1);
                } else if (StringExtensions.compare(value, "Dot", true, culture) == 0) {
                    listLevelFormat.setTabLeaderType(2);
                } else if (StringExtensions.compare(value, "None", true, culture) ==
                           0) {
                    listLevelFormat.setTabLeaderType(3);
                } else if (StringExtensions.compare(value, "Solid", true, culture) == 0) {
                    listLevelFormat.setTabLeaderType(0);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid TabLeaderType: ",
                                    value}));
                }
            } // read the left margin
            else if (StringExtensions.compare(attribute, "LeftMargin", true, culture) == 0) {
                // LeftMargin differs from MarginLeft. LeftMargin goes to the local variable and is
                // applied later through setLeftMargin, while MarginLeft writes straight into the
                // format's Margin object. Both pass their text to DocumentBase.a.
                leftMargin = DocumentBase.a(value);
            } // read the margin left margin
            else if (StringExtensions.compare(attribute, "MarginLeft", true, culture) == 0) {
                listLevelFormat.getMargin().setLeft(DocumentBase.a(value));
            } // read the margin rightmargin
            else if (StringExtensions.compare(attribute, "MarginRight", true, culture) == 0) {
                listLevelFormat.getMargin().setRight(DocumentBase.a(value));
            } // read the margin bottommargin
            else if (StringExtensions.compare(attribute, "MarginBottom", true, culture) == 0) {
                listLevelFormat.getMargin().setBottom(DocumentBase.a(value));
            } // read the margintop margin
            else if (StringExtensions.compare(attribute, "MarginTop", true, culture) == 0) {
                listLevelFormat.getMargin().setTop(DocumentBase.a(value));
            } // read the subsequent lines indentation
            else if (StringExtensions.compare(attribute,
                    "SubsequentLinesIndent", true, culture) == 0) {
                // SubsequentLinesIndent is parsed as integer text without formatInfo, like
                // FirstLineIndent in readSection.
                listLevelFormat.setSubsequentLinesIndent(Convert.toInt32(value));
            } // an unknown attribute ?
            else if (pdf.isXmlSchemaCheckedOnBind()) {
                // Unknown ListLevelFormat attributes throw only under schema checking and are
                // otherwise ignored.
                throw new IllegalStateException(
                        StringExtensions.concat(new String[]{"Unknown attribute in ListLevelFormat element. The attribute name is ",
                                attribute, "."}));
            }

            moveNext = xmlReader.i();
        }

        // A missing or blank Level leaves listLevelFormat null, and this check turns that into an
        // error naming the missing attribute.
        if (listLevelFormat == null) {
            throw new IllegalStateException("Need attribute Level in ListLevelFormat element.");
        }

        // This line runs on every successful read, so an element without LeftMargin sets the
        // format's left margin to 0, the local default.
        listLevelFormat.setLeftMargin(leftMargin);

        // When s() reports true, there is no TextInfo child to read and the method returns.
        if (xmlReader.s()) {
            return;
        }

        // read the subelement
        while (xmlReader.j()) {
            // skip comments
            if (xmlReader.x() == 8) {
                continue;
            }

            // is it the end element
            if ((xmlReader.x() == 15) && (StringExtensions.compare(xmlReader.u(),
                    "ListLevelFormat", true, culture) == 0)) {
                // Reading stops on a kind-15 node named ListLevelFormat. Other nodes go on to the
                // kind-1 test below.
                break;
            }

            // is it a start element
            if (xmlReader.x() != 1) {
                continue;
            }

            // read the text info object
            if (StringExtensions.compare(xmlReader.u(), "TextInfo", true, culture) == 0) {
                // A TextInfo child fills the format's existing TextInfo in place. If several
                // TextInfo children are present, they are applied in order and later values
                // overwrite earlier ones.
                readTextInfo(pdf, listLevelFormat.getTextInfo(), xmlReader);
            } // an unknown sub-element ?
            else if (pdf.isXmlSchemaCheckedOnBind()) {
                // Unknown child elements throw only under schema checking; otherwise the loop
                // moves on.
                throw new IllegalStateException(
                        StringExtensions.concat(new String[]{"Unknown sub element in ListLevelFormat element. The element name is ",
                                xmlReader.u(), "."}));
            }
        }
    }

    // Reads Text Info from the XML document.
    static void readTextInfo(Pdf pdf, TextInfo destTextInfo,
            com.aspose.ms.System.Xml.ly xmlReader) {

        // create a format provider used when parsing numbers
        NumberFormatInfo formatInfo = new CultureInfo("en-US", false).getNumberFormat();

        // read attributes
        boolean moveNext;
        // readTextInfo writes attributes only into the caller's destTextInfo and reads no child
        // elements. Attributes absent from the element keep whatever destTextInfo already held.
        // Numbers use the en-US format created above.
        moveNext = xmlReader.h();
        while (moveNext) {
            // get the name of the current attribute
            String attribute = xmlReader.u();
            // Name and value are taken once per pass, as in readSection.
            String value = xmlReader.C();
            // A blank value leaves the destTextInfo property unchanged.
            if ((value == null) || (StringExtensions.trim(value).length() == 0)) {
                moveNext = xmlReader.i();
                continue;
            }

            // get the value of the current attribute and set the appropriate value
            // read Font Size
            if (StringExtensions.compare(attribute, "FontSize", true, culture) == 0) {
                // FontSize is parsed with the en-US format and cast to float, so "9.5" becomes
                // 9.5f.
                destTextInfo.setFontSize((float) Convert.toDouble(value, formatInfo));
            } //  read Font Name
            else if (StringExtensions.compare(attribute, "FontName", true, culture) == 0) {
                destTextInfo.setFontName(value);
            } // read Is Baseline
            else if (StringExtensions.compare(attribute, "IsBaseline", true, culture) == 0) {
                // IsBaseline, IsRoman and IsCapRoman are accepted here but not by readSection,
                // where they would count as unknown attributes.
                destTextInfo.isBaseline(
                        Convert.toBoolean(value));
            } // read True Type Font File Name
            else if (StringExtensions.compare(attribute, "TruetypeFontFileName", true, culture) == 0) {
                destTextInfo.setTruetypeFontFileName(value);
            } // read Is Unicode
            else if (StringExtensions.compare(attribute, "IsUnicode", true, culture) == 0) {
                destTextInfo.isUnicode(Convert.toBoolean(value));
            } // read Font Afm File
            else if (StringExtensions.compare(attribute, "FontAfmFile", true, culture) == 0) {
                destTextInfo.setFontAfmFile(value);
            } // read Font Pfm File
            else if (StringExtensions.compare(attribute, "FontPfmFile", true, culture) == 0) {
                destTextInfo.setFontPfmFile(value);
            } // read Font Outline file
            else if (StringExtensions.compare(attribute, "FontOutlineFile", true, culture) == 0) {
                destTextInfo.setFontOutlineFile(value);
            } // read Font Encoding file
            else if (StringExtensions.compare(attribute, "FontEncodingFile", true, culture) == 0) {
                destTextInfo.setFontEncodingFile(value);
            } // read Font is True Type Font Bold
            else if (StringExtensions.compare(attribute,
                    "IsTrueTypeFontBold", true, culture) == 0) {
                destTextInfo.isTrueTypeFontBold(Convert.toBoolean(value));
            } // read Font is True Type Font Italic
            else if (StringExtensions.compare(attribute,
                    "IsTrueTypeFontItalic", true, culture) == 0) {
                destTextInfo.isTrueTypeFontItalic(Convert.toBoolean(value));
            } // read Font encoding
            else if (StringExtensions.compare(attribute, "FontEncoding", true, culture) == 0) {
                destTextInfo.setFontEncoding(value);
            } // read Font is embedded
            else if (StringExtensions.compare(attribute, "IsFontEmbedded", true, culture) == 0) {
                destTextInfo.isFontEmbedded(Convert.toBoolean(value));
            } // read the alignment
            else if (StringExtensions.compare(attribute, "Alignment", true, culture) == 0) {
                // convert the string to the real string
                if (StringExtensions.compare(value, "left", true, culture) == 0) {
                    // Alignment here accepts two more keywords than in readSection: Justify maps
                    // to 3 and FullJustify to 4. Any other keyword throws.
                    destTextInfo.setAlignment(0);
                } else if (StringExtensions.compare(value, "center", true, culture) ==
                           0) {
                    destTextInfo.setAlignment(1);
                } else if (StringExtensions.compare(value, "right", true, culture) == 0) {
                    destTextInfo.setAlignment(2);
                } else if (StringExtensions.compare(value, "Justify", true, culture) == 0) {
                    destTextInfo.setAlignment(3);
                } else if (StringExtensions.compare(value, "FullJustify", true, culture) == 0) {
                    destTextInfo.setAlignment(4);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid alignment value: ",
                                    value}));
                }
            } // is underline
            else if (StringExtensions.compare(attribute, "IsUnderline", true, culture) == 0) {
                destTextInfo.isUnderline(Convert.toBoolean(value));
            } // is overline
            else if (StringExtensions.compare(attribute, "IsOverline", true, culture) == 0) {
                destTextInfo.isOverline(Convert.toBoolean(value));
            } // is strike out
            else if (StringExtensions.compare(attribute, "IsStrikeOut", true, culture) == 0) {
                destTextInfo.isStrikeOut(Convert.toBoolean(value));
            } // char space
            else if (StringExtensions.compare(attribute, "CharSpace", true, culture) == 0) {
                // The spacing values use the same parse and float cast as FontSize.
                destTextInfo.setCharSpace((float) Convert.toDouble(value, formatInfo));
            } // word space
            else if (StringExtensions.compare(attribute, "WordSpace", true, culture) ==
                     0) {
                destTextInfo.setWordSpace((float) Convert.toDouble(value, formatInfo));
            } // line spacing
            else if (StringExtensions.compare(attribute, "LineSpacing", true, culture) == 0) {
                destTextInfo.setLineSpacing((float) Convert.toDouble(value,
                        formatInfo));
            } // is roman numbers
            else if (StringExtensions.compare(attribute, "IsRoman", true, culture) == 0) {
                destTextInfo.isRoman(
                        Convert.toBoolean(value));
            } // is capital roman numbers
            else if (StringExtensions.compare(attribute, "IsCapRoman", true, culture) == 0) {
                destTextInfo.isCapRoman(Convert.toBoolean(value));
            } // rendering mode
            else if (StringExtensions.compare(attribute,
                    "RenderingMode", true, culture) == 0) {
                // convert the string to the real string
                if (StringExtensions.compare(value, "FillText", true, culture) ==
                    0) {
                    // RenderingMode uses the same four keywords and codes as readSection.
                    destTextInfo.setRenderingMode(0);
                } else if (StringExtensions.compare(value, "StrokeText", true, culture) ==
                           0) {
                    destTextInfo.setRenderingMode(1);
                } else if (StringExtensions.compare(value, "FillStrokeText", true, culture) ==
                           0) {
                    destTextInfo.setRenderingMode(2);
                } else if (StringExtensions.compare(value, "InvisibleText", true, culture) == 0) {
                    destTextInfo.setRenderingMode(3);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid text rendering mode: ",
                                    value}));
                }
            } else if (StringExtensions.compare(attribute,
                    "BackgroundColor", true, culture) == 0) {
                // BackgroundColor and Color both store the object that parseColor returns,
                // replacing the TextInfo's colors rather than filling them. The text color
                // attribute is named Color here and TextColor in readSection.
                destTextInfo.setBackgroundColor(ColorParser.parseColor(value));
            } else if (StringExtensions.compare(attribute, "Color", true, culture) == 0) {
                destTextInfo.setColor(ColorParser.parseColor(value));
            } // an unknown attribute ?
            else if (pdf.isXmlSchemaCheckedOnBind()) {
                // Unknown TextInfo attributes throw only under schema checking and are otherwise
                // ignored.
                throw new IllegalStateException(
                        StringExtensions.concat(new String[]{"Unknown attribute in TextInfo element. The attribute name is ",
                                attribute,
                                "."}));
            }
            // moveNext is refreshed after each applied attribute, and the method ends when it
            // becomes false.
            moveNext = xmlReader.i();
        }
    }
}
