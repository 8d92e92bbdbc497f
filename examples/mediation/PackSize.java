package mediation;

import com.ibm.wbiserverspi.mediation.JavaMediation;

/** The Java snippet of the example map: an order quantity counts packs of 12 units. */
public class PackSize extends JavaMediation {
  public Object mediate(Object quantity) {
    // Three packs give 36 units; a null or non-Integer quantity throws, and a large count wraps
    // past Integer.MAX_VALUE.
    return Integer.valueOf(((Integer) quantity).intValue() * 12);
  }
}
