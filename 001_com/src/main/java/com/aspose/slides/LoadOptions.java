package com.aspose.slides;

/**
 Represents the options for loading a Presentation.
 */
public class LoadOptions {
    /**
     * Holds a LoadFormat code. It is stored as given, with no range check.
     */
    private int loadFormat;
    /**
     * The fonts, password and warning callback stay null until a setter assigns them.
     */
    private String defaultSymbolFont, defaultRegularFont, defaultAsianFont;
    private String password;
    private boolean onlyLoadDocumentProperties;
    private IWarningCallback warningCallback;
    /**
     * Always created by the constructor, so getSettings never returns null.
     */
    private LoadSettings settings;


    public LoadOptions() {
        // With no format given, the format defaults to LoadFormat.Auto.
        this(LoadFormat.Auto);
    }

    /**
     Creates an instance of LoadOptions class with the specified LoadFormat

     @param loadFormat The format of loaded document.
     */
    public LoadOptions(int loadFormat) {
        this.loadFormat = loadFormat;
        this.settings = new LoadSettings();
    }

    /**
     Represents the format of Presentation.

     @return Format of Presentation.
     */
    public int getLoadFormat() {
        return this.loadFormat;
    }

    /**
     Represents the format of Presentation.

     @param loadFormat Format of Presentation.
     */
    public void setLoadFormat(int loadFormat) {
        this.loadFormat = loadFormat;
    }

    /**
     Represents the default regular font.

     @return Returns the default regular font.
     */
    public String getDefaultRegularFont() {
        return defaultRegularFont;
    }

    /**
     Represents the default regular font.

     @param regularFont Default regular font.
     */
    public void setDefaultRegularFont(String regularFont) {
        this.defaultRegularFont = regularFont;
    }


    /**
     Represents the default symbol font.

     @return Default symbol font.
     */
    public String getDefaultSymbolFont() {
        return defaultSymbolFont;
    }

    /**
     Represents the default symbol font.

     @param symbolFont Default symbol font.
     */
    public void setDefaultSymbolFont(String symbolFont) {
        this.defaultSymbolFont = symbolFont;
    }

    /**
     Represents the default Asian font.

     @return Default Asian font
     */
    public String getDefaultAsianFont() {
        return defaultAsianFont;
    }

    /**
     Represents the default Asian font.

     @param asianFont Default Asian font
     */
    public void setDefaultAsianFont(String asianFont) {
        this.defaultAsianFont = asianFont;
    }

    /**
     Represents the password of encrypted Presentation.

     @return Password of encrypted Presentation.
     */
    public String getPassword() {
        return this.password;
    }

    /**
     Represents the password of encrypted Presentation.

     @param password Password of encrypted Presentation.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     Indicates that document properties should only be loaded

     @return true if only document properties should be loaded otherwise - false.
     */
    public boolean getOnlyLoadDocumentProperties() {
        return onlyLoadDocumentProperties;
    }

    /**
     Indicates that document properties should only be loaded

     @param value true if only document properties should be loaded otherwise - false.
     */
    public void setOnlyLoadDocumentProperties(boolean value) {
        onlyLoadDocumentProperties = value;
    }

    public IWarningCallback getWarningCallback() {
        return this.warningCallback;
    }

    public void setWarningCallback(IWarningCallback value) {
        this.warningCallback = value;
    }

    /**
     * Returns the same instance each time, so changes made through it stay with these options.
     */
    LoadSettings getSettings() {
        return this.settings;
    }
}
