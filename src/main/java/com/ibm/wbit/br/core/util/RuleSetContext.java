/*
 * Builds and keeps up to date the list of fields that a rule set's expressions can refer to. The
 * fields come from the rule logic's local variables, from its operation's inputs and outputs, and
 * from the parameters of whichever template is currently being edited. One shared listener adapter
 * sits on the rule logic, its interface, the variables and the current template, and it routes
 * add, remove and set notifications to handlers that patch the list in place. Each field carries a
 * VariableAdapter that points back at its Variable, and later changes are mapped to the field
 * through it. An operation or port type change on the interface discards the list, and the next
 * getFields call rebuilds it.
 */
package com.ibm.wbit.br.core.util;

import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.CBModelFactory;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.PrimitiveType;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.Import;
import com.ibm.wbit.br.core.model.Interface;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Operation;

public class RuleSetContext extends ContextImpl { 

    private static final String copyright = "Licensed Material - Property of ExampleCo "
        + " 5724-I66, 5724-L01 (C) Copyright ExampleCo Corporation 2005, 2011 - All Rights Reserved. Note to "
        + "U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule "
        + "Contract with ExampleCo Corp."; 

	private RuleLogic ruleLogic;
	private AbstractTemplate currentTemplate;
	// Set of fields in the current template context.
	private List templateFields = new ArrayList();
	/**
	 * Number of fields created from the operation's inputs and outputs. getPosition uses it to
	 * place new template parameter fields, and flush resets it to zero.
	 */
	private int operationFieldCount = 0;
	
	/**
	 * A single instance serves every notifier, so each remove call finds it by identity.
	 */
	private Adapter listenerAdapter = new AdapterImpl() {
		public void notifyChanged(Notification msg) {
			handleNotifyChanged(msg);
		}
	};
	
	/**
	 * The reference object and resource are set and init runs before getFields builds the list.
	 * Adapters are attached last, once the fields exist.
	 */
	public RuleSetContext(RuleLogic ruleLogic,IResource resource) {
		this.ruleLogic = ruleLogic;
		this.resource = resource;
		setReferenceObject(ruleLogic);
        
        init();
		
		getFields();
		addAdapters();
	}
	
	public RuleLogic getRuleLogic() {
		return ruleLogic;
	}
	
	public EMap getNamespaces() {
	    // The cast assumes the rule logic sits directly in a DocumentRoot and throws
	    // ClassCastException otherwise. The prefix map lets udpateTypes turn a type prefix back
	    // into a namespace.
	    DocumentRoot root = (DocumentRoot) ruleLogic.eContainer();
	    return root.getXMLNSPrefixMap();
	}
	

	/**
	 * Builds the list lazily. The superclass call must leave fields non-null, because the two
	 * following steps append local variable fields and then operation fields to it. A null value,
	 * as flush leaves it, causes a full rebuild on the next call.
	 */
	public EList getFields() {
		if (fields == null) {
			/* get the Variable fields. */
			super.getFields();
            /* create fields from local Variables. */
            createFieldsFromVariables(getRuleLogic().getLocal());
			/* create fields from the Operation. */
			createFieldsFromOperation(getRuleLogic());
		}
		return fields;
	}
	
	private void createFieldsFromVariables(EList vars) {
		for (Iterator varIter = vars.iterator(); varIter.hasNext();) {
			Variable var = (Variable)varIter.next();
			createFieldFromVariable(var,null,fields);
		}
	}
	
	/**
	 * Inputs are added before outputs. When no operation resolves, nothing is added and
	 * operationFieldCount keeps its previous value.
	 */
	private void createFieldsFromOperation(RuleLogic ruleLogic) {
		/* get inputs and outputs from an operation. */
		Operation op = RuleLogicUtil.getOperation(ruleLogic);
		if (op != null) {
			ArrayList wrappers = new ArrayList();
			wrappers.addAll(WSDLUtils.getInputs(op));
			wrappers.addAll(WSDLUtils.getOutputs(op));			
			List fieldsFromWrappers = CBCoreUtil.createFieldsFromNameTypeWrappers(this,wrappers,true);
			operationFieldCount = fieldsFromWrappers.size();
			fields.addAll(fieldsFromWrappers);
		}
	}
	
