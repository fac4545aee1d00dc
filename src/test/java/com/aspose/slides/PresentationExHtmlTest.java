/*
 * Saves the test deck to HTML in memory and checks the markup that comes out. The checks cover the
 * slide-show formatter's page head, its escaped title and the click chain between slide divs, and
 * the text spans and embedded pictures inside each slide's SVG. They also cover shape and
 * table-cell paths, bitmap slide images written in place of SVG, and custom HTML and SVG
 * controllers that wrap each shape. Each test opens its own PresentationEx. The helper picture
 * reads the raw bytes the SVG should embed, so the expected data URI is built from the model
 * rather than written out by hand.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.jupiter.api.Test;

/**
 * A presentation saved as HTML, a slide div a slide with its text and pictures in
 * the slide's SVG image.
 */
class PresentationExHtmlTest {
    private static final String DECK = "src/test/resources/pptx/deck.pptx";

    /**
     * Writes into a memory buffer and decodes it as UTF-8, the charset the page declares in its
     * meta tag; options may be null, as the shapes test passes, to use the default output.
     */
    private static String save(PresentationEx pres, HtmlOptions options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, SaveFormat.Html, options);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Scans the second slide (index 1) and returns the bytes of its first picture frame, or null
     * when the slide has none.
     */
    private static byte[] picture(PresentationEx pres) {
        ShapeExCollection shapes = pres.getSlides().get_Item(1).getShapes();
        for (int i = 0; i < shapes.getCount(); i++)
            if (shapes.get_Item(i) instanceof PictureFrameEx)
                return ((PictureFrameEx) shapes.get_Item(i)).getImage().getBinaryData();
        return null;
    }

    @Test
    void slideShowHasEachSlideWithTextAndPicture() {
        PresentationEx pres = new PresentationEx(DECK);
        HtmlOptions options = new HtmlOptions();
        options.setHtmlFormatter(HtmlFormatter.createSlideShowFormatter("Q\u00e9 & <A>", true));
        String html = save(pres, options);

        assertTrue(html.startsWith("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">"), html);   // as saved
        // Worked escaping: é (U+00E9) becomes the numeric reference &#233;, & becomes &amp;, and <
        // and > become &lt; and &gt;.
        assertTrue(html.contains("<title>Q&#233; &amp; &lt;A&gt;</title>"), html);
        // Each slide div's onclick shows the next one; the last slide, slide3, leads to the
        // slideEnd div, which leads back to slide1 and closes the loop.
        assertTrue(html.contains("<div class=\"slide\" name=\"slide\" id=\"slide1\" onclick=\"showSlide('slide2')\">"));
        assertTrue(html.contains("id=\"slide3\" onclick=\"showSlide('slideEnd')\">"));
        assertTrue(html.contains("id=\"slideEnd\" onclick=\"showSlide('slide1')\">"));
        // the script's doubled braces come out single
        assertTrue(html.contains("function showSlide(slideId)\n{\n"));
        assertTrue(html.contains(">Quarterly Review</span>"));
        assertTrue(html.contains("font-weight:bold;\">grew</span>"));
        // The expected data URI is the Base64 of the picture frame's own bytes, so the picture
        // must be embedded unchanged as PNG.
        String png = "data:image/png;base64," + Base64.getEncoder().encodeToString(picture(pres));
        assertTrue(html.contains("<g><image x=\"453.54\" y=\"85.04\" width=\"170.08\" height=\"170.08\" preserveAspectRatio=\"none\" xlink:href=\"" + png + "\"/></g>"));
        // The SVG view box is the slide size in points, 720 by 405.
        assertTrue(html.contains("viewBox=\"0 0 720 405\""));
    }

    /** A shape's fill and outline, and a table cell's fill and text, come as the shape scene's paths. */
    @Test
    void shapesAndTableCellsAreDrawn() {
        String html = save(new PresentationEx(DECK), null);
        // (?s) lets .* cross line breaks; the pattern wants a closed path (ending in Z) carrying
        // the fill and outline colours, followed by a foreignObject in the same group.
        assertTrue(html.matches("(?s).*<g><path d=\"M[^\"]*Z\" fill=\"#729fcf\"[^>]* stroke=\"#3465a4\"[^>]*/><foreignObject .*"), html);
        assertTrue(html.matches("(?s).*<path d=\"[^\"]*\" fill=\"#729fcf\"[^>]*/><text [^>]*>.*"), html);
    }

    /** A bitmap slide image format writes each slide as an img of the rendered slide. */
    @Test
    void bitmapFormatWritesSlideImages() throws Exception {
        HtmlOptions options = new HtmlOptions();
        options.setSlideImageFormat(SlideImageFormat.bitmap(0.5f, com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg()));
        String html = save(new PresentationEx(DECK), options);
        // The img style keeps the slide size in points whatever pixel scale the bitmap was
        // rendered at.
        String start = "<img style=\"width:720pt;height:405pt\" src=\"data:image/jpeg;base64,";
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
        // occurrences: three slides give four pieces and a count of 3.
        assertEquals(3, html.split(java.util.regex.Pattern.quote(start), -1).length - 1, html);
        assertFalse(html.contains("<svg"));
        // Takes the first image's Base64 text up to the closing quote of its src and decodes it
        // with ImageIO.
        int at = html.indexOf(start) + start.length();
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                Base64.getDecoder().decode(html.substring(at, html.indexOf('"', at)))));
        // 480 is 0.5 times 960, and 960 pixels is the 720-point width at 96 pixels per inch.
        assertEquals(480, image.getWidth());
    }

