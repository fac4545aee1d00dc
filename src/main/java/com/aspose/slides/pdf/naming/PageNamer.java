/*
 * Generates numbered names for images from a source file name, which it splits once into a prefix
 * and a base name; resolveName cleans other names for output.
 */
package com.aspose.slides.pdf.naming;

import com.aspose.slides.compat.base.core.lang.text.format.numbers.IntFormat;
import com.aspose.ms.System.StringUtil;
import com.aspose.slides.halftone.ImageFormatHelper;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.io.fileattributes.GuidFormatter;

public class PageNamer
{
    private String prefix;
    private String suffix;
    private String baseName;
    private int counter;

    public PageNamer(String fileName)
    {
        if (fileName == null)
        {
            // A null name fails here at construction, before any GuidFormatter call.
            throw new UnsupportedOperationException("later");
        }

        this.prefix = GuidFormatter.prefixOf(fileName);
        this.suffix = "";
        this.baseName = GuidFormatter.baseNameOf(fileName);
    }

    public String nextName(int imageFormat)
    {
        // Incremented before use, so the first name carries 1 and each later call carries the next
        // number.
        this.counter += 1;

        // The counter goes through IntFormat.format before filling the second slot, and the image
        // format picks the extension in the third.
        String imageTag = StringHelper.format("{0}.{1:D3}.{2}", new Object[]{this.baseName, IntFormat.format(this.counter), ImageFormatHelper.typeToExtension(imageFormat)});

        return GuidFormatter.combineName(this.prefix, imageTag);
    }

    public String resolveName(String fileName)
    {
        // Null or empty input is returned unchanged; otherwise the sanitized name is joined to
        // suffix, which stays empty in this class.
        return StringUtil.isNullOrEmpty(fileName) ? fileName : StringUtil.append(this.suffix, GuidFormatter.sanitize(fileName));
    }
}
