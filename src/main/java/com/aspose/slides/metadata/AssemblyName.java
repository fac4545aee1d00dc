/*
 * Holds an assembly identity as plain mutable properties (name, public key token, a CultureInfo
 * and a version) and formats them into a display string. Only the no-argument constructor is
 * usable, and instances are filled in through the setters.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.NotSupportedException;

public class AssemblyName {
    public AssemblyName()
    {
    }
    public AssemblyName(String name)
    {
        // Always throws, so a name string cannot be parsed into an instance.
        throw new NotSupportedException();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }
    private String name;

    public String getPublicKeyToken()
    {
        return publicKeyToken;
    }

    public void setPublicKeyToken(String value)
    {
        publicKeyToken = value;
    }
    private String publicKeyToken;

    public com.aspose.ms.System.Globalization.CultureInfo getProcessorArchitecture()
    {
        return processorArchitecture;
    }

    public void setProcessorArchitecture(com.aspose.ms.System.Globalization.CultureInfo value)
    {
        processorArchitecture = value;
    }

    /**
     * Starts as the default culture, and toString does not read this field.
     */
    private com.aspose.ms.System.Globalization.CultureInfo processorArchitecture = com.aspose.ms.System.Globalization.CultureInfo.getDefault();

    public com.aspose.ms.System.Version getVersion()
    {
        return version;
    }

    public void setVersion(com.aspose.ms.System.Version value)
    {
        version = value;
    }

    private com.aspose.ms.System.Version version;

    /// <summary>
    /// For now just a pseudo representation of assembly name
    /// </summary>
    public String toString()
    {
        // Culture is always written as the literal neutral, whatever culture is stored, so only
        // the name, version and token change the output.
        return com.aspose.ms.System.StringHelper.format("{0}, Version={1}, Culture={2}, PublicKeyToken={3}", new Object[]{name, version, "neutral", publicKeyToken});
    }
}
