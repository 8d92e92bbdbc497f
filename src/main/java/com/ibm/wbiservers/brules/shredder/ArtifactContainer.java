package com.ibm.wbiservers.brules.shredder;

import com.ibm.bpmspi.governance.application.model.IModule;
import com.ibm.wbiservers.common.repository.ArtifactID;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.lifecycle.shredder.ApplicationShredderContext;
import com.ibm.ws.lifecycle.shredder.ArtifactInfo;
import com.ibm.ws.lifecycle.shredder.ArtifactShredderContext;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;

import java.io.IOException;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Sorts the business rules artifacts of one application archive by type and remembers the module
 * name from its sca.module file. Artifacts of other types are skipped, apart from sca.module.
 */
public class ArtifactContainer
{
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2008.";
	
	//Class name for logging purposes.
	private static final String CLASS_NAME = ArtifactContainer.class.getName();
	
	//Logger for logging purposes.
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
	
	// Data structure to hold all artifacts in the application archive
	protected Hashtable<ArtifactID,BRulesArtifactInfo> allArtifacts = null;
	
	//Each of the lists below holds the subset of the business rules artifacts
	//in the application archive that have one particular artifact type.
	protected List<BRulesArtifactInfo> brgs = new ArrayList<BRulesArtifactInfo>(10);
	protected List<BRulesArtifactInfo> brgts = new ArrayList<BRulesArtifactInfo>(10);
	protected List<BRulesArtifactInfo> rulesets = new ArrayList<BRulesArtifactInfo>(20);
	protected List<BRulesArtifactInfo> dtables = new ArrayList<BRulesArtifactInfo>(20);
	
	protected String scaModuleName = null;
	protected IModule scaModule = null;
	protected ApplicationShredderContext context = null;
	
