package com.ibm.wbiserver.brules.mgmt;

import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.query.AndNode;
import com.ibm.wbiserver.brules.mgmt.query.PropertyQueryNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNodeFactory;
import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;
import com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleGroupImpl;
import com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleGroupShellImpl;
import com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl;
import com.ibm.wbiservers.brules.mgmt.impl.TypeTNSAndName;
import com.ibm.wbiservers.brules.mgmt.impl.Utils;
import com.ibm.wbiservers.brules.mgmt.query.impl.QueryNodeImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.audit.AuditRecorder;
import com.ibm.wbiservers.customization.runtime.component.CustomizationComponentException;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManager;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/* This static class represents the beginning entry point for clients of the Business Rule Management API.
 * Business rule groups can be retrieved from the repository (see {@link BusinessRuleManager#getBusinessRuleGroups(int, int)})
 * and published to the repository (see {@link BusinessRuleManager#publish(List, boolean)}).
 */
public class BusinessRuleManager
{
    /** source code Id */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008, 2009.";
    
    // Class name for logging purposes.
    private static final String CLASS_NAME = BusinessRuleManager.class.getName();
    
    // Logger using the message bundle for this class.
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /*
     * Audit logging related fields
     */
	public static AuditRecorder auditRecorder;
    static {
		// If this fails, auditRecorder stays null. The error is logged only at FINER and class
		// initialization still completes.
		try {
			auditRecorder = AuditRecorder.getReference();
		} catch (CustomizationComponentException e) {
			logger.logp(WsLevel.FINER, CLASS_NAME, "static", "Could not create the audit logging recorder.", e);
		}		
    }
    
	
    
    /** This class should not be instantiated.
     */
    private BusinessRuleManager() { }
    
    
    /** This method returns a list of Business Rule Group objects managed by the Business Rule Manager.
     * Certain parameters can be used to limit the number of Business Rule Groups that are returned.  
     * If both <code>numberToSkip</code> and <code>maxToReturn</code> are 0 or negative, all available
     * Business Rule Groups are returned.
     *
     * @param numberToSkip number of Business Rule Groups in list to skip.
     * @param maxToReturn maximum number of Business Rule Groups to return.
     * @return list of Business Rule Groups managed by the Business Rule Manager.
     * @throws BusinessRuleManagementException if the Business Rule Manager cannot perform this function.
     */
    public static List<BusinessRuleGroup> getBusinessRuleGroups(int numberToSkip, int maxToReturn)
                                                                throws BusinessRuleManagementException
    {
        final String methodName = "getBusinessRuleGroups";
        logger.entering(CLASS_NAME, "getBusinessRuleGroups");
        
        // brgList is null until the action has run. Every failure of the action is rethrown, so
        // createBRGList is only reached after a successful read.
        ArrayList<BusinessRuleGroup> brgsToReturn = null;
        List<?> brgList = null;
        
        // "BRG" is the same type string that getArtifactType returns for BRG model objects.
        GetArtifactsByTypeAction action = new GetArtifactsByTypeAction("BRG", numberToSkip, maxToReturn);
        
        try
        {
            brgList = action.performAction();
        }
        catch (UOWActionException uowae)
        {
            FFDCFilter.processException(uowae,
                                        "com.ibm.wbiserver.brules.mgmt.BusinessRuleManager.getBusinessRuleGroups", 
                                        "175");
            
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowae);
            
            throw new BusinessRuleManagementException(uowae);
        }
        catch (UOWException uowe)
        {
            FFDCFilter.processException(uowe,
                                        "com.ibm.wbiserver.brules.mgmt.BusinessRuleManager.getBusinessRuleGroups", 
                                        "182");
            
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowe);
            
