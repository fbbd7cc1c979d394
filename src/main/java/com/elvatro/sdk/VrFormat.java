/*
 * Lists VR layouts; Media sends the chosen constant's name as the vr extra.
 */
package com.elvatro.sdk;

public enum VrFormat {

    NONE,
    FISHEYE_LR,
    FISHEYE_TB,
    MONO_360,
    STEREO_180_LR,
    STEREO_180_TB,
    STEREO_360_LR,
    STEREO_360_TB

}
