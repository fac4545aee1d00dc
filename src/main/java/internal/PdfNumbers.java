package internal;

/** Growth of the writer's page-number table. */
final class PdfNumbers
{
    private PdfNumbers()
    {
    }

    /** Doubles the page slots of the cross-reference table; the new slots hold -1 (no object number yet). */
    static void extendXref(ContentStreamWriter.Xref xref)
    {
        int[] grown = new int[Math.max(16, xref.pageObjectIds.length * 2)];
        java.util.Arrays.fill(grown, xref.pageObjectIds.length, grown.length, -1);
        System.arraycopy(xref.pageObjectIds, 0, grown, 0, xref.pageObjectIds.length);
        xref.pageObjectIds = grown;
    }
}
