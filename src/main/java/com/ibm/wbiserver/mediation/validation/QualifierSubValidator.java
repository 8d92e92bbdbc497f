/*
 * Checks the qualifiers of one mediation component against the components it is wired to, and
 * reports mismatches as diagnostics. The constructor reads the component from the first root of
 * the resource. It builds qualifier bags for the component's single interface and for the target
 * found by following its reference's first wire. It also builds bags for its single reference and
 * for the reference that wires into it, and records its transaction qualifier. The public validate
 * methods are then called per model element; each compares the mediation bag with the other side's
 * bag, adds WARNING or INFO diagnostics and returns false on a mismatch. The query methods at the
 * end expose multiplicity, transaction and deliverAsyncAt for callers.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DeliverAsyncAt;
import com.ibm.wsspi.sca.scdl.DeliverAsyncAtAttribute;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Export;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.ImplementationQualifier;
import com.ibm.wsspi.sca.scdl.Import;
import com.ibm.wsspi.sca.scdl.InteractionStyle;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.InterfaceSet;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.Reference;
import com.ibm.wsspi.sca.scdl.ReferenceQualifier;
import com.ibm.wsspi.sca.scdl.ReferenceSet;
import com.ibm.wsspi.sca.scdl.Reliability;
import com.ibm.wsspi.sca.scdl.ReliabilityAttribute;
import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.Transaction;
import com.ibm.wsspi.sca.scdl.TransactionAttribute;
import com.ibm.wsspi.sca.scdl.Wire;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A helper class that validates mediation component's QualifierS against 
 * source/target component's QualifierS.
 */
