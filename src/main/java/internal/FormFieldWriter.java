/*
 * Writes the PDF widget annotation dictionaries of one form field, plus the appearance stream
 * objects they reference, straight to the writer's output. writeFormFields walks the field's
 * widgets. For each one it writes /F 4 and the widget's stored entries, then a branch chosen by
 * field type adds appearance, value and state keys, closes the widget dictionary and object, and
 * writes the XObject streams under freshly reserved object ids. The first widget is written into
 * an object and dictionary that are already open on entry, while later widgets open their own
 * objects from field.widgetIds. The font resource string and, for radio buttons, the stroke colour
 * come from the first widget and are reused for later ones.
 */
package internal;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

/**
 * Writes form field dictionaries and appearance streams.
 *
 * <p>This writer handles:</p>
 * <ul>
 *   <li>Form field dictionaries</li>
 *   <li>Appearance streams for various field types</li>
 *   <li>Text fields, list fields, combo fields</li>
 *   <li>Check boxes, radio buttons, push buttons</li>
 * </ul>
 */
public final class FormFieldWriter
{
    /**
     * Number format of the en-US culture, used for the text colour components in /DA of list,
     * combo and text fields so those numbers get the en-US decimal period.
     */
    private static NumberFormatInfo invariantFormat;

    static
    {
        CultureInfo culture = new CultureInfo("en-US", false);
        invariantFormat = culture.getNumberFormat();
    }

