/*
 * Builds documents in code or through bindXML, saves them with PdfSaveTest.save into a temporary
 * folder, and checks the result with PDFBox. The checks cover content-stream tokens and operators,
 * outline destinations, form widgets and image XObjects. Placement is read from the operands just
 * before the cm and Tm operators. The last test starts a child JVM on this test's classpath and
 * points it at a local HTTP server that serves a PNG. It then requires the child to exit with code
 * 0 within 60 seconds and to have written a page that holds the image.
 */
package aspose.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static aspose.pdf.PdfSaveTest.save;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/**
 * What the PDF generator draws besides text: graphs, bookmarks' pages, a text field's
 * background, a WMF image and SVG colours, saved with {@code Pdf.save} and read back with PDFBox;
 * and a caller's JVM that ends after an image fetched by URL.
 */
class PdfGraphicsTest
{
    /**
     * JUnit gives each test a fresh folder. The saved PDFs, and for the child JVM its output file
     * and log, go there.
     */
    @TempDir
    Path dir;

    /**
     * Each call appends one more section to the document; the tests rely on each section starting
     * its own page.
     */
    private static Section section(Pdf pdf)
    {
        Section section = new Section(pdf);
        pdf.getSections().add(section);
        return section;
    }

    /** The page's content stream as operator names and operands. */
    private static List<Object> tokens(PDPage page) throws Exception
    {
        // Tokens come in stream order: a command's operands, then its Operator.
        PDFStreamParser parser = new PDFStreamParser(page);
        parser.parse();
        return parser.getTokens();
    }

    private static List<String> operators(PDPage page) throws Exception
    {
        List<String> names = new ArrayList<String>();
        // Keeps only the operators, in order and with repeats, so a test can check which drawing
        // commands occur.
        for (Object token : tokens(page))
            if (token instanceof Operator)
                names.add(((Operator) token).getName());
        return names;
    }

