/*
 * Holds PDF export settings with their defaults and checks them for conflicts. No setter calls
 * validate, so a caller must run it after setting values. It rejects PDF/A output (compliance
 * level 1 or 2) combined with encryption, with LZW text compression (2) or with image compression
 * 4 or 5. It also rejects encryption that has no password or equal passwords. Font embedding flags
 * come as a default plus a per-family map, and the short-named methods forward to the regular
 * setters.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.StringUtil;
import com.aspose.slides.core.callout.pdf.security.EncryptionSettings;

/**
 * Options for PDF export.
 */
public class PdfSaveOptions {
    public void validate()
    {
        // The PDF/A checks run in a fixed order and the first match throws, so level 1 with both
        // encryption and LZW text reports only the encryption message.
        if (isPdfAConformance()) {
            if (hasEncryption()) {
                throw new ArgumentException(
                        "You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
            } else if (getTextCompression() == 2) {
                throw new ArgumentException("LZW text compression algorithm does not conforms with PDF/A standard.");
            } else if ((getImageCompression() == 4) || (getImageCompression() == 5)) {
                throw new ArgumentException("LZW image compression algorithms does not conforms with PDF/A standard.");
            }
        }

        if (encryption != null) {
            // Fails only when both passwords are null or empty; an owner password alone, or a user
            // password alone, passes this check.
            if (!StringUtil.isNotEmpty(encryption.getUserPassword()) &&
                    !StringUtil.isNotEmpty(encryption.getOwnerPassword())) {
                throw new ArgumentException(
                        "You have requested PDF encryption, but not specified either a user password or an owner password.");
            } else if (StringHelper.equals(encryption.getUserPassword(), encryption.getOwnerPassword())) {
                throw new ArgumentException(
                        "The PDF user password and owner password cannot be the same. Please enter different passwords.");
            }
        }
    }

    // default values
    private int textCompression = 3;
    /**
     * Text compression starts at 3, which getFilterType maps to filter 1, and streams start
     * compressed. Image compression 0 and JPEG quality 95 pass every validate check.
     */
    private int imageCompression = 0;
    private int jpegQuality = 95;
    private boolean useCmyk;
    private int complianceLevel = 0;
    private boolean optimized;
    private boolean pdfaCompliant;
    private boolean compressStreams = true;
    private PageSettings pageSettings = new PageSettings();
    private EncryptionSettings encryption;
    private DocumentInfo documentInfo = new DocumentInfo();
    private int flattenMode = 2;
    // The fonts' embedding flags (1 ASCII text unembedded, 2 embed a subset, 4 embed whole fonts);
    // 002's PdfOptions.createSaveOptions sets 4 for EmbedFullFonts, else 2.
    private int defaultFontFlags = 2;
    // The embedding flags of the families named in the options (same bits as defaultFontFlags).
    private final FontFlagMap fontFlagMap = new FontFlagMap();
    /**
     * resolution, colorDepth and graphicsMode start at 0. At these values PdfPage.visitElement
     * tracks nothing and PdfPage.visitLabel tracks only labels with a negative code.
     */
    private int resolution;
    private int colorDepth;
    private int graphicsMode;

    // getters & setters
    public int getResolution() {
        return resolution;
    }

    public void setResolution(int value) {
        resolution = value;
    }

    public int getColorDepth() {
        return colorDepth;
    }

    public void setColorDepth(int value) {
        colorDepth = value;
    }

    public int getGraphicsMode() {
        return graphicsMode;
    }

    public void setGraphicsMode(int value) {
        graphicsMode = value;
    }

    /**
     * Streams are written uncompressed when compressStreams is off.
     */
    public boolean isCompressionDisabled() {
        return !compressStreams;
    }

    /**
     * The stream filter of the text compression, in PdfStream's numbering (0 none, 1 Flate,
     * 2 LZW, 3 ASCIIHex). PdfOptions asks for Flate as 3 (its default) and validate names 2 LZW.
     */
    public int getFilterType() {
        // Example: text compression 2 gives 2 and 3 gives 1; any other value, 0 and 1 included,
        // gives 0, so no filter is used.
        switch (textCompression) {
            case 2:
                return 2;
            case 3:
                return 1;
            default:
                return 0;
        }
    }

    public int getTextCompression() {
        return textCompression;
    }

    public void setTextCompression(int value) {
        textCompression = value;
    }

    public int getImageCompression() {
        return imageCompression;
    }

    public void setImageCompression(int value) {
        imageCompression = value;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public void setJpegQuality(int value)
    {
        // Bounds are inclusive. An out-of-range value throws and the old quality is kept; try__2
        // goes through this same check.
        if ((value >= 0) && (value <= 100)) {
            jpegQuality = value;
        } else {
            throw new ArgumentException("value");
        }
    }

    public boolean isUseCmyk()
    {
        return useCmyk;
    }

    public void setUseCmyk(boolean value)
    {
        useCmyk = value;
    }

    public int getComplianceLevel() {
        return complianceLevel;
    }

    public void setComplianceLevel(int value)
    {
        complianceLevel = value;
    }

    public PageSettings getPageSettings() {
        return pageSettings;
    }

    public void setPageSettings(PageSettings value)
    {
        pageSettings = value;
    }

    public boolean isPdfAConformance()
    {
        // Only complianceLevel decides this. The pdfaCompliant flag is separate, and neither
        // validate nor this method reads it.
        switch (complianceLevel) {
            case 1:
            case 2:
                return true;

            default:
                return false;
        }
    }

    public EncryptionSettings getEncryption() {
        return encryption;
    }

    public void setEncryption(EncryptionSettings value)
    {
        encryption = value;
    }

    public boolean hasEncryption() {
        // Any non-null settings count, even without passwords; validate is what rejects those.
        return (encryption != null);
    }

    public boolean isPdfaCompliant() {
        return pdfaCompliant;
    }

    public void setPdfaCompliant(boolean value) {
        pdfaCompliant = value;
    }

    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    public int getFlattenMode() {
        return flattenMode;
    }

    public void setFlattenMode(int value) {
        flattenMode = value;
    }

    public int getDefaultFontFlags() {
        return defaultFontFlags;
    }

    public void setDefaultFontFlags(int value) {
        defaultFontFlags = value;
    }

    public java.util.Map<String, Integer> getFontFlagMap() {
        // Returns the live map, so changes made through it change these options.
        return fontFlagMap;
    }

    // The setters under the names 002's PdfOptions.createSaveOptions calls.
    public void int__2(int value) {
        setTextCompression(value);
    }

    public void new__2(int value) {
        setImageCompression(value);
    }

    public void try__2(int value) {
        setJpegQuality(value);
    }

    public void byte__2(int value) {
        setComplianceLevel(value);
    }

    public void do__6(EncryptionSettings value) {
        setEncryption(value);
    }

    public void case__2(int value) {
        setDefaultFontFlags(value);
    }

    public FontFlagMap break_() {
        // Returns the same map object as getFontFlagMap, typed so that callers can reach do__2 and
        // if__3.
        return fontFlagMap;
    }

    /**
     * The embedding flags of font families by name: do__2 adds a family (a family already there
     * is refused), if__3 sets it, replacing any earlier flags.
     */
    public static class FontFlagMap extends java.util.HashMap<String, Integer> {
        public void do__2(String family, int flags) {
            // A family put earlier through if__3 also counts as present here; keys match by exact
            // string equality.
            if (containsKey(family)) {
                throw new ArgumentException("An item with the same key has already been added.");
            }
            put(family, flags);
        }

        public void if__3(String family, int flags) {
            put(family, flags);
        }
    }
}
