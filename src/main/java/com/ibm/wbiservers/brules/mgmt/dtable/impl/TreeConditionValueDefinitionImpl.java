/*
 * Wraps one tree-block condition value from the EMF rule model as an API object. The EMF
 * constructor reads the template instance, the user presentation and the value expression text,
 * then registers the new object in the containing tree block's EMF-to-API map. storeInEObject
 * later writes the template instance back, creating an EMF template instance when none exists, and
 * reports whether anything changed. hasChanges, setChangeable and clearChangeFlag all delegate to
 * the wrapped TemplateInstanceExpressionImpl, so change tracking lives there.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueDefinition;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeConditionValue;

import java.util.Map;

/**
 * Implementation of interface {@link TreeConditionValueDefinition}.
 */
public class TreeConditionValueDefinitionImpl implements TreeConditionValueDefinition, ChangeLockable{
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2007.";
	
	private static final long serialVersionUID = -2713183388304411850L;
	/**
	 * Comes from the template reference's web presentation when the EMF value has a template
	 * instance, otherwise from the value's own web presentation.
	 */
	private String userPresentation = null;

	private TemplateInstanceExpression conditionValueTemplateInstance = null;
	/**
	 * Set only by the EMF constructor, and only when a value expression exists; the other
	 * constructors leave it null, and only toString reads it.
	 */
	private String valueExpressionValue;	

	public static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeConditionValueDefinitionImpl";	
	
