package com.ibm.wbiservers.brules.br.core.util;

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
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Operation;

/**
 * A BR rule set context.
 * <p>
 * A BR rule logic context consists of:
 * <ul>
 * <li>rule set</li>
 * <li>variables</li>
 * <li>types</li>
 * <li>XMLNS namespaces</li>
 * </ul>
 * created from a rule set.
 */
public class RuleSetContext extends ContextImpl {
	// constants
    private static final String copyright = "Licensed Material - Property of Example Corporation  5724-I66, 5724-L01 (C) Copyright Example Corporation 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corporation.".intern();

	private RuleLogic ruleLogic;
    private AbstractTemplate currentTemplate;
    private List templateFields = new ArrayList();
    
    // number of operation fields
    private int operationFieldCount = 0;
    
    
    
    /**
     * Constructor. 
     * 
     * @param ruleLogic the rule logic that represents this context
     *  
     */
    public RuleSetContext(RuleLogic ruleLogic, IResource resource) {
        this.ruleLogic = ruleLogic;
        this.resource = resource;
        setReferenceObject(ruleLogic);
        init();
        // The constructor calls getFields so the variable and operation fields exist before any
        // notification arrives.
        getFields(); // properly initializes fields
    }
    
    /**
     * Returns the rule logic
     * 
     * @return the rule logic
     */
    public RuleLogic getRuleLogic() {
        return ruleLogic;
    }
    
    /**
     * Returns the namespace prefixes. 
     * 
     * @return map of namespace prefixes
     */
    @Override
    public EMap getNamespaces(){
        DocumentRoot root = (DocumentRoot)ruleLogic.eContainer();
        return root.getXMLNSPrefixMap();
    }
    
    /**
     * Creates and returns the fields from the variables and the operation in
     * the rule set.
     * 
     * @return the list of fields associated with this context
     */
    @Override
    public EList getFields() {
        // Fields are built lazily. A null value means they were flushed and must be rebuilt from
        // the locals, then the operation.
        if (fields == null) {
            super.getFields();
            createFieldsFromVariables(getRuleLogic().getLocal());
            createFieldsFromOperation(getRuleLogic());
        }
        return fields;
    }
    
    
    /**
     * Creates fields corresponding to each of the variables
     * 
     * @param vars EList of Variables
     */
    private void createFieldsFromVariables(EList vars) {
        Iterator varIter = vars.iterator();
        while (varIter.hasNext()) {
            Variable var = (Variable)varIter.next();
            createFieldFromVariable(var, null, fields);
        }
    }
    
    
    /**
     * Creates the fields from the operation associated with the rule logic
     * and adds them to the fields of this context.
     * 
     * @param ruleLogic
     */
    private void createFieldsFromOperation(RuleLogic ruleLogic) {
        Operation op = RuleLogicUtil.getOperation(ruleLogic);
        if (op != null) {
            ArrayList wrappers =  new ArrayList();
            // Inputs are added before outputs, so operation fields keep that order in the field
            // list.
            wrappers.addAll(WSDLUtils.getInputs(op));
            wrappers.addAll(WSDLUtils.getOutputs(op));
            List fieldsFromWrappers = CBCoreUtil.createFieldsFromNameTypeWrappers(this, wrappers, true);
            // The operation field count is kept so that getPosition can place template parameter
            // fields after the operation fields.
            operationFieldCount = fieldsFromWrappers.size(); // save the number of fields from operation
            fields.addAll(fieldsFromWrappers);
        }
    } 
    
    /**
     * Flush fields that are operation or variable specific.
     *
     */
    private void flush() {
       // Template fields are removed first, while the old field list still exists.
       if (currentTemplate != null) {
           finishedTemplate(currentTemplate);
           currentTemplate = null;
       }
       // Setting fields to null makes the next getFields call rebuild them from the current rule
       // logic and operation.
       fields = null;
       operationFieldCount = 0;
    }

    
    // Computes the field index for a variable added to the rule logic or a template
    private int getPosition(Notification msg) {
        int result = 0;
        Object n = msg.getNotifier();
        int featureId = 0;
        
        // determine the notifier
        int delta = 0;
        // A position of -1 (no index given) is treated as 0, so the field is inserted at the start
        // of its group.
        int offset = msg.getPosition();
        if ( offset == -1 ) offset = 0;
        if (n instanceof RuleLogic) {
            featureId = msg.getFeatureID(RuleLogic.class);
            // For a rule logic notifier the delta stays 0, because local variable fields come
            // first in the list.
            if (featureId == ModelPackage.RULE_LOGIC__LOCAL) {
                delta = 0;
            };
        } else if (n instanceof AbstractTemplate) {
            featureId = msg.getFeatureID(AbstractTemplate.class);
            if (featureId == ModelPackage.ABSTRACT_TEMPLATE__PARAMETER) {
                delta = operationFieldCount + ruleLogic.getLocal().size();
            }
        } else {
            // Only rule logic and templates can own variables. Any other notifier is treated as an
            // error rather than guessed at.
            throw new RuntimeException("unhandled variable change");
        }
        
        // Field order is operation fields, then rule logic locals, then template parameters. A
        // template variable's offset is shifted past the first two groups. For example, 3
        // operation fields, 2 locals and notification position 1 give index 6.
        result = delta + offset;
        return result;
    }
    
