/*
 * View model for the camera screen; adds nothing to BaseViewModel.
 */
package pion.tech.mibevik.framework.presentation.camera

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class CameraViewModel @Inject constructor() : BaseViewModel()
