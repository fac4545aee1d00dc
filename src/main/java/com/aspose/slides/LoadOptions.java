package com.aspose.slides;

/// Specifies load options.
public class LoadOptions {

	/// Initializes a new instance of the LoadOptions class.
	public LoadOptions() {
		// Delegates so both constructors share one setup path, with the format detected
		// automatically.
		this(LoadFormat.Auto);
	}

	/// Initializes a new instance of the LoadOptions class with a given load format.
	public LoadOptions(int loadFormat) {
		// Any int is accepted here. No check against LoadFormat values is made.
		this.loadFormat = loadFormat;
		// Each options object gets its own adu, reachable only through getCore.
		core = new adu();
	}

	public int getLoadFormat() {
		return loadFormat;
	}

	public void setLoadFormat(int value) {
		loadFormat = value;
	}

	/// Specify the regular font name.
	public String getDefaultRegularFont() {
		return defaultRegularFont;
	}

	public void setDefaultRegularFont(String value) {
		defaultRegularFont = value;
	}

	/// Specify the symbol font name.
	public String getDefaultSymbolFont() {
		return defaultSymbolFont;
	}

	public void setDefaultSymbolFont(String value) {
		defaultSymbolFont = value;
	}

	/// Specify the asian font name.
	/// Default is null.
	public String getDefaultAsianFont() {
		return defaultAsianFont;
	}

	public void setDefaultAsianFont(String value) {
		defaultAsianFont = value;
	}

	/**
	 * Null unless set. Returned as given.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		password = value;
	}

	/// Whether only document properties are loaded.
	public boolean getOnlyLoadDocumentProperties() {
		return onlyLoadDocumentProperties;
	}

	public void setOnlyLoadDocumentProperties(boolean value) {
		onlyLoadDocumentProperties = value;
	}

	/**
	 * Null unless set.
	 */
	public IWarningCallback getWarningCallback() {
		return warningCallback;
	}

	public void setWarningCallback(IWarningCallback value) {
		warningCallback = value;
	}

	adu getCore() {
		return core;
	}

	/**
	 * Fonts, password and callback start as null, and the document-properties flag starts false.
	 */
	private int loadFormat;
	private String defaultSymbolFont;
	private String defaultRegularFont;
	private String defaultAsianFont;
	private String password;
	private boolean onlyLoadDocumentProperties;
	private IWarningCallback warningCallback;
	private adu core;
}
