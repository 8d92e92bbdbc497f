package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.PrivilegedActionException;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.FeatureNotFoundException;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * Java bean to bundle data for a given Business Integration artifact.
 */
public class ArtifactBytes implements Serializable
{
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2007.";

    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = -2591464732346304697L;

    /**
     * The fully qualified name of this class, for logging.
     */
    private static final String CLASS_NAME = ArtifactBytes.class.getName();

    /**
     * The logger to use for logging.
     */
    private static Logger logger = Logger.getLogger(
        CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    /**
     * The target namespace of the artifact.
     */
    private String targetNameSpace = null;

    /**
     * The name of the artifact.
     */
    private String name = null;

    /**
     * The type of the artifact.
     */
    private String type = null;

    /**
     * The name of the object in the module that backs this artifact
     * as a resource.
     */
    private String fileName = null;

    /**
     * The name of the backing class of the artifact.
     */
    private String backingClassName = null;

    /**
     * The bytes comprising the artifact.
     */
    private byte[] bytes = null;

    /**
     * The last update timestamp for this artifact.
     */
    private long timestamp = 0;

    /**
     * The character encoding of the artifact.
     */
    private String charEncoding = null;

    /**
     * The name of the EAR file or WAR file that contains the BOM archive
     * that contains the artifact.
     */
    private String applicationName = null;

    /**
     * The namespace of the component to which this artifact is scoped,
     * or null if it is not scoped to a component.
     */
    private String componentTns = null;

    /**
     * The name of the component to which this artifact is scoped,
     * or null if it is not scoped to a component.
     */
    private String componentName = null;
    
    /**
     * The name of the SCA module to which this artifact is scoped,
     * or null if it is not scoped to an SCA module.
     */
    private String scaModuleName = null;

    /** 
     * The name of the SCA component to which this artifact is scoped,
     * or null if it is not scoped to an SCA component.
     */
    private String scaComponentName = null;

    /**
     * Assigning constructor.
     * 
     * @param type The type of artifact this is (i.e, BRG).
     * @param targetNameSpace The target namespace to which this artifact belongs.
     * @param name The name of the artifact. 
     */
    public ArtifactBytes(String type, String targetNameSpace, String name)
    {
        // Only type, namespace and name are set here; bytes stay null until setBytes or
        // setBytesFromEmf is called, and getEmf needs them.
        super();
        this.type = type;
        this.targetNameSpace = targetNameSpace;
        this.name = name;
    }

    /**
     * @return The bytes that comprise this artifact.
     */
    public byte[] getBytes()
    {
        return bytes;
    }

    /**
     * @return The type of artifact that these bytes represent.
     */
    public String getType()
    {
        return type;
    }

    /**
     * Sets the bytes that comprise this artifact.
     * 
     * @param bytes The bytes that comprise this artifact.
     */
    public void setBytes(byte[] bytes)
    {
        this.bytes = bytes;
    }

    /** 
     * Sets the emf object for this artifact, translating it to a byte[].
     * @param artifactEmf EMF representing the artifact.
     */
    public void setBytesFromEmf(EObject artifactEmf) 
    {
        final String methodName = "setBytesFromEmf";
        logger.entering(CLASS_NAME, methodName);

        // Create a resource to hold the artifact, and put the artifact in it.
        Resource xmlResource = createResource(URI.createURI(this.targetNameSpace + this.name));
        // Adding the object to this resource moves it out of any resource that already contains
        // it, so the caller's model is changed as a side effect.
        xmlResource.getContents().add(artifactEmf);

        // Store everything in utf-8.
        ((XMLResource) xmlResource).setEncoding("utf-8");
        
        // The stream is in memory, so its size is bounded only by the heap; large artifacts are
        // later split by ByteStoreOverflowHelper.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        
        try
        {
            // Save the resource to a stream.
            try 
            {
                // Saving runs through the privileged helper; a failure there surfaces as
                // PrivilegedActionException, which is rethrown unchecked after logging.
                CustomizationHelper.privilegedResourceSave(xmlResource, stream, null);
            } 
            catch (PrivilegedActionException pae)
            {
                FFDCFilter.processException(
                        pae, "com.ibm.wbiservers.customization.repository.impl.ArtifactBytes.setBytesFromEmf", "45", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
                    "RepositoryError", pae);
                throw new RepositoryRuntimeException(pae);
            }
            // Bytes and encoding are assigned only after a successful save, so a failed save
            // leaves the previous values in place.
            this.bytes = stream.toByteArray();
            // The encoding is read back from the resource so that charEncoding always matches the
            // bytes just written.
            this.charEncoding = ((XMLResource) xmlResource).getEncoding();

            // Decoding the whole artifact into a String is costly, so it is done only when FINER
            // logging is on.
            if (logger.isLoggable(WsLevel.FINER))
            {
                String artifactContents = null;
                // An unknown charEncoding throws UnsupportedEncodingException, an IOException,
                // which the outer catch turns into RepositoryRuntimeException.
                artifactContents = new String(bytes, charEncoding);
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
                    "Artifact contents: {0}", artifactContents);
            }

            // Exit is logged only on success; both failure paths throw without it.
            logger.exiting(CLASS_NAME, methodName);
        }
        catch (IOException e)
        {
            FFDCFilter.processException(
                    e, "com.ibm.wbiservers.customization.repository.impl.ArtifactBytes.setBytesFromEmf", "177", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                "RepositoryError", e);
            throw new RepositoryRuntimeException(e);
        }
        
    } // setBytesFromEmf()

