package com.ibm.wbiservers.brules.shredder;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * Class which provides utility methods for shredding business rule artifacts
 *
 */
public class ShredderUtilities
{
   public static final String COPYRIGHT = 
      "Copyright IBM Corporation 2008.";

   private static final String CLASS_NAME = ShredderUtilities.class.getName();

   private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

   
   /**
    * Get the target namespace for the given eObject, based on its artifact type
    * 
    * @param eObject An emf object
    * 
    * @return A string containing the target namespace of the given eObject
    */
   public static String getTargetNamespace(EObject eObject)
   {
     final String methodName = "getTargetNamespace(EObject)";
     logger.entering(CLASS_NAME, methodName);
     String artifactTNS = null;
     // BusinessRuleGroup and BusinessRuleGroupTable use getTargetNameSpace, while RuleSet and
     // Table use getTargetNamespace; the spelling differs by model.
     if (eObject instanceof BusinessRuleGroup)
     {
       BusinessRuleGroup brg = (BusinessRuleGroup)eObject;
       artifactTNS = brg.getTargetNameSpace();
     }
     else if (eObject instanceof BusinessRuleGroupTable)
     {
       BusinessRuleGroupTable brgt = (BusinessRuleGroupTable)eObject;
       artifactTNS = brgt.getTargetNameSpace();
     }
     else if (eObject instanceof RuleSet)
     {
       RuleSet ruleSet = (RuleSet)eObject;
       artifactTNS = ruleSet.getTargetNamespace();
     }
     else if (eObject instanceof Table)
     {
       Table table = (Table)eObject;
       artifactTNS = table.getTargetNamespace();
     }
     else
     {
       // Don't know what this is!
       logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact class not recognized: {0}", eObject.getClass().getName());
       // Only the four artifact types above are accepted. A null eObject reaches this branch and
       // throws NullPointerException from getClass() before the shredder exception.
       throw new BRulesShredderRuntimeException("Unrecognized artifact class: " + eObject.getClass().getName());
     }
     logger.exiting(CLASS_NAME, methodName, artifactTNS);
     return artifactTNS;
   }
   
   
   /**
    * Get the name for the given eObject, based on its artifact type
    * 
    * @param eObject An emf object
    * 
    * @return A string containing the name of the given eObject
    */
   public static String getName(EObject eObject)
   {
     final String methodName = "getName(EObject)";
     logger.entering(CLASS_NAME, methodName);
     String artifactName = null;
     if (eObject instanceof BusinessRuleGroup)
     {
       BusinessRuleGroup brg = (BusinessRuleGroup)eObject;
       artifactName = brg.getName();
     }
     else if (eObject instanceof BusinessRuleGroupTable)
     {
       BusinessRuleGroupTable brgt = (BusinessRuleGroupTable)eObject;
       artifactName = brgt.getName();
     }
     else if (eObject instanceof RuleSet)
     {
       RuleSet ruleSet = (RuleSet)eObject;
       artifactName = ruleSet.getName();
     }
     else if (eObject instanceof Table)
     {
       Table table = (Table)eObject;
       artifactName = table.getName();
     }
     else
     {
       // Don't know what this is!
       logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact class not recognized: {0}", eObject.getClass().getName());
       // This rejects the same types as getTargetNamespace, so both methods must be extended
       // together when an artifact type is added.
       throw new BRulesShredderRuntimeException("Unrecognized artifact class: " + eObject.getClass().getName());
     }
     logger.exiting(CLASS_NAME, methodName, artifactName);
     return artifactName;
   }
   
   
   /**
    * Rulesets have a document root object wrapping the underlying ruleset artifact.
    * 
    * @param artifact An emf object representing the root of an artifact
    * 
    * @return The given artifact with its DocumentRoot wrapper removed, if necessary. 
    */
   public static EObject unwrapDocRootIfNeeded(EObject artifact)
   {
      final String methodName = "unwrapDocRootIfNeeded(EObject)";
      logger.entering(CLASS_NAME, methodName);
      
      // Objects other than DocumentRoot are returned unchanged, including a null artifact.
      EObject eObjToReturn = artifact;
      
      // If the artifact is a DocumentRoot object (which is the case for Ruleset artifacts),
      // extract the actual ruleset.
      if (artifact instanceof DocumentRoot)
      {
         logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Unwrapping the DocumentRoot object.");
         
         // The EObject that we want is stored within the
         // DocumentRoot in the ruleLogic property.
         DocumentRoot docRoot = (DocumentRoot)artifact;
         // The returned object is whatever getRuleLogic holds, so it may be neither a RuleSet nor
         // a Table; callers still have to check the type.
         eObjToReturn = docRoot.getRuleLogic();
      }
      
      logger.exiting(CLASS_NAME, methodName);
      return eObjToReturn;
   }
   
   
   /**
    * This is used to remove the container names from the fullFileName.  After an optional leading slash, the first two
    * slash-separated segments are removed; the slash before the remaining path is kept.
    * 
    * @param fileName a String from where you want to remove the container names.
    * 
    * @return a String with the container names removed.
    */
   public static String removeContainerNamesFromFileName(String fileName)
   {
     final String methodName = "removeContainerNamesFromFileName";
     logger.entering(CLASS_NAME, methodName, fileName);

     String workingFileName = fileName;
     int leadingSlashCount = 0;

     // Strip a leading slash first.
     if (workingFileName.charAt(0) == '/')
     {
       workingFileName = workingFileName.substring(1);
       // This count is never read in this method.
       leadingSlashCount++;
     }

     // Remove the first segment and its slash, then the second segment up to (not including) the next slash
     int firstSlashIndex = workingFileName.indexOf('/');
     // Drops the first segment and its slash; if there is no slash, indexOf gives -1 and
     // substring(0) leaves the whole string unchanged.
     workingFileName = workingFileName.substring(firstSlashIndex + 1);
     firstSlashIndex = workingFileName.indexOf('/');
     // Keeps the slash before the remaining path, so "/proj/mod/a/b.brg" becomes "/a/b.brg". If no
     // slash remains after the second segment, indexOf gives -1 and substring throws
     // StringIndexOutOfBoundsException.
     workingFileName = workingFileName.substring(firstSlashIndex);

     logger.exiting(CLASS_NAME, methodName, workingFileName);
     return workingFileName;
   }
}