            throw new BusinessRuleManagementException(uowe);
        }
        catch (Throwable t)
        {
            FFDCFilter.processException(t,
                                        "com.ibm.wbiserver.brules.mgmt.BusinessRuleManager.getBusinessRuleGroups", 
                                        "185");
            
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", t);
            
            throw new BusinessRuleManagementException(t);
        }
        
        brgsToReturn = Utils.createBRGList(brgList);
        
        logger.exiting(CLASS_NAME, "getBusinessRuleGroups", brgsToReturn);
        
        return brgsToReturn;
    }
    
    
    /**
     * Returns a List of BusinessRuleGroup objects based on target namespace searching.
     * This method will find BRGs with target namespaces that match the <code>targetNamespace</code> value
     * that is passed in.  Use of a <code>queryOperator</code> will allow for more dynamic searching criteria.
     * See {@link BusinessRuleGroup#getTargetNameSpace()} for more information about target namespaces.
     * 
     * In general, this method is used for finding BRGs that share the same target namespace.
     * 
     * Some examples:
     * 
     * A search for BRGs with <code>targetNamespace</code> x and <code>queryOperator</code> QueryOperator.EQUALS
     * will return BRGs with target namespace x.
     * 
     * A search for BRGs with <code>targetNamespace</code> x and <code>queryOperator</code> QueryOperator.STARTS_WITH
     * will return BRGs with target namespace that starts with x.
     * 
     * A search for BRGs with <code>targetNamespace</code> x and <code>queryOperator</code> QueryOperator.CONTAINS
     * will return BRGs with target namespace that contains x.
     * 
     * @param targetNamespace The target namespace to search on.
     *                        
     * @param queryOperator Indicates how <code>targetNamespace</code> is to be matched against Business Rule
     *                      Groups within the Business Rule Repository.
     *                        
     * @param numberToSkip number of Business Rule Groups in list to skip.
     *                     
     * @param maxNumberToReturn maximum number of Business Rule Groups to return.
     * 
     * @return list of Business Rule Groups matching the specified target namespace and query operator.
     *
     * @throws BusinessRuleManagementException if the Business Rule Manager cannot perform this function.
     */
    public static List<BusinessRuleGroup> getBRGsByTNS(String targetNamespace,
                                                       QueryOperator queryOperator,
                                                       int numberToSkip,
                                                       int maxNumberToReturn)
                                                       throws BusinessRuleManagementException
    {
        final String methodName = "getBRGsByTNS";
        
        // The argument array is built only when FINER is enabled, which avoids boxing the two int
        // arguments on every call.
        if (logger.isLoggable(WsLevel.FINER))
        {
            Object[] vars = new Object[4];
            vars[0] = targetNamespace;
            vars[1] = queryOperator;
            vars[2] = numberToSkip;
            vars[3] = maxNumberToReturn;
            
            logger.entering(CLASS_NAME, "getBRGsByTNS", vars);
        }
        
        // "IBMSystemTargetNameSpace" is the system property that holds a BRG's target namespace.
        // getBRGsByTNSAndName queries the same property.
        PropertyQueryNode node = 
            QueryNodeFactory.createPropertyQueryNode("IBMSystemTargetNameSpace", 
                                                     queryOperator, 
                                                     targetNamespace);

        List<BusinessRuleGroup> result = 
            ((QueryNodeImpl)node).performBRGQuery(numberToSkip, maxNumberToReturn);
        
        logger.exiting(CLASS_NAME, "getBRGsByTNS", result);
        
        return result;        
    }


    /**
     * Returns a List of BusinessRuleGroup objects based on name searching.
     * This method will find BRGs with names that match the <code>name</code> value
     * that is passed in.  Use of a <code>queryOperator</code> will allow for more dynamic searching criteria.
     *
     * @param name The name to search on.
     *                        
     * @param queryOperator Indicates how <code>name</code> is to be matched against Business Rule
     *                      Groups within the Business Rule Repository.
     *                        
     * @param numberToSkip number of Business Rule Groups in list to skip.
     *                     
     * @param maxNumberToReturn maximum number of Business Rule Groups to return.
     * 
     * @return list of Business Rule Groups matching the specified name and query operator.
     *
     * @throws BusinessRuleManagementException if the Business Rule Manager cannot perform this function.
     */
    public static List<BusinessRuleGroup> getBRGsByName(String name,
                                                        QueryOperator queryOperator,
                                                        int numberToSkip,
                                                        int maxNumberToReturn)
                                                        throws BusinessRuleManagementException
    {
        final String methodName = "getBRGsByName";
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            Object[] vars = new Object[4];
            vars[0] = name;
            vars[1] = queryOperator;
            vars[2] = numberToSkip;
            vars[3] = maxNumberToReturn;
            
            logger.entering(CLASS_NAME, "getBRGsByName", vars);
        }
        
        // "IBMSystemName" is the system property that holds a BRG's name. getBRGsByTNSAndName
        // queries the same property.
        PropertyQueryNode node = 
            QueryNodeFactory.createPropertyQueryNode("IBMSystemName", 
                                                     queryOperator, 
                                                     name);

        List<BusinessRuleGroup> result = 
            ((QueryNodeImpl)node).performBRGQuery(numberToSkip, maxNumberToReturn);
        
        logger.exiting(CLASS_NAME, "getBRGsByName", result);
        
        return result;        
    }


    /**
     * Returns a List of BusinessRuleGroup objects based on target namespace searching and name searching.
     * This method will find BRGs that match by name and target namespace.  See the getBRGsByTNS and
     * getBRGsByName methods to see what arguments are needed.
     * 
     * @return list of Business Rule Groups matching the specified target namespace and name.
     */
    public static List<BusinessRuleGroup> getBRGsByTNSAndName(String targetNamespace, QueryOperator tnsOperator,
                                                              String name, QueryOperator nameOperator,
                                                              int numberToSkip, int maxNumberToReturn)
                                                              throws BusinessRuleManagementException
    {
        final String methodName = "getBRGsByTNSAndName";
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            Object[] vars = new Object[6];
            vars[0] = targetNamespace;
            vars[1] = tnsOperator;
            vars[2] = name;
            vars[3] = nameOperator;
            vars[4] = numberToSkip;
            vars[5] = maxNumberToReturn;
            
            logger.entering(CLASS_NAME, "getBRGsByTNSAndName", vars);
        }
        
        PropertyQueryNode tnsNode = 
            QueryNodeFactory.createPropertyQueryNode("IBMSystemTargetNameSpace", 
                                                     tnsOperator, 
                                                     targetNamespace);
        
        PropertyQueryNode nameNode = 
            QueryNodeFactory.createPropertyQueryNode("IBMSystemName", 
                                                     nameOperator, 
                                                     name);
        
        // Both conditions must match. Each side keeps its own operator, for example an EQUALS
        // match on the namespace combined with a STARTS_WITH match on the name.
        AndNode andNode = 
            QueryNodeFactory.createAndNode(tnsNode, nameNode);
        
        List<BusinessRuleGroup> result = 
            ((QueryNodeImpl)andNode).performBRGQuery(numberToSkip, maxNumberToReturn);
        
        logger.exiting(CLASS_NAME, "getBRGsByTNSAndName", result);
        
        return result;
    }


    /**
     * Returns a List of BusinessRuleGroup objects whose property <code>propertyName</code> matches
     * <code>propertyValue</code> according to <code>queryOperator</code>.
     */
    public static List<BusinessRuleGroup> getBRGsBySingleProperty(String propertyName,
                                                                  QueryOperator queryOperator,
                                                                  String propertyValue,
                                                                  int numberToSkip,
                                                                  int maxNumberToReturn)
                                                                  throws BusinessRuleManagementException
    {
        final String methodName = "getBRGsBySingleProperty";
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            Object[] vars = new Object[5];
            vars[0] = propertyName;
            vars[1] = queryOperator;
            vars[2] = propertyValue;
            vars[3] = numberToSkip;
            vars[4] = maxNumberToReturn;
            
            logger.entering(CLASS_NAME, "getBRGsBySingleProperty", vars);
        }
        
        PropertyQueryNode node = 
            QueryNodeFactory.createPropertyQueryNode(propertyName, queryOperator, propertyValue);

        List<BusinessRuleGroup> result = 
            ((QueryNodeImpl)node).performBRGQuery(numberToSkip, maxNumberToReturn);
        
        logger.exiting(CLASS_NAME, "getBRGsBySingleProperty", result);
        
        return result;        
    }


    /**
     * Returns a List of BusinessRuleGroup objects matching the given query tree.
     *
     * @throws IllegalArgumentException if <code>queryTree</code> is null.
     */
    public static List<BusinessRuleGroup> getBRGsByProperties(QueryNode queryTree,
                                                              int numberToSkip,
                                                              int maxNumberToReturn)
                                                              throws BusinessRuleManagementException
    {
        final String methodName = "getBRGsByProperties";
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            Object[] vars = new Object[3];
            vars[0] = queryTree;
            vars[1] = numberToSkip;
            vars[2] = maxNumberToReturn;
            
            logger.entering(CLASS_NAME, "getBRGsByProperties", vars);
        }

        // This check runs after the entry trace, so a null tree still shows up in FINER logs
        // before the exception is thrown.
        if (queryTree == null)
        {
            throw new IllegalArgumentException("The queryTree argument is null.");
        }
        
        List<BusinessRuleGroup> result = 
            ((QueryNodeImpl)queryTree).performBRGQuery(numberToSkip, maxNumberToReturn);
        
        logger.exiting(CLASS_NAME, "getBRGsByProperties", result);
        
        return result;        
    }


    /** Validates and publishes the given BusinessRuleGroups to the repository.  Shell BRGs are skipped.
     */
    public static void publish(List<BusinessRuleGroup> updatedBusinessRuleGroups,
                               boolean publishOnlyChangedArtifacts)
                               throws BusinessRuleManagementException,
                                      ChangeConflictException,
                                      ValidationException
    {
        final String methodName = "publish";
        logger.entering(CLASS_NAME, "publish");
        
        List<BusinessRuleGroup> cleanListOfBRGs = new ArrayList<BusinessRuleGroup>();
        
        // Check arguments for legality.
        if (updatedBusinessRuleGroups == null)
        {
            throw new IllegalArgumentException("Argument updatedBusinessRuleGroups cannot be null.");
        }
        
        for (BusinessRuleGroup brg : updatedBusinessRuleGroups)
        {
            if (brg == null)
            {
                throw new IllegalArgumentException("List argument updatedBusinessRuleGroups contains a null element.");
            }
        }
        
        // Lock each non-shell BRG against changes while it is being published.
        try
        {
            
            // Each BRG put in cleanListOfBRGs is made unchangeable here. The finally block below
            // walks that same list to undo this, so the lock and unlock always cover the same
            // elements.
            for (BusinessRuleGroup brg : updatedBusinessRuleGroups)
            {
                // Ignores shell BusinessRuleGroups. If we allow this to happen, we would only clear
                // the changeFlag on theses BusinessRuleGroups along with the real changeable BRGs.
                // This would cause those operationalProperties and defaultMetaData properties that
                // were changed to not get stored into the BRG formally. Plus, we do not want to allow
                // a shell BRG to get published to the repository.
                if (!(brg instanceof BusinessRuleGroupShellImpl))
                {
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Removing shell BRG from publish list: " +
                                                                           "TNS = {0}, name = {1}.", 
                                                                           new Object[] {brg.getTargetNameSpace(),
                                                                                         brg.getName()});
                    }
                    
                    ((BusinessRuleGroupImpl)brg).setChangeable(false);
                    cleanListOfBRGs.add(brg);
                }
            }

            // If there are no BRGs to publish - return.
            if (cleanListOfBRGs.size() < 1)
            {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "No BRGs left to publish - exiting.");
                logger.exiting(CLASS_NAME, "publish");

                return;
            }
            
            PublishAction action = 
                new PublishAction(cleanListOfBRGs, publishOnlyChangedArtifacts);
            
            // ChangeConflictException, ValidationException and BusinessRuleManagementException
            // from the action are not caught below. They pass straight to the caller, after the
            // finally block has made the BRGs changeable again.
            action.performAction();
        }
        catch (UOWActionException uowae)
        {
            FFDCFilter.processException(uowae,
                                        "com.ibm.wbiserver.brules.mgmt.BusinessRuleManager.publish", 
                                        "616");
            
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowae);
            
            throw new BusinessRuleManagementException(uowae);
        }
        catch (UOWException uowe)
        {
            FFDCFilter.processException(uowe,
                                        "com.ibm.wbiserver.brules.mgmt.BusinessRuleManager.publish", 
                                        "623");
            
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowe);
            
            throw new BusinessRuleManagementException(uowe);
        }
        finally
        {
            // Make all locked BRGs changeable again.
            for (BusinessRuleGroup brg : cleanListOfBRGs)
            {
                ((BusinessRuleGroupImpl)brg).setChangeable(true);
            }
        }
        
        // Clear the change flag on all of the BusinessRuleGroups that were published.
        for (BusinessRuleGroup brg : cleanListOfBRGs)
        {
            ((BusinessRuleGroupImpl)brg).clearChangeFlag();
        }
        
        // Change flags are cleared only when the action completed without an exception. On any
        // failure, the BRGs keep their flags and can be published again.
        logger.exiting(CLASS_NAME, "publish");
    } // publish-method
    


    /*************************************************************************/
    /*************************************************************************/
    /**************************  NON-PUBLIC STUFF  ***************************/
    /*************************************************************************/
    /*************************************************************************/


    /** Returns which type of business rule artifact this EMF object belongs to.
     * This function looks at the passed in EMF object and checks to see what type of artifact it is.  The
     * valid types to check against are BRG, BRGT and the different business rule artifacts.
     *
     * @param emfObj an EMF object that was retrieved from the artifact database.  Must not be
     *               null.
     *
     * @return a string representing what type of business rule artifact this EMF object belongs to.
     *         This string can be one of: "BRG", "BRGT", "RULESET", "DTABLE" or "UNKNOWN" if the
     *         type cannot be determined.
     */
    private static String getArtifactType(EObject emfObj)
    {
        // The checks run in a fixed order, and anything not matched gets "UNKNOWN". The result is
        // used both in log output and in the keys of the timestamp map.
        if (emfObj instanceof com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)
        {
            return "BRG";
        }
        else if (emfObj instanceof BusinessRuleGroupTable)
        {
            return "BRGT";
        }
        else if (emfObj instanceof RuleSet)
        {
            return "RULESET";
        }
        else if (emfObj instanceof Table)
        {
            return "DTABLE";            
        }
        
        return "UNKNOWN";
    } // getArtifactType-method


    /**
     * Rule sets and decision tables are both handled by the RuleLogic branch. Any other object
     * gets "UNKNOWN".
     */
    private static String getTargetNameSpace(EObject emfObj)
    {
        if (emfObj instanceof com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)
        {
            return ((com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)emfObj).getTargetNameSpace();
        }
        else if (emfObj instanceof BusinessRuleGroupTable)
        {
            return ((BusinessRuleGroupTable)emfObj).getTargetNameSpace();
        }
        else if (emfObj instanceof RuleLogic)
        {
            return ((RuleLogic)emfObj).getTargetNamespace();
        }
        
        return "UNKNOWN";
    } // getTargetNameSpace-method


    /**
     * Mirrors getTargetNameSpace, so the two values together identify the same artifact in a
     * TypeTNSAndName key.
     */
    private static String getName(EObject emfObj)
    {
        if (emfObj instanceof com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)
        {
            return ((com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)emfObj).getName();
        }
        else if (emfObj instanceof BusinessRuleGroupTable)
        {
            return ((BusinessRuleGroupTable)emfObj).getName();
        }
        else if (emfObj instanceof RuleLogic)
        {
            return ((RuleLogic)emfObj).getName();
        }
        
        return "UNKNOWN";
    } // getName-method


    /**
     * Every action in this class gets its manager through this method, so they all use the same
     * UOWManager.
     */
    protected static UOWManager getUOWManager()
    {
        return UOWManagerFactory.getUOWManager();
    } // getUOWManager-method


    /*************************************************************************/
    /*************************************************************************/
    /*****************************  Inner Classes  ***************************/
    /*************************************************************************/
    /*************************************************************************/


    /** This class implements <code>UOWAction</code> and performs the operation of retrieving all the
     * artifacts in the artifact database based on a certain artifact type.
     */
    private static class GetArtifactsByTypeAction implements UOWAction
    {
        private String artifactType  = null;
        private int    numberToSkip  = 0;
        private int    maxToReturn   = 0;
        private List<EObject> returnList = null;

        public GetArtifactsByTypeAction(String artifactType, int numberToSkip, int maxToReturn)
        {
            this.artifactType = artifactType;
            this.numberToSkip = numberToSkip;
            this.maxToReturn  = maxToReturn;
        } // GetArtifactsByTypeAction-constructor


        public List<?> performAction() throws UOWActionException, UOWException
        {
            // The second argument is the join flag of runUnderUOW, so this read always runs in its
            // own unit of work and never joins one the caller already has. The PublishAction
            // passes true instead.
            BusinessRuleManager.getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
            return returnList;
        } // performAction-method


        public void run() throws Exception
        {
            final IRepository rep = Utils.getRepository();

            // The whole list is fetched only when both limits are zero or negative. If just one of
            // them is positive, both values go to the paged call unchanged.
            if (numberToSkip <= 0 &&
                maxToReturn <= 0)
            {
                returnList = rep.getByArtifactType(artifactType);
            }
            else
            {
                returnList = rep.getByArtifactType(artifactType, numberToSkip, maxToReturn);
            }
        } // run-method

    } // getArtifactsByTypeAction-class


    /** This class implements <code>UOWAction</code> and performs the operation of publishing a list of
     * <code>BusinessRuleGroup</code> object.
     */
    private static class PublishAction implements UOWAction
    {
        private List<BusinessRuleGroup> updatedBusinessRuleGroups = null;
        private boolean publishOnlyChangedArtifacts = false;


        public PublishAction(List<BusinessRuleGroup> updatedBusinessRuleGroups, boolean publishOnlyChangedArtifacts)
        {
            this.updatedBusinessRuleGroups = updatedBusinessRuleGroups;
            this.publishOnlyChangedArtifacts = publishOnlyChangedArtifacts;
        } // PublishAction-constructor


        public void performAction() throws UOWActionException,
                                           UOWException,
                                           ChangeConflictException,
                                           ValidationException,
                                           BusinessRuleManagementException
        {
            try
            {
                // Publishing passes true to join the caller's unit of work if one is active, so
                // the stores happen in the caller's transaction. A rollback marked inside run()
                // then affects that whole transaction.
                BusinessRuleManager.getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, true, this);
            }
            catch (UOWActionException uowae)
            {
                // Exceptions thrown from run() come back wrapped in a UOWActionException. The
                // three business exception types are unwrapped here so callers of publish() can
                // catch them directly. Any other cause stays wrapped, and publish() turns it into
                // a BusinessRuleManagementException.
                Throwable cause = uowae.getCause();
                
                // Unwrap (if possible) ChangeConflictExceptions, ValidationExceptions and
                // BusinessRuleManagementExceptions.
                if (cause instanceof ChangeConflictException)
                {
                    throw (ChangeConflictException)cause;
                }
                else if (cause instanceof ValidationException)
                {
                    throw (ValidationException)cause;
                }
                else if (cause instanceof BusinessRuleManagementException)
                {
                    throw (BusinessRuleManagementException)cause;
                }
                
                throw uowae;
            }
        } // performAction-method


        public void run() throws Exception
        {
            final String methodName = "run";
            
            // Validate all of the updated BusinessRuleGroup objects.
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Validating all BRGs.");
            ArrayList<Problem> problems = new ArrayList<Problem>(5);
            
            for (BusinessRuleGroup brg : updatedBusinessRuleGroups)
            {
                problems.addAll(brg.validate());
            }
            
            // Did we come across any problems on validation?
            if (!problems.isEmpty())
            {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Validation problems found, throwing ValidationException.");
                // The unit of work is marked rollback-only before every throw in this action. That
                // keeps any store already done by this or an earlier step from being committed
                // along with a failed publish.
                BusinessRuleManager.getUOWManager().setRollbackOnly();
                throw new ValidationException(problems);
            }
            
            // We are all clear to publish the BRGs.  We will not publish BusinessRuleGroups that are shell
            // because they cannot be stored into the repository.  These will be detected in the for loop and
            // not published.
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Start publishing BRGs.");
            
            ArrayList<EObject> changedArtifacts = null;
            
            if (publishOnlyChangedArtifacts)
            {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "publishOnlyChangedArtifacts is true.");
                // This list is filled by storeInEObject. It stays null when all artifacts are
                // published, and in that case allEObjects is used instead.
                changedArtifacts = new ArrayList<EObject>(15);
            }
            
            final IRepository rep = Utils.getRepository();
            // The factor of 6 is only a capacity guess: about one BRG, one BRGT and a few rules
            // per group. For example, 3 groups preallocate room for 18 entries.
            List<EObject> allEObjects = new ArrayList<EObject>(updatedBusinessRuleGroups.size() * 6);
            
            for (BusinessRuleGroup brg : updatedBusinessRuleGroups)
            {
                String tns = brg.getTargetNameSpace();
                String name = brg.getName();
                
                if (logger.isLoggable(WsLevel.FINER))
                {
                    logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Attempting to publish BRG with TNS = {0} and name = {1}.", 
                                                                       new Object[] {tns, name});
                }
                
                // Find old BRG out in the repository so we can see if it has been deleted.
                com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG = null;
                
                try
                {
                    emfBRG = 
                        (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)rep.getArtifact("BRG",
                                                                                                     tns,
                                                                                                     name);
                }
                catch (Throwable t)
                {
                    FFDCFilter.processException(t,
                                                "com.ibm.wbiserver.brules.mgmt.PublishAction.run", 
                                                "1143");
                    
                    logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", t);
                    
                    BusinessRuleManager.getUOWManager().setRollbackOnly();
                    throw new BusinessRuleManagementException(t);
                }
                
                // A BRG that the caller holds but that is no longer in the repository counts as a
                // conflict, not as a new artifact. Publishing therefore never recreates a deleted
                // BRG.
                if (emfBRG == null)
                {
                    BusinessRuleManager.getUOWManager().setRollbackOnly();
                    throw new ChangeConflictException("The business rule group artifact with target name space " +
                                                      tns + " and name " + name + " has been deleted since " +
                                                      "it was last retrieved.");
                }
                
                // Only store this BRG if the model object is present, not the shell.
                if (!CustomizationHelper.isShell(emfBRG))
                {
                    // Get all of the EObjects associated with this BRG operations configuration.
                    List<EObject> eObjects = getAllEObjects(emfBRG);
                    com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRGToUse = null;
                    
                    // The scan keeps the last BRG instance found in the list. getAllEObjects
                    // always puts the BRG first and adds only the BRGT and rule artifacts after
                    // it.
                    for (EObject eObj : eObjects)
                    {
                        // Find the BRG within the list of EObjects that were found for the current
                        // operational configuration.
                        if (eObj instanceof com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)
                        {
                            emfBRGToUse = (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)eObj;
                        }
                    }
    
                    // Take our updated Java model and store it into the specified "old" EMF object.
                    ((BusinessRuleGroupImpl)brg).storeInEObject(emfBRGToUse, eObjects, changedArtifacts);
                    
                    allEObjects.addAll(eObjects);
                }
            } // for-loop
            
            // Create a map to hold all of the new timestamps.
            Hashtable<TypeTNSAndName, Long> newTimestampMap = 
                new Hashtable<TypeTNSAndName, Long>(updatedBusinessRuleGroups.size());
            
            List<EObject> artifactsToPublish = null;
            
            // Depending on the value of publishOnlyChangedArtifacts, we will publish either all of the
            // artifacts touched by this operation or only the artifacts that have changed.
            if (!publishOnlyChangedArtifacts)
            {
                artifactsToPublish = allEObjects;
            }
            else
            {
                artifactsToPublish = changedArtifacts;
            }

            // Original and new artifact lists used for audit logging.
            List<?> orgList = null;
            List<?> newList = null;
            
            // Audit the publish attempt before storing, and its failure or success afterwards.
            // Exceptions thrown while storing are rethrown after the failure is audited.
            CustomizationHelper auditHelper = new CustomizationHelper();

            try
            {
                // When auditing is disabled, newList and orgList stay null and the audit calls
                // below are all skipped. Audit problems are only logged and never stop the
                // publish.
                if (auditRecorder != null && auditRecorder.auditEnabled())
                {
                     newList = CustomizationHelper.buildList(artifactsToPublish);
                 
                    auditHelper.logAuditAttempt(newList, 
                    		"CWSTM0027I", 
                    		new Object[]{ CustomizationHelper.BUSINESSRULE, CustomizationHelper.BUSINESSRULEMANAGER }); 
                   
                    orgList = CustomizationHelper.getOriginalArtifacts(newList);
                }
            }
            catch (CustomizationComponentException e)
            {
            	FFDCFilter.processException(e, CLASS_NAME + "run", "923");
            	logger.logp(WsLevel.FINER, CLASS_NAME, "run", "Problem occurred in logging audit entry.", e);
            }
            
            // Start storing these EMF objects for real.
            try
            {
                for (EObject eObj : artifactsToPublish)
                {
                    // The key is built from type, target namespace and name, the same triple that
                    // updateLastModDates later uses to look up timestamps. If this key changes
                    // shape, those lookups stop finding entries.
                    TypeTNSAndName key = 
                        new TypeTNSAndName(getArtifactType(eObj), getTargetNameSpace(eObj), getName(eObj));
                    
                    // Only store away the EMF object if we have not done so already.
                    if (!newTimestampMap.containsKey(key))
                    {
                        // If this throws, the loop stops part way through. The rollback-only mark
                        // set in writeEObject keeps the earlier stores in this loop from being
                        // committed.
                        writeEObject(eObj, key, rep, newTimestampMap); // writeEObject puts the new timestamp into newTimestampMap
                    }
                } // for-loop
            }
            catch (ChangeConflictException cce)
            {
        		// Log audit failure 
            	try
            	{
                    if (auditRecorder != null && auditRecorder.auditEnabled())
                    {
                    	auditHelper.logAuditFailure(newList, 
                    			"CWSTM0029I",
                    			new Object[] { 
                    				CustomizationHelper.BUSINESSRULE,
                    	            CustomizationHelper.BUSINESSRULEMANAGER }); 
                    }
                }
                catch (CustomizationComponentException e)
                {
                 	FFDCFilter.processException(e, CLASS_NAME + "run", "945");
                 	logger.logp(WsLevel.FINER, CLASS_NAME, "run", "Problem occurred in logging audit entry.", e);
                }

            	throw cce;
            }
            catch (BusinessRuleManagementException brme)
            {
        		// Log audit failure 
            	try
            	{
                    if (auditRecorder != null && auditRecorder.auditEnabled())
                    {
                    	auditHelper.logAuditFailure(newList, 
                    			"CWSTM0029I",
                    			new Object[] { 
                    				CustomizationHelper.BUSINESSRULE,
                    	            CustomizationHelper.BUSINESSRULEMANAGER }); 
                    }
                }
                catch (CustomizationComponentException e)
                {
                 	FFDCFilter.processException(e, CLASS_NAME + "run", "945");
                 	logger.logp(WsLevel.FINER, CLASS_NAME, "run", "Problem occurred in logging audit entry.", e);
                }

            	throw brme;
            }
            
            // If we are here, the publish was successful, so do one last piece of audit logging.
            try
            {
                if (auditRecorder != null && auditRecorder.auditEnabled())
                {                
                	// A success entry needs the original artifacts captured before storing. If
                	// they were not captured, the failure is routed into the catch below, so only
                	// an FFDC record and a log entry are written.
                	if(orgList == null)
                		throw new CustomizationComponentException();
                	
                	auditHelper.logAuditSuccess(orgList, 
                			newList, 
                			"CWSTM0028I",
                			new Object[] { 
                				CustomizationHelper.BUSINESSRULE,
                	            CustomizationHelper.BUSINESSRULEMANAGER }); 
                }
            }
            catch (CustomizationComponentException e)
            {
            	FFDCFilter.processException(e, CLASS_NAME + "run", "980");
            	logger.logp(WsLevel.FINER, CLASS_NAME, "run", "Problem occurred in logging audit entry.", e);
            }
            
            // This runs only after every store has succeeded. Timestamps are copied back to the
            // Java model objects only for artifacts that were really written.
            updateLastModDates(updatedBusinessRuleGroups, newTimestampMap);            
        } // run-method


        /** Private helper function that will store the EMF object into the repository.  This method is
         * a wrapper around the actual <code>IRepository.storeArtifact</code> method call so that 
         * business rule manager exceptions can be thrown instead of repository exceptions.
         *
         * @param emfObj an EMF object that was constructed from data in the user's
         *               <code>BusinessRuleGroup</code> (i.e. Java model) object that is being stored.  Must not
         *               be null.
         *
         * @param key a <code>TypeTNSAndName</code> object that can be used as a key into a Hashtable.  This 
         *            contains the type of the EMF object, target namespace of the EMF object and the name 
         *            of the EMF object.  Must not be null.
         *
         * @param rep an object of type <code>IRepository</code> that will store the EMF object passed in
         *            as <code>emfObj</code>.  Must not be null.
         *
         * @param newTimestampMap a <code>Hashtable</code> of the new timestamps where keys are of type 
         *                        <code>TypeTNSAndName</code> and values of type <code>Long</code>.  If
         *                        <code>emfObj</code> is successfully stored, the timestamp value that is 
         *                        received will be added to this map.  Must not be null.
         */        
        private static void writeEObject(EObject emfObj, TypeTNSAndName key, com.ibm.wbiservers.common.repository.IRepository rep,
                                         Hashtable<TypeTNSAndName, Long> newTimestampMap) throws ChangeConflictException,
                                                                                                 BusinessRuleManagementException
        {
            final String methodName = "writeEObject";
            logger.entering(CLASS_NAME, methodName);
            
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Writing EObject to database: " +
                                                                   "type = {0}, TNS = {1}, name = {2}.",
                                                                   new Object[] {getArtifactType(emfObj),
                                                                                 getTargetNameSpace(emfObj),
                                                                                 getName(emfObj)});
            }
            
            long newTimestamp = 0;
    
            // Attempt to store the artifact and catch and exceptions and wrap them into BusinessRuleManagerException object.
            try
            {
                // storeArtifact returns the artifact's new timestamp. That value goes into the map
                // only after a successful store, and its presence in the map marks the artifact as
                // written.
                newTimestamp = rep.storeArtifact(emfObj);
            }
            catch (com.ibm.wbiservers.common.repository.ChangeConflictException cce)
            {
                BusinessRuleManager.getUOWManager().setRollbackOnly();
                // The repository's conflict exception is replaced by the management API's own
                // ChangeConflictException, which callers of publish() receive unwrapped.
                throw new ChangeConflictException("The artifact of type " + Utils.getArtifactType(emfObj) + 
                                                  " with target name space " + getTargetNameSpace(emfObj) + 
                                                  " and name " + getName(emfObj) + " has been changed since " +
                                                  "it was last retrieved.");
            }
            catch (Throwable t)
            {
                FFDCFilter.processException(t,
                                            "com.ibm.wbiserver.brules.mgmt.PublishAction.writeEObject", 
                                            "1052");
                
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", t);
                
                BusinessRuleManager.getUOWManager().setRollbackOnly();
                
                throw new BusinessRuleManagementException(t);
            }
            
            // If we made it here, save the new timestamp.
            newTimestampMap.put(key, new Long(newTimestamp));
            
            logger.exiting(CLASS_NAME, methodName);
        } // writeEObject-method


        /** Private helper function that will pull apart a given top level BRG and return a list of all of
         * the BRG's contained components as a list of EObjects.  This list will be defined as 
         * the BRG itself, the BRGT and a list of the business rule artifacts associated with the current
         * operational configuration of this BRG.
         *
         * @param brgEObject a <code>BusinessRuleGroup</code> that the Brules EMF package has created
         *                   and does not exist in Java land.  Must not be null.
         *
         * @return a list of all the business rule artifacts in the BRG's current operation configuration.
         *
         * @throws BusinessRuleManagementException if an artifact cannot be copied.
         */        
        private static List<EObject> getAllEObjects(EObject brgEObject) throws BusinessRuleManagementException
        {
            final String methodName = "getAllEObjects";
            logger.entering(CLASS_NAME, methodName);

            // Create an array list that will hold all of the business
            // rule artifacts.  We will just give the list a suggested size of 6.
            List<EObject> returnList = new ArrayList<EObject>(6);
            
            EObject brgCopy = null;
            
            try
            {
                brgCopy = CustomizationHelper.copyEMFDeep(brgEObject);
            }
            catch (IOException ioe)
            {
                FFDCFilter.processException(ioe,
                                            "com.ibm.wbiserver.brules.mgmt.PublishAction.getAllEObjects", 
                                            "1046");
                
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", ioe);
                
                BusinessRuleManager.getUOWManager().setRollbackOnly();
                throw new BusinessRuleManagementException(ioe);            	
            }
            
            returnList.add(brgCopy);

            // Cast the object to a BRG since this is really what we are getting passed in.
            com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG = 
                (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)brgCopy;

            // Pull out the BRGT to use for finding the rules needed for storing.
            BusinessRuleGroupTable emfBRGT = emfBRG.getBusinessRuleGroupTable();
            EObject brgtCopy = null;
            
            if (emfBRGT != null)
            {
                try
                {
                    brgtCopy = CustomizationHelper.copyEMFDeep(emfBRGT);
                }
                catch (IOException ioe)
                {
                    FFDCFilter.processException(ioe,
                                                "com.ibm.wbiserver.brules.mgmt.PublishAction.getAllEObjects", 
                                                "1067");
                    
                    logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", ioe);
                    
                    BusinessRuleManager.getUOWManager().setRollbackOnly();
                    throw new BusinessRuleManagementException(ioe);            	
                }
                
                returnList.add(brgtCopy);
            }

            // Get the current operation configuration based on what is stored away in 
            // the BRGT instance.
            List opSelectionTablesList = emfBRGT.getOperationSelectionTables();
    
            IRepository rep = Utils.getRepository();
            OperationSelectionTable opSelectionTable;
            
            for (Iterator opSelectionTables = opSelectionTablesList.iterator(); opSelectionTables.hasNext();)
            {
                opSelectionTable = 
                    (OperationSelectionTable)opSelectionTables.next();

                for (Iterator availTargets = opSelectionTable.getAvailableTargets().iterator(); availTargets.hasNext();)
                {
                    BusinessRuleSelectionData selData = 
                        (BusinessRuleSelectionData)availTargets.next();
                    
                    // The business rule name is a QName; split it into namespace and local part.
                    Object qname = selData.getBusinessRuleName();
                    String tns = XMLTypeUtil.getQNameNamespaceURI(qname);
                    String name = XMLTypeUtil.getQNameLocalPart(qname);
                    
                    // Rule artifacts are read in a separate transaction rather than in the publish
                    // unit of work.
                    EObject emf = rep.getArtifactInSeparateTransaction(Utils.getArtifactTypeFromBusRuleSelectionData(selData),
                                                                       tns,
                                                                       name);
                    
                    // A selection entry whose artifact is not in the repository is skipped, so it
                    // is neither stored nor given a timestamp.
                    if (emf != null)
                    {
                        EObject emfCopy = null;
                        
                        try
                        {
                            emfCopy = CustomizationHelper.copyEMFDeep(emf);
                        }
                        catch (IOException ioe)
                        {
                            FFDCFilter.processException(ioe,
                                                        "com.ibm.wbiserver.brules.mgmt.PublishAction.getAllEObjects", 
                                                        "1098");
                            
                            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", ioe);
                            
                            BusinessRuleManager.getUOWManager().setRollbackOnly();
                            throw new BusinessRuleManagementException(ioe);            	
                        }
                        
                        returnList.add(emfCopy);
                    }
                } // for-loop
            } // for-loop
            
            logger.exiting(CLASS_NAME, methodName);
            
            return returnList;
            
        } // getAllEObjects-method


        private static void updateLastModDates(List<BusinessRuleGroup> updatedBRGs,
                                               Hashtable<TypeTNSAndName, Long> newTimestampMap)
        {
            final String methodName = "updateLastModDates";
            logger.entering(CLASS_NAME, methodName);
            
            Long newTimestampObj;
            TypeTNSAndName key;
            
            for (BusinessRuleGroup brg : updatedBRGs)
            {
                BusinessRuleGroupImpl brgImpl = (BusinessRuleGroupImpl)brg;
                
                // Look for the new timestamp for the BRG.
                key = new TypeTNSAndName("BRG", brgImpl.getTargetNameSpace(), brgImpl.getName());
                // The BRG has no map entry when it was not written, for example when
                // publishOnlyChangedArtifacts is true and it did not change. Its old modification
                // date is then kept.
                newTimestampObj = newTimestampMap.get(key);
                
                // If the BRG was stored away, then use of this new timestamp will not be null.
                if (newTimestampObj != null)
                {
                    brgImpl.updateBRGLastModificationDate(newTimestampObj.longValue());
                }
                
                // Check the BRGT.  A null means that the BRGT was not stored, e.g. because it was not changed
                // when publishOnlyChangedArtifacts is true.
                key = new TypeTNSAndName("BRGT", brgImpl.getBrgtTargetNameSpace(), brgImpl.getBrgtName());
                newTimestampObj = newTimestampMap.get(key);
                
                // If the BRGT was stored away, then use of this new timestamp will not be null.
                if (newTimestampObj != null)
                {
                    brgImpl.updateBRGTLastModificationDate(newTimestampObj.longValue());
                }
                
                // Check all of the operations for business rules associated with it.  If they are in the 
                // map of new timestamps, then we will update their lastModificationDate members.
                for (Operation op : brgImpl.getOperations())
                {
                    updateLastModDatesForChangedBusinessRules(op, newTimestampMap);
                }
            }
            
            logger.exiting(CLASS_NAME, methodName);
            
        } // updateLastModDates-method


        private static void updateLastModDatesForChangedBusinessRules(Operation op,
                                                                      Hashtable<TypeTNSAndName, Long> newTimestampMap)
        {
            final String methodName = "updateLastModDatesForChangedBusinessRules";
            logger.entering(CLASS_NAME, methodName);

            Long newTimestampObj;
            TypeTNSAndName key;
            
            // Go through the operation's available targets, check the timestamps and update the 
            // rules as necessary.
            BusinessRuleImpl busRuleImpl;
            
            for (BusinessRule busRule : op.getAvailableTargets())
            {
                busRuleImpl = (BusinessRuleImpl)busRule;
                // The rule type is mapped to the same artifact type string that getArtifactType
                // produced when the key was stored. Otherwise the lookup would never match.
                key = new TypeTNSAndName(Utils.getArtifactTypeFromBusRuleType(busRuleImpl.getType()),
                                         busRuleImpl.getTargetNameSpace(),
                                         busRuleImpl.getName());
                
                newTimestampObj = newTimestampMap.get(key);
                
                if (newTimestampObj != null)
                {
                    busRuleImpl.updateLastModificationDate(newTimestampObj.longValue());
                }
            }
            
            logger.exiting(CLASS_NAME, methodName);
            
        } // updateLastModDatesForChangedBusinessRules-method
        
    } // PublishAction-class

} // BusinessRuleManager-class
