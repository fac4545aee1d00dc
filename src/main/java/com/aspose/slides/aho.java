package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.CaseInsensitiveComparer;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

class aho extends ahg
{
    private ArrayList formatStack = new ArrayList();
    private ArrayList itemStack = new ArrayList();
    private ArrayList listStack = new ArrayList();
    private int firstParagraphIndex;
    private HtmlExternalResolver resolver;
    private ahp format = new ahp();
    private ParagraphExCollection paragraphs;
    private String baseUri;
    private static final char[] newLineChars = new char[] { '\r', '\n' };
    private static final char[] bulletChars = new char[] { '\u2022', '\u2013', '\u2022', '\u2013', '\u00bb', '\u2022' };
    private ArrayList spanPortions = new ArrayList();
    private CssTable cssTable = new CssTable();
    private static int[] fontHeights = { 10, 13, 16, 18, 24, 32, 48 };
    
    private static final AttributeNameList htmlTags = new AttributeNameList(new String[] { "i", "em", "b", "strong", "u", "font", "a", "br", "s", "ol", "ul", "span", "div", "p", "h1", "h2", "h3", "h4", "h5", "h6", "noscript", "hr", "li", "td", "blockquote", "img" });
    
    public aho(ParagraphExCollection paragraphs, HtmlExternalResolver resolver, String baseUri) {
        this.resolver = resolver != null ? resolver : nj.do__3;
        this.baseUri = baseUri;
        this.paragraphs = paragraphs;
        firstParagraphIndex = paragraphs.getCount();
        this.paragraphs.add(new ParagraphEx());
    }
    
    void do__2(String s) {
        if (format.new_) {
            int i;
            for (i = 0; i < s.length() && s.charAt(i) <= ' '; ++i) {}
            if (i < s.length()) {
                paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().setBulletChar(s.charAt(i));
            }
        }
        if (!format.int_ && formatStack.size() != 0) {
            if (StringExtensions.do__21(s, aho.newLineChars) >= 0) {
                int i = 0;
                while (i < s.length()) {
                    int separator = StringExtensions.do__21(s.substring(i), aho.newLineChars);
                    if (separator < 0) {
                        separator = s.length();
                    }
                    else {
                        separator += i;
                    }
                    PortionEx portion = new PortionEx(format.do__2);
                    portion.do__6((i < separator) ? StringExtensions.if__23(s, i, separator - i) : "");
                    paragraphs.get_Item(paragraphs.getCount() - 1).getPortions().add(portion);
                    if (format.try_) {
                        spanPortions.addItem(portion);
                    }
                    if (separator < s.length()) {
                        paragraphs.add(new ParagraphEx(paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat()));
                        i = separator + 1;
                        if (i < s.length() && ((s.charAt(i - 1) == '\r' && s.charAt(i) == '\n') || (s.charAt(i - 1) == '\n' && s.charAt(i) == '\r'))) {
                            ++i;
                        }
                    }
                    else {
                        i = separator;
                    }
                }
            }
            else {
                PortionEx portion = new PortionEx(format.do__2);
                portion.do__6(s);
                if (format.try_) {
                    spanPortions.addItem(portion);
                }
                paragraphs.get_Item(paragraphs.getCount() - 1).getPortions().add(portion);
            }
            return;
        }
    }
    