	/**
	 * Removes the current template's fields and listener, then nulls the list so that the next
	 * getFields call rebuilds it from scratch.
	 */
	private void flush() {
		if (currentTemplate != null) {
			currentTemplate.eAdapters().remove(listenerAdapter);
			finishedTemplate(currentTemplate);
			currentTemplate = null;
		}
		fields = null;
		operationFieldCount = 0;
	}
	
	/**
	 * Computes where an add notification's field is inserted: a base index for the notifying list
	 * plus the notification's position, with -1 (no position) read as 0. For example, with 2
	 * operation fields and 3 locals, a parameter added at template position 1 goes to index 2 + 3
	 * + 1 = 6. Any other kind of notifier throws.
	 */
	private int getPosition(Notification msg) {
		int featureId = 0;
		Object notifier = msg.getNotifier();
		int index = 0;
		int offset = msg.getPosition();
		if (offset == -1)
			offset = 0;
		if (notifier instanceof RuleLogic) {
			featureId = msg.getFeatureID(RuleLogic.class);
			if (featureId == ModelPackage.RULE_LOGIC__LOCAL) {
				index = 0;
			}
		} else 
		if (notifier instanceof AbstractTemplate) {
			featureId = msg.getFeatureID(AbstractTemplate.class);
			if (featureId == ModelPackage.ABSTRACT_TEMPLATE__PARAMETER) {
				// template parameters follow the operation fields and the local variables
				index = operationFieldCount + ruleLogic.getLocal().size();
			}
		} else {
			throw new RuntimeException("unhandled variable change");
		}
		return index + offset;
	}
	
	/**
	 * Called when a variable was added/changed.  
	 * @param var
	 * @param msg
	 * @param fields
	 */
	private Field createFieldFromVariable(Variable var, Notification msg, EList fields) {
		// A field gets a type only when the variable has a data type QName. With a notification
		// the field is inserted at the computed position; without one it is appended. The listener
		// is added to a variable at most once, but every new field gets its own VariableAdapter so
		// that getFieldForVariable can find it later.
		Field f = CBModelFactory.eINSTANCE.createField();
		f.setName(var.getVarName());
		f.setDirectAccess(true);
		Object qName = var.getDataTypeQName();
		if (qName != null) {
			Type newType = createVariableDataType(qName);
			f.setType(newType);
		}
		
		if (msg != null) {
			fields.add(getPosition(msg),f);
		} else {
			fields.add(f);
		}
		
		if (!var.eAdapters().contains(listenerAdapter)){
			var.eAdapters().add(listenerAdapter);	
		}
		
		VariableAdapter varAdapter = new VariableAdapter();
		varAdapter.variable = var;
		f.eAdapters().add(varAdapter);
		
		return f;
	}
	
	/**
	 * A null QName yields null, which leaves the field untyped.
	 */
	private Type createVariableDataType(Object qName) {		
        if (qName == null)
            return null;
        return getXSDType( XMLTypeUtil.getQNameLocalPart(qName),XMLTypeUtil.getQNameNamespaceURI(qName));                                            
	}
	
	/**
	 * The interface listener is what allows handleInterfaceChange to flush the list; with no
	 * interface, only the rule logic is watched.
	 */
	protected void addAdapters() {
		RuleLogic rl = getRuleLogic();
		rl.eAdapters().add(listenerAdapter);
		if (rl.getInterface() != null)
			rl.getInterface().eAdapters().add(listenerAdapter);
	}
	
	protected void removeAdapters() {
		RuleLogic rl = getRuleLogic();
		rl.eAdapters().remove(listenerAdapter);
		if (rl.getInterface() != null)
			rl.getInterface().eAdapters().remove(listenerAdapter);
		
	}
	
	/**
	 * Catch interface change notification here.
	 * @param msg
	 */
	protected final void handleNotifyChanged(Notification msg) {
		// Interface notifications are handled first; event types other than add, remove and set
		// are ignored.
		if (msg.getNotifier() instanceof Interface) {
			handleInterfaceChange(msg);
			return;
		}
		switch(msg.getEventType()) {
		case Notification.ADD :
			handleAddNotification(msg);
			break;
		case Notification.REMOVE :
			handleRemoveNotification(msg);
			break;
		case Notification.SET :
			handleSetNotification(msg);
		}
	}
	
