package com.branorio.Profile;

/**
 * Where MediaPickerFragment.PickMedia takes a picture from: the gallery or the camera.
 */
public enum MediaPicker {
    GelleryWithCropper,
    CameraWithCropper
}
