/*
 * Acts as one shared assembly object that opens resources as in-memory streams, finds resource
 * directories on the class path and answers attribute queries through AttributeSupport. When
 * opening a resource, IOException is reported through ErrorReporter and null is returned instead
 * of an exception. Type enumeration and resolution throw NotSupportedException, and getType and
 * the resolveType overloads lead into those methods.
 */
package com.aspose.slides.metadata;

import com.aspose.slides.dotnet.runtime.TypeOps;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Type;
import com.aspose.slides.dotnet.system.diagnostics.ErrorReporter;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.dotnet.system.io.ByteStreamHandle;
import com.aspose.slides.dotnet.system.io.TypeNotFoundException;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;

public class RuntimeAssembly implements EmptyStroke
{
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the way
     * to obtain it.
     */
    private static RuntimeAssembly instance = new RuntimeAssembly();
    
    @SuppressWarnings("unused")
	private RuntimeAssembly()
    {
    }

    public static RuntimeAssembly getInstance()
    {
        return instance;
    }
    
    /**
     * Answer a ByteStreamHandle wrapping a resource in the assembly.
     */
    public ByteStreamHandle openResource(String resourceName)
    {
        try
        {
            // Uses the current thread's context class loader, which can differ from the class's
            // own loader that getResourceFile uses.
            return MemoryStream.open(Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceName));
        }
        catch (IOException e)
        {
            ErrorReporter.reportError(e);
            return null;
        }
    }

    public ByteStreamHandle openResourceFrom(Type T, String resourceName)
    {
        try
        {
            // Class.getResourceAsStream resolves a name without a leading slash relative to that
            // class's package, and a name with a leading slash from the class-path root.
            return MemoryStream.open(T.getRuntimeClass().getResourceAsStream(resourceName));
        }
        catch (IOException e)
        {
            ErrorReporter.reportError(e);
            return null;
        }
    }

    public File getResourceFile(String resourceName) throws URISyntaxException
    {
        // File(URI) accepts only an absolute hierarchical file: URI, so a resource packed inside a
        // jar leads to IllegalArgumentException, and a malformed URL string raises
        // URISyntaxException to the caller.
        return new File(new URI(getClass().getClassLoader().getResource(resourceName).toString()));
    }

    /**
     * Answer the file part of every URL found for the resource directory.
     */
    public String[] listResourceDirectories()
    {
        // The linked set keeps the order in which the loader reports entries and drops repeated
        // file parts, so each path appears once.
        LinkedHashSet<String> out = new LinkedHashSet<String>();

        try
        {
            Enumeration<URL> en = Thread.currentThread().getContextClassLoader().getResources("com/aspose/metadata/resources/");
            
            while (en.hasMoreElements())
            {
                // An error on one URL is reported and skipped so the remaining entries are still
                // collected; if getResources itself fails, the outer catch leaves an empty array.
                try
                {
                    URL next = en.nextElement();
                    out.add(next.getFile());
                }
                catch (Exception e)
                {
                    ErrorReporter.reportError(e);
                }
            }
        }
        catch (Exception e)
        {
            ErrorReporter.reportError(e);
        }

        return out.toArray(new String[out.size()]);
    }
    
    public AssemblyName getModuleInfo()
    {
        throw new NotSupportedException();
    }

    public String getRuntimeName()
    {
        return "MS";
    }

    public TypeInfoBase[] getTypes()
    {
        throw new NotSupportedException();
    }

    public TypeInfoBase getType(String name)
    {
        if (name == null)
            throw new ArgumentNullException();
        // Null and empty names are rejected first. Because getTypes throws NotSupportedException
        // here, any other name ends there; otherwise the loop would return the first exact,
        // case-sensitive match or throw TypeNotFoundException.
        if ("".equals(name))
            throw new ArgumentException();
        for (TypeInfoBase t : getTypes())
        {
            if (t.getName().equals(name))
                return t;
        }

        throw new TypeNotFoundException();
    }

    static Class objectClass;

    public Object[] getCustomAttributes(boolean inherit)
    {
        Class componentClass;
        // Object's Class is derived once from an empty array and cached; its array type is the
        // filter passed to AttributeSupport.fetchAttributes.
        if ((componentClass = objectClass) == null)
        {
            componentClass = new Object[0].getClass().getComponentType();
            objectClass = (componentClass);
        }
        return AttributeSupport.fetchAttributes(this, TypeOps.arrayOf(componentClass));
    }

    static Class attributeClass;

    public Object[] getCustomAttributesByType(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        Type type = attributeType.getResolved();
        Class componentClass;
        if ((componentClass = attributeClass) == null)
        {
            componentClass = new RuntimeAttribute[0].getClass().getComponentType();
            attributeClass = (componentClass);
        }
        RuntimeAttribute attributeTypeConstant = (RuntimeAttribute) TypeOps.resolve(type, componentClass);
        if (attributeTypeConstant == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        return AttributeSupport.fetchAttributes(this, attributeTypeConstant);
    }

    public boolean isAttributeDefined(Type attributeType, boolean inherit)
    {
        throw new NotSupportedException();
    }

    public Type[] getDeclaredTypes()
    {
        throw new NotSupportedException();
    }

    public Type[] getExportedTypes()
    {
        throw new NotSupportedException();
    }

    public Type resolveType(String name, boolean throwOnError, boolean ignoreCase)
    {
        throw new NotSupportedException();
    }

    public Type resolveTypeName(String typeName, boolean throwOnError)
    {
        // Both overloads forward with ignoreCase false, so they end in the same
        // NotSupportedException as resolveType.
        return resolveType(typeName, throwOnError, false);
    }

    public Type resolveTypeSimple(String typeName)
    {
        return resolveType(typeName, false, false);
	}
}