    /**
     * The context must be an ApplicationShredderContext, or the cast at the end throws
     * ClassCastException. That cast runs after the loop, so a wrong type only fails once every
     * artifact has been read.
     */
    public ArtifactContainer(List<ArtifactInfo> artifacts,
			                 ArtifactShredderContext context) throws Exception
	{
    	final String methodName = "ArtifactContainer(artifacts, context)";
    	logger.entering(CLASS_NAME, methodName);
    	
    	allArtifacts = new Hashtable<ArtifactID,BRulesArtifactInfo>(artifacts.size());
    	// This replaces the list already created by the field initializer, so brgs starts empty
    	// like the other lists.
    	brgs = new ArrayList<BRulesArtifactInfo>(10);
    	
		for(ArtifactInfo artifactInfo : artifacts)
		{
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Processing artifact {0}.", artifactInfo.getFileName());
			// A business rules artifact whose type is none of BRG, BRGT, DTABLE or RULESET is
			// still stored in allArtifacts and is found by getArtifact, but it is in no typed
			// list.
			if(BRulesArtifactShredder.isBRulesArtifactType(artifactInfo.getArtifactType()))
			{
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is a business rules artifact - creating BRulesArtifactInfo object.");
				//Build a new BRulesArtifactInfo object from the ArtifactInfo object.
				BRulesArtifactInfo bRulesArtifactInfo = new BRulesArtifactInfo(artifactInfo);
	            
				//Add the business rule artifact to the collection of all business rule artifacts
				//represented by the ArtfactID key.
				allArtifacts.put(bRulesArtifactInfo.getArtifactID(), bRulesArtifactInfo);
	            
				//Now split up the artifacts by artifact type.
				if(bRulesArtifactInfo.getArtifactType().equals("BRG"))
				{
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Adding artifact to BRG list.");
					brgs.add(bRulesArtifactInfo);
				}
				else if(bRulesArtifactInfo.getArtifactType().equals("BRGT"))
				{
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Adding artifact to BRGT list.");
					brgts.add(bRulesArtifactInfo);
				}
				else if(bRulesArtifactInfo.getArtifactType().equals("DTABLE"))
				{
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Adding artifact to dtable list.");
					dtables.add(bRulesArtifactInfo);
				}
				else if(bRulesArtifactInfo.getArtifactType().equals("RULESET"))
				{
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Adding artifact to ruleset list.");
					rulesets.add(bRulesArtifactInfo);
				}
			}
			else
			{
				//For the sca.module file among the other artifacts, remember the module name.
				if(artifactInfo.getFileName().endsWith("sca.module")) {
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is the sca.module file.");
					// If more than one file ends in sca.module, the name from the last one wins.
					// If there is none, scaModuleName stays null.
					scaModuleName = getSCAModuleName(artifactInfo);
				}
			}
		}
		
		this.context = (ApplicationShredderContext)context;
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
    public BRulesArtifactInfo getArtifact(ArtifactID id) {
    	return allArtifacts.get(id);
    }
    
    //Return the list of business rule groups in this artifact container.
    public List<BRulesArtifactInfo> getBRGs()
    {
    	return brgs;
    }

    //Return the list of business rule group templates in this artifact container.
    public List<BRulesArtifactInfo> getBRGTs()
    {
    	return brgts;
    }
    
    //Return the list of rulesets in this artifact container.
    public List<BRulesArtifactInfo> getRulesets()
    {
    	return rulesets;
    }
    
    //Return the list of dtables in this artifact container.
    public List<BRulesArtifactInfo> getDTables()
    {
    	return dtables;
    }
    
    //Return the name of the module read from the sca.module file.
    public String getScaModuleName()
    {
    	return scaModuleName;
    }
    
	/**
	 * Returns null when the repository module's name differs from scaModuleName. In that case the
	 * lookup runs again on every call, because only a matching module is cached.
	 */
	public IModule getSCAModuleFromeWSRR()
	{
		final String methodName = "getSCAModuleFromeWSRR";
		logger.entering(CLASS_NAME, methodName);
		try {
			//Lazy loading of the module details from the repository application.
			if(scaModule == null) {
				scaModule = context.getApplication().getRepositoryApplication().getModule();
				
				//The repository module is only used if its name matches the
				//module name from this archive's sca.module file.
				if(!scaModule.getModuleName().equals(scaModuleName))
					scaModule = null;
			}
		} catch (PrivilegedActionException e) {
			FFDCFilter.processException(e, "com.ibm.wbiservers.brules.shredder.ArtifactContainer", "134");
			// The checked exception is wrapped so that callers need not declare it.
			throw new RuntimeException(e);
		}
		logger.exiting(CLASS_NAME, methodName, scaModule);
		return scaModule;
	}
	
	public String getApplicationName()
	{
		return context.getApplication().getName();
	}
	
	/**
	 * Assumes the loaded resource holds a DocumentRoot as its first content. An empty resource
	 * makes get(0) throw IndexOutOfBoundsException.
	 */
	protected String getSCAModuleName(ArtifactInfo artifactInfo) throws IOException
	{
		final String methodName = "getSCAModuleName";
		logger.entering(CLASS_NAME, methodName);
		URI uri = URI.createURI(artifactInfo.getFileName());
		Resource resource = new SCDLResourceFactoryImpl().createResource(uri);
		try {
			CustomizationHelper.privilegedResourceLoad(resource,
					artifactInfo.getArtifactInputStream(), null);
		} catch (PrivilegedActionException pae) {
			FFDCFilter
					.processException(
							pae,
							"com.ibm.wbiservers.brules.shredder.ArtifactContainer.getSCAModuleName",
							"120", this);
			throw new RuntimeException(pae);
		} catch (IOException e) {
			FFDCFilter.processException(e,
					"com.ibm.wbiservers.brules.shredder.ArtifactContainer.getSCAModuleName",
					"123", this);
			throw e;
		}
		DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
		Module scdlModule = docRoot.getModule();
		String result = scdlModule.getName();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}
}