    /** Shape markup stands around the shape's group. */
    @Test
    void customControllersFormatShapes() {
        PresentationEx pres = new PresentationEx(DECK);
        HtmlOptions options = new HtmlOptions(null);
        options.setHtmlFormatter(HtmlFormatter.createCustomFormatter(new IHtmlFormattingController() {
            public void writeDocumentStart(HtmlGenerator g, PresentationEx p) { g.addHtml("<html>"); }
            public void writeDocumentEnd(HtmlGenerator g, PresentationEx p) { g.addHtml("</html>"); }
            // Writes the zero-based slide index followed by the slide image size unit code, which
            // the first check expects as "0pt" for the first slide.
            public void writeSlideStart(HtmlGenerator g, SlideEx s) { g.addHtml("<p>" + g.getSlideIndex() + g.getSlideImageSizeUnitCode() + "</p>"); }
            public void writeSlideEnd(HtmlGenerator g, SlideEx s) { }
            public void writeShapeStart(HtmlGenerator g, ShapeEx s) { g.addHtml("<a>"); }
            public void writeShapeEnd(HtmlGenerator g, ShapeEx s) { g.addHtml("</a>"); }
        }));
        SVGOptions svg = new SVGOptions();
        svg.setShapeFormattingController(new ISvgShapeFormattingController() {
            public void formatShape(SvgShape shape, ShapeEx s) {
                // Gives each shape's SVG group the shape's name as its id and an onclick handler;
                // the handler's quotes must come out as &quot; inside the attribute.
                shape.setId(s.getName());
                shape.setEventHandler(SvgEvent.OnClick, "alert(\"hi\")");
            }
        });
        options.setSlideImageFormat(SlideImageFormat.svg(svg));
        String html = save(pres, options);

        // The output starts with the controller's own <html>, with no doctype, and the first
        // slide's paragraph comes straight before its SVG.
        assertTrue(html.startsWith("<html><p>0pt</p><svg"), html);
        // A picture shape's group, carrying the id and onclick set above, sits inside the
        // controller's <a> and </a> and holds the embedded PNG image.
        assertTrue(html.matches("(?s).*<a><g id=\"[^\"]*\" onclick=\"alert\\(&quot;hi&quot;\\)\"><image [^>]* xlink:href=\"data:image/png;base64,[^\"]*\"/></g></a>.*"), html);
        // a shape with nothing drawn (the bar chart) keeps its group, closed at once
        assertTrue(html.matches("(?s).*<a><g id=\"[^\"]*\" onclick=\"[^\"]*\"/></a>.*"), html);
    }
}