    /**
     * This method returns an EMF representation of this artifact.
     * 
     * @return An EMF representation of this artifact.
     * @throws UnsupportedArtifactVersionException if this EObject cannot be processsed with an older
     * version (with a different feature map) than its particular version
     */
    public EObject getEmf() throws UnsupportedArtifactVersionException
    {
        final String methodName = "getEmf";
        logger.entering(CLASS_NAME, methodName);

        // Create a resource of the right type and load the bytes into it.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(this.bytes);
        Resource xmlResource = createResource(URI.createURI(this.targetNameSpace + this.name));
        try 
        {
            CustomizationHelper.privilegedResourceLoad(xmlResource, inputStream, null);
            
        } 
        catch (Resource.IOWrappedException wrappedException) 
        {
            // A missing feature means the bytes were written with features this model does not
            // know, so this is reported as a checked version error rather than a repository
            // failure.
            if (wrappedException.getCause() instanceof FeatureNotFoundException)
                throw new UnsupportedArtifactVersionException(wrappedException); 
    
            FFDCFilter.processException(wrappedException,
                                        "com.ibm.wbiservers.customization.repository.impl.ArtifactBytes.getEmf",
                                        "199", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                        "RepositoryError", wrappedException);
            throw new RepositoryRuntimeException(wrappedException);
        }
        catch (IOException e) 
        {       
            // This catch must stay after the IOWrappedException catch, which is its subclass, or
            // that branch becomes unreachable.
            FFDCFilter.processException(e,
                                        "com.ibm.wbiservers.customization.repository.impl.ArtifactBytes.getEmf",
                                        "199", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                        "RepositoryError", e);
            throw new RepositoryRuntimeException(e);
        } 
        catch (PrivilegedActionException e1)
        {
        	FFDCFilter.processException(e1,
        								"com.ibm.wbiservers.customization.repository.impl.ArtifactBytes.getEmf",
                                        "250", this);
        	logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                        "PrivilegedActionException", e1);
            throw new RepositoryRuntimeException(e1);
        }