public class QualifierSubValidator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2005."; //$NON-NLS-1$

	/**
	 * Mediation-side model elements filled once by the constructor; mediationInterface and
	 * mediationReference stay null unless their sets hold exactly one entry, which in turn leaves
	 * the matching qualifier bags below null.
	 */
	private Component mediationComponent;
	private InterfaceSet mediationInterfaceSet;
	private Interface mediationInterface;
	private ReferenceSet mediationReferenceSet;
	private Reference mediationReference;

	/**
	 * med* bags describe the mediation's own interface and reference, tar* the interface at the
	 * wire target and src* the reference whose wire targets the mediation; any may be null, and
	 * each validate method branches on which of a pair are present.
	 */
	private InterfaceQualifierSet medIntfQualifiers;
	private InterfaceQualifierSet tarIntfQualifiers;
	private ReferenceQualifierSet medRefQualifiers;
	private ReferenceQualifierSet srcRefQualifiers;
	
	/**
	 * Stays LOCAL when the implementation carries no Transaction qualifier, so isGlobalTransaction
	 * then returns false.
	 */
	private TransactionAttribute medTransactionQualifier = TransactionAttribute.LOCAL_LITERAL;
	
	
	/**
	 * Builds all state in one pass; with a null resource every field but medTransactionQualifier
	 * stays null, and each validate method then returns true without adding diagnostics.
	 */
	public QualifierSubValidator(IFile modelFile, Resource res) {
		
		if (res != null) {
			
			// Requires the resource's first root to be a DocumentRoot; an empty contents list
			// makes get(0) throw.
			mediationComponent =  ((DocumentRoot)res.getContents().get(0)).getComponent();
			if (mediationComponent != null) {
				
				// create mediation interface qualifer bag
				mediationInterfaceSet = mediationComponent.getInterfaceSet();
				if (mediationInterfaceSet != null) {
					List intfs = mediationInterfaceSet.getInterfaces();
					if (intfs != null) {
						// Interface qualifiers are compared only for a single-interface mediation;
						// with zero or several interfaces both interface bags stay null and
						// validateInterface adds nothing.
						if (intfs.size() == 1) {
							mediationInterface = (Interface)intfs.get(0);
							medIntfQualifiers = new InterfaceQualifierSet(mediationComponent.getName(), mediationInterfaceSet, mediationInterface);
							// Computed only after the mediation bag exists, so tarIntfQualifiers
							// is non-null only alongside medIntfQualifiers.
							tarIntfQualifiers = getTargetInterfaceQualifiers(mediationComponent);
						}
					}
				}

				// create mediation reference qualifer bag
				mediationReferenceSet = mediationComponent.getReferenceSet();
				if (mediationReferenceSet != null) {
					List refs = mediationReferenceSet.getReferences();
					if (refs != null) {
						// Same single-entry rule as for interfaces; with zero or several
						// references the reference checks and the reference-based queries fall
						// back to their defaults.
						if (refs.size() == 1) {
							mediationReference = (Reference)refs.get(0);
							medRefQualifiers = new ReferenceQualifierSet(mediationComponent.getName(), mediationReferenceSet, mediationReference);
							srcRefQualifiers = getSourceReferenceQualifiers(mediationComponent);
						}
					}
				}
				
				// get transaction QualifierS from mediation component
				Implementation medImpl = mediationComponent.getImplementation();
				if (medImpl != null) {
					List /* ImplementationQualifier */impls = medImpl.getImplementationQualifiers();
					Iterator iter = impls.iterator();
					while (iter.hasNext()) {
						ImplementationQualifier qual = (ImplementationQualifier)iter.next();
						// Qualifier kinds are told apart by EMF classifier ID; the break keeps the
						// first Transaction qualifier if several are present.
						int classifierId = qual.eClass().getClassifierID();
		
						if ( classifierId == SCDLPackage.TRANSACTION ) {
							medTransactionQualifier = ((Transaction)qual).getValue();
							break;
						}
					}
				}
			}
		} 
	}
	
	/**
	 * Acts only on the mediation's own interface, matched by identity; any other interface returns
	 * true. An unresolved target gives a warning that its qualifiers were not verified but still
	 * returns true; otherwise the interaction style comparison decides the result.
	 */
	public boolean validateInterface(Interface intf, DiagnosticChain diagnostics, Map context) {
		if (intf == mediationInterface ) {
			if (medIntfQualifiers != null && tarIntfQualifiers == null)  {
				String message = ValidationPlugin.getResourceString("qual_target_intf_qualifier_not_verified");//$NON-NLS-1$
				diagnostics.add(new MediationValidationDiagnostic(message, Diagnostic.WARNING, intf));
			}
			else if (medIntfQualifiers != null && tarIntfQualifiers != null) {
				return medIntfQualifiers.validateInterface(tarIntfQualifiers, intf, diagnostics, context);
			}
		}
		return true;
	}
	
	/**
	 * With no source reference found, the warning is skipped when an export targets the mediation
	 * by name and its interface set holds an interface of the same type as the mediation's single
	 * interface type. The first export targeting the mediation while the mediation does not have
	 * exactly one interface type ends the search and leads to the warning.
	 */
	public boolean validateReference(Reference reference, DiagnosticChain diagnostics, Map context) {
		if (medRefQualifiers != null && srcRefQualifiers == null) {
			Module module = (Module)mediationComponent.getAggregate();
			if (module != null) {
				Iterator expIter = module.getExports().iterator();
				while (expIter.hasNext()) {
					Export export = (Export)expIter.next();
					if (export.getTargetName().equals(mediationComponent.getName())) {
						List infs = mediationComponent.getInterfaceTypes();
						if (infs != null && infs.size() == 1) {
							InterfaceType intfType = (InterfaceType)infs.get(0);
							InterfaceSet intfSet = export.getInterfaceSet();
							List intfList = intfSet.getInterfaces();
							for (Iterator iter = intfList.listIterator(); iter.hasNext();) {
								Interface intf1 = (Interface) iter.next();
								if (isSameInterface(intfType, intf1.getInterfaceType())) {
									return true;
								}
							}
						} else {
							break;
						}
					}
				}
			}
			
			// The message argument is the fixed word reference, whereas validateReliability passes
			// the reliability value's name.
			String message = MessageFormat.format(ValidationPlugin.getResourceString("qual_source_ref_qualifier_not_verified"), //$NON-NLS-1$
												  new Object[] { "reference" });								//$NON-NLS-1$
			diagnostics.add(new MediationValidationDiagnostic(message, Diagnostic.WARNING, reference));
		} else if (medRefQualifiers != null && srcRefQualifiers != null) {
			return medRefQualifiers.validateReference(srcRefQualifiers, reference, diagnostics, context);
		}
		return true;
	}

	/**
	 * Uses the same export check as validateReference when no source reference exists; otherwise
	 * it delegates to the mediation bag, which compares only when this element's value matches the
	 * mediation's recorded reliability.
	 */
	public boolean validateReliability(Reliability reliability, DiagnosticChain diagnostics, Map context) {
		if (medRefQualifiers != null && srcRefQualifiers == null) {
			Module module = (Module)mediationComponent.getAggregate();
			if (module != null) {
				Iterator expIter = module.getExports().iterator();
				while (expIter.hasNext()) {
					Export export = (Export)expIter.next();
					if (export.getTargetName().equals(mediationComponent.getName())) {
						List infs = mediationComponent.getInterfaceTypes();
						if (infs != null && infs.size() == 1) {
							InterfaceType intfType = (InterfaceType)infs.get(0);
							InterfaceSet intfSet = export.getInterfaceSet();
							List intfList = intfSet.getInterfaces();
							for (Iterator iter = intfList.listIterator(); iter.hasNext();) {
								Interface intf1 = (Interface) iter.next();
								if (isSameInterface(intfType, intf1.getInterfaceType())) {
									return true;
								}
							}
						} else {
							break;
						}
					}
				}
			}
			
			String message = MessageFormat.format(ValidationPlugin.getResourceString("qual_source_ref_qualifier_not_verified"), //$NON-NLS-1$
												  new Object[] { reliability.getValue().getName() });							
			diagnostics.add(new MediationValidationDiagnostic(message, Diagnostic.WARNING, reliability));
		} else if (medRefQualifiers != null && srcRefQualifiers != null) {
			return medRefQualifiers.validateReliability(srcRefQualifiers, reliability, diagnostics, context);
		}
		return true;
	}

	// returns the qualifers of the target interface
	private InterfaceQualifierSet getTargetInterfaceQualifiers(Component medComp)	{
		// the mediation component should have a single reference; its first wire is used
		ReferenceSet refSet = medComp.getReferenceSet();
		if (refSet != null) {
			List refList = refSet.getReferences();
			// Exactly one reference is required; zero or several give null.
			if (refList == null) return null;
			else if (refList.size() != 1) return null;
			Reference ref = (Reference)refList.get(0);
			
			List itfs = null;
			try {
				// Exceptions are swallowed so that a failing getter leaves itfs null and the
				// method returns null.
				itfs = ref.getInterfaceTypes(); // the getter can throw an exception
			} catch (Exception e) {}
			if (itfs == null || itfs.isEmpty())	return null;
			
			InterfaceType intfType = (InterfaceType)ref.getInterfaceTypes().get(0);
			if (intfType == null) return null;
			
			List wireList = ref.getWires();
			if (wireList != null && !wireList.isEmpty()) {
				// Further wires of the reference are never examined.
				Wire wire = (Wire)wireList.get(0);
				String targetName = wire.getTargetName();
				Module module = (Module)medComp.getAggregate();
				if (module == null) return null;
				
				Component tarcomp = null;
				Import tarimp = null;

				// A component wins over an import when both carry the target name.
				if ((tarcomp = module.getComponent(targetName)) != null) {
				
					// find the matching interface type of the matching interface
					InterfaceSet intfSet = tarcomp.getInterfaceSet();
					Interface intf = null;
					for (Iterator iter = intfSet.getInterfaces().listIterator(); iter.hasNext();) {
						Interface intf1 = (Interface) iter.next();
						// The first interface of the target whose type equals the reference's type
						// by URI and name is chosen.
						if (isSameInterface(intfType, intf1.getInterfaceType())) {
							intf = intf1;
							break;
						}
					}
					
					if (intf != null)
						return new InterfaceQualifierSet(tarcomp.getName(), tarcomp.getInterfaceSet(), intf);
					else
						return null;
				}
				else if ((tarimp = module.getImport(targetName)) != null) {
					// find the matching interface type of the matching interface
					InterfaceSet intfSet = tarimp.getInterfaceSet();
					Interface intf = null;
					for (Iterator iter = intfSet.getInterfaces().listIterator(); iter.hasNext();) {
						Interface intf1 = (Interface) iter.next();
						if (isSameInterface(intfType, intf1.getInterfaceType())) {
							intf = intf1;
							break;
						}
					}

					if (intf != null)
						return new InterfaceQualifierSet(tarimp.getName(), tarimp.getInterfaceSet(), intf);
					else
						return null;		
				}
			}
		}
		return null;
	}
	
	// returns true if both interface types have same name and same URI
	private boolean isSameInterface(InterfaceType intf1, InterfaceType intf2) {
		// Compares URI and then name; a null URI or name on intf1 throws NullPointerException,
		// while a null on intf2 just yields false.
		if (intf1.getURI().equals(intf2.getURI()) && intf1.getName().equals(intf2.getName()))
			return true;
		return false;
	}
	
    /**
     * Returns the first reference, in module component order, with a wire whose target name equals
     * the mediation's name. If none exists, the module's default component is searched and the bag
     * is labelled sca.references. Returns null when the module is absent, nothing wires to the
     * mediation, or reading the default component's reference set throws.
     */
    private ReferenceQualifierSet getSourceReferenceQualifiers(Component medComp) {
		
		Module module = (Module)medComp.getAggregate();
        if(module == null)
            return null;
		
		// check the components first
		Iterator compIter = module.getComponents().iterator();
		while (compIter.hasNext()) {
			Component component = (Component)compIter.next();
			// Skips the mediation so that a wire from the mediation to itself is not taken as a
			// source.
			if (component.getName().equals(medComp.getName())) continue;
			ReferenceSet refSet = component.getReferenceSet();
			if (refSet != null) {
				for (Iterator iter = refSet.getReferences().iterator(); iter.hasNext();) {
					Reference ref = (Reference)iter.next();
					for (Iterator iter1 = ref.getWires().iterator(); iter1.hasNext();) {
						Wire wire = (Wire)iter1.next();
						if (wire.getTargetName().equals(medComp.getName())) {
							ref.getReferenceQualifiers();
							return new ReferenceQualifierSet(component.getName(), refSet, ref);
						}
					}
				}
			}
		}
		
		// if not found in components, check the default component
		Component component = module.getDefaultComponent();
		ReferenceSet refSet = null;
        if(component != null) {
            
          try {
            // A failing getter ends the whole search with null instead of propagating.
            refSet = component.getReferenceSet(); // the getter can throw an exception
		  } catch (Exception e){
            return null;
		  }
          
          if (refSet != null) {
			for (Iterator iter = refSet.getReferences().iterator(); iter.hasNext();) {
				Reference ref = (Reference)iter.next();
				for (Iterator iter1 = ref.getWires().iterator(); iter1.hasNext();) {
					Wire wire = (Wire)iter1.next();
					if (wire.getTargetName().equals(medComp.getName())) {
						ref.getReferenceQualifiers();
						return new ReferenceQualifierSet("sca.references", refSet, ref); //$NON-NLS-1$
					}
				}
			}
          }
        }
		
		return null;
	}
	
    
    /**
     * True only when the mediation's single reference declares multiplicity exactly 0..n; false
     * when no reference bag exists.
     */
    public boolean mediationMultiplicity0toN() {
        if (medRefQualifiers != null)
            return (medRefQualifiers.getMultiplicity().equals("0..n")); //$NON-NLS-1$
        else 
            return false;
    }
    
    public boolean isGlobalTransaction() {
    	return medTransactionQualifier.equals(TransactionAttribute.GLOBAL_LITERAL);
    }
    
    /**
     * Returns true without a reference bag; otherwise compares the bag's deliverAsyncAt, which is
     * CALL when neither the reference nor its set declares one.
     */
    public boolean isDeliverAsyncCommit() {
    	if (medRefQualifiers != null) return medRefQualifiers.getDeliverAsyncAt().equals(DeliverAsyncAtAttribute.COMMIT_LITERAL);
    	else return true;
    }
	
	
	/**
	 * Holds one interface's preferred interaction style, plus the component or import name used in
	 * messages; the style is the only qualifier this bag compares.
	 */
	class InterfaceQualifierSet {
		String componentName;
		InterfaceSet matchingInterfaceSet;
		Interface matchingInterface;
		InteractionStyle interactionStyle;
		
		// constructor
		InterfaceQualifierSet(String compname, InterfaceSet intfSet, Interface intf) {
			componentName = compname;
			matchingInterfaceSet = intfSet;
			matchingInterface = intf;
			interactionStyle = intf.getPreferredInteractionStyle();
		}
		
		boolean validateInterface(InterfaceQualifierSet target,
								  Interface intf, 
								  DiagnosticChain diagnostics, 
								  Map context) 
		{
			boolean result = true;
			
			// A target style of ANY accepts any mediation style; otherwise the two literals must
			// be the same. For example, a target whose non-ANY style differs from the mediation's
			// gives an INFO diagnostic naming both styles and the target, and returns false.
			if (target.getInteractionStyle() != InteractionStyle.ANY_LITERAL && target.getInteractionStyle() != interactionStyle) {
				String message = MessageFormat.format(ValidationPlugin.getResourceString("qual_interactionstyle_mismatch"), //$NON-NLS-1$
													  new Object[] { interactionStyle.getName(), 
																	 target.getInteractionStyle().getName(), 
																	 target.getComponentName() });
				diagnostics.add(new MediationValidationDiagnostic(message, Diagnostic.INFO, intf));
				result = false;
			}
	   
			return result;
		}

		/**
		 * Returns the componentName.
		 * @return String
		 */
		String getComponentName() {
			return componentName;
		}

		/**
		 * Sets the componentName.
		 * @param componentName The componentName to set
		 */
		void setComponentName(String componentName) {
			this.componentName = componentName;
		}

		/**
		 * Returns the matchingInterface.
		 * @return Interface
		 */
		Interface getMatchingInterface() {
			return matchingInterface;
		}

		/**
		 * Sets the matchingInterface.
		 * @param matchInterface The matchingInterface to set
		 */
		void setMatchingInterface(Interface matchInterface) {
			this.matchingInterface = matchInterface;
		}

		/**
		 * Returns the matchingInterfaceSet.
		 * @return InterfaceSet
		 */
		InterfaceSet getMatchingInterfaceSet() {
			return matchingInterfaceSet;
		}

		/**
		 * Sets the matchingInterfaceSet.
		 * @param matchInterfaceSet The matchingInterfaceSet to set
		 */
		void setMatchingInterfaceSet(InterfaceSet matchInterfaceSet) {
			this.matchingInterfaceSet = matchInterfaceSet;
		}

		/**
		 * Returns the interactionStyle.
		 * @return InteractionStyle
		 */
		InteractionStyle getInteractionStyle() {
			return interactionStyle;
		}

		/**
		 * Sets the interactionStyle.
		 * @param interactionStyle The interactionStyle to set
		 */
		void setInteractionStyle(InteractionStyle interactionStyle) {
			this.interactionStyle = interactionStyle;
		}

	}

	/**
	 * Gathers multiplicity, reliability and deliverAsyncAt for one reference; qualifiers on the
	 * reference take precedence over those on its reference set.
	 */
	class ReferenceQualifierSet {
		String componentName;
		ReferenceSet matchingReferenceSet;
		Reference matchingReference;
		/**
		 * Reliability assumed for a side that declares none, used by both comparisons below.
		 */
		private final String defReliability = ReliabilityAttribute.BEST_EFFORT_LITERAL.getName();
		private DeliverAsyncAtAttribute deliverAsyncAt = DeliverAsyncAtAttribute.CALL_LITERAL;
		/**
		 * Stays null when neither the reference nor its set declares a Reliability qualifier.
		 */
		private String reliability;
		private String multiplicity;
		
		ReferenceQualifierSet(String compname, ReferenceSet refSet, Reference ref) {
			componentName = compname;
			matchingReferenceSet = refSet;
			matchingReference = ref;
			multiplicity = ref.getMultiplicity();
			
			String reliabilityName = null;
			DeliverAsyncAtAttribute deliverAsync = null;

			// Reference-level pass: a later qualifier of the same kind overwrites an earlier one.
			for (Iterator iter = ref.getReferenceQualifiers().iterator(); iter.hasNext();) {
				ReferenceQualifier qual = (ReferenceQualifier)iter.next();
				int classifierId = qual.eClass().getClassifierID();
				
				if ( classifierId == SCDLPackage.RELIABILITY ) {
					reliabilityName = ((Reliability)qual).getValue().getName();
					reliability = reliabilityName;
				} else if ( classifierId == SCDLPackage.DELIVER_ASYNC_AT ) {
					deliverAsync = ((DeliverAsyncAt)qual).getValue();
					deliverAsyncAt = deliverAsync;
				}
			}
			
			// fall back to the qualifiers of the reference set
			for (Iterator iter = refSet.getReferenceQualifiers().iterator(); reliabilityName == null || deliverAsync == null; ) {
				if (!iter.hasNext())
					break;
				
				ReferenceQualifier qual = (ReferenceQualifier)iter.next();
				int classifierId = qual.eClass().getClassifierID();
				
				if ( classifierId == SCDLPackage.RELIABILITY && reliabilityName == null) {
					reliabilityName = ((Reliability)qual).getValue().getName();
					reliability = reliabilityName;
				} else if ( classifierId == SCDLPackage.DELIVER_ASYNC_AT && deliverAsync == null) {
					deliverAsync = ((DeliverAsyncAt)qual).getValue();
					deliverAsyncAt = deliverAsync;
				}
			}
		}

		/**
		 * Flags only a mediation with no reliability against a source that declares a reliability
		 * other than best effort; the mediation side is reported as best effort. When both sides
		 * declare a reliability, validateReliability handles the comparison.
		 */
		boolean validateReference(ReferenceQualifierSet source,
										 Reference reference, 
										 DiagnosticChain diagnostics,
										 Map context) 
		{
			boolean result = true;
			
			if (reliability == null && source.getReliability() != null)
				if (!source.getReliability().equals(defReliability)) {
					String message = MessageFormat.format(ValidationPlugin.getResourceString("qual_reliability_mismatch"), //$NON-NLS-1$
														  new Object[] { defReliability, 
																		 source.getReliability(), 
																		 source.getComponentName() });
					diagnostics.add(new MediationValidationDiagnostic(message, Diagnostic.WARNING, reference));
					result = false;
				}
		
			return result;
		}

		boolean validateReliability(ReferenceQualifierSet source,
										    Reliability reliability, 
										  	DiagnosticChain diagnostics,
											Map context) 
		{
			// Runs only for the Reliability element whose value name equals the mediation's
			// recorded reliability; any other element returns true. This guard also ensures
			// this.reliability is non-null below.
			if (!reliability.getValue().getName().equals(this.reliability)) return true;
			
			boolean result = true;
			
			// A source without reliability counts as best effort. A best-effort mediation
			// therefore passes against it, and any other mediation value gives a warning and
			// false.
			String sourceReliability = (source.getReliability() == null) ? defReliability : source.getReliability();
			
			if (!this.reliability.equals(sourceReliability)) {
					String message = MessageFormat.format(ValidationPlugin.getResourceString("qual_reliability_mismatch"), //$NON-NLS-1$
														  new Object[] { this.reliability, 
																		 sourceReliability, 
																		 source.getComponentName() });
					diagnostics.add(new MediationValidationDiagnostic(message, Diagnostic.WARNING, reliability));
					result = false;
			}
			
			return result;
		}
		
		/**
		 * Returns the multiplicity.
		 * @return String
		 */
		String getMultiplicity() {
			return multiplicity;
		}

		/**
		 * Sets the multiplicity.
		 * @param multiplicity The multiplicity to set
		 */
		void setMultiplicity(String multiplicity) {
			this.multiplicity = multiplicity;
		}


		/**
		 * Returns the reliability.
		 * @return String
		 */
		String getReliability() {
			return reliability;
		}

		/**
		 * Sets the reliability.
		 * @param reliability The reliability to set
		 */
		void setReliability(String reliability) {
			this.reliability = reliability;
		}

		/**
		 * Returns the componentName.
		 * @return String
		 */
		String getComponentName() {
			return componentName;
		}

		/**
		 * Sets the componentName.
		 * @param componentName The componentName to set
		 */
		void setComponentName(String componentName) {
			this.componentName = componentName;
		}

		/**
		 * Returns the matchingReference.
		 * @return Reference
		 */
		Reference getMatchingReference() {
			return matchingReference;
		}


		/**
		 * Sets the matchingReference.
		 * @param matchingReference The matchingReference to set
		 */
		void setMatchingReference(Reference matchingReference) {
			this.matchingReference = matchingReference;
		}

		/**
		 * Returns the matchingReferenceSet.
		 * @return ReferenceSet
		 */
		ReferenceSet getMatchingReferenceSet() {
			return matchingReferenceSet;
		}

		/**
		 * Sets the matchingReferenceSet.
		 * @param matchingReferenceSet The matchingReferenceSet to set
		 */
		void setMatchingReferenceSet(ReferenceSet matchingReferenceSet) {
			this.matchingReferenceSet = matchingReferenceSet;
		}
		
		public DeliverAsyncAtAttribute getDeliverAsyncAt() {
			return deliverAsyncAt;
		}
	}

	/**
	 * Null unless the constructor found a mediation component with a reference set.
	 */
	public ReferenceSet getMediationReferenceSet() {
		return mediationReferenceSet;
	}

}
