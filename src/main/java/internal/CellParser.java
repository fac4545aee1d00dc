/*
 * Reads a Cell element from an XML reader into a new table cell, lays the cell's paragraphs out
 * top to bottom, and draws the finished cell with its background and content. parseCell builds the
 * cell from the element's attributes and hands each child element, with the cell as container, to
 * the reader for its kind. layoutCell then positions the cell's paragraphs relative to the cell
 * and adds their heights into the cell height. It also records row-span and z-index entries on the
 * row and table. drawCell runs after layout: it paints the background, turns each paragraph's
 * cell-relative position into an absolute one once, and draws it.
 */
package internal;

import aspose.pdf.Attachment;
import aspose.pdf.BorderInfo;
import aspose.pdf.Canvas;
import aspose.pdf.Cell;
import aspose.pdf.Cells;
import aspose.pdf.Color;
import aspose.pdf.FloatingBox;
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
import aspose.pdf.TextInfo;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Globalization.EmfArcRecord;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.lang.TagValueCast;

import java.util.Iterator;

/**
 * Holds only static helpers and one shared comparison setting, so no state is kept between cells.
 */
final class CellParser {
    /**
     * Passed to every case-insensitive StringUtil.compare in this class and never reassigned here.
     */
    private static EmfArcRecord culture = new EmfArcRecord("");

