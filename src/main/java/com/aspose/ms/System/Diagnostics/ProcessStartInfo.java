/*
 * Holds the settings for starting a process, kept in plain fields behind getters and setters. Each
 * of the six string setters turns null into "", so those getters never return null. The
 * environment dictionary is the only state built lazily: the first getEnvironmentVariables call
 * fills it from this process's environment, and getHaveEnvVars reports whether that has happened
 * yet.
 */
package com.aspose.ms.System.Diagnostics;

import com.aspose.ms.System.Collections.Specialized.StringDictionary;
import com.aspose.ms.System.Security.SecureString;
import com.aspose.ms.System.Text.Encoding;

/**
 * What Process.start runs: the file, its arguments and working directory, whether the standard
 * streams are redirected and, once asked for, the environment the child gets in full.
 */
public final class ProcessStartInfo
{
	/**
	 * Each of the six string fields starts as "" and its setter maps null to "", so fileName,
	 * arguments, workingDirectory, verb, userName and domain are never null.
	 */
	private String fileName = "";
	private String arguments = "";
	private String workingDirectory = "";
	private String verb = "";
	private String userName = "";
	private String domain = "";
	/**
	 * Unlike the strings, password has no default; it stays null until set, and setPassword stores
	 * null as given.
	 */
	private SecureString password;
	/**
	 * useShellExecute starts true; every other boolean field starts false.
	 */
	private boolean useShellExecute = true;
	private boolean createNoWindow;
	private boolean errorDialog;
	private boolean redirectStandardInput;
	private boolean redirectStandardOutput;
	private boolean redirectStandardError;
	private boolean loadUserProfile;
	/**
	 * setWindowStyle stores any int without checking it against the listed values.
	 */
	private int windowStyle;
	/**
	 * Both encodings stay null until a setter is called.
	 */
	private Encoding standardOutputEncoding;
	private Encoding standardErrorEncoding;
	/**
	 * Null until getEnvironmentVariables first runs; getHaveEnvVars tests exactly this field.
	 */
	private StringDictionary environmentVariables;

	public ProcessStartInfo()
	{
	}

	public ProcessStartInfo(String fileName)
	{
		// Going through the setter keeps the null-to-"" rule for constructor arguments too.
		setFileName(fileName);
	}

	public ProcessStartInfo(String fileName, String arguments)
	{
		setFileName(fileName);
		setArguments(arguments);
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String value)
	{
		// For example, setFileName(null) followed by getFileName() returns "".
		fileName = value == null ? "" : value;
	}

	public String getArguments()
	{
		return arguments;
	}

	public void setArguments(String value)
	{
		arguments = value == null ? "" : value;
	}

	public String getWorkingDirectory()
	{
		return workingDirectory;
	}

	public void setWorkingDirectory(String value)
	{
		workingDirectory = value == null ? "" : value;
	}

	public String getVerb()
	{
		return verb;
	}

	public void setVerb(String value)
	{
		verb = value == null ? "" : value;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String value)
	{
		userName = value == null ? "" : value;
	}

	public String getDomain()
	{
		return domain;
	}

	public void setDomain(String value)
	{
		domain = value == null ? "" : value;
	}

	public SecureString getPassword()
	{
		return password;
	}

	public void setPassword(SecureString value)
	{
		password = value;
	}

	public boolean getUseShellExecute()
	{
		return useShellExecute;
	}

	public void setUseShellExecute(boolean value)
	{
		useShellExecute = value;
	}

	public boolean getCreateNoWindow()
	{
		return createNoWindow;
	}

	public void setCreateNoWindow(boolean value)
	{
		createNoWindow = value;
	}

	public boolean getErrorDialog()
	{
		return errorDialog;
	}

	public void setErrorDialog(boolean value)
	{
		errorDialog = value;
	}

	public boolean getLoadUserProfile()
	{
		return loadUserProfile;
	}

	public void setLoadUserProfile(boolean value)
	{
		loadUserProfile = value;
	}

	/** 0 Normal, 1 Hidden, 2 Minimized, 3 Maximized. */
	public int getWindowStyle()
	{
		return windowStyle;
	}

	public void setWindowStyle(int value)
	{
		windowStyle = value;
	}

	public boolean getRedirectStandardInput()
	{
		return redirectStandardInput;
	}

	public void setRedirectStandardInput(boolean value)
	{
		redirectStandardInput = value;
	}

	public boolean getRedirectStandardOutput()
	{
		return redirectStandardOutput;
	}

	public void setRedirectStandardOutput(boolean value)
	{
		redirectStandardOutput = value;
	}

	public boolean getRedirectStandardError()
	{
		return redirectStandardError;
	}

	public void setRedirectStandardError(boolean value)
	{
		redirectStandardError = value;
	}

	public Encoding getStandardOutputEncoding()
	{
		return standardOutputEncoding;
	}

	public void setStandardOutputEncoding(Encoding value)
	{
		standardOutputEncoding = value;
	}

	public Encoding getStandardErrorEncoding()
	{
		return standardErrorEncoding;
	}

	public void setStandardErrorEncoding(Encoding value)
	{
		standardErrorEncoding = value;
	}

	/** Filled from this process's environment on first use; the child then gets exactly these. */
	public StringDictionary getEnvironmentVariables()
	{
		// Built only on the first call. Later calls return the same dictionary, so edits made
		// through it persist until the child is started.
		if (environmentVariables == null)
		{
			environmentVariables = new StringDictionary();
			// Every variable of this process is copied with set_Item, so the child inherits the
			// full environment plus any edits.
			for (java.util.Map.Entry<String, String> e : System.getenv().entrySet())
				environmentVariables.set_Item(e.getKey(), e.getValue());
		}
		return environmentVariables;
	}

	public boolean getHaveEnvVars()
	{
		// Does not create the dictionary; it is true only after getEnvironmentVariables has been
		// called at least once.
		return environmentVariables != null;
	}
}
