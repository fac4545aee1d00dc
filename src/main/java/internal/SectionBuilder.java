/*
 * Builds a Section from an XML reader positioned on a Section element, and later lays that
 * section's paragraphs out on pages. readSection first seeds the new section from the
 * document-wide settings of pdf and registers it in pdf.getSections(). It then applies each
 * attribute by case-insensitive name and hands each child element to the parser for that element
 * type, passing the same reader along. layoutSection walks the section's paragraph list in order,
 * lets SectionInitializer handle breaks, dispatches each paragraph to the layout routine for its
 * runtime type, and threads one PositionCursor through every call so each placement starts where
 * the previous one ended. Items still pending in pdf.f are placed column by column before
 * SectionInitializer.finishLayout closes the section.
 */
package internal;

import aspose.pdf.Attachment;
import aspose.pdf.BorderInfo;
import aspose.pdf.Canvas;
import aspose.pdf.Color;
import aspose.pdf.FloatingBox;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.Heading;
import aspose.pdf.Image;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Section;
import aspose.pdf.Sections;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.TextInfo;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.lang.Operators;

/**
 * Has only static members; the one piece of shared state is the culture field below, which is read
 * by every method.
 */
public final class SectionBuilder
{
   /**
    * The culture given to every StringExtensions.compare call in this class. It is created once
    * and shared by all calls, so changing it changes how every attribute name, attribute value and
    * element name is matched.
    */
   private static CultureInfo culture = new CultureInfo("");

