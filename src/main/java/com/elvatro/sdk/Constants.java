/*
 * Holds the package name and the two activity class names that Media's intents target.
 */
package com.elvatro.sdk;

class Constants {

    // main package
    final static String PACKAGE = "com.elvatro";

    // activities
    static class Activity {
        final static String CAST = PACKAGE + ".activities.ExternalCastActivity";
        final static String PLAYER = PACKAGE + ".activities.ExternalPlayerActivity";
    }
}