    /**
     * Creates a cell, links it to the row and table, applies the element's attributes, then reads
     * child elements until a closing Cell node. The mode argument only affects Text and Graph
     * children: mode 1 passes the footer and kind 3 to their readers, any other value passes no
     * footer and kind 2. The cell is added to the row before any attribute is read, so an
     * exception raised later leaves the partly built cell in the row.
     */
    static void parseCell(Pdf pdf, Section section, HeaderFooter footer, Table table, Row row, ly reader,
            int mode) {
        Cell cell;
        (cell = new Cell(row)).setRow(row);
        cell.setTable(table);

        // The cell gets a clone of the table's default text info only when the table has one and
        // the cell has none of its own.
        if (table.getDefaultCellTextInfo() != null && cell.getDefaultCellTextInfo() == null) {
            cell.setDefaultCellTextInfo(TagValueCast.cast(table.getDefaultCellTextInfo().deepClone(), TextInfo.class));
        }

        // The row's cell list is created lazily when its first cell arrives.
        if (row.getCells() == null) {
            row.setCells(new Cells());
        }

        row.getCells().add(cell);

        String name;
        // Walks every attribute of the element. An attribute whose value is null, empty or only
        // whitespace is skipped before its name is looked at, so it is neither applied nor
        // reported as unknown. Names match case-insensitively, so fitwidth and FITWIDTH both set
        // FitWidth.
        for (boolean hasAttribute = reader.moveToFirstAttribute(); hasAttribute; hasAttribute = reader
                .moveToNextAttribute()) {
            name = reader.getName();
            String value;
            if ((value = reader.getValue()) != null && StringUtil.trim(value).length() != 0) {
                if (StringUtil.compare(name, "FitWidth", true, culture) == 0) {
                    cell.setFitWidth(DocumentBase.parseDimension(value));
                } else if (StringUtil.compare(name, "BackgroundColor", true, culture) == 0) {
                    cell.setBackgroundColor(new Color());
                    ColorParser.parse(cell.getBackgroundColor(), value);
                } else if (StringUtil.compare(name, "PaddingTop", true, culture) == 0) {
                    // The padding object is created by whichever padding attribute comes first, so
                    // the four sides can appear in any order and each sets only its own side.
                    if (cell.getPadding() == null) {
                        cell.setPadding(new MarginInfo());
                    }
                    cell.getPadding().setTop(DocumentBase.parseDimension(value));
                } else if (StringUtil.compare(name, "PaddingBottom", true, culture) == 0) {
                    if (cell.getPadding() == null) {
                        cell.setPadding(new MarginInfo());
                    }
                    cell.getPadding().setBottom(DocumentBase.parseDimension(value));
                } else if (StringUtil.compare(name, "PaddingLeft", true, culture) == 0) {
                    if (cell.getPadding() == null) {
                        cell.setPadding(new MarginInfo());
                    }
                    cell.getPadding().setLeft(DocumentBase.parseDimension(value));
                } else if (StringUtil.compare(name, "PaddingRight", true, culture) == 0) {
                    if (cell.getPadding() == null) {
                        cell.setPadding(new MarginInfo());
                    }
                    cell.getPadding().setRight(DocumentBase.parseDimension(value));
                } else if (StringUtil.compare(name, "ID", true, culture) == 0) {
                    cell.setID(value);
                } else if (StringUtil.compare(name, "ColumnsSpan", true, culture) == 0) {
                    // ColumnsSpan and RowSpan are parsed as plain integers with no range check
                    // here; a RowSpan above 1 later flags the table and is recorded on the row
                    // where the span ends.
                    cell.setColumnsSpan(NumericConverter.parseInt(value));
                } else if (StringUtil.compare(name, "Alignment", true, culture) == 0) {
                    // Alignment maps left, center and right to 0, 1 and 2; any other value leaves
                    // the cell's alignment unchanged rather than resetting it.
                    if (StringUtil.compare(value, "left", true, culture) == 0) {
                        cell.setAlignment(0);
                    } else if (StringUtil.compare(value, "center", true, culture) == 0) {
                        cell.setAlignment(1);
                    } else if (StringUtil.compare(value, "right", true, culture) == 0) {
                        cell.setAlignment(2);
                    }
                } else if (StringUtil.compare(name, "RowSpan", true, culture) == 0) {
                    cell.setRowSpan(NumericConverter.parseInt(value));
                } else if (StringUtil.compare(name, "RotationAngle", true, culture) == 0) {
                    // RotationAngle maps None, ClockWise and AntiClockWise to 0, 1 and 2, and
                    // unlike Alignment an unrecognised value falls back to 0. Any nonzero value
                    // makes layoutCell queue the cell on the table's rotated list instead of
                    // laying it out.
                    if (StringUtil.compare(value, "None", true, culture) == 0) {
                        cell.setVerticalTextRotationAngle(0);
                    } else if (StringUtil.compare(value, "ClockWise", true, culture) == 0) {
                        cell.setVerticalTextRotationAngle(1);
                    } else if (StringUtil.compare(value, "AntiClockWise", true, culture) == 0) {
                        cell.setVerticalTextRotationAngle(2);
                    } else {
                        cell.setVerticalTextRotationAngle(0);
                    }
                } else if (StringUtil.compare(name, "VerticalAlignment", true, culture) == 0) {
                    // VerticalAlignment maps Bottom to 2, either Center or Middle to 1 and Top to
                    // 0; because of the nested test, any other word, such as Baseline, sets
                    // nothing.
                    if (StringUtil.compare(value, "Bottom", true, culture) == 0) {
                        cell.setVerticalAlignment(2);
                    } else if (StringUtil.compare(value, "Center", true, culture) != 0
                            && StringUtil.compare(value, "Middle", true, culture) != 0) {
                        if (StringUtil.compare(value, "Top", true, culture) == 0) {
                            cell.setVerticalAlignment(0);
                        }
                    } else {
                        cell.setVerticalAlignment(1);
                    }
                } else if (StringUtil.compare(name, "xmlns", true, culture) != 0) {
                    if (pdf.isXmlSchemaCheckedOnBind()) {
                        throw new IllegalStateException(StringUtil.concat(
                                new String[] { "Unknown attribute in Cell element. The attribute name is ", name,
                                        cell.getID() == null ? "" : cell.getID(), "." }));
                    }
                }
            }
        }

        // Checked after all attributes so the final RowSpan counts whatever order the attributes
        // came in.
        if (cell.getRowSpan() > 1) {
            table.hasRowSpans = true;
        }

        // The reader is moved back to the element before isEmptyElement is asked, so the question
        // is put to the element and not to an attribute the loop may have stopped on. A
        // self-closing Cell reads no children and ends with only its attributes applied.
        reader.moveToElement();
        if (!reader.isEmptyElement()) {
            // Reads nodes until a node of type 15 named Cell, which returns. Nodes of type 8 are
            // skipped, and only nodes of type 1 are dispatched by name. If the input runs out
            // first, the loop simply ends.
            while (reader.read()) {
                if (reader.getNodeType() != 8) {
                    if (reader.getNodeType() == 15
                            && StringUtil.compare(reader.getName(), "Cell", true, culture) == 0) {
                        return;
                    }
                    if (reader.getNodeType() == 1) {
                        if (StringUtil.compare(reader.getName(), "Border", true, culture) == 0) {
                            cell.setBorder(new BorderInfo());
                            BorderRenderer.parseBorder(cell.getBorder(), reader);
                        } else if (StringUtil.compare(reader.getName(), "Text", true, culture) == 0) {
                            // Before each Text child, the cell's default text info is overwritten
                            // with the document default font, size, style flags, direction and
                            // alignment. This replaces what was cloned from the table. Colors are
                            // copied only when the document default has them, so a null color
                            // keeps the cell's earlier one.
                            if (pdf != null) {
                                cell.getDefaultCellTextInfo().setFontName(pdf.getDefaultTextInfo().getFontName());
                                cell.getDefaultCellTextInfo().setFontSize(pdf.getDefaultTextInfo().getFontSize());
                                cell.getDefaultCellTextInfo().isUnicode(pdf.getDefaultTextInfo().isUnicode());
                                cell.getDefaultCellTextInfo().isUnderline(pdf.getDefaultTextInfo().isUnderline());
                                cell.getDefaultCellTextInfo()
                                        .isTrueTypeFontItalic(pdf.getDefaultTextInfo().isTrueTypeFontItalic());
                                cell.getDefaultCellTextInfo()
                                        .isTrueTypeFontBold(pdf.getDefaultTextInfo().isTrueTypeFontBold());
                                cell.getDefaultCellTextInfo().isRoman(pdf.getDefaultTextInfo().isRoman());
                                cell.getDefaultCellTextInfo().isRightToLeft(pdf.getDefaultTextInfo().isRightToLeft());
                                cell.getDefaultCellTextInfo().setAlignment(pdf.getDefaultTextInfo().getAlignment());
                                if (pdf.getDefaultTextInfo().getBackgroundColor() != null) {
                                    cell.getDefaultCellTextInfo()
                                            .setBackgroundColor(
                                                    TagValueCast.cast(
                                                            pdf.getDefaultTextInfo().getBackgroundColor().toColor(),
                                                            Color.class));
                                }

                                if (pdf.getDefaultTextInfo().getColor() != null) {
                                    cell.getDefaultCellTextInfo()
                                            .setColor(TagValueCast.cast(
                                                    pdf.getDefaultTextInfo().getColor().toColor(), Color.class));
                                }
                            }

                            // Only Text and Graph take the footer and kind 3 in mode 1; every
                            // other child kind below always gets kind 2, and Image, FormField,
                            // Table, FloatingBox and Canvas are passed no footer.
                            if (mode == 1) {
                                TextElements.createText(pdf, section, footer, cell, 3, reader, null);
                            } else {
                                TextElements.createText(pdf, section, null, cell, 2, reader, null);
                            }
                        } else if (StringUtil.compare(reader.getName(), "Graph", true, culture) == 0) {
                            if (mode == 1) {
                                GraphWriter.readGraph(pdf, section, footer, cell, 3, reader, null);
                            } else {
                                GraphWriter.readGraph(pdf, section, null, cell, 2, reader, null);
                            }
                        } else if (StringUtil.compare(reader.getName(), "Image", true, culture) == 0) {
                            ImageElements.readImage(pdf, section, null, cell, 2, reader, null, null, null);
                        } else if (StringUtil.compare(reader.getName(), "Attachment", true, culture) == 0) {
                            AttachmentXmlLoader.readAttachment(section, cell, 2, reader, null);
                        } else if (StringUtil.compare(reader.getName(), "Annotation", true, culture) == 0) {
                            AttachmentXmlLoader.createAnnotation(section, cell, 2, reader, null);
                        } else if (StringUtil.compare(reader.getName(), "FormField", true, culture) == 0) {
                            FormFieldBuilder.readFormField(pdf, section, null, cell, 2, reader, null);
                        } else if (StringUtil.compare(reader.getName(), "Table", true, culture) == 0) {
                            TableReader.readTable(pdf, section, null, cell, 2, reader, null);
                        } else if (StringUtil.compare(reader.getName(), "Heading", true, culture) == 0) {
                            HeadingBuilder.readHeading(pdf, section, cell, 2, reader);
                        } else if (StringUtil.compare(reader.getName(), "FloatingBox", true, culture) == 0) {
                            FloatingBoxBuilder.readFloatingBox(pdf, section, null, cell, reader, 2);
                        } else if (StringUtil.compare(reader.getName(), "Canvas", true, culture) == 0) {
                            CanvasConverter.readCanvas(pdf, section, null, cell, reader, 2);
                        } else if (pdf.isXmlSchemaCheckedOnBind()) {
                            throw new IllegalStateException(StringUtil.concat(new String[] {
                                    "Unknown sub element in Cell element. The element name is ", reader.getName(),
                                    "." }));
                        }
                    }
                }
            }

        }
    }