   /**
    * Returns the parsed section, or null when reader.s() is true either before or after
    * reader.d(). pdf may be null: then no defaults are copied, the section is not registered
    * anywhere, and unknown attributes or elements never throw. When pdf is non-null, the section
    * is added to pdf.getSections() before any attribute is read, so it stays in that list even
    * when the method later returns null or a later step throws.
    */
   static Section readSection(Pdf pdf, ly reader)
   {
      // Only the Dash attribute uses these separators.
      char[] separators = {' '};

      // The section starts with its own empty paragraph list; the child parsers below are all
      // handed this section.
      Section section;
      (section = new Section()).setParagraphs(new Paragraphs());

      // Inherited settings are copied first so that the attributes read later override them.
      // Without pdf, the section keeps whatever its constructor set.
      if (pdf != null)
      {
         section.getPageInfo().getMargin().setLeft(pdf.getPageSetup().getMargin().getLeft());
         section.getPageInfo().getMargin().setRight(pdf.getPageSetup().getMargin().getRight());
         section.getPageInfo().getMargin().setBottom(pdf.getPageSetup().getMargin().getBottom());
         section.getPageInfo().getMargin().setTop(pdf.getPageSetup().getMargin().getTop());
         section.getPageInfo().setPageHeight(pdf.getPageSetup().getPageHeight());
         section.getPageInfo().setPageWidth(pdf.getPageSetup().getPageWidth());
         // The result of pdf.getTextInfo().deepClone(), cast with Operators.as, becomes this
         // section's text info. Every TextInfo attribute below writes into this object.
         section.setTextInfo(Operators.as(pdf.getTextInfo().deepClone(), TextInfo.class));
         section.isLandscape(pdf.isLandscape());
         section.getGraphInfo().setLineWidth(pdf.getGraphInfo().getLineWidth());
         section.getGraphInfo().setDashLengthInBlack(pdf.getGraphInfo().getDashLengthInBlack());
         section.getGraphInfo().setDashLengthInWhite(pdf.getGraphInfo().getDashLengthInWhite());
         section.getGraphInfo().isFilled(pdf.getGraphInfo().isFilled());
         // Colors are written into the section's existing color objects through
         // ColorParser.copyColor rather than assigned from pdf. GraphColor below later parses into
         // the same foreground object.
         ColorParser.copyColor(section.getGraphInfo().getColor(), pdf.getGraphInfo().getColor());
         ColorParser.copyColor(section.getGraphInfo().getFillColor(), pdf.getGraphInfo().getFillColor());
         section.setFirstLineIndent(pdf.getFirstLineIndent());
         section.isSpaced(pdf.isSpaced());
         section.isPageNumberRestarted(pdf.isPageNumberRestarted());

         // The Sections collection is created on first use, so the first section read for a
         // document also creates the list.
         if (pdf.getSections() == null)
         {
            pdf.setSections(new Sections());
         }

         // indexOf in layoutSection finds the section through this entry.
         pdf.getSections().add(section);
      }

      // A fixed en-US number format, passed to every float conversion below (FontSize, CharSpace,
      // WordSpace, LineSpacing, LineWidth and Dash), so a period is the decimal separator whatever
      // the machine's culture; "10.5" gives 10.5F. Integer and boolean attributes are converted
      // without it.
      NumberFormatInfo info = new CultureInfo("en-US", false).getNumberFormat();

      // The loop runs while reader.h(), then reader.i(), return true, and each pass reads the name
      // with reader.u() and the value with reader.C(). Each name is tested against the list below
      // in order and the first case-insensitive match wins, so "fontsize" and "FONTSIZE" both set
      // the font size.
      for (boolean more = reader.h(); more; more = reader.i())
      {
         String name = reader.u();
         String value;

         // An attribute with a null value, or one that gives an empty result from StringExtensions.trim, is
         // skipped. The inherited or default setting then stays.
         if ((value = reader.C()) != null && StringExtensions.trim(value).length() != 0)
         {
            // Every margin, border-margin, page size and gutter size value goes through
            // DocumentBase.a. The Page... names write to getPageInfo() and the FirstPage... names
            // write to getFirstPageInfo(), so the two sets are independent of each other.
            if (StringExtensions.compare(name, "PageMarginTop", true, culture) == 0)
            {
               section.getPageInfo().getMargin().setTop(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageMarginTop", true, culture) == 0)
            {
               section.getFirstPageInfo().getMargin().setTop(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "IsAutoHyphenated", true, culture) == 0)
            {
               section.isAutoHyphenated(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "PageMarginBottom", true, culture) == 0)
            {
               section.getPageInfo().getMargin().setBottom(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageMarginBottom", true, culture) == 0)
            {
               section.getFirstPageInfo().getMargin().setBottom(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageMarginLeft", true, culture) == 0)
            {
               section.getPageInfo().getMargin().setLeft(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageMarginLeft", true, culture) == 0)
            {
               section.getFirstPageInfo().getMargin().setLeft(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageMarginRight", true, culture) == 0)
            {
               section.getPageInfo().getMargin().setRight(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageMarginRight", true, culture) == 0)
            {
               section.getFirstPageInfo().getMargin().setRight(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageMarginInner", true, culture) == 0)
            {
               section.getPageInfo().getMargin().setInner(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageMarginInner", true, culture) == 0)
            {
               section.getFirstPageInfo().getMargin().setInner(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageMarginOuter", true, culture) == 0)
            {
               section.getPageInfo().getMargin().setOuter(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageMarginOuter", true, culture) == 0)
            {
               section.getFirstPageInfo().getMargin().setOuter(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageBorderMarginInner", true, culture) == 0)
            {
               section.getPageInfo().getPageBorderMargin().setInner(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageBorderMarginInner", true, culture) == 0)
            {
               section.getFirstPageInfo().getPageBorderMargin().setInner(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageBorderMarginOuter", true, culture) == 0)
            {
               section.getPageInfo().getPageBorderMargin().setOuter(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageBorderMarginOuter", true, culture) == 0)
            {
               section.getFirstPageInfo().getPageBorderMargin().setOuter(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageBorderMarginTop", true, culture) == 0)
            {
               section.getPageInfo().getPageBorderMargin().setTop(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageBorderMarginTop", true, culture) == 0)
            {
               section.getFirstPageInfo().getPageBorderMargin().setTop(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageBorderMarginBottom", true, culture) == 0)
            {
               section.getPageInfo().getPageBorderMargin().setBottom(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageBorderMarginBottom", true, culture) == 0)
            {
               section.getFirstPageInfo().getPageBorderMargin().setBottom(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageBorderMarginLeft", true, culture) == 0)
            {
               section.getPageInfo().getPageBorderMargin().setLeft(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageBorderMarginLeft", true, culture) == 0)
            {
               section.getFirstPageInfo().getPageBorderMargin().setLeft(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageBorderMarginRight", true, culture) == 0)
            {
               section.getPageInfo().getPageBorderMargin().setRight(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageBorderMarginRight", true, culture) == 0)
            {
               section.getFirstPageInfo().getPageBorderMargin().setRight(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FontSize", true, culture) == 0)
            {
               // The value is converted to double with the en-US format and then narrowed to
               // float.
               section.getTextInfo().setFontSize((float)Convert.toDouble(value, info));
            }
            else if (StringExtensions.compare(name, "FontName", true, culture) == 0)
            {
               // Font names and font file names are stored exactly as given. trim is used only for
               // the emptiness test, so leading or trailing spaces stay in the stored value.
               section.getTextInfo().setFontName(value);
            }
            else if (StringExtensions.compare(name, "TruetypeFontFileName", true, culture) == 0)
            {
               section.getTextInfo().setTruetypeFontFileName(value);
            }
            else if (StringExtensions.compare(name, "IsUnicode", true, culture) == 0)
            {
               section.getTextInfo().isUnicode(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "IsWidowOrphanControlEnabled", true, culture) == 0)
            {
               section.isWidowOrphanControlEnabled(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "IsPageNumberRestarted", true, culture) == 0)
            {
               section.isPageNumberRestarted(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "StartingPageNumber", true, culture) == 0)
            {
               // StartingPageNumber, FirstLineIndent, PageRotatingAngle and ColumnCount all go
               // through Convert.toInt32 without the en-US format.
               section.setStartingPageNumber(Convert.toInt32(value));
            }
            else if (StringExtensions.compare(name, "IsNewColumn", true, culture) == 0)
            {
               section.isNewColumn(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "FontAfmFile", true, culture) == 0)
            {
               section.getTextInfo().setFontAfmFile(value);
            }
            else if (StringExtensions.compare(name, "FontPfmFile", true, culture) == 0)
            {
               section.getTextInfo().setFontPfmFile(value);
            }
            else if (StringExtensions.compare(name, "FontOutlineFile", true, culture) == 0)
            {
               section.getTextInfo().setFontOutlineFile(value);
            }
            else if (StringExtensions.compare(name, "FontEncodingFile", true, culture) == 0)
            {
               section.getTextInfo().setFontEncodingFile(value);
            }
            else if (StringExtensions.compare(name, "IsTrueTypeFontBold", true, culture) == 0)
            {
               section.getTextInfo().isTrueTypeFontBold(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "IsTrueTypeFontItalic", true, culture) == 0)
            {
               section.getTextInfo().isTrueTypeFontItalic(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "FontEncoding", true, culture) == 0)
            {
               section.getTextInfo().setFontEncoding(value);
            }
            else if (StringExtensions.compare(name, "IsFontEmbedded", true, culture) == 0)
            {
               section.getTextInfo().isFontEmbedded(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "Alignment", true, culture) == 0)
            {
               // Accepted values are left (0), center (1) and right (2), in any letter case. The
               // third test checks for a mismatch, so any other word, such as "justify", throws
               // IllegalStateException, and only "right" reaches the else branch.
               if (StringExtensions.compare(value, "left", true, culture) == 0)
               {
                  section.getTextInfo().setAlignment(0);
               }
               else if (StringExtensions.compare(value, "center", true, culture) == 0)
               {
                  section.getTextInfo().setAlignment(1);
               }
               else if (
                  StringExtensions.compare(value, "right", true, culture) != 0)
               {
                  throw new IllegalStateException(
                     StringExtensions.concat(new String[]{"Invalid alignment value: ", value})
                  );
               }
               else
               {
                  section.getTextInfo().setAlignment(2);
               }
            }
            else if (StringExtensions.compare(name, "IsUnderline", true, culture) == 0)
            {
               section.getTextInfo().isUnderline(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "BackgroundColor", true, culture) == 0)
            {
               // A new Color object replaces whatever background the section had before
               // ColorParser.parseInto fills it. TextColor below instead takes the object that
               // ColorParser.parse returns, and GraphColor fills the graph info's existing color
               // in place.
               section.setBackgroundColor(new Color());
               ColorParser.parseInto(section.getBackgroundColor(), value);
            }
            else if (StringExtensions.compare(name, "IsDisabled", true, culture) == 0)
            {
               section.isDisabled(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "IsNewPage", true, culture) == 0)
            {
               section.isNewPage(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "IsOverline", true, culture) == 0)
            {
               section.getTextInfo().isOverline(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "IsStrikeOut", true, culture) == 0)
            {
               section.getTextInfo().isStrikeOut(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "CharSpace", true, culture) == 0)
            {
               section.getTextInfo().setCharSpace((float)Convert.toDouble(value, info));
            }
            else if (StringExtensions.compare(name, "WordSpace", true, culture) == 0)
            {
               section.getTextInfo().setWordSpace((float)Convert.toDouble(value, info));
            }
            else if (StringExtensions.compare(name, "LineSpacing", true, culture) == 0)
            {
               section.getTextInfo().setLineSpacing((float)Convert.toDouble(value, info));
            }
            else if (StringExtensions.compare(name, "RenderingMode", true, culture) == 0)
            {
               // FillText maps to 0, StrokeText to 1, FillStrokeText to 2 and InvisibleText to 3.
               // As with Alignment, the last test is a mismatch check, so an unlisted mode throws
               // and only InvisibleText reaches the else branch.
               if (StringExtensions.compare(value, "FillText", true, culture) == 0)
               {
                  section.getTextInfo().setRenderingMode(0);
               }
               else if (StringExtensions.compare(value, "StrokeText", true, culture) == 0)
               {
                  section.getTextInfo().setRenderingMode(1);
               }
               else if (StringExtensions.compare(value, "FillStrokeText", true, culture) == 0)
               {
                  section.getTextInfo().setRenderingMode(2);
               }
               else if (StringExtensions.compare(value, "InvisibleText", true, culture) != 0)
               {
                  throw new IllegalStateException(
                     StringExtensions.concat(new String[]{"Invalid text rendering mode: ", value})
                  );
               }
               else
               {
                  section.getTextInfo().setRenderingMode(3);
               }
            }
            else if (StringExtensions.compare(name, "TextColor", true, culture) == 0)
            {
               section.getTextInfo().setColor(ColorParser.parse(value));
            }
            else if (StringExtensions.compare(name, "GraphColor", true, culture) == 0)
            {
               ColorParser.parseInto(section.getGraphInfo().getColor(), value);
            }
            else if (StringExtensions.compare(name, "LineWidth", true, culture) == 0)
            {
               section.getGraphInfo().setLineWidth((float)Convert.toDouble(value, info));
            }
            else if (StringExtensions.compare(name, "Dash", true, culture) == 0)
            {
               // Dash takes two numbers split on a single space. "3 2" gives a black length of 3
               // and a white length of 2. A single number sets both.
               String[] parts = StringExtensions.split(value, separators);
               section.getGraphInfo().setDashLengthInBlack((float)Convert.toDouble(parts[0], info));
               section.getGraphInfo().setDashLengthInWhite((float)Convert.toDouble(parts[parts.length > 1 ? 1 : 0], info));
            }
            else if (StringExtensions.compare(name, "FirstLineIndent", true, culture) == 0)
            {
               // Unlike the text spacing values above, FirstLineIndent is read as an integer.
               section.setFirstLineIndent(Convert.toInt32(value));
            }
            else if (StringExtensions.compare(name, "IsSpaced", true, culture) == 0)
            {
               section.isSpaced(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "IsLandscape", true, culture) == 0)
            {
               section.isLandscape(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "PageSize", true, culture) == 0)
            {
               // Each known name sets width and height together; "Letter", for example, gives 612
               // by 792. Any other name, including a misspelling, falls back to 595 by 842, the
               // same pair as A4, instead of throwing. Only getPageInfo() changes here, and
               // IsLandscape is a separate flag that does not swap these numbers.
               if (StringExtensions.compare(value, "A0", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(2380.0F);
                  section.getPageInfo().setPageHeight(3368.0F);
               }
               else if (StringExtensions.compare(value, "A1", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(1684.0F);
                  section.getPageInfo().setPageHeight(2380.0F);
               }
               else if (StringExtensions.compare(value, "A2", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(1190.0F);
                  section.getPageInfo().setPageHeight(1684.0F);
               }
               else if (StringExtensions.compare(value, "A3", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(842.0F);
                  section.getPageInfo().setPageHeight(1190.0F);
               }
               else if (StringExtensions.compare(value, "A4", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(595.0F);
                  section.getPageInfo().setPageHeight(842.0F);
               }
               else if (StringExtensions.compare(value, "A5", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(421.0F);
                  section.getPageInfo().setPageHeight(595.0F);
               }
               else if (StringExtensions.compare(value, "A6", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(297.0F);
                  section.getPageInfo().setPageHeight(421.0F);
               }
               else if (StringExtensions.compare(value, "B5", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(501.0F);
                  section.getPageInfo().setPageHeight(709.0F);
               }
               else if (StringExtensions.compare(value, "Letter", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(612.0F);
                  section.getPageInfo().setPageHeight(792.0F);
               }
               else if (StringExtensions.compare(value, "Legal", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(612.0F);
                  section.getPageInfo().setPageHeight(1008.0F);
               }
               else if (StringExtensions.compare(value, "Ledger", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(1224.0F);
                  section.getPageInfo().setPageHeight(792.0F);
               }
               else if (StringExtensions.compare(value, "P11x17", true, culture) == 0)
               {
                  section.getPageInfo().setPageWidth(792.0F);
                  section.getPageInfo().setPageHeight(1224.0F);
               }
               else
               {
                  section.getPageInfo().setPageWidth(595.0F);
                  section.getPageInfo().setPageHeight(842.0F);
               }
            }
            else if (StringExtensions.compare(name, "PageWidth", true, culture) == 0)
            {
               // PageWidth and PageHeight are applied in attribute order along with PageSize, so
               // whichever comes later wins. PageSize="A4" followed by PageWidth gives the
               // PageWidth value for the width and keeps A4's height of 842.
               section.getPageInfo().setPageWidth(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageWidth", true, culture) == 0)
            {
               section.getFirstPageInfo().setPageWidth(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageHeight", true, culture) == 0)
            {
               section.getPageInfo().setPageHeight(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageHeight", true, culture) == 0)
            {
               section.getFirstPageInfo().setPageHeight(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageGutterSize", true, culture) == 0)
            {
               section.getPageInfo().getPageGutter().setSize(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "FirstPageGutterSize", true, culture) == 0)
            {
               section.getFirstPageInfo().getPageGutter().setSize(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "PageGutterPlacement", true, culture) == 0)
            {
               // Left maps to 1, Top to 2, Right to 3, Inner to 4 and Outer to 5. Unlike
               // Alignment, an unrecognized value is not an error and sets 0.
               if (StringExtensions.compare(value, "Left", true, culture) == 0)
               {
                  section.getPageInfo().getPageGutter().setPlacement(1);
               }
               else if (StringExtensions.compare(value, "Top", true, culture) == 0)
               {
                  section.getPageInfo().getPageGutter().setPlacement(2);
               }
               else if (StringExtensions.compare(value, "Right", true, culture) == 0)
               {
                  section.getPageInfo().getPageGutter().setPlacement(3);
               }
               else if (StringExtensions.compare(value, "Inner", true, culture) == 0)
               {
                  section.getPageInfo().getPageGutter().setPlacement(4);
               }
               else if (StringExtensions.compare(value, "Outer", true, culture) == 0)
               {
                  section.getPageInfo().getPageGutter().setPlacement(5);
               }
               else
               {
                  section.getPageInfo().getPageGutter().setPlacement(0);
               }
            }
            else if (StringExtensions.compare(name, "FirstPageGutterPlacement", true, culture) == 0)
            {
               // Uses the same mapping as PageGutterPlacement but writes only to the first-page
               // info.
               if (StringExtensions.compare(value, "Left", true, culture) == 0)
               {
                  section.getFirstPageInfo().getPageGutter().setPlacement(1);
               }
               else if (StringExtensions.compare(value, "Top", true, culture) == 0)
               {
                  section.getFirstPageInfo().getPageGutter().setPlacement(2);
               }
               else if (StringExtensions.compare(value, "Right", true, culture) == 0)
               {
                  section.getFirstPageInfo().getPageGutter().setPlacement(3);
               }
               else if (StringExtensions.compare(value, "Inner", true, culture) == 0)
               {
                  section.getFirstPageInfo().getPageGutter().setPlacement(4);
               }
               else if (StringExtensions.compare(value, "Outer", true, culture) == 0)
               {
                  section.getFirstPageInfo().getPageGutter().setPlacement(5);
               }
               else
               {
                  section.getFirstPageInfo().getPageGutter().setPlacement(0);
               }
            }
            else if (StringExtensions.compare(name, "ID", true, culture) == 0)
            {
               section.setID(value);
            }
            else if (StringExtensions.compare(name, "BackgroundImageFile", true, culture) == 0)
            {
               section.setBackgroundImageFile(value);
            }
            else if (StringExtensions.compare(name, "BackgroundImageType", true, culture) == 0)
            {
               // The mapping is ccitt 0, gif 1, jpeg 2, png 3, tiff 4, bmp 5, emf 6, exif 7, icon
               // 8 and wmf 9. The last test is a mismatch check, so any other type name throws and
               // only "icon" reaches the else branch.
               if (StringExtensions.compare(value, "jpeg", true, culture) == 0)
               {
                  section.setBackgroundImageType(2);
               }
               else if (StringExtensions.compare(value, "gif", true, culture) == 0)
               {
                  section.setBackgroundImageType(1);
               }
               else if (StringExtensions.compare(value, "png", true, culture) == 0)
               {
                  section.setBackgroundImageType(3);
               }
               else if (StringExtensions.compare(value, "tiff", true, culture) == 0)
               {
                  section.setBackgroundImageType(4);
               }
               else if (StringExtensions.compare(value, "ccitt", true, culture) == 0)
               {
                  section.setBackgroundImageType(0);
               }
               else if (StringExtensions.compare(value, "bmp", true, culture) == 0)
               {
                  section.setBackgroundImageType(5);
               }
               else if (StringExtensions.compare(value, "emf", true, culture) == 0)
               {
                  section.setBackgroundImageType(6);
               }
               else if (StringExtensions.compare(value, "exif", true, culture) == 0)
               {
                  section.setBackgroundImageType(7);
               }
               else if (StringExtensions.compare(value, "wmf", true, culture) == 0)
               {
                  section.setBackgroundImageType(9);
               }
               else if (
                  StringExtensions.compare(value, "icon", true, culture) != 0)
               {
                  throw new IllegalStateException(
                     StringExtensions.concat(new String[]{"Invalid background image file type: ", value})
                  );
               }
               else
               {
                  section.setBackgroundImageType(8);
               }
            }
            else if (StringExtensions.compare(name, "BackgroundImageFixedWidth", true, culture) == 0)
            {
               section.setBackgroundImageFixedWidth(DocumentBase.a(value));
            }
            else if (StringExtensions.compare(name, "IsBackgroundImageBlackWhite", true, culture) == 0)
            {
               section.isBackgroundImageBlackWhite(Convert.toBoolean(value));
            }
            else if (StringExtensions.compare(name, "PageRotatingAngle", true, culture) == 0)
            {
               section.setPageRotatingAngle(Convert.toInt32(value));
            }
            else if (StringExtensions.compare(name, "ColumnCount", true, culture) == 0)
            {
               // layoutSection tracks section.h only when this count is greater than 1.
               section.getColumnInfo().setColumnCount(Convert.toInt32(value));
            }
            else if (StringExtensions.compare(name, "ColumnWidths", true, culture) == 0)
            {
               // Column widths and column spacing are stored as the raw strings; nothing parses
               // them here.
               section.getColumnInfo().setColumnWidths(value);
            }
            else if (StringExtensions.compare(name, "ColumnSpacing", true, culture) == 0)
            {
               section.getColumnInfo().setColumnSpacing(value);
            }
            else if (StringExtensions.compare(name, "HasColumnLine", true, culture) == 0)
            {
               section.hasColumnLine(Convert.toBoolean(value));
            }
            // Unknown attributes are rejected only when schema checking is enabled
            else if (StringExtensions.compare(name, "xmlns", true, culture) != 0 && pdf != null && pdf.isXmlSchemaCheckedOnBind())
            {
               // The message includes an ID only if an ID attribute came earlier in the same
               // element; otherwise an empty string takes its place.
               throw new IllegalStateException(
                  StringExtensions.concat(new String[]{
                     "Unknown attribute in Section element. The attribute name is ", name, (section.getID() == null ? "" : section.getID()), "."
                  })
               );
            }
         }
      }

      // When reader.s() is true here, no children are read and null is returned. If pdf is
      // non-null, the section is already registered at this point.
      if (reader.s())
      {
         return null;
      }

      // reader.d() runs before the second reader.s() test. When that test is true, the method also
      // returns null.
      reader.d();
      if (!reader.s())
      {
         // Nodes are read until reader.j() is false or the Section end is met. A node whose
         // reader.x() is 8 is skipped, a node with x() of 15 named Section stops the loop, and a
         // node with x() of 1 is dispatched by name. A node with any other x() value is ignored.
         while (reader.j())
         {
            if (reader.x() == 8)
            {
               continue;
            }

            if (reader.x() == 15 &&
               StringExtensions.compare(reader.u(), "Section", true, culture) == 0)
            {
               break;
            }

            if (reader.x() == 1)
            {
               // When pdf.f() is non-null, each child element starts from a fresh empty paragraph
               // list. The check after the dispatch then passes the first entry left in that list
               // to section.addParagraph.
               if (pdf != null && pdf.f() != null)
               {
                  section.setParagraphs(new Paragraphs());
               }

               // PageBorder and FirstPageBorder each replace the border with a new BorderInfo
               // before BorderRenderer.parseBorder fills it, so when the element repeats only the
               // last one remains.
               if (StringExtensions.compare(reader.u(), "PageBorder", true, culture) == 0)
               {
                  section.getPageInfo().setPageBorder(new BorderInfo());
                  BorderRenderer.parseBorder(section.getPageInfo().getPageBorder(), reader);
               }
               else if (StringExtensions.compare(reader.u(), "FirstPageBorder", true, culture) == 0)
               {
                  section.getFirstPageInfo().setPageBorder(new BorderInfo());
                  BorderRenderer.parseBorder(section.getFirstPageInfo().getPageBorder(), reader);
               }
               else if (StringExtensions.compare(reader.u(), "Text", true, culture) == 0)
               {
                  // Each child parser gets the same reader and so continues from this element. The
                  // section is passed as its container argument, and the other slots at this level
                  // get null or 0.
                  TextElements.createText(pdf, section, null, null, 0, reader, null);
               }
               else if (StringExtensions.compare(reader.u(), "Graph", true, culture) == 0)
               {
                  GraphWriter.readGraph(pdf, section, null, null, 0, reader, null);
               }
               else if (StringExtensions.compare(reader.u(), "Table", true, culture) == 0)
               {
                  TableReader.readTable(pdf, section, null, null, 0, reader, null);
               }
               else if (StringExtensions.compare(reader.u(), "Image", true, culture) == 0)
               {
                  ImageElements.readImage(pdf, section, null, null, 0, reader, null, null, null);
               }
               else if (StringExtensions.compare(reader.u(), "Attachment", true, culture) == 0)
               {
                  // The Attachment and Annotation parsers take no pdf argument.
                  AttachmentXmlLoader.readAttachment(section, null, 0, reader, null);
               }
               else if (StringExtensions.compare(reader.u(), "Annotation", true, culture) == 0)
               {
                  AttachmentXmlLoader.createAnnotation(section, null, 0, reader, null);
               }
               else if (StringExtensions.compare(reader.u(), "FormField", true, culture) == 0)
               {
                  FormFieldBuilder.readFormField(pdf, section, null, null, 0, reader, null);
               }
               else if (StringExtensions.compare(reader.u(), "Header", true, culture) == 0)
               {
                  // Header and Footer share one parser; the final flag is true for a header and
                  // false for a footer.
                  HeaderFooterXml.parseHeaderFooter(pdf, section, reader, true);
               }
               else if (StringExtensions.compare(reader.u(), "Footer", true, culture) == 0)
               {
                  HeaderFooterXml.parseHeaderFooter(pdf, section, reader, false);
               }
               else if (StringExtensions.compare(reader.u(), "Heading", true, culture) == 0)
               {
                  HeadingBuilder.readHeading(pdf, section, null, 0, reader);
               }
               else if (StringExtensions.compare(reader.u(), "FloatingBox", true, culture) == 0)
               {
                  FloatingBoxBuilder.readFloatingBox(pdf, section, null, null, reader, 0);
               }
               else if (StringExtensions.compare(reader.u(), "Canvas", true, culture) == 0)
               {
                  CanvasConverter.readCanvas(pdf, section, null, null, reader, 0);
               }
               else if (StringExtensions.compare(reader.u(), "EmbeddedContent", true, culture) == 0)
               {
                  // EmbeddedContent is the only child element handled inside this class.
                  readEmbeddedContent(pdf, section, reader);
               }
               else if (pdf != null && pdf.isXmlSchemaCheckedOnBind())
               {
                  // Unknown child elements throw only under schema checking. Otherwise they are
                  // ignored and the loop moves on.
                  throw new IllegalStateException(
                     StringExtensions.concat(new String[]{"Unknown sub element in Section element. The element name is ", reader.u(), "."})
                  );
               }

               // Runs after every element node, known or unknown, provided pdf.f() is non-null and
               // the paragraph list is not empty.
               if (pdf != null && pdf.f() != null && section.getParagraphs().size() != 0)
               {
                  section.addParagraph(section.getParagraphs().get_Item(0));
               }
            }
         }

         // Reached when the loop ends, either at the Section end or when reader.j() returns false.
         return section;
      }
      else
      {
         return null;
      }
   }

   /**
    * Reads the type, src, width and height attributes. Only for a type exactly equal to
    * "image/svg+xml" (compared case-sensitively, unlike the attribute names) does it load SVG text
    * from the HTML info's SVG URL joined with src and add the resulting graph to the section. Any
    * other type, a src that isWithinBase rejects, or a URL that HtmlWeb.exists reports missing
    * leaves the section unchanged with no error. Unknown attributes are ignored here even under
    * schema checking.
    */
   private static void readEmbeddedContent(Pdf pdf, Section section, ly reader)
   {
      Object placeholder = null;
      String type = "";
      String src = "";
      // Zero means not given. Width and height are applied only when greater than zero; otherwise
      // the graph keeps its own size.
      float width = 0.0F;
      float height = 0.0F;

      for (boolean more = reader.h(); more; more = reader.i())
      {
         String name = reader.u();
         String value;

         if ((value = reader.C()) != null && StringExtensions.trim(value).length() != 0)
         {
            if (StringExtensions.compare(name, "type", true, culture) == 0)
            {
               type = Convert.toString(value);
            }
            else if (StringExtensions.compare(name, "src", true, culture) == 0)
            {
               src = Convert.toString(value);
            }
            else if (StringExtensions.compare(name, "width", true, culture) == 0)
            {
               // The value is parsed as a decimal and narrowed to float; unlike readSection, no
               // fixed number format is passed.
               width = Decimal.toSingle(Convert.toDecimal(value));
            }
            else if (StringExtensions.compare(name, "height", true, culture) == 0)
            {
               height = Decimal.toSingle(Convert.toDecimal(value));
            }
         }
      }

      if ("image/svg+xml".equals(type))
      {
         SvgImporter svgImporter = new SvgImporter();
         Graph graph = new Graph(section);

         // isWithinBase is tested first, and && short-circuits, so a src with a ".." segment never
         // reaches HtmlWeb.exists. The existence check and the read build the same URL: the SVG
         // URL, then "/", then src. A base of "svg" and a src of "icons/a.svg" give
         // "svg/icons/a.svg". pdf has to be non-null by this point because getHtmlInfo is called
         // on it.
         if (isWithinBase(src) && HtmlWeb.exists(StringExtensions.concat(new String[]{pdf.getHtmlInfo().getSvgUrl(), "/", src})))
         {
            if (width > 0.0F)
            {
               graph.setGraphWidth(width);
            }

            if (height > 0.0F)
            {
               // The height goes through graph.f, while the width goes through setGraphWidth.
               graph.f(height);
            }

            // The graph that loadSvg returns, rather than the local graph, is the one added to the
            // section.
            Graph loadedGraph = svgImporter.loadSvg(
               HtmlWeb.readAllText(StringExtensions.concat(new String[]{pdf.getHtmlInfo().getSvgUrl(), "/", src})),
               section,
               graph
            );

            // Called with the current paragraph count as its first argument, so the call comes
            // after every paragraph parsed so far.
            section.getParagraphs().a(section.getParagraphs().size(), loadedGraph);
         }
      }
   }

   /**
    * Returns false when any path segment, split on both / and \, equals ".." after every %2e or
    * %2E has been turned into a dot. "a/%2E%2e/b.svg" yields the segment ".." and is refused,
    * while "a/..b/c.svg" passes because its segment is "..b".
    */
   private static boolean isWithinBase(String src)
   {
      for (String segment : src.split("[/\\\\]"))
      {
         // The (?i) flag makes the match case-insensitive, so %2E and %2e both become a dot. A
         // single "." segment passes.
         String decoded = segment.replaceAll("(?i)%2e", ".");
         if (decoded.equals(".."))
         {
            return false;
         }
      }
      return true;
   }

   /**
    * Lays out every paragraph of section in list order, starting at cursor and leaving cursor
    * where the section ends. The calls run in a fixed order: prepareLayout, startLayout, the
    * paragraph loop, the pending column items, then finishLayout. shouldLayout can stop the method
    * before any of these. indexOf gives -1 for a section that is not in pdf.getSections(), and
    * that value is passed on unchanged to each SectionInitializer call.
    */
   public static void layoutSection(Pdf pdf, Section section, PositionCursor cursor)
   {
      int index = pdf.getSections().indexOf(section);
      if (!SectionInitializer.shouldLayout(pdf, section, index))
      {
         return;
      }

      SectionInitializer.prepareLayout(pdf, section, cursor, index);
      SectionInitializer.startLayout(pdf, section, cursor, index);

      // size is read again after each paragraph, because break handling and layout can change the
      // list while it is being walked.
      int size = section.getParagraphs().size();

      // newPage marks that the next paragraph starts a fresh page. It starts from the section's
      // IsNewPage flag and is forced true when pdf.k() is null.
      boolean newPage = section.isNewPage();

      if (pdf.k() == null)
      {
         newPage = true;
      }

      for (int i = 0; i < size; ++i)
      {
         // paragraph.a(section) is called for every paragraph, including one whose layout a break
         // then skips.
         Paragraph paragraph;
         (paragraph = section.getParagraphs().get_Item(i)).a(section);
         // skip holds the index that processParagraphBreak returns, and zero means this paragraph
         // is laid out normally. keptParagraph is set only on the low-room Text or Heading path.
         int skip = 0;
         Paragraph keptParagraph = null;

         if (!(paragraph instanceof Text) && !(paragraph instanceof Heading))
         {
            // Paragraphs other than Text and Heading always go through break handling first.
            skip = SectionInitializer.processParagraphBreak(pdf, section, paragraph, cursor, i, newPage);
         }
         else
         {
            // Too little room for the text: pull back a preceding paragraph kept with it
            if (cursor.getCurrentY() - cursor.getBottomLimit() < Operators.as(paragraph, Text.class).getTextInfo().getFontSize() * 2.0F)
            {
               // The last paragraph of section.a().k().f() is taken back only if it is a Text or
               // Heading kept with the next one. It is removed there and laid out again just before the current
               // paragraph. Otherwise keptParagraph is cleared so nothing is laid out twice.
               if (section.a().k() != null)
               {
                  // The last item is read without a size check, so this list needs at least one
                  // entry whenever section.a().k() is non-null.
                  int keptCount = section.a().k().f().size();
                  keptParagraph = section.a().k().f().get_Item(keptCount - 1);

                  if (keptParagraph.isKeptWithNext() && (keptParagraph instanceof Text || keptParagraph instanceof Heading))
                  {
                     section.a().k().f().removeAt(keptCount - 1);
                  }

                  if (!keptParagraph.isKeptWithNext() || !(keptParagraph instanceof Text || keptParagraph instanceof Heading))
                  {
                     keptParagraph = null;
                  }
               }
            }
            else
            {
               // With enough room, Text and Heading get the same break handling as other
               // paragraphs. With Y at 110, a bottom limit of 80 and font size 12, the room of 30
               // is not below 24, so this branch runs. At Y 100 the room of 20 is below 24, and
               // the branch above runs instead.
               skip = SectionInitializer.processParagraphBreak(pdf, section, paragraph, cursor, i, newPage);
            }
         }

         if (skip != 0)
         {
            // A non-zero skip replaces the index, and the loop's ++i then resumes one past it: a
            // skip of 4 continues with paragraph 5. The current paragraph is not laid out in this
            // pass.
            i = skip;
            size = section.getParagraphs().size();
         }
         else
         {
            // A cursor at or below the bottom limit forces page-start handling for this paragraph
            // even when the flag was false.
            if (cursor.getCurrentY() <= cursor.getBottomLimit())
            {
               newPage = true;
            }

            if (newPage)
            {
               // Only at a page start does paragraph.j().a receive the cursor, pdf and section,
               // and it runs before anything in this step is placed.
               paragraph.j().a(cursor, pdf, section);
            }

            // The pulled-back paragraph is laid out first with true as its last argument, so it
            // lands directly before the current one. It is not put back into section.a().k().f()
            // here.
            if (keptParagraph != null)
            {
               if (keptParagraph instanceof Heading)
               {
                  HeadingBuilder.layoutHeading(
                     pdf,
                     section,
                     null,
                     null,
                     null,
                     Operators.as(keptParagraph, Heading.class),
                     cursor,
                     0,
                     true
                  );
               }
               else if (keptParagraph instanceof Text)
               {
                  TextElements.layoutText(
                     pdf, section, null, null, null, null, (Text)keptParagraph, cursor, 0, true
                  );
               }
            }

            // Dispatch goes by runtime type, with Heading tested before Text. A paragraph of none
            // of the listed types is not laid out, but it still clears newPage and re-reads size
            // below.
            if (paragraph instanceof Heading)
            {
               HeadingBuilder.layoutHeading(
                  pdf,
                  section,
                  null,
                  null,
                  null,
                  Operators.as(paragraph, Heading.class),
                  cursor,
                  0,
                  newPage
               );
            }
            else if (paragraph instanceof Text)
            {
               TextElements.layoutText(
                  pdf,
                  section,
                  null,
                  null,
                  null,
                  null,
                  (Text)paragraph,
                  cursor,
                  0,
                  newPage
               );
            }
            else if (paragraph instanceof Table)
            {
               Table table = (Table)paragraph;
               // A one-slot array serves as an out parameter: layoutTable stores its
               // PlacementResult in results[0]. The loop reads result.retry right away, so each
               // call has to leave a result there.
               BorderRenderer.PlacementResult[] results = {null};
               TableReader.layoutTable(
                  pdf,
                  section,
                  null,
                  table,
                  cursor,
                  0,
                  newPage,
                  results
               );
               // Keep placing the table while the previous pass reports remaining work
               for (BorderRenderer.PlacementResult result = results[0]; result.retry; result = results[0])
               {
                  results[0] = result;
                  // Later passes take pdf, section, header/footer, table, cursor and placement
                  // from the previous result and pass false as the page-start flag, so only the
                  // first pass can see newPage as true.
                  TableReader.layoutTable(
                     result.pdf,
                     result.section,
                     result.headerFooter,
                     Operators.as(result.table, Table.class),
                     result.cursor,
                     result.placement,
                     false,
                     results
                  );
               }
            }
            else if (paragraph instanceof FloatingBox)
            {
               FloatingBoxBuilder.layoutFloatingBox(
                  pdf,
                  section,
                  null,
                  null,
                  Operators.as(paragraph, FloatingBox.class),
                  cursor,
                  0,
                  newPage
               );
            }
            else if (paragraph instanceof Image)
            {
               ImageElements.layoutImage(
                  pdf,
                  section,
                  null,
                  null,
                  null,
                  null,
                  Operators.as(paragraph, Image.class),
                  cursor,
                  0,
                  newPage
               );
            }
            else if (paragraph instanceof Graph)
            {
               GraphWriter.layoutGraph(
                  pdf,
                  section,
                  null,
                  null,
                  null,
                  null,
                  Operators.as(paragraph, Graph.class),
                  cursor,
                  0,
                  newPage
               );
            }
            else if (paragraph instanceof Attachment)
            {
               // A positive FixedHeight is passed to paragraph.f before layout; zero or a negative
               // value leaves the paragraph as it is.
               if (paragraph.FixedHeight > 0.0F)
               {
                  paragraph.f(paragraph.FixedHeight);
               }

               AttachmentXmlLoader.layoutAttachment(
                  pdf,
                  section,
                  null,
                  null,
                  null,
                  Operators.as(paragraph, Attachment.class),
                  cursor,
                  0,
                  newPage
               );
            }
            else if (paragraph instanceof FormField)
            {
               FormFieldBuilder.placeFormField(
                  pdf,
                  section,
                  null,
                  null,
                  null,
                  null,
                  Operators.as(paragraph, FormField.class),
                  cursor,
                  0,
                  newPage
               );
            }
            else if (paragraph instanceof Canvas)
            {
               // Canvas paragraphs are laid out through CanvasConverter.convertCanvasToTable,
               // whose argument order puts the 0 before the cursor.
               CanvasConverter.convertCanvasToTable(
                  pdf,
                  section,
                  null,
                  null,
                  Operators.as(paragraph, Canvas.class),
                  0,
                  cursor,
                  newPage
               );
            }

            // For multi-column sections, section.h keeps the lowest Y reached so far. With h at
            // 500 and the cursor at 420, h becomes 420; a cursor at 510 leaves it unchanged.
            if (section.getColumnInfo().getColumnCount() > 1 && cursor.getCurrentY() < section.h)
            {
               section.h = cursor.getCurrentY();
            }

            // The page-start flag covers one paragraph only. It is cleared after each placed
            // paragraph and set again only by the checks above.
            newPage = false;
            size = section.getParagraphs().size();
         }
      }

      // Entries left in pdf.f are placed before the section finishes. The loop ends only once
      // those calls have emptied pdf.f.
      while (pdf.f.size() > 0)
      {
         // Anything within 0.1 of the bottom limit counts as full, so flowToNextColumn runs first.
         // A bottom limit of 72 with Y at 72.05 triggers it, because 72.05 is below 72.1.
         if (cursor.getCurrentY() < cursor.getBottomLimit() + 0.1F)
         {
            PageBuilder.flowToNextColumn(pdf, section, cursor);
         }

         // Tested again because flowToNextColumn runs between the two tests.
         if (pdf.f.size() > 0)
         {
            // layoutPendingItems works on a copy made by DocumentBase.a, with the page carried
            // over by hand. The real cursor only gets its Y set afterwards.
            PositionCursor clone;
            (clone = DocumentBase.a(cursor)).page = cursor.page;
            float columnHeight = ColumnLayout.layoutPendingItems(pdf, section, clone);
            // Y becomes the bottom limit plus the returned column height; a bottom limit of 72 and
            // a height of 150 give 222.
            cursor.setCurrentY(cursor.getBottomLimit() + columnHeight);
         }
      }

      // finishLayout runs last, after all paragraphs and all pending items have been placed.
      SectionInitializer.finishLayout(pdf, section, cursor);
   }
}
