/*
 * Reports facts about the host system. getOperatingSystem maps the OS name and version strings
 * from PlatformInfo to a platform id and a Version. getEnvironmentVariable reads from an
 * environment table that is built once, by running the system shell's variable-listing command and
 * parsing its output. That table is cached in a static field behind a synchronized getter.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.IO.IOWrapperException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class Platform {
    /**
     * Stays null until getEnvironment finishes a full read; after that, the same table is returned
     * on every call.
     */
    private static Hashtable environment = null;

    static {
        new Hashtable();
    }

    /**
     * Holds PlatformInfo's line separator, and getPlatform returns it.
     */
    public static String platform = PlatformInfo.lineSeparator;
    public static boolean flag = PlatformInfo.windowsPaths;

    public static String getPlatform() {
        return (platform);
    }

    /**
     * Unrecognized names leave the platform id at -1 and the version at 0.0; the service pack
     * string is passed through unchanged.
     */
    public static OperatingSystem getOperatingSystem() {
        String name = PlatformInfo.osName;
        String versionString = PlatformInfo.osVersion;
        String servicePackName = PlatformInfo.servicePack;
        String kernelVersion = PlatformInfo.kernelVersion;

        int platformId = -1;
        String servicePack = servicePackName;

        int major = 0;
        int minor = 0;

        // Names containing "Win" must match one of the listed names exactly to get an id and
        // version; any other such name keeps -1 and 0.0.
        if (name.indexOf("Win") >= 0) {
            if (name.equals("Windows XP")) {
                platformId = 2;
                major = 5;
                minor = 1;
            } else if (name.equals("Windows 2000")) {
                platformId = 2;
                major = 5;
                minor = 0;
            } else if (name.equals("Windows 2003")) {
                platformId = 2;
                major = 5;
                minor = 2;
            } else if (name.equals("Windows NT")) {
                platformId = 2;
                // Only a version string of exactly "4.0" gives 4.0; any other version under this
                // name is reported as 3.51.
                if (versionString.equals("4.0")) {
                    major = 4;
                    minor = 0;
                } else {
                    major = 3;
                    minor = 51;
                }
            } else if (name.equals("Windows Vista")) {
                platformId = 2;
                major = 6;
                minor = 0;
            } else if (name.equals("Windows 7")) {
                platformId = 2;
                major = 6;
                minor = 1;
            } else if (name.equals("Windows 8")) {
                platformId = 2;
                major = 6;
                minor = 2;
            } else if (name.equals("Windows Server 2003") || name.equals("Windows Server 2003 R2")) {
                platformId = 2;
                major = 5;
                minor = 2;
            } else if (name.equals("Windows Server 2008")) {
                platformId = 2;
                major = 6;
                minor = 0;
            } else if (name.equals("Windows Server 2008 R2")) {
                platformId = 2;
                major = 6;
                minor = 1;
            } else if (name.equals("Windows Server 2012")) {
                platformId = 2;
                major = 6;
                minor = 2;
            } else if (name.equals("Windows 95")) {
                platformId = 1;
                major = 4;
                minor = 0;
            } else if (name.equals("Windows 98")) {
                platformId = 1;
                major = 4;
                minor = 10;
            } else if (name.equals("Windows Me")) {
                platformId = 1;
                major = 4;
                minor = 90;
            } else if (name.equals("Windows CE")) {
                platformId = 3;
                major = 3;
                minor = 0;
            }
        } else if (name.indexOf("Mac") >= 0) {
            platformId = 6;
            // The first two dot-separated parts become major and minor, so "10.15.7" gives 10.15;
            // a string with no dot leaves 0.0.
            String[] vParts = StringHelper.split(versionString, '.');
            if (vParts.length > 1) {
                major = Int32Extensions.parse(vParts[0]);
                minor = Int32Extensions.parse(vParts[1]);
            }
        } else if (name.indexOf("nix") >= 0 || name.indexOf("nux") >= 0) {
            platformId = 4;
            // A version like "5.4.0-generic" splits into "5", "4" and "0-generic", giving 5.4;
            // parts after the second are ignored.
            String[] vParts = StringHelper.split(versionString, '.');
            if (vParts.length > 1) {
                major = Int32Extensions.parse(vParts[0]);
                minor = Int32Extensions.parse(vParts[1]);
            }
        }

        // Build and revision are always 0.
        return (new OperatingSystem(platformId, new Version(major, minor, 0, 0), servicePack));
    }

    /**
     * Synchronized so that only one thread launches the child process and fills the cache.
     */
    private static synchronized Hashtable getEnvironment() {
        if (environment == null) {
            InputStream in = null;
            Process p = null;
            Runtime r = Runtime.getRuntime();
            String OSName = System.getProperty("os.name").toLowerCase();
            Hashtable env = new Hashtable();
            try {
                // The lowercased os.name picks the command: one shell for names containing
                // "windows 9", another for names containing "nt" or "windows", and "env" for
                // everything else.
                if (OSName.contains("windows 9")) {
                    p = r.exec("command.com /c set");
                } else if (OSName.contains("nt") || OSName.contains("windows")) {
                    p = r.exec("cmd.exe /c set");
                } else {
                    p = r.exec("env");
                }
                in = p.getInputStream();

                BufferedReader br = new BufferedReader(new InputStreamReader(in));

                String line;
                while ((line = br.readLine()) != null) {
                    // The line is split at its first '=', so "A=b=c" gives key "A" and value
                    // "b=c"; lines without '=' are skipped.
                    int pos = line.indexOf('=');
                    if (pos < 0) {
                        continue;
                    }
                    String key = line.substring(0, pos);
                    String value = line.substring(pos + 1);
                    // Keys are stored in lower case so that lookups ignore case.
                    env.set_Item(key.toLowerCase(), value);
                }
                // Assigned only after the whole output is read, so an IOException leaves the cache
                // null and the next call tries again.
                environment = env;
            } catch (IOException ex) {
                throw new IOWrapperException(ex.getMessage(), ex);
            } finally {
                // The stream is closed and the child process destroyed whether or not reading
                // succeeded.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (p != null) {
                    p.destroy();
                }
            }
        }

        return (environment);
    }

    public static String getEnvironmentVariable(String _var) {
        // The name is lowercased to match the stored keys, so "Path" and "PATH" find the same
        // entry.
        return ((String) getEnvironment().get_Item(_var.toLowerCase()));
    }
}
