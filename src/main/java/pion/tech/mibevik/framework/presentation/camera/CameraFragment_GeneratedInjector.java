/*
 * Declares the hook a Hilt component implements to inject CameraFragment's fields.
 */
package pion.tech.mibevik.framework.presentation.camera;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
