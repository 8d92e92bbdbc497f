package com.ibm.wbiservers.brules.mgmt.query.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiservers.brules.mgmt.impl.Utils;
import com.ibm.wbiservers.common.repository.ArtifactID;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManager;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is the top node of any tree/expression of query/filter DOM nodes and
 * implements the methods that return query results to the query client/caller.
 * 
 */
public abstract class QueryNodeImpl implements QueryNode {
    
    private static final long serialVersionUID = -5991566655846898983L;
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";

    private static final String CLASS_NAME = QueryNodeImpl.class.getName();
    
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    protected static final String ARTIFACT_TYPE_COLUMN_NAME = "ARTIFACTTYPE";
    protected static final String ARTIFACT_TNS_COLUMN_NAME = "ARTIFACTTNS";
    protected static final String ARTIFACT_NAME_COLUMN_NAME = "ARTIFACTNAME";
    
    protected static final String PROPERTY_NAME_COLUMN_NAME = "PNAME";
    protected static final String PROPERTY_VALUE_COLUMN_NAME = "PVALUE";

    /**
     * Special token in the SQL query string that will be replaced with the actual name of the 
     * properties table in the repository's database schema.
     */
     protected static final String PROPERTIES_TABLE_NAME = "{PROPERTIES_TABLE_NAME}";

    /**
     * Special token in the SQL query string that will be replaced with the actual name of the 
     * bytestore table in the repository's database schema.
     */
    protected static final String BYTESTORE_TABLE_NAME = "{BYTESTORE_TABLE_NAME}";

    /**
     * @see com.ibm.wbiserver.brules.mgmt.query.QueryNode#performBRGQuery(int, int)
     */
    public List<BusinessRuleGroup> performBRGQuery(int numberToSkip, int maxToReturn) throws BusinessRuleManagementException {
        String methodName = "performBRGQuery";

        logger.entering(CLASS_NAME, methodName);

        List<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup> emfBRGs = this.performQueryForBRGEObjects(numberToSkip, maxToReturn);
        
        List<BusinessRuleGroup> brgsToReturn = new ArrayList<BusinessRuleGroup>(emfBRGs.size());
        
        // The list allocated above is replaced by the one Utils builds, so its capacity has no
        // effect.
        brgsToReturn = Utils.createBRGList(emfBRGs);
        
        logger.exiting(CLASS_NAME, methodName, brgsToReturn);
        return brgsToReturn;
    }

    /**
     * Perform the query, returning a list of business rule groups in EMF format.
     * @param numberToSkip
     * @param maxToReturn
     * @return
     * @throws BusinessRuleManagementException
     */
    public List<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup> performQueryForBRGEObjects(int numberToSkip, int maxToReturn) throws BusinessRuleManagementException {
        
        String methodName = "performQueryForBRGEObjects";

        logger.entering(CLASS_NAME, methodName);

        List<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup> brgsToReturn = null;

        // The top-level query always asks for positive results, so negate is false here and in
        // getSQL below.
        if (this.isQueryCompletelyImplementedInSQL(false))
        {
            //Query only involves properties of rules/BRGs, and associations of rules to BRGs, so we can do it all in SQL.

            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Query will be completely performed using SQL.");

            //Get the (already-constructed) SQL query string.
            
            String sql = this.getSQL(false);

            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL string = " + sql);

            List<EObject> brgList = null;

            // In the all-SQL path skip and max are handed to the repository query, so no slicing
            // is done here.
            GetBRGsByPropertyQueryAction action = new GetBRGsByPropertyQueryAction(sql, numberToSkip, maxToReturn);

            try 
            {
                brgList = action.performAction();
            }
            catch (UOWActionException uowae) 
            {
                // Each catch passes a different probe ID to FFDC so that the failing call site can
                // be told from the report.
                FFDCFilter.processException(uowae, CLASS_NAME + ".performQueryForBRGEObjects", "204");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowae);
                throw new BusinessRuleManagementException(uowae);
            }
            catch (UOWException uowe) 
            {
                FFDCFilter.processException(uowe, CLASS_NAME + ".performQueryForBRGEObjects", "211");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowe);
                throw new BusinessRuleManagementException(uowe);
            }

            // The returned EObjects are cast one by one; any element that is not a BRG would raise
            // ClassCastException.
            brgsToReturn = new ArrayList<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup>(brgList.size());
            
            Iterator<EObject> brgs = brgList.iterator();
            