    /**
     * Writes form fields to the PDF content stream.
     */
    public static void writeFormFields(ContentStreamWriter writer, AnnotationInfo field)
    {
        // Holds one entry per widget of the field; each entry is cast to FieldAppearance inside
        // the loop.
        a_2 forms = field.widgets;
        // Stroke colour for radio button rings, set while handling the first widget and read by
        // every later widget of the same field, so it must live outside a single iteration.
        float red = 0;
        float green = 0;
        float blue = 0;
        // Font resource text built from the first widget and reused in the /Resources of every
        // appearance stream; the push button branch rebuilds it from its own widget.
        String resources = null;
        // Object id used for the encryption key while entries are written; starts as the field's
        // own object and switches to each later widget's id.
        int offset = field.objectId;

        for (int i = 0; i < forms.size(); i++)
        {
            FieldAppearance form = Operators.as(forms.get_Item(i), FieldAppearance.class);

            // Widget 0 goes into the object and dictionary that are already open, while widget i
            // (i at least 1) gets object id widgetIds[i - 1]. With three widgets and widgetIds
            // {21, 22}, widget 1 is object 21 and widget 2 is object 22.
            if (i > 0 && field.widgetIds != null)
            {
                writer.startObject(field.widgetIds[i - 1]);
                offset = field.widgetIds[i - 1];

                writer.beginDictionary();
                // Only later widgets get /Type/Annot from this method; the first widget's
                // dictionary receives no /Type here.
                writer.writeOperator("/Type/Annot\n");
            }

            // Annotation flag 4, the PDF print flag, is written for every widget before its stored
            // entries.
            writer.writeOperator("/F 4\n");

            for (PdfName key : form.getEntries().getKeys())
            {
                PdfValue value;

                // An entry whose value is the name FLAG_NAME is dropped for every field type
                // except 0 (radio button), which keeps it.
                if ((value = (PdfValue) form.getEntries().get_Item(key)) instanceof PdfName && Operators.as(value, PdfName.class).equals(PdfName.FLAG_NAME) && form.getFieldType() != 0)
                {
                    continue;
                }

                // The key is set for the object being written (offset, generation 0) before the
                // key and value are encoded with this writer.
                if (writer.getEncryptor() != null)
                {
                    writer.getEncryptor().setObjectKey(offset, 0);
                }

                // Each entry goes out as the encoded key, a space, the encoded value with line
                // breaks escaped, and a newline.
                byte[] encodedKey = key.encode(writer);

                writer.getOutput().stream.write(encodedKey);
                writer.getOutput().stream.write(Convert.toByte(Character.valueOf(' ')));

                byte[] encodedValue = value.encode(writer);

                // The first pass only counts CR (13) and LF (10) bytes so the escaped array can be
                // sized exactly: each such byte grows by one, becoming a backslash plus a letter.
                int count = 0;
                for (int k = 0; k < h_2.a(encodedValue).e(); k++)
                {
                    if ((encodedValue[k] & 0xFF) == 13 || (encodedValue[k] & 0xFF) == 10)
                    {
                        count++;
                    }
                }

                // Line breaks inside values are written as \r and \n escapes
                byte[] toWrite = null;
                // With no line breaks the encoded bytes are written unchanged and no copy is made.
                if (count == 0)
                {
                    toWrite = encodedValue;
                }
                else
                {
                    // The second pass copies byte by byte; c is the output position and runs ahead
                    // of k by the number of breaks seen so far. Example: the bytes a, LF, b (count
                    // 1) become a, backslash, n, b in a four-byte array.
                    toWrite = new byte[(h_2.a(encodedValue).e() + count)];
                    int c = 0;
                    for (int k = 0; k < h_2.a(encodedValue).e(); k++)
                    {
                        if ((encodedValue[k] & 0xFF) == 13 || (encodedValue[k] & 0xFF) == 10)
                        {
                            // 92 is the backslash. It is written first and c advances, then the
                            // letter r or n takes the place of the break byte at the next
                            // position.
                            toWrite[c++] = (byte) 92;
                        }

                        if ((encodedValue[k] & 0xFF) == 13)
                        {
                            toWrite[c] = (byte)'r';
                        }
                        else if ((encodedValue[k] & 0xFF) == 10)
                        {
                            toWrite[c] = (byte)'n';
                        }
                        else
                        {
                            toWrite[c] = encodedValue[k];
                        }

                        // c advances once more for the letter or copied byte, so every slot of
                        // toWrite is filled when the loop ends.
                        c++;
                    }
                }

                // The trailing newline puts the next entry on a fresh line.
                writer.getOutput().stream.write(toWrite);
                writer.getOutput().stream.write(Convert.toByte(Character.valueOf('\n')));
            }

            // Object id of the appearance stream reserved by the branch below; it stays 0 for the
            // first radio widget, which writes no stream.
            int objectId = 0;

            // Only the first widget builds the font resource string: fontResourceName when set,
            // otherwise the font name, followed by an indirect reference to the font object. For
            // example, name Helv and font object 12 give /Font<</Helv 12 0 R>>.
            if (i == 0)
            {
                resources = StringExtensions.concat(new Object[] {"/Font<</", (form.fontResourceName != null ? form.fontResourceName : form.getFontName()), " ", Integer.valueOf(form.getFontObjectId()), " 0 R>>"});
            }

            // check box
            if (form.getFieldType() == 2)
            {
                // Conformance levels 1 and 2 reject check boxes with an exception before any of
                // the branch is written; the list/text, radio and push button branches do the
                // same.
                if (writer.conformanceLevel == 1 || writer.conformanceLevel == 2)
                {
                    throw new Exception("PdfConformance.PdfA currently does not support FormFieldType.CheckBox.");
                }

                // Both ids are reserved before /AP is written, so the dictionary can reference the
                // On stream (objectId) and the Off stream (stId) that are written after the widget
                // object is closed.
                objectId = writer.nextObjectId();
                int stId = writer.nextObjectId();

                writer.writeOperator("/AP ");
                writer.beginDictionary();
                writer.writeOperator("/N ");
                writer.beginDictionary();
                writer.writeOperator(StringExtensions.concat(new String[] {"/On ", Int32Extensions.toString(objectId), " 0 R\n"}));
                writer.writeOperator(StringExtensions.concat(new String[] {"/Off ", Int32Extensions.toString(stId), " 0 R\n"}));
                writer.endDictionary();
                writer.endDictionary();
                // /AS selects the appearance that matches the checked state; /V below repeats the
                // same On or Off value.
                writer.writeOperator(StringExtensions.concat(new String[] {"/AS /", form.isChecked() ? "On" : "Off", "\n"}));

                // Each colour byte is masked to 0..255 and divided by 255 to give the 0..1 range
                // used by PDF colour operators; 128 becomes about 0.502.
                float textRed = ((float)(form.getTextColor().red() & 0xFF) / 255);
                float textGreen = ((float)(form.getTextColor().green() & 0xFF) / 255);
                float textBlue = ((float)(form.getTextColor().blue() & 0xFF) / 255);

                // Default appearance string: font name, size and Tf, then the text colour with rg.
                // Unlike the list and text branch, it uses the raw font name and the default
                // number formatting.
                String text = StringExtensions.concat(new String[] {"/", form.getFontName(), " ", HtmlWeb.toString(form.getFontSize()), " Tf ", HtmlWeb.toString(textRed), " ", HtmlWeb.toString(textGreen), " ", HtmlWeb.toString(textBlue), " rg"});

                writer.writeOperator(StringExtensions.concat(new String[] {"/DA (", text, " )\n"}));
                writer.writeOperator(StringExtensions.concat(new String[] {"/V (", form.isChecked() ? "On" : "Off", " )\n"}));

                // The widget dictionary and its object are closed here. The two streams are
                // separate indirect objects and are written only after the widget object ends.
                writer.endDictionary();
                writer.endObject();

                writer.startObject(objectId);

                writer.beginDictionary();
                // Every appearance XObject in this method uses the identity matrix, a /ProcSet,
                // the shared font resources and a /BBox from (0, 0) to the widget's width and
                // height.
                writer.writeOperator("/Matrix [1 0 0 1 0 0]\n");
                writer.writeOperator("/Type /XObject\n");
                writer.writeOperator("/FormType 1\n");
                writer.writeOperator("/Resources <</ProcSet [/PDF /Text /ImageB /ImageC /ImageI]\n");
                writer.writeOperator(resources);
                writer.writeOperator(">>\n");

                // One builder produces both streams; the last argument of buildStream is true for
                // the On stream and false for the Off stream.
                BulletTypeInfo bulletBuilder = new BulletTypeInfo(writer, new BuildTypeInfo(form.getBounds()), form.getResources(), "On");

                bulletBuilder.setTextColor(new ColorSpec(form.getTextColor().getColorValue()));
                bulletBuilder.setBackgroundColor(new ColorSpec(form.getBackgroundColor().getColorValue()));

                bulletBuilder.setFontSize(form.getFontSize());

                CharWidthProvider widthProvider = new CharWidthProvider();
                // The glyphs are measured with ZapfDingbats widths, whatever font the field names.
                bulletBuilder.setFont(widthProvider.getWidths("ZapfDingbats", "windows-1252", false));

                if (form.hasBorder())
                {
                    bulletBuilder.setBorderStyle(0);
                    bulletBuilder.setBorderColor(new ColorSpec(form.getBorderColor().getColorValue()));
                    bulletBuilder.setBorderWidth(0.5f);
                }

                bulletBuilder.setFlags(1);

                FormStream on = bulletBuilder.buildStream(false, true);
                FormStream off = bulletBuilder.buildStream(false, false);

                // /Length is taken from the On bytes before the dictionary is closed, and the same
                // array is written after the stream keyword.
                byte[] bytes = on.getBytes();

                writer.writeOperator(StringExtensions.concat(new String[] {"/Length ", Int32Extensions.toString(h_2.a(bytes).e()), "\n"}));
                writer.writeOperator("/Subtype /Form\n");

                writer.writeOperator(StringExtensions.concat(new String[] {"/BBox [0 0 ", HtmlWeb.toString(form.getBounds().getWidth()), " ", HtmlWeb.toString(form.getBounds().getHeight()), "]\n"}));
                writer.endDictionary();

                writer.writeOperator("stream\n");

                // With an encryptor, the key is switched to this stream's object id and the
                // encryptor is reset and fed the bytes before the array is written. Without one,
                // the bytes go straight to the output.
                if (writer.getEncryptor() == null)
                {
                    writer.getOutput().stream.write(bytes);
                }
                else
                {
                    writer.getEncryptor().setObjectKey(objectId, 0);
                    writer.getEncryptor().reset();
                    writer.getEncryptor().write(bytes);
                    writer.getOutput().stream.write(bytes);
                }

                writer.writeOperator("endstream\n");

                writer.endObject();

                // The Off stream repeats the On stream's dictionary layout, with its own bytes and
                // object id stId.
                writer.startObject(stId);
                writer.beginDictionary();
                writer.writeOperator("/Matrix [1 0 0 1 0 0]\n");
                writer.writeOperator("/Type /XObject\n");
                writer.writeOperator("/FormType 1\n");
                writer.writeOperator("/Resources <</ProcSet [/PDF /Text /ImageB /ImageC /ImageI]\n");

                writer.writeOperator(resources);
                writer.writeOperator(">>\n");
                bytes = off.getBytes();

                writer.writeOperator(StringExtensions.concat(new String[] {"/Length ", Int32Extensions.toString(h_2.a(bytes).e()), "\n"}));
                writer.writeOperator("/Subtype /Form\n");

                writer.writeOperator(StringExtensions.concat(new String[] {"/BBox [0 0 ", HtmlWeb.toString(form.getBounds().getWidth()), " ", HtmlWeb.toString(form.getBounds().getHeight()), "]\n"}));
                writer.endDictionary();

                writer.writeOperator("stream\n");

                if (writer.getEncryptor() == null)
                {
                    writer.getOutput().stream.write(bytes);
                }
                else
                {
                    writer.getEncryptor().setObjectKey(stId, 0);
                    writer.getEncryptor().reset();
                    writer.getEncryptor().write(bytes);
                    writer.getOutput().stream.write(bytes);
                }

                writer.writeOperator("endstream\n");

                writer.endObject();
            }
            // list, combo and text fields
            else if (form.getFieldType() == 1
                     || form.getFieldType() == 3
                     || form.getFieldType() == 4)
            {
                if (writer.conformanceLevel == 1 || writer.conformanceLevel == 2)
                    throw new Exception(
                            "PdfConformance.PdfA currently does not support FormFieldType.List,FormFieldType.Combo and FormFieldType.Text.");

                // A single normal appearance stream is reserved for these field types and
                // referenced as /N.
                objectId = writer.nextObjectId();

                writer.writeOperator("/AP ");
                writer.beginDictionary();
                writer.writeOperator(StringExtensions.concat(new String[] {"/N ", Int32Extensions.toString(objectId), " 0 R\n"}));
                writer.endDictionary();

                float textRed = ((float)(form.getTextColor().red() & 0xFF) / 255);
                float textGreen = ((float)(form.getTextColor().green() & 0xFF) / 255);
                float textBlue = ((float)(form.getTextColor().blue() & 0xFF) / 255);

                // Only field type 1 gets an /MK dictionary. It holds the background colour /BG
                // and, when the widget has a border, the border colour /BC, both as RGB components
                // in 0..1.
                if (form.getFieldType() == 1)
                {
                    float bred = ((float)(form.getBackgroundColor().red() & 0xFF) / 255);
                    float bgreen = ((float)(form.getBackgroundColor().green() & 0xFF) / 255);
                    float bblue = ((float)(form.getBackgroundColor().blue() & 0xFF) / 255);

                    writer.writeOperator("/MK");
                    writer.beginDictionary();
                    writer.writeOperator("/BG[");
                    writer.writeOperator(StringExtensions.concat(new String[] {HtmlWeb.toString(bred), " ", HtmlWeb.toString(bgreen), " ", HtmlWeb.toString(bblue), "]"}));

                    if (form.hasBorder())
                    {
                        float r = ((float)(form.getBorderColor().red() & 0xFF) / 255);
                        float g = ((float)(form.getBorderColor().green() & 0xFF) / 255);
                        float bl = ((float)(form.getBorderColor().blue() & 0xFF) / 255);

                        writer.writeOperator("/BC[");
                        writer.writeOperator(StringExtensions.concat(new String[] {HtmlWeb.toString(r), " ", HtmlWeb.toString(g), " ", HtmlWeb.toString(bl), "]"}));
                    }

                    writer.endDictionary();
                }

                // Short resource name used in /DA. An explicit fontResourceName wins; otherwise
                // thirteen standard font names are abbreviated, for example Helvetica-Bold becomes
                // HeBo. Any other name falls back to TiRo.
                String fontAbbr;

                if (form.fontResourceName != null)
                {
                    fontAbbr = form.fontResourceName;
                }
                else
                {
                    String name = form.getFontName();

                    if (StringExtensions.equals(name, "Courier"))
                        fontAbbr = "Cour";
                    else if (StringExtensions.equals(name, "Courier-Bold"))
                        fontAbbr = "CoBo";
                    else if (StringExtensions.equals(name, "Courier-BoldOblique"))
                        fontAbbr = "CoBO";
                    else if (StringExtensions.equals(name, "Courier-Oblique"))
                        fontAbbr = "CoOb";
                    else if (StringExtensions.equals(name, "Helvetica"))
                        fontAbbr = "Helv";
                    else if (StringExtensions.equals(name, "Helvetica-Bold"))
                        fontAbbr = "HeBo";
                    else if (StringExtensions.equals(name, "Helvetica-BoldOblique"))
                        fontAbbr = "HeBO";
                    else if (StringExtensions.equals(name, "Helvetica-Oblique"))
                        fontAbbr = "HeOb";
                    else if (StringExtensions.equals(name, "Symbol"))
                        fontAbbr = "Symb";
                    else if (StringExtensions.equals(name, "Times-Bold"))
                        fontAbbr = "TiBo";
                    else if (StringExtensions.equals(name, "Times-BoldItalic"))
                        fontAbbr = "TiBI";
                    else if (StringExtensions.equals(name, "Times-Italic"))
                        fontAbbr = "TiIt";
                    else if (StringExtensions.equals(name, "Times-Roman"))
                        fontAbbr = "TiRo";
                    else
                        fontAbbr = "TiRo";
                }

                // Example: font Helv at size 12 with pure red text gives a string like /Helv 12 Tf
                // 1 0 0 rg, with the colours formatted by the en-US number format.
                String text = StringExtensions.concat(new String[] {"/", fontAbbr, " ", HtmlWeb.toString(form.getFontSize()), " Tf ",
                        HtmlWeb.toString(textRed, invariantFormat), " ", HtmlWeb.toString(textGreen, invariantFormat), " ", HtmlWeb.toString(textBlue, invariantFormat), " rg"});

                writer.writeOperator("/DA (");

                // With an encryptor, the DA text is encoded as windows-1252, the encryptor is
                // reset and fed those bytes, and only then are they escaped and written. Without
                // one, the text is written as an operator string with no escaping step.
                if (writer.getEncryptor() != null)
                {
                    byte[] bytes = StringCodec.getBytes(text, "windows-1252");
                    writer.getEncryptor().reset();
                    writer.getEncryptor().write(bytes);

                    bytes = ContentStreamWriter.escapeString(bytes);

                    writer.getOutput().stream.write(bytes);
                }
                else
                {
                    writer.writeOperator(text);
                }

                writer.writeOperator(")\n");

                // The builder receives the value, colours, font widths, border and, for types
                // other than 4, the options and selected indices. Type 1 then builds a list stream
                // and every other type a text stream.
                TextFieldBuilder widgetBuilder = new TextFieldBuilder(writer, new BuildTypeInfo(form.getBounds()), form.getResources());

                widgetBuilder.setValue(form.getValue());
                widgetBuilder.setTextColor(new ColorSpec(form.getTextColor().getColorValue()));

                // A read-only field ORs 4 into the builder's flags, keeping any flags already set.
                if (form.readOnly == true)
                {
                    int flags = widgetBuilder.getFlags();
                    flags |= 4;

                    widgetBuilder.setFlags(flags);
                }

                widgetBuilder.setBackgroundColor(new ColorSpec(form.getBackgroundColor().getColorValue()));

                widgetBuilder.setFontSize(form.getFontSize());

                CharWidthProvider widthProvider = new CharWidthProvider();
                // Widths come from fontFamily when it is set, otherwise from the font name, always
                // with the windows-1252 encoding.
                if (form.fontFamily == null)
                {
                    widgetBuilder.setFont(widthProvider.getWidths(form.getFontName(), "windows-1252", false));
                }
                else
                {
                    widgetBuilder.setFont(widthProvider.getWidths(form.fontFamily, "windows-1252", false));
                }

                if (form.hasBorder())
                {
                    widgetBuilder.setBorderStyle(0);
                    widgetBuilder.setBorderColor(new ColorSpec(form.getBorderColor().getColorValue()));
                    widgetBuilder.setBorderWidth(0.5f);
                }

                // Options and selected indices are given to the builder for every type but 4.
                if (form.getFieldType() != 4)
                {
                    widgetBuilder.setOptions(form.getOptions());
                    widgetBuilder.setSelectedIndices(form.getSelectedIndices());
                }

                FormStream stream;

                if (form.getFieldType() == 1)
                {
                    stream = widgetBuilder.buildListStream();
                }
                else
                {
                    stream = widgetBuilder.buildTextStream();
                }

                // For type 1, /V is an array of the selected option strings. An index that fails
                // the bounds check against the options is left out of /V, while /I below still
                // lists every selected index. Example: options A, B, C and selected indices {2, 0}
                // give /V [(C)(A)] and /I[2 0].
                if (form.getFieldType() == 1)
                {
                    writer.writeOperator("/V [");
                    String[] values = new String[h_2.a(form.getSelectedIndices()).e()];
                    for (int k = 0; k < h_2.a((Object) values).e(); k++)
                    {
                        if (h_2.a(form.getSelectedIndices()).e() > k && h_2.a((Object) form.getOptions()).e() > form.getSelectedIndices()[k])
                        {
                            values[k] = form.getOptions()[form.getSelectedIndices()[k]];
                            writer.writeOperator("(");
                            // Each option is encoded as windows-1252, passed to the encryptor when
                            // there is one, then escaped and written inside parentheses.
                            byte[] bytes = StringCodec.getBytes(values[k], "windows-1252");
                            if (writer.getEncryptor() != null)
                            {
                                writer.getEncryptor().reset();
                                writer.getEncryptor().write(bytes);
                            }
                            writer.getOutput().stream.write(ContentStreamWriter.escapeString(bytes));
                            writer.writeOperator(")");
                        }
                    }

                    writer.writeOperator("]\n");
                }
                else
                {
                    // Parentheses and backslashes are escaped once, where the bytes are written
                    // (escapeString). A null or empty value gives /V ().
                    String value = form.getValue();

                    writer.writeOperator("/V (");

                    // A null or empty value skips encoding entirely, so nothing is fed to the
                    // encryptor.
                    if (value != null && value.length() > 0)
                    {
                        if (writer.getEncryptor() != null)
                        {
                            byte[] bytes = StringCodec.getBytes(value, "windows-1252");
                            writer.getEncryptor().reset();
                            writer.getEncryptor().write(bytes);

                            bytes = ContentStreamWriter.escapeString(bytes);

                            writer.getOutput().stream.write(bytes);
                        }
                        else
                        {
                            byte[] bytes = ContentStreamWriter.escapeString(StringCodec.getBytes(value, "windows-1252"));
                            writer.getOutput().stream.write(bytes);
                        }
                    }

                    writer.writeOperator(")\n");
                }

                // -1 means there is no script object. For type 4 with at least one script, an id
                // is reserved and referenced from /AA /Bl, the PDF action run when the field loses
                // focus. The action object is written after the appearance stream.
                int acrobatScriptsObjectId = -1;
                if ((form.getFieldType() == 4) && form.getScript().size() > 0)
                {
                    acrobatScriptsObjectId = writer.nextObjectId();

                    writer.writeOperator("/AA");
                    writer.beginDictionary();
                    writer.writeOperator(StringExtensions.concat(new String[] {"/Bl ", Int32Extensions.toString(acrobatScriptsObjectId), " 0 R\n"}));
                    writer.endDictionary();
                }

                if (form.getFieldType() == 1)
                {
                    // Indices are separated by single spaces, with no leading or trailing space.
                    writer.writeOperator("/I[");
                    boolean firstIndexReferenceFlag = true;

                    for (int k = 0; k < h_2.a(form.getSelectedIndices()).e(); k++)
                    {
                        if (!firstIndexReferenceFlag)
                        {
                            writer.writeOperator(" ");
                        }

                        writer.writeOperator(Int32Extensions.toString(form.getSelectedIndices()[k]));

                        firstIndexReferenceFlag = false;
                    }

                    writer.writeOperator("]\n");
                }

                // A widget with a border gets a solid border style of width 0.5 and a /Border
                // array, matching the 0.5 width given to the builder.
                if (form.hasBorder())
                {
                    writer.writeOperator("/BS");
                    writer.beginDictionary();
                    writer.writeOperator("/W 0.5/S/S");
                    writer.endDictionary();
                    writer.writeOperator("/Border[1 1 0.5]\n");
                }

                // The widget dictionary and object close before the appearance stream object
                // starts, since indirect objects are written one after another.
                writer.endDictionary();
                writer.endObject();

                // The stream bytes are fetched once and serve both the /Length entry and the
                // stream body.
                byte[] bytes = stream.getBytes();

                writer.startObject(objectId);

                writer.beginDictionary();
                writer.writeOperator("/Matrix [1 0 0 1 0 0]\n");
                writer.writeOperator("/Type /XObject\n");
                writer.writeOperator("/FormType 1\n");
                writer.writeOperator("/Resources <</ProcSet [/PDF /Text /ImageB /ImageC /ImageI]\n");
                writer.writeOperator(resources);
                writer.writeOperator(">>\n");

                writer.writeOperator(StringExtensions.concat(new String[] {"/Length ", Int32Extensions.toString(h_2.a(bytes).e()), "\n"}));
                writer.writeOperator("/Subtype /Form\n");

                writer.writeOperator(StringExtensions.concat(new String[] {"/BBox [0 0 ", HtmlWeb.toString(form.getBounds().getWidth()), " ", HtmlWeb.toString(form.getBounds().getHeight()), "]\n"}));
                writer.endDictionary();

                writer.writeOperator("stream\n");

                if (writer.getEncryptor() == null)
                {
                    writer.getOutput().stream.write(bytes);
                }
                else
                {
                    writer.getEncryptor().setObjectKey(objectId, 0);
                    writer.getEncryptor().reset();
                    writer.getEncryptor().write(bytes);
                    writer.getOutput().stream.write(bytes);
                }

                writer.writeOperator("endstream\n");

                writer.endObject();

                if (acrobatScriptsObjectId != -1)
                {
                    // The script object is a JavaScript action whose /JS string holds the script
                    // source encoded as windows-1252. The encryptor key is switched to this
                    // object's id before the bytes are fed to it, and the escaped bytes are then
                    // written.
                    String script = form.getScript().getSource();

                    writer.startObject(acrobatScriptsObjectId);

                    writer.beginDictionary();
                    writer.writeOperator("/S/JavaScript\n");
                    writer.writeOperator("/JS(");
                    byte[] scriptBytes = StringCodec.getBytes(script, "windows-1252");
                    if (writer.getEncryptor() != null)
                    {
                        writer.getEncryptor().setObjectKey(acrobatScriptsObjectId, 0);
                        writer.getEncryptor().reset();
                        writer.getEncryptor().write(scriptBytes);
                    }
                    writer.getOutput().stream.write(ContentStreamWriter.escapeString(scriptBytes));
                    writer.writeOperator(")");
                    writer.endDictionary();

                    writer.endObject();
                }
            }
            // radio button
            else if (form.getFieldType() == 0)
            {
                if (writer.conformanceLevel == 1 || writer.conformanceLevel == 2)
                {
                    throw new Exception("PdfConformance.PdfA currently does not support FormFieldType.RadioButton.");
                }

                // The first radio widget acts as the field's parent. It gets /Kids listing every
                // id in widgetIds, closes the already-open object and keeps its stroke colour for
                // the kids; it writes no appearance streams.
                if (i == 0)
                {
                    if (field.widgetIds != null)
                    {
                        writer.writeOperator("/Kids [");

                        // Ids are joined by single spaces, so {21, 22} gives /Kids [21 0 R 22 0
                        // R].
                        for (int k = 0; k < h_2.a(field.widgetIds).e(); k++)
                        {
                            writer.writeOperator(StringExtensions.concat(new String[] {Int32Extensions.toString(field.widgetIds[k]), " 0 R"}));

                            if (k != h_2.a(field.widgetIds).e() - 1)
                            {
                                writer.writeOperator(" ");
                            }
                        }

                        writer.writeOperator("]\n");
                    }

                    // Closing here ends the field's own object; later iterations of the loop open
                    // the kid objects.
                    writer.endDictionary();
                    writer.endObject();

                    red = ((float)(form.strokeColor.red() & 0xFF) / 255);
                    green = ((float)(form.strokeColor.green() & 0xFF) / 255);
                    blue = ((float)(form.strokeColor.blue() & 0xFF) / 255);
                }
                else
                {
                    // Each later widget is a kid that points back to the field object through
                    // /Parent and owns its own On and Off appearance streams.
                    writer.writeOperator(StringExtensions.concat(new String[] {"/Parent ", Int32Extensions.toString(field.objectId), " 0 R\n"}));

                    objectId = writer.nextObjectId();
                    int stId = writer.nextObjectId();

                    writer.writeOperator("/AP ");
                    writer.beginDictionary();
                    writer.writeOperator("/N ");
                    writer.beginDictionary();

                    // The on-state name carries the widget index with no space, so widget 2 with
                    // stream 17 gets /On2 17 0 R. /AS below names the same state when this widget
                    // is selected, which gives each kid a distinct on state.
                    writer.writeOperator(StringExtensions.concat(new String[] {"/On", Int32Extensions.toString(i), " ", Int32Extensions.toString(objectId), " 0 R\n"}));
                    writer.writeOperator(StringExtensions.concat(new String[] {"/Off ", Int32Extensions.toString(stId), " 0 R\n"}));

                    writer.endDictionary();
                    writer.endDictionary();

                    // An unselected kid shows /Off; a selected kid at index 3 shows /On3.
                    writer.writeOperator(StringExtensions.concat(new String[] {"/AS /", form.selected ? StringExtensions.concat(new String[] {"On", Int32Extensions.toString(i)}) : "Off", "\n"}));

                    writer.endDictionary();
                    writer.endObject();

                    writer.startObject(objectId);

                    writer.beginDictionary();
                    writer.writeOperator("/Matrix [1 0 0 1 0 0]\n");
                    writer.writeOperator("/Type /XObject\n");
                    writer.writeOperator("/FormType 1\n");
                    writer.writeOperator("/Resources <</ProcSet [/PDF /Text /ImageB /ImageC /ImageI]\n");
                    writer.writeOperator(resources);
                    writer.writeOperator(">>\n");

                    // The circle size comes from the width only. With width 20, centerX is 10 and
                    // the ring radius is 9, while centerY uses the height. A width below 2 makes
                    // the radius negative, and buildCirclePath then throws.
                    float width = form.getBounds().getWidth();
                    float height = form.getBounds().getHeight();

                    float centerX = width / 2;
                    float centerY = height / 2;

                    float radius = centerX - 1;

                    // outerRadius is half the ring radius (4.5 for width 20) and sizes the dot
                    // drawn only in the On state.
                    float outerRadius = radius / 2;

                    // A fresh en-US number format is built for every kid and used for the colour
                    // components of both appearances.
                    CultureInfo culture = new CultureInfo("en-US", false);
                    NumberFormatInfo format = culture.getNumberFormat();

                    // On appearance: the ring is stroked in the first widget's stroke colour and
                    // filled with this widget's background colour, then the dot is stroked and
                    // filled in the stroke colour.
                    String appearance = StringExtensions.concat(new String[] {HtmlWeb.toString(red, format), " ", HtmlWeb.toString(green, format), " ", HtmlWeb.toString(blue, format), " RG ", HtmlWeb.toString((float)(form.getBackgroundColor().red() & 0xFF) / 255, format),
                            " ", HtmlWeb.toString((float)(form.getBackgroundColor().green() & 0xFF) / 255, format), " ", HtmlWeb.toString((float)(form.getBackgroundColor().blue() & 0xFF) / 255, format), " rg ", buildCirclePath(centerX, centerY, radius, true)});

                    appearance = StringExtensions.concat(StringExtensions.concat(appearance, " "), StringExtensions.concat(new String[] {HtmlWeb.toString(red, format), " ", HtmlWeb.toString(green, format), " ", HtmlWeb.toString(blue, format), " RG ", HtmlWeb.toString(red, format), " ", HtmlWeb.toString(green, format), " ",
                            HtmlWeb.toString(blue, format), " rg ", buildCirclePath(centerX, centerY, outerRadius, true)}));

                    // The appearance string is encoded as UTF-8, and those bytes feed both /Length
                    // and the stream body.
                    byte[] buff = com.aspose.ms.System.Text.Encoding.getUTF8().getBytes(appearance);
                    writer.writeOperator(StringExtensions.concat(new String[] {"/Length ", Int32Extensions.toString(h_2.a(buff).e()), "\n"}));

                    writer.writeOperator("/Subtype /Form\n");

                    writer.writeOperator(StringExtensions.concat(new String[] {"/BBox [0 0 ", HtmlWeb.toString(form.getBounds().getWidth()), " ", HtmlWeb.toString(form.getBounds().getHeight()), "]\n"}));
                    writer.endDictionary();

                    writer.writeOperator("stream\n");

                    if (writer.getEncryptor() == null)
                    {
                        writer.getOutput().stream.write(buff);
                    }
                    else
                    {
                        writer.getEncryptor().setObjectKey(objectId, 0);
                        writer.getEncryptor().reset();
                        writer.getEncryptor().write(buff);
                        writer.getOutput().stream.write(buff);
                    }

                    writer.writeOperator("endstream\n");

                    writer.endObject();

                    writer.startObject(stId);

                    writer.beginDictionary();
                    writer.writeOperator("/Matrix [1 0 0 1 0 0]\n");
                    writer.writeOperator("/Type /XObject\n");
                    writer.writeOperator("/FormType 1\n");
                    writer.writeOperator("/Resources <</ProcSet [/PDF /Text /ImageB /ImageC /ImageI]\n");
                    writer.writeOperator(resources);
                    writer.writeOperator(">>\n");

                    // The Off appearance is the ring from the On appearance without the dot.
                    appearance = StringExtensions.concat(new String[] {HtmlWeb.toString(red, format), " ", HtmlWeb.toString(green, format), " ", HtmlWeb.toString(blue, format), " RG ", HtmlWeb.toString((float)(form.getBackgroundColor().red() & 0xFF) / 255, format),
                            " ", HtmlWeb.toString((float)(form.getBackgroundColor().green() & 0xFF) / 255, format), " ", HtmlWeb.toString((float)(form.getBackgroundColor().blue() & 0xFF) / 255, format), " rg ", buildCirclePath(centerX, centerY, radius, true)});
                    buff = com.aspose.ms.System.Text.Encoding.getUTF8().getBytes(appearance);

                    writer.writeOperator(StringExtensions.concat(new String[] {"/Length ", Int32Extensions.toString(h_2.a(buff).e()), "\n"}));

                    writer.writeOperator("/Subtype /Form\n");

                    writer.writeOperator(StringExtensions.concat(new String[] {"/BBox [0 0 ", HtmlWeb.toString(form.getBounds().getWidth()), " ", HtmlWeb.toString(form.getBounds().getHeight()), "]\n"}));
                    writer.endDictionary();

                    writer.writeOperator("stream\n");

                    if (writer.getEncryptor() == null)
                    {
                        writer.getOutput().stream.write(buff);
                    }
                    else
                    {
                        writer.getEncryptor().setObjectKey(stId, 0);
                        writer.getEncryptor().reset();
                        writer.getEncryptor().write(buff);
                        writer.getOutput().stream.write(buff);
                    }

                    writer.writeOperator("endstream\n");

                    writer.endObject();
                }
            }
            // push button
            else if (form.getFieldType() == 5)
            {
                if (writer.conformanceLevel == 1 || writer.conformanceLevel == 2)
                {
                    throw new Exception("PdfConformance.PdfA currently does not support FormFieldType.PushButton.");
                }

                // The widget value is passed to the builder together with the bounds and
                // resources.
                PushButtonBuilder widgetBuilder = new PushButtonBuilder(writer, new BuildTypeInfo(form.getBounds()), form.getResources(), form.getValue());

                widgetBuilder.setTextColor(new ColorSpec(form.getTextColor().getColorValue()));
                widgetBuilder.setBackgroundColor(new ColorSpec(form.getBackgroundColor().getColorValue()));

                widgetBuilder.setFontSize(form.getFontSize());

                CharWidthProvider widthProvider = new CharWidthProvider();
                widgetBuilder.setFont(widthProvider.getWidths(form.getFontName(), "windows-1252", false));

                if (form.hasBorder())
                {
                    widgetBuilder.setBorderStyle(0);
                    widgetBuilder.setBorderColor(new ColorSpec(form.getBorderColor().getColorValue()));
                    widgetBuilder.setBorderWidth(0.5f);
                }

                FormStream stream = widgetBuilder.buildStream();
                byte[] buff = stream.getBytes();

                // objectId backs the down appearance /D and ms the normal appearance /N; both
                // streams are written after the widget object is closed.
                objectId = writer.nextObjectId();
                int ms = writer.nextObjectId();

                writer.writeOperator("/AP ");
                writer.beginDictionary();
                writer.writeOperator(StringExtensions.concat(new String[] {"/D ", Int32Extensions.toString(objectId), " 0 R\n"}));
                writer.writeOperator(StringExtensions.concat(new String[] {"/N ", Int32Extensions.toString(ms), " 0 R\n"}));
                writer.endDictionary();
                // This closes the widget dictionary itself, which the other branches do separately
                // after their last key.
                writer.endDictionary();

                writer.endObject();

                writer.startObject(objectId);

                writer.beginDictionary();
                // The push button dictionaries put /BBox first and write /Resources as a nested
                // dictionary with the font and an empty /XObject.
                writer.writeOperator(StringExtensions.concat(new String[] {"/BBox[0 0 ", HtmlWeb.toString(form.getBounds().getWidth()), " ", HtmlWeb.toString(form.getBounds().getHeight()), "]\n"}));
                writer.writeOperator("/Matrix [1 0 0 1 0 0]\n");
                writer.writeOperator("/Type /XObject\n");
                writer.writeOperator("/FormType 1\n");
                writer.writeOperator(StringExtensions.concat(new String[] {"/Length ", Int32Extensions.toString(h_2.a(buff).e()), "\n"}));
                writer.writeOperator("/Resources\n");

                writer.beginDictionary();
                // resources is rebuilt from this widget's font, replacing the first widget's
                // string for this stream and for any later widgets.
                resources = StringExtensions.concat(new Object[] {"/Font<</", (form.fontResourceName != null ? form.fontResourceName : form.getFontName()), " ", Integer.valueOf(form.getFontObjectId()), " 0 R>>"});
                writer.writeOperator(resources);
                writer.writeOperator("/XObject<<>>");
                writer.endDictionary();

                writer.endDictionary();

                writer.writeOperator("stream\n");

                if (writer.getEncryptor() == null)
                {
                    writer.getOutput().stream.write(buff);
                }
                else
                {
                    writer.getEncryptor().setObjectKey(objectId, 0);
                    writer.getEncryptor().reset();
                    writer.getEncryptor().write(buff);
                    writer.getOutput().stream.write(buff);
                }

                // Push button streams put a newline before endstream.
                writer.writeOperator("\nendstream\n");

                writer.endObject();

                writer.startObject(ms);

                writer.beginDictionary();
                writer.writeOperator(StringExtensions.concat(new String[] {"/BBox[0 0 ", HtmlWeb.toString((form.getBounds().getWidth())), " ", HtmlWeb.toString((form.getBounds().getHeight())), "]\n"}));
                writer.writeOperator("/Matrix [1 0 0 1 0 0]\n");
                writer.writeOperator("/Type /XObject\n");
                writer.writeOperator(StringExtensions.concat(new String[] {"/Length ", Int32Extensions.toString(h_2.a(buff).e()), "\n"}));
                writer.writeOperator("/FormType 1\n");
                writer.writeOperator("/Resources\n");

                writer.beginDictionary();
                writer.writeOperator(resources);
                writer.writeOperator("/XObject<<>>");

                writer.endDictionary();

                writer.endDictionary();

                writer.writeOperator("stream\n");

                // The normal appearance body comes from a second buildStream call on the same
                // builder; its /Length above was taken from the bytes of the first call.
                buff = widgetBuilder.buildStream().getBytes();

                if (writer.getEncryptor() == null)
                {
                    writer.getOutput().stream.write(buff);
                }
                else
                {
                    writer.getEncryptor().setObjectKey(ms, 0);
                    writer.getEncryptor().reset();
                    writer.getEncryptor().write(buff);
                    writer.getOutput().stream.write(buff);
                }

                writer.writeOperator("\nendstream\n");

                writer.endObject();
            }
        }
    }

