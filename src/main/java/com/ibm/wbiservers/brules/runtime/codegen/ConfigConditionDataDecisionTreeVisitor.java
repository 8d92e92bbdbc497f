package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.br.core.util.DecisionTreeVisitor;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Decision Tree Visitor that generates the configuration condition data array
 *
 */
public class ConfigConditionDataDecisionTreeVisitor extends DecisionTreeVisitor {
    public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2009";

    /**
     * Counts visited condition nodes; it is incremented but not read in this class.
     */
    private int count = 0;
    List<Object> arrayList = new ArrayList<Object>();
    final List<Object> configConditionData = new ArrayList<Object>();
    
    /*inherited javadoc*/
    @Override
	public boolean visit(ConditionNode conditionNode) {
        // A fresh list per condition node keeps one node's values out of the next entry in
        // configConditionData.
        count++;
        
        // Each condition node gets its own list of data values, collected in configConditionData.
        arrayList = new ArrayList<Object>();
        //Add index for term template instance to be ordered and rearranged according to the template order in arraylist
        if (conditionNode.getTerm() instanceof TemplateInstanceExpression) {
        	// The term is passed no template list, so its template marker is always 10000.
        	generateDataArray((TemplateInstanceExpression)conditionNode.getTerm(), null);
        } else {
        	generateDataArray(0);
        }
        
        Iterator<?> caseEdges = conditionNode.getEdges().iterator();
        int caseCount = 0;
        while (caseEdges.hasNext()) {
        	//Add index for case templates to be ordered and rearranged according to the template order in arraylist
        	CaseEdge caseEdge = (CaseEdge) caseEdges.next();
        	if (caseEdge.getValue_2() instanceof TemplateInstanceExpression) {
        		generateDataArray((TemplateInstanceExpression) caseEdge.getValue_2(), caseEdge.getConditionDefinition().getTermDefinition().getValueTemplates());
        	} else {
        		// A non-template case records its position among the edges, so the order of edges
        		// is significant.
        		generateDataArray(caseCount);
        	}
            caseCount++;
        }

        configConditionData.add(arrayList);
        return true;
    }
    
    /**
     * Populate the array with a template instance
     */
	private void generateDataArray(TemplateInstanceExpression templateInstance, EList templates) {
		int templateIndex = 0;
		if (templates != null) {
			// add one to the indexof found in the template listing, as 0
			// reserved for not a template.
			templateIndex = 1 + templates.indexOf(templateInstance.getTemplateRef());
		}
		// template indices are offset by 10000
		String nextVal =  Integer.toString(DecisionTableCodeGenerator.TEMPLATE_CASE_OFFSET+templateIndex);
		arrayList.add(nextVal);
		// Add each parameter value
		Iterator<?> paramValues = templateInstance.getParameterValue().iterator();
		while (paramValues.hasNext()) {
			ParameterValue paramValue = (ParameterValue) paramValues.next();
			// Parameter values follow their template marker in order, so a reader has to know how
			// many parameters each template takes.
			String nextParamVal = paramValue.getValue_2().getValue_2();
			arrayList.add(nextParamVal);
		}
	}
	
	/**
     * Populate the array with the provided index
     */
	private void generateDataArray(int index) {
		String nextVal =  Integer.toString(index);
		arrayList.add(nextVal);
	}

	/*inherited javadoc*/
    @Override
	public boolean visit(ActionNode actionNode) {
    	//nothing to do for action nodes
        return true;
    }

    /*inherited javadoc*/
    @Override
	public boolean visit(CaseEdge caseEdge) {
    	//nothing to do for case edges
        return true;
    }
    
    /**
     * return the list of configuration condition data
     */
    public List<Object> getConfigConditionData() {
    	// The live list is returned, so callers see and can alter the visitor's own data.
    	return configConditionData;
    }
}