	/**
	 * Variable was added to RBP or abstract template.
	 * @param msg
	 */
	private void handleAddNotification(Notification msg) {
		// Only a Variable creates a field. An addition to a template other than the current one is
		// ignored, since only the current template's parameters are in the list. Templates,
		// properties and imports are accepted with no action, and any other value throws.
		boolean templateVar;
		Object newValue = msg.getNewValue();		
		if (newValue == null)
			return;
		if (newValue instanceof Variable) {
			templateVar = false;
			if (msg.getNotifier() instanceof AbstractTemplate) {
				AbstractTemplate templateNotifier = (AbstractTemplate) msg
						.getNotifier();
				if (currentTemplate != templateNotifier) {
					return;
				}
				templateVar = true;
			}
			Variable var = (Variable)newValue;
			if (fields == null) {
				// the rebuilt list already holds a field for the new variable
				getFields();
				return;
			}
			Field f = createFieldFromVariable(var,msg,getFields());
			if (templateVar)
				templateFields.add(f);
		} else {
			if (newValue instanceof AbstractTemplate) {
				
			} else if (newValue instanceof Property) {
				
			} else if (newValue instanceof Import) {
				
			} else {
				throw new RuntimeException("unhandled variable type");
			}
		}
	}

	private void handleRemoveNotification(Notification msg) {
		Object oldValue = msg.getOldValue();
		// Removes the variable's field if one is found, and always detaches the listener from the
		// variable.
		if (oldValue instanceof Variable) {
			Variable var = (Variable)msg.getOldValue();
			Field varField = getFieldForVariable(var);
			if (varField != null)
				getFields().remove(varField);
			var.eAdapters().remove(listenerAdapter);
		} else {
			boolean isTemplate = oldValue instanceof RuleTemplate;
		}
	}
	
	/**
	 * Linear scan that matches each field's VariableAdapter variable with equals, returning null
	 * when no field was built for the variable. Calling getFields here rebuilds a list that flush
	 * has discarded.
	 */
	private Field getFieldForVariable(Variable var) {
		for (Iterator fields = getFields().iterator(); fields.hasNext();) {
			Field field = (Field)fields.next();
			VariableAdapter varAdapter = (VariableAdapter) EcoreUtil.getAdapter(field.eAdapters(),VariableAdapter.class);
			if (varAdapter != null) {
				if (varAdapter.variable.equals(var)) {
					return field;
				}
			}
		}
		return null;
	}

	
	private void handleSetNotification(Notification msg) {
        
		Object theSource = msg.getNotifier();	
		if (theSource instanceof Variable) {
			handleVariableChange(msg);
		}
	} 
		 
	
	
	/**
	 * Gathers the data types of the local variables, then removes any context type that none of
	 * them references. A type is skipped if it is primitive or named java.lang.String, String,
	 * java.lang.Object or "null"; otherwise its QName is built from its namespace, name and
	 * prefix. Finally the given variable's type is resolved.
	 */
	protected void udpateTypes(Variable var,int addIndex) {
        ArrayList allVariables = new ArrayList(20);
        allVariables.addAll(getRuleLogic().getLocal());
        List referencedTypes = new ArrayList(20);
        for (Iterator varIter = allVariables.iterator(); varIter.hasNext();) {
            Variable aVar = (Variable)varIter.next();
            referencedTypes.add(aVar.getDataType());
        }
		
		// Iterates over a copy so that removeType can change the context's types during the loop.
		List tempTypes = new ArrayList(getTypes());
        /* remove types that are not needed anymore */
		for (Iterator typeIter = tempTypes.iterator(); typeIter.hasNext();) {
			Type type = (Type)typeIter.next();
            String name = type.getName();
            if ( !(type instanceof PrimitiveType) 
            	&& !name.equals("java.lang.String") 
            	&& !name.equals("null")
            	&& !name.equals("java.lang.Object")  
            	&& !"String".equals(name) 
            	) {
                String prefix = type.getPrefix();
                QName qName = new QName( (String)getNamespaces().get(prefix) , name , prefix);
                if (!referencedTypes.contains(qName)){
                	removeType(type);
                }
            }
		}
		QName qName = var.getDataTypeQName();
        
        /* if qName is null then do nothing here because we do not want
         * to add a bogus type */
        if(qName != null){
            createVariableDataType(qName);
        }
	}
	