    /**
     * Creates and returns the associated field of the given variable. This will
     * create the field and add it at the given position.
     * 
     * @param var
     * @return the field associated with the var
     */
    private Field createFieldFromVariable(Variable var, Notification msg, EList fields) {
    	Field f = CBModelFactory.eINSTANCE.createField();
    	f.setName(var.getVarName()); 
    	f.setDirectAccess(true); 

    	Object qName = var.getDataTypeQName();
    	if (qName != null) {
    		// calls to getType will create the type
    		Type newType = createVariableDataType(qName);
    		f.setType(newType);
    	}
        if ( msg != null ) {
            fields.add(getPosition(msg), f);
        } else {
            fields.add(f);
        }
    	// The adapter links the field back to its variable, and getFieldForVariable looks up
    	// fields through it.
    	VariableAdapter varAdapter = new VariableAdapter();
    	varAdapter.variable = var;
    	f.eAdapters().add(varAdapter);
        
        return f;
    }

    private Type createVariableDataType(Object qName) {
    	if (qName == null)
    	  return null;
    	Type result = getXSDType(XMLTypeUtil.getQNameLocalPart(qName), XMLTypeUtil.getQNameNamespaceURI(qName));
    	return result;
    }
 
  
    /**
     * Adapters are not added to the context.
     */
	protected void addAdapters() {
		// not applicable
	}

	protected void removeAdapters() {
		// not applicable
	}

    protected final void handleNotifyChanged(Notification msg) {
        // interface notifications
        if ( msg.getNotifier() instanceof Interface ) {
            handleInterfaceChange(msg);
            return;
        }
        switch (msg.getEventType()) {
        case Notification.SET:
            handleSetNotification(msg);
            break;
        case Notification.ADD:
            handleAddNotification(msg);
            break;
        case Notification.REMOVE:
            handleRemoveNotification(msg);
            break;
        }
    }
    
    private void handleAddNotification(Notification msg) {
		Object newValue = msg.getNewValue();
		if (newValue == null) {
			return;
		}
		if (newValue instanceof Variable) {
		    boolean templateVar = false;
		    if ( msg.getNotifier() instanceof AbstractTemplate ) {
		        AbstractTemplate templateNotifier = (AbstractTemplate) msg.getNotifier();
		        // A parameter added to a template other than the current one is ignored, because
		        // only the current template's fields live in this context.
		        if ( currentTemplate != templateNotifier ) return;
		        templateVar = true;
		    }
			Variable var = (Variable)newValue;
			// The template field is recorded so finishedTemplate can remove it later.
			Field f = createFieldFromVariable(var, msg, getFields() );
            if ( templateVar ) {
                templateFields.add(f);
            }
		} else if (newValue instanceof AbstractTemplate ||
		           newValue instanceof Property ||
		           newValue instanceof Import ) {
		    // ignore these
		} else {
			// ASSERTION/DEBUG
			throw new RuntimeException("unhandled variable type");
		}
	}

    private void handleRemoveNotification(Notification msg) {
        // search for removed variable notification
        Object oldValue = msg.getOldValue();
        if ( oldValue instanceof Variable ) {
            Variable var = (Variable)msg.getOldValue();
            Field varField = getFieldForVariable(var);
            if ( varField != null ) {
                getFields().remove(varField);
            }
        } else if (oldValue instanceof RuleTemplate) {
        }
    }

    
    private Field getFieldForVariable(Variable var) {
        Iterator fields = getFields().iterator();
        while ( fields.hasNext() ) {
            Field field = (Field)fields.next();
            VariableAdapter varAdapter = (VariableAdapter) EcoreUtil.getAdapter(field.eAdapters(), VariableAdapter.class);
            // Fields created without a VariableAdapter, such as operation fields, are never
            // matched here.
            if ( varAdapter != null && varAdapter.variable.equals(var)) {
                return field;
            }
        }
        return null;
    }

