/*
 * Loads one business rules artifact into an EMF object and records identifying data about it. The
 * constructor checks the type against the shredder's type list, picks an EMF resource factory by
 * type, loads the artifact stream through CustomizationHelper.privilegedResourceLoad and takes the
 * first root object of the resource. From that object it reads the target namespace and name and
 * builds an ArtifactID from type, namespace and name; it also keeps the artifact's raw XML text.
 * Load failures are logged and rethrown as BRulesArtifactShredderException, so a constructed
 * instance holds a loaded object.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.repository.ArtifactID;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.lifecycle.shredder.ArtifactInfo;

import java.io.IOException;
import java.io.InputStream;
import java.security.PrivilegedActionException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * This is a common base class in the business rules shredder
 * that holds the EMF object for an artifact and other bits
 * of extracted information such as artifactType, file name,
 * target name space, and name.
 *
 * Note that the way this class is implemented, whenever we
 * load an artifact of different types, we are going to return the
 * object as an EOBject and leave it to the clients of this class
 * to cast it to some more precise type.
 */
public class BRulesArtifactInfo {
    public static final String COPYRIGHT =
        "Copyright Acme Software 2008."; //$NON-NLS-1$

    private final static String CLASS_NAME =
        BRulesArtifactInfo.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

    /**
     * Localized messages; the ArtifactLoadingError pattern is formatted with the artifact's file
     * name.
     */
    private static ResourceBundle resourceBundle =
        ResourceBundle.getBundle("com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

    protected EObject emfObject = null;
    protected String fileName = null;
    protected String artifactType = null;
    protected String targetNameSpace = null;
    protected String name = null;
    /**
     * Built once in the constructor; the setters below do not rebuild it.
     */
    protected ArtifactID artifactID = null;
    
    // Original XML text of the artifact
    private String xMLString;

    /**
     * Throws before any loading when the type is not one of the shredder's types; that check
     * ignores case.
     */
    public BRulesArtifactInfo(ArtifactInfo artifactInfo)
            throws BRulesArtifactShredderException {
        final String methodName = "BRulesArtifactInfo(ArtifactInfo)"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName);

        // Set artifact type
        String artifactType = artifactInfo.getArtifactType();
        if (!BRulesArtifactShredder.isBRulesArtifactType(artifactType)) {
            throw new BRulesArtifactShredderException("Artifact type " + //$NON-NLS-1$
                    artifactType + " is not the type of a business rules artifact."); //$NON-NLS-1$
        }
        this.artifactType = artifactType;

        // Load artifact
        Resource xmlResource =
            createResource(URI.createURI(artifactInfo.getFileName()), this.artifactType);
        try {
            
        // The XML text comes from the ArtifactInfo separately from the input stream that is parsed
        // next.
        xMLString =   artifactInfo.getXMLString();
            
            InputStream artifactInputStream =
                artifactInfo.getArtifactInputStream();
            CustomizationHelper.privilegedResourceLoad(xmlResource, artifactInputStream, null);
        } catch (Resource.IOWrappedException iowe) {
            // IOWrappedException is caught first because it extends IOException; all three
            // handlers report to FFDC, log at SEVERE with the file name and wrap the cause in the
            // checked exception.
            FFDCFilter.processException(iowe, CLASS_NAME + "." + methodName, "86", this); //$NON-NLS-1$ //$NON-NLS-2$
            String message = MessageFormat.format(resourceBundle.getString("ArtifactLoadingError"), //$NON-NLS-1$
                    artifactInfo.getFileName());
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, message, iowe);
            throw new BRulesArtifactShredderException(iowe);
        } catch (IOException ioe) {
            FFDCFilter.processException(ioe, CLASS_NAME + "." + methodName, "91", this); //$NON-NLS-1$ //$NON-NLS-2$
            String message = MessageFormat.format(resourceBundle.getString("ArtifactLoadingError"), //$NON-NLS-1$
                    artifactInfo.getFileName());
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, message, ioe);
            throw new BRulesArtifactShredderException(ioe);
        } catch (PrivilegedActionException pae) {
            FFDCFilter.processException(pae, CLASS_NAME + "." + methodName, "97", this); //$NON-NLS-1$ //$NON-NLS-2$
            String message = MessageFormat.format(resourceBundle.getString("ArtifactLoadingError"), //$NON-NLS-1$
                    artifactInfo.getFileName());
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, message, pae);
            throw new BRulesArtifactShredderException(pae);
        }
        // The loaded resource must have at least one root object; only the first is used.
        emfObject = xmlResource.getContents().get(0);
        emfObject = ShredderUtilities.unwrapDocRootIfNeeded(emfObject);

        fileName = artifactInfo.getFileName();
        targetNameSpace = ShredderUtilities.getTargetNamespace(emfObject);
        name = ShredderUtilities.getName(emfObject);
        // The ID is keyed on type, target namespace and name; the file name is not part of it.
        artifactID = new ArtifactID(artifactType, targetNameSpace, name);

        logger.exiting(CLASS_NAME, methodName);
    }

    public EObject getEmfObject() {
        return emfObject;
    }

    /**
     * Replacing the object does not refresh targetNameSpace, name or artifactID.
     */
    public void setEmfObject(EObject emfObject) {
        this.emfObject = emfObject;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Only the stored file name changes; derived fields keep their constructor values.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getArtifactType() {
        return artifactType;
    }

    public String getTargetNameSpace() {
        return targetNameSpace;
    }

    public String getName() {
        return name;
    }

    public ArtifactID getArtifactID() {
        return artifactID;
    }

    /**
     * Returns the upper-cased text after the last dot; for example, rules/Pricing.brgt gives BRGT
     * and a.b.brg gives BRG, and a name with no dot gives null.
     */
    protected String determineArtifactType(String fileName) {
        String fileExtension = null;
        int lastDotIndex = fileName.lastIndexOf('.');
        if (lastDotIndex < 0) {
            return null;
        }
        fileExtension = fileName.substring(lastDotIndex + 1);
        return fileExtension.toUpperCase();
    }

    /**
     * Chooses the resource factory by exact match on the type constants. BRG and BRGT each have
     * their own factory, RULESET and DTABLE share ModelResourceFactoryImpl, and any other type
     * gets a generic XML resource plus a FINER log entry.
     */
    protected Resource createResource(URI uri, String type) {
        final String methodName = "createResource"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName);
        if (type.equals(BRulesArtifactShredder.ARTIFACT_TYPE_BRG)) {
            logger.exiting(CLASS_NAME, methodName);
            return new BrgResourceFactoryImpl().createResource(uri);
        } else if (type.equals(BRulesArtifactShredder.ARTIFACT_TYPE_BRGT)) {
            logger.exiting(CLASS_NAME, methodName);
            return new BrgtResourceFactoryImpl().createResource(uri);
        } else if (type.equals(BRulesArtifactShredder.ARTIFACT_TYPE_DTABLE)) {
        	logger.exiting(CLASS_NAME, methodName);
        	return new ModelResourceFactoryImpl().createResource(uri);
        } else if (type.equals(BRulesArtifactShredder.ARTIFACT_TYPE_RULESET)) {
        	logger.exiting(CLASS_NAME, methodName);
        	return new ModelResourceFactoryImpl().createResource(uri);
        } else {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Unrecognized artifact type: {0}", type); //$NON-NLS-1$
            logger.exiting(CLASS_NAME, methodName);
            return new XMLResourceFactoryImpl().createResource(uri);
        }
    }

	/**
	 * Returns the text captured in the constructor, which handlers use to build XML artifact
	 * entities.
	 */
	public String getXMLString() {
		return xMLString;
	}
}
