package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.runtime.codegen.templates.BRGTemplate;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICleanTask;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The entry point into the Business Rules runtime code generator. This code generator will generate Java source that implements
 * each of the business rule artifacts that are present in a module.
 */
public class BusinessRulesRuntimeCodeGenerator implements WBICommonTask, WBICleanTask {
    public final static String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$
    private static final String CLASS_NAME = BusinessRulesRuntimeCodeGenerator.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    /**
     * Entry point called with a Resource object that corresponds to a business rule artifact.
     * 
     * @param resource
     * @param context
     */

    public void execute(Resource resource, WBICommonContext context) {
        final String methodName = "execute(resource, context)"; 
        logger.entering(CLASS_NAME, methodName);
        logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Generating code for business rule artifact {0}.", resource.getURI());

        // An empty or missing contents list is fatal here, unlike in clean, so a rule file that
        // failed to load stops the install instead of silently producing no class.
        List<?> resourceContents = resource.getContents();
        if (resourceContents == null || resourceContents.isEmpty()) {
            logger
                    .logp(WsLevel.FINEST, CLASS_NAME, methodName,
                            "resourceContents list was null or empty - throwing CodeGenRuntimeException to cause the app install to fail.");

            throw new CodeGenRuntimeException("There was a problem loading file " + resource.getURI()
                    + ".  The application was not successfully installed.");
        }

        // Only the first root object is used; any further roots in the resource are ignored.
        EObject eObj = unwrapDocRootIfNeeded((EObject) resourceContents.get(0));
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "eObj is of type {0}", eObj.getClass().getName());
        }

        // Dispatch the code-gen generator according to what the eObj is
        if (eObj instanceof BusinessRuleGroup) {
            BusinessRuleGroup brg = (BusinessRuleGroup)eObj;
            RuntimeGenerationContext genContext = new RuntimeGenerationContext(context);

            // The impl and package names must be set on the BRG before the template runs, since
            // the generated source is built from the BRG model.
            try {
                // Set the implName and package name on the BRG
                brg.setImplName(Util.getTargetClassName(resource,genContext));
                brg.setPackageName(Util.getTargetPackageName(resource,genContext));
            } catch (CodeGenException cge) {
                FFDCFilter.processException(cge, CLASS_NAME + methodName, "65");

                throw new RuntimeException("Error while generating code for resource " + resource.getURI(), cge);
            }

            BRGTemplate generator = new BRGTemplate();
            // The generated source is held in memory and only handed to the context for
            // compilation, not written here.
            String generatedCode = generator.generate(((BusinessRuleGroup) eObj));
            logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "generatedCode = {0}", generatedCode);

            try {
                // In this case, we want to calculate the location of the generated Java file so we can schedule it for
                // compilation.
                String genLocation = genContext.getGenLocation(resource);
                logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "genLocation = {0}", genLocation);

                // Replace the '.' characters in the package with '/'
                String packagePath = genLocation + "/" + Util.getTargetPackageName(resource, genContext).replace('.', '/');
                String javaFileName = Util.getTargetClassName(resource, genContext) + ".java";
                String generatedJavaFile = packagePath + "/" + javaFileName;
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "URI of generated Java file for BRG = {0}", generatedJavaFile);
                }

                // A relative URI is accepted here; a space or other illegal character in the path
                // raises URISyntaxException.
                URI relativeURI = new URI(generatedJavaFile);
                genContext.addFileToCompile(relativeURI, generatedCode);

            } catch (CodeGenException cge) {
                FFDCFilter.processException(cge, CLASS_NAME + methodName, "88");

                throw new RuntimeException("Error while generating code for resource " + resource.getURI(), cge);
            } catch (URISyntaxException e) {
                FFDCFilter.processException(e, CLASS_NAME + methodName, "102");

                throw new RuntimeException("Error while generating code for resource " + resource.getURI(), e);            }
        } else if (eObj instanceof RuleLogic) {
            // Pick the generator according to the kind of rule logic
            RuleLogicCodeGenerator generator = getCodeGenerator((RuleLogic) eObj);
            try {
                generator.generate(resource, (RuleLogic) eObj, new RuntimeGenerationContext(context));
            } catch (CodeGenException cge) {
                FFDCFilter.processException(cge, CLASS_NAME + methodName, "96");

                throw new RuntimeException("Error while generating code for resource " + resource.getURI(), cge);
            }
        } 

        logger.exiting(CLASS_NAME, methodName);
        return;
    }

    /**
     * Get the correct code generator for instances of the RuleLogic class.
     * 
     * @param ruleLogic
     * @return code generator for the ruleLogic instance.
     */
    private RuleLogicCodeGenerator getCodeGenerator(RuleLogic ruleLogic) {
        // Any rule logic that is not a RuleSet is treated as a decision table.
        if (ruleLogic instanceof RuleSet) {
            return new RuleSetCodeGenerator();
        } else {
            return new DecisionTableCodeGenerator();
        }
    }

    /**
     * Model objects may be wrapped with a DocumentRoot.
     * 
     * This method unwraps the document root if it is present and returns the underlying business rule object, if not returns
     * what was passed in.
     * 
     * @param artifact
     *            The object that may need to be unwrapped.
     * @return the underlying business rule object, or the artifact itself
     */
    public static EObject unwrapDocRootIfNeeded(EObject artifact) {
        final String methodName = "unwrapDocRootIfNeeded";
        logger.entering(CLASS_NAME, methodName);
        // A non-wrapped object is returned unchanged; a DocumentRoot with no rule logic yields
        // null.
        EObject eObjToReturn = artifact;
        if (artifact instanceof DocumentRoot) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Unwrapping the DocumentRoot object.");
            DocumentRoot docRoot = (DocumentRoot) artifact;
            eObjToReturn = docRoot.getRuleLogic();
        }
        logger.exiting(CLASS_NAME, methodName);
        return eObjToReturn;
    }

    /**
     * This is the clean task that is called to remove the generated Java classes from the workspace when the business
     * rule artifacts are removed from a module.
     * 
     * @param resource the business rule artifact whose generated class is cleaned
     * @param context used to mark the generated class files as deleted.
     */

    public void clean(Resource resource, WBICommonContext context) {
        final String methodName = "clean";
        logger.entering(CLASS_NAME, methodName);

        // Missing contents are only logged here, since there is nothing left to clean and failing
        // would block removal.
        String name = null;

        List<?> resourceContents = resource.getContents();
        if (resourceContents == null || resourceContents.isEmpty()) {
            logger.logp(WsLevel.FINEST, CLASS_NAME, methodName,
                            "resourceContents list was null or empty - no resource to process.");
        } else {

            EObject eObj = unwrapDocRootIfNeeded((EObject) resourceContents.get(0));
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "eObj is of type {0}", eObj.getClass().getName());
            }
    
            URI uri = null;
            Iterable brgList = null;
            Iterator brgIterator = null;
            if (eObj instanceof BusinessRuleGroup) {
                BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
                name = brg.getName();
                // Deleted files are matched to the artifact by base name ignoring case, and only
                // the first match is marked deleted.
                brgList = context.getDelta().queryDeleted("brg");
                brgIterator = brgList.iterator();
                while (brgIterator.hasNext()) {
                    uri = (URI) brgIterator.next();
                    String fileName = findFileName(uri);
                    if (fileName.equalsIgnoreCase(name)) {
                        uri = buildClassURI(uri, fileName);
                        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "BRG class to be cleaned " + uri.toASCIIString());
                        context.markJavaFileDeleted(uri);
                        break;
                    }
                }
            } else if (!(eObj instanceof BusinessRuleGroupTable)) {
                if (eObj instanceof RuleLogic) {
                    boolean found = false;
                    RuleLogic ruleLogic = (RuleLogic) eObj;
                    name = ruleLogic.getName();
                    
                    Iterable rsList = context.getDelta().queryDeleted("ruleset");
                    Iterator rsIterator = rsList.iterator();
                    while (rsIterator.hasNext()) {
                        uri = (URI) rsIterator.next();
                        String fileName = findFileName(uri);
                        if (fileName.equalsIgnoreCase(name)) {
                            uri = buildClassURI(uri, fileName);
                            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "RULESET class to be cleaned " + uri.toASCIIString());
                            context.markJavaFileDeleted(uri);
                            found = true;
                            break;
                        }
                    }
                    
                    // Rule sets and decision tables share the RuleLogic type, so the decision
                    // table list is searched only when no rule set matched.
                    if (!found) {
                        Iterable dtList = context.getDelta().queryDeleted("dtable");
                        Iterator dtIterator = dtList.iterator();
                        while (dtIterator.hasNext()) {
                            uri = (URI) dtIterator.next();
                            String fileName = findFileName(uri);
                            if (fileName.equalsIgnoreCase(name)) {
                                uri = buildClassURI(uri, fileName);
                                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "DTABLE class to be cleaned " + uri.toASCIIString());
                                context.markJavaFileDeleted(uri);
                                break;
                            }
                        }
                    }
                }
            }
        }

        logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * Construct the URI to the deleted BR class
     * 
     * @param uri
     * @param fileName
     * @return URI to the deleted class
     */
    private URI buildClassURI(URI uri, String fileName) {
        final String methodName = "buildClassURI";
        
        String asciiString = uri.toASCIIString();
        // The file extension becomes a directory, e.g. .../main/Svc.brg gives
        // .../main/brg/Svc.java.
        String result = asciiString.substring(0, asciiString.lastIndexOf("/") + 1)
                        + asciiString.substring(asciiString.lastIndexOf(".") + 1) + '/' + fileName + ".java";
        try{
            uri = new URI(result);
        } catch (URISyntaxException e) {
            // On a malformed result the original URI is returned unchanged.
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "URI to class not able to be created " + result);
        }
        logger.exiting(CLASS_NAME, methodName, uri);

        return uri;
    }

    /**
     * Get just the business rule artifact name from the URI
     * Example:  /home/user/workspace/SampleModule/brules/main/SampleService.brg
     *   will return "SampleService"
     * @param uri
     * @return the business rule artifact name
     */
    private String findFileName(URI uri) {
        final String methodName = "findFileName(URI)";
        logger.entering(CLASS_NAME, methodName);
        // The text between the last '/' and the last '.' is taken; a URI with no '.' after its
        // last '/' makes substring throw.
        String result = uri.toASCIIString().substring(uri.toASCIIString().lastIndexOf("/") + 1, uri.toASCIIString().lastIndexOf("."));
        logger.exiting(CLASS_NAME, methodName, result);

        return result;
    }

}
