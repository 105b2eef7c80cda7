/*
 * Shows a static tips page: three bundled images are loaded through Glide, then back and detector
 * handling and ads are set up in init.
 */
package pion.tech.mibevik.framework.presentation.goldfindertip

import android.view.View
import androidx.lifecycle.ViewModel
import co.mibevik.R
import co.mibevik.databinding.FragmentMibeVikTipBinding
import com.bumptech.glide.Glide
import pion.tech.mibevik.framework.presentation.common.BaseFragment

class MibeVikTipFragment :
    BaseFragment<FragmentMibeVikTipBinding, ViewModel>(FragmentMibeVikTipBinding::inflate, ViewModel::class.java) {
    /**
     * Glide.with(view) ties each load to the lifecycle of the fragment holding the view.
     */
    override fun init(view: View) {
        Glide.with(view).load(R.drawable.img_tip_1).into(binding.imvTip1)
        Glide.with(view).load(R.drawable.img_tip_2).into(binding.imvTip2)
        Glide.with(view).load(R.drawable.img_tip_3).into(binding.imvTip3)
        backEvent()
        startDetectorEvent()

        preloadAds()
        showAdsNative()
    }

    /**
     * Nothing to observe, since the screen uses the plain ViewModel class.
     */
    override fun subscribeObserver(view: View) {

    }
}
