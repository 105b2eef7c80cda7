package pion.tech.mibevik.framework.presentation.saved

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

/**
 * Adds nothing to BaseViewModel, and its constructor takes no injected dependencies.
 */
class SavedViewModel @Inject constructor(

) : BaseViewModel() {

}
