package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.websphere.bo.BOXSDHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * At a high level, this "wrapper" class replaces the body of an element with some other contents.
 * This is accomplished by having the setIntoDataObjectAttribute() method remove the current open
 * content elements and then adding the new ones.  This is needed because of the nature of the
 * "xsd:any" that can be stored inside the element tags.
 */
public class DataWrapperXsdAny extends DataWrapper {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007."; //$NON-NLS-1$

  private static final String CLASS_NAME = DataWrapperXsdAny.class.getName();

  private static Logger logger = Logger.getLogger(CLASS_NAME,
      "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

  /** Internal data object.  This contains a single element which is xsd:any. */
  private DataObject myDataObject = null;

  /**
   * Constructor for DataWrapper that takes in a rule logic class.
   * 
   * @param dataObject
   *            data object whose value is to be wrapped.
   * @param dataObjectVariableName
   *            name of the variable in the rule logic class which is being wrapped.
   * @param ruleLogicInstance
   *            instance of the rule logic class.
   */
  public DataWrapperXsdAny(DataObject dataObject,
      String dataObjectVariableName, GeneratedRuleLogic ruleLogicInstance) {
    super(dataObjectVariableName, Type.XSD_ANY_TYPE, ruleLogicInstance);
    myDataObject = dataObject;
  }

  /**
   * Public constructor that does not take a rule logic class argument.
   */
  public DataWrapperXsdAny(DataObject dataObject, String dataObjectVariableName) {
    super(dataObjectVariableName, Type.XSD_ANY_TYPE);
    myDataObject = dataObject;
  }

  /**
   * This method sets the contents of the internal myDataObject of this wrapper into the given data
   * object.  The first block of open content elements in the sequence of the incoming dataObject is
   * removed.  Then the first block of open content elements of the wrapper's internal myDataObject is
   * added to the dataObject's sequence at the position of the removed block (or at the end, if there
   * was none).
   */
  public void setIntoDataObjectAttribute(DataObject dataObject, String name, Type type) {
    final String methodName = "setIntoDataObjectAttribute"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName);
    // Read once so each loop iteration avoids a level check and skips building log arguments.
    boolean logLevelIsFiner = logger.isLoggable(WsLevel.FINER);

    // simply get the BOXSDHelper from the service manager
    BOXSDHelper boXsdHelper = (BOXSDHelper) ServiceManager.INSTANCE.locateService(
        "com/ibm/websphere/bo/BOXSDHelper"); //$NON-NLS-1$

    // Loop over all properties on the incoming DataObject's sequence, marking the first block of
    // open content elements, until we reach the end of the list or the end of that block
    Sequence targetSeq = dataObject.getSequence();
    // Taken before any removal; when nothing is removed it is also the append position.
    int targetSeqSize = targetSeq.size();
    // keep an array of the contents that will be deleted
    ArrayList<Integer> indexesToRemove = new ArrayList<Integer>(10);

    // this will store the index into the target sequence at which we need to add the incoming sequence contents
    // (initialized to -1 ... if this remains -1 at the end, we know to add them at the end)
    int indexOfFirstOpenElement = -1;

    // Becomes true at the first open element, so the first following non-open property ends the
    // scan and later blocks are left alone.
    boolean inFirstBlock = false;
    for (int i = 0; i < targetSeqSize; i++) {
      Property targetProp = targetSeq.getProperty(i);
      if (logLevelIsFiner) {
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
            "Target property name = {0}, value = {1}, isOpen = {2}, isElement = {3}", //$NON-NLS-1$
            new Object[] {targetProp.getName(), targetSeq.getValue(i),
                Boolean.valueOf(targetProp.isOpenContent()), Boolean.valueOf(boXsdHelper.isElement(targetProp)) });
      }

      // Only open content that is an element counts; attributes and declared properties are kept.
      if (targetProp.isOpenContent() && boXsdHelper.isElement(targetProp)) {
        if (logLevelIsFiner) {
          logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
              "Marking target property name = {0}, value = {1} for removal.", //$NON-NLS-1$
              new Object[] {targetProp.getName(), targetSeq.getValue(i) });
        }
        inFirstBlock = true;
        indexesToRemove.add(Integer.valueOf(i));
        if (indexOfFirstOpenElement == -1) {
          // Remembers where the first removed block starts, so the replacements go in the same
          // place.
          indexOfFirstOpenElement = i;
        }
      } else if (inFirstBlock) {
        if (logLevelIsFiner) {
          logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
              "End of first block of target open elements - breaking out of loop."); //$NON-NLS-1$
        }
        // we have passed the first block of open content elements - just break out now.
        break;
      }
    }

    // go backwards removing the marked indexes
    for (int i = indexesToRemove.size() - 1; i >= 0; i--) {
      // Removing from the highest index down keeps the lower marked indexes valid; e.g. with 2, 3
      // and 4 marked, 4 is removed first.
      targetSeq.remove(indexesToRemove.get(i).intValue());
    }

    if (logLevelIsFiner) {
      logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "indexOfFirstOpenElement = {0}", new Object[] {Integer //$NON-NLS-1$
          .valueOf(indexOfFirstOpenElement) });
    }

    // this will store the index at which we need to add the incoming sequence contents (to the target)
    // (initialized to incoming target sequence size)
    int indexToAdd = targetSeqSize;

    // After the removals, the start of the removed block is still a valid index in the shortened
    // sequence.
    if (indexOfFirstOpenElement != -1) {
      indexToAdd = indexOfFirstOpenElement;
    }

    // Loop over all properties of this datawrapper's internal dataobject's sequence, adding its
    // first block of open content elements to the target sequence
    Sequence sourceSeq = myDataObject.getSequence();
    int sourceSeqSize = sourceSeq.size();
    // Reset so the source scan also copies only its first contiguous open-element block.
    inFirstBlock = false;
    for (int i = 0; i < sourceSeqSize; i++) {
      Property sourceProp = sourceSeq.getProperty(i);
      if (logLevelIsFiner) {
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
            "Source property name = {0}, value = {1}, isOpen = {2}, isElement = {3}", //$NON-NLS-1$
            new Object[] {sourceProp.getName(), sourceSeq.getValue(i), Boolean.valueOf(sourceProp.isOpenContent()),
                Boolean.valueOf(boXsdHelper.isElement(sourceProp)) });
      }
      if (sourceProp.isOpenContent() && boXsdHelper.isElement(sourceProp)) {
        if (logLevelIsFiner) {
          logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
              "Setting target property name = {0}, value = {1} at index {2}", //$NON-NLS-1$
              new Object[] {
                  sourceProp.getName(), sourceSeq.getValue(i), Integer.valueOf(indexToAdd) });
        }
        inFirstBlock = true;
        // Inserting rather than appending puts the new elements where the old block was.
        targetSeq.add(indexToAdd, sourceProp, sourceSeq.getValue(i));
        // Advancing the index keeps the copied elements in their source order, e.g. positions 2, 3
        // and 4.
        indexToAdd++; // need to add the next wrapper sequence item right after the last add
      } else if (inFirstBlock) {
        if (logLevelIsFiner) {
          logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
              "End of first block of source open elements - breaking out of loop."); //$NON-NLS-1$
        }
        // we are past the first block of open content elements of the wrapper's
        // sequence - just break out now.
        break;
      }
    }
    logger.exiting(CLASS_NAME, methodName);
  }
}
