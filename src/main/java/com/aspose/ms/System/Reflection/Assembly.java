package com.aspose.ms.System.Reflection;

/**
 * The assembly of the runtime types: one for the whole library, named after its code source.
 */
public class Assembly {
    private static Assembly executingAssembly;

    private final String fullName;

    protected Assembly(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The assembly that holds this library's classes, created on first call and reused.
     */
    public static synchronized Assembly getExecutingAssembly() {
        if (executingAssembly == null) {
            String name = "com.aspose.ms";
            java.security.CodeSource source = Assembly.class.getProtectionDomain().getCodeSource();
            if (source != null && source.getLocation() != null) {
                String path = source.getLocation().getPath();
                if (path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                String file = path.substring(path.lastIndexOf('/') + 1);
                if (file.endsWith(".jar")) {
                    name = file.substring(0, file.length() - 4);
                }
            }
            executingAssembly = new Assembly(name + ", Version=0.0.0.0, Culture=neutral, PublicKeyToken=null");
        }
        return executingAssembly;
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public String toString() {
        return fullName;
    }
}
