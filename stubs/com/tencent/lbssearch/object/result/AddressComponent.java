// Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which is not served: the parts of an address.
package com.tencent.lbssearch.object.result;

public class AddressComponent {
    public String nation;
    public String province;
    public String city;
    public String district;
}
