package com.ibm.wbiserver.brules.mgmt.query;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;

import java.io.Serializable;
import java.util.List;

/**
 * A node of a query tree over the properties of business rule groups.
 */
public interface QueryNode extends Serializable {

    /**
     * Paging: skips the first numberToSkip matches and returns at most maxToReturn groups.
     */
    List<BusinessRuleGroup> performBRGQuery(int numberToSkip, int maxToReturn) throws BusinessRuleManagementException;
}
