/*
 * Reads one Segment element from the XML reader into a new Segment, attaching it to the parent
 * Text when one is given. Each attribute is matched by case-insensitive name and sets a text
 * setting, a hyperlink field or a segment flag, and superscript and subscript sizing is applied
 * once all attributes are read. After reader.d(), child nodes are walked: child elements go to the
 * matching image, graph, form, attachment, annotation, border or note reader with this segment as
 * their target, and text nodes become the segment's content. The result is the segment, or null
 * when reader.s() holds before or after reader.d().
 */
package internal;

import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Color;
import aspose.pdf.EndNote;
import aspose.pdf.FootNote;
import aspose.pdf.FormField;
import aspose.pdf.Pdf;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Segments;
import aspose.pdf.Text;
import aspose.pdf.TextInfo;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

/**
 * Reads a Segment element's attributes and content, attaching the segment to its parent Text when
 * one is given.
 */
final class SegmentParser {
   /**
    * Numeric attributes are read with the en-US number format, not segmentCulture.
    */
   private static NumberFormatInfo numberFormat = (new CultureInfo("en-US", false)).getNumberFormat();
   /**
    * The culture for every case-insensitive comparison of attribute names and keyword values here;
    * numbers are parsed with numberFormat instead.
    */
   private static CultureInfo segmentCulture = new CultureInfo("");

