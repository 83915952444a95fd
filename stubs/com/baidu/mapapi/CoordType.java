// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: the coordinate systems the SDK accepts.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