            while (brgs.hasNext())
            {
                com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG = (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)brgs.next();
                
                brgsToReturn.add(emfBRG);
            }
        }
        else
        {
            //Other parts of the query exist that cannot be performed solely in SQL, afterwards do
            //further processing on the returned rules.
            
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Query cannot be completely performed using SQL.");

            // Skip and max cannot be pushed into the repository here, so the full ID list is
            // fetched first and then sliced in memory before the BRGs are loaded.
            List<ArtifactID> idList = this.doPerformNonSQLQuery(false);

            // Slicing before the fetch means only the BRGs that will be returned are read from the
            // repository.
            idList = this.processListForSkipAndMax(idList, numberToSkip, maxToReturn);
            
            GetBRGsFromArtifactIDsAction action = new GetBRGsFromArtifactIDsAction(idList);
            
            try 
            {
                brgsToReturn = action.performAction();
            }
            catch (UOWActionException uowae) 
            {
                FFDCFilter.processException(uowae, CLASS_NAME + ".performQueryForBRGEObjects", "235");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowae);
                throw new BusinessRuleManagementException(uowae);
            }
            catch (UOWException uowe) 
            {
                FFDCFilter.processException(uowe, CLASS_NAME + ".performQueryForBRGEObjects", "242");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowe);
                throw new BusinessRuleManagementException(uowe);
            }
        }

        logger.exiting(CLASS_NAME, methodName, brgsToReturn);
        return brgsToReturn;
    }



    
    
    
    /**
     * This may be part of a nested query, where we've determined that the processing
     * can't be implemented by SQL alone, so we need to perform some of the query in
     * method-based code, and the rest (perhaps) in SQL.
     * <br>
     * In nested query cases, e.g. "not (property1=value1 or property2=value2)", the child
     * query nodes should be instructed to act in the "negative" (opposite) way and return
     * the negative of what they would otherwise return....i.e. artifacts that don't meet 
     * their criteria.  Also, the parent/grandparent query nodes should be instructed to 
     * act in the "negative" way too.  Only the top-level (userland) query will ask for 
     * "positive" results, not the negative.
     * <br>
     * The above rules apply when at the level we're looking at (e.g. the 'NOT' node in
     * the example above) we have to do some non-SQL/method-based processing.  If we can
     * combine some of the processing case we will, and if we do, it doesn't matter if
     * the query node is a child of a parent that wants negative results, the results of
     * our nested processing will be positive results.
     * 
     * @param negate true if the negative (opposite) results are wanted
     * @return
     * @throws BusinessRuleManagementException
     */
    protected List<ArtifactID> performQueryForArtifactIDs(boolean negate) throws BusinessRuleManagementException 
    {
        String methodName = "performQueryForArtifactIDs";

        if (logger.isLoggable(WsLevel.FINER))
        {
            // The array is only built when FINER is on, which avoids boxing and allocation on the
            // normal path.
            Object[] vars = {negate};
            logger.entering(CLASS_NAME, methodName, vars);
        }

        List<ArtifactID> idList = null;

        // The same negate flag must be passed to isQueryCompletelyImplementedInSQL and to getSQL,
        // because the answer and the SQL text can both depend on it.
        if (this.isQueryCompletelyImplementedInSQL(negate))
        {
            //Query only involves properties of rules/BRGs, and associations of rules to BRGs, so we can do it all in SQL.

            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Query will be completely performed using SQL.");

            //Get the (already-constructed) SQL query string.
            
            String sql = this.getSQL(negate);

            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL string = " + sql);

            //Execute the SQL query, and get the Connector artifact handles back, wrapped in ArtifactID instances.
            
            IRepository rep = Utils.getRepository();
            
            // Skip and max are both zero because this result may be combined by a parent node;
            // only the top-level call limits the result.
            GetArtifactIDsByPropertyQueryAction action = new GetArtifactIDsByPropertyQueryAction(rep, sql, 0, 0);

            List<?> tempList = null;

            try 
            {
                tempList = action.performAction();
            }
            catch (UOWActionException uowae) 
            {
                FFDCFilter.processException(uowae, CLASS_NAME + ".performQueryForArtifactIDs", "288");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowae);
                throw new BusinessRuleManagementException(uowae);
            }
            catch (UOWException uowe) 
            {
                FFDCFilter.processException(uowe, CLASS_NAME + ".performQueryForArtifactIDs", "295");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowe);
                throw new BusinessRuleManagementException(uowe);
            }
            
            idList = new ArrayList<ArtifactID>(tempList.size());
            
            Iterator<?> iter = tempList.iterator();
            
            while (iter.hasNext())
            {
                idList.add((ArtifactID)iter.next());
            }
        }
        else
        {
            //Other parts of the query exist that cannot be performed solely in SQL, afterwards do
            //further processing on the returned rules.
            
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Query cannot be completely performed using SQL.");

            idList = this.doPerformNonSQLQuery(negate);
        }

        logger.exiting(CLASS_NAME, methodName, idList);
        return idList;
    }

    /**
     * Construct the SQL query string for this query, which may be only part of an 
     * overall SQL query string that is constructed by some parent/grandparent node.
     * <br><br>
     * Before calling this method you must call isQueryCompletelyImplementedInSQL() to
     * ensure that it is possible to construct an SQL query at the current level.
     *
     * @param negate
     * @return the SQL query string for this query.
     */
    protected abstract String getSQL(boolean negate); 
    
    /**
     * Can this query be completely implemented in SQL code? This method should be invoked
     * before you attempt to build the SQL query string with getSQL().  If it can be completely
     * done in SQL code then the SQL query is used, otherwise doPerformNonSQLQuery() is used.
     * <br><br>
     * However, since some of a query may be able to be performed in SQL while the rest 
     * cannot, an implementation of this method must return "false" if even one part of the 
     * query is not implementable via SQL.
     *
     * @param negate
     * @return
     */
    protected abstract boolean isQueryCompletelyImplementedInSQL(boolean negate); 
    
    /**
     * If some of the query cannot be completely implemented in SQL code, then this method 
     * will be used to perform the work needed by this query node.  This method should stop
     * short of actually setting the maxToReturn/numberRulesToSkip on this instance.  The 
     * parent (node) method that called this method will take care of that.
     *
     * @param negate
     * @return the list of artifact IDs corresponding to the rules that match the query
     * @throws BusinessRuleManagementException
     */
    protected abstract List<ArtifactID> doPerformNonSQLQuery(boolean negate) throws BusinessRuleManagementException;

    /**
     * Considers every query node equal.
     * 
     * @param o
     * @return True
     */
    public boolean equals(Object o)
    {
        // Every node compares equal to every other object, including objects of other types, so
        // nodes cannot be told apart in sets or as map keys.
        return true;
    }
    
    /**
     * Constant hash code, consistent with equals().
     * 
     * @return	A fixed value
     */
    public int hashCode() 
    {
        // A constant keeps hashCode consistent with equals, which treats all objects as equal.
        return 17; //any old number will do
    }
    
    /**
     * @return	A simple String that represents the class name 
     */
    public String toString()
    {
        return "[" + CLASS_NAME + "]"; 
    }  
  
    
    /**
     * After a non-SQL query, we may have to remove some of the entries and return a sublist.  We also delete the entries
     * in the list from position 0 up to (but not including) numberToSkip.  Note that if the maxToReturn+numberToSkip was  
     * greater than or equal to the original list length, maxToReturn will be ignored and the list length will simply be
     * the original length minus numberToSkip.
     * 
     * @param idList
     * @param numberToSkip
     * @param maxToReturn
     * @return
     */
    private List<ArtifactID> processListForSkipAndMax(List<ArtifactID> idList, int numberToSkip, int maxToReturn) 
    {
        if ((numberToSkip == 0) && (maxToReturn == 0)) 
        {
            // With no skip and no max the list is returned as is and unsorted, unlike every other
            // path, which sorts before slicing.
            return idList;
        }
        
        //Sort the ID list into ascending order.
        
        java.util.Collections.sort(idList);
        
        //Now remove numberToSkip from the beginning.
        
        int idListSize = idList.size();

        int index = 0;
                
        // A negative numberToSkip is treated as zero.
        if (numberToSkip > 0) 
        {
            index = numberToSkip;
        }
        
        // Skipping as many entries as there are, or more, yields an empty view rather than an
        // exception from subList.
        if (index >= idListSize) 
        {
            return idList.subList(0, 0);
        }

        // A maxToReturn of zero or less means no limit.
        if (maxToReturn > 0) 
        {
            // Example: with 10 IDs, skip 8 and max 5 give toIndex 13, clipped to 10, so two IDs
            // are returned.
            int toIndex = index + maxToReturn;
            
            if (toIndex > idListSize)
            {
                toIndex = idListSize;
            }
            
            return idList.subList(index, toIndex);
        }
        
        return idList.subList(index, idListSize);
    }


    /**
     * Execute the query by using its query string (which contains the {PROPERTIES_TABLE_NAME} and
     * {BYTESTORE_TABLE_NAME} special strings, then performing the query and rendering results into 
     * ArtifactID objects.  These work quite like handles to artifacts in the connector.
     */
    private static class GetArtifactIDsByPropertyQueryAction implements UOWAction 
    {
        private String sqlQueryString = null;
        private int numberToSkip = 0;
        private int maxToReturn = 0;
        private IRepository rep = null;
        private List<?> returnedArtifactIDList = null;

        public GetArtifactIDsByPropertyQueryAction(IRepository rep, String sqlQueryString, int numberToSkip, int maxToReturn) 
        {
            this.sqlQueryString = sqlQueryString;
            this.numberToSkip = numberToSkip;
            this.maxToReturn = maxToReturn;
            this.rep = rep;
        }
        
        public List<?> performAction() throws UOWActionException, UOWException
        {
            // The action runs under a unit of work of type 1 with join set to false; the result is
            // read only after runUnderUOW returns, since run fills the field.
            QueryNodeImpl.getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
            
            return this.returnedArtifactIDList;
        }
        
        public void run() throws Exception
        {
            // The repository handed in by the caller is used, while the other actions look it up
            // inside run.
            this.returnedArtifactIDList = this.rep.getBRGArtifactIDsByPropertyQuery(this.sqlQueryString, this.numberToSkip, this.maxToReturn);
        }
    }

    /**
     * Execute the query by using its query string (which contains the {PROPERTIES_TABLE_NAME} and
     * {BYTESTORE_TABLE_NAME} special strings, then performing the query and rendering results into 
     * BRG objects.  This code mostly uses the connector-provided management API.
     *
     */
    private static class GetBRGsByPropertyQueryAction implements UOWAction
    {
        private String sqlQueryString = null;
        private int numberToSkip = 0;
        private int maxToReturn = 0;
        private List<EObject> returnedBRGList = null;

        public GetBRGsByPropertyQueryAction(String sqlQueryString, int numberToSkip, int maxToReturn) 
        {
            this.sqlQueryString = sqlQueryString;
            this.numberToSkip = numberToSkip;
            this.maxToReturn = maxToReturn;
        }
        
        public List<EObject> performAction() throws UOWActionException, UOWException
        {
            QueryNodeImpl.getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
            
            return this.returnedBRGList;
        }
        
        public void run() throws Exception
        {
            IRepository rep = Utils.getRepository();
            
            this.returnedBRGList = rep.getBRGsByPropertyQuery(this.sqlQueryString, this.numberToSkip, this.maxToReturn);
        }
    }
    
    /**
     * Execute some BRG retrieval by getting all the BRGs represented by the list of 
     * artifact IDs passed in to this class's single constructor.  This implements the UOWAction
     * interface so it is setup to execute within the UOW specified.  
     * 
     */
    private static class GetBRGsFromArtifactIDsAction implements UOWAction 
    {
        private List<ArtifactID> idList = null;
        private List<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup> returnedBRGList = null;

        public GetBRGsFromArtifactIDsAction(List<ArtifactID> idList) 
        {
            this.idList = idList;
            // The result list is sized from idList here, so a null idList fails in the
            // constructor, before any unit of work starts.
            this.returnedBRGList = new ArrayList<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup>(idList.size());
        }
        
        public List<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup> performAction() throws UOWActionException, UOWException 
        {
            QueryNodeImpl.getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
            
            return this.returnedBRGList;
        }
        
        public void run() throws Exception
        {
            IRepository rep = Utils.getRepository();
            
            // Each ID is fetched one by one in the same unit of work, and the BRGs keep the order
            // of the IDs.
            for (ArtifactID id : this.idList) 
            {
                com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG = 
                    (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup)
                    rep.getArtifact(id.getArtifactType(), 
                                    id.getTargetNameSpace(), 
                                    id.getName());
                
                this.returnedBRGList.add(emfBRG);
            }
        }
    }
    
    /**
     * Wraps the UOWManagerFactory.getUOWManager() call here to keep our classes a bit lighter.
     * 
     * @return
     */
    protected static UOWManager getUOWManager() 
    {
        // Every action obtains the UOW manager through this method, so it is the single place
        // where that lookup is made.
        return UOWManagerFactory.getUOWManager();
    }
}
