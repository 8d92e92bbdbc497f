/*
 * Runs a named data map over a set of business objects through the MapService and returns the
 * results as business objects. runMap keys each source object's data by its type and position,
 * uses the caller's ExecutionContext or builds one, and calls transform with the map's namespace
 * and name. Results are read back from the output map. The map service's own exceptions are
 * rethrown as this package's MapFailureException or MapNotFoundException, with the original kept
 * as cause.
 */
package PrineVel.Dtp;

import Collaboration.BusObj;

import PrineVel.CxExecutionContext;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.NoNeedToCleanUpXrefOnConsumeFailException;

import com.ibm.wbiserver.map.MapService;
import com.ibm.wbiserver.map.exceptions.WBIMapFailureException;
import com.ibm.wbiserver.map.exceptions.WBIMapNotFoundException;
import com.ibm.wbiserver.map.exceptions.WBIMapServiceException;
import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DtpMapService {

    /**
     * The copyright
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2010."; //$NON-NLS-1$    

    public static final String MERCMAPTYPE = "MercMap"; //$NON-NLS-1$
    public static final String CWMAPTYPE = "CwMap"; //$NON-NLS-1$
    public static final String NONETYPE = "<None>"; //$NON-NLS-1$
    public static final String MAPEXCEPTION = "MapException"; //$NON-NLS-1$    

    /**
     * Prefix for the map namespace used when calling the MapService
     */
    private static final String MAP_NAMESPACE_PREFIX =
        "http://www.ibm.com/websphere/valredor/2002/MapSchemas/"; //$NON-NLS-1$
    
    /**
     * Located through ServiceManager on the first runMap call; because the field is static, later
     * calls reuse it.
     */
    private static MapService mapService = null;
    
    public static BusObj[] runMap(String mapName, String mapType,
        BusObj[] srcBOs, CxExecutionContext ctx)
        throws MapFailureException, MapNotFoundException,
            CxMissingIDException, NoNeedToCleanUpXrefOnConsumeFailException
    {
        try
        {
            HashMap input = new HashMap();
            HashMap output = new HashMap();
            
            StringBuffer sb = new StringBuffer();
            
            int length = srcBOs.length;
            String name = null;

            for(int i=0;i<length;i++)
            {

                // Each key is type + "Input" + index, e.g. a second source object of type "Order"
                // is stored as "OrderInput1"; the index keeps two objects of the same type from
                // overwriting each other in the HashMap.
                sb.append(srcBOs[i].getType()).
                    append("Input").append(i); //$NON-NLS-1$
                name = sb.toString();
                sb.setLength(0);

                input.put(name, srcBOs[i].getBusinessObject());
            }

            // A context already attached to the caller's context is used as is; only when none is
            // present is one built from the map execution context.
            ExecutionContext exCtx = ctx.getExecutionContext();
            
            if (exCtx == null)
            {
            	// Reads the MapExeContext stored under "MAPCONTEXT" and turns its initiator into a
            	// calling context: SUBSCRIPTION_DELIVERY gives EVENT_DELIVERY, CONSUME_FAILED
            	// gives SERVICE_CALL_FAILURE, CONSUME gives SERVICE_CALL_REQUEST, DELIVERBUSOBJ
            	// gives SERVICE_CALL_RESPONSE, and any other initiator falls back to
            	// EVENT_DELIVERY.
            	MapExeContext mapExeCtx = (MapExeContext)ctx.getContext("MAPCONTEXT"); //$NON-NLS-1$
            	exCtx = new ExecutionContext();
            	
                if (MapExeContext.SUBSCRIPTION_DELIVERY.equals(mapExeCtx.getInitiator()))
                {
                	exCtx.setCallingContext("EVENT_DELIVERY"); //$NON-NLS-1$
                }
                else if (MapExeContext.CONSUME_FAILED.equals(mapExeCtx.getInitiator()))
                {
                	exCtx.setCallingContext("SERVICE_CALL_FAILURE"); //$NON-NLS-1$
                }
                else if (MapExeContext.CONSUME.equals(mapExeCtx.getInitiator()))
                {
                	exCtx.setCallingContext("SERVICE_CALL_REQUEST"); //$NON-NLS-1$
                }
                else if (MapExeContext.DELIVERBUSOBJ.equals(mapExeCtx.getInitiator()))
                {
                	exCtx.setCallingContext("SERVICE_CALL_RESPONSE"); //$NON-NLS-1$
                }
                else
                {
                	exCtx.setCallingContext("EVENT_DELIVERY"); //$NON-NLS-1$
                }
                
            }
            
            exCtx.setOrigBOs(input, output);

            if (mapService == null) 
            {
                mapService = (MapService) ServiceManager.INSTANCE
                    .locateService("com/ibm/wbiserver/map/MapService"); //$NON-NLS-1$
            }

            sb.append(mapName);
            mapName = sb.toString();
            sb.setLength(0);

            // The namespace is the fixed prefix followed by the map name, so a map
            // "OrderToInvoice" is looked up under prefix + "OrderToInvoice" with the plain name as
            // the local name.
            sb.append(MAP_NAMESPACE_PREFIX) // MapSchemas package e.g.
                // "http://www.ibm.com/websphere/valredor/2002/MapSchemas/"
                .append(mapName);
            String mapNS = sb.toString();
            sb.setLength(0);

            mapService.transform(mapNS, mapName, input, output, exCtx);
            
            // Each value that transform left in output becomes one BusObj; the array follows
            // HashMap iteration order, not the order of the output keys, and it is empty when
            // output is.
            Iterator iter = output.values().iterator();
            DataObject outDO = null;
            ArrayList outBOs = new ArrayList();
            
            while (iter.hasNext())
            {
                outDO = (DataObject) iter.next();
                outBOs.add(new BusObj(outDO));
            }
            
            BusObj[] outputBOs = new BusObj[outBOs.size()];
            outBOs.toArray(outputBOs);
            
            return outputBOs;
        }
        catch(WBIMapServiceException wmse)
        {
            // Map service errors become MapFailureException with the same message, keeping the
            // original as cause through initCause.
            MapFailureException mfe = new MapFailureException(wmse.getMessage());
            mfe.initCause(wmse);
            throw mfe;
        }
        catch (WBIMapFailureException wmfe)
        {
            MapFailureException mfe_e = new MapFailureException(wmfe.getMessage());
            mfe_e.initCause(wmfe);
            throw mfe_e;
        }
        catch (WBIMapNotFoundException wmnfe)
        {
            MapNotFoundException mnfe_e = new MapNotFoundException(wmnfe.getMessage());
            mnfe_e.initCause(wmnfe);
            throw mnfe_e;
        }
    }

}
