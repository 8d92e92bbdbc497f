/*
 * Turns one parsed business rule group table into a graph of repository objects and attaches it to
 * the SCA module. process runs a fixed sequence: it creates the table entity, then fills it with
 * operation selection tables built from the EMF model, where each table holds records and each
 * record holds a business rule target and a selection key of range elements. It then adds runtime
 * data, the XML artifact, an overridable BRG link step and the module link. Every repository
 * object is made through the shared RepositorySession under a new unique URI in the instance
 * namespace. The runtime data step needs the container's BRG list to find the group that names
 * this table.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.bpmspi.governance.application.model.IModule;
import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.wbiservers.brules.BRulesConstants;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroupTable;
import com.ibm.wbiservers.brules.model.IBusinessRuleTarget;
import com.ibm.wbiservers.brules.model.IOperationSelectionRecord;
import com.ibm.wbiservers.brules.model.IOperationSelectionTable;
import com.ibm.wbiservers.brules.model.IRuntimeData;
import com.ibm.wbiservers.brules.model.ISelectionKey;
import com.ibm.wbiservers.brules.model.ISelectionKeyElement;
import com.ibm.wbiservers.brules.model.ISelectionRangeKey;
import com.ibm.wbiservers.brules.model.IXMLArtifact;
import com.ibm.wbiservers.brules.model.SchemeOntology;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BRGTDateTimeRangeKey;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.websphere.logging.WsLevel;
import com.webify.support.xsd.XsdDateTime;
import com.webify.wsf.support.uri.CUri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * Reads data from a business rule group table EMF object and creates the
 * BRGT entity object, with its XML artifact, in WSRR. Helpers are also
 * provided for creating operation selection table, operation selection
 * record, selection key, and business rule target entity objects.
 */
public class BRGTArtifactHandler {
    public static final String COPYRIGHT =
        "Copyright Acme Software 2008."; //$NON-NLS-1$  
    
    /**
     * Per-artifact input supplying the parsed table, its file name and its XML text; set once in
     * the constructor.
     */
    protected BRulesArtifactInfo brgtInfo = null;
    /**
     * Shared by all handlers of one shred run; supplies the BRG list and the SCA module.
     */
    protected ArtifactContainer container = null;
    /**
     * Factory for every repository object this handler creates.
     */
    protected RepositorySession repSession = null;
    /**
     * Registry shared across handlers; the table is added to it right after creation.
     */
    protected CreatedObjectContainer createdObjs = null;
    
    private final static String CLASS_NAME = BRGTArtifactHandler.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$
    
    public BRGTArtifactHandler(BRulesArtifactInfo brgtInfo, ArtifactContainer container,
            RepositorySession repSession, CreatedObjectContainer createdObjs) {
        this.brgtInfo = brgtInfo;
        this.container = container;
        this.repSession = repSession;
        this.createdObjs = createdObjs;
    }
    
    /**
     * Creates the BRGT entity and registers it with createdObjs before setting its fields, then
     * attaches the XML artifact, tries the BRG link and adds it to the SCA module. Operation
     * selection tables and runtime data are added as well.
     */
    public void process() {
        final String methodName = "process"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName);

