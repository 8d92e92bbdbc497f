/*
 * Builds the reply every target gives. Each nested class offers route, routeByAmount and
 * routeByDate, and each method passes its own class and operation name to answer. The reply's
 * handledBy string shows callers where a selector sent a request.
 */
package selector;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

/** The target components of the example selector: each answers which component handled the call. */
public class RoutingTarget {

  /**
   * Looks up the BOFactory on each call and fills a new routeResponse. The request must carry a
   * customer string and an integer amount. For example, GoldService.route with customer GOLD and
   * amount 10 yields handledBy GoldService.route(customer=GOLD, amount=10).
   */
  static DataObject answer(String component, String operation, DataObject request) {
    BOFactory factory = (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
    DataObject response = factory.create("http://Orders", "routeResponse");
    response.setString("handledBy", component + "." + operation + "(customer=" + request.getString("customer") + ", amount=" + request.getInt("amount") + ")");
    return response;
  }

  public static class GoldService {
    public DataObject route(DataObject request) { return answer("GoldService", "route", request); }
    public DataObject routeByAmount(DataObject request) { return answer("GoldService", "routeByAmount", request); }
    public DataObject routeByDate(DataObject request) { return answer("GoldService", "routeByDate", request); }
  }

  public static class StandardService {
    public DataObject route(DataObject request) { return answer("StandardService", "route", request); }
    public DataObject routeByAmount(DataObject request) { return answer("StandardService", "routeByAmount", request); }
    public DataObject routeByDate(DataObject request) { return answer("StandardService", "routeByDate", request); }
  }

  public static class LargeOrders {
    public DataObject route(DataObject request) { return answer("LargeOrders", "route", request); }
    public DataObject routeByAmount(DataObject request) { return answer("LargeOrders", "routeByAmount", request); }
    public DataObject routeByDate(DataObject request) { return answer("LargeOrders", "routeByDate", request); }
  }
}
