/*
 * Distinct activity class for slot 0; all behaviour comes from WebappSlotActivity.
 */
package com.opera.android.webapps;

import unnamed.WebappSlotActivity;

public class WebappActivity0 extends WebappSlotActivity {}
