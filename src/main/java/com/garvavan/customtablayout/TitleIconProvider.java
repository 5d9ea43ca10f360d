/*
 * Marks an adapter whose tabs show both its page title and an icon.
 */
package com.garvavan.customtablayout;

public interface TitleIconProvider  extends IconProvider{
}
