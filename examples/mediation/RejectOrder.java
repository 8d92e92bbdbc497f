package mediation;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.wbiserverspi.mediation.JavaMediationDataObject;

import commonj.sdo.DataObject;

/** The fault snippet of the example map: a FulfilmentFault of the target becomes an OrderRejected. */
public class RejectOrder extends JavaMediationDataObject {
  public DataObject mediate(DataObject fault) {
    // OrderRejected is looked up in the namespace MediationStart.NS, so that type must be defined
    // there.
    DataObject rejected = ((BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory")).create(MediationStart.NS, "OrderRejected");
    // A null reason in the fault still gives a string, ending in "null".
    rejected.setString("reason", "order rejected: " + fault.getString("reason"));
    return rejected;
  }
}
