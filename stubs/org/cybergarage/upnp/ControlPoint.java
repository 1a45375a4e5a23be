/*
 * Stand-in for CyberGarage's UPnP ControlPoint (not served here): only the type, which App keeps.
 */
package org.cybergarage.upnp;

public class ControlPoint {
}