    private void handleSetNotification(Notification msg) {
        // Only handle Updates
        if (msg.getNotifier() instanceof Variable) {
            handleVariableChange(msg);
        }
    }
    
    
    	/**
    	 * Refreshes the types of this context by establishing the field types if 
     * required.
     * 
     */
    protected void udpateTypes(Variable var, int addIndex) {
    	ArrayList allVariables = new ArrayList(20);
    	allVariables.addAll(getRuleLogic().getLocal());
    	
    	Iterator varIter = allVariables.iterator();
    	List referencedTypes = new ArrayList(20);
    	while (varIter.hasNext()) {
    		Variable aVar = (Variable)varIter.next();
    		referencedTypes.add(aVar.getDataType());
    	}
    	
    	// check for removal of types
    	List tempTypes = new ArrayList(getTypes()); // temp list to avoid concurrent mod exception
        Iterator typeIter = tempTypes.iterator();
        while (typeIter.hasNext()) {
            Type type = (Type)typeIter.next();
            String name = type.getName();
                // skip primitive and default types
            if (type instanceof PrimitiveType || name.equals("java.lang.String") // Default String type name //$NON-NLS-1$
                || name.equals("null") // Default null type name. //$NON-NLS-1$
                || name.equals("java.lang.Object") // Default Object type name. //$NON-NLS-1$
                || "String".equals(name)) //$NON-NLS-1$
            {
                // Primitive and default types are always kept, even when no variable references
                // them.
                continue;
            }
            String prefix = type.getPrefix();
            QName qName = new QName((String)getNamespaces().get(prefix),name,prefix);
            // A type is removed once no local variable's data type matches its namespace, name and
            // prefix.
            if (!referencedTypes.contains(qName)) {
            	removeType(type);
            }
        }
        
        // new types
        QName qName = var.getDataTypeQName();
        if (qName != null) {
    		createVariableDataType(qName);
        }
    }

    private void handleVariableChange(Notification msg) {
    	int id;

        // The feature ID is read against the current template when one is active, otherwise
        // against the rule logic.
        if ( currentTemplate == null ) {
            id = msg.getFeatureID(RuleLogic.class);
       } else {
           id = msg.getFeatureID(AbstractTemplate.class);
       }
               
    	Field field = getChangedField(msg);
      	if (field != null) {
    	// The field is renamed or retyped only for these two feature IDs. Other variable changes
    	// leave it as it is.
    	if (id == ModelPackage.VARIABLE__VAR_NAME) {
    	    String newName = (String)msg.getNewValue();
            field.setName(newName);
        } else
    		if (id == ModelPackage.VARIABLE__DATA_TYPE) {
        		QName qName = (QName)msg.getNewValue();
        		// calls to getType will create the type
        		Type newType = createVariableDataType(qName);
        		field.setType(newType);
    	   }   
      	}
    } 
    
 	
    /**
     * Something in the interface changed, so the context is flushed.
     * This also handles operation change.
     * 
     * @param msg
     */
    protected final void handleInterfaceChange(Notification msg) {
        int id = msg.getFeatureID(Interface.class);
        if ( id == ModelPackage.INTERFACE__OPERATION ||
             id == ModelPackage.INTERFACE__PORTTYPE ) {
            // A change to these interface features can change the operation, so all derived fields
            // are dropped.
            flush();
        }
    }
    
    /** 
     * Find the field of the variable being changed.
     * 
     * @param msg
     * @return the field, or null if none
     */
    private Field getChangedField(Notification msg) {
        Variable var = (Variable) msg.getNotifier();
        return getFieldForVariable(var);
    }
	
    /** 
     * Create the fields for the templates variables.
     * 
     * @param template
     */
    void processTemplate(AbstractTemplate template) {
        EList variables = template.getParameter();
        EList fields = getFields();
        // A new list replaces the tracked template fields. Any previous template must already have
        // been finished, or its fields stay in the context.
        templateFields = new ArrayList(variables.size());
        Iterator iter = variables.iterator();
        while ( iter.hasNext() ) {
            Variable var = (Variable) iter.next();
            // Template parameter fields are appended after the operation fields and locals.
            Field f = createFieldFromVariable(var, null, fields);
            templateFields.add(f);
        }
    }
        
    /**
     * Handles removing of the template fields
     * 
     * @param template
     */
    void finishedTemplate(AbstractTemplate template) {
        Iterator iter = templateFields.iterator();
        while ( iter.hasNext() ) {
            Field field = (Field) iter.next();
            getFields().remove(field);
        }
        templateFields.clear();
        template.getParameter();
    }

    /**
     * The method walks up the containment chain to the nearest enclosing template. It returns null
     * at top level. The feature argument is not used.
     */
    private AbstractTemplate inTemplate(EObject eObject, EStructuralFeature feature) {                      
        EObject dp = eObject;
        while (dp != null) {
            if ( dp instanceof AbstractTemplate ) return (AbstractTemplate) dp;
            dp = dp.eContainer();
        }
        return null;
    }
    
    public void prepareContextFor(EObject eObject, EStructuralFeature feature) {
        AbstractTemplate template = inTemplate(eObject, feature);
        // If the template is unchanged, nothing happens, so template fields are not rebuilt on
        // repeated calls.
        if ( currentTemplate == template ) {
            return;
        }
        // Only one template's parameters are in the context at a time, so the previous one is
        // removed before the new one is added.
        if ( currentTemplate != null    ) {
            finishedTemplate(currentTemplate);
            currentTemplate = null;
        }
        if ( template != null && currentTemplate == null ) {
            currentTemplate = template; 
            processTemplate(currentTemplate);
        }
    }


    
}
