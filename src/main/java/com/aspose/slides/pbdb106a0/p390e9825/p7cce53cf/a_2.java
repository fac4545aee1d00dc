/*
 * Names the picture files written beside an SVG file. Each do__2 call gives a new path in the
 * SVG's directory, and do__3 turns such a path into the href the SVG uses.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p7cce53cf;

import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa5e0ff62.af;
import com.aspose.slides.pbdb106a0.pa5e0ff62.ac;

public class a_2 {
    private String directory;
    private String baseHref;
    private String stem;
    private int counter;

    public a_2(String path) {
        if (path != null) {
            directory = Path.getDirectoryName(path);
            baseHref = "";
            stem = af.if__2(path);
        } else {
            // Without a path there is no directory to put files in, so construction fails.
            throw new UnsupportedOperationException("later");
        }
    }

    public String do__2(int ext) {
        // counter rises before use, so the first name carries 001. {1:D3} pads to three digits and
        // prints 1000 in full: stem "deck" with count 7 gives "deck.007." plus the extension that
        // ac.do__3 returns for ext.
        counter++;
        String name = StringExtensions.format("{0}.{1:D3}.{2}", new Object[] { stem,
                                                                Integer.valueOf(counter),
                                                                ac.do__3(ext)
        });
        return Path.combine(directory, name);
    }

    public String do__3(String href) {
        // An empty href passes through unchanged. Others are the file's name (it lies beside the
        // SVG file) joined onto baseHref, which stays "".
        return StringExtensions.isNullOrEmpty(href)
            ? href
            : StringExtensions.concat(baseHref, com.aspose.ms.System.IO.Path.getFileName(href));
    }
}
