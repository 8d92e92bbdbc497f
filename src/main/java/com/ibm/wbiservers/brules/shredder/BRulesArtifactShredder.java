/*
 * Entry point that takes a batch of artifacts and runs one handler per business rules artifact.
 * shred wraps the list in an ArtifactContainer and creates one CreatedObjectContainer, then passes
 * both, with the repository session, to every handler so they share lookups and created objects.
 * The type constants name the four artifact kinds, and isBRulesArtifactType is the check
 * BRulesArtifactInfo applies before loading.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.ws.lifecycle.shredder.ArtifactInfo;
import com.ibm.ws.lifecycle.shredder.ArtifactShredder;
import com.ibm.ws.lifecycle.shredder.ArtifactShredderContext;

import java.util.List;
import java.util.logging.Logger;

/**
 * The business rules shredder, which is the main entry point for the
 * Shredder PI. This PI is used to populate WSRR for business rules.
 */
public class BRulesArtifactShredder implements ArtifactShredder {
    public static final String COPYRIGHT =
        "Copyright Acme Software 2008."; //$NON-NLS-1$

    public static final String ARTIFACT_TYPE_BRG   = "BRG"; //$NON-NLS-1$
    public static final String ARTIFACT_TYPE_BRGT  = "BRGT"; //$NON-NLS-1$
    public static final String ARTIFACT_TYPE_RULESET  = "RULESET"; //$NON-NLS-1$
    public static final String ARTIFACT_TYPE_DTABLE  = "DTABLE"; //$NON-NLS-1$
    
    /**
     * Holds the four type constants; isBRulesArtifactType searches this array.
     */
    public static final String[] ARTIFACT_TYPES = { ARTIFACT_TYPE_BRG,
        ARTIFACT_TYPE_BRGT, ARTIFACT_TYPE_RULESET, ARTIFACT_TYPE_DTABLE };

    private final static String CLASS_NAME =
        BRulesArtifactShredder.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

    /**
     * Order matters: BRGTs first, then BRGs, then rulesets and decision tables, so later handlers
     * can find the objects that earlier ones put in createdObjs. Any exception stops the whole
     * run.
     */
    public void shred(List<ArtifactInfo> artifacts,
                      RepositorySession repSession,
                      ArtifactShredderContext context)
        throws Exception {
        final String methodName = "shred"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName);

        // One container and one created-object registry per call; nothing is kept between calls.
        ArtifactContainer container = new ArtifactContainer(artifacts, context);
        CreatedObjectContainer createdObjs = new CreatedObjectContainer();
        
        List<BRulesArtifactInfo> brgts = container.getBRGTs();
        for (BRulesArtifactInfo brgtInfo : brgts) {
            // Each handler is built for a single artifact and used for one process call.
            BRGTArtifactHandler brgtHandler =
                new BRGTArtifactHandler(brgtInfo, container, repSession, createdObjs);
            brgtHandler.process();
        }
        
        List<BRulesArtifactInfo> brgs = container.getBRGs();
        for (BRulesArtifactInfo brgInfo : brgs) {
            BRGArtifactHandler brgHandler =
                new BRGArtifactHandler(brgInfo, container, repSession, createdObjs);
            brgHandler.process();
        }
        
		List<BRulesArtifactInfo> rulesets = container.getRulesets();
		for (BRulesArtifactInfo ruleSetInfo : rulesets) {
			RuleSetArtifactHandler ruleSetHandler = new RuleSetArtifactHandler(ruleSetInfo,
			        container, repSession, createdObjs);
			ruleSetHandler.process();
		}
        
		List<BRulesArtifactInfo> dtables = container.getDTables();
		for (BRulesArtifactInfo dtableInfo : dtables) {
        	DecisionTableArtifactHandler dtableHandler = new DecisionTableArtifactHandler(dtableInfo,
        	        container, repSession, createdObjs);
        	dtableHandler.process();
		}
		
        logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * Case-insensitive membership test: brgt and Brg return true, XSD returns false, and null
     * returns false because equalsIgnoreCase(null) is false.
     */
    public static boolean isBRulesArtifactType(String type) {
        boolean result = false;
        for (String brulesType : ARTIFACT_TYPES) {
            if (brulesType.equalsIgnoreCase(type)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
