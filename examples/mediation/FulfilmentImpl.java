/*
 * Plays the target component of the module. fulfil adds a line describing each request to the
 * shared RECEIVED list, then either throws a business fault carrying a FulfilmentFault with a
 * reason when more than 1000 units are asked for, or returns a fulfilResponse whose status names
 * amount, product code and customer; log only records the request's text.
 */
package mediation;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

/** The target component of the example: fulfils orders of up to 1000 units, logs texts. */
public class FulfilmentImpl {

  /**
   * Namespace under which both the fault and the response business objects are created.
   */
  static final String NS = "http://example.org/mediation";

  /** What the component received, for the start to print. */
  public static final List<String> RECEIVED = new ArrayList<String>();

  public DataObject fulfil(DataObject request) {
    DataObject product = request.getDataObject("product");
    // Recorded before the stock check, so a rejected request is still the last entry the start
    // prints.
    RECEIVED.add("fulfil(customerId=" + request.getString("customerId") + ", product=" + product.getString("code") + "/"
        + product.getString("description") + ", amount=" + request.getInt("amount") + ", channel=" + request.getString("channel") + ")");
    BOFactory factory = (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
    // Strictly greater: 1000 units are shipped, 1001 raise the fault.
    if (request.getInt("amount") > 1000) {
      DataObject fault = factory.create(NS, "FulfilmentFault");
      fault.setString("reason", "no stock for " + request.getInt("amount") + " units of " + product.getString("code"));
      throw new ServiceBusinessException(fault);
    }
    DataObject response = factory.create(NS, "fulfilResponse");
    response.setString("status", "shipped " + request.getInt("amount") + " x " + product.getString("code") + " to " + request.getString("customerId"));
    return response;
  }

  public void log(DataObject request) {
    RECEIVED.add("log(text=" + request.getString("text") + ")");
  }
}
