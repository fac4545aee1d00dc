/*
 * An exception for a type that failed to load, which can carry a type name and an assembly name.
 * When a type name is set, getMessage builds its text from those two values. Otherwise it returns
 * the message given to the superclass.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.SystemException;

/// <summary>The exception that is thrown when a failure occurs while attempting to load a type.</summary>
public class TypeLoadException extends SystemException
{
    private String typeName  ;
    private String assemblyName  ;

    public TypeLoadException()    
    {        
        super("A type load exception has occurred.")      ;
    }

    public TypeLoadException(String message)
    {                    
        super(message);     
    }

    public TypeLoadException(String message, ImageFormatException innerException)        
    {        
        super(message, innerException);            
    }

    /**
     * Chains to the no-argument constructor, so the superclass holds the default text. That text
     * is shown only while typeName stays null.
     */
    TypeLoadException(String typeName, String assemblyName) {
        this();
        this.typeName = typeName;
        this.assemblyName = assemblyName;
    }

    public String getMessage() {
        if (typeName == null)
            return super.getMessage();
        // A null or empty assembly name leaves out the "from assembly" clause. For example,
        // typeName "Foo" with assembly "" gives "Could not load type 'Foo'.".
        if (assemblyName == null || StringHelper.equals(assemblyName, StringHelper.EMPTY))
            return StringHelper.format("Could not load type '{0}'.", new Object[]{typeName});
        else
            return StringHelper.format("Could not load type '{0}' from assembly '{1}'.", new Object[]{typeName, assemblyName});
    }

    public String getTypeName() {
        // Returns the empty string rather than null when no type name was given.
        return (typeName == null) ? StringHelper.EMPTY : typeName;
    }
}
