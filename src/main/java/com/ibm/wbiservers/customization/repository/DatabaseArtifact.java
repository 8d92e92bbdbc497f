package com.ibm.wbiservers.customization.repository;

import com.ibm.wbiservers.common.repository.IDatabaseArtifact;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.customization.repository.impl.ArtifactBytes;
import com.ibm.wbit.br.core.model.DocumentRoot;

import org.eclipse.emf.ecore.EObject;

/**
 * This class represents an artifact originating from the database.
 * It provides the routines needed to get the artifact EMF, add appropriate
 * runtime data, and so forth.
 */
public class DatabaseArtifact implements IDatabaseArtifact {
    private static final long serialVersionUID = 4494068765077124317L;

    /* The decorated byte array where all info about the artifact is stored. */
    private ArtifactBytes artifactBytes = null;

    /**
     * Constructor.
     * 
     * @param artifactBytes
     *            The byte array where all info about the artifact is stored.
     */
    public DatabaseArtifact(ArtifactBytes artifactBytes) {
        this.artifactBytes = artifactBytes;
    }

    @Override
    public String getType() {
        return artifactBytes.getType();
    }

    /**
     * Gets the artifact EMF. The EMF is unwrapped if needed, then the runtime
     * data is added.
     * 
     * @return The artifact EMF
     */
    @Override
    public EObject getEmf() throws UnsupportedArtifactVersionException {
        EObject emf = null;
        // Unwrapping must come first so the runtime data is attached to the rule logic itself
        // rather than to the DocumentRoot around it.
        emf = unwrapDocRootIfNeeded(artifactBytes.getEmf());
        // Throws RepositoryRuntimeException when the unwrapped object is not one of the artifact
        // types that fillInRuntimeData recognizes.
        Utils.fillInRuntimeData(emf, artifactBytes);
        return emf;
    }

    @Override
    public long getTimestamp() {
        return artifactBytes.getTimestamp();
    }

    @Override
    public String getBackingClassName() {
        return artifactBytes.getBackingClassName();
    }

    @Override
    public String getFileName() {
        return artifactBytes.getFileName();
    }

    @Override
    public String getCharEncoding() {
        return artifactBytes.getCharEncoding();
    }

    @Override
    public String getName() {
        return artifactBytes.getName();
    }

    @Override
    public String getTargetNameSpace() {
        return artifactBytes.getTargetNameSpace();
    }

    @Override
    public String getComponentName() {
        return artifactBytes.getComponentName();
    }

    @Override
    public String getComponentTns() {
        return artifactBytes.getComponentTns();
    }

    @Override
    public String getApplicationName() {
        return artifactBytes.getApplicationName();
    }

    @Override
    public String getScaComponentName() {
        return artifactBytes.getScaComponentName();
    }

    @Override
    public String getScaModuleName() {
        return artifactBytes.getScaModuleName();
    }

    /**
     * There are some cases where the persisted artifact will be a DocumentRoot,
     * which we must unwrap to get at the actual artifact.
     * 
     * @param artifact
     *            The DocumentRoot to possibly be unwrapped
     * @return Either the RuleLogic object or whatever was passed in
     */
    private EObject unwrapDocRootIfNeeded(EObject artifact) {
        EObject eObjToReturn = artifact;

        // Any object that is not a DocumentRoot is returned unchanged.
        if (artifact instanceof DocumentRoot) {
            DocumentRoot docRoot = (DocumentRoot) artifact;
            eObjToReturn = docRoot.getRuleLogic();
        }
        return eObjToReturn;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": artifactBytes = "
                + artifactBytes.toString();
    }
}
