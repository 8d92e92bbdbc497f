package com.ibm.wbiserver.map;

import com.ibm.wbiserver.map.exceptions.WBIMapFailureException;
import com.ibm.wbiserver.map.exceptions.WBIMapNotFoundException;
import com.ibm.wbiserver.map.exceptions.WBIMapServiceException;
import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;

import java.util.Map;

/**
 * The map service, located as "com/ibm/wbiserver/map/MapService": runs the map of the given
 * namespace and name on the input objects (name to DataObject) and puts the results into the
 * output map it is handed.
 */
public interface MapService {

	/**
	 * The output map is filled in place, not returned, so the caller must pass a modifiable map.
	 */
	void transform(String mapNamespace, String mapName, Map input, Map output, ExecutionContext context)
			throws WBIMapServiceException, WBIMapFailureException, WBIMapNotFoundException;
}