    /**
     * Returns a path string for a circle. It starts with a moveto at the rightmost point, follows
     * four cubic Bezier arcs counterclockwise through the top, left and bottom points back to the
     * start, and ends with the B operator.
     */
    private static String buildCirclePath(float centerX, float centerY, float radius, boolean clockwise)
    {
        String circleString = "";

        // A negative radius throws ArgumentException; a zero radius gives a path collapsed onto
        // the centre.
        if (radius < 0)
        {
            throw new ArgumentException("Negative circle radius", HtmlWeb.toString(radius));
        }

        circleString = StringExtensions.concat(new String[] {circleString, HtmlWeb.toString(centerX + radius), " ", HtmlWeb.toString(centerY), " m"});

        // Four Bezier quarter arcs approximating the circle
        float[] bezieres = { 0, 0, 0, 0, 0, 0 };
        // 0.5522848 is the usual control-point factor, 4(√2−1)/3, for approximating a quarter
        // circle with one cubic Bezier. With centre (10, 10) and radius 9, the path begins 19 10
        // m, and the first arc runs through about 19 14.97 and 14.97 19 to 10 19.
        bezieres[0] = centerX + radius;
        bezieres[1] = centerY + radius * 0.5522848f;
        bezieres[2] = centerX + radius * 0.5522848f;
        bezieres[3] = centerY + radius;
        bezieres[4] = centerX;
        bezieres[5] = centerY + radius;

        circleString = StringExtensions.concat(new String[] {circleString, " ", HtmlWeb.toString(bezieres[0]), " ", HtmlWeb.toString(bezieres[1]), " ", HtmlWeb.toString(bezieres[2]), " ", HtmlWeb.toString(bezieres[3]), " ", HtmlWeb.toString(bezieres[4]), " ",
                HtmlWeb.toString(bezieres[5]), " c"});

        // The second arc runs from the top point (cx, cy+r) to the left point (cx−r, cy).
        bezieres[0] = centerX - radius * 0.5522848f;
        bezieres[1] = centerY + radius;
        bezieres[2] = centerX - radius;
        bezieres[3] = centerY + radius * 0.5522848f;
        bezieres[4] = centerX - radius;
        bezieres[5] = centerY;

        circleString = StringExtensions.concat(new String[] {circleString, " ", HtmlWeb.toString(bezieres[0]), " ", HtmlWeb.toString(bezieres[1]), " ", HtmlWeb.toString(bezieres[2]), " ", HtmlWeb.toString(bezieres[3]), " ", HtmlWeb.toString(bezieres[4]), " ",
                HtmlWeb.toString(bezieres[5]), " c"});

        // The third arc runs from the left point down to the bottom point (cx, cy−r).
        bezieres[0] = centerX - radius;
        bezieres[1] = centerY - radius * 0.5522848f;
        bezieres[2] = centerX - radius * 0.5522848f;
        bezieres[3] = centerY - radius;
        bezieres[4] = centerX;
        bezieres[5] = centerY - radius;

        circleString = StringExtensions.concat(new String[] {circleString, " ", HtmlWeb.toString(bezieres[0]), " ", HtmlWeb.toString(bezieres[1]), " ", HtmlWeb.toString(bezieres[2]), " ", HtmlWeb.toString(bezieres[3]), " ", HtmlWeb.toString(bezieres[4]), " ",
                HtmlWeb.toString(bezieres[5]), " c"});

        // The fourth arc runs from the bottom back to the starting point (cx+r, cy), closing the
        // shape before B.
        bezieres[0] = centerX + radius * 0.5522848f;
        bezieres[1] = centerY - radius;
        bezieres[2] = centerX + radius;
        bezieres[3] = centerY - radius * 0.5522848f;
        bezieres[4] = centerX + radius;
        bezieres[5] = centerY;

        circleString = StringExtensions.concat(new String[] {circleString, " ", HtmlWeb.toString(bezieres[0]), " ", HtmlWeb.toString(bezieres[1]), " ", HtmlWeb.toString(bezieres[2]), " ", HtmlWeb.toString(bezieres[3]), " ", HtmlWeb.toString(bezieres[4]), " ",
                HtmlWeb.toString(bezieres[5]), " c "});

        // B fills and strokes the path in one step using the current rg and RG colours, so one
        // call draws both the fill and the outline.
        circleString = StringExtensions.concat(circleString, "B");

        return circleString;
    }
}
