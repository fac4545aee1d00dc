/*
 * Lists the top-level classes of a package by asking the context class loader for every resource
 * at the package path, treating each one as a directory, and walking those directories
 * recursively. Subdirectories become subpackages, and each .class file name is turned back into a
 * class name and loaded. Results from all directories are merged into one list.
 */
package com.aspose.slides.tools.core.core.scanning;

import com.aspose.slides.core.core.system.system.system.lang.core.PointData;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class ClassScanner {

    static Class classCache;
    static final boolean assertionsDisabled;

    static {
        // Works out by hand whether assertions are enabled for this class; assertionsDisabled is
        // true unless assertions are on, so the assertion checks below only run when they are
        // enabled.
        if (classCache == null)
            classCache = (new ClassScanner[0]).getClass().getComponentType();
        assertionsDisabled = !classCache.desiredAssertionStatus();
    }

    public ClassScanner() {
    }

    public static List<Class> findClasses(String packageName)
            throws ClassNotFoundException, IOException
    {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (!assertionsDisabled && classLoader == null)
            throw new AssertionError();
        // Package dots become path separators, so com.example.util is looked up as
        // com/example/util; the same path can exist under several classpath roots, and each one
        // adds a directory.
        String path = packageName.replace('.', '/');
        Enumeration resources = classLoader.getResources(path);
        List dirs = new ArrayList();
        while (resources.hasMoreElements()) {
            URL resource = (URL)resources.nextElement();
            // URL file parts are percent-encoded, so a space arrives as %20 and must be decoded
            // before the path can be used as a File.
            String filePath = URLDecoder.decode(resource.getFile(), "UTF-8");
            dirs.add(new File(filePath));
        }
        List classes = new ArrayList();
        Iterator iter = dirs.iterator();
        File dir;
        for (; iter.hasNext(); classes.addAll(findClassesInDirectory(dir, packageName)))
            dir = (File)iter.next();

        return classes;
    }

    public static List<Class> findClassesInDirectory(File dir, String packageName)
            throws ClassNotFoundException
    {
        List classes = new ArrayList();
        // A decoded path that does not exist adds no classes.
        if (!dir.exists())
            return classes;
        File files[] = dir.listFiles();
        File arr$[] = files;
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            File file = arr$[i$];
            String fileName = file.getName();
            if (file.isDirectory()) {
                // Package name segments cannot contain dots, so a dotted directory name would
                // produce a wrong package name in the recursive call.
                if (!assertionsDisabled && PointData.contains(fileName, "."))
                    throw new AssertionError();
                List subClasses = findClassesInDirectory(file, (new StringBuffer())
                        .append(packageName).append(".").append(fileName).toString());
                classes.addAll(subClasses);
                continue;
            }
            // Skips files that are not class files and any name containing $, so nested and
            // anonymous classes are left out.
            if (!fileName.endsWith(".class") || PointData.contains(fileName, "$"))
                continue;
            Class clazz = null;
            try {
                // Removes the six characters of .class, so Widget.class in package com.example
                // loads com.example.Widget.
                clazz = Class.forName((new StringBuffer()).append(packageName).append('.').append(fileName.substring(0, fileName.length() - 6)).toString());
            }
            catch (ExceptionInInitializerError e) {
                // load again without running the static initializer
                clazz = Class.forName((new StringBuffer()).append(packageName).append('.').append(fileName.substring(0, fileName.length() - 6)).toString(), false, Thread.currentThread().getContextClassLoader());
            }
            classes.add(clazz);
        }

        return classes;
    }
}
