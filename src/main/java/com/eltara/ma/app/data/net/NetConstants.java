/*
 * Empty abstract class. Within ErrorMapper it serves only as the Gson target type.
 */
package com.eltara.ma.app.data.net;

public abstract class NetConstants {
}
