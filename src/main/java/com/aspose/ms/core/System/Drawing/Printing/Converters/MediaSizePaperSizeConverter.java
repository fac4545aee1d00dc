/*
 * Translates between the Java printing API's standard media sizes and this library's PaperSize
 * objects, using two lookup tables filled once when the class is initialized. For each of the 34
 * supported sizes, the static block reads the library's MediaSize and converts its dimensions to
 * hundredths of an inch. It then stores a PaperSize under the MediaSizeName and stores the
 * MediaSize under that PaperSize's name string. The two public methods only read these tables, so
 * lookups need no setup. A name that was never registered gives null rather than an error.
 */
package com.aspose.ms.core.System.Drawing.Printing.Converters;

/**
 * Converter for converting <see cref="javax.print.attribute.standard.MediaSize" /> to <see cref="com.aspose.ms.System.Drawing.Printing.PaperSize"
 * />
 *
 */
public class MediaSizePaperSizeConverter {

    /**
     * Forward table keyed by the library MediaSizeName constant. Each value is a PaperSize built
     * once in the static block, and that same instance is handed to every caller asking for that
     * name.
     */
    private static java.util.Map<javax.print.attribute.standard.MediaSizeName, com.aspose.ms.System.Drawing.Printing.PaperSize>
        mediaSizeNameToPaperSizeMap =
        new java.util.HashMap<javax.print.attribute.standard.MediaSizeName, com.aspose.ms.System.Drawing.Printing.PaperSize>();
    /**
     * Reverse table keyed by the exact PaperSize name string used in the static block, such as
     * "A4" or "C5Envelope". HashMap keys are case-sensitive, so "a4" finds nothing.
     */
    private static java.util.Map<String, javax.print.attribute.standard.MediaSize> paperSizeToMediaSizeMap =
        new java.util.HashMap<String, javax.print.attribute.standard.MediaSize>();

