/*
 * Declares an activity that takes all its behaviour from EulaActivity unchanged.
 */
package com.opera;

import unnamed.EulaActivity;

public class Opera extends EulaActivity {
}
