package pion.tech.mibevik.framework.presentation.common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: inflates the view binding, gives the screen's own view model (created on
 * first use with the fragment's default factory, Hilt's for entry-point fragments) and the
 * activity-wide CommonViewModel, then runs init and subscribeObserver once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    viewModelClass: Class<VM>
) : Fragment() {

    lateinit var binding: VB
        private set

    val viewModel: VM by createViewModelLazy(viewModelClass.kotlin, { viewModelStore })

    val commonViewModel: CommonViewModel by activityViewModels()

    val navController: NavController
        get() = findNavController()

    abstract fun init(view: View)

    abstract fun subscribeObserver(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        subscribeObserver(view)
    }

    /**
     * Navigates only while this fragment is attached and its destination is still the current
     * one, so a double tap or a late callback can't fire the action from another screen.
     */
    fun safeNav(currentDestinationId: Int, actionId: Int, bundle: Bundle? = null) {
        if (isAdded && navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(actionId, bundle)
        }
    }

    /** Navigation run from an ad's "then do" callback; same checks as safeNav. */
    fun safeNavInter(currentDestinationId: Int, actionId: Int, bundle: Bundle? = null) {
        safeNav(currentDestinationId, actionId, bundle)
    }

    fun logEvent(event: String) {
        Log.d("LOG_EVENT", event)
    }

    fun logEventParam(event: String, key: String, value: String) {
        Log.d("LOG_EVENT", "$event $key=$value")
    }
}
