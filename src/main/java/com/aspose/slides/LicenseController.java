package com.aspose.slides;

/**
 * The licence state of the presentation code. It leaves evaluation mode only for a licence whose
 * signature verifies against the product's public key. That key is not held in any source file
 * here (it is among the hidden strings, which stay undecoded), so no licence verifies and the code
 * stays in evaluation mode.
 */
final class LicenseController {
    /** The product's public key; none is available in this library. */
    private static final java.security.PublicKey PUBLIC_KEY = null;

    private static volatile boolean licensed;

    private LicenseController() {
    }

    /** True while no verified licence is applied. */
    static boolean isEval() {
        return !licensed;
    }

    /**
     * The text a caller sees. No file sets out an evaluation limit for text, so the text is
     * handed back as stored in either mode.
     */
    static String getTruncatedText(String text) {
        return text;
    }

    /**
     * Applies the fields that LicenseHandler read from a licence file: the Data element must be
     * signed by the Signature element (Base64, SHA-1 with RSA); otherwise the licence is refused
     * and the state is left as it was.
     */
    static void apply(LicenseHandler handler) {
        String data = handler.getData();
        String signature = handler.getSignature();
        if (data.length() == 0 || signature.trim().length() == 0) {
            throw new com.aspose.ms.System.InvalidOperationException("The license is not valid: it has no signed data.");
        }
        byte[] signatureBytes;
        try {
            signatureBytes = java.util.Base64.getMimeDecoder().decode(signature.trim());
        } catch (IllegalArgumentException e) {
            throw new com.aspose.ms.System.InvalidOperationException("The license is not valid: the signature is not Base64.", e);
        }
        if (!verify(data.getBytes(java.nio.charset.StandardCharsets.UTF_8), signatureBytes)) {
            throw new com.aspose.ms.System.InvalidOperationException("The license is not valid: the signature does not match.");
        }
        licensed = true;
    }

    private static boolean verify(byte[] data, byte[] signature) {
        if (PUBLIC_KEY == null) {
            return false;
        }
        try {
            java.security.Signature check = java.security.Signature.getInstance("SHA1withRSA");
            check.initVerify(PUBLIC_KEY);
            check.update(data);
            return check.verify(signature);
        } catch (java.security.GeneralSecurityException e) {
            return false;
        }
    }
}
