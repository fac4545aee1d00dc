package com.aspose.slides;

/**
 * Applies a licence file to the presentation code. The file is read through LicenseHandler, and
 * LicenseController accepts it only if its signature verifies; a refused licence throws and leaves
 * the code in evaluation mode.
 */
public class License {
    public License() {
    }

    /**
     * Reads the licence from a file.
     */
    public void setLicense(String licenseName) {
        if (licenseName == null) {
            throw new com.aspose.ms.System.ArgumentNullException("licenseName");
        }
        java.io.File file = new java.io.File(licenseName);
        if (!file.isFile()) {
            throw new com.aspose.ms.System.IO.FileNotFoundException("Cannot find the license file.", licenseName);
        }
        try (java.io.InputStream stream = new java.io.FileInputStream(file)) {
            setLicense(stream);
        } catch (java.io.IOException e) {
            throw new com.aspose.ms.System.InvalidOperationException("Cannot read the license file.", e);
        }
    }

    /**
     * Reads the licence from a stream, which is left open.
     */
    public void setLicense(java.io.InputStream stream) {
        if (stream == null) {
            throw new com.aspose.ms.System.ArgumentNullException("stream");
        }
        LicenseHandler handler = new LicenseHandler((anj) null);
        try {
            javax.xml.parsers.SAXParserFactory.newInstance().newSAXParser().parse(
                    new org.xml.sax.InputSource(new java.io.FilterInputStream(stream) {
                        @Override
                        public void close() {
                            // The caller owns the stream.
                        }
                    }), handler);
        } catch (org.xml.sax.SAXException | java.io.IOException | javax.xml.parsers.ParserConfigurationException e) {
            throw new com.aspose.ms.System.InvalidOperationException("The license is not valid XML.", e);
        }
        LicenseController.apply(handler);
    }
}
