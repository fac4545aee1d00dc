/*
 * Converts between the Java printing API's MediaTray values and this library's PaperSource
 * objects, which carry a name and an integer kind. The static block fills a forward table keyed by
 * tray and a reverse table keyed by kind through one helper, so both tables stay in step. Lookups
 * that miss fall back to fixed answers: selected raw tray values in one direction, and SIDE or
 * MAIN in the other.
 */
package com.aspose.ms.core.System.Drawing.Printing.Converters;

/**
 * Converter for converting <see cref="javax.print.attribute.standard.MediaTray" /> to <see cref="com.aspose.ms.System.Drawing.Printing.PaperSource"
 * />
 *
 */
public class MediaTrayPaperSourceConverter {

    private static java.util.Map<javax.print.attribute.standard.MediaTray, com.aspose.ms.System.Drawing.Printing.PaperSource>
        mediaTrayToPaperSourceMap =
        new java.util.HashMap<javax.print.attribute.standard.MediaTray, com.aspose.ms.System.Drawing.Printing.PaperSource>();
    private static java.util.Map<Integer, javax.print.attribute.standard.MediaTray> paperSourceToMediaTrayMap =
        new java.util.HashMap<Integer, javax.print.attribute.standard.MediaTray>();

    static {
        // Registration order matters. MANUAL and MAIN are each registered twice, so the forward
        // table keeps the later PaperSource ("ManualFeed" 6, "Custom" 257). The reverse table,
        // however, keeps all kinds: 4 and 6 both map to MANUAL, and 14 and 257 both map to MAIN.
        put(javax.print.attribute.standard.MediaTray.TOP,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("Upper", 1));
        put(javax.print.attribute.standard.MediaTray.MIDDLE,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("Middle", 3));
        put(javax.print.attribute.standard.MediaTray.MANUAL,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("Manual", 4));
        put(javax.print.attribute.standard.MediaTray.ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("Envelope", 5));
        put(javax.print.attribute.standard.MediaTray.MANUAL,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("ManualFeed", 6));
        put(javax.print.attribute.standard.MediaTray.LARGE_CAPACITY,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("LargeCapacity", 11));
        put(javax.print.attribute.standard.MediaTray.MAIN,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("LargeCapacity", 14));
        put(javax.print.attribute.standard.MediaTray.MAIN,
            new com.aspose.ms.System.Drawing.Printing.PaperSource("Custom", 257));
    }

    /**
     * Writes one pairing into both tables. The reverse key is the PaperSource's kind.
     */
    private static void put(javax.print.attribute.standard.MediaTray key,
                            com.aspose.ms.System.Drawing.Printing.PaperSource value) {
        mediaTrayToPaperSourceMap.put(key, value);
        paperSourceToMediaTrayMap.put(value.getKind(), key);
    }

    public static com.aspose.ms.System.Drawing.Printing.PaperSource convertToPaperSource(
        javax.print.attribute.standard.MediaTray mediaTray) {
        com.aspose.ms.System.Drawing.Printing.PaperSource ps = mediaTrayToPaperSourceMap.get(mediaTray);
        // When a tray is not in the table, the fallback compares the tray's integer value from the
        // library's EnumSyntax. For any value not listed, the result stays null.
        if (ps == null) {
            // unmapped trays are matched by their raw enumeration value
            if (mediaTray.getValue() == 1) {
                return new com.aspose.ms.System.Drawing.Printing.PaperSource("AutomaticFeed", 7);
            } else if (mediaTray.getValue() == 3) {
                return new com.aspose.ms.System.Drawing.Printing.PaperSource("SmallFormat", 9);
            } else if (mediaTray.getValue() == 4) {
                return new com.aspose.ms.System.Drawing.Printing.PaperSource("LargeFormat", 10);
            } else if (mediaTray.getValue() == 5) {
                return new com.aspose.ms.System.Drawing.Printing.PaperSource("FormSource", 15);
            } else if (mediaTray.getValue() == 2) {
                return new com.aspose.ms.System.Drawing.Printing.PaperSource("TractorFeed", 8);
            }
        }
        return ps;
    }

    public static javax.print.attribute.standard.MediaTray convertToMediaTray(Integer kind) {
        javax.print.attribute.standard.MediaTray mt = paperSourceToMediaTrayMap.get(kind);
        if (null != mt) {
            return mt;
        }
        // Kind 7 is not registered, so it is mapped to SIDE explicitly.
        if (kind.equals(7)) {
            return javax.print.attribute.standard.MediaTray.SIDE;
        }
        // Any other unregistered kind, for instance 99, falls back to MAIN instead of null.
        return javax.print.attribute.standard.MediaTray.MAIN;
    }
}
