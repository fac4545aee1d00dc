/*
 * Holds PDF writer settings as mutable fields with defaults: text compression 3, image compression
 * 0, JPEG quality 95, compliance level 0 and PDF version 2. The options and metadata objects are
 * created up front, while encryption starts null. Only setJpegQuality checks its argument as it is
 * set. Any conflicts between settings are found only when validate is called, so callers must call
 * it after configuring.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.ArgumentException;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pf4dd765c.c;
import com.aspose.slides.pbdb106a0.v;

public class WriterOptions {
    private int contentCompression;
    private int scale;
    private int resolution;
    private int textCompression = 3;
    private int imageCompression = 0;
    private int jpegQuality = 95;
    private boolean linearized;
    private int complianceLevel = 0;
    private boolean signed;
    private boolean pdfa;
    private boolean enabled = true;
    private p options = new p();
    private f metadata = new f();
    /**
     * Null means no encryption; hasEncryption and validate test only this reference.
     */
    private c encryption;
    private int pdfVersion = 2;

    /**
     * Throws ArgumentException on the first conflict it finds. With complianceLevel 1 or 2, it
     * rejects any encryption, text compression 2, and image compression 4 or 5. If encryption is
     * set, at least one of the two passwords must pass v.if__7, and StringExtensions.new__3 must
     * not find the two passwords equal. Example: level 2 with textCompression 2 and no encryption
     * fails at the text check. Level 1 with encryption fails at the first check, before the
     * passwords are examined.
     */
    public void validate()
    {
        if (hasPdfaCompliance()) {
            if (hasEncryption()) {
                throw new ArgumentException("You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
            }
            if (textCompression() == 2){
                throw new ArgumentException("LZW text compression algorithm does not conforms with PDF/A standard.");
            }
            if (imageCompression() == 4 || imageCompression() == 5){
                throw new ArgumentException("LZW image compression algorithms does not conforms with PDF/A standard.");
            }
        }

        if (encryption != null) {
            if (!v.if__7(encryption.do__2()) && !v.if__7(encryption.if__2())) {
                throw new ArgumentException("You have requested PDF encryption, but not specified either a user password or an owner password.");
            }
            if (StringExtensions.new__3(encryption.do__2(), encryption.if__2())) {
                throw new ArgumentException("The PDF user password and owner password cannot be the same. Please enter different passwords.");
            }
        }
    }

    public int contentCompression() {
        return contentCompression;
    }

    public void setContentCompression(int contentCompression) {
        this.contentCompression = contentCompression;
    }

    public int scale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int resolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int textCompression() {
        return textCompression;
    }

    public void setTextCompression(int textCompression) {
        this.textCompression = textCompression;
    }

    public int imageCompression() {
        return imageCompression;
    }

    public void setImageCompression(int imageCompression) {
        this.imageCompression = imageCompression;
    }

    public int jpegQuality() {
        return jpegQuality;
    }

    public void setJpegQuality(int jpegQuality) {
        // Accepts 0 through 100 inclusive; -1 or 101 throws and keeps the previous value.
        if (jpegQuality < 0 || jpegQuality > 100){
            throw new ArgumentException("value");
        }
        this.jpegQuality = jpegQuality;
    }

    public boolean linearized() {
        return linearized;
    }

    public void setLinearized(boolean linearized) {
        this.linearized = linearized;
    }

    public int complianceLevel() {
        return complianceLevel;
    }

    public void setComplianceLevel(int complianceLevel) {
        this.complianceLevel = complianceLevel;
    }

    public p options() {
        return options;
    }

    public void setOptions(p options) {
        this.options = options;
    }

    /**
     * Only levels 1 and 2 count; the default 0 and any other value return false. The separate pdfa
     * flag is not consulted.
     */
    public boolean hasPdfaCompliance() {
        switch (complianceLevel)
        {
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }

    public c encryption() {
        return encryption;
    }

    public void setEncryption(c encryption) {
        this.encryption = encryption;
    }

    public boolean hasEncryption() {
        return encryption != null;
    }

    public boolean pdfa() {
        return pdfa;
    }

    public void setPdfa(boolean pdfa) {
        this.pdfa = pdfa;
    }

    public f metadata() {
        return metadata;
    }

    public int pdfVersion() {
        return pdfVersion;
    }

    public void setPdfVersion(int value) {
        pdfVersion = value;
    }
}
