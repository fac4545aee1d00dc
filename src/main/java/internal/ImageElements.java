/*
 * Builds an Image from an XML reader, lays it out against a position cursor, and writes it with
 * its hyperlink and notes to a content stream. readImage creates the Image and attaches it to the
 * container selected by its arguments. It then copies each recognised attribute onto the image,
 * its image info or its hyperlink, and reads child elements for border, title, notes and base64
 * image data. layoutImage takes that Image and registers its pattern colours with the document's
 * writer, then moves the shared cursor. drawImage resolves an image index on a ContentWriter and
 * places the picture, then emits any link annotation and the notes. The static culture field is
 * shared by every case-insensitive name comparison, and applyPatterns and readImageData are
 * helpers for drawImage and readImage.
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.FootNote;
import aspose.pdf.Graph;
import aspose.pdf.GraphNote;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Table;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public final class ImageElements {
    /**
     * Passed to every StringExtensions.compare call with ignore-case true, so attribute, element
     * and value names match in any letter case; for example "marginleft" or "MARGINLEFT" both
     * select the MarginLeft branch.
     */
    private static CultureInfo culture = new CultureInfo("");

    static {
        new CultureInfo("en-US", false).getNumberFormat();
    }

    /**
     * Creates a fresh Image and attaches it before any attribute is read: to segm when it is
     * non-null, otherwise by state (0 section, 1 header/footer, 2 cell, 4 heading label, 6
     * footnote). The argument that matches the chosen state must be non-null. Any other state
     * value, such as 3 or 5, leaves the image unattached, although its attributes and children are
     * still read. The method returns null when xmlReader.s() is true before or after the d() call.
     * In that case, and when an attribute or child throws, the image is already attached.
     */
    static Image readImage(Pdf doc, Section sec, HeaderFooter hf, Cell detailTableCell, int state, ly xmlReader, Heading heading, Segment segm, FootNote footNote) {
        Image g = new Image();
        // segm wins over state: with a non-null segm and state 0, the section's paragraph list is
        // never touched.
        if (segm != null) {
            segm.setInlineParagraph(g);
        } else if (state == 0) {
            // The list is created lazily, so the first image added to an empty section still has a
            // list to go into. Without this step the a(g) call below would be made on null.
            if (sec.getParagraphs() == null) {
                sec.setParagraphs(new Paragraphs());
            }
            sec.getParagraphs().a(g);
        }
        // ReadHeaderFooter
        else if (state == 1) {
            // Same lazy creation as for the section, applied to the header/footer's own paragraph
            // list.
            if (hf.getParagraphs() == null) {
                hf.setParagraphs(new Paragraphs());
            }
            hf.getParagraphs().a(g);
        }
        // Inner detail table cell
        else if (state == 2) {
            // Same lazy creation, applied to the paragraphs of the cell passed as detailTableCell.
            if (detailTableCell.getParagraphs() == null) {
                detailTableCell.setParagraphs(new Paragraphs());
            }
            detailTableCell.getParagraphs().a(g);
        }
        else if (state == 4) {
            // The heading keeps the image as its label instead of adding it to a paragraph list.
            heading.setImageLabel(g);
        } else if (state == 6) {
            if (footNote.getParagraphs() == null) {
                footNote.setParagraphs(new Paragraphs());
            }
            footNote.getParagraphs().add(g);
        }

        NumberFormatInfo nfi = new CultureInfo("en-US", false).getNumberFormat();
        // Starts with xmlReader.h() and continues while xmlReader.i() returns true. Each pass
        // takes the name from u() and the value from C().
        for (boolean __bookmarkSearchExit = xmlReader.h(); __bookmarkSearchExit;
             __bookmarkSearchExit = xmlReader.i()) {
            String name = xmlReader.u();
            String value;
            // Attributes with a null value, or one that StringExtensions.trim reduces to "", are skipped, so the
            // property keeps its default and no error is raised.
            if ((value = xmlReader.C()) == null || StringExtensions.trim(value).equals("")) {
                continue;
            }

            // Branches are tested in order and the first matching name wins. Attributes are
            // applied in the order the reader yields them, so a later attribute that writes the
            // same property replaces an earlier one.
            if (StringExtensions.compare(name, "IsInList", true, culture) == 0) {
                g.isInList(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "MarginLeft", true, culture) == 0) {
                g.getMargin().setLeft
                        (DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "MarginRight", true, culture) == 0) {
                g.getMargin().setRight
                        (DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "MarginBottom", true, culture) == 0) {
                g.getMargin().setBottom
                        (DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "MarginTop", true, culture) == 0) {
                g.getMargin().setTop
                        (DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "ZIndex", true, culture) == 0) {
                g.setZIndex(Convert.toInt32(value));
            } else if (StringExtensions.compare(name, "Opacity", true, culture) == 0) {
                g.setOpacity((float) Convert.toDouble(value, nfi));
            } else if (StringExtensions.compare(name, "RotatingAngle", true, culture) == 0) {
                g.setRotatingAngle((float) Convert.toDouble(value, nfi));
            } else if (StringExtensions.compare(name, "IsDisabled", true, culture) == 0) {
                g.isDisabled(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "Width", true, culture) == 0) {
                // Width and CcittImageWidth both feed g.e. With Width="100" followed by
                // CcittImageWidth="200", g.e ends up set from "200". Height and CcittImageHeight
                // share g.f in the same way.
                g.e(DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "CcittImageWidth", true, culture) == 0) {
                g.e(DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "CcittImageHeight", true, culture) == 0) {
                g.f(DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "FixWidth", true, culture) == 0) {
                // Each time FixWidth is present, the flag beside the value is set to true; nothing
                // in this method sets it back to false. FixHeight below follows the same pattern.
                g.getImageInfo().setFixWidth(DocumentBase.a(value));
                g.getImageInfo().isFixImgWidthSettedInXML(true);
            } else if (StringExtensions.compare(name, "FixHeight", true, culture) == 0) {
                g.getImageInfo().setFixHeight(DocumentBase.a(value));
                g.getImageInfo().isFixImgHeightSettedInXML(true);
            } else if (StringExtensions.compare(name, "Left", true, culture) == 0) {
                g.setLeft(DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "Top", true, culture) == 0) {
                g.setTop(DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "PositioningType", true, culture) == 0) {
                // Maps PageRelative to 1, ColumnRelative to 2, ParagraphRelative to 3 and Auto to
                // 0. Any other text, for example "Absolute", throws IllegalStateException and ends
                // the read.
                if (StringExtensions.compare(value, "PageRelative", true, culture) == 0) {
                    g.setPositioningType(1);
                } else if (StringExtensions.compare(value, "ColumnRelative", true, culture) == 0) {
                    g.setPositioningType(2);
                } else if (StringExtensions.compare(value, "ParagraphRelative", true, culture) == 0) {
                    g.setPositioningType(3);
                } else if (StringExtensions.compare(value, "Auto", true, culture) == 0) {
                    g.setPositioningType(0);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid PositioningType: ", value}));
                }
            } else if (StringExtensions.compare(name, "ReferenceParagraphID", true, culture) == 0) {
                g.setReferenceParagraphID(value);
            } else if (StringExtensions.compare(name, "Height", true, culture) == 0) {
                g.f(DocumentBase.a(value));
            } else if (StringExtensions.compare(name, "Alignment", true, culture) == 0) {
                // Only "center" (1) and "right" (2) change the alignment. Any other value,
                // including "left", leaves the alignment untouched and raises no error, unlike the
                // other enumerated attributes.
                if (StringExtensions.compare(value, "center", true, culture) == 0) {
                    g.getImageInfo().setAlignment(1);
                } else if (StringExtensions.compare(value, "right", true, culture) == 0) {
                    g.getImageInfo().setAlignment(2);
                }
            } else if (StringExtensions.compare(name, "IsFirstParagraph", true, culture) == 0) {
                g.isFirstParagraph(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsFirstParagraphInColumn", true, culture) == 0) {
                g.isFirstParagraphInColumn(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsKeptTogether", true, culture) == 0) {
                g.isKeptTogether(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsKeptWithNext", true, culture) == 0) {
                g.isKeptWithNext(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsOnOddPage", true, culture) == 0) {
                g.isOnOddPage(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsImageFitToRowHeight", true, culture) == 0) {
                g.isImageFitToRowHeight(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsBlackWhite", true, culture) == 0) {
                g.getImageInfo().isBlackWhite(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsImageNotFoundErrorIgnored", true, culture) == 0) {
                g.getImageInfo()
                        .isImageNotFoundErrorIgnored(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "ID", true, culture) == 0) {
                g.setID(value);
            } else if (StringExtensions.compare(name, "File", true, culture) == 0) {
                g.getImageInfo().setFile(value);
            } else if (StringExtensions.compare(name, "DefaultFile", true, culture) == 0) {
                g.getImageInfo().setDefaultFile(value);
            } else if (StringExtensions.compare(name, "IsBlack1", true, culture) == 0) {
                g.getImageInfo().isBlack1(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "ComponentNumber", true, culture) == 0) {
                g.getImageInfo()
                        .setComponentNumber(Convert.toInt32(value));
            } else if (StringExtensions.compare(name, "TiffFrame", true, culture) == 0) {
                g.getImageInfo().setTiffFrame(Convert.toInt32(value));
            } else if (StringExtensions.compare(name, "BitsPerComponent", true, culture) == 0) {
                g.getImageInfo()
                        .setBitsPerComponent(Convert.toInt32(value));
            } else if (StringExtensions.compare(name, "OpenType", true, culture) == 0) {
                // Only "file" (0) and "url" (2) are accepted. Open type 1, which drawImage reads
                // from memory data, is never set by this attribute.
                if (StringExtensions.compare(value, "file", true, culture) == 0) {
                    g.getImageInfo().setOpenType(0);
                } else if (StringExtensions.compare(value, "url", true, culture) == 0) {
                    g.getImageInfo().setOpenType(2);
                } else {
                    throw new IllegalStateException(StringExtensions.concat(
                            new String[]{"Invalid image open type: ", value}));
                }
            } else if (StringExtensions.compare(name, "CcittSubFormat", true, culture) == 0) {
                // Group31D maps to 0, Group32D to 1 and Group4 to -1. drawImage throws for a CCITT
                // image whose subformat is -2, a value this branch never sets.
                if (StringExtensions.compare(value, "Group31D", true, culture) == 0) {
                    g.getImageInfo().setCcittSubFormat(0);
                } else if (StringExtensions.compare(value, "Group32D", true, culture) == 0) {
                    g.getImageInfo().setCcittSubFormat(1);
                } else if (StringExtensions.compare(value, "Group4", true, culture) == 0) {
                    g.getImageInfo().setCcittSubFormat(-1);
                } else {
                    throw new IllegalStateException(StringExtensions.concat(
                            new String[]{"Invalid CCITT subformat: ", value}));
                }
            } else if (StringExtensions.compare(name, "ImageScale", true, culture) == 0) {
                // Values of zero or below, such as "0" or "-1.5", throw. The positive range
                // matters because drawImage divides g.s() and g.t() by the scale; a scale of 0.5
                // turns 100 into 200. The text is parsed twice with nfi, once for the check and
                // once for storage.
                if (Convert.toDouble(value, nfi) <= 0) {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{
                            "Invalid scale value (should be a float number greater than 0):", value}));
                }

                g.setImageScale((float) Convert.toDouble(value, nfi));
            } else if (StringExtensions.compare(name, "Type", true, culture) == 0) {
                // Each accepted name maps to a file-type code: jpeg 2, gif 1, png 3, tiff 4, ccitt
                // 0, bmp 5, emf 6, exif 7, icon 8, wmf 9. No name maps to 10, the code drawImage
                // handles separately for memory data. Unknown names throw.
                if (StringExtensions.compare(value, "jpeg", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(2);
                } else if (StringExtensions.compare(value, "gif", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(1);
                } else if (StringExtensions.compare(value, "png", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(3);
                } else if (StringExtensions.compare(value, "tiff", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(4);
                } else if (StringExtensions.compare(value, "ccitt", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(0);
                } else if (StringExtensions.compare(value, "bmp", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(5);
                } else if (StringExtensions.compare(value, "emf", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(6);
                } else if (StringExtensions.compare(value, "exif", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(7);
                } else if (StringExtensions.compare(value, "wmf", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(9);
                } else if (StringExtensions.compare(value, "icon", true, culture) == 0) {
                    g.getImageInfo().setImageFileType(8);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid image file type: ", value}));
                }
            } else if (StringExtensions.compare(name, "LinkType", true, culture) == 0) {
                // local maps to 1, file to 0, web to 3 and pdf to 2, the same codes drawImage's
                // link switch handles. Code 4, which drawImage treats as having no link, cannot be
                // chosen here.
                if (StringExtensions.compare(value, "local", true, culture) == 0) {
                    g.getHyperlink().setLinkType(1);
                } else if (StringExtensions.compare(value, "file", true, culture) == 0) {
                    g.getHyperlink().setLinkType(0);
                } else if (StringExtensions.compare(value, "web", true, culture) == 0) {
                    g.getHyperlink().setLinkType(3);
                } else if (StringExtensions.compare(value, "pdf", true, culture) == 0) {
                    g.getHyperlink().setLinkType(2);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid link type : ", value}));
                }
            } else if (StringExtensions.compare(name, "TargetID", true, culture) == 0) {
                g.getHyperlink().setTargetID(value);
            } else if (StringExtensions.compare(name, "LinkFile", true, culture) == 0) {
                g.getHyperlink().setLinkFile(value);
            } else if (StringExtensions.compare(name, "LinkPageNumber", true, culture) == 0) {
                g.getHyperlink().setLinkPageNumber(Convert.toInt32(value));
            } else if (StringExtensions.compare(name, "Url", true, culture) == 0) {
                g.getHyperlink().setUrl(value);
            } else if (StringExtensions.compare(name, "IsNeedRepeating", true, culture) == 0) {
                g.isNeedRepeating(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "DestinationType", true, culture) == 0) {
                // retain, fitpage, fitwidth, fitheight and fitbox map to 0 through 4 in that
                // order; any other text throws.
                if (StringExtensions.compare(value, "retain", true, culture) == 0) {
                    g.getHyperlink().setDestinationType(0);
                } else if (StringExtensions.compare(value, "fitpage", true, culture) == 0) {
                    g.getHyperlink().setDestinationType(1);
                } else if (StringExtensions.compare(value, "fitwidth", true, culture) == 0) {
                    g.getHyperlink().setDestinationType(2);
                } else if (StringExtensions.compare(value, "fitheight", true, culture) == 0) {
                    g.getHyperlink().setDestinationType(3);
                } else if (StringExtensions.compare(value, "fitbox", true, culture) == 0) {
                    g.getHyperlink().setDestinationType(4);
                } else {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{"Invalid destination type : ", value}));
                }
            } else if (StringExtensions.compare(name, "WebUrl", true, culture) == 0) {
                // These three attributes are handed to HyperlinkSetter together with the image's
                // own hyperlink object instead of being set inline.
                HyperlinkSetter.setWebUrl(g.getHyperlink(), value);
            } else if (StringExtensions.compare(name, "FileName", true, culture) == 0) {
                HyperlinkSetter.setFileName(g.getHyperlink(), value);
            } else if (StringExtensions.compare(name, "MenuItems", true, culture) == 0) {
                HyperlinkSetter.setMenuItems(g.getHyperlink(), value);
            } else if (StringExtensions.compare(name, "xmlns", true, culture) == 0) {
            }
            else {
                // Unrecognised attribute names raise an error only when
                // doc.isXmlSchemaCheckedOnBind() is true; otherwise they are dropped silently.
                if (doc.isXmlSchemaCheckedOnBind()) {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{
                            "Unknown attribute in Image element. The attribute name is ", name,
                            g.getID() == null ? "" : g.getID(), "."}));
                }
            }
        }

        // This null result is returned after the image has already been attached to its container
        // above.
        if (xmlReader.s()) {
            return null;
        }
        // d() is called and s() is tested again; a true result on this second test also gives
        // null.
        xmlReader.d();
        if (!xmlReader.s()) {
            // Advances with xmlReader.j(). Nodes whose x() is 8 are skipped. A node whose x() is
            // 15 ends the loop only when u() is Image or ImageLabel; a kind-15 node with any other
            // name, such as Title, is passed over.
            while (xmlReader.j()) {
                if (xmlReader.x() == 8) {
                    continue;
                }

                if (xmlReader.x() == 15 &&
                        (StringExtensions.compare(xmlReader.u(), "Image", true, culture) ==
                                0 ||
                                StringExtensions.compare(xmlReader.u(), "ImageLabel", true, culture) == 0)) {
                    break;
                }
                // Only nodes whose x() is 1 are dispatched by name; every other node kind is
                // ignored.
                if (xmlReader.x() == 1) {
                    if (StringExtensions.compare(xmlReader.u(), "ImageBorder", true, culture) == 0) {
                        // A new BorderInfo is installed before BorderRenderer.readBorder fills it,
                        // so a second ImageBorder child replaces the first instead of merging with
                        // it.
                        g.getImageInfo().setImageBorder(new BorderInfo());
                        BorderRenderer.readBorder(g.getImageInfo()
                                .getImageBorder(), xmlReader);
                    } else {
						if (StringExtensions.compare(xmlReader.u(), "Title", true, culture) == 0) {
							// The title reader gets the section and the image, with null for its
							// third argument and false for the flag.
							TitleParser.readTitle(doc, sec, null, g, xmlReader, false);
						} else {
							if (StringExtensions.compare(xmlReader.u(), "Note", true, culture) == 0) {
								// Notes read here land on the image and are the entries that
								// layoutImage, applyPatterns and drawImage iterate.
								ImageNoteXml.readNote(sec, g, xmlReader);
							} else {
								if (StringExtensions.compare(xmlReader.u(), "ImageData", true, culture) == 0) {
									// Parse base64 subnode
									byte[] imgData = readImageData(xmlReader);
									// The bytes from readImageData are wrapped in m and passed to
									// the image info's a. When readImageData returns null, that
									// null is wrapped as well.
									g.getImageInfo().a
											(new m(imgData));
								} else {
									// Unknown child elements follow the same rule as unknown
									// attributes: they throw only when schema checking on bind is
									// enabled.
									if (doc.isXmlSchemaCheckedOnBind()) {
										throw new IllegalStateException(StringExtensions.concat(new String[]{
												"Unknown sub element in Image element. The element name is ",
												xmlReader.u(), "."}));
									}
								}
							}
						}
                    }
                }
            }
        } else {
            return null;
        }

        return g;
    }

    /**
     * When g.A is false, this first registers pattern colour spaces and runs PdfImages.prepare,
     * then adds the image to the flow. The position is then computed from a start position
     * captured from the cursor. The cursor is finally reset or moved depending on g.z, relation
     * and the positioning type. If prepare returns false, the method stops before any position
     * work.
     */
    static void layoutImage(Pdf doc, Section sec, HeaderFooter hf, Table workingtable, Row row,
                            Cell cell, Image g, PositionCursor cursor, int relation, boolean addGap) {
        // When g.A is true, pattern registration, prepare and addToFlow are all skipped; only the
        // position computation and the cursor reset run.
        if (!g.A) {
            ContentWriter writer = doc.r();
            // iterate through all the PatternColors in the
            // image and add to color space
            Color backgroundColor = g.getImageInfo().getBackgroundColor();
            // Only colours whose getColorSpaceType() is 4 have their pattern colour space
            // registered with the writer returned by doc.r(). applyPatterns later sets matrices
            // for exactly the same set of colours.
            if (backgroundColor != null && backgroundColor.getColorSpaceType() == 4) {
                writer.addPatternColorSpace(doc, backgroundColor.getPatternColorSpace());
            }

            // do the same for the foreground color of text
            // items
            for (int noteIndex = 0; noteIndex < g.getImageNotes().size(); noteIndex++) {
                GraphNote imgNote = g.getImageNotes().get_Item(noteIndex);
                Color color = imgNote.getTextInfo().getBackgroundColor();
                if (color != null && color.getColorSpaceType() == 4) {
                    writer.addPatternColorSpace(doc, color.getPatternColorSpace());
                }
                color = imgNote.getTextInfo().getColor();
                if (color != null && color.getColorSpaceType() == 4) {
                    writer.addPatternColorSpace(doc, color.getPatternColorSpace());
                }
            }
            // A false result returns immediately. In that case addToFlow, computePosition and
            // every cursor adjustment below are skipped.
            if (!PdfImages.prepare(doc, sec, workingtable, row, cell, g, cursor,
                    relation)) {
                return;
            }
            TextFlowHelper.addToFlow(sec, hf, cell, g, relation);
        }
        // Captured before computePosition runs, so every branch below can put the cursor back to
        // the coordinates the image started from.
        PositionCursor startPosition = DocumentBase.a(cursor);
        TextFlowHelper.computePosition(doc, sec, hf, workingtable, cell, g, cursor,
                startPosition, relation, addGap);
        if (!g.A) {
            // The cursor update runs only on the same pass that did prepare and addToFlow.
            PdfImages.updateCursor(sec, hf, cell, g, cursor, relation);
        }
        // With g.z set, relation 0 lays the image out within the section. Relations 1 and 7 place
        // it through FooterPositioner and restore both cursor coordinates. Any other relation
        // leaves the cursor wherever the earlier calls put it.
        if (g.z) {
            if (relation == 0) {
                PdfImages.layoutInSection(doc, sec, g, cursor, startPosition, relation, addGap);
            } else if (relation == 1 ||
                    relation == 7) {
                FooterPositioner.place(hf, g);
                cursor.setX(startPosition.getX());
                cursor.setY(startPosition.getY());
            }
        } else {
            // Positioning type 0 (Auto in readImage) moves Y to the start minus g.t(), so a start
            // Y of 700 with g.t() of 50 gives 650. Every other type keeps the start Y, and X
            // always returns to the start.
            if (g.getPositioningType() == 0) {
                cursor.setY(startPosition.getY() - g.t());
            } else {
                cursor.setY(startPosition.getY());
            }
            cursor.setX(startPosition.getX());
        }
    }

    /**
     * Returns without output when the z-index is nonzero or the image is disabled. Otherwise it
     * saves graphics state, draws the optional border and resolves the image index, then places
     * the image and restores state. After that it adds any link annotation and draws each note.
     * Several invalid settings throw IllegalStateException, and each throw happens before
     * placeImage.
     */
    public static void drawImage(Pdf doc, ContentWriter cs, Image g) {
        // Only images with z-index 0 are drawn by this method; any other value returns before any
        // content is written.
        if (g.getZIndex() != 0) {
            return;
        }
        if (g.isDisabled()) {
            return;
        }
        // With an open type other than 0, 1 or 2, no add call runs and imageIndex keeps this
        // starting value of 0.
        int imageIndex = 0;
        String mask = "";

        // The stack depth is recorded before saveState, so restoreState(state) unwinds to exactly
        // this level on both the early-return path and the normal path.
        int state = cs.getStateStack().depth;
        cs.saveState();
        // When non-null, g.c() is appended to the content as-is, ahead of both the border and the
        // image.
        if (g.c() != null) {
            cs.getContent().append(
                    g.c());
        }

        // Each present side pushes its edge outward by half its line width. For example, with
        // g.p() at 100, width 200, a left line of 2 and a right line of 4, llx is 99 and urx is
        // 302. A missing side uses the bare image edge.
        if (g.getImageInfo().getImageBorder() != null) {
            float llx;
            float bny;
            float ury;
            float urx;

            // Find the lower-left-x coordinate
            if (g.getImageInfo().getImageBorder().getLeft() != null) {
                llx = g.p() - g.getImageInfo()
                        .getImageBorder().getLeft().getLineWidth() / 2;
            } else {
                llx = g.p();
            }

            // Find the lower-left-y coordinate
            if (g.getImageInfo().getImageBorder().getBottom() != null) {
                bny = g.r() - g.getImageInfo()
                        .getImageBorder().getBottom().getLineWidth() / 2;
            } else {
                bny = g.r();
            }

            // Find the upper-right-x coordinate
            if (g.getImageInfo().getImageBorder().getRight() != null) {
                urx = g.p() + g.getImageWidth() +
                        g.getImageInfo().getImageBorder().getRight()
                                .getLineWidth() / 2;
            } else {
                urx = g.p() + g.getImageWidth();
            }

            // Find the upper-right-y coordinate
            if (g.getImageInfo().getImageBorder().getTop() != null) {
                ury = g.r() + g.getImageHeight() +
                        g.getImageInfo().getImageBorder().getTop()
                                .getLineWidth() / 2;
            } else {
                ury = g.r() + g.getImageHeight();
            }
            // The corners are passed in the order llx, ury, urx, bny, followed by the fixed
            // argument 2.
            BorderRenderer.drawBorder(cs, g.getImageInfo()
                    .getImageBorder(), llx, ury, urx, bny, 2);

        }

        // When g.d is -1, an index is obtained by adding the image to the writer. Any other value
        // of g.d is used directly as the index.
        if (g.d == -1) {
            if (g.getImageInfo().getOpenType() == 0) {
                // File type 0 is what readImage assigns for Type="ccitt".
                if (g.getImageInfo().getImageFileType() == 0) {
                    // A CCITT image needs nonzero g.s() and g.t() and a subformat other than -2;
                    // otherwise this throws before anything is added.
                    if ((g.s() == 0) || (g.t() == 0)) {
                        throw new IllegalStateException(
                                "Width and height of CCITT image must be specified.");
                    }

                    if (g.getImageInfo().getCcittSubFormat() ==
                            -2) {
                        throw new IllegalStateException(
                                "CCITT subformat must be specified.");
                    }

                    // Dimensions are divided by the scale and truncated toward zero: 150.7 at
                    // scale 1.0 gives 150, and 100 at scale 0.5 gives 200.
                    int imageWidth2 =
                            (int) (g.s() / g.getImageScale());
                    int imageHeight2 = (int) (g.t() /
                            g.getImageScale());
                    imageIndex = cs.addCcittImage(g.getImageInfo().getFile(),
                            imageWidth2, imageHeight2, false,
                            g.getImageInfo().getCcittSubFormat(),
                            g.getImageInfo().isBlack1(), g
                                    .getImageInfo().a());

                } else {
                    // Every non-CCITT file type opened by file goes through addImage with the
                    // empty mask, 0, the TIFF frame and the not-found and black-white flags.
                    imageIndex = cs.addImage(g,
                            g.getImageInfo().getImageFileType(),
                            g.getImageInfo().getFile(),
                            g.getImageInfo().getDefaultFile(),
                            mask, 0, g
                                    .getImageInfo().getTiffFrame(),
                            g.getImageInfo().isImageNotFoundErrorIgnored(),
                            g.getImageInfo().isBlackWhite(), g
                                    .getImageInfo().b(), g
                                    .getImageInfo().a(), null);

                }
            } else if (g.getImageInfo().getOpenType() == 2) {
                // Open type 2 (url in readImage) passes the file and no bytes, using the same
                // truncated dimensions as the CCITT branch.
                int imageWidth2 = (int) (g.s() / g.getImageScale());
                int imageHeight2 =
                        (int) (g.t() / g.getImageScale());
                imageIndex = cs.addRawImage(g.getImageInfo().getImageFileType(),
                        2, g.getImageInfo().getFile(), null,
                        imageWidth2, imageHeight2,
                        g.getImageInfo().isBlack1(),
                        g.getImageInfo().getComponentNumber(),
                        g.getImageInfo().getBitsPerComponent(), null, new com.aspose.ms.System.Drawing.e());

            } else if (g.getImageInfo().getOpenType() == 1) {
                // read from memory data
                if (g.getImageInfo().isStencilMask()) {
                    // The "mask" value reaches only the addImage call for file type 10; the
                    // addRawImage branch has no mask parameter.
                    mask = "mask";
                }

                // Memory-backed images must carry data. When an ID is set, it is appended to the
                // message.
                if (g.getImageInfo().b()
                       == null) {
                    throw new IllegalStateException(
                            StringExtensions.concat(new String[]{
                                    "No memory data for image.",
                                    g.getID() != null
                                            ? StringExtensions.concat(new String[]{
                                            "The image ID is: ", g.getID()
                                    })
                                            : ""
                            }));
                }
                // File type 10 goes through addImage. Every other file type is passed to
                // addRawImage with mode 1, a null file and the bytes from b().
                if (g.getImageInfo().getImageFileType() == 10) {
                    imageIndex = cs.addImage(g,
                            g.getImageInfo().getImageFileType(),
                            g.getImageInfo().getFile(),
                            g.getImageInfo().getDefaultFile(),
                            mask,
                            0, g
                                    .getImageInfo().getTiffFrame(),
                            g.getImageInfo().isImageNotFoundErrorIgnored
                                    (),
                            g.getImageInfo().isBlackWhite(), g
                                    .getImageInfo().b(), g
                                    .getImageInfo().a(), null);

                } else {
                    int imageWidth2 =
                            (int) (g.s() / g.getImageScale());
                    int imageHeight2 =
                            (int) (g.t() / g.getImageScale());
                    imageIndex = cs.addRawImage(g.getImageInfo().getImageFileType(),
                            1, null, g.getImageInfo().b(),
                            imageWidth2, imageHeight2,
                            g.getImageInfo().isBlack1(),
                            g.getImageInfo().getComponentNumber(),
                            g.getImageInfo().getBitsPerComponent(), null,
                            g.getImageInfo()
                                    .c().bY()
                    );
                }
            }
        } else {
            imageIndex = g.d;
        }

        // An index of -1 combined with the ignore flag restores state and returns, so no image,
        // link or note is written.
        if ((imageIndex == -1)
                && (g.getImageInfo().isImageNotFoundErrorIgnored()
        )
        ) {
            cs.restoreState(state);
            return;
        }

        // Pattern matrices are set before the fill colour and the image placement, so they use the
        // image's current position and rotation.
        applyPatterns(g, cs);

        if (g.getImageInfo().getBackgroundColor() != null) {
            ColorParser.applyColor(cs, g.getImageInfo()
                    .getBackgroundColor(), "fill");
        }

        // The placement combines g.p(), g.r(), g.a(), g.b(), the rotation angle and the image
        // width and height.
        cs.placeImage(imageIndex,
                new ImagePlacement(g.p(), g.r(),
                        g.a(), g.b(),
                        g.getRotatingAngle(), g.getImageWidth(),
                        g.getImageHeight()));

        // State is restored before the link annotation and notes, so those are written outside the
        // graphics state saved above.
        cs.restoreState(state);

        /*
         * Link: start
         */
        if (g.getHyperlink().getLinkType() != 4) {
            // The array holds g.p(), g.r(), g.p() + g.s() and g.r() + g.t(); an image at 50,100
            // sized 200 by 80 gives [50, 100, 250, 180].
            float[] lowerLeft =
                    new float[]{g.p(), g.r(), g.p() + g.s(), g.r() +
                            g.t()};
            cs.setBorderWidth(0.0f);

            switch (g.getHyperlink().getLinkType()) {
                case 0: // Hyper link type is to a external file.

                    // File links require a link file; the image ID is added to the message when
                    // one is set.
                    if (g.getHyperlink().getLinkFile() == null) {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{
                                "Link file name is empty.",
                                g.getID() != null
                                        ? StringExtensions.concat(new String[]{
                                        "The image ID is: ", g.getID()
                                })
                                        : ""
                        }));
                    }
                    cs.addFileLink(lowerLeft,
                            g.getHyperlink().getLinkFile(),
                            g.getHyperlink().a);
                    break;
                case 1: // Hyper link type is to a local page.
                    // Local links throw whenever doc.f() returns non-null, before any target
                    // lookup runs.
                    if (doc.f() != null) {
                        throw new IllegalStateException(
                                "Hyperlink to paragraph is not supported in direct-to-file mode.");
                    }

                    // TargetID takes priority over LinkPageNumber. An ID that getObjectByID cannot
                    // find produces no link. A page number is used only when it is above 0, and
                    // with neither set nothing is added.
                    if (g.getHyperlink().getTargetID() != null) {
                        Object obj =
                                doc.getObjectByID(g.getHyperlink().getTargetID());
                        if (obj != null) {
                            Paragraph par = Operators.as(obj, Paragraph.class);


                            int pageNumber = par.v();

                            // Image and Graph targets use par.r() + par.t() as the vertical
                            // coordinate, so an r of 300 with a t of 120 gives 420. Other
                            // paragraphs use par.r() alone.
                            if (!(par instanceof Image) && !(par instanceof Graph)) {
                                cs.addPageLink(lowerLeft, pageNumber,
                                        g.getHyperlink()
                                                .getDestinationType(),
                                        par.p(), par.r(),
                                        g.getHyperlink().a);

                            } else // For Graph and Image
                            {
                                cs.addPageLink(lowerLeft, pageNumber,
                                        g.getHyperlink()
                                                .getDestinationType(),
                                        par.p(),
                                        par.r() + par.t(),
                                        g.getHyperlink().a);

                            }
                        }
                    } else if (g.getHyperlink().getLinkPageNumber() > 0) {
                        // With no target paragraph, the fixed values 0 and 10000 stand in for its
                        // coordinates.
                        cs.addPageLink(lowerLeft,
                                g.getHyperlink().getLinkPageNumber(),
                                g.getHyperlink().getDestinationType(), 0,
                                10000, g.getHyperlink().a);

                    }

                    break;
                case 2: // Hyper link type is to a external pdf file.
                    // PDF links require a link file, and also pass the page number, the
                    // destination type and the new-window flag.
                    if (g.getHyperlink().getLinkFile() == null) {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{
                                "Link file name is empty.",
                                g.getID() != null
                                        ? StringExtensions.concat(new String[]{
                                        "The image ID is: ", g.getID()
                                })
                                        : ""
                        }));
                    }
                    cs.addPdfLink(lowerLeft,
                            g.getHyperlink()
                                    .getLinkFile(),
                            g.getHyperlink().getLinkPageNumber(),
                            g.getHyperlink().getDestinationType(),
                            g.getHyperlink().a,
                            g.getHyperlink().isLinkToNewWindow());

                    break;
                case 3: // Hyper link type is to a web site.
                    // Web links require a URL; a null URL throws, with the image ID added to the
                    // message when one is set.
                    if (g.getHyperlink().getUrl() == null) {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{
                                "Link Url is empty.",
                                g.getID() != null
                                        ? StringExtensions.concat(new String[]{
                                        "The image ID is: ", g.getID()
                                })
                                        : ""
                        }));
                    }
                    cs.addWebLink(lowerLeft, g.getHyperlink()
                            .getUrl(), g.getHyperlink().a);

                    break;
                default:
                    break;
            }
        }

        /* Link: End */
        if (g.getImageNotes() != null) {
            // Notes are drawn one at a time in list order, after the link annotation.
            for (Iterator iter = g.getImageNotes()
                    .iterator(); iter.hasNext(); ) {
                GraphNote imageNote = (GraphNote) iter.next();
                ImageNoteXml.drawNote(cs, g, imageNote);
            }
        }
    }

    /**
     * Reads the base64 text of an ImageData element, strips line breaks and
     * surrounding whitespace, and decodes it.
     *
     * @param xmlReader reader positioned on the ImageData element
     * @return the decoded bytes, or null when the element has no text
     */
    private static byte[] readImageData(ly xmlReader) {
        int i;
        String value = null;
        char[] spaces = {'\n', '\t', ' ', '\r'};
        // When s() is already true, null is returned without calling d().
        if (xmlReader.s()) {
            return null;
        }

        xmlReader.d();
        if (!xmlReader.s()) {
            // Advances with j(). Nodes of kind 8 and kind 1 are skipped, and a kind-15 node ends
            // the loop; every other node's C() text is cleaned and joined.
            for (boolean __bookmarkSearchExit = xmlReader.j(); __bookmarkSearchExit; __bookmarkSearchExit = xmlReader.j()) {
                if (xmlReader.x() == 8) {
                    continue;
                }
                if (xmlReader.x() == 15) {
                    break;
                }
                if (xmlReader.x() == 1) {
                    continue;
                }

                // Split into lines and strip the whitespace around each one
                String[] temp = StringExtensions.split(
                        xmlReader.C(), new char[]{'\n'});
                int j;
                for (j = 0; j < h_2.a((Object) temp).e(); j++) {
                    temp[j] = StringExtensions.trim(temp[j], spaces);
                }
                // value is rebuilt from null for each text node, so the decoded bytes come from
                // the last such node read.
                value = null;
                for (i = 0; i < h_2.a((Object) temp).e(); i++) {
                    value = StringExtensions.concat(value, temp[i]);
                }
            }
        } else {
            return null;
        }
        // Null is returned when no text node was seen, so Convert.fromBase64String is never called
        // with null.
        if (value == null) {
            return null;
        }

        return Convert.fromBase64String(
                value);
    }

    /**
     * For the background colour and for each note's background and text colour, any colour with
     * colour space type 4 gets a pattern matrix. That matrix uses the image's p() and r() as
     * origin, scale factors 1 and 1, the image's rotation angle and zero offsets. The colours
     * covered are the same ones layoutImage registers.
     */
    private static void applyPatterns(Image image, ContentWriter contentWriter) {
        float x = image.p();
        float y = image.r();
        float a = 1.0f;
        float b = 1.0f;
        float rotationDegrees = image.getRotatingAngle();
        float e = 0.0f;
        float f = 0.0f;

        // get the PatternColorSpace of the background
        Color color = image.getImageInfo()
                .getBackgroundColor();
        if ((color != null) &&
                (color.getColorSpaceType() ==
                        4)) {
            ContentWriter.setPatternMatrix(
                    color.getPatternColorSpace(), x, y, a, b,
                    rotationDegrees, e, f);

        }

        // do the same for the colors of the image notes
        for (int listLoop = 0; listLoop < image.getImageNotes().size();
             listLoop++) {
            GraphNote imgNote = image.getImageNotes()
                    .get_Item(listLoop);

            color = imgNote.getTextInfo().getBackgroundColor();
            if ((color != null) &&
                    (color.getColorSpaceType() ==
                            4)) {
                ContentWriter.setPatternMatrix(
                        color.getPatternColorSpace(), x, y, a, b,
                        rotationDegrees, e, f);

            }

            color =
                    imgNote.getTextInfo().getColor();

            if ((color != null) &&
                    (color.getColorSpaceType() ==
                            4)) {
                ContentWriter.setPatternMatrix(
                        color.getPatternColorSpace(), x, y, a, b,
                        rotationDegrees, e, f);

            }
        }
    }
}
