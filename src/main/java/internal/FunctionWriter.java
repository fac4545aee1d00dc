package internal;

import aspose.pdf.FunctionExpInterpolation;
import aspose.pdf.html.HtmlWeb;

/**
 * The shading functions of gradient patterns: {@link #registerFunction} gives a function its slot in the
 * writer's function table and its object number (the shading dictionaries refer to it), and
 * {@link #writeFunctions} writes the registered functions as exponential interpolation objects
 * (function type 2) when the document is closed, outside any content stream.
 */
final class FunctionWriter
{
    private FunctionWriter()
    {
    }

    /** Registers the function once: {@code function.d} becomes its index in the function table. */
    static void registerFunction(FunctionExpInterpolation function, ContentStreamWriter writer)
    {
        if (function == null || writer == null)
            return;
        FontTable table = writer.getFontTable();
        if (function.d >= 0 && function.d < table.functions.length && table.functions[function.d].function == function)
            return;
        FontTable.FunctionEntry[] grown = new FontTable.FunctionEntry[table.functions.length + 1];
        System.arraycopy(table.functions, 0, grown, 0, table.functions.length);
        FontTable.FunctionEntry entry = new FontTable.FunctionEntry();
        entry.function = function;
        entry.objectId = writer.nextObjectId();
        grown[table.functions.length] = entry;
        table.functions = grown;
        function.d = table.functions.length - 1;
    }

    /** Writes each registered function not yet written: /FunctionType 2 /Domain [0 1] /C0 /C1 /N 1. */
    static void writeFunctions(ContentStreamWriter writer)
    {
        for (FontTable.FunctionEntry entry : writer.getFontTable().functions)
        {
            if (entry.written || entry.function == null)
                continue;
            writer.startObject(entry.objectId);
            writer.writeOperator("<</FunctionType 2/Domain[0 1]/C0" + array(entry.function.getC0(), writer)
                    + "/C1" + array(entry.function.getC1(), writer) + "/N 1>>\n");
            writer.endObject();
            entry.written = true;
        }
    }

    private static String array(float[] values, ContentStreamWriter writer)
    {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.length; i++)
        {
            if (i > 0)
                sb.append(' ');
            sb.append(HtmlWeb.toString(values[i], writer.numberFormat));
        }
        return sb.append(']').toString();
    }
}
