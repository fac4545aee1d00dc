/*
 * Builds Text paragraphs from XML Text elements, lays them out on a page and writes their drawing
 * commands. createText starts a Text's style from a section, header/footer or cell parent and
 * appends it to that parent's paragraph list. It then applies the element's attributes over that
 * style and reads TextBorder, Segment and TabStops children. layoutText runs later with a
 * PositionCursor: it prepares and positions the paragraph, registers pattern color spaces, picks
 * block or segment layout and moves the cursor past the text. drawText writes the background
 * rectangle, border, text and leader lines between one save and restore of the graphics state,
 * using the values layout left on the Text.
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.FootNote;
import aspose.pdf.HeaderFooter;
import aspose.pdf.ListSection;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Segments;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.TextInfo;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Reads Text elements into Text objects, lays them out against a PositionCursor, and writes their
 * backgrounds, borders, text and leader lines to a ContentWriter.
 */
final class TextElements {

    /**
     * Every decimal attribute (FontSize, Opacity, CharSpace, WordSpace, LineSpacing,
     * RotatingAngle) is parsed with this en-US format, so a value such as 12.5 reads the same
     * whatever the JVM's default locale is.
     */
    private static NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();
    /**
     * Culture passed to every case-insensitive name and keyword comparison in createText, so
     * "fontsize" and "FontSize" both match.
     */
    private static CultureInfo culture = new CultureInfo("");