	/**
	 * Maps the notifying variable to its field. A name change renames the field, and a data type
	 * change retypes it, where a null QName leaves it untyped. A variable with no field is
	 * ignored.
	 */
	private void handleVariableChange(Notification msg) {
		int id;
		if (currentTemplate == null)
			id = msg.getFeatureID(RuleLogic.class);
		else
			id = msg.getFeatureID(AbstractTemplate.class);
		
		Field field = getChangedField(msg);
		
		if (field != null) {
		    if (id == ModelPackage.VARIABLE__VAR_NAME) {
    			String newName = (String)msg.getNewValue();
    			field.setName(newName);
    		} else if (id == ModelPackage.VARIABLE__DATA_TYPE) {
                QName qName = (QName)msg.getNewValue();
                Type newType = createVariableDataType(qName);
                field.setType(newType);
            } 
		}
	}
	
	/**
	 * Either change can alter the operation's inputs and outputs, so the whole list is discarded.
	 */
	protected final void handleInterfaceChange(Notification msg) {
		int id = msg.getFeatureID(Interface.class);
		if (id == ModelPackage.INTERFACE__OPERATION || id == ModelPackage.INTERFACE__PORTTYPE) {
			flush();
		}
	}
	
	private Field getChangedField(Notification msg) {
		Variable var = (Variable)msg.getNotifier();
		return getFieldForVariable(var);
	}
	
	
	/**
	 * Appends one field per template parameter and records these fields in templateFields, so that
	 * finishedTemplate removes exactly them later.
	 */
	void processTemplate(AbstractTemplate template) {
		EList variables = template.getParameter();
		EList fields = getFields();
		templateFields = new ArrayList(variables.size());
		for (Iterator iter = variables.iterator(); iter.hasNext();) {
			Variable var = (Variable) iter.next();
			Field f = createFieldFromVariable(var,null,fields);
			templateFields.add(f);
		}
	}
	/**
	 * Undoes processTemplate: removes the recorded fields, clears the record and detaches the
	 * listener from each parameter.
	 */
	void finishedTemplate(AbstractTemplate template) {
		for (Iterator iter = templateFields.iterator(); iter.hasNext();) {
			Field field = (Field) iter.next();
			getFields().remove(field);
		}
		templateFields.clear();
		EList variables = template.getParameter();
		for (Iterator iter = variables.iterator(); iter.hasNext();) {
			Variable var = (Variable) iter.next();
			var.eAdapters().remove(listenerAdapter);
		}
	}
	
	/**
	 * isAdapterForType matches only this class, so EcoreUtil.getAdapter can pick this adapter out
	 * from among a field's other adapters.
	 */
	private static class VariableAdapter extends AdapterImpl {
		// the variable cannot change
		Variable variable;
		public boolean isAdapterForType(Object type) {
			if (type == VariableAdapter.class)
				return true;
			return false;
		}
	}
	
	/**
	 * Walks up the containment chain, starting with the object itself, and returns the nearest
	 * enclosing template, or null when the object is in none.
	 */
	private AbstractTemplate inTemplate(EObject eObject,EStructuralFeature feature) {
		EObject container = eObject;
		while (container != null) {
			if (container instanceof AbstractTemplate) 
				return (AbstractTemplate)container;
			container = container.eContainer();
		}
		return null;
	}
	
	/**
	 * Does nothing when the edited object lies in the same template as before, or still in none.
	 * Otherwise the old template's fields and listener are removed first, and then the new
	 * template's parameters and listener are added, so at most one template's parameters are ever
	 * in the list.
	 */
	public void prepareContextFor( EObject eObject, EStructuralFeature feature ) {
		AbstractTemplate template = inTemplate (eObject, feature);
		if (currentTemplate == template)
			return;
		
		// remove template
		if (currentTemplate != null) {
			currentTemplate.eAdapters().remove(listenerAdapter);
			finishedTemplate(currentTemplate);
			currentTemplate = null;
		}
		
		// entering a template
		if (template != null && currentTemplate == null) {
			currentTemplate = template;
			processTemplate(currentTemplate);
			currentTemplate.eAdapters().add(listenerAdapter);
		}
	}
}
