package example;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Uri;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Text.Encoding;

/** The README's example: what a caller of the library does. Run it with `mvn -q compile exec:java`. */
public class Example {
    public static void main(String[] args) {
        // The .NET-style runtime: culture-aware formatting, encodings, URIs.
        CultureInfo german = new CultureInfo("de-DE");
        System.out.println(StringExtensions.format(german, "{0:N2} on {1:d}", 1234.5, new DateTime(2026, 12, 17)));
        System.out.println(Convert.toBase64String(Encoding.getEncoding(65001).getBytes("h\u00e9llo")));
        Uri page = new Uri("http://example.com/docs/a/b.html");
        System.out.println(page.makeRelativeUri(new Uri("http://example.com/docs/c.html")));
    }
}