        logger.exiting(CLASS_NAME, methodName);
        // Only the first root object is returned; any further roots in the bytes are ignored, and
        // an empty resource throws IndexOutOfBoundsException.
        return xmlResource.getContents().get(0);
    }

    /**
     * This method sets the timestamp, filename, backingClassName,
     * charEncoding, applicationName, componentTns, componentName,
     * scaModuleName and scaComponentName based on the data in a ByteStore row.
     * 
     * @param row The row from which the data should be fetched.
     */
    public void setFieldsFromRow(ByteStoreRow row)
    {
        // Every field listed is overwritten, including with null, so a row without a value clears
        // the existing one.
        this.timestamp = row.getTimestamp();
        this.fileName = row.getFileName();
        this.backingClassName = row.getBackingClassName();
        this.applicationName = row.getApplicationName();
        this.charEncoding = row.getCharEncoding();
        this.componentTns = row.getComponentTns();
        this.componentName = row.getComponentName();
        this.scaModuleName = row.getScaModuleName();
        this.scaComponentName = row.getScaComponentName();
    }
    
    /**
     * This method sets the fileName, backingClassName, applicationName,
     * componentTns, componentName, scaModuleName and scaComponentName based on the 
     * data in an ArtifactInfo object.
     * 
     * @param info The ArtifactInfo from which the data should be fetched.
     */
    public void setFieldsFromArtifactInfo(ArtifactInfo info)
    {
        // Timestamp and charEncoding are left unchanged here, unlike setFieldsFromRow; null values
        // in info overwrite existing ones.
        this.fileName = info.fileName;
        this.backingClassName = info.backingClassName;
        this.applicationName = info.applicationName;
        this.componentTns = info.componentTns;
        this.componentName = info.componentName;
        this.scaModuleName = info.scaModuleName;
        this.scaComponentName = info.scaComponentName;
    }
    
    /** 
    * @return Returns the timestamp.
     */
    public long getTimestamp()
    {
        return timestamp;
    }
    /** 
    * @param timestamp The timestamp to set.
     */
    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }
    /** 
    * @return Returns the backingClassName.
     */
    public String getBackingClassName()
    {
        return backingClassName;
    }
    /** 
    * @param backingClassName The backingClassName to set.
     */
    public void setBackingClassName(String backingClassName)
    {
        this.backingClassName = backingClassName;
    }
    /** 
    * @return Returns the fileName.
     */
    public String getFileName()
    {
        return fileName;
    }
    /** 
    * @param fileName The fileName to set.
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    /** 
    * @return Returns the charEncoding.
     */
    public String getCharEncoding()
    {
        return charEncoding;
    }

    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return Returns the targetNameSpace.
     */
    public String getTargetNameSpace()
    {
        return targetNameSpace;
    }

    /**
     * This method returns the componentName. This is the name of the
     * component to which this artifact is attached, or null if this
     * artifact is not attached to a component.
     * 
     * @return returns the componentName.
     */
    public String getComponentName()
    {
        return this.componentName;
    }
    
    /**
     * This method sets the componentName. This is the name of the component 
     * to which this artifact is to be attached. 
     * 
     * @param componentName the componentName to set.
     */
    public void setComponentName( String componentName )
    {
        this.componentName = componentName;
    }
    
    /**
     * This method returns the componentTns. This is the target namespace of the
     * component to which this artifact is attached, or null if this
     * artifact is not attached to a component.
     * 
     * @return returns the componentTns.
     */
    public String getComponentTns()
    {
        return this.componentTns;
    }
    
    /**
     * This method sets the componentTns. This is the target namespace of the 
     * component to which this artifact is to be attached. 
     * 
     * @param componentTns the componentTns to set.
     */
    public void setComponentTns( String componentTns )
    {
        this.componentTns = componentTns;
    }

    /**
     * This method returns the applicationName. This is the name of the
     * EAR file or WAR file that the artifact is attached to. 
     * 
     * @return returns the applicationName.
     */
    public String getApplicationName()
    {
        return this.applicationName;
    }
    
    
    /**
     * This method sets the applicationName. This is the name of the
     * EAR file or WAR file that the artifact is attached to. 
     * 
     * @param applicationName the applicationName to set.
     */
    public void setApplicationName( String applicationName )
    {
        this.applicationName = applicationName;
    }

    /**
     * This method returns the scaComponentName. This is the name of the
     * SCA component that the artifact is attached to. 
     * 
     * @return returns the scaComponentName.
     */
    public String getScaComponentName() 
    {
        return scaComponentName;
    }
    
    
    /**
     * This method sets the scaComponentName. This is the name of the
     * SCA component that the artifact is attached to. 
     * 
     * @param scaComponentName the scaComponentName to set.
     */
    public void setScaComponentName( String scaComponentName )
    {
        this.scaComponentName = scaComponentName;
    }
    
    /**
     * This method returns the scaModuleName. This is the name of the
     * SCA module that the artifact is attached to. 
     * 
     * @return returns the scaModuleName.
     */
    public String getScaModuleName() 
    {
        return scaModuleName;
    }
    
    
    /**
     * This method sets the scaModuleName. This is the name of the
     * SCA module that the artifact is attached to. 
     * 
     * @param scaModuleName the scaModuleName to set.
     */
    public void setScaModuleName( String scaModuleName )
    {
        this.scaModuleName = scaModuleName;
    }
    
    /**
     * This method creates a resource of the appropriate type for the
     * set artifact type, which must have been previously set.
     * 
     * @param uri The uri that identifies the resource.
     * @return The newly created resource.
     */
    private Resource createResource(URI uri)
    {
        final String methodName = "createResource";
        logger.entering(CLASS_NAME, methodName);
        
        // Type matching is exact and case-sensitive; a null type throws NullPointerException.
        if (this.type.equals("BRG"))
        {
            logger.exiting(CLASS_NAME, methodName);
            return (new BrgResourceFactoryImpl()).createResource(uri);
        }
        if (this.type.equals("BRGT"))
        {
            logger.exiting(CLASS_NAME, methodName);
            return (new BrgtResourceFactoryImpl()).createResource(uri);
        }
        // Decision tables and rule sets share the same model factory.
        if (this.type.equals("DTABLE"))
        {
            logger.exiting(CLASS_NAME, methodName);
            return (new ModelResourceFactoryImpl()).createResource(uri);
        }
        if (this.type.equals("RULESET"))
        {
            logger.exiting(CLASS_NAME, methodName);
            return (new ModelResourceFactoryImpl()).createResource(uri);
        }
        if (this.type.equals("SEL"))
        {
            logger.exiting(CLASS_NAME, methodName);
            return (new SelResourceFactoryImpl()).createResource(uri);
        }
        if (this.type.equals("SELT"))
        {
            logger.exiting(CLASS_NAME, methodName);
            return (new SeltResourceFactoryImpl()).createResource(uri);
        }
        
        // If we can't find a specific one, go generic.
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
            "Unrecognized artifact type: {0}", type);
        logger.exiting(CLASS_NAME, methodName);
        // Unknown types fall back to a plain XML resource, so loading still works but without a
        // type-specific model.
        return (new XMLResourceFactoryImpl()).createResource(uri);
        
    } // createResource()

    /**
     * @return A String representation of this.
     */
    public String toString()
    {
        // Prints the full object description but leaves out the bytes.
        String representation = getClass().getName() + ": " +
            "type = " + type+
            ", targetNameSpace = " + targetNameSpace;
        representation += 
            ", name = " + name + ", timestamp = " + timestamp + 
            ", fileName = " + fileName;
        representation += ", backingClassName = " + backingClassName + 
            ", charEncoding = " + charEncoding;
        representation += ", applicationName = " + applicationName + 
        	", componentTns = " + componentTns + 
        	", componentName = " + componentName;
        representation += ", scaModuleName = " + scaModuleName + 
        ", scaComponentName = " + scaComponentName;
        return representation;
    }

} // ArtifactBytes
