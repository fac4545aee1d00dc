package example;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Uri;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Xml.Schema.Datatype_int;
import com.aspose.slides.Presentation;
import com.aspose.slides.PresentationEx;
import com.aspose.slides.SaveFormat;
import com.aspose.slides.SlideImageFormat;
import com.aspose.slides.ShapeCollection;
import com.aspose.slides.SlideEx;
import com.aspose.slides.TextFrame;
import com.aspose.slides.TextFrameEx;

/** The README's example: what a caller of the library does. Run it with `mvn -q compile exec:java`. */
public class Example {
    public static void main(String[] args) throws java.io.IOException {
        // The .NET-style runtime: culture-aware formatting, encodings, URIs.
        CultureInfo german = new CultureInfo("de-DE");
        System.out.println(StringExtensions.format(german, "{0:N2} on {1:d}", 1234.5, new DateTime(2026, 12, 17)));
        System.out.println(Convert.toBase64String(Encoding.getEncoding(65001).getBytes("h\u00e9llo")));
        Uri page = new Uri("http://example.com/docs/a/b.html");
        System.out.println(page.makeRelativeUri(new Uri("http://example.com/docs/c.html")));

        // Drawing and images: draw on a bitmap, save it as PNG and load it back.
        Bitmap bitmap = new Bitmap(120, 60);
        Graphics g = Graphics.fromImage(bitmap);
        g.clear(Color.getWhite());
        g.fillEllipse(new SolidBrush(Color.getRed()), 10, 10, 100, 40);
        bitmap.save("target/example.png", ImageFormat.getPng());
        Image loaded = Image.fromFile("target/example.png");
        System.out.println("target/example.png: " + loaded.getWidth() + "x" + loaded.getHeight() + ", centre "
                + ((Bitmap) loaded).getPixel(60, 30).getName());

        // XML: values checked against the XSD built-in type xs:int.
        for (String text : new String[] {" 42 ", "99999999999"}) {
            Object[] value = {null};
            RuntimeException error = new Datatype_int().tryParseValue(text, null, null, value);
            System.out.println(error == null ? "xs:int " + value[0] : "refused: " + error.getMessage());
        }

        // Presentations: open a .pptx and print each slide's text.
        PresentationEx deck = new PresentationEx(args.length > 0 ? args[0] : "src/test/resources/pptx/deck.pptx");
        for (int i = 0; i < deck.getSlides().getCount(); i++) {
            SlideEx slide = deck.getSlides().get_Item(i);
            for (int j = 0; j < slide.getShapes().getCount(); j++) {
                TextFrameEx text = slide.getShapes().get_Item(j).getTextFrame();
                if (text != null && !text.getText().isEmpty())
                    System.out.println("slide " + (i + 1) + ": " + text.getText().replace("\r", " / "));
            }
        }
        // ... and save it as an OpenDocument presentation (evaluation mode marks its master pages).
        deck.save("target/example.odp", SaveFormat.Odp);
        System.out.println("target/example.odp written");

        // Its first slide drawn and saved as a PNG.
        deck.getSlides().get_Item(0).saveAsImage("target/slide1.png", SlideImageFormat.bitmap(1f, ImageFormat.getPng()));
        System.out.println("target/slide1.png: " + Image.fromFile("target/slide1.png").getWidth() + " px wide");

        // The same with a PowerPoint 97-2003 .ppt.
        Presentation ppt = new Presentation(args.length > 1 ? args[1] : "src/test/resources/ppt/deck.ppt");
        for (int i = 0; i < ppt.getSlides().size(); i++) {
            ShapeCollection shapes = ppt.getSlides().get_Item(i).getShapes();
            for (int j = 0; j < shapes.getCount(); j++) {
                TextFrame text = shapes.get_Item(j).getTextFrame();
                if (text != null && !text.getText().isEmpty())
                    System.out.println("ppt slide " + (i + 1) + ": " + text.getText().replace("\r", " / "));
            }
        }
        // ... and save it as PDF, a page a slide.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/example.pdf")) {
            ppt.save(out, SaveFormat.Pdf);
        }
        System.out.println("target/example.pdf written");
    }
}
