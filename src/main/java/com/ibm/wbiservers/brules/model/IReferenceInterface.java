package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Can be either BusinessRule or PortType reference
 */
public interface IReferenceInterface extends IThing {
}
