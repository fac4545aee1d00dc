/*
 * Reads the attributes and child elements of an end note element into an EndNote, then, during
 * layout, turns each end note attached to a text segment into a small numbered mark and moves the
 * note's paragraphs to a section. readEndNote applies the recognised attributes to the note's text
 * settings and numbering options, then hands the children to readNoteContent, which footnote
 * reading can share through its elementName argument. processEndNotes takes the number from a
 * counter kept on the section or on the Pdf, puts the label in front of the note's first text, and
 * appends the note paragraphs to the current section or to the last section of the document.
 * addSeparatorLine draws one line above those notes and sets a cursor flag so that the line is
 * added only once.
 */
package internal;

import aspose.pdf.EndNote;
import aspose.pdf.FootNote;
import aspose.pdf.Graph;
import aspose.pdf.Line;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Table;
import aspose.pdf.Text;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.ly;

final class EndNoteUtil {
    /**
     * One shared culture instance is used for every case-insensitive name and value comparison in
     * this class.
     */
    private static CultureInfo cultureInfo = new CultureInfo("");

    /**
     * Reads the attributes and sub elements of an EndNote element into the given note.
     */
    static EndNote readEndNote(Pdf pdf, EndNote note, ly reader) {
        // The en-US number format makes decimal values parse with a dot whatever the default
        // locale is, so "10.5" becomes 10.5f.
        NumberFormatInfo numberFormat = (new CultureInfo("en-US", false)).getNumberFormat();

        for(boolean hasAttribute = reader.h(); hasAttribute; hasAttribute = reader.i()) {
            String attributeName = reader.u();
            String attributeValue;
            // A null or blank value skips the whole pair, so the setting keeps its current value
            // and the unknown-attribute check below is never reached.
            if ((attributeValue = reader.C()) != null && StringExtensions.trim(attributeValue).length() != 0) {
                if (StringExtensions.compare(attributeName, "FontSize", true, cultureInfo) == 0) {
                    // The value is parsed as a double and narrowed to float, which is also how
                    // CharSpace, WordSpace and LineSpacing are read.
                    note.getTextInfo().setFontSize((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attributeName, "FontName", true, cultureInfo) == 0) {
                    note.getTextInfo().setFontName(attributeValue);
                } else if (StringExtensions.compare(attributeName, "TruetypeFontFileName", true, cultureInfo) == 0) {
                    note.getTextInfo().setTruetypeFontFileName(attributeValue);
                } else if (StringExtensions.compare(attributeName, "IsUnicode", true, cultureInfo) == 0) {
                    note.getTextInfo().isUnicode(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "IsRightToLeft", true, cultureInfo) == 0) {
                    note.getTextInfo().isRightToLeft(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "FontAfmFile", true, cultureInfo) == 0) {
                    note.getTextInfo().setFontAfmFile(attributeValue);
                } else if (StringExtensions.compare(attributeName, "FontPfmFile", true, cultureInfo) == 0) {
                    note.getTextInfo().setFontPfmFile(attributeValue);
                } else if (StringExtensions.compare(attributeName, "FontOutlineFile", true, cultureInfo) == 0) {
                    note.getTextInfo().setFontOutlineFile(attributeValue);
                } else if (StringExtensions.compare(attributeName, "FontEncodingFile", true, cultureInfo) == 0) {
                    note.getTextInfo().setFontEncodingFile(attributeValue);
                } else if (StringExtensions.compare(attributeName, "IsTrueTypeFontBold", true, cultureInfo) == 0) {
                    note.getTextInfo().isTrueTypeFontBold(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "IsTrueTypeFontItalic", true, cultureInfo) == 0) {
                    note.getTextInfo().isTrueTypeFontItalic(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "FontEncoding", true, cultureInfo) == 0) {
                    note.getTextInfo().setFontEncoding(attributeValue);
                } else if (StringExtensions.compare(attributeName, "IsFontEmbedded", true, cultureInfo) == 0) {
                    note.getTextInfo().isFontEmbedded(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "Alignment", true, cultureInfo) == 0) {
                    // The names map to codes 0 to 4 in the order left, center, right, Justify,
                    // FullJustify; any other value is silently ignored, even when schema checking
                    // is on.
                    if (StringExtensions.compare(attributeValue, "left", true, cultureInfo) == 0) {
                        note.getTextInfo().setAlignment(0);
                    } else if (StringExtensions.compare(attributeValue, "center", true, cultureInfo) == 0) {
                        note.getTextInfo().setAlignment(1);
                    } else if (StringExtensions.compare(attributeValue, "right", true, cultureInfo) == 0) {
                        note.getTextInfo().setAlignment(2);
                    } else if (StringExtensions.compare(attributeValue, "Justify", true, cultureInfo) == 0) {
                        note.getTextInfo().setAlignment(3);
                    } else if (StringExtensions.compare(attributeValue, "FullJustify", true, cultureInfo) == 0) {
                        note.getTextInfo().setAlignment(4);
                    }
                } else if (StringExtensions.compare(attributeName, "IsUnderline", true, cultureInfo) == 0) {
                    note.getTextInfo().isUnderline(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "IsOverline", true, cultureInfo) == 0) {
                    note.getTextInfo().isOverline(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "IsStrikeOut", true, cultureInfo) == 0) {
                    note.getTextInfo().isStrikeOut(Convert.toBoolean(attributeValue));
                } else if (StringExtensions.compare(attributeName, "CharSpace", true, cultureInfo) == 0) {
                    note.getTextInfo().setCharSpace((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attributeName, "WordSpace", true, cultureInfo) == 0) {
                    note.getTextInfo().setWordSpace((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attributeName, "LineSpacing", true, cultureInfo) == 0) {
                    note.getTextInfo().setLineSpacing((float)Convert.toDouble(attributeValue, numberFormat));
                } else if (StringExtensions.compare(attributeName, "RenderingMode", true, cultureInfo) == 0) {
                    // The names map to codes 0 to 3 in the order listed; an unrecognised value
                    // leaves the mode unchanged.
                    if (StringExtensions.compare(attributeValue, "FillText", true, cultureInfo) == 0) {
                        note.getTextInfo().setRenderingMode(0);
                    } else if (StringExtensions.compare(attributeValue, "StrokeText", true, cultureInfo) == 0) {
                        note.getTextInfo().setRenderingMode(1);
                    } else if (StringExtensions.compare(attributeValue, "FillStrokeText", true, cultureInfo) == 0) {
                        note.getTextInfo().setRenderingMode(2);
                    } else if (StringExtensions.compare(attributeValue, "InvisibleText", true, cultureInfo) == 0) {
                        note.getTextInfo().setRenderingMode(3);
                    }
                } else if (StringExtensions.compare(attributeName, "Color", true, cultureInfo) == 0) {
                    note.getTextInfo().setColor(ColorParser.parseColor(attributeValue));
                } else if (StringExtensions.compare(attributeName, "BackgroundColor", true, cultureInfo) == 0) {
                    note.getTextInfo().setBackgroundColor(ColorParser.parseColor(attributeValue));
                } else if (StringExtensions.compare(attributeName, "NumberingContinuation", true, cultureInfo) == 0) {
                    // Code 2 (ContinuationInPage) is accepted here, but processEndNotes throws
                    // when it meets that value, so only codes 0 and 1 survive layout.
                    if (StringExtensions.compare(attributeValue, "ContinuationInDocument", true, cultureInfo) == 0) {
                        note.setNumberingContinuation_EndNote_New(0);
                    } else if (StringExtensions.compare(attributeValue, "ContinuationInSection", true, cultureInfo) == 0) {
                        note.setNumberingContinuation_EndNote_New(1);
                    } else if (StringExtensions.compare(attributeValue, "ContinuationInPage", true, cultureInfo) == 0) {
                        note.setNumberingContinuation_EndNote_New(2);
                    }
                } else if (StringExtensions.compare(attributeName, "NumberingFormat", true, cultureInfo) == 0) {
                    // The stored code is later passed to ColumnLayout.formatNumber to build the
                    // note's label.
                    if (StringExtensions.compare(attributeValue, "Arab", true, cultureInfo) == 0) {
                        note.setNumberingFormat(0);
                    } else if (StringExtensions.compare(attributeValue, "RomanUpper", true, cultureInfo) == 0) {
                        note.setNumberingFormat(1);
                    } else if (StringExtensions.compare(attributeValue, "RomanLower", true, cultureInfo) == 0) {
                        note.setNumberingFormat(2);
                    } else if (StringExtensions.compare(attributeValue, "EnglishUpper", true, cultureInfo) == 0) {
                        note.setNumberingFormat(3);
                    } else if (StringExtensions.compare(attributeValue, "EnglishLower", true, cultureInfo) == 0) {
                        note.setNumberingFormat(4);
                    }
                } else if (StringExtensions.compare(attributeName, "EndNotePositioning", true, cultureInfo) == 0) {
                    // processEndNotes treats 0 as the current section and any other value as the
                    // last section of the document.
                    if (StringExtensions.compare(attributeValue, "EndOfSection", true, cultureInfo) == 0) {
                        note.setEndNotePositioning(0);
                    } else if (StringExtensions.compare(attributeValue, "EndOfDoc", true, cultureInfo) == 0) {
                        note.setEndNotePositioning(1);
                    }
                } else if (pdf.isXmlSchemaCheckedOnBind()) {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown attribute in EndNote element. The attribute name is ", attributeName, "."}));
                }
            }
        }

        // Returns null when this call is true, both before and after reader.d(); the attributes
        // have already been applied to the note even in that case, so callers must handle a null
        // result.
        if (reader.s()) {
            return null;
        } else {
            reader.d();
            if (reader.s()) {
                return null;
            } else {
                // The closing element name "EndNote" tells readNoteContent where the children end.
                readNoteContent(pdf, note, reader, "EndNote");
                return note;
            }
        }
    }

    /**
     * Reads the child elements of a note element (Segment, Text, Table, Image) into the note's
     * paragraphs, up to the note element's closing tag (EndNote, FootNote).
     */
    static void readNoteContent(Pdf pdf, FootNote note, ly reader, String elementName) {
        // The loop ends when reader.j() returns false, or when x() is 15 and u() matches
        // elementName ignoring case; when x() is 8 the loop always continues. For example, with
        // elementName "EndNote", x() == 15 and u() == "endnote", reading stops.
        while(reader.j() && (reader.x() == 8 || reader.x() != 15 || StringExtensions.compare(reader.u(), elementName, true, cultureInfo) != 0)) {
            // Child names are examined only when x() is 1; every other value passes through the
            // loop without effect.
            if (reader.x() == 1) {
                Text text;
                if (StringExtensions.compare(reader.u(), "Segment", true, cultureInfo) == 0) {
                    text = new Text();
                    // The segment is read into a fresh Text with no section or table context.
                    SegmentParser.readSegment(pdf, null, null, text, reader);
                    // An empty Text skips this check and is still added below.
                    if (text.getSegments().size() > 0 && text.getSegments().get_Item(0).getInlineParagraph() == null) {
                        text.h(true);
                    }

                    // Only the Segment branch adds to the note here; the Text, Table and Image
                    // readers are given the note itself as their last argument.
                    note.getParagraphs().add(text);
                } else if (StringExtensions.compare(reader.u(), "Text", true, cultureInfo) == 0) {
                    TextElements.createText(null, null, null, null, 6, reader, note);
                } else if (StringExtensions.compare(reader.u(), "Table", true, cultureInfo) == 0) {
                    TableReader.readTable(null, null, null, null, 6, reader, note);
                } else if (StringExtensions.compare(reader.u(), "Image", true, cultureInfo) == 0) {
                    ImageElements.readImage(null, null, null, null, 6, reader, null, null, note);
                } else if (pdf.isXmlSchemaCheckedOnBind()) {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown sub element in ", elementName, " element. The element name is ", reader.u(), "."}));
                }
            }
        }
    }

    /**
     * Inserts numbered end note marks into the text and moves the end note paragraphs
     * to the end of the section or the document.
     */
    static void processEndNotes(Pdf pdf, Section section, Table table, Text text, PositionCursor cursor) {
        // A text with no segments, or a null segment list, is left unchanged.
        if (text.getSegments() != null && text.getSegments().size() > 0) {
            for(int i = 0; i < text.getSegments().size(); ++i) {
                Segment segment;
                // Only segments whose end note has at least one paragraph are processed.
                if ((segment = text.getSegments().get_Item(i)).getEndNote() != null && segment.getEndNote().getParagraphs().size() > 0) {
                    // the end note has already been laid out
                    if (segment.getEndNote().a) {
                        // This returns from the whole method, so segments after this one in the
                        // same text are not examined on this call.
                        return;
                    }

                    Segment noteMark;
                    (noteMark = new Segment()).setEndNote(segment.getEndNote());
                    noteMark.setTextInfo(segment.getEndNote().getTextInfo());
                    segment.setFootNote(null);
                    // The list gains one segment, so ++i together with the loop's own increment
                    // moves past both the original segment and the new mark.
                    text.getSegments().insert(segment, noteMark);
                    ++i;
                    // Stays 0 if the continuation code matches none of the branches below.
                    int number = 0;
                    if (noteMark.getEndNote().getNumberingContinuation_EndNote_New() == 1) {
                        // The section counter is read and advanced, so a counter of 2 gives this
                        // note the number 3 and leaves the counter at 3.
                        number = section.f() + 1;
                        section.c(section.f() + 1);
                    }

                    if (noteMark.getEndNote().getNumberingContinuation_EndNote_New() == 0) {
                        // The document counter on the Pdf is advanced the same way, so numbering
                        // runs across all sections.
                        number = pdf.e() + 1;
                        pdf.c(pdf.e() + 1);
                    }

                    if (noteMark.getEndNote().getNumberingContinuation_EndNote_New() == 2) {
                        // Thrown after neither counter has been touched.
                        throw new IllegalStateException("NumberingContinuationType.ContinuationInPage is not suitable for EndNote,You can select the other two types:ContinuationInSection or ContinuationInDoc!");
                    }

                    String label = ColumnLayout.formatNumber(number, noteMark.getEndNote().getNumberingFormat());
                    noteMark.setContent(label);
                    // The mark is shown at font size 7, with isBaseline set to false.
                    noteMark.getTextInfo().isBaseline(false);
                    noteMark.getTextInfo().setFontSize(7.0F);
                    noteMark.b = true;
                    ((Text)noteMark.getEndNote().getParagraphs().get_Item(0)).getSegments().get_Item(0).setContent(StringExtensions.concat(new String[]{label, " ", ((Text)noteMark.getEndNote().getParagraphs().get_Item(0)).getSegments().get_Item(0).getContent()}));
                    ((Text)noteMark.getEndNote().getParagraphs().get_Item(0)).getSegments().get_Item(0).getTextInfo().isBaseline(false);
                    ColumnLayout.applyTextStyles(noteMark.getEndNote());
                    // The count is taken once, before any paragraph is moved.
                    int paragraphCount = noteMark.getEndNote().getParagraphs().size();

                    for(int j = 0; j < paragraphCount; ++j) {
                        Paragraph paragraph = noteMark.getEndNote().getParagraphs().get_Item(j);
                        // The table values are set again on every pass, each time with the same
                        // values.
                        if (table != null) {
                            table.h(true);
                            table.d(noteMark.getEndNote().getEndNotePositioning());
                        }

                        if (noteMark.getEndNote().getEndNotePositioning() == 0) {
                            section.getParagraphs().add(paragraph);
                            // Only the first paragraph handled in a section gets the top margin
                            // and the line, because addSeparatorLine sets the section flag. The
                            // line is always placed before the note's first paragraph, which is
                            // the current one on that pass.
                            if (!cursor.isSectionDone()) {
                                paragraph.getMargin().setTop(4.0F);
                                addSeparatorLine(section, (Text)noteMark.getEndNote().getParagraphs().get_Item(0), cursor, section.getColumnInfo().getColumnCount(), 0);
                            }
                        } else {
                            // With any positioning other than 0, the paragraphs go to the last
                            // section of the document and the page flag controls the separator.
                            pdf.getSections().get_Item(pdf.getSections().size() - 1).getParagraphs().add(paragraph);
                            if (!cursor.isPageDone()) {
                                paragraph.getMargin().setTop(4.0F);
                                addSeparatorLine(pdf.getSections().get_Item(pdf.getSections().size() - 1), (Text)noteMark.getEndNote().getParagraphs().get_Item(0), cursor, pdf.getSections().get_Item(pdf.getSections().size() - 1).getColumnInfo().getColumnCount(), 1);
                            }
                        }
                    }

                    // Marks the note so that a later call on this text returns early at the check
                    // above.
                    noteMark.getEndNote().a = true;
                }
            }
        }
    }

    /**
     * Inserts a short horizontal line above the given text to separate the end notes from the body.
     */
    private static void addSeparatorLine(Section section, Text text, PositionCursor cursor, int columnCount, int positioning) {
        Graph graph = new Graph();
        if (columnCount <= 0) {
            // Thrown after the Graph has been created, before anything is added to the section.
            throw new IllegalStateException(StringExtensions.concat(new Object[]{"Invalid value:", columnCount, " for argument columnCount! It should not be less than 1!"}));
        }

        float lineLength;
        if (columnCount <= 1) {
            // A single-column line spans 40% of the usable width, so a 595-wide page with margins
            // of 72 on each side gives (595 - 72 - 72) * 0.4 = 180.4.
            lineLength = (cursor.getPageWidth() - cursor.getMargin().getLeft() - cursor.getMargin().getRight()) * 0.4F;
        } else {
            // With several columns, the length is 70% of the value at index a() of the column info
            // array.
            lineLength = section.getColumnInfo().a[section.getColumnInfo().a()] * 0.7F;
        }

        // Both y values are 0.35, so the line is horizontal and runs from x 0 to lineLength.
        float[] points = new float[]{0.0F, 0.35F, lineLength, 0.35F};
        Line line = new Line(points);
        graph.getShapes().add(line);
        graph.setPositioningType(3);
        // The ID joins the hash code and the text's current index as strings, so hash 12345 at
        // index 7 gives "123457". The index is taken before the graph is inserted.
        text.setID(StringExtensions.concat(new String[]{Int32Extensions.toString(text.hashCode()), Int32Extensions.toString(section.getParagraphs().indexOf(text))}));
        // The graph is tied to the text through this ID, with an offset of 4 down and 0 across.
        graph.setReferenceParagraphID(text.getID());
        graph.setTop(4.0F);
        graph.setLeft(0.0F);
        section.getParagraphs().insert(text, graph);
        // Setting the flag matching the positioning stops processEndNotes from adding a second
        // line to the same section or document.
        if (positioning == 1) {
            cursor.setPageDone(true);
        } else {
            cursor.setSectionDone(true);
        }

    }
}