   /**
    * Throws IllegalStateException for an invalid Alignment, RenderingMode, LinkType or
    * DestinationType value, and for an unknown attribute when schema checking is on. Returns the
    * segment when a kind-15 node is reached or when reader.j() stops, and null in the two
    * reader.s() cases.
    */
   static Segment readSegment(Pdf pdf, Section section, Cell cell, Text text, ly reader) {
      // Text content is split into lines on LF only; a CR before it is removed by the end trim.
      char[] lineSeparators = new char[]{'\n'};
      // Spaces and tabs are removed only from the start of each line, so indentation in the XML
      // source is dropped.
      char[] blanks = new char[]{' ', '\t'};
      // Removed from the end of each line, so a CRLF line loses its trailing CR: "  a\r\n\tb"
      // becomes "a" and "b".
      char[] lineBreaks = new char[]{'\n', '\r'};
      Segment segment = new Segment();
      // A segment inherits a deep copy of its Text's settings, except that right-to-left and the
      // text border are reset for each segment.
      if (text != null) {
         segment.setTextInfo(Operators.as(text.getTextInfo().deepClone(), TextInfo.class));
         segment.getTextInfo().isRightToLeft(false);
         segment.getTextInfo().setTextBorder(null);
         // The Segments collection is created only when the Text has none, so the add below always
         // has a target.
         if (text.getSegments() == null) {
            text.setSegments(new Segments());
         }

         // The segment is attached before its attributes are read. It stays attached even when
         // this method returns null.
         text.getSegments().add(segment);
      }

      // Superscript and subscript are gathered first and applied after all attributes, so they
      // scale the final FontSize whatever the attribute order.
      boolean superscript = false;
      boolean subscript = false;
      // The loop runs while reader.h() and then reader.i() report true; each pass takes the name
      // from reader.u() and the value from reader.C().
      boolean more = reader.h();

      while(more) {
         String name = reader.u();
         String value;
         // Attributes whose value is null or empty after StringExtensions.trim are ignored, so
         // they set nothing and never raise the unknown-attribute error.
         if ((value = reader.C()) != null && StringExtensions.trim(value).length() != 0) {
            if (StringExtensions.compare(name, "FontSize", true, segmentCulture) == 0) {
               // The double is narrowed to float; with numberFormat, "10.5" parses as 10.5
               // whatever the culture of the running system.
               segment.getTextInfo().setFontSize((float)Convert.toDouble(value, numberFormat));
            } else if (StringExtensions.compare(name, "IsAutoHyphenated", true, segmentCulture) == 0) {
               segment.isAutoHyphenated(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "FontName", true, segmentCulture) == 0) {
               segment.getTextInfo().setFontName(value);
            } else if (StringExtensions.compare(name, "TruetypeFontFileName", true, segmentCulture) == 0) {
               segment.getTextInfo().setTruetypeFontFileName(value);
            } else if (StringExtensions.compare(name, "IsUnicode", true, segmentCulture) == 0) {
               segment.getTextInfo().isUnicode(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsRightToLeft", true, segmentCulture) == 0) {
               segment.getTextInfo().isRightToLeft(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "FontAfmFile", true, segmentCulture) == 0) {
               segment.getTextInfo().setFontAfmFile(value);
            } else if (StringExtensions.compare(name, "FontPfmFile", true, segmentCulture) == 0) {
               segment.getTextInfo().setFontPfmFile(value);
            } else if (StringExtensions.compare(name, "FontOutlineFile", true, segmentCulture) == 0) {
               segment.getTextInfo().setFontOutlineFile(value);
            } else if (StringExtensions.compare(name, "FontEncodingFile", true, segmentCulture) == 0) {
               segment.getTextInfo().setFontEncodingFile(value);
            } else if (StringExtensions.compare(name, "IsTrueTypeFontBold", true, segmentCulture) == 0) {
               segment.getTextInfo().isTrueTypeFontBold(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsTrueTypeFontItalic", true, segmentCulture) == 0) {
               segment.getTextInfo().isTrueTypeFontItalic(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "FontEncoding", true, segmentCulture) == 0) {
               segment.getTextInfo().setFontEncoding(value);
            } else if (StringExtensions.compare(name, "IsFontEmbedded", true, segmentCulture) == 0) {
               segment.getTextInfo().isFontEmbedded(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "Alignment", true, segmentCulture) == 0) {
               // Alignment keywords map to left 0, center 1, right 2, justify 3 and fulljustify 4,
               // matched without regard to case.
               if (StringExtensions.compare(value, "left", true, segmentCulture) == 0) {
                  segment.getTextInfo().setAlignment(0);
               } else if (StringExtensions.compare(value, "center", true, segmentCulture) == 0) {
                  segment.getTextInfo().setAlignment(1);
               } else if (StringExtensions.compare(value, "right", true, segmentCulture) == 0) {
                  segment.getTextInfo().setAlignment(2);
               } else if (StringExtensions.compare(value, "justify", true, segmentCulture) == 0) {
                  segment.getTextInfo().setAlignment(3);
               } else {
                  if (StringExtensions.compare(value, "fulljustify", true, segmentCulture) != 0) {
                     // Unlike unknown attribute names, an invalid Alignment value always throws,
                     // whether or not schema checking is on.
                     throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid alignment value: ", value}));
                  }

                  segment.getTextInfo().setAlignment(4);
               }
            } else if (StringExtensions.compare(name, "IsUnderline", true, segmentCulture) == 0) {
               segment.getTextInfo().isUnderline(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsOverline", true, segmentCulture) == 0) {
               segment.getTextInfo().isOverline(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsStrikeOut", true, segmentCulture) == 0) {
               segment.getTextInfo().isStrikeOut(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsBaseline", true, segmentCulture) == 0) {
               segment.getTextInfo().isBaseline(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsSuperscript", true, segmentCulture) == 0) {
               // Only the flag is stored here; the font size is scaled after the loop.
               superscript = Convert.toBoolean(value);
            } else if (StringExtensions.compare(name, "IsSubscript", true, segmentCulture) == 0) {
               subscript = Convert.toBoolean(value);
            } else if (StringExtensions.compare(name, "CharSpace", true, segmentCulture) == 0) {
               segment.getTextInfo().setCharSpace((float)Convert.toDouble(value, numberFormat));
            } else if (StringExtensions.compare(name, "WordSpace", true, segmentCulture) == 0) {
               segment.getTextInfo().setWordSpace((float)Convert.toDouble(value, numberFormat));
            } else if (StringExtensions.compare(name, "RenderingMode", true, segmentCulture) == 0) {
               // Rendering modes map to FillText 0, StrokeText 1, FillStrokeText 2 and
               // InvisibleText 3.
               if (StringExtensions.compare(value, "FillText", true, segmentCulture) == 0) {
                  segment.getTextInfo().setRenderingMode(0);
               } else if (StringExtensions.compare(value, "StrokeText", true, segmentCulture) == 0) {
                  segment.getTextInfo().setRenderingMode(1);
               } else if (StringExtensions.compare(value, "FillStrokeText", true, segmentCulture) == 0) {
                  segment.getTextInfo().setRenderingMode(2);
               } else {
                  if (StringExtensions.compare(value, "InvisibleText", true, segmentCulture) != 0) {
                     // An unrecognised rendering mode always throws, like an invalid alignment.
                     throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid text rendering mode: ", value}));
                  }

                  segment.getTextInfo().setRenderingMode(3);
               }
            } else if (StringExtensions.compare(name, "Color", true, segmentCulture) == 0) {
               segment.getTextInfo().setColor(ColorParser.parse(value));
            } else if (StringExtensions.compare(name, "BackgroundColor", true, segmentCulture) == 0) {
               // The new Color is replaced at once by the parsed one, so the final background
               // colour is always the result of ColorParser.parse.
               if (segment.getTextInfo().getBackgroundColor() == null) {
                  segment.getTextInfo().setBackgroundColor(new Color());
               }

               segment.getTextInfo().setBackgroundColor(ColorParser.parse(value));
            } else if (StringExtensions.compare(name, "DateFormat", true, segmentCulture) == 0) {
               segment.setDateFormat(value);
            } else if (StringExtensions.compare(name, "IsSymbolReplaceable", true, segmentCulture) == 0) {
               segment.isSymbolReplaceable(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "LinkType", true, segmentCulture) == 0) {
               // The numbers do not follow the order of the names: file 0, local 1, pdf 2, web 3.
               // Any other value throws.
               if (StringExtensions.compare(value, "local", true, segmentCulture) == 0) {
                  segment.getHyperlink().setLinkType(1);
               } else if (StringExtensions.compare(value, "file", true, segmentCulture) == 0) {
                  segment.getHyperlink().setLinkType(0);
               } else if (StringExtensions.compare(value, "web", true, segmentCulture) == 0) {
                  segment.getHyperlink().setLinkType(3);
               } else {
                  if (StringExtensions.compare(value, "pdf", true, segmentCulture) != 0) {
                     throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid link type : ", value}));
                  }

                  segment.getHyperlink().setLinkType(2);
               }
            } else if (StringExtensions.compare(name, "TargetID", true, segmentCulture) == 0) {
               segment.getHyperlink().setTargetID(value);
            } else if (StringExtensions.compare(name, "LinkFile", true, segmentCulture) == 0) {
               segment.getHyperlink().setLinkFile(value);
            } else if (StringExtensions.compare(name, "LinkPageNumber", true, segmentCulture) == 0) {
               segment.getHyperlink().setLinkPageNumber(Convert.toInt32(value));
            } else if (StringExtensions.compare(name, "Url", true, segmentCulture) == 0) {
               segment.getHyperlink().setUrl(value);
            } else if (StringExtensions.compare(name, "DestinationType", true, segmentCulture) == 0) {
               // Destination types map to retain 0, fitpage 1, fitwidth 2, fitheight 3 and fitbox
               // 4.
               if (StringExtensions.compare(value, "retain", true, segmentCulture) == 0) {
                  segment.getHyperlink().setDestinationType(0);
               } else if (StringExtensions.compare(value, "fitpage", true, segmentCulture) == 0) {
                  segment.getHyperlink().setDestinationType(1);
               } else if (StringExtensions.compare(value, "fitwidth", true, segmentCulture) == 0) {
                  segment.getHyperlink().setDestinationType(2);
               } else if (StringExtensions.compare(value, "fitheight", true, segmentCulture) == 0) {
                  segment.getHyperlink().setDestinationType(3);
               } else {
                  // An unrecognised destination type always throws.
                  if (StringExtensions.compare(value, "fitbox", true, segmentCulture) != 0) {
                     throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid destination type : ", value}));
                  }

                  segment.getHyperlink().setDestinationType(4);
               }
            } else if (StringExtensions.compare(name, "ID", true, segmentCulture) == 0) {
               segment.setID(value);
            } else if (StringExtensions.compare(name, "xmlns", true, segmentCulture) == 0) {
               // namespace declarations are skipped
               ;
            } else if (StringExtensions.compare(name, "IsRoman", true, segmentCulture) == 0) {
               segment.getTextInfo().isRoman(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "IsCapRoman", true, segmentCulture) == 0) {
               segment.getTextInfo().isCapRoman(Convert.toBoolean(value));
            } else if (StringExtensions.compare(name, "WebUrl", true, segmentCulture) == 0) {
               // WebUrl, FileName and MenuItems go through HyperlinkSetter instead of a direct
               // hyperlink setter.
               HyperlinkSetter.setWebUrl(segment.getHyperlink(), value);
            } else if (StringExtensions.compare(name, "FileName", true, segmentCulture) == 0) {
               HyperlinkSetter.setFileName(segment.getHyperlink(), value);
            } else if (StringExtensions.compare(name, "MenuItems", true, segmentCulture) == 0) {
               HyperlinkSetter.setMenuItems(segment.getHyperlink(), value);
            } else if (pdf.isXmlSchemaCheckedOnBind()) {
               throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown attribute in Segment element. The attribute name is ", name, segment.getID() == null ? "" : segment.getID(), "."}));
            }
         }

         more = reader.i();
      }

      float fontSize;
      // Superscript wins if both flags are set. Font size 10 becomes 10 * 0.6 = 6 before Convert.toSingle, or
      // 10 * 0.4 = 4 for subscript. Superscript also overrides any IsBaseline attribute.
      if (superscript) {
         fontSize = segment.getTextInfo().getFontSize();
         segment.getTextInfo().setFontSize(Convert.toSingle(Double.valueOf(fontSize * 0.6)));
         segment.getTextInfo().isBaseline(false);
      } else if (subscript) {
         fontSize = segment.getTextInfo().getFontSize();
         segment.getTextInfo().setFontSize(Convert.toSingle(Double.valueOf(fontSize * 0.4)));
      }

      // Set by most child elements and cleared again after a TextBorder, so text nodes read while
      // it is set leave the content empty.
      boolean hasElement = false;
      // A null result here means no content was read, but the segment is still attached to its
      // Text.
      if (reader.s()) {
         return null;
      } else {
         // After reader.d(), reader.s() is checked once more; if it holds, no node is read and
         // null is returned.
         reader.d();
         if (!reader.s()) {
            // When reader.j() returns false before a kind-15 node, the loop ends and the segment
            // is returned below.
            while(reader.j()) {
               // Kind-8 nodes and kind-14 nodes with empty text are skipped.
               if ((reader.x() != 14 || reader.C().length() > 0) && reader.x() != 8) {
                  // Unlike the Row reader, any kind-15 node ends the segment, whatever its name.
                  if (reader.x() == 15) {
                     return segment;
                  }

                  String content;
                  // A child element empties the content, and any later text is discarded while
                  // hasElement stays set.
                  if (reader.x() == 1) {
                     // a child element replaces any text content of the segment
                     hasElement = true;
                     segment.setContent("");
                     if (StringExtensions.compare(reader.u(), "Image", true, segmentCulture) == 0) {
                        ImageElements.readImage(pdf, section, null, cell, 0, reader, null, segment, null);
                     } else if (StringExtensions.compare(reader.u(), "Graph", true, segmentCulture) == 0) {
                        GraphWriter.readGraph(pdf, section, null, cell, 0, reader, segment);
                     } else if (StringExtensions.compare(reader.u(), "FormField", true, segmentCulture) == 0) {
                        FormFieldBuilder.readFormField(pdf, section, null, cell, 0, reader, segment);
                     } else if (StringExtensions.compare(reader.u(), "RadioButton", true, segmentCulture) == 0) {
                        // The shared FormField is created only once per Text; with no Text, a
                        // FormField is made for this call alone.
                        if (text != null && text.F() == null) {
                           text.a(new FormField());
                        }

                        // All RadioButton segments of one Text share a single FormField, which is
                        // created for the first of them.
                        FormField radioField = text == null ? new FormField() : text.F();
                        // The segment is registered with the field before the radio button's
                        // attributes and children are read into it.
                        radioField.a(segment);
                        FormFieldBuilder.readRadioButton(radioField, reader);
                     } else if (StringExtensions.compare(reader.u(), "Attachment", true, segmentCulture) == 0) {
                        AttachmentXmlLoader.readAttachment(section, cell, 0, reader, segment);
                     } else if (StringExtensions.compare(reader.u(), "Annotation", true, segmentCulture) == 0) {
                        AttachmentXmlLoader.createAnnotation(section, cell, 0, reader, segment);
                     } else if (StringExtensions.compare(reader.u(), "TextBorder", true, segmentCulture) == 0) {
                        segment.getTextInfo().setTextBorder(new BorderInfo());
                        BorderRenderer.parseBorder(segment.getTextInfo().getTextBorder(), reader);
                        // A text border decorates the text rather than replacing it, so text
                        // content is kept again afterwards.
                        hasElement = false;
                     } else if (StringExtensions.compare(reader.u(), "FootNote", true, segmentCulture) == 0) {
                        // The FootNote is set on the segment before its content is read, so the
                        // segment already holds it while ColumnLayout.readFootNote runs.
                        FootNote footNote = new FootNote();
                        segment.setFootNote(footNote);
                        if (text.getSegments().size() == 0) {
                           text.getSegments().add("");
                        }

                        ColumnLayout.readFootNote(pdf, footNote, reader);
                     } else if (StringExtensions.compare(reader.u(), "EndNote", true, segmentCulture) == 0) {
                        // As with FootNote, the EndNote is attached first and then filled by
                        // EndNoteUtil.readEndNote.
                        EndNote endNote = new EndNote();
                        segment.setEndNote(endNote);
                        if (text.getSegments().size() == 0) {
                           text.getSegments().add("");
                        }

                        EndNoteUtil.readEndNote(pdf, endNote, reader);
                     }
                  } else {
                     // Content from an unspaced Text is normalised below; with no Text or with a
                     // spaced Text it is stored exactly as read.
                     content = reader.C();
                     // Unless the Text is spaced, the content is split on '\n'. Each piece goes
                     // through StringExtensions.trimStart with spaces and tabs and StringExtensions.trimEnd with CR and LF, and the pieces
                     // are rejoined with no separator.
                     if (text != null && !text.isSpaced()) {
                        String[] lines = StringExtensions.split(content, lineSeparators);

                        for(int i = 0; i < h_2.a((Object)lines).e(); ++i) {
                           lines[i] = StringExtensions.trimStart(lines[i], blanks);
                           lines[i] = StringExtensions.trimEnd(lines[i], lineBreaks);
                        }

                        // Lines are rejoined with no separator, so "Hello\n world" becomes
                        // "Helloworld"; word spacing between lines must come from the text itself.
                        content = null;

                        for(int i = 0; i < h_2.a((Object)lines).e(); ++i) {
                           content = StringExtensions.concat(content, lines[i]);
                        }
                     }

                     segment.setContent(content);
                     if (hasElement) {
                        segment.setContent("");
                     }
                  }
               }
            }

            // Reached when reader.j() stops, returning the segment with whatever attributes,
            // content and children were read.
            return segment;
         } else {
            return null;
         }
      }
   }
}