    /** Item 5: a graph's line, rectangle and ellipse are drawn as paths at its place within the margins, below a field. */
    @Test
    void graphShapesAreDrawn() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = section(pdf);
        // The field is added first, so the graph must be laid out below it.
        PdfSaveTest.field(section, "above");
        PdfSaveTest.graph(section, 300, 120);
        try (PDDocument document = save(pdf, dir))
        {
            assertEquals(1, document.getNumberOfPages());
            List<Object> tokens = tokens(document.getPage(0));
            List<String> ops = operators(document.getPage(0));
            // The absence of Do means the graph is not drawn as an image or form XObject. l, re, c
            // and S are line, rectangle, curve (used for the ellipse) and stroke.
            assertFalse(ops.contains("Do"), ops.toString());
            for (String op : new String[] { "l", "re", "c", "S" })
                assertTrue(ops.contains(op), ops.toString());
            // The last two operands of the first cm are its translation, taken as the graph's
            // lower-left corner. The graph's 120-point height must then fit between the bottom
            // margin and the field's lower edge.
            int cm = tokens.indexOf(Operator.getOperator("cm"));
            float x = ((org.apache.pdfbox.cos.COSNumber) tokens.get(cm - 2)).floatValue();
            float y = ((org.apache.pdfbox.cos.COSNumber) tokens.get(cm - 1)).floatValue();
            MarginInfo margin = section.getPageInfo().getMargin();
            assertEquals(margin.getLeft(), x);
            float fieldBottom = document.getDocumentCatalog().getAcroForm().getFields().get(0).getWidgets().get(0).getRectangle().getLowerLeftY();
            assertTrue(y >= margin.getBottom() && y + 120 <= fieldBottom, y + " " + fieldBottom);
        }
    }

    /** Item 5 through bindXML: a Graph's Width and Height are its size, so graphs in a row stack down from the margin, on each section's page. */
    @Test
    void xmlGraphsTakeTheirSize() throws Exception
    {
        // Two 300 by 120 graphs go in the first section and one in the second, so two pages are
        // expected.
        String graph = "<Graph Width='300' Height='120'><Line Position='0 0 300 120'/></Graph>";
        String xml = "<?xml version='1.0' encoding='utf-8'?><Pdf xmlns='Aspose.Pdf'><Section>" + graph + graph
                + "</Section><Section>" + graph + "</Section></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        try (PDDocument document = save(pdf, dir))
        {
            // top is 770. The first section's graphs should have bottoms at 770 - 120 = 650 and
            // 650 - 120 = 530. The second section starts a new page, so its graph is back at 650.
            float top = 842 - 72;
            float[][] bottoms = { { top - 120, top - 240 }, { top - 120 } };
            for (int page = 0; page < 2; page++)
            {
                List<Float> ys = new ArrayList<Float>();
                List<Object> tokens = tokens(document.getPage(page));
                // Only cm operators whose vertical translation is above 0 are counted. The count
                // check below then means exactly one such cm per graph.
                for (int i = 0; i < tokens.size(); i++)
                    if (tokens.get(i).equals(Operator.getOperator("cm")) && ((org.apache.pdfbox.cos.COSNumber) tokens.get(i - 1)).floatValue() > 0)
                        ys.add(((org.apache.pdfbox.cos.COSNumber) tokens.get(i - 1)).floatValue());
                assertEquals(bottoms[page].length, ys.size(), ys.toString());
                for (int i = 0; i < ys.size(); i++)
                    assertEquals(bottoms[page][i], ys.get(i), 0.01);
            }
        }
    }

    /** Items 4 and 5: a graph in a table cell gives its row the graph's height, so the text after the table is below it. */
    @Test
    void graphInACellTakesItsHeight() throws Exception
    {
        // A one-column table whose only cell holds a 150-point-high graph, followed by a text
        // paragraph.
        String xml = "<?xml version='1.0' encoding='utf-8'?><Pdf xmlns='Aspose.Pdf'><Section><Table ColumnWidths='300'><Row><Cell>"
                + "<Graph Width='200' Height='150'><Line Position='0 0 200 150'/></Graph></Cell></Row></Table>"
                + "<Text><Segment>After</Segment></Text></Section></Pdf>";
        Pdf pdf = new Pdf();
        pdf.bindXML(new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        try (PDDocument document = save(pdf, dir))
        {
            List<Object> tokens = tokens(document.getPage(0));
            // The first cm gives the graph's bottom and the first Tm gives the baseline of After.
            // Because PDF y grows upward, the text below the graph must have the smaller value.
            float graphBottom = ((org.apache.pdfbox.cos.COSNumber) tokens.get(tokens.indexOf(Operator.getOperator("cm")) - 1)).floatValue();
            float after = ((org.apache.pdfbox.cos.COSNumber) tokens.get(tokens.indexOf(Operator.getOperator("Tm")) - 1)).floatValue();
            assertTrue(after < graphBottom, "After at " + after + ", the graph's bottom at " + graphBottom);
        }
    }

    /** Item 7: bookmarks to pages 1 and 2 go to the first and the second page. */
    @Test
    void bookmarksGoToTheirPages() throws Exception
    {
        Pdf pdf = new Pdf();
        // Each pass adds a section holding one text and a bookmark to page i, which gives two
        // pages and two outline items in the order they were added.
        for (int i = 1; i <= 2; i++)
        {
            Text text = new Text();
            Segment segment = new Segment(text);
            segment.setContent("Section " + i);
            text.getSegments().add(segment);
            section(pdf).getParagraphs().add(text);
            Bookmark bookmark = new Bookmark();
            bookmark.setTitle("To " + i);
            bookmark.setPageNumber(i);
            pdf.getBookmarks().add(bookmark);
        }
        try (PDDocument document = save(pdf, dir))
        {
            assertEquals(2, document.getNumberOfPages());
            PDOutlineItem first = document.getDocumentCatalog().getDocumentOutline().getFirstChild();
            assertEquals(document.getPage(0), first.findDestinationPage(document));
            assertEquals(document.getPage(1), first.getNextSibling().findDestinationPage(document));
        }
    }

    /** Item 8: a text field given no background is drawn white, not black. */
    @Test
    void textFieldIsNotBlack() throws Exception
    {
        Pdf pdf = new Pdf();
        PdfSaveTest.field(section(pdf), "name");
        try (PDDocument document = save(pdf, dir))
        {
            PDField read = document.getDocumentCatalog().getAcroForm().getFields().get(0);
            // Parses the widget's normal appearance stream, which PDFBox renders as the field's
            // look.
            PDFStreamParser parser = new PDFStreamParser(read.getWidgets().get(0).getNormalAppearanceStream());
            parser.parse();
            String appearance = parser.getTokens().toString();
            // Relies on PDFBox's token string form. The appearance must begin by setting fill
            // colour 1 1 1, which is white.
            assertTrue(appearance.startsWith("[COSInt{1}, COSInt{1}, COSInt{1}, PDFOperator{rg}"), appearance);
        }
    }

    /** Item 9: a WMF image is rasterized and drawn. */
    @Test
    void wmfImageIsDrawn() throws Exception
    {
        Pdf pdf = new Pdf();
        Image image = new Image();
        // The file type is set explicitly instead of being taken from the file name.
        image.getImageInfo().setFile("src/test/resources/pictures/red-square.wmf");
        image.getImageInfo().setImageFileType(ImageFileType.Wmf);
        section(pdf).getParagraphs().add(image);
        try (PDDocument document = save(pdf, dir))
        {
            PDPage page = document.getPage(0);
            PDImageXObject drawn = null;
            // Keeps the last XObject found; the page is expected to hold only this image.
            for (COSName name : page.getResources().getXObjectNames())
                drawn = (PDImageXObject) page.getResources().getXObject(name);
            assertNotNull(drawn);
            java.awt.image.BufferedImage pixels = drawn.getImage();
            // The centre pixel, with alpha masked off, must be pure red (0xFF0000).
            assertEquals(0xFF0000, pixels.getRGB(pixels.getWidth() / 2, pixels.getHeight() / 2) & 0xFFFFFF);
        }
    }

    /** Item 10: SVG colours #f00, teal and green are drawn as #ff0000, #008080 and #008000. */
    @Test
    void svgColoursAreDrawn() throws Exception
    {
        Pdf pdf = new Pdf();
        Section section = section(pdf);
        // SvgImporter fills the given graph from the SVG markup. Lines without coordinates start
        // at 0 0, which is why the first assertion expects m right after the colour.
        Graph graph = new internal.SvgImporter().loadSvg("<svg xmlns='http://www.w3.org/2000/svg' width='200' height='100'>"
                + "<line stroke='#f00'/><line stroke='teal'/><line stroke='green'/></svg>", section, new Graph(section));
        section.getParagraphs().add(graph);
        try (PDDocument document = save(pdf, dir))
        {
            String content = tokens(document.getPage(0)).toString();
            // 128 / 255 is about 0.5019608, the 0x80 channel shared by teal (#008080) and green
            // (#008000). #f00 expands to 1 0 0.
            String half = "COSFloat{0.5019608}";
            assertTrue(content.contains("COSInt{1}, COSInt{0}, COSInt{0}, PDFOperator{RG}, COSInt{0}, COSInt{0}, PDFOperator{m}"), content);
            assertTrue(content.contains("COSInt{0}, " + half + ", " + half + ", PDFOperator{RG}"), content);
            assertTrue(content.contains("COSInt{0}, " + half + ", COSInt{0}, PDFOperator{RG}"), content);
        }
    }

    /** Saves a page with an image fetched from the URL given, then returns from main. */
    static final class FetchByUrl
    {
        /**
         * args[0] is the image URL and args[1] the output path. main returns without calling
         * System.exit, so this process ends only when no non-daemon thread is left running.
         */
        public static void main(String[] args) throws Exception
        {
            Pdf pdf = new Pdf();
            Image image = new Image();
            image.getImageInfo().setFile(args[0]);
            image.getImageInfo().setImageFileType(ImageFileType.Png);
            section(pdf).getParagraphs().add(image);
            pdf.save(args[1]);
        }
    }

    /** Item 11: a JVM that saved an image fetched by URL ends when its main returns. */
    @Test
    void jvmEndsAfterImageFetchedByUrl() throws Exception
    {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // Serves a 4 by 4 black PNG, encoded once, to every request.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free loopback port, which is read back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request gets status 200, the PNG bytes with a matching length, and then the
        // exchange is closed.
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try
        {
            List<String> command = new ArrayList<String>();
            // Runs the same java binary as this test's JVM.
            command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
            // Passes on --add- options, such as --add-opens, so the child has the same module
            // access as this JVM.
            for (String argument : java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments())
                if (argument.startsWith("--add-"))
                    command.add(argument);
            command.add("-cp");
            command.add(System.getProperty("java.class.path"));
            command.add(FetchByUrl.class.getName());
            command.add("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png");
            File out = dir.resolve("url.pdf").toFile();
            command.add(out.getPath());
            // The child's stdout and stderr both go to log.txt, whose text appears in the failure
            // messages.
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(dir.resolve("log.txt").toFile()).start();
            // waitFor returns false after 60 seconds. destroyForcibly then kills a child that hung
            // and does nothing to one that already ended. assertTrue fails before exitValue is
            // reached, which would throw for a process still running.
            boolean ended = process.waitFor(60, TimeUnit.SECONDS);
            process.destroyForcibly();
            assertTrue(ended, () -> "the JVM did not end: " + read(dir.resolve("log.txt")));
            assertEquals(0, process.exitValue(), () -> read(dir.resolve("log.txt")));
            // The child's page must hold at least one XObject, the fetched image.
            try (PDDocument document = PDDocument.load(out))
            {
                assertTrue(document.getPage(0).getResources().getXObjectNames().iterator().hasNext());
            }
        }
        finally
        {
            // Stops the server without delay, even when an assertion failed.
            server.stop(0);
        }
    }

    /**
     * Reads the log for failure messages using the default charset. If reading fails, it returns
     * the exception's text so the message can still be built.
     */
    private static String read(Path path)
    {
        try
        {
            return new String(java.nio.file.Files.readAllBytes(path));
        }
        catch (java.io.IOException e)
        {
            return e.toString();
        }
    }
}