        // The cast assumes the info was loaded as a BRGT; any other EMF root fails here with
        // ClassCastException.
        BusinessRuleGroupTable emfBRGT = (BusinessRuleGroupTable)brgtInfo.getEmfObject();
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Processing BRGT with TNS = {0} and name = {1}.", //$NON-NLS-1$
                    new Object[] { emfBRGT.getTargetNameSpace(), emfBRGT.getName() });
        }
        
        // The entity gets a unique URI under BRulesConstants.INSTANCE_NS; every object created
        // below uses the same pattern.
        IBusinessRuleGroupTable brgt = (IBusinessRuleGroupTable)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.BUSINESS_RULE_GROUP_TABLE_CURI);
        // Registration comes before the remaining steps, so the table is already in createdObjs
        // even if a later step throws.
        createdObjs.addBRGT(brgt);
        brgt.setTargetNameSpace(emfBRGT.getTargetNameSpace());
        brgt.setSelectionTableName(emfBRGT.getName());
        addOperationSelectionTables(brgt, emfBRGT);
        addRuntimeData(brgt, emfBRGT);
        addXMLArtifact(brgt, brgtInfo);
        connectToBRGIfPossible(brgt, emfBRGT);
        connectToSCAModule(brgt);
        
        logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * Builds one repository table per EMF operation selection table, in the same order, and sets
     * the result as the BRGT's list; an empty EMF list yields an empty list.
     */
    protected void addOperationSelectionTables(IBusinessRuleGroupTable brgt, BusinessRuleGroupTable emfBRGT) {
        List<OperationSelectionTable> emfOpSelectionTables = emfBRGT.getOperationSelectionTables();
        List<IOperationSelectionTable> opSelectionTables = new ArrayList<IOperationSelectionTable>(emfOpSelectionTables.size());
        for (OperationSelectionTable emfOpSelectionTable : emfOpSelectionTables) {
            IOperationSelectionTable opSelectionTable = createOperationSelectionTable(emfOpSelectionTable);
            opSelectionTables.add(opSelectionTable);
        }
        brgt.setOperationSelectionTables(opSelectionTables);;
    }
    
    /**
     * Copies the scalar settings, an optional default target and all records into a new repository
     * table.
     */
    protected IOperationSelectionTable createOperationSelectionTable(OperationSelectionTable emfOST) {
        IOperationSelectionTable ost = (IOperationSelectionTable)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.OPERATION_SELECTION_TABLE_CURI);
        
        ost.setOperationName(emfOST.getOperationName());
        ost.setOperationDescription(emfOST.getOperationDescription());
        ost.setStartingRangeValueInclusive(emfOST.isStartingRangeValueInclusive());
        ost.setEndingRangeValueInclusive(emfOST.isEndingRangeValueInclusive());
        ost.setDefaultEnabled(emfOST.isDefaultEnabled());
        
        // A table without default selection data gets no default target; the isDefaultEnabled flag
        // is copied either way.
        SelectionData emfDefaultSelectionData = emfOST.getDefaultSelectionData();
        if (emfDefaultSelectionData != null) {
            IBusinessRuleTarget brDefaultTarget = createBusinessRuleTarget(emfDefaultSelectionData);
            ost.setDefaultTargetData(brDefaultTarget);
        }
        
        List<OperationSelectionRecord> emfOSRs = emfOST.getOperationSelectionRecords();
        List<IOperationSelectionRecord> osrs = new ArrayList<IOperationSelectionRecord>(emfOSRs.size());
        for (OperationSelectionRecord emfOSR : emfOSRs) {
            IOperationSelectionRecord osr = createOperationSelectionRecord(emfOSR);
            osrs.add(osr);
        }
        ost.setOperationSelectionRecords(osrs);;
        
        return ost;
        
    }
    
    /**
     * Unlike the table default, the record's selection data and selection key are used without a
     * null check, so both must be present.
     */
    protected IOperationSelectionRecord createOperationSelectionRecord(OperationSelectionRecord emfOSR) {
        IOperationSelectionRecord osr = (IOperationSelectionRecord)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.OPERATION_SELECTION_RECORD_CURI);
        osr.setEnabled(emfOSR.isEnabled());
        
        IBusinessRuleTarget brTarget = createBusinessRuleTarget(emfOSR.getSelectionData());
        osr.setTargetData(brTarget);
        
        ISelectionKey selectionKey = createSelectionKey(emfOSR.getSelectionKey());
        osr.setSelectionKey(selectionKey);
        
        return osr;
    }
    
    /**
     * Converts the key elements in order, one output entry per EMF element, so the two lists have
     * the same size.
     */
    protected ISelectionKey createSelectionKey(SelectionKey emfSelectionKey) {
        ISelectionKey selectionKey = (ISelectionKey)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.SELECTION_KEY_CURI);
        List<SelectionKeyElement> emfSelectionKeyElements = emfSelectionKey.getSelectionKeyElements();
        List<ISelectionKeyElement> selectionKeyElements = new ArrayList<ISelectionKeyElement>(emfSelectionKeyElements.size());
        for (SelectionKeyElement emfSelectionKeyElement : emfSelectionKeyElements) {
            ISelectionKeyElement selectionKeyElement = createSelectionKeyElement(emfSelectionKeyElement);
            selectionKeyElements.add(selectionKeyElement);
        }
        selectionKey.setSelectionKeyElements(selectionKeyElements);
        return selectionKey;
    }
    
    /**
     * Only BRGTDateTimeRangeKey elements become range keys, carrying their starting and ending
     * values; for any other element type the method returns null.
     */
    protected ISelectionKeyElement createSelectionKeyElement(SelectionKeyElement emfSelectionKeyElement) {
        if (emfSelectionKeyElement instanceof BRGTDateTimeRangeKey) {
            BRGTDateTimeRangeKey emfBRGTDateTimeRangeKey = (BRGTDateTimeRangeKey)emfSelectionKeyElement;
            ISelectionRangeKey rangeKey = (ISelectionRangeKey)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                    SchemeOntology.Classes.SELECTION_RANGE_KEY_CURI);
            rangeKey.setStartingValue(emfBRGTDateTimeRangeKey.getStartingValue());
            rangeKey.setEndingValue(emfBRGTDateTimeRangeKey.getEndingValue());
            return rangeKey;
        } else {
            return null;
        }
    }
    
    /**
     * Splits the rule's QName into namespace and local part; for example, {urn:rules}Discount
     * gives namespace urn:rules and rule name Discount.
     */
    protected IBusinessRuleTarget createBusinessRuleTarget(SelectionData emfSelectionData) {
        IBusinessRuleTarget brTarget = (IBusinessRuleTarget)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.BUSINESS_RULE_TARGET_CURI);

        // Requires business rule selection data; other SelectionData subtypes fail this cast.
        BusinessRuleSelectionData emfBRSelectionData = (BusinessRuleSelectionData)emfSelectionData;
        Object emfBRQName = emfBRSelectionData.getBusinessRuleName();
        brTarget.setBusRuleTargetNameSpace(XMLTypeUtil.getQNameNamespaceURI(emfBRQName));
        brTarget.setBusRuleName(XMLTypeUtil.getQNameLocalPart(emfBRQName));
        
        return brTarget;
    }
    
    /**
     * Builds the runtime record that ties the table to its owning rule group, its file and a
     * modification time.
     */
    protected void addRuntimeData(IBusinessRuleGroupTable brgt, BusinessRuleGroupTable emfBRGT) {
        IRuntimeData runtimeData = (IRuntimeData)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.RUNTIME_DATA_CURI);
        
        // Back-reference from the runtime data to the table; the forward link is set by
        // brgt.setRuntimeData at the end.
        runtimeData.setSelectionTables(brgt);
        
        // Component namespace and name come from the BRG that names this table, not from the table
        // itself.
        BusinessRuleGroup emfBRG = findCorrespondingBRG(emfBRGT);
        runtimeData.setComponentTNS(emfBRG.getTargetNameSpace());
        runtimeData.setComponentName(emfBRG.getName());
        
        // The timestamp is the time of shredding, not any date stored in the artifact.
        XsdDateTime lastModDate = new XsdDateTime(new Date());
        runtimeData.setLastModificationDate(lastModDate);
        
        // Stores the file name after ShredderUtilities strips container names from it.
        String brgtFileName = ShredderUtilities.removeContainerNamesFromFileName(brgtInfo.getFileName());
        runtimeData.setFileName(brgtFileName);
        
        runtimeData.setClassName(null); 
        
        brgt.setRuntimeData(runtimeData);
    }
    
    /**
     * process calls this after the XML artifact is attached and before the module link, so an
     * override sees a fully populated table.
     */
    protected void connectToBRGIfPossible(IBusinessRuleGroupTable brgt, BusinessRuleGroupTable emfBRGT) {
        // Intentionally empty; subclasses may override to link the BRGT to a BRG.
    }
    
    /**
     * Last step of process: adds the table to the module that the container supplies.
     */
    protected void connectToSCAModule(IBusinessRuleGroupTable brgt) {
        IModule module = container.getSCAModuleFromeWSRR();
        module.addModuleArtifacts(brgt);
    }
    
    /**
     * Wraps the artifact's original XML text, captured when the info was loaded, in a new XML
     * artifact entity.
     */
    protected void addXMLArtifact(IBusinessRuleGroupTable brgt, BRulesArtifactInfo brgtInfo) {
        IXMLArtifact xMLArtifact = (IXMLArtifact)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.X_M_L_ARTIFACT_CURI);
        xMLArtifact.setXmlString( brgtInfo.getXMLString()  );
        brgt.setXmlArtifact(xMLArtifact);
    }
    
    /**
     * Scans the container's BRGs in order for one whose BusinessRuleGroupTableName QName matches
     * this table's target namespace and name; returns the first match, or null when none matches.
     */
    protected BusinessRuleGroup findCorrespondingBRG(BusinessRuleGroupTable emfBRGT) {
        BusinessRuleGroup result = null;
        String brgtTNS = emfBRGT.getTargetNameSpace();
        String brgtName = emfBRGT.getName();
        List<BRulesArtifactInfo> brgs = container.getBRGs();
        for (BRulesArtifactInfo brgInfo : brgs) {
            BusinessRuleGroup emfBRG = (BusinessRuleGroup)brgInfo.getEmfObject();
            Object brgtQNameFromBRG = emfBRG.getBusinessRuleGroupTableName();
            String brgtTNSFromBRG = XMLTypeUtil.getQNameNamespaceURI(brgtQNameFromBRG);
            String brgtNameFromBRG = XMLTypeUtil.getQNameLocalPart(brgtQNameFromBRG);
            
            // Both parts must match exactly; for example, table urn:a/T matches a BRG naming
            // {urn:a}T but not one naming {urn:b}T.
            if (brgtTNS.equals(brgtTNSFromBRG) && brgtName.equals(brgtNameFromBRG)) {
                result = emfBRG;
                break;
            }
        }
        return result;
    }
}
