/*
 * Builds PDF form fields from XML markup, lays them out on pages and turns them into field
 * appearances for output. readFormField creates a FormField and attaches it to a segment, section,
 * footer or cell. It copies attributes onto the field, matching names case-insensitively, then
 * reads RadioButton and ChoiceOption children through readRadioButton and readChoiceOption.
 * placeFormField validates a field once (unique name, choice options, flag bits) and hands it to
 * TextFlowHelper or FormFieldLayout for flowing; it may also add the field to a page's paragraph
 * list, calling itself again when the field must move to a new page or column. writeFormField
 * later builds a FieldAppearance from the numeric FormFieldType that readFormField assigned and
 * registers it with the ContentWriter.
 */
package internal;

import aspose.pdf.Cell;
import aspose.pdf.FloatingBox;
import aspose.pdf.FormField;
import aspose.pdf.HeaderFooter;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.RadioButton;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.xml.DocumentBase;

import com.aspose.h.k;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Stateless helper with only static methods; the shared culture is passed to every
 * case-insensitive StringExtensions.compare call in the class.
 */
final class FormFieldBuilder {
    private static CultureInfo culture = new CultureInfo("");

    static {
        new CultureInfo("en-US", false).getNumberFormat();
    }

    /**
     * Parses one FormField element whose attributes the reader is on. When segment is null,
     * containerType picks the owner: 0 section, 1 footer, 2 cell; any other value still parses the
     * field but attaches it nowhere. Returns at the matching FormField end element or when the
     * reader has no more nodes.
     */
    static void readFormField(Pdf pdf, Section section, HeaderFooter footer, Cell cell, int containerType,
            com.aspose.ms.System.Xml.ly reader, Segment segment) {
        // The field is attached before its attributes are read, so the owner already holds it if a
        // later attribute throws.
        FormField field = new FormField();
        if (segment != null) {
            segment.setInlineParagraph(field);
        } else if (containerType == 0) {
            // A null paragraph list is created on demand; the footer and cell branches repeat the
            // same pattern.
            if (section.getParagraphs() == null) {
                section.setParagraphs(new Paragraphs());
            }
            section.getParagraphs().a(field);
        } else if (containerType == 1) {
            if (footer.getParagraphs() == null) {
                footer.setParagraphs(new Paragraphs());
            }
            footer.getParagraphs().a(field);
        } else if (containerType == 2) {
            if (cell.getParagraphs() == null) {
                cell.setParagraphs(new Paragraphs());
            }
            cell.getParagraphs().a(field);
        }
        // The en-US number format lets TextFontSize parse with a dot as decimal separator whatever
        // the default locale is, e.g. "12.5" gives 12.5f.
        NumberFormatInfo info = new CultureInfo("en-US", false).getNumberFormat();
        // Walks the attributes one at a time; the loop ends when the reader reports no further
        // attribute.
        boolean hasAttribute = reader.h();
        while (hasAttribute) {
            String name = reader.u();
            String value = reader.C();
            // Attributes whose value is null, or empty after StringExtensions.trim, are skipped, and the field
            // keeps its default.
            if (!(value == null || StringExtensions.trim(value).length() == 0)) {
                // Each name is tested against the chain in order and the first match wins, so
                // marginleft and MARGINLEFT both set the left margin.
                if (StringExtensions.compare(name, "MarginLeft", true, culture) == 0) {
                    field.getMargin().setLeft(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "MarginRight", true, culture) == 0) {
                    field.getMargin().setRight(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "MarginBottom", true, culture) == 0) {
                    field.getMargin().setBottom(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "MarginTop", true, culture) == 0) {
                    field.getMargin().setTop(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "IsDisabled", true, culture) == 0) {
                    field.isDisabled(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "Left", true, culture) == 0) {
                    field.setLeft(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "Top", true, culture) == 0) {
                    field.setTop(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "ChoiceSelections", true, culture) == 0) {
                    // Space-separated indexes become an int array of the same length, e.g. "0 2"
                    // gives {0, 2}; the array is set on the field first and then filled slot by
                    // slot through b().
                    String[] parts = StringExtensions.split(value, new char[]{' '});
                    if (!(parts == null || h_2.a((Object) parts).e() <= 0)) {
                        field.setChoiceSelections(new int[h_2.a((Object) parts).e()]);
                        for (int index = 0; index < h_2.a((Object) parts).e(); index++) {
                            field.b()[index] = Convert.toInt32(parts[index]);
                        }
                    }
                } else if (StringExtensions.compare(name, "PositioningType", true, culture) == 0) {
                    // PositioningType words map to 1, 2, 3, and 0 for Auto; any other word throws
                    // even when schema checking is off.
                    if (StringExtensions.compare(value, "PageRelative", true, culture) == 0) {
                        field.setPositioningType(1);
                    } else if (StringExtensions.compare(value, "ColumnRelative", true, culture) == 0) {
                        field.setPositioningType(2);
                    } else if (StringExtensions.compare(value, "ParagraphRelative", true, culture) == 0) {
                        field.setPositioningType(3);
                    } else if (StringExtensions.compare(value, "Auto", true, culture) == 0) {
                        field.setPositioningType(0);
                    } else {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid PositioningType: ", value}));
                    }
                } else if (StringExtensions.compare(name, "ReferenceParagraphID", true, culture) == 0) {
                    field.setReferenceParagraphID(value);
                } else if (StringExtensions.compare(name, "IsFirstParagraph", true, culture) == 0) {
                    field.isFirstParagraph(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "IsFirstParagraphInColumn", true, culture) == 0) {
                    field.isFirstParagraphInColumn(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "IsKeptTogether", true, culture) == 0) {
                    field.isKeptTogether(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "IsKeptWithNext", true, culture) == 0) {
                    field.isKeptWithNext(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "IsOnOddPage", true, culture) == 0) {
                    field.isOnOddPage(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "IsReadOnly", true, culture) == 0) {
                    field.isReadOnly(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "IsMultiSelect", true, culture) == 0) {
                    field.isMultiSelect(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "ID", true, culture) == 0) {
                    field.setID(value);
                } else if (StringExtensions.compare(name, "FormFieldType", true, culture) == 0) {
                    // Type words map to the numbers that placeFormField and writeFormField switch
                    // on: RadioButton 0, List 1, CheckBox 2, Combo 3, Text 4. An unknown word
                    // throws only under schema checking and otherwise leaves the type unchanged.
                    if (StringExtensions.compare(value, "CheckBox", true, culture) == 0) {
                        field.setFormFieldType(2);
                    } else if (StringExtensions.compare(value, "Combo", true, culture) == 0) {
                        field.setFormFieldType(3);
                    } else if (StringExtensions.compare(value, "List", true, culture) == 0) {
                        field.setFormFieldType(1);
                    } else if (StringExtensions.compare(value, "RadioButton", true, culture) == 0) {
                        field.setFormFieldType(0);
                    } else if (StringExtensions.compare(value, "Text", true, culture) == 0) {
                        field.setFormFieldType(4);
                    } else if (pdf.isXmlSchemaCheckedOnBind()) {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown field type: ", value}));
                    }
                } else if (StringExtensions.compare(name, "FieldName", true, culture) == 0) {
                    field.setFieldName(value);
                } else if (StringExtensions.compare(name, "FieldValue", true, culture) == 0) {
                    // FieldValue is passed through ArgumentSplitter.parseValue and ChoiceOptions
                    // through ArgumentSplitter.split; a ChoiceOption child element later replaces
                    // the list set here.
                    field.setFieldValue(ArgumentSplitter.parseValue(value));
                } else if (StringExtensions.compare(name, "ComboIsEditable", true, culture) == 0) {
                    field.setComboIsEditable(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "ChoiceOptions", true, culture) == 0) {
                    field.setChoiceOptions(ArgumentSplitter.split(value));
                } else if (StringExtensions.compare(name, "TopIndex", true, culture) == 0) {
                    field.setTopIndex(Convert.toInt32(value));
                } else if (StringExtensions.compare(name, "FormWidth", true, culture) == 0) {
                    field.setFormWidth(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "FormHeight", true, culture) == 0) {
                    field.setFormHeight(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "CheckBoxIsChecked", true, culture) == 0) {
                    field.setCheckBoxIsChecked(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "TextFontName", true, culture) == 0) {
                    field.setTextFontName(value);
                } else if (StringExtensions.compare(name, "TextColor", true, culture) == 0) {
                    // either "r g b" components or a single color name
                    String[] components = ArgumentSplitter.split(value);
                    // Exactly three parts are each converted with Convert.toInt32, e.g. "0 128
                    // 255"; exactly one part is passed on as a string; any other count leaves the
                    // color unchanged. BackgroundColor, BorderColor and ButtonColor below follow
                    // the same rule.
                    if (h_2.a((Object) components).e() == 3) {
                        field.a(com.aspose.ms.System.Drawing.e.a(Convert.toInt32(components[0]), Convert.toInt32(components[1]), Convert.toInt32(components[2])).bY());
                    } else if (h_2.a((Object) components).e() == 1) {
                        field.a(com.aspose.ms.System.Drawing.e.a(components[0]).bY());
                    }
                } else if (StringExtensions.compare(name, "BackgroundColor", true, culture) == 0) {
                    String[] components = ArgumentSplitter.split(value);
                    if (h_2.a((Object) components).e() == 3) {
                        field.b(com.aspose.ms.System.Drawing.e.a(Convert.toInt32(components[0]), Convert.toInt32(components[1]), Convert.toInt32(components[2])).bY());
                    } else if (h_2.a((Object) components).e() == 1) {
                        field.b(com.aspose.ms.System.Drawing.e.a(components[0]).bY());
                    }
                } else if (StringExtensions.compare(name, "BorderColor", true, culture) == 0) {
                    String[] components = ArgumentSplitter.split(value);
                    if (h_2.a((Object) components).e() == 3) {
                        field.c(com.aspose.ms.System.Drawing.e.a(Convert.toInt32(components[0]), Convert.toInt32(components[1]), Convert.toInt32(components[2])).bY());
                    } else if (h_2.a((Object) components).e() == 1) {
                        field.c(com.aspose.ms.System.Drawing.e.a(components[0]).bY());
                    }
                } else if (StringExtensions.compare(name, "ButtonColor", true, culture) == 0) {
                    String[] components = ArgumentSplitter.split(value);
                    if (h_2.a((Object) components).e() == 3) {
                        field.d(com.aspose.ms.System.Drawing.e.a(Convert.toInt32(components[0]), Convert.toInt32(components[1]), Convert.toInt32(components[2])).bY());
                    } else if (h_2.a((Object) components).e() == 1) {
                        field.d(com.aspose.ms.System.Drawing.e.a(components[0]).bY());
                    }
                } else if (StringExtensions.compare(name, "TextIsMultiLine", true, culture) == 0) {
                    field.setTextIsMultiLine(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "TextIsPassword", true, culture) == 0) {
                    field.setTextIsPassword(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "TextMaxLength", true, culture) == 0) {
                    field.setTextMaxLength(Convert.toInt32(value));
                } else if (StringExtensions.compare(name, "IsBordered", true, culture) == 0) {
                    field.isBordered(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "TextFontSize", true, culture) == 0) {
                    field.setTextFontSize((float) Convert.toDouble(value, info));
                } else if (StringExtensions.compare(name, "RadioButtonCheckedIndex", true, culture) == 0) {
                    field.setRadioButtonCheckedIndex(Convert.toInt32(value));
                } else if (pdf.isXmlSchemaCheckedOnBind()) {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown attribute in FormField element. The attribute name is ", name, field.getID() == null ? "" : field.getID(), "."}));
                }
            }
            hasAttribute = reader.i();
        }
        reader.d();
        if (!reader.s()) {
            // Stays false until the first ChoiceOption child, so the options are cleared only once
            // and later children append to the list the first child started.
            boolean optionsReset = false;
            // Reads child nodes until the FormField end element or the end of input; elements
            // other than RadioButton and ChoiceOption, and non-element nodes, are passed over.
            while (reader.j()) {
                // node type 8 is a comment, 15 an end element, 1 an element
                if (reader.x() != 8) {
                    if (reader.x() == 15 && StringExtensions.compare(reader.u(), "FormField", true, culture) == 0) {
                        return;
                    }
                    if (reader.x() == 1) {
                        if (StringExtensions.compare(reader.u(), "RadioButton", true, culture) == 0) {
                            readRadioButton(field, reader);
                            continue;
                        }
                        if (StringExtensions.compare(reader.u(), "ChoiceOption", true, culture) == 0) {
                            // child options replace any options given as an attribute
                            if (!optionsReset) {
                                field.setChoiceOptions(null);
                                optionsReset = true;
                            }
                            readChoiceOption(field, reader);
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out a parsed field at the cursor. When field.A is false the field is first validated
     * and attached through TextFlowHelper.attachField, and a disabled field returns at that stage
     * without layout. The re-layout call near the end sets A to true before recursing, so that
     * call skips validation and attachment.
     */
    static void placeFormField(Pdf pdf, Section section, HeaderFooter footer, Table table, Row row, Cell cell, FormField field, PositionCursor cursor, int containerType, boolean isFirst) {
        if (!field.A) {
            boolean valid = false;
            if (!field.isDisabled()) {
                int count = 0;
                // Counts how often the field's name occurs across every section's FormField, Text,
                // Table and FloatingBox paragraphs; other paragraph kinds add nothing. A count of
                // 0 or 1 passes, and 2 or more throws Non-unique field name.
                Iterator<Section> sections = pdf.getSections().iterator();
                while (sections.hasNext()) {
                    Section current = sections.next();
                    if (!(current.getParagraphs() == null || current.getParagraphs().size() <= 0)) {
                        Iterator<Paragraph> paragraphs = current.getParagraphs().iterator();
                        while (paragraphs.hasNext()) {
                            Paragraph paragraph = paragraphs.next();
                            if (paragraph instanceof FormField) {
                                count += FormFieldLayout.countInField(Operators.as(paragraph, FormField.class), field);
                            } else if (paragraph instanceof Text) {
                                count += FormFieldLayout.countInText(Operators.as(paragraph, Text.class), field);
                            } else if (paragraph instanceof Table) {
                                count += FormFieldLayout.countInTable(Operators.as(paragraph, Table.class), field);
                            } else if (paragraph instanceof FloatingBox) {
                                count += FormFieldLayout.countInFloatingBox(Operators.as(paragraph, FloatingBox.class), field);
                            }
                        }
                    }
                }
                if (count <= 1) {
                    // Only a field that passed the count check gets prepareLayout and has f and e
                    // set from FormHeight and FormWidth.
                    FormFieldLayout.prepareLayout(pdf, field, section, cursor);
                    field.f(field.getFormHeight());
                    field.e(field.getFormWidth());
                    // List (1) and combo (3) fields must have a non-null a() at this point, so
                    // writeFormField can index it for those types.
                    if ((field.getFormFieldType() == 1 || field.getFormFieldType() == 3) && field.a() == null) {
                        throw new IllegalStateException("There should be at least one choice option for list or combo field.");
                    }
                    // read-only flag
                    if (field.isReadOnly()) {
                        // Flags are OR-ed into c so both can hold at once, e.g. read-only plus
                        // multi-select gives 1 | 2097152 = 2097153; writeFormField passes c
                        // unchanged to setFlags.
                        field.c |= 1;
                    }
                    // multi-select flag
                    if (field.isMultiSelect()) {
                        field.c |= 2097152;
                    }
                    valid = true;
                } else {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Non-unique field name: ", field.getFieldName()}));
                }
            }
            // Disabled fields reach here with valid still false and are neither attached nor laid
            // out.
            if (!valid) {
                return;
            }
            TextFlowHelper.attachField(section, footer, cell, field, containerType);
        }
        // saved holds the cursor position from before the field is flowed; the branches below set
        // the cursor relative to it.
        PositionCursor saved = DocumentBase.a(cursor);
        // Radio fields (type 0) with a null h() are laid out button by button by FormFieldLayout;
        // every other field goes through TextFlowHelper.flowField.
        if (field.getFormFieldType() != 0 || field.h() != null) {
            TextFlowHelper.flowField(pdf, section, footer, table, cell, field, cursor, saved, containerType, isFirst);
        } else {
            FormFieldLayout.layoutRadioButtons(pdf, section, footer, cell, field, cursor, containerType);
        }
        // When z is true and the field sits in a section (containerType 0), it is added to a
        // page's paragraph list; in any other container the method returns with the cursor as
        // flowing left it.
        if (field.z) {
            if (containerType == 0) {
                // A page is created when pdf.k() is null, before any page is looked up.
                if (pdf.k() == null) {
                    PageBuilder.createPage(pdf, section, cursor);
                }
                // A non-empty q() is looked up as a named element and used when it is a
                // ResourceRegistry; otherwise the last page is taken.
                ResourceRegistry page = field.q() != null && field.q().length() > 0 ? Operators.as(PageBuilder.findElementByName(pdf, field.q()), ResourceRegistry.class) : null;
                if (page == null) {
                    page = PageBuilder.getLastPage(pdf);
                }
                // a field meant for an odd page that falls on an even page
                boolean needsNewPage = false;
                // Integer division is compared with float division to detect an even page: page 4
                // gives 2 == 2.0, so true; page 5 gives 2 against 2.5, so false.
                if (field.isOnOddPage() && page.getPageNumber() / 2 == page.getPageNumber() / 2.0f) {
                    needsNewPage = true;
                }
                // The page number and page id are recorded on the field before it is added to that
                // page.
                field.b(page.getPageNumber());
                field.c(page.id);
                if (page.getParagraphs() == null) {
                    page.setParagraphs(new Paragraphs());
                }
                // Auto positioning or an odd-page mismatch goes through the fit check; any other
                // positioning type is added to the page and the cursor goes back to saved, so the
                // field takes no flow space.
                if (needsNewPage || field.getPositioningType() == 0) {
                    if (field.getPositioningType() == 0) {
                        // space is r() plus t() minus the cursor's minimum Y, and the field fits
                        // when space is at least t(), e.g. r 100, t 20, minY 90 give 30 >= 20, so
                        // the cursor drops to saved Y minus 20.
                        float space = (field.r() + field.t()) - cursor.getMinY();
                        boolean notFirst = false;
                        if (!needsNewPage && space >= field.t()) {
                            cursor.setY(saved.getY() - field.t());
                            cursor.setX(saved.getX());
                        } else {
                            // notFirst is set only when isFirst and both first-paragraph flags are
                            // false; a field that is already first on its page or column is added
                            // where it is instead of moving again.
                            if (!isFirst && !field.isFirstParagraph() && !field.isFirstParagraphInColumn()) {
                                notFirst = true;
                            }
                            // does not fit: lay out again at the start of a new page or column
                            if (notFirst || needsNewPage) {
                                if (needsNewPage) {
                                    // Setting a first-paragraph flag means the repeated call
                                    // cannot set notFirst again, since that needs both flags
                                    // false.
                                    field.isFirstParagraph(true);
                                } else {
                                    field.isFirstParagraphInColumn(true);
                                }
                                field.A = true;
                                field.z = true;
                                // f and d are shifted by C.b before C.b and the top margin are
                                // zeroed; the call then repeats with no footer, table, row or cell
                                // and with isFirst false.
                                field.f(field.t() - field.C.b);
                                field.d(field.r() + field.C.b);
                                MarginInfo margin = field.getMargin();
                                field.C.b = 0.0f;
                                margin.setTop(0.0f);
                                placeFormField(pdf, section, null, null, null, null, field, cursor, containerType, false);
                                return;
                            }
                        }
                    }
                    // Reached by Auto fields that fit or that stay because they are already first;
                    // the cursor keeps whatever the fit check set.
                    page.getParagraphs().add(field);
                    return;
                }
                page.getParagraphs().add(field);
                cursor.setX(saved.getX());
                cursor.setY(saved.getY());
                return;
            }
            return;
        }
        // Outside page placement, Auto fields move the cursor down by t() from saved Y, while
        // other positioning types leave Y at saved and take no vertical space.
        if (field.getPositioningType() == 0) {
            cursor.setY(saved.getY() - field.t());
        } else {
            cursor.setY(saved.getY());
        }
        cursor.setX(saved.getX());
    }

    /**
     * Builds the FieldAppearance for one field and registers it through writer.addField. A radio
     * field with no buttons returns before anything is added, and a type outside 0 to 5 throws
     * ArgumentException.
     */
    static void writeFormField(ContentWriter writer, FormField formField) {
        String baseFont;
        FieldAppearance appearance;
        // fontIndex stays 0 when no font name is set, so setFont below then takes slot 0 of the
        // font table.
        int fontIndex = 0;
        // For compliance values 1 and 2, Times-Roman is replaced with Arial, and the new name is
        // written back onto the field.
        if ((writer.compliance == 1 || writer.compliance == 2) && "Times-Roman".equals(formField.getTextFontName())) {
            formField.setTextFontName("Arial");
        }
        if (formField.getTextFontName() != null) {
            // formFontMode is switched on only around addFont and selectFont, then restored to its
            // earlier value.
            boolean savedMode = writer.formFontMode;
            writer.formFontMode = true;
            boolean bold = false;
            boolean italic = false;
            // Style suffixes are matched on the lower-cased name, so Arial,Bold and arial,BOLD
            // both set bold; the name passed to addFont keeps its original case.
            if (StringExtensions.endsWith(StringExtensions.toLower(formField.getTextFontName()), ",bolditalic")) {
                bold = true;
                italic = true;
            } else if (StringExtensions.endsWith(StringExtensions.toLower(formField.getTextFontName()), ",bold")) {
                bold = true;
            } else if (StringExtensions.endsWith(StringExtensions.toLower(formField.getTextFontName()), ",italic")) {
                italic = true;
            }
            fontIndex = writer.addFont(formField.getTextFontName(), "winansi", false, bold, italic, "", false);
            FontTable fontTable = writer.getFontTable();
            baseFont = null;
            // baseFont is kept only when the font table entry has type 1; the end of the method
            // trims it and stores it on the appearance.
            if (fontTable.fonts[fontIndex].type == 1) {
                baseFont = writer.getFontTable().fonts[fontIndex].name;
            }
            writer.selectFont(fontIndex, formField.getTextFontSize());
            writer.formFontMode = savedMode;
        } else {
            baseFont = null;
        }
        switch (formField.getFormFieldType()) {
            case 0:
                if (formField.getRadioButtons().size() != 0) {
                    // An out-of-range checked index falls back to 0, e.g. three buttons with index
                    // 3 give 3 < 4, so the index becomes 0.
                    if (formField.getRadioButtons().size() < formField.getRadioButtonCheckedIndex() + 1) {
                        formField.setRadioButtonCheckedIndex(0);
                    }
                    a_2 references = new a_2();
                    boolean noReferences = true;
                    // The buttons' non-empty ReferenceParagraphIDs become the choice options; when
                    // no button has one, the options are set to null and a plain radio group is
                    // built instead.
                    Iterator<RadioButton> iterator = formField.getRadioButtons().iterator();
                    while (iterator.hasNext()) {
                        RadioButton button = iterator.next();
                        if (button.getReferenceParagraphID() != null && button.getReferenceParagraphID().length() > 0) {
                            noReferences = false;
                            references.addItem(button.getReferenceParagraphID());
                        }
                    }
                    formField.setChoiceOptions(noReferences ? null : (String[]) Array.unboxing(references.toArray(Operators.typeOf(String.class))));
                    if (formField.a() != null) {
                        FieldAppearance group = FieldAppearance.createRadioGroupWithOptions(writer, true, formField.a(), formField.getRadioButtonCheckedIndex());
                        // A group that comes back without selections gets the checked index as its
                        // only selection.
                        if (group.getSelections() == null) {
                            group.setSelections(new int[]{formField.getRadioButtonCheckedIndex()});
                        }
                        appearance = group;
                    } else {
                        appearance = FieldAppearance.createRadioGroup(writer, true);
                    }
                    formField.f().enqueue(appearance.reference);
                    // Each button gets its own item, which is checked only at the position equal
                    // to the checked index and is added to the group as a kid; its export value is
                    // its ReferenceParagraphID whenever that is non-null.
                    int buttonIndex = 0;
                    Iterator<RadioButton> buttons = formField.getRadioButtons().iterator();
                    while (buttons.hasNext()) {
                        RadioButton button = buttons.next();
                        FieldAppearance item = FieldAppearance.createRadioItem(writer, formField, button);
                        int index = buttonIndex;
                        buttonIndex++;
                        item.checked = index == formField.getRadioButtonCheckedIndex();
                        if (button.getReferenceParagraphID() != null) {
                            item.setExportValue(button.getReferenceParagraphID());
                        }
                        appearance.addKid(item);
                    }
                } else {
                    return;
                }
                break;
            case 1:
                // List and combo show the option at TopIndex when it is within range, e.g. options
                // A, B, C with TopIndex 1 give value B; a larger TopIndex leaves the value unset.
                appearance = FieldAppearance.createList(writer, formField.a(), formField.getTopIndex());
                if (h_2.a((Object) formField.a()).e() > formField.getTopIndex()) {
                    appearance.setValue(formField.a()[formField.getTopIndex()]);
                    break;
                }
                break;
            case 2:
                appearance = FieldAppearance.createCheckBox(writer);
                appearance.setChecked(formField.getCheckBoxIsChecked());
                break;
            case 3:
                appearance = FieldAppearance.createCombo(writer, formField.getComboIsEditable(), formField.a(), formField.getTopIndex());
                if (h_2.a((Object) formField.a()).e() > formField.getTopIndex()) {
                    appearance.setValue(formField.a()[formField.getTopIndex()]);
                    break;
                }
                break;
            case 4:
                appearance = FieldAppearance.createText(writer, formField.getTextIsMultiLine(), formField.getTextIsPassword(), formField.getTextMaxLength());
                break;
            case 5:
                // Type 5, which no FormFieldType word in readFormField sets, takes FieldValue and
                // falls back to the field's a when that is null or empty.
                appearance = FieldAppearance.createDefault(writer);
                appearance.setValue(formField.getFieldValue());
                if (appearance.getValue() == null || appearance.getValue().length() == 0) {
                    appearance.setValue(formField.a);
                }
                break;
            default:
                throw new ArgumentException(StringExtensions.format("Invalid FormFieldType: {0}", new Object[]{Integer.valueOf(formField.getFormFieldType())}));
        }
        // The settings from here on apply to every type that reached this point.
        appearance.setTextColor(formField.c().bY());
        appearance.setBackgroundColor(formField.d().bY());
        appearance.setBorderColor(formField.e().bY());
        // Selections from b() are used when present; otherwise the single TopIndex is used, e.g.
        // TopIndex 2 gives {2}. This replaces any selections set on a radio group above.
        appearance.setSelections(formField.b());
        if (appearance.getSelections() == null) {
            appearance.setSelections(new int[]{formField.getTopIndex()});
        }
        appearance.setFlags(formField.c);
        appearance.setBordered(formField.isBordered());
        appearance.setFontSize(formField.getTextFontSize());
        appearance.setFontName(formField.getTextFontName());
        appearance.setFont(writer.getFontTable().fonts[fontIndex].resource);
        appearance.setValidators(formField.getValidators());
        // Radio fields get no rectangle here; other types span from (p, r) to (p + s, r + t), e.g.
        // p 100, r 200, s 50, t 20 give 100, 200, 150, 220.
        if (formField.getFormFieldType() != 0) {
            appearance.setRectangle(new FieldRectangle(formField.p(), formField.r(), formField.p() + formField.s(), formField.r() + formField.t()), FieldStyle.DEFAULT);
        }
        if (formField.getFieldName() != null) {
            appearance.setFieldName(formField.getFieldName());
        }
        // A non-null FieldValue becomes both the export value and the value, replacing the option
        // chosen by TopIndex for lists and combos.
        if (formField.getFieldValue() != null) {
            appearance.setExportValue(formField.getFieldValue());
            appearance.setValue(formField.getFieldValue());
        }
        // the standard 14 fonts need no font resource
        if (StringExtensions.compare(formField.getTextFontName(), "Courier", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Courier-Bold", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Courier-BoldOblique", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Courier-Oblique", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Helvetica", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Helvetica-Bold", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Helvetica-BoldOblique", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Helvetica-Oblique", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Symbol", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Times-Bold", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Times-BoldItalic", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Times-Italic", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "Times-Roman", true, culture) == 0 || StringExtensions.compare(formField.getTextFontName(), "ZapfDingbats", true, culture) == 0 || formField.getTextFontName() == null) {
            // A null font name also lands here; names compare case-insensitively, so helvetica
            // matches Helvetica.
            appearance.fontResource = null;
        } else {
            // Any other name gets the resource that the writer returns for that name.
            appearance.fontResource = writer.getFontResource(formField.getTextFontName());
        }
        if (baseFont != null) {
            // The last character of baseFont is dropped, e.g. a 6-character name keeps its first
            // 5.
            appearance.baseFontName = StringExtensions.substring(baseFont, 0, baseFont.length() - 1);
        } else {
            appearance.baseFontName = null;
        }
        writer.addField(appearance);
    }

    /**
     * Parses one RadioButton element into a new button, which is added to the field's radio
     * buttons before any attribute is read. It accepts a subset of the FormField attributes plus
     * ButtonWidth and ButtonHeight; unknown names are ignored, with no schema check.
     */
    static void readRadioButton(FormField field, com.aspose.ms.System.Xml.ly reader) {
        RadioButton button = new RadioButton();
        field.getRadioButtons().add(button);
        // When both h() and i() are non-null, the button becomes i()'s inline paragraph.
        if (!(field.h() == null || field.i() == null)) {
            field.i().setInlineParagraph(button);
        }
        boolean hasAttribute = reader.h();
        while (hasAttribute) {
            String name = reader.u();
            String value = reader.C();
            if (!(value == null || StringExtensions.trim(value).length() == 0)) {
                if (StringExtensions.compare(name, "MarginLeft", true, culture) == 0) {
                    button.getMargin().setLeft(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "MarginRight", true, culture) == 0) {
                    button.getMargin().setRight(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "MarginBottom", true, culture) == 0) {
                    button.getMargin().setBottom(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "MarginTop", true, culture) == 0) {
                    button.getMargin().setTop(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "IsDisabled", true, culture) == 0) {
                    button.isDisabled(Convert.toBoolean(value));
                } else if (StringExtensions.compare(name, "Left", true, culture) == 0) {
                    button.setLeft(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "Top", true, culture) == 0) {
                    button.setTop(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "ButtonWidth", true, culture) == 0) {
                    button.setButtonWidth(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "ButtonHeight", true, culture) == 0) {
                    button.setButtonHeight(DocumentBase.a(value));
                } else if (StringExtensions.compare(name, "PositioningType", true, culture) == 0) {
                    if (StringExtensions.compare(value, "PageRelative", true, culture) == 0) {
                        button.setPositioningType(1);
                    } else if (StringExtensions.compare(value, "ColumnRelative", true, culture) == 0) {
                        button.setPositioningType(2);
                    } else if (StringExtensions.compare(value, "ParagraphRelative", true, culture) == 0) {
                        button.setPositioningType(3);
                    } else if (StringExtensions.compare(value, "Auto", true, culture) == 0) {
                        button.setPositioningType(0);
                    } else {
                        // As in readFormField, an unknown PositioningType throws regardless of
                        // schema checking.
                        throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid PositioningType: ", value}));
                    }
                } else if (StringExtensions.compare(name, "ReferenceParagraphID", true, culture) == 0) {
                    button.setReferenceParagraphID(value);
                }
            }
            hasAttribute = reader.i();
        }
        reader.d();
        // Comments are passed over, and the method returns at the first end element or when the
        // reader runs out; any other node just keeps the loop going.
        if (!reader.s()) {
            // skip to the end element
            boolean hasNext = true;
            while (true) {
                if (hasNext) {
                    hasNext = reader.j();
                    if (hasNext && reader.x() == 8) {
                        continue;
                    } else if (!hasNext || reader.x() == 15) {
                        return;
                    } else {
                        hasNext = true;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Appends the value of each non-comment node inside a ChoiceOption element to the field's
     * choice options, stopping at the first end element.
     */
    private static void readChoiceOption(FormField field, com.aspose.ms.System.Xml.ly reader) {
        reader.d();
        if (reader.s()) {
            return;
        }
        while (reader.j()) {
            if (reader.x() != 8) {
                if (reader.x() == 15) {
                    return;
                }
                String option = reader.C();
                // The array grows by one per option through copying, e.g. A, B becomes A, B, C;
                // the first option starts a one-element array, and the new value always goes in
                // the last slot.
                if (field.a() == null) {
                    field.setChoiceOptions(new String[1]);
                } else {
                    String[] options = new String[(h_2.a((Object) field.a()).e() + 1)];
                    for (int i = 0; i < h_2.a((Object) field.a()).e(); i++) {
                        options[i] = field.a()[i];
                    }
                    field.setChoiceOptions(options);
                }
                field.a()[h_2.a((Object) field.a()).e() - 1] = option;
            }
        }
    }
}