	/**
	 * Compares the template instance and user presentation null-safely: two nulls count as equal,
	 * one null as unequal; valueExpressionValue is ignored, so objects differing only there are
	 * equal.
	 */
	public boolean equals(Object obj){
		if(!(obj instanceof TreeConditionValueDefinitionImpl))
			return false;
		
		TreeConditionValueDefinitionImpl other = (TreeConditionValueDefinitionImpl) obj;
		if( conditionValueTemplateInstance!=null || other.conditionValueTemplateInstance!=null) {
			if(conditionValueTemplateInstance==null || other.conditionValueTemplateInstance==null)
				return false;
			if( !conditionValueTemplateInstance.equals(other.conditionValueTemplateInstance)) {
				return false;
			}
		}
		if( userPresentation!=null || other.userPresentation!=null) {
			if(userPresentation==null || other.userPresentation==null)
				return false;
			if( !userPresentation.equals(other.userPresentation)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Mixes the same two fields as equals, skipping nulls so equal objects hash alike; with both
	 * null the result is 17, and with only a user presentation hashing to 5 it is 37*17+5 = 634.
	 */
	public int hashCode() {
		int result = 17;
		int c;
		
        if(conditionValueTemplateInstance!=null) {
            c = conditionValueTemplateInstance.hashCode();
            result = 37*result + c;
        }
        if(userPresentation!=null) {
            c = userPresentation.hashCode();
            result = 37*result + c;
        }
        
		return result;
	}
    
    public String toString() {
        return "[TreeConditionValueDefinitionImpl: valueExpressionValue = " + valueExpressionValue + ", userPresentation=" + userPresentation + ", conditionValueTemplateInstance=" + conditionValueTemplateInstance + "]";
    }


	/**
	 * Constructs a new TreeConditionValueDefinitionImpl object from an existing
	 * {@link TreeConditionValue}.
	 */
	protected TreeConditionValueDefinitionImpl(
		TreeConditionValue emfTreeConditionValue,TreeBlockImpl containingTreeBlockImpl) {
		com.ibm.wbit.br.core.model.TemplateInstanceExpression 
			eMFValueTemplateInstance = emfTreeConditionValue.getValueTemplateInstance();
		if (eMFValueTemplateInstance!=null) {
				conditionValueTemplateInstance = new TemplateInstanceExpressionImpl(
					eMFValueTemplateInstance, this.getClass());
		}
		if(emfTreeConditionValue.getValueTemplateInstance()!=null){
			userPresentation= 			
		emfTreeConditionValue.getValueTemplateInstance().getTemplateRef().getWebPresentation();
		}else
			userPresentation = emfTreeConditionValue.getValueWebPresentation();
		// add the mapping between the EMFTreeConditionValue and the API TreeConditionValueDefinition
		// in the containing treeblock's maintenance table.
		Map emfTreeConditionValueToAPITreeConditionValueDefinitionMap = containingTreeBlockImpl.getEMFTreeConditionValueToAPITreeConditionValueDefinitionMap();

		// Registering before the value expression is read lets the tree block look up this API
		// object by its EMF value; building a second wrapper for the same EMF value replaces the
		// earlier map entry.
		emfTreeConditionValueToAPITreeConditionValueDefinitionMap.put(emfTreeConditionValue,this);
		
		final PartialExpression eMFValueExpression =
						emfTreeConditionValue.getValueExpression();
		if (eMFValueExpression!=null) {
			valueExpressionValue = eMFValueExpression.getValue_2();
		}	
	}
	
	/**
	 * Copy constructor
	 * 
	 */
	 
	protected TreeConditionValueDefinitionImpl(TreeConditionValueDefinitionImpl impl) {
	    
	    // Builds a separate TemplateInstanceExpressionImpl through its copy constructor instead of
	    // sharing the reference, so changes to the copy do not reach the source;
	    // valueExpressionValue stays null.
	    if(impl.conditionValueTemplateInstance!=null) {
	        conditionValueTemplateInstance = new TemplateInstanceExpressionImpl(impl.conditionValueTemplateInstance);
        }
        userPresentation = impl.userPresentation;
	}
	
	/**
	 * Constructs a new TreeConditionValueDefinitionImpl object from an existing
	 * {@link TemplateInstanceExpression}.
	 */
	TreeConditionValueDefinitionImpl( TemplateInstanceExpression templateInstanceExpression) {
	    // Keeps the given expression itself rather than a copy and registers nothing in any tree
	    // block map; a null argument fails on the getTemplate call below.
	    conditionValueTemplateInstance = templateInstanceExpression;
	    this.userPresentation = templateInstanceExpression.getTemplate().getUserPresentation();
	    
	}
	
	public TemplateInstanceExpression getConditionValueTemplateInstance() {
		final String methodName = "getConditionValueTemplateInstance()";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
		return conditionValueTemplateInstance;
	}
	public String getUserPresentation() {
		final String methodName = "getUserPresentation()";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
		return userPresentation;
	}
	
	/**
	 * False when there is no template instance; otherwise assumes the instance is a
	 * TemplateInstanceExpressionImpl and asks it.
	 */
	boolean hasChanges() {
	    return conditionValueTemplateInstance != null && ((TemplateInstanceExpressionImpl)conditionValueTemplateInstance).hasChanges();
	}
	
	/**
	 * Writes back only the template instance; userPresentation and valueExpressionValue are never
	 * stored, and with no template instance the EMF value is untouched and false is returned.
	 */
	boolean storeInEObject(
            TreeConditionValue emfTreeConditionValue,
            TreeBlock containingTreeBlock
        ) {
        boolean hasChanged = false;
        
        if(conditionValueTemplateInstance!=null) {
            
            com.ibm.wbit.br.core.model.TemplateInstanceExpression eMFValueTemplateInstance = emfTreeConditionValue.getValueTemplateInstance();
            
            // A missing EMF template instance is created through the model factory and attached,
            // which by itself counts as a change.
            if(eMFValueTemplateInstance==null){

                ModelFactory instance = ModelFactory.eINSTANCE;      
                          
                com.ibm.wbit.br.core.model.TemplateInstanceExpression newEMFTemplateInstanceEspression = 
                        instance.createTemplateInstanceExpression();  
                        
                emfTreeConditionValue.setValueTemplateInstance(newEMFTemplateInstanceEspression);
                // Re-read through the getter so the write below targets the object the EMF value
                // now holds.
                eMFValueTemplateInstance =
                        emfTreeConditionValue.getValueTemplateInstance();
                
                hasChanged = true;
            }
            // The nested store is the left operand so it always runs; with the operands swapped,
            // an already true hasChanged would short-circuit and skip the write.
            hasChanged = ((TemplateInstanceExpressionImpl)conditionValueTemplateInstance).storeInEObject(eMFValueTemplateInstance, containingTreeBlock) || hasChanged;

            
        }
        return hasChanged;
	}


	 /**
	  * Only forwards to the template instance; without one this does nothing.
	  */
	 public void  setChangeable(boolean changeable) {
	    	final String methodName = "setChangeable(boolean)";
	        AutoLogger.entering(CLASS_NAME, methodName);
	       
	        if(conditionValueTemplateInstance!=null) {
	            ((TemplateInstanceExpressionImpl)conditionValueTemplateInstance).setChangeable(changeable);
	        }
	        
	        AutoLogger.exiting(CLASS_NAME,methodName);
	  }  
	 /**
	  * Clears the flag that hasChanges reads; without a template instance this does nothing.
	  */
	 public void clearChangeFlag() {
	    	final String methodName = "clearChangeFlag()";
	        AutoLogger.entering(CLASS_NAME, methodName);
	       
	        if(conditionValueTemplateInstance!=null) {
	            ((TemplateInstanceExpressionImpl)conditionValueTemplateInstance).clearChangeFlag();
	        }
	        
	        AutoLogger.exiting(CLASS_NAME,methodName);
	        
	    }    

    
}
