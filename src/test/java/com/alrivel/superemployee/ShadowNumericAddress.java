/*
 * Makes Robolectric's libcore numeric-address check accept only IP literals, so a host name such
 * as localhost no longer counts as numeric.
 */
package com.alrivel.superemployee;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Robolectric's own shadow of libcore's InetAddressUtils resolves host names, so
 * InetAddresses.isNumericAddress("localhost") is true there; on Android only an IP literal is
 * numeric. The OSS client asks this of its endpoint and sends a null Host header for a numeric
 * one, so an upload to the server replacement's http://localhost:PORT needs the Android answer.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class ShadowNumericAddress {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        // Only text shaped like IPv4 (digits and dots) or IPv6 (hex digits and dots with at least
        // one colon) reaches getByName; "localhost" fails both patterns and yields null.
        if (address == null || !address.matches("[0-9.]+|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