    /**
     * Creates the Text, attaches it to the parent chosen by parentType, then lets attributes
     * override the inherited style and reads child elements. parentSection is null-checked for
     * types 2 and 3, and footNote must be non-null for type 6. For a parentType other than 0, 1,
     * 2, 3 or 6, nothing is attached and the Text keeps its default TextInfo.
     */
    static Text createText(Pdf pdf, Section parentSection, HeaderFooter parentHeaderFooter, Cell parentCell, int parentType, com.aspose.ms.System.Xml.ly reader, FootNote footNote) {
        Text text = new Text();
        // For a section parent, style and spacing start from the section, and the paragraph list
        // is created on first use.
        if (parentType == 0) { // section
            text.setTextInfo(Operators.as(parentSection.getTextInfo().deepClone(), TextInfo.class));
            text.isSpaced(parentSection.isSpaced());
            if (parentSection.getParagraphs() == null) {
                parentSection.setParagraphs(new Paragraphs());
            }

            // A Text inside a ListSection is not appended to the list section's paragraphs by this
            // method.
            if (!(parentSection instanceof ListSection)) {
                parentSection.getParagraphs().a(text);
            }

        } else if (parentType == 1) { // header or footer
            // For a header/footer parent, the TextInfo is not replaced: each style property is
            // copied one by one onto the Text's existing TextInfo, and the color goes through
            // ColorParser.copyColor.
            text.getTextInfo().setAlignment(parentHeaderFooter.getTextInfo().getAlignment());
            text.getTextInfo().setCharSpace(parentHeaderFooter.getTextInfo().getCharSpace());
            text.getTextInfo().setFontEncoding(parentHeaderFooter.getTextInfo().getFontEncoding());
            text.getTextInfo().isFontEmbedded(parentHeaderFooter.getTextInfo().isFontEmbedded());
            text.getTextInfo().setFontName(parentHeaderFooter.getTextInfo().getFontName());
            text.getTextInfo().setTruetypeFontFileName(parentHeaderFooter.getTextInfo().getTruetypeFontFileName());
            text.getTextInfo().isUnicode(parentHeaderFooter.getTextInfo().isUnicode());
            text.getTextInfo().isTrueTypeFontBold(parentHeaderFooter.getTextInfo().isTrueTypeFontBold());
            text.getTextInfo().isTrueTypeFontItalic(parentHeaderFooter.getTextInfo().isTrueTypeFontItalic());
            text.getTextInfo().isOverline(parentHeaderFooter.getTextInfo().isOverline());
            text.getTextInfo().setRenderingMode(parentHeaderFooter.getTextInfo().getRenderingMode());
            text.getTextInfo().setFontSize(parentHeaderFooter.getTextInfo().getFontSize());
            text.getTextInfo().isStrikeOut(parentHeaderFooter.getTextInfo().isStrikeOut());
            text.getTextInfo().isUnderline(parentHeaderFooter.getTextInfo().isUnderline());
            text.getTextInfo().setWordSpace(parentHeaderFooter.getTextInfo().getWordSpace());
            text.getTextInfo().setLineSpacing(parentHeaderFooter.getTextInfo().getLineSpacing());
            ColorParser.copyColor(text.getTextInfo().getColor(), parentHeaderFooter.getTextInfo().getColor());

            if (parentHeaderFooter.getParagraphs() == null) {
                parentHeaderFooter.setParagraphs(new Paragraphs());
            }

            // Header/footer texts are appended in every case, unlike section texts.
            parentHeaderFooter.getParagraphs().a(text);

        } else if (parentType == 2) { // cell
            // For a cell parent, style starts from the cell's default text info, and spacing comes
            // from the section only when one is passed; otherwise the Text keeps its default
            // spacing.
            text.setTextInfo(Operators.as(parentCell.getDefaultCellTextInfo().deepClone(), TextInfo.class));

            if (parentSection != null) {
                text.isSpaced(parentSection.isSpaced());
            }

            if (parentCell.getParagraphs() == null) {
                parentCell.setParagraphs(new Paragraphs());
            }

            parentCell.getParagraphs().a(text);

        } else if (parentType == 3) {
            // parentType 3 takes the same steps as 2, but further down only type 2 hands
            // parentCell on to SegmentParser.readSegment.
            text.setTextInfo(Operators.as(parentCell.getDefaultCellTextInfo().deepClone(), TextInfo.class));

            if (parentSection != null) {
                text.isSpaced(parentSection.isSpaced());
            }

            if (parentCell.getParagraphs() == null) {
                parentCell.setParagraphs(new Paragraphs());
            }

            parentCell.getParagraphs().a(text);
        } else if (parentType == 6) { // footnote
            // For a footnote parent, no style is inherited: the Text keeps its default TextInfo
            // and is added to the footnote's paragraphs.
            if (footNote.getParagraphs() == null) {
                footNote.setParagraphs(new Paragraphs());
            }
            footNote.getParagraphs().add(text);
        }
        // Attributes are applied after the inherited style, so each one present overrides it. An
        // attribute with a null value, or one for which StringExtensions.trim gives an empty string, is skipped and
        // keeps the inherited value.
        for (boolean flag = reader.h(); flag; flag = reader.i()) {
            // The loop runs while h() and then i() return true; each pass reads one name into
            // attribute and its value into attributeValue.
            String attribute = reader.u();
            String attributeValue = reader.C();
            if (attributeValue != null && StringExtensions.trim(attributeValue).length() != 0) {
                // Names are tested case-insensitively in this fixed order, and the first match
                // wins, so the rest of the chain is not checked.
                if (StringExtensions.compare(attribute, "FontSize", true, culture) == 0) {
                    // The parsed double is narrowed to float, so "10.5" sets a font size of 10.5f.
                    text.getTextInfo().setFontSize((float)Convert.toDouble(attributeValue,  numberFormat));
                } else if (StringExtensions.compare(attribute, "Opacity", true, culture) == 0) {
                    text.setOpacity((float)Convert.toDouble(attributeValue,  numberFormat));
                } else if (StringExtensions.compare(attribute, "IsNeedRepeating", true, culture) == 0) {
                    // Flag attributes such as this one set properties on the Text itself, while
                    // font attributes like FontName below set its TextInfo.
                    text.isNeedRepeating(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsAutoHyphenated", true, culture) == 0) {
                    text.isAutoHyphenated(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "FontName", true, culture) == 0) {
                    text.getTextInfo().setFontName(attributeValue);
                } else if (StringExtensions.compare(attribute, "IsDisabled", true, culture) == 0) {
                    text.isDisabled(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "TruetypeFontFileName", true, culture) == 0) {
                    text.getTextInfo().setTruetypeFontFileName(attributeValue);
                } else if (StringExtensions.compare(attribute, "IsUnicode", true, culture) == 0) {
                    text.getTextInfo().isUnicode(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsRightToLeft", true, culture) == 0) {
                    text.getTextInfo().isRightToLeft(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsWidowOrphanControlEnabled", true, culture) == 0) {
                    text.isWidowOrphanControlEnabled(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsAlignedByWord", true, culture) == 0) {
                    text.isAlignedByWord(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "FontAfmFile", true, culture) == 0) {
                    text.getTextInfo().setFontAfmFile(attributeValue);
                } else if (StringExtensions.compare(attribute, "FontPfmFile", true, culture) == 0) {
                    text.getTextInfo().setFontPfmFile(attributeValue);
                } else if (StringExtensions.compare(attribute, "FontOutlineFile", true, culture) == 0) {
                    text.getTextInfo().setFontOutlineFile(attributeValue);
                } else if (StringExtensions.compare(attribute, "FontEncodingFile", true, culture) == 0) {
                    text.getTextInfo().setFontEncodingFile(attributeValue);
                } else if (StringExtensions.compare(attribute, "IsTrueTypeFontBold", true, culture) == 0) {
                    text.getTextInfo().isTrueTypeFontBold(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsTrueTypeFontItalic", true, culture) == 0) {
                    text.getTextInfo().isTrueTypeFontItalic(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "FontEncoding", true, culture) == 0) {
                    text.getTextInfo().setFontEncoding(attributeValue);
                } else if (StringExtensions.compare(attribute, "IsFontEmbedded", true, culture) == 0) {
                    text.getTextInfo().isFontEmbedded(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "Alignment", true, culture) == 0) {
                    // Keywords map to alignment codes left 0, center 1, right 2, Justify 3 and
                    // FullJustify 4, ignoring case; "Center" sets 1, while an unknown word such as
                    // "middle" keeps the inherited alignment.
                    if (StringExtensions.compare(attributeValue, "left", true, culture) == 0) {
                        text.getTextInfo().setAlignment(0);
                    } else if (StringExtensions.compare(attributeValue, "center", true, culture) == 0) {
                        text.getTextInfo().setAlignment(1);
                    } else if (StringExtensions.compare(attributeValue, "right", true, culture) == 0) {
                        text.getTextInfo().setAlignment(2);
                    } else if (StringExtensions.compare(attributeValue, "Justify", true, culture) == 0) {
                        text.getTextInfo().setAlignment(3);
                    } else if (StringExtensions.compare(attributeValue, "FullJustify", true, culture) == 0) {
                        text.getTextInfo().setAlignment(4);
                    }
                } else if (StringExtensions.compare(attribute, "IsUnderline", true, culture) == 0) {
                    text.getTextInfo().isUnderline(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsOverline", true, culture) == 0) {
                    text.getTextInfo().isOverline(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsStrikeOut", true, culture) == 0) {
                    text.getTextInfo().isStrikeOut(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsFirstParagraph", true, culture) == 0) {
                    text.isFirstParagraph(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsFirstParagraphInColumn", true, culture) == 0) {
                    text.isFirstParagraphInColumn(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsKeptTogether", true, culture) == 0) {
                    text.isKeptTogether(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsKeptWithNext", true, culture) == 0) {
                    text.isKeptWithNext(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsOnOddPage", true, culture) == 0) {
                    text.isOnOddPage(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsHtmlTagSupported", true, culture) == 0) {
                    text.isHtmlTagSupported(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "UseTextInfoStyle", true, culture) == 0) {
                    text.setUseTextInfoStyle(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "CharSpace", true, culture) == 0) {
                    text.getTextInfo().setCharSpace((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attribute, "WordSpace", true, culture) == 0) {
                    text.getTextInfo().setWordSpace((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attribute, "LineSpacing", true, culture) == 0) {
                    text.getTextInfo().setLineSpacing((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attribute, "RenderingMode", true, culture) == 0) {
                    // Rendering mode keywords map FillText 0, StrokeText 1, FillStrokeText 2 and
                    // InvisibleText 3; any other keyword keeps the inherited mode.
                    if (StringExtensions.compare(attributeValue, "FillText", true, culture) == 0) {
                        text.getTextInfo().setRenderingMode(0);
                    } else if (StringExtensions.compare(attributeValue, "StrokeText", true, culture) == 0) {
                        text.getTextInfo().setRenderingMode(1);
                    } else if (StringExtensions.compare(attributeValue, "FillStrokeText", true, culture) == 0) {
                        text.getTextInfo().setRenderingMode(2);
                    } else if (StringExtensions.compare(attributeValue, "InvisibleText", true, culture) == 0) {
                        text.getTextInfo().setRenderingMode(3);
                    }
                } else if (StringExtensions.compare(attribute, "Color", true, culture) == 0) {
                    // Color replaces the TextInfo's color with the object ColorParser.parseColor
                    // returns, whereas BackgroundColor below first installs a new Color and lets
                    // ColorParser.parseColorInto fill it.
                    text.getTextInfo().setColor(ColorParser.parseColor(attributeValue));
                } else if (StringExtensions.compare(attribute, "BackgroundColor", true, culture) == 0) {
                    text.getTextInfo().setBackgroundColor(new Color());
                    ColorParser.parseColorInto(text.getTextInfo().getBackgroundColor(), attributeValue);
                } else if (StringExtensions.compare(attribute, "Width", true, culture) == 0) {
                    // Width, Height, margins, Left, Top, TextWidth and FirstLineIndent all go
                    // through DocumentBase.a, so they share one length syntax.
                    text.e(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "Height", true, culture) == 0) {
                    // Height is kept in FixedHeight, which layoutText passes to f() at the end of
                    // a successful layout when it is positive.
                    text.FixedHeight = DocumentBase.a(attributeValue);
                } else if (StringExtensions.compare(attribute, "MarginLeft", true, culture) == 0) {
                    text.getMargin().setLeft(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "MarginRight", true, culture) == 0) {
                    text.getMargin().setRight(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "MarginBottom", true, culture) == 0) {
                    text.getMargin().setBottom(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "MarginTop", true, culture) == 0) {
                    text.getMargin().setTop(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "Left", true, culture) == 0) {
                    text.setLeft(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "Top", true, culture) == 0) {
                    text.setTop(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "PositioningType", true, culture) == 0) {
                    // PositioningType codes are Auto 0, PageRelative 1, ColumnRelative 2 and
                    // ParagraphRelative 3; layoutText moves the cursor differently for 0 than for
                    // the rest, and an unknown keyword keeps the current type.
                    if (StringExtensions.compare(attributeValue, "PageRelative", true, culture) == 0) {
                        text.setPositioningType(1);
                    } else if (StringExtensions.compare(attributeValue, "ColumnRelative", true, culture) == 0) {
                        text.setPositioningType(2);
                    } else if (StringExtensions.compare(attributeValue, "ParagraphRelative", true, culture) == 0) {
                        text.setPositioningType(3);
                    } else if (StringExtensions.compare(attributeValue, "Auto", true, culture) == 0) {
                        text.setPositioningType(0);
                    }
                } else if (StringExtensions.compare(attribute, "ReferenceParagraphID", true, culture) == 0) {
                    text.setReferenceParagraphID(attributeValue);
                } else if (StringExtensions.compare(attribute, "TextWidth", true, culture) == 0) {
                    text.setTextWidth(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "FirstLineIndent", true, culture) == 0) {
                    // The parsed indent is passed to both b() and setFirstLineIndent; drawText
                    // later widens the background to the left when this indent is negative.
                    text.b(DocumentBase.a(attributeValue));
                    text.setFirstLineIndent(DocumentBase.a(attributeValue));
                } else if (StringExtensions.compare(attribute, "IsSpaced", true, culture) == 0) {
                    text.isSpaced(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attribute, "ID", true, culture) == 0) {
                    text.setID(attributeValue);
                } else if (StringExtensions.compare(attribute, "RotatingAngle", true, culture) == 0) {
                    text.setRotatingAngle((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attribute, "InlineRadioButtonCheckedIndex", true, culture) == 0) {
                    text.setInlineRadioButtonCheckedIndex(Convert.toInt32(attributeValue));
                } else if (StringExtensions.compare(attribute, "InlineRadioButtonFieldName", true, culture) == 0) {
                    text.setInlineRadioButtonFieldName(attributeValue);
                } else if (StringExtensions.compare(attribute, "InlineRadioButtonBackgroundColor", true, culture) == 0) {
                    // The value is split with ArgumentSplitter.split: three parts are read as
                    // integers for the three-argument Drawing.e.a, and one part goes to its string
                    // form. Any other part count leaves the color unset.
                    String[] array = ArgumentSplitter.split(attributeValue);
                    if (h_2.a((Object)array).e() == 3) {
                        text.a(com.aspose.ms.System.Drawing.e.a(Convert.toInt32(array[0]), Convert.toInt32(array[1]), Convert.toInt32(array[2])).bY());
                    } else if (h_2.a((Object)array).e() == 1) {
                        text.a(com.aspose.ms.System.Drawing.e.a(array[0]).bY());
                    }
                } else if (StringExtensions.compare(attribute, "InlineRadioButtonColor", true, culture) == 0) {
                    // Same split rule as InlineRadioButtonBackgroundColor, but the result is
                    // passed to b() instead of a().
                    String[] array = ArgumentSplitter.split(attributeValue);
                    if (h_2.a((Object)array).e() == 3) {
                        text.b(com.aspose.ms.System.Drawing.e.a(Convert.toInt32(array[0]), Convert.toInt32(array[1]), Convert.toInt32(array[2])).bY());
                    } else if (h_2.a((Object)array).e() == 1) {
                        text.b(com.aspose.ms.System.Drawing.e.a(array[0]).bY());
                    }
                } else if (StringExtensions.compare(attribute, "ZIndex", true, culture) == 0) {
                    text.setZIndex(Convert.toInt32(attributeValue));
                } else if (StringExtensions.compare(attribute, "xmlns", true, culture) != 0) {
                    if (pdf.isXmlSchemaCheckedOnBind()) {
                        throw new java.lang.IllegalStateException(StringExtensions.concat(new String[]
                                {"Unknown attribute in Text element. The attribute name is ", attribute, text.getID() == null ? "" : text.getID(), "."}));
                    }
                }
            }
        }
        // By this point the Text is already attached to its parent, so either null return below
        // still leaves it in the parent's paragraph list; a null result does not mean nothing was
        // added.
        if (reader.s()) {
            return null;
        }
        reader.d();
        if (reader.s()) {
            return null;
        }
        // Child loop: an x() value of 8 is skipped and 15 ends the loop. Only 1 is matched against
        // the child names; any other value moves on to the next read.
        while (reader.j()) {
            if (reader.x() == 8) {
                continue;
            }
            if (reader.x() == 15) {
                break;
            }
            if (reader.x() == 1) {
                if (StringExtensions.compare(reader.u(), "TextBorder", true, culture) == 0) {
                    // A TextBorder child replaces any existing border with a new BorderInfo, which
                    // BorderRenderer.parseBorder fills from the reader.
                    text.getTextInfo().setTextBorder(new BorderInfo());
                    BorderRenderer.parseBorder(text.getTextInfo().getTextBorder(), reader);
                    continue;
                }
                if (StringExtensions.compare(reader.u(), "Segment", true, culture) == 0) {
                    // A Segment gets the section only for section parents and the cell only for
                    // parentType 2; header/footer, type 3 and footnote texts pass null for both.
                    SegmentParser.readSegment(pdf, (parentType == 0) ? parentSection : null, (parentType == 2) ? parentCell : null, text, reader);
                    continue;
                }
                if (StringExtensions.compare(reader.u(), "TabStops", true, culture) == 0) {
                    TextLineMetrics.readTabStops(pdf, text, reader);
                    continue;
                }
                // Unknown child elements follow the same rule as unknown attributes: fatal with
                // schema checking on bind, ignored otherwise.
                if (pdf.isXmlSchemaCheckedOnBind()) {
                    throw new java.lang.IllegalStateException(StringExtensions.concat(new String[]
                            {"Unknown sub element in Text element. The element name is ", reader.u(), "."}));
                }
            }
        }
        return text;
    }

    /**
     * Lays out a Text at cursor and advances cursor past it. A disabled text, or one with null or
     * empty segments, is left untouched and so is the cursor. For texts with z set, elementType
     * picks where the text is placed.
     */
    static void layoutText(Pdf page, Section container, HeaderFooter form, Table table, Row row, Cell cell, Text text, PositionCursor cursor, int elementType, boolean finalPass) {
        if (!text.isDisabled() && text.getSegments() != null && text.getSegments().size() != 0) {
            // Preparation and margin collapsing run only while A() is false.
            if (!text.A()) {
                TextLineMetrics.prepareText(page, container, table, cell, text, form, cursor, elementType);
                TextFlowHelper.collapseMargins(container, form, cell, text, elementType);
            }
            // The first time B is seen, P receives complete clones of the segments. Every call
            // puts fresh clones of P in as the text's segments, so repeated layout passes start
            // from identical segments.
            if (text.B) {
                if (text.P == null) {
                    Segments segments = new Segments();
                    for (int i = 0; i < text.getSegments().size(); ++i) {
                        segments.add(Operators.as(text.getSegments().get_Item(i).completeClone(), Segment.class));
                    }
                    text.P = segments;
                }
                Segments current = new Segments();
                for (int i = 0; i < text.P.size(); ++i) {
                    current.add(Operators.as(text.P.get_Item(i).completeClone(), Segment.class));
                }
                text.setSegments(current);
            }
            // Index entries are added before the J/K check, so a text that is skipped still
            // reaches the index.
            if (page.getIndex() != null) {
                IndexReader.addEntries(page.getIndex(), text);
            }
            // When J or K is set, TextLineMetrics.handleSkippedText takes over, and the text is
            // neither positioned nor painted in this call.
            if (text.J || text.K) {
                TextLineMetrics.handleSkippedText(page, text);
                return;
            }
            // textCursor comes from DocumentBase.a(cursor) and is passed with cursor to
            // positionParagraph; cursor is set from textCursor only at the end, after
            // handleOverflow returns false.
            PositionCursor textCursor = DocumentBase.a(cursor);
            TextFlowHelper.positionParagraph(page, container, form, table, cell, text, cursor, textCursor, elementType, finalPass);
            // When handleOverflow returns true, the method stops here, so no pattern registration,
            // layout or cursor advance happens in this call.
            if (!TextLineMetrics.handleOverflow(page, container, form, row, cell, text, cursor, textCursor, elementType)) {
                Pdf pageFinal = page;
                // Patterns are registered on the ContentWriter returned by page.r(), not on a
                // writer passed in.
                ContentWriter textContent = page.r();
                Text textFinal = text;
                // register pattern color spaces used by the segments
                for (int i = 0; i < textFinal.getSegments().size(); ++i) {
                    Segment segment = textFinal.getSegments().get_Item(i);
                    Color c = segment.getTextInfo().getColor();
                    if (c != null && segment.getTextInfo().getColor().getColorSpaceType() == 4) {
                        textContent.registerPattern(pageFinal, c.getPatternColorSpace());
                    }
                    c = segment.getTextInfo().c();
                    if (c != null && c.getColorSpaceType() == 4) {
                        textContent.registerPattern(pageFinal, c.getPatternColorSpace());
                    }
                    c = segment.getTextInfo().getBackgroundColor();
                    if (c != null && c.getColorSpaceType() == 4) {
                        textContent.registerPattern(pageFinal, c.getPatternColorSpace());
                    }
                }
                // Block layout runs unless A or k() is set; otherwise segment layout runs unless
                // l() or m() is set, so some texts get neither.
                if (!text.A && !text.k()) {
                    TextPainter.layoutTextBlock(page, container, table, row, cell, text, cursor, elementType, false);
                } else if (!text.l() && !text.m()) {
                    TextPainter.layoutSegments(page, container, table, text, cursor);
                }
                // When d() is set, its color goes to the first segment only.
                if (text.getTextInfo().d() != null) {
                    text.getSegments().get_Item(0).getTextInfo().setColor(text.getTextInfo().d());
                }
                // When e() is set, the first character is split off into its own segment with
                // e()'s color. For content "Hello", a new segment "H" is inserted at index 0, and
                // the old first segment keeps "ello" and gets d() called with its i() plus the
                // measured width of "H". The first segment's content must therefore have at least
                // one character.
                if (text.getTextInfo().e() != null) {
                    text.getSegments().get_Item(0).getContent();
                    Segment initialSegment = (Segment)text.getSegments().get_Item(0).completeClone();
                    initialSegment.setContent(StringExtensions.substring(initialSegment.getContent(), 0, 1));
                    text.getSegments().get_Item(0).setContent(StringExtensions.remove(text.getSegments().get_Item(0).getContent(), 0, 1));
                    Segment tmp = text.getSegments().get_Item(0);
                    tmp.d(tmp.i() + TextMeasurer.measureTextWidth(initialSegment.getContent(), initialSegment.getTextInfo()));
                    initialSegment.getTextInfo().setColor(text.getTextInfo().e());
                    text.getSegments().insert(0, initialSegment);
                }
                // With z set, placement follows elementType: 0 places the text in the section, 1
                // and 7 place it in the header/footer and copy textCursor into cursor, and 2 only
                // sets A. Any other value leaves cursor where positionParagraph left it.
                if (text.z) {
                    if (elementType == 0) {
                        TextLineMetrics.placeInSection(page, container, text, cursor, textCursor, false);
                    } else if (elementType == 1 || elementType == 7) {
                        FooterPositioner.placeInHeaderFooter(form, text);
                        cursor.setX(textCursor.getX());
                        cursor.setY(textCursor.getY());
                    } else if (elementType == 2) {
                        text.A = true;
                    }
                } else {
                    // Without z, Auto positioning (0) sets cursor Y to textCursor Y minus t(), for
                    // example 700 - 24 = 676; the other positioning types keep textCursor's Y. X
                    // is copied in both cases.
                    if (text.getPositioningType() == 0) {
                        cursor.setY(textCursor.getY() - text.t());
                    } else {
                        cursor.setY(textCursor.getY());
                    }
                    cursor.setX(textCursor.getX());
                }
                // Runs on every layout that gets past the overflow check, so a positive Height is
                // applied after positioning; zero or a negative value leaves it alone.
                if (text.FixedHeight > 0.0) {
                    text.f(text.FixedHeight);
                }
            }
        }
    }

    /**
     * Writes one Text's drawing commands to content, using coordinates left by layoutText. Skipped
     * here are disabled texts, texts with a nonzero ZIndex, and a text whose single segment has no
     * inline paragraph and null content when it also has no background or border.
     */
    static void drawText(ContentWriter content, Pdf page, Text text, ResourceRegistry resources) {
        if (!text.isDisabled() && text.getZIndex() == 0 && text.getSegments().size() > 0 && (text.getSegments().size() != 1 || text.getSegments().get_Item(0).getInlineParagraph() != null || text.getSegments().get_Item(0).getContent() != null || text.getTextInfo().getBackgroundColor() != null || text.getTextInfo().getTextBorder() != null)) {
            Text textFinal = text;
            // Each pattern color gets its matrix anchored at p() and r(), with scale 1 and the
            // text's rotation, so the pattern follows the text's position and angle.
            float llx = text.p();
            float ury = text.r();
            float rotationAngle = text.getRotatingAngle();
            for (int i = 0; i < textFinal.getSegments().size(); ++i) {
                Segment segment = textFinal.getSegments().get_Item(i);
                Color c = segment.getTextInfo().getColor();
                if (c != null && segment.getTextInfo().getColor().getColorSpaceType() == 4) {
                    ContentWriter.setPatternMatrix(c.getPatternColorSpace(), llx, ury, 1.0f, 1.0f, rotationAngle, 0.0f, 0.0f);
                }
                c = segment.getTextInfo().c();
                if (c != null && c.getColorSpaceType() == 4) {
                    ContentWriter.setPatternMatrix(c.getPatternColorSpace(), llx, ury, 1.0f, 1.0f, rotationAngle, 0.0f, 0.0f);
                }
                c = segment.getTextInfo().getBackgroundColor();
                if (c != null && c.getColorSpaceType() == 4) {
                    ContentWriter.setPatternMatrix(c.getPatternColorSpace(), llx, ury, 1.0f, 1.0f, rotationAngle, 0.0f, 0.0f);
                }
            }
            // Every state change below is bracketed by this save and the restore at the end of the
            // method.
            content.saveGraphicsState();
            content.rotatingAngle = text.getRotatingAngle();
            // When h() is set, it is added to the resources and selected with the PDF gs operator
            // under its e() number, giving for example "/GS3 gs"; after rendering, the default ext
            // state is selected again if one exists.
            if (text.h() != null) {
                content.getResources().a(text.h());
                content.write(StringExtensions.concat(new Object[]{"/GS", Integer.valueOf(text.h().e()), " gs\n"}));
            }
            // dim ends as the smallest c among the segments, but never above 0: segments with c of
            // 1 and -2 give -2, and all-positive values give 0.
            float dim = 0.0f;
            Iterator enum2 = text.getSegments().iterator();
            while (enum2.hasNext()) {
                Segment seg0 = (Segment)enum2.next();
                if (seg0.c < dim) {
                    dim = seg0.c;
                }
            }
            // Background box values: rectLs2 = r() - t() + C.c + 2*dim and he4 = t() - C.b - C.c.
            // With r() 700, t() 20, C.c 3, C.b 2 and dim 0, rectLs2 is 683 and he4 is 15.
            float rectLs0 = text.p();
            float rectLs2 = text.r() - text.t() + text.C.c + dim * 2.0f;
            float rectLs1 = text.s();
            float he4 = text.t() - text.C.b - text.C.c;
            // A negative first-line indent, when C() is false, moves rectLs0 left and grows
            // rectLs1 by the same amount: an indent of -10 shifts rectLs0 10 left and adds 10 to
            // rectLs1.
            if (text.getFirstLineIndent() < 0.0f && !text.C()) {
                rectLs0 += text.getFirstLineIndent();
                rectLs1 -= text.getFirstLineIndent();
            }
            // The filled rectangle uses rectLs1 plus 0.05 and he4 minus 0.75, painted in the
            // background color for both fill and stroke.
            if (text.getTextInfo().getBackgroundColor() != null) {
                ColorParser.setColor(content, text.getTextInfo().getBackgroundColor(), "both");
                float[] rectLs = { rectLs0, rectLs2, rectLs1 + 0.5f / 10f, he4 - 7.5f / 10f };
                // Segments whose own background matches the text's, as tested by a(), have it
                // cleared before rendering, leaving only the text-wide fill.
                Iterator enumerator = text.getSegments().iterator();
                while (enumerator.hasNext()) {
                    Segment seg2 = (Segment)enumerator.next();
                    if (seg2.getTextInfo().getBackgroundColor() != null && seg2.getTextInfo().getBackgroundColor().a(text.getTextInfo().getBackgroundColor())) {
                        seg2.getTextInfo().setBackgroundColor(null);
                    }
                }
                content.setLineWidth(1.0f / 10f);
                content.rectangle(rectLs);
                content.fill();
            }
            if (text.getTextInfo().getTextBorder() != null) {
                // The border box is the background box widened by the margins: its left moves left
                // by MarginLeft and its width grows by both margins before
                // TextLineMetrics.getBorderRect computes the corners.
                float[] measures2 = TextLineMetrics.getBorderRect(text, rectLs0 - text.getMargin().getLeft(), rectLs2, he4, rectLs1 + text.getMargin().getLeft() + text.getMargin().getRight());
                float llxClip2 = measures2[0];
                float urxClip2 = measures2[2];
                float lly3 = measures2[1];
                float ury3 = measures2[3];
                // b() selects a partial border. 1 drops the bottom side and resets ury3; 2 drops
                // top and bottom and adjusts urxClip2 and ury3; 3 drops the top and adjusts
                // urxClip2; other values draw the border as computed. The sides are cleared on the
                // Text's own BorderInfo, so the change persists after this call.
                switch (text.getTextInfo().getTextBorder().b()) {
                    case 1:
                        text.getTextInfo().getTextBorder().setBottom(null);
                        ury3 = rectLs2 - text.C.c;
                        break;
                    case 2:
                        text.getTextInfo().getTextBorder().setTop(null);
                        text.getTextInfo().getTextBorder().setBottom(null);
                        urxClip2 = rectLs2 + he4 + text.C.b + 1.0f / 10f;
                        ury3 = rectLs2 - text.C.c - 0.5f / 10f;
                        break;
                    case 3:
                        text.getTextInfo().getTextBorder().setTop(null);
                        urxClip2 = rectLs2 + he4 + text.C.b + 1.0f / 10f;
                        break;
                }
                // drawBorderSides is tried only for a uniform border, and drawBorderLines runs
                // whenever it was not tried or returned false.
                boolean flag5 = false;
                if (BorderRenderer.isUniformBorder(text.getTextInfo().getTextBorder())) {
                    flag5 = BorderRenderer.drawBorderSides(content, text.getTextInfo().getTextBorder(), llxClip2, urxClip2, lly3, ury3, 2);
                }
                if (!flag5) {
                    BorderRenderer.drawBorderLines(content, text.getTextInfo().getTextBorder(), llxClip2, urxClip2, lly3, ury3, 2);
                }
            }
            // Text runs are written after the background and border, so they are painted on top of
            // both.
            TextPainter.renderText(content, page, text, resources);
            if (text.h() != null && content.getResources().defaultExtGState != null) {
                content.write(StringExtensions.concat(new Object[]{"/GS", Integer.valueOf(content.getResources().defaultExtGState.e()), " gs\n"}));
            }
            // Leader lines in G are drawn 0.6 wide, inset 2 units from each end, with positions
            // taken relative to p() and r().
            if (text.G != null) {
                // style 1 is dashed, 2 dotted, 3 not drawn
                Iterator dlIter = text.G.iterator();
                while (dlIter.hasNext()) {
                    LeaderLine dl = (LeaderLine)dlIter.next();
                    if (dl.style != 3) {
                        content.setLineWidth(6.0f / 10f);
                        // Dotted style draws dots of radius 0.5 every 5 units while x stays within
                        // endX - 2. For startX 0 and endX 20, dots fall at offsets 2, 7, 12 and
                        // 17; a leader too short for one dot strokes nothing.
                        if (dl.style == 2) {
                            float xPos = text.p() + dl.startX + 2.0f;
                            boolean bDrawn = false;
                            while (xPos <= text.p() + dl.endX - 2.0f) {
                                content.drawDot(xPos, text.r() + dl.startY, 0.5f);
                                xPos += 5.0f;
                                bDrawn = true;
                            }
                            if (bDrawn) {
                                content.stroke();
                            }
                        } else {
                            // Dashed style uses setDash(4, 2) and resets it with setDash(0, 0)
                            // right after the stroke, so the dash does not carry over to later
                            // lines.
                            if (dl.style == 1) {
                                content.setDash(4.0f, 2.0f);
                            }
                            content.moveTo(text.p() + dl.startX + 2.0f, text.r() + dl.startY);
                            content.lineTo(text.p() + dl.endX - 2.0f, text.r() + dl.endY);
                            content.stroke();
                            if (dl.style == 1) {
                                content.setDash(0.0f, 0.0f);
                            }
                        }
                    }
                }
            }
            // Each call adds every segment's h() onto the current TextWidth, so the value grows
            // with each call rather than being recomputed from zero.
            Iterator enumerator4 = text.getSegments().iterator();
            while (enumerator4.hasNext()) {
                Segment seg4 = (Segment)enumerator4.next();
                text.setTextWidth(text.getTextWidth() + seg4.h());
            }
            content.restoreGraphicsState();
        }
    }
}
