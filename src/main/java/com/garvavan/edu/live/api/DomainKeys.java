/*
 * String keys that link each service interface to its per-domain address.
 */
package com.garvavan.edu.live.api;

public class DomainKeys {

    public static String investEduDomain = "INVEST_EDU";

    public static String hexunDomain = "HEXUN";

}
