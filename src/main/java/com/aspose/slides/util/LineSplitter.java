/*
 * Base64-encodes a byte range once at construction and hands it out in lines of at most 76 chars;
 * encodeLines drives nextLine and isEnd to join them.
 */
package com.aspose.slides.util;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Convert;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.msStringBuilder;

public class LineSplitter {
    private final String text;
    private int position;

    private static final int LINE_WIDTH = 76;

    public LineSplitter(byte[] data, int index, int length) {
        this.text = Convert.toBase64String(data, index, length);
    }

    public String nextLine() {
        int available = text.length() - position;
        // Never reads past the end: the last line takes whatever remains.
        int length = MathHelper.minInt(LINE_WIDTH, available);
        String lineText = StringHelper.substring(text,position,  length);
        position += length;
        return lineText;
    }

    public boolean isEnd() {
        return position >= text.length();
    }

    public static String encodeLines(byte[] data, String lineSeparator) {
        LineSplitter wrapper = new LineSplitter(data, 0, Array.wrap(data).getLength());
        msStringBuilder out = new msStringBuilder();
        // The separator goes only between lines: 100 bytes give 136 chars, split as 76 and 60 with
        // one separator and none trailing.
        while (true) {
            out.append(wrapper.nextLine());
            if (!wrapper.isEnd()) {
                out.append(lineSeparator);
            } else {
                break;
            }
        }
        return out.toString();
    }
}