    /**
     * Stacks the cell's paragraphs vertically below the top padding and sets the cell height to
     * the stacked height plus the bottom padding. Each paragraph's position is stored relative to
     * the cell: X is the left padding and Y is minus the height used so far. drawCell later adds
     * the cell's page position. The padding is changed at the end, so a second run on the same
     * cell subtracts the margins again.
     */
    static void layoutCell(Pdf pdf, Section section, Table table, Row row, Cell cell, PositionCursor cursor,
            int phase) {
        // A cell already marked rotated first has its dimensions adjusted, and then skips the
        // inheritance and queueing below.
        if (cell.rotated) {
            TableCellLayout.rotateCellDimensions(table, cell, false);
        }

        // An unrotated cell first inherits formatting. If it carries a rotation angle, it is only
        // appended to the table's rotatedCells and the method returns without laying out
        // paragraphs or setting a height.
        if (!cell.rotated) {
            TableCellLayout.applyInheritedFormatting(pdf, table, row, cell);
            if (cell.getVerticalTextRotationAngle() != 0) {
                if (table.rotatedCells == null) {
                    table.rotatedCells = new Cells();
                }

                table.rotatedCells.append(cell);
                return;
            }
        }

        // Phase 1 becomes 3 and phase 0 becomes 2 before it reaches every child layout; other
        // values pass unchanged. Phase 3 also marks each paragraph as starting a new page.
        if (phase == 1) {
            phase = 3;
        } else if (phase == 0) {
            phase = 2;
        }

        // height is the running offset from the cell top. It starts at the top padding, so with a
        // top padding of 4 the first paragraph gets Y = -4.
        float height = 0.0F;
        height += cell.getPadding().getTop();
        Paragraph para = null;
        // Drop the first text's vertical margins when they overflow a fixed row height.
        if (table != null && table.ignoreFixedHeight || row.getFixedRowHeight() <= 0.0F
                || pdf.ignoreFixedRowHeight
                || (para = cell.getParagraphs().get_Item(0)) == null || !(para instanceof Text)) {
        } else {
            // Reached only when the first paragraph is a Text and the row has a positive fixed
            // height that neither the table nor the document ignores. Example: top and bottom
            // margins of 5 with a 12 point font need 22, which exceeds a fixed height of 20, so
            // both margins become 0; the font size is left alone.
            Text txt = TagValueCast.cast(para, Text.class);
            if (txt.getMargin().getTop() + txt.getMargin().getBottom() + txt.getTextInfo().getFontSize() > row
                    .getFixedRowHeight()) {
                txt.getMargin().setTop(0.0F);
                txt.getMargin().setBottom(0.0F);
            }
        }

        int i = 0;
        // The bound is read again from the list on every pass, so paragraphs appended to the cell
        // while earlier ones are being laid out are also visited in this call.
        for (int count = cell.getParagraphs().size(); i < count; count = cell.getParagraphs().size()) {
            Paragraph almanacLike = cell.getParagraphs().get_Item(i);
            // Each paragraph is attached to this section and cell. Its first-paragraph,
            // first-in-column and keep-together flags are cleared before its cell-relative
            // position is set.
            almanacLike.setSection(section);
            almanacLike.setContainer(cell);
            almanacLike.isFirstParagraph(false);
            almanacLike.isFirstParagraphInColumn(false);
            almanacLike.isKeptTogether(false);
            almanacLike.setX(cell.getPadding().getLeft());
            almanacLike.setY(-height);
            if (phase == 3) {
                almanacLike.setStartsNewPage(true);
            }

            // Paragraphs with a z-index are collected on the table that owns the cell.
            Table ownerTable = TableCellLayout.getOuterTable(cell);
            // Text, Image and Graph paragraphs with a nonzero z-index are added to the list on the
            // table returned by getOuterTable, created on first use. They are still laid out
            // normally below.
            if (almanacLike instanceof Text) {
                Text floatingTxt;
                if ((floatingTxt = TagValueCast.cast(almanacLike, Text.class)).getZIndex() != 0) {
                    if (ownerTable.zIndexParagraphs == null) {
                        ownerTable.zIndexParagraphs = new Paragraphs();
                    }

                    ownerTable.zIndexParagraphs.add(floatingTxt);
                }
            } else if (almanacLike instanceof Image) {
                Image floatingImg;
                if ((floatingImg = TagValueCast.cast(almanacLike, Image.class)).getZIndex() != 0) {
                    if (ownerTable.zIndexParagraphs == null) {
                        ownerTable.zIndexParagraphs = new Paragraphs();
                    }

                    ownerTable.zIndexParagraphs.add(floatingImg);
                }
            } else {
                Graph floatingGraph;
                if (almanacLike instanceof Graph
                        && (floatingGraph = TagValueCast.cast(almanacLike, Graph.class)).getZIndex() != 0) {
                    if (ownerTable.zIndexParagraphs == null) {
                        ownerTable.zIndexParagraphs = new Paragraphs();
                    }

                    ownerTable.zIndexParagraphs.add(floatingGraph);
                }
            }

            // Heading is tested before Text, so a paragraph that is both takes this branch. A
            // nonzero cell alignment overrides the heading's own text alignment, while alignment 0
            // leaves it as it is.
            if (almanacLike instanceof Heading) {
                Heading txt;
                (txt = TagValueCast.cast(almanacLike, Heading.class)).setInCell(true);
                txt.isWidowOrphanControlEnabled(false);
                if (cell.getAlignment() != 0) {
                    txt.getTextInfo().setAlignment(cell.getAlignment());
                }

                HeadingBuilder.layoutHeading(pdf, section, table, row, cell, txt, cursor, phase, false);
                height += txt.getTotalHeight();
            } else if (almanacLike instanceof Text) {
                Text txt;
                (txt = (Text) almanacLike).setInCell(true);
                txt.isWidowOrphanControlEnabled(false);
                if (cell.getAlignment() != 0) {
                    txt.getTextInfo().setAlignment(cell.getAlignment());
                }

                // forceAlignment applies the cell alignment even when it is 0, a case the test
                // above skips. For example, right-aligned text in a cell with alignment 0 and
                // forceAlignment set ends up with alignment 0.
                if (cell.forceAlignment) {
                    txt.getTextInfo().setAlignment(cell.getAlignment());
                }

                TextElements.layoutText(pdf, section, null, table, row, cell, txt, cursor, phase, false);
                height += txt.getTotalHeight();
            } else if (almanacLike instanceof Graph) {
                Graph graph = TagValueCast.cast(almanacLike, Graph.class);
                if (cell.getAlignment() != 0) {
                    graph.setAlignment(cell.getAlignment());
                }

                GraphWriter.layoutGraph(pdf, section, null, table, row, cell, graph, cursor, phase, false);
                height += graph.getTotalHeight();
            } else if (almanacLike instanceof Table) {
                Table dataFlight;
                (dataFlight = TagValueCast.cast(almanacLike, Table.class)).nestingDepth = table.nestingDepth;
                ++dataFlight.nestingDepth;
                if (cell.getAlignment() != 0) {
                    dataFlight.setAlignment(cell.getAlignment());
                }

                dataFlight.isBroken(true);
                dataFlight.isRowBroken(true);
                // A parent cell that is already set is kept; only a table without one is tied to
                // this cell.
                if (dataFlight.getParentCell() == null) {
                    dataFlight.setParentCell(cell);
                }

                // layoutTable reports through this one-element array. While the returned result
                // has retry set, layout is repeated with the pdf, section, header/footer, table,
                // cursor and placement stored in that result. Only after that is the nested
                // table's total height added.
                BorderRenderer.PlacementResult[] resultBox = new BorderRenderer.PlacementResult[] { null };
                TableReader.layoutTable(pdf, section, null, dataFlight, cursor, phase, false, resultBox);

                // Repeat the layout with the arguments handed back as long as a result is pending.
                for (BorderRenderer.PlacementResult
                        result = resultBox[0]; result.retry; result = resultBox[0]) {
                    resultBox[0] = result;
                    TableReader.layoutTable(result.pdf, result.section, result.headerFooter,
                            TagValueCast.cast(result.table, Table.class), result.cursor, result.placement,
                            false, resultBox);
                }

                height += dataFlight.getTotalHeight();
            } else if (almanacLike instanceof Image) {
                Image image = TagValueCast.cast(almanacLike, Image.class);
                if (cell.getAlignment() != 0) {
                    image.getImageInfo().setAlignment(cell.getAlignment());
                }

                // Images are the only paragraphs whose cursor Y is set to the current stacked
                // height before their layout call.
                cursor.setY(height);
                ImageElements.layoutImage(pdf, section, null, table, row, cell, image, cursor, phase, false);
                height += image.getTotalHeight();
            } else if (almanacLike instanceof Attachment) {
                Attachment attachment = TagValueCast.cast(almanacLike, Attachment.class);
                AttachmentXmlLoader.layoutAttachment(pdf, section, table, row, cell, attachment, cursor, phase,
                        false);
                height += attachment.getTotalHeight();
            } else if (almanacLike instanceof FormField) {
                // The form field is laid out by FormFieldLayout first and then placed by
                // FormFieldBuilder, and both calls receive the same cursor.
                FormField formatInfo = TagValueCast.cast(almanacLike, FormField.class);
                FormFieldLayout.layoutFormField(pdf, (FormField) almanacLike, section, cursor);
                FormFieldBuilder.placeFormField(pdf, section, null, table, row, cell, (FormField) almanacLike,
                        cursor, phase, false);
                height += formatInfo.getTotalHeight();
            } else if (almanacLike instanceof FloatingBox) {
                FloatingBox header;
                // A floating box that is not auto-width and has no positive height gets the cell's
                // inner width. Example: width 80 with left and right padding of 5 gives 70, while
                // width 8 with the same padding gives -2, so the full 8 is used. Its height is not
                // added to the stack, so the next paragraph starts at the same Y.
                if (!(header = TagValueCast.cast(almanacLike, FloatingBox.class)).autoWidth
                        && header.getHeight() <= 0.0F) {
                    float cellInner = cell.getWidth();
                    if (cell.getPadding() != null) {
                        cellInner -= cell.getPadding().getRight() + cell.getPadding().getLeft();
                    }

                    if (cellInner <= 0.0F) {
                        cellInner = cell.getWidth();
                    }

                    header.setWidth(cellInner);
                }

                FloatingBoxBuilder.layoutFloatingBox(pdf, section, null, cell, header, cursor, phase, false);
            } else if (almanacLike instanceof Canvas) {
                Canvas canvas = TagValueCast.cast(almanacLike, Canvas.class);
                // A canvas is converted into layout inside the cell, and its total height is then
                // added like the other kinds.
                CanvasConverter.convertCanvasToTable(pdf, section, null, cell, canvas, phase, cursor, false);
                height += canvas.getTotalHeight();
            }

            ++i;
        }

        // A rotated cell that gets this far keeps its height unset and skips the row-span and
        // padding updates below.
        if (cell.getVerticalTextRotationAngle() != 0) {
            return;
        }

        cell.setHeight(height + cell.getPadding().getBottom());
        // i is reused as the row's index. A spanning cell is recorded on the last row it covers,
        // if that row exists. Example: a cell in row 2 with RowSpan 3 in a 5-row table gives 3 + 2
        // = 5, which is within 5, so it goes to row 4; in a 4-row table it is not recorded.
        i = table.getRows().indexOf(row);
        if (cell.getRowSpan() > 1 && cell.getRowSpan() + i <= table.getRows().size()) {
            Row lastSpannedRow;
            if ((lastSpannedRow = table.getRows().get_Item(i + cell.getRowSpan() - 1)).spanningCells == null) {
                lastSpannedRow.spanningCells = new Cells();
            }

            lastSpannedRow.spanningCells.append(cell);
        }

        // Each padding side is reduced by the matching margin only after the paragraphs were
        // positioned with the unreduced padding. The subtraction repeats on every call.
        cell.getPadding().setLeft(cell.getPadding().getLeft() - cell.getMargin().getLeft());
        cell.getPadding().setRight(cell.getPadding().getRight() - cell.getMargin().getRight());
        cell.getPadding().setTop(cell.getPadding().getTop() - cell.getMargin().getTop());
        cell.getPadding().setBottom(cell.getPadding().getBottom() - cell.getMargin().getBottom());
    }

