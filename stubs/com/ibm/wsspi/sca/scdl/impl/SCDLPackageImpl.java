// Stand-in for the host's SCDL (service component definition) model: the EMF package, built in code.
// Classifier ids and feature ids follow what the code hard-codes: Reference 0, Implementation 4, Interface 6,
// InterfaceSet 18, Transaction 22, ReferenceSet 23, Reliability 29, DeliverAsyncAt 47 (the other slots up to 47
// hold reserved abstract classes); Implementation has exactly the features 0-3 (description,
// implementationQualifierGroup, implementationQualifiers, component); Component.implementation is feature 8.
package com.ibm.wsspi.sca.scdl.impl;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class SCDLPackageImpl extends EPackageImpl implements SCDLPackage {

	/** The ExtendedMetaData annotation source. */
	public static final String EMD = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";

	private final EClassifier[] classifiers = new EClassifier[48];

	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	public SCDLPackageImpl() {
		super(eNS_URI, SCDLFactory.eINSTANCE);
	}

	public static SCDLPackage init() {
		if (isInited) {
			return (SCDLPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		SCDLPackageImpl thePackage = registered instanceof SCDLPackageImpl ? (SCDLPackageImpl) registered : new SCDLPackageImpl();
		isInited = true;
		XMLTypePackage.eINSTANCE.eClass();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		return thePackage;
	}

	/** Creates the classifiers, in classifier id order. Runs once. */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;
		for (int id = 0; id < classifiers.length; id++) {
			boolean isEnum = id >= INTERACTION_STYLE && id <= DELIVER_ASYNC_AT_ATTRIBUTE;
			classifiers[id] = isEnum ? createEEnum(id) : createEClass(id);
		}
	}

	/** Names the classifiers, adds their supertypes, features and XML names. Runs once. */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		XMLTypePackage xml = XMLTypePackage.eINSTANCE;
		EcorePackage ecore = EcorePackage.eINSTANCE;

		enumeration(INTERACTION_STYLE, InteractionStyle.class, InteractionStyle.values());
		enumeration(TRANSACTION_ATTRIBUTE, TransactionAttribute.class, TransactionAttribute.values());
		enumeration(RELIABILITY_ATTRIBUTE, ReliabilityAttribute.class, ReliabilityAttribute.values());
		enumeration(DELIVER_ASYNC_AT_ATTRIBUTE, DeliverAsyncAtAttribute.class, DeliverAsyncAtAttribute.values());

		EClass describable = type(DESCRIBABLE, Describable.class, "Describable", true);
		attribute(describable, "description", xml.getString(), "element", "description", false);

		EClass qualifier = type(QUALIFIER, Qualifier.class, "Qualifier", true);
		EClass implQualifier = type(IMPLEMENTATION_QUALIFIER, ImplementationQualifier.class, "ImplementationQualifier", true, qualifier);
		EClass intfQualifier = type(INTERFACE_QUALIFIER, InterfaceQualifier.class, "InterfaceQualifier", true, qualifier);
		EClass refQualifier = type(REFERENCE_QUALIFIER, ReferenceQualifier.class, "ReferenceQualifier", true, qualifier);
		attribute(type(TRANSACTION, Transaction.class, "Transaction", false, implQualifier), "value", classifiers[TRANSACTION_ATTRIBUTE], "attribute", "value", false);
		attribute(type(RELIABILITY, Reliability.class, "Reliability", false, refQualifier), "value", classifiers[RELIABILITY_ATTRIBUTE], "attribute", "value", false);
		attribute(type(DELIVER_ASYNC_AT, DeliverAsyncAt.class, "DeliverAsyncAt", false, refQualifier), "value", classifiers[DELIVER_ASYNC_AT_ATTRIBUTE], "attribute", "value", false);

		EClass implementation = type(IMPLEMENTATION, Implementation.class, "Implementation", true, describable);
		EAttribute group = attribute(implementation, "implementationQualifierGroup", ecore.getEFeatureMapEntry(), null, null, true);
		group.setUpperBound(-1);
		group.setTransient(true);
		reference(implementation, "implementationQualifiers", implQualifier, "implementationQualifier", true, true);
		EReference component = reference(implementation, "component", classifiers[COMPONENT], null, false, false);
		component.setTransient(true);

		EClass aggregate = type(AGGREGATE, Aggregate.class, "Aggregate", true, implementation);
		EClass module = type(MODULE, Module.class, "Module", false, aggregate);
		attribute(module, "name", xml.getString(), "attribute", "name", false);

		EClass method = type(METHOD, Method.class, "Method", false);
		attribute(method, "name", xml.getString(), "attribute", "name", false);
		reference(method, "interfaceQualifiers", intfQualifier, "interfaceQualifier", true, true);

		EClass intf = type(INTERFACE, Interface.class, "Interface", true);
		reference(intf, "interfaceQualifiers", intfQualifier, "interfaceQualifier", true, true);
		reference(intf, "methods", method, "method", true, true);
		attribute(intf, "preferredInteractionStyle", classifiers[INTERACTION_STYLE], "attribute", "preferredInteractionStyle", false);

		EClass intfSet = type(INTERFACE_SET, InterfaceSet.class, "InterfaceSet", false);
		reference(intfSet, "interfaceQualifiers", intfQualifier, "interfaceQualifier", true, true);
		reference(intfSet, "interfaces", intf, "interface", true, true);

		EClass wire = type(WIRE, Wire.class, "Wire", false);
		attribute(wire, "targetName", xml.getString(), "attribute", "target", false);

		EClass reference = type(REFERENCE, Reference.class, "Reference", false, describable);
		reference(reference, "interfaces", intf, "interface", true, true);
		reference(reference, "wires", wire, "wire", true, true);
		reference(reference, "referenceQualifiers", refQualifier, "referenceQualifier", true, true);
		attribute(reference, "name", xml.getString(), "attribute", "name", false);
		attribute(reference, "multiplicity", xml.getString(), "attribute", "multiplicity", false).setDefaultValueLiteral("1..1");

		EClass refSet = type(REFERENCE_SET, ReferenceSet.class, "ReferenceSet", false);
		reference(refSet, "referenceQualifiers", refQualifier, "referenceQualifier", true, true);
		reference(refSet, "references", reference, "reference", true, true);

		EClass part = type(PART, Part.class, "Part", true, describable);
		attribute(part, "name", xml.getString(), "attribute", "name", false);
		attribute(part, "displayName", xml.getString(), "attribute", "displayName", false);
		reference(part, "interfaceSet", intfSet, "interfaces", true, false);
		reference(part, "aggregate", aggregate, null, false, false).setTransient(true);

		EClass comp = type(COMPONENT, Component.class, "Component", false, part);
		reference(comp, "referenceSet", refSet, "references", true, false);
		// Features 6 and 7 are kept free so that the implementation lands on feature id 8.
		attribute(comp, "reserved6", xml.getString(), null, null, false).setTransient(true);
		attribute(comp, "reserved7", xml.getString(), null, null, false).setTransient(true);
		EReference compImpl = reference(comp, "implementation", implementation, "implementation", true, false);
		compImpl.setEOpposite(component);
		component.setEOpposite(compImpl);

		EClass importBinding = type(IMPORT_BINDING, ImportBinding.class, "ImportBinding", true);
		EClass exportBinding = type(EXPORT_BINDING, ExportBinding.class, "ExportBinding", true);
		EClass scaImport = type(SCA_IMPORT_BINDING, SCAImportBinding.class, "SCAImportBinding", false, importBinding);
		attribute(scaImport, "moduleName", xml.getString(), "attribute", "moduleName", false);
		attribute(scaImport, "exportName", xml.getString(), "attribute", "exportName", false);
		type(SCA_EXPORT_BINDING, SCAExportBinding.class, "SCAExportBinding", false, exportBinding);

		EClass imp = type(IMPORT, Import.class, "Import", false, part);
		reference(imp, "binding", importBinding, "esbBinding", true, false);
		EClass exp = type(EXPORT, Export.class, "Export", false, part);
		reference(exp, "binding", exportBinding, "esbBinding", true, false);
		attribute(exp, "targetName", xml.getString(), "attribute", "target", false);

		EClass root = type(DOCUMENT_ROOT, DocumentRoot.class, "DocumentRoot", false);
		addAnnotation(root, EMD, new String[] { "name", "", "kind", "mixed" });
		EAttribute mixed = attribute(root, "mixed", ecore.getEFeatureMapEntry(), "elementWildcard", ":mixed", true);
		mixed.setUpperBound(-1);
		documentMap(root, "xMLNSPrefixMap", "xmlns:prefix");
		documentMap(root, "xSISchemaLocation", "xsi:schemaLocation");
		documentElement(root, "component", comp);
		documentElement(root, "export", exp);
		documentElement(root, "import", imp);
		documentElement(root, "module", module);

		for (int id = 0; id < classifiers.length; id++) {
			if (classifiers[id].getName() == null) {
				type(id, null, "Reserved" + id, true);
			}
		}
		createResource(eNS_URI);
	}

	private void enumeration(int id, Class<?> instanceClass, Enumerator[] literals) {
		EEnum eEnum = (EEnum) classifiers[id];
		initEEnum(eEnum, instanceClass, instanceClass.getSimpleName());
		for (Enumerator literal : literals) {
			addEEnumLiteral(eEnum, literal);
		}
	}

	private EClass type(int id, Class<?> instanceClass, String name, boolean isAbstract, EClass... superTypes) {
		EClass eClass = (EClass) classifiers[id];
		for (EClass superType : superTypes) {
			eClass.getESuperTypes().add(superType);
		}
		initEClass(eClass, instanceClass, name, isAbstract, !IS_INTERFACE, instanceClass != null);
		if (instanceClass != null && id != DOCUMENT_ROOT) {
			addAnnotation(eClass, EMD, new String[] { "name", name, "kind", "elementOnly" });
		}
		return eClass;
	}

	private EAttribute attribute(EClass owner, String name, EClassifier type, String kind, String xmlName, boolean many) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		attribute.setUpperBound(many ? -1 : 1);
		attribute.setUnique(false);
		owner.getEStructuralFeatures().add(attribute);
		annotate(attribute, kind, xmlName);
		return attribute;
	}

	private EReference reference(EClass owner, String name, EClassifier type, String xmlName, boolean containment, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(many ? -1 : 1);
		reference.setContainment(containment);
		reference.setResolveProxies(false);
		owner.getEStructuralFeatures().add(reference);
		annotate(reference, "element", xmlName);
		return reference;
	}

	private void annotate(EStructuralFeature feature, String kind, String xmlName) {
		if (xmlName != null) {
			addAnnotation(feature, EMD, new String[] { "kind", kind, "name", xmlName });
		}
	}

	private void documentMap(EClass root, String name, String xmlName) {
		EReference map = reference(root, name, EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, null, true, true);
		map.setTransient(true);
		addAnnotation(map, EMD, new String[] { "kind", "attribute", "name", xmlName });
	}

	private void documentElement(EClass root, String name, EClass type) {
		EReference element = reference(root, name, type, null, true, false);
		element.setUpperBound(-2);
		element.setTransient(true);
		element.setVolatile(true);
		element.setDerived(true);
		addAnnotation(element, EMD, new String[] { "kind", "element", "name", name, "namespace", "##targetNamespace" });
	}

	private EClass eClass(int id) {
		return (EClass) classifiers[id];
	}

	public EClass getReference() { return eClass(REFERENCE); }
	public EClass getAggregate() { return eClass(AGGREGATE); }
	public EClass getComponent() { return eClass(COMPONENT); }
	public EClass getDescribable() { return eClass(DESCRIBABLE); }
	public EClass getImplementation() { return eClass(IMPLEMENTATION); }
	public EClass getImport() { return eClass(IMPORT); }
	public EClass getInterface() { return eClass(INTERFACE); }
	public EClass getExport() { return eClass(EXPORT); }
	public EClass getDocumentRoot() { return eClass(DOCUMENT_ROOT); }
	public EClass getExportBinding() { return eClass(EXPORT_BINDING); }
	public EClass getImplementationQualifier() { return eClass(IMPLEMENTATION_QUALIFIER); }
	public EClass getImportBinding() { return eClass(IMPORT_BINDING); }
	public EClass getInterfaceQualifier() { return eClass(INTERFACE_QUALIFIER); }
	public EClass getMethod() { return eClass(METHOD); }
	public EClass getModule() { return eClass(MODULE); }
	public EClass getPart() { return eClass(PART); }
	public EClass getQualifier() { return eClass(QUALIFIER); }
	public EClass getReferenceQualifier() { return eClass(REFERENCE_QUALIFIER); }
	public EClass getInterfaceSet() { return eClass(INTERFACE_SET); }
	public EClass getSCAExportBinding() { return eClass(SCA_EXPORT_BINDING); }
	public EClass getSCAImportBinding() { return eClass(SCA_IMPORT_BINDING); }
	public EClass getWire() { return eClass(WIRE); }
	public EClass getTransaction() { return eClass(TRANSACTION); }
	public EClass getReferenceSet() { return eClass(REFERENCE_SET); }
	public EClass getReliability() { return eClass(RELIABILITY); }
	public EClass getDeliverAsyncAt() { return eClass(DELIVER_ASYNC_AT); }
	public EEnum getInteractionStyle() { return (EEnum) classifiers[INTERACTION_STYLE]; }
	public EEnum getTransactionAttribute() { return (EEnum) classifiers[TRANSACTION_ATTRIBUTE]; }
	public EEnum getReliabilityAttribute() { return (EEnum) classifiers[RELIABILITY_ATTRIBUTE]; }
	public EEnum getDeliverAsyncAtAttribute() { return (EEnum) classifiers[DELIVER_ASYNC_AT_ATTRIBUTE]; }

	public EReference getComponent_Implementation() {
		return (EReference) getComponent().getEStructuralFeature(COMPONENT__IMPLEMENTATION);
	}

	public EReference getImplementation_ImplementationQualifiers() {
		return (EReference) getImplementation().getEStructuralFeature(IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS);
	}

	public EReference getReferenceSet_References() {
		return (EReference) getReferenceSet().getEStructuralFeature("references");
	}

	public SCDLFactory getSCDLFactory() {
		return (SCDLFactory) getEFactoryInstance();
	}
}