    void do__3(String s, IDictionary dictionary) {
        formatStack.addItem(format);
        itemStack.addItem(new mi(s, dictionary));
        listStack.addItem(null);
        format = new ahp(format);
        mh css = cssTable.do__2(itemStack, listStack);
        // case labels are indices into htmlTags
        switch (htmlTags.do__2(s)) {
            case 0:
            case 1: {
                format.do__2.setFontItalic((byte)1);
                break;
            }
            case 2:
            case 3: {
                format.do__2.setFontBold((byte)1);
                break;
            }
            case 4: {
                format.do__2.setFontUnderline((byte)2);
                break;
            }
            case 5: {
                String sizeValue = (String)dictionary.get_Item("size");
                if (sizeValue != null && !"".equals(sizeValue)) {
                    cha parser = new cha(sizeValue);
                    parser.case_();
                    if (parser.char_() == '-' || parser.char_() == '+') {
                        float size = parser.do__6(Float.NaN);
                        if (!SingleExtensions.for_(size)) {
                            format.do__2.setFontHeight(aho.fontHeights[(int)arq.do__6(msMath.round(size), -2.0, 4.0) + 2]);
                        }
                    }
                    else {
                        float size = parser.do__6(Float.NaN);
                        if (!SingleExtensions.for_(size)) {
                            format.do__2.setFontHeight(aho.fontHeights[(int)arq.do__6(msMath.round(size), 1.0, 7.0) - 1]);
                        }
                    }
                }
                String face = (String)dictionary.get_Item("face");
                if (face != null && !"".equals(face)) {
                    format.do__2.setLatinFont(new FontDataEx(face));
                    format.do__2.setEastAsianFont(new FontDataEx(face));
                    format.do__2.setComplexScriptFont(new FontDataEx(face));
                }
                String color = (String)dictionary.get_Item("color");
                if (color != null && !"".equals(color)) {
                    new cha(color).do__4(format.do__2.getFillFormat().getSolidFillColor());
                    if (format.do__2.getFillFormat().getSolidFillColor().getColorType() != -1) {
                        format.do__2.getFillFormat().setFillType((byte)1);
                    }
                    break;
                }
                break;
            }
            case 6: {
                String href = (String)dictionary.get_Item("href");
                if (href != null && !"".equals(href)) {
                    format.do__2.setHLinkClick(new HyperlinkEx(href));
                    break;
                }
                break;
            }
            case 7: {
                ParagraphEx paragraph = paragraphs.get_Item(paragraphs.getCount() - 1);
                if (paragraph.getPortions().getCount() > 0 && paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).getPortionFormat().do__4(format.do__2)) {
                    paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).do__6(new StringBuffer().append(paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).do__5()).append('\u000b').toString());
                    break;
                }
                PortionEx portion = new PortionEx(format.do__2);
                portion.setText("\u000b");
                paragraph.getPortions().add(portion);
                break;
            }
            case 8: {
                format.do__2.setStrikethroughType((byte)1);
                break;
            }
            case 9: {
                format.if__2.setDepth((short)(format.if__2.getDepth() + 1));
                format.if__2.setBulletType((byte)2);
                format.if__2.setNumberedBulletStartWith((short)1);
                ParagraphFormatEx paragraphFormatEx = new ParagraphFormatEx();
                bxo.do__2(css, paragraphFormatEx, 1024.0f);
                String className = (String)dictionary.get_Item("class");
                if (className != null && !"".equals(className) && (className.charAt(0) == 'O' || className.charAt(0) == 'o')) {
                    cha parser = new cha(className, 1, className.length() - 1);
                    int depth = parser.if__4(-1);
                    if (depth > 0 && depth < 8 && parser.try_() == 0) {
                        paragraphFormatEx.setDepth((short)depth);
                    }
                }
                format.if__2.new_(paragraphFormatEx);
                format.for_ = true;
                paragraphs.add(new ParagraphEx(format.if__2));
                break;
            }
            case 10: {
                format.if__2.setDepth((short)(format.if__2.getDepth() + 1));
                format.if__2.setBulletType((byte)1);
                int bulletIndex = format.if__2.getDepth() - 1;
                if (bulletIndex >= aho.bulletChars.length) {
                    bulletIndex = aho.bulletChars.length - 1;
                }
                format.if__2.setBulletChar(aho.bulletChars[bulletIndex]);
                ParagraphFormatEx paragraphFormatEx2 = new ParagraphFormatEx();
                bxo.do__2(css, paragraphFormatEx2, 1024.0f);
                String className = (String)dictionary.get_Item("class");
                if (className != null && !"".equals(className) && (className.charAt(0) == 'O' || className.charAt(0) == 'o')) {
                    cha parser = new cha(className, 1, className.length() - 1);
                    int depth = parser.if__4(-1);
                    if (depth > 0 && depth < 8 && parser.try_() == 0) {
                        paragraphFormatEx2.setDepth((short)depth);
                    }
                }
                format.if__2.new_(paragraphFormatEx2);
                format.for_ = true;
                paragraphs.add(new ParagraphEx(format.if__2));
                break;
            }
            case 11: {
                if (CaseInsensitiveComparer.getDefaultInvariant().compare(css.do__2("mso-spacerun"), "yes") == 0) {
                    format.try_ = true;
                }
                String specialFormat = css.do__2("mso-special-format");
                if (specialFormat != null) {
                    format.int_ = true;
                    if (CaseInsensitiveComparer.getDefaultInvariant().compare(specialFormat, "bullet") == 0) {
                        format.new_ = true;
                        paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().setBulletType((byte)1);
                        if (css.if__2("font-family")) {
                            final String[] fonts = bxo.do__18(css, "font-family");
                            if (fonts != null && fonts.length > 0) {
                                paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().isBulletHardFont((byte)1);
                                paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().setBulletFont(new FontDataEx(fonts[0]));
                            }
                        }
                        break;
                    }
                    if (StringExtensions.if__9(StringExtensions.byte__2(specialFormat), "\"numbullet") || StringExtensions.if__9(StringExtensions.byte__2(specialFormat), "'numbullet")) {
                        int length = "\"numbullet".length();
                        cha parser = new cha(specialFormat, length, specialFormat.length() - 1 - length);
                        int bulletStyle = parser.if__4(-1);
                        parser.case_();
                        if (parser.char_() == '\\') {
                            parser.byte_();
                        }
                        parser.byte_();
                        int startWith = parser.if__4(-1);
                        if (bulletStyle >= 0 && startWith >= 0) {
                            ParagraphEx paragraph = paragraphs.get_Item(paragraphs.getCount() - 1);
                            paragraph.getParagraphFormat().setBulletType((byte)2);
                            paragraph.getParagraphFormat().setNumberedBulletStyle((byte)bulletStyle);
                            paragraph.getParagraphFormat().setNumberedBulletStartWith((short)startWith);
                        }
                        if (css.if__2("font-family")) {
                            final String[] fonts = bxo.do__18(css, "font-family");
                            if (fonts != null && fonts.length > 0) {
                                paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().isBulletHardFont((byte)1);
                                paragraphs.get_Item(paragraphs.getCount() - 1).getParagraphFormat().setBulletFont(new FontDataEx(fonts[0]));
                            }
                        }
                        break;
                    }
                    break;
                }
                else {
                    if (css.if__2("mso-tab-count")) {
                        String tabCountValue = css.do__2("mso-tab-count");
                        int count = new cha(tabCountValue).if__4(-1);
                        if (count > 0) {
                            this.do__2(StringExtensions.do__9('\t', count));
                        }
                        format.int_ = true;
                        break;
                    }
                    break;
                }
            }
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24: {
                ParagraphFormatEx paragraphFormatEx3 = new ParagraphFormatEx();
                bxo.do__2(css, paragraphFormatEx3, 1024.0f);
                String className = (String)dictionary.get_Item("class");
                if (className != null && !"".equals(className) && (className.charAt(0) == 'O' || className.charAt(0) == 'o')) {
                    cha parser = new cha(className, 1, className.length() - 1);
                    int depth = parser.if__4(-1);
                    if (depth > 0 && depth < 8 && parser.try_() == 0) {
                        paragraphFormatEx3.setDepth((short)depth);
                    }
                }
                format.if__2.new_(paragraphFormatEx3);
                format.for_ = true;
                paragraphs.add(new ParagraphEx(format.if__2));
                break;
            }
            case 25: {
                ParagraphEx paragraph = paragraphs.get_Item(paragraphs.getCount() - 1);
                String src = (String)dictionary.get_Item("src");
                if (paragraph.getPortions().getCount() == 0 && src != null && !"".equals(src)) {
                    final Stream imageData = this.int_(src);
                    if (imageData != null) {
                        ImageEx image = paragraphs.getPresentation().getImages().do__7(imageData);
                        paragraph.getParagraphFormat().do__8().setImage(image);
                        paragraph.getParagraphFormat().setBulletType((byte)3);
                    }
                    else {
                        if (dictionary.get_Item("alt") != null && !"".equals((String)dictionary.get_Item("alt"))) {
                            paragraph.getParagraphFormat().setBulletType((byte)1);
                            paragraph.getParagraphFormat().setBulletChar(((String)dictionary.get_Item("alt")).charAt(0));
                            break;
                        }
                        break;
                    }
                    break;
                }
                else {
                    if (dictionary.get_Item("alt") != null) {
                        this.do__2((String)dictionary.get_Item("alt"));
                        break;
                    }
                    break;
                }
            }
        }
        PortionFormatEx portionFormatEx = new PortionFormatEx();
        bxo.do__3(css, portionFormatEx);
        format.do__2.new_(portionFormatEx);
    }
    
    private Stream int_(String s) {
        String resolveUri = resolver.resolveUri(baseUri, s);
        if (resolveUri != null) {
            return resolver.do__2(resolveUri);
        }
        return null;
    }
    
    void if__2(String s) {
        ahp format = this.format;
        int n = formatStack.size() - 1;
        this.format = (ahp)formatStack.get_Item(n);
        formatStack.removeAt(n);
        if (format.for_) {
            paragraphs.add(new ParagraphEx(this.format.if__2));
        }
        mi item = (mi)itemStack.get_Item(n);
        itemStack.removeAt(n);
        if (n + 1 < listStack.size()) {
            listStack.removeAt(n + 1);
        }
        ArrayList list = (ArrayList)listStack.get_Item(n);
        if (list == null) {
            listStack.set_Item(n, list = new ArrayList());
        }
        list.addItem(item);
        if (itemStack.size() == 0) {
            while (this.firstParagraphIndex < paragraphs.getCount()) {
                final String text = paragraphs.get_Item(this.firstParagraphIndex).do__4();
                if ("".equals(text) && " ".equals(text)) {
                    paragraphs.removeAt(this.firstParagraphIndex);
                }
                else {
                    boolean hasText = false;
                    for (int i = 0; i < text.length(); ++i) {
                        if (text.charAt(i) != ' ') {
                            hasText = true;
                            break;
                        }
                    }
                    if (hasText) {
                        ++this.firstParagraphIndex;
                    }
                    else {
                        paragraphs.removeAt(this.firstParagraphIndex);
                    }
                }
            }
            Iterator iterator = x.for_(spanPortions);
            while (iterator.hasNext()) {
                final PortionEx portionEx = (PortionEx)iterator.next();
                portionEx.setText(StringExtensions.do__12(portionEx.getText(), '\u00a0', ' '));
            }
            spanPortions.clear();
        }
    }
    
    void for_(String s) {
    }
}