    /**
     * Draws a laid-out cell: applies vertical alignment and text rotation, paints the optional
     * background image and color, then draws each supported paragraph. A cell spanning one row
     * takes the row's height, while a spanning cell keeps the height set during layout. A hidden
     * cell still gets its background image but nothing after it.
     */
    static void drawCell(ContentWriter graphics, Pdf pdf, Row row, Cell cell, ResourceRegistry resources) {
        TableCellLayout.applyVerticalAlignment(cell);
        TableCellLayout.rotateCellText(row.getParentTable(), cell);
        if (cell.getRowSpan() == 1) {
            cell.setHeight(row.getHeight());
        }

        int imageIndex;
        // When registerImage returns -1, no image is placed. By default the image goes at the
        // cell's bottom-left corner at scale 1, sized to the cell's width and height.
        if (cell.getBackgroundImageFile() != null && (imageIndex = graphics.registerImage(null,
                cell.getBackgroundImageType(), cell.getBackgroundImageFile(), null, "", 0, 0, false, false,
                null, null, null)) != -1) {
            ImagePlacement placement = new ImagePlacement(
                    cell.getLeftPosition(), cell.getTopPosition() - cell.getHeight(), 1.0F, 1.0F, 0.0F, cell.getWidth(),
                    cell.getHeight());
            ImageResource imageResource = graphics.getResources().images[imageIndex];
            // Background alignment 4 stretches the image to fill the cell: a 200 by 100 image in a
            // 100 by 50 cell gets scale 0.5 on both axes. Otherwise, an image larger than the cell
            // in either direction is swapped for the index ImageFitter returns, still drawn with
            // the scale-1 placement.
            if (cell.getBackgroundAlignment() == 4) {
                float scaleY = cell.getHeight() / imageResource.height;
                float scaleX = cell.getWidth() / imageResource.width;
                placement = new ImagePlacement(
                        cell.getLeftPosition(), cell.getTopPosition() - cell.getHeight(), scaleX, scaleY, 0.0F,
                        cell.getWidth(), cell.getHeight());
            } else if (imageResource.width > cell.getWidth() || imageResource.height > cell.getHeight()) {
                imageIndex = ImageFitter.fitImage(graphics, cell, imageIndex);
            }

            graphics.placeImage(imageIndex, placement);
        }

        // topPos holds the cell's left X and xPos its bottom Y, which is the top minus the height.
        float topPos = cell.getLeftPosition();
        cell.getLeftPosition();
        cell.getWidth();
        cell.getTopPosition();
        float xPos = cell.getTopPosition() - cell.getHeight();
        // A bottom Y below 0.001, including any negative value, is clamped to 0. For example, a
        // top of 50 with a height of 50.0004 gives 0.
        if (xPos < 1.0E-3) {
            xPos = 0.0F;
        }

        if (cell.getLayoutInfo().hidden) {
            return;
        }

        float radius = 0.0F;
        float bottomLeftRadius = 0.0F;
        float bottomRightRadius = 0.0F;
        float topRightRadius = 0.0F;
        // Borders with style 0 are not drawn.
        if (cell.getBorder() != null) {
            // Setting a side to null changes the cell's own border, so later code, and any later
            // draw of this cell, sees no such side.
            if (cell.getBorder().getLeft() != null && cell.getBorder().getLeft().getStyle() == 0) {
                cell.getBorder().setLeft(null);
            }

            if (cell.getBorder().getRight() != null && cell.getBorder().getRight().getStyle() == 0) {
                cell.getBorder().setRight(null);
            }

            if (cell.getBorder().getTop() != null && cell.getBorder().getTop().getStyle() == 0) {
                cell.getBorder().setTop(null);
            }

            if (cell.getBorder().getBottom() != null && cell.getBorder().getBottom().getStyle() == 0) {
                cell.getBorder().setBottom(null);
            }
        }

        // The background rectangle is inset by half of each remaining border's line width. radius
        // holds half the left width, bottomLeftRadius half the right, bottomRightRadius half the
        // top and topRightRadius half the bottom. Example: left and right widths of 2 and top and
        // bottom widths of 1 in a 100 by 40 cell give a fill starting 1 right and 0.5 up, 98 wide
        // and 39 high.
        if (cell.getBackgroundColor() != null) {
            if (cell.getBorder() != null) {
                if (cell.getBorder().getLeft() != null) {
                    radius = cell.getBorder().getLeft().getLineWidth() / 2.0F;
                }

                if (cell.getBorder().getRight() != null) {
                    bottomLeftRadius = cell.getBorder().getRight().getLineWidth() / 2.0F;
                }

                if (cell.getBorder().getTop() != null) {
                    bottomRightRadius = cell.getBorder().getTop().getLineWidth() / 2.0F;
                }

                if (cell.getBorder().getBottom() != null) {
                    topRightRadius = cell.getBorder().getBottom().getLineWidth() / 2.0F;
                }
            }

            ColorParser.setFillColor(graphics, cell.getBackgroundColor(), "both");
            graphics.setLineWidth(0.01F);
            // Corner style 1 draws a rounded rectangle at the full cell size, shifted by the left
            // and bottom insets plus 0.5 and using the shape's corner radius; any other style
            // fills the inset plain rectangle.
            if (cell.getBackgroundShape() != null && cell.getBackgroundShape().CornerStyle == 1) {
                graphics.appendRoundedRect(topPos + radius + 0.5F, xPos + topRightRadius + 0.5F, cell.getWidth(),
                        cell.getHeight(), cell.getBackgroundShape().getBorder().getRound().getCornerRadius());
            } else {
                graphics.appendRect(new float[] { topPos + radius, xPos + topRightRadius,
                        cell.getWidth() - radius - bottomLeftRadius,
                        cell.getHeight() - bottomRightRadius - topRightRadius });
            }

            graphics.fillPath();
        }

        // Paragraph positions are made absolute once, relative to the cell's top-left corner.
        for (Iterator paragraphs = cell.getParagraphs().iterator(); paragraphs.hasNext();) {
            Paragraph paragraph;
            // Each branch adds the cell's top-left position to the stored cell-relative X and Y
            // once, guarded by the positioned flag, so drawing the cell again does not shift its
            // content further. Heading is checked before Text. Paragraph kinds other than these
            // seven, such as floating boxes and canvases, are not drawn by this loop.
            if ((paragraph = (Paragraph) paragraphs.next()) instanceof Heading) {
                Heading heading;
                if (!(heading = (Heading) paragraph).positioned) {
                    heading.setY(cell.getTopPosition() + heading.getY());
                    heading.setX(cell.getLeftPosition() + heading.getX());
                    heading.positioned = true;
                }

                HeadingBuilder.drawHeading(graphics, pdf, heading, resources);
            } else if (paragraph instanceof Text) {
                Text text;
                if (!(text = (Text) paragraph).positioned) {
                    text.setY(cell.getTopPosition() + text.getY());
                    text.setX(cell.getLeftPosition() + text.getX());
                    text.positioned = true;
                }

                TextElements.drawText(graphics, pdf, text, resources);
            } else if (paragraph instanceof Table) {
                Table nestedTable;
                if (!(nestedTable = (Table) paragraph).positioned) {
                    nestedTable.setY(cell.getTopPosition() + nestedTable.getY());
                    nestedTable.setX(cell.getLeftPosition() + nestedTable.getX());
                    nestedTable.positioned = true;
                }

                TableReader.drawTable(graphics, pdf, nestedTable, resources);
            } else if (paragraph instanceof Image) {
                Image image;
                if (!(image = (Image) paragraph).positioned) {
                    image.setY(cell.getTopPosition() + image.getY());
                    image.setX(cell.getLeftPosition() + image.getX());
                    image.positioned = true;
                }

                ImageElements.drawImage(pdf, graphics, image);
            } else if (paragraph instanceof Graph) {
                Graph graph;
                if (!(graph = TagValueCast.cast(paragraph, Graph.class)).positioned) {
                    graph.setY(cell.getTopPosition() + graph.getY());
                    graph.setX(cell.getLeftPosition() + graph.getX());
                    graph.positioned = true;
                }

                GraphWriter.writeGraph(pdf, graphics, graph);
            } else if (paragraph instanceof Attachment) {
                Attachment attachment;
                if (!(attachment = TagValueCast.cast(paragraph, Attachment.class)).positioned) {
                    attachment.setY(cell.getTopPosition() + attachment.getY());
                    attachment.setX(cell.getLeftPosition() + attachment.getX());
                    attachment.positioned = true;
                }

                AttachmentXmlLoader.drawAttachment(graphics, attachment);
            } else if (paragraph instanceof FormField) {
                FormField field;
                if (!(field = TagValueCast.cast(paragraph, FormField.class)).positioned) {
                    field.setY(cell.getTopPosition() + field.getY());
                    field.setX(cell.getLeftPosition() + field.getX());
                    field.positioned = true;
                }

                FormFieldBuilder.writeFormField(graphics, field);
            }
        }
    }
}
