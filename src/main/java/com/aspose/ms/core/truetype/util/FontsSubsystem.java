/*
 * Finds the folders that hold installed fonts on the current platform, and keeps one shared
 * instance of this service. getInstance creates the default object lazily on first call.
 * setInstance can swap in any other IFontsSubsystem or null, and null makes the next getInstance
 * build a fresh default. getDefaultFontsFolders chooses a source by the platform code: the
 * WINDIR-based Fonts folder on Windows, or a fixed folder list on Mac OS X. On Unix it reads the
 * dir entries from fontconfig XML files, and falls back to a hard-coded folder list when none are
 * found.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.Environment;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Directory;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlNodeList;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class FontsSubsystem implements IFontsSubsystem
{
	private static IFontsSubsystem instance;

	private FontsSubsystem()
	{
	}

	public static IFontsSubsystem getInstance()
	{
		if (instance == null)
			instance = new FontsSubsystem();
		return instance;
	}

	public static void setInstance(IFontsSubsystem value)
	{
		instance = value;
	}

	/**
	 * These folders are used only when no config file yields a path, and each one is kept only if
	 * it exists on disk.
	 */
	protected final String[] gUnixFontsFolders = {
			"/usr/share/fonts",
			Path.combine(System.getProperty("user.home"), ".fonts"),
			"/usr/local/share/fonts",
			"/usr/X11R6/lib/X11/fonts",
			"/usr/openwin/lib/X11/fonts",
			"/opt/kde3/share/fonts",
			"/usr/share/X11/fonts",
			"/run/current-system/sw/share/X11-fonts"
	};

	@Override
	public final String[] getDefaultFontsFolders()
	{
		switch (PalSystem.getPlatform())
		{
			case 0: // Windows
				return new String[] {getWindowsFontsFolder()};
			case 1: // Unix
				return readFontConfigurationFiles();
			case 2: // Mac OS X
				return new String[] {
					Path.combine(System.getProperty("user.home"), "Library/Fonts/"),
					"/Library/Fonts/",
					"/Network/Library/Fonts/",
					"/System/Library/Fonts/",
					"/System Folder/Fonts/"
				};
			default:
				throw new InvalidOperationException("Unknown operating system.");
		}
	}

	private String[] readFontConfigurationFiles()
	{
		// Files are read in this order, so system-wide entries come before per-user ones in the
		// result. Files that do not exist are skipped.
		String[] configsFiles = {
				"/etc/fonts/fonts.conf",
				Path.combine(System.getProperty("user.home"), ".fonts.conf"),
				Path.combine(System.getProperty("user.home"), ".config/fontconfig/fonts.conf")
		};

		List<String> paths = new List<String>();
		for (String confFile : configsFiles)
		{
			try
			{
				if (File.exists(confFile))
					paths.addRange(readFontConfigurationFile(confFile));
			}
			catch (Exception ex)
			{
				Debug.print(StringExtensions.format("Error occurs on reading file: '{0}'.{1}", new Object[] {confFile, ex.getMessage()}));
			}
		}
		// Paths taken from config files are not checked for existence, unlike the fallback folders
		// below.
		if (paths.isEmpty())
		{
			for (String fontsFolder : gUnixFontsFolders)
			{
				try
				{
					if (Directory.exists(fontsFolder))
						paths.addItem(fontsFolder);
				}
				catch (Exception ex)
				{
					Debug.print(StringExtensions.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", new Object[] {fontsFolder, ex.getMessage()}));
				}
			}
		}
		return paths.toArray(new String[0]);
	}

	private String[] readFontConfigurationFile(String confFile)
	{
		List<String> paths = new List<String>();

		XmlDocument doc = new XmlDocument();
		doc.load(confFile);

		XmlNodeList nodes = doc.getElementsByTagName("dir");
		Iterator iterator = nodes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				XmlNode node = (XmlNode) iterator.next();
				String path = node.getInnerText();
				// A leading tilde is replaced by the home folder after the first two characters
				// are dropped, so "~/.fonts" becomes the home path combined with ".fonts".
				if (StringExtensions.startsWith(path, "~"))
				{
					path = Path.combine(System.getProperty("user.home"), StringExtensions.remove(path, 0, 2));
				}
				paths.addItem(path);
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable.
			if (Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		return paths.toArray(new String[0]);
	}

	@Override
	public final void getFontFileNamesFromRegistry(IDictionary fileNames)
	{
	}

	private String getWindowsFontsFolder()
	{
		try
		{
			return Path.combine(Environment.getEnvironmentVariable("WINDIR"), "Fonts");
		}
		catch (Exception e)
		{
			// Reached only if building the WINDIR path throws. The usual default folder is
			// returned when it exists, otherwise an empty string.
			try
			{
				String defaultFontsFolder = "C:\\Windows\\Fonts";
				if (new java.io.File(defaultFontsFolder).exists())
					return defaultFontsFolder;
				return StringExtensions.Empty;
			}
			catch (Exception ei)
			{
				return StringExtensions.Empty;
			}
		}
	}
}