    static {
        // Every block follows the same four steps: fetch the MediaSize, derive width and height,
        // register the PaperSize in the forward table, then register the MediaSize in the reverse
        // table. getMediaSizeForName returns null for a name with no registered size, and the
        // following getX call would then abort class initialization, so every name used here must
        // have a size in the library.
        javax.print.attribute.standard.MediaSize p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_A2);
        // getX in INCH units returns a float, and multiplying by 100 gives hundredths of an inch.
        // The int cast truncates rather than rounds. For A4's 210 mm, 210 / 25.4 = 8.2677 inches,
        // giving 826.77, which becomes 826, not 827.
        int width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        // MediaSize rejects an X larger than Y when it is constructed, so the height derived here
        // is never smaller than the width and every PaperSize is portrait. For A4, 297 mm is
        // 11.6929 inches, so height becomes 1169.
        int height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        // The same string serves as the PaperSize name and as the reverse-table key. This is why
        // convertToMediaSize accepts exactly the names that the PaperSize objects report.
        String name = "A2";
        // The last constructor argument is false here. A4 is the only one of the 34 entries built
        // with true.
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_A2,
            new com.aspose.ms.System.Drawing.Printing.PaperSize(name, width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.A2, false));
        // The reverse table keeps the library's own MediaSize object, not a copy, so
        // convertToMediaSize returns that shared library instance.
        paperSizeToMediaSizeMap.put(name, p);

        // p, width, height and name are reused by every block. Width and height must be recomputed
        // from the newly fetched p before the puts, or the previous size's dimensions would be
        // stored under this name.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_A3);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "A3";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_A3,
            new com.aspose.ms.System.Drawing.Printing.PaperSize(name, width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.A3, false));
        paperSizeToMediaSizeMap.put(name, p);

        // A4 behaves like the others except for the true flag passed below.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_A4);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "A4";
        // From here on the PaperSize is given a literal string that repeats the value just
        // assigned to name. If one is edited, the other must be edited too, or the reverse key
        // will no longer match the PaperSize's own name.
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_A4,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("A4", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.A4, true));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_A5);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "A5";
        // A5 measures 148 x 210 mm, which converts to 5.8268 x 8.2677 inches and is stored as 582
        // x 826 after truncation.
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_A5,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("A5", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.A5, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_A6);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "A6";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_A6,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("A6", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.A6, false));
        paperSizeToMediaSizeMap.put(name, p);

        // The ISO B series entries are registered under their plain names "B4" and "B5", with the
        // matching PaperKind constants.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_B4);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "B4";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_B4,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("B4", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.B4, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_B5);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "B5";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_B5,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("B5", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.B5, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_B6);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        // ISO_B6 is registered under the name "B6Envelope" with PaperKind.B6Envelope. A reverse
        // lookup for "B6" therefore returns null, and only "B6Envelope" finds this size.
        name = "B6Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_B6,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("B6Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.B6Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_C3);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        // The ISO C series, from C3 through C6, is registered under names ending in "Envelope".
        // Reverse lookups need those full names, for example "C4Envelope" rather than "C4".
        name = "C3Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_C3,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("C3Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.C3Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_C4);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "C4Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_C4,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("C4Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.C4Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_C5);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "C5Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_C5,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("C5Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.C5Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ISO_C6);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "C6Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ISO_C6,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("C6Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.C6Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        // The single-letter engineering sheet names C, D and E are stored as "CSheet", "DSheet"
        // and "ESheet". Any caller converting back must use those sheet names.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.C);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "CSheet";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.C,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("CSheet", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.CSheet, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.D);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "DSheet";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.D,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("DSheet", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.DSheet, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.E);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "ESheet";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.E,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("ESheet", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.ESheet, false));
        paperSizeToMediaSizeMap.put(name, p);

        // Executive and the entries that follow use identical strings for the PaperSize name, the
        // reverse key and the PaperKind constant name.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.EXECUTIVE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Executive";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.EXECUTIVE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Executive", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Executive, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.FOLIO);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Folio";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.FOLIO,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Folio", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Folio, false));
        paperSizeToMediaSizeMap.put(name, p);

        // ITALY_ENVELOPE appears in camel case as "ItalyEnvelope". The forward key is the library
        // constant, while the reverse key is only this string.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.ITALY_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "ItalyEnvelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.ITALY_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("ItalyEnvelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.ItalyEnvelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        // The two Japanese postcard sizes are separate entries with distinct names. A lookup for
        // one never returns the other.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.JAPANESE_POSTCARD);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "JapanesePostcard";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.JAPANESE_POSTCARD,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("JapanesePostcard", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.JapanesePostcard, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.JAPANESE_DOUBLE_POSTCARD);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "JapaneseDoublePostcard";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.JAPANESE_DOUBLE_POSTCARD,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("JapaneseDoublePostcard", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.JapaneseDoublePostcard, false));
        paperSizeToMediaSizeMap.put(name, p);

        // Ledger and Tabloid, the last entry, are registered separately. Each reverse lookup
        // returns the MediaSize fetched for its own MediaSizeName.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.LEDGER);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Ledger";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.LEDGER,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Ledger", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Ledger, false));
        paperSizeToMediaSizeMap.put(name, p);

        // NA_LEGAL is 8.5 x 14 inches, stored as 850 x 1400, since both products are whole numbers
        // and truncation changes nothing.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_LEGAL);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Legal";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_LEGAL,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Legal", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Legal, false));
        paperSizeToMediaSizeMap.put(name, p);

        // NA_LETTER is 8.5 x 11 inches, giving 850 x 1100 hundredths of an inch.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_LETTER);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Letter";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_LETTER,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Letter", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Letter, false));
        paperSizeToMediaSizeMap.put(name, p);

        // The North American envelope sizes follow. The NA_NUMBER_n_ENVELOPE constants are stored
        // as "NumbernEnvelope", for instance "Number10Envelope".
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.MONARCH_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "MonarchEnvelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.MONARCH_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("MonarchEnvelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.MonarchEnvelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_NUMBER_10_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Number10Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_NUMBER_10_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Number10Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Number10Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_NUMBER_11_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Number11Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_NUMBER_11_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Number11Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Number11Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_NUMBER_12_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Number12Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_NUMBER_12_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Number12Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Number12Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_NUMBER_14_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Number14Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_NUMBER_14_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Number14Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Number14Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_NUMBER_9_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Number9Envelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_NUMBER_9_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Number9Envelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Number9Envelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        // Personal envelope and Quarto use the same naming rule of library constant to camel-case
        // string.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.PERSONAL_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "PersonalEnvelope";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.PERSONAL_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("PersonalEnvelope", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.PersonalEnvelope, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.QUARTO);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Quarto";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.QUARTO,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Quarto", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Quarto, false));
        paperSizeToMediaSizeMap.put(name, p);

        // NA_10X14_ENVELOPE and NA_9X11_ENVELOPE are registered as "Standard10x14" and
        // "Standard9x11", using the PaperKind constants of those names. The reverse lookup does
        // not accept the library's envelope naming.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_10X14_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Standard10x14";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_10X14_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Standard10x14", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Standard10x14, false));
        paperSizeToMediaSizeMap.put(name, p);

        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.NA_9X11_ENVELOPE);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Standard9x11";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.NA_9X11_ENVELOPE,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Standard9x11", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Standard9x11, false));
        paperSizeToMediaSizeMap.put(name, p);

        // New sizes are added by copying this block. The name must be unique, because a repeated
        // string would replace the earlier MediaSize in the reverse table while both forward
        // entries remained.
        p = javax.print.attribute.standard.MediaSize.getMediaSizeForName(
            javax.print.attribute.standard.MediaSizeName.TABLOID);
        width = (int) (p.getX(javax.print.attribute.standard.MediaSize.INCH) * 100);
        height = (int) (p.getY(javax.print.attribute.standard.MediaSize.INCH) * 100);
        name = "Tabloid";
        mediaSizeNameToPaperSizeMap.put(javax.print.attribute.standard.MediaSizeName.TABLOID,
            new com.aspose.ms.System.Drawing.Printing.PaperSize("Tabloid", width, height,
                com.aspose.ms.System.Drawing.Printing.PaperKind.Tabloid, false));
        paperSizeToMediaSizeMap.put(name, p);
    }

    /**
     * Looks up the stored PaperSize. Any MediaSizeName not among the 34 registered, and a null
     * argument, gives null. The returned object is shared by all callers, so changing it affects
     * later conversions of the same name.
     */
    public static com.aspose.ms.System.Drawing.Printing.PaperSize convertToPaperSize(
        javax.print.attribute.standard.MediaSizeName mediaSizeName) {
        return mediaSizeNameToPaperSizeMap.get(mediaSizeName);
    }

    /**
     * Reverse lookup by exact, case-sensitive PaperSize name. An unknown or null name returns
     * null.
     */
    public static javax.print.attribute.standard.MediaSize convertToMediaSize(String paperSizeName) {
        return paperSizeToMediaSizeMap.get(paperSizeName);
    }
}
