/*
 * Nav host fragment that installs MainFragmentFactory on its child fragment manager in onAttach,
 * before child destinations are created.
 */
package pion.tech.mibevik.framework.presentation.common

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainNavHostFragment : Hilt_MainNavHostFragment() {
    val fragmentFactory = MainFragmentFactory()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        childFragmentManager.fragmentFactory = fragmentFactory
    }
}
